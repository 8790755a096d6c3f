// Stand-in for the host platform's @Hidden model annotation: a marker read by reflection.
package org.eclipse.osbp.runtime.common.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface Hidden {
}
