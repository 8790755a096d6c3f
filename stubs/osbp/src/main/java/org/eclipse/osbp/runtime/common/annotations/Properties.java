// Stand-in for the host platform's @Properties model annotation, read by reflection.
package org.eclipse.osbp.runtime.common.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Properties {
	Property[] properties();
}
