/*
 * Final checked exception declared by every SEAPI call that writes a log message.
 */
package net.pelnono.app.se.module.bsi.seapi.exceptions;

public final class ErrorRetrieveLogMessageFailed extends Exception {

	private static final long serialVersionUID = -2071604390574460334L;

	public ErrorRetrieveLogMessageFailed(String message) {
		super(message);
	}

}
