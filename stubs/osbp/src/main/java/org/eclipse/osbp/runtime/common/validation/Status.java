// Stand-in for the host platform's validation result (the code, creator and exception are not kept).
package org.eclipse.osbp.runtime.common.validation;

import java.util.HashMap;
import java.util.Map;

public class Status implements IStatus {
	private final Severity severity;
	private final String messageCode;
	private final Map<String, Object> properties = new HashMap<>();

	protected Status(String code, Class<?> creator, Severity severity, String messageCode, Exception exception) {
		this.severity = severity;
		this.messageCode = messageCode;
	}

	public static Status createStatus(String code, Class<?> creator, Severity severity, String messageCode, Exception exception) {
		return new Status(code, creator, severity, messageCode, exception);
	}

	@Override
	public Severity getSeverity() {
		return severity;
	}

	@Override
	public void putProperty(String key, Object value) {
		properties.put(key, value);
	}

	@Override
	public Map<String, Object> getProperties() {
		return properties;
	}

	@Override
	public String toString() {
		return severity + " " + messageCode + " " + properties;
	}
}
