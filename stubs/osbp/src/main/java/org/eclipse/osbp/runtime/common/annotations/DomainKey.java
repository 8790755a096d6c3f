// Stand-in for the host platform's @DomainKey model annotation, read by reflection.
package org.eclipse.osbp.runtime.common.annotations;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.RUNTIME)
public @interface DomainKey {
	int rank() default 0;
}
