// Stand-in for the host platform's validation payload marking a violation as an error.
package org.eclipse.osbp.runtime.common.validation;

import javax.validation.Payload;

public interface ErrorSeverity extends Payload {
}
