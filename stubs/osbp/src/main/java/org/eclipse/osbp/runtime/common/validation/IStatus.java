// Stand-in for the host platform's validation result: a severity, a message code and properties.
package org.eclipse.osbp.runtime.common.validation;

import java.util.Map;

public interface IStatus {

	enum Severity {
		OK, INFO, WARNING, ERROR, CRITICAL
	}

	Severity getSeverity();

	void putProperty(String key, Object value);

	Map<String, Object> getProperties();
}
