// Stand-in for the host platform's @UIGroup model annotation, read by reflection.
package org.eclipse.osbp.runtime.common.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface UIGroup {
	String name();
}
