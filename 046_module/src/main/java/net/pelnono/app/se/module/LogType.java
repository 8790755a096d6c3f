/*
 * Ties each log kind to its object identifier string and finds a type again from that string.
 */
package net.pelnono.app.se.module;

enum LogType {
	TRANSACTION_LOG("0.4.0.127.0.7.3.7.1.1"), SYSTEM_LOG("0.4.0.127.0.7.3.7.1.2"), AUDIT_LOG("0.4.0.127.0.7.3.7.1.3");

	private String objectIdentifier;

	LogType(String objectIdentifier) {
		this.objectIdentifier = objectIdentifier;
	}

	public String getObjectIdentifier() {
		return this.objectIdentifier;
	}

	/**
	 * Compares against every constant in turn; returns null when no identifier matches exactly, so
	 * callers must check.
	 */
	public static LogType fromObjectIdentifier(String objectIdentifier) {
		for (LogType type : LogType.values()) {
			if (type.objectIdentifier.equals(objectIdentifier)) {
				return type;
			}
		}
		return null;
	}
}
