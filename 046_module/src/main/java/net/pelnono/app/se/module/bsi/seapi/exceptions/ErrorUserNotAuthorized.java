/*
 * Checked exception that a throwing method must declare, carrying an optional message and cause
 * exactly as Exception does.
 */
package net.pelnono.app.se.module.bsi.seapi.exceptions;

public final class ErrorUserNotAuthorized extends Exception {

	private static final long serialVersionUID = 7531875967498995105L;

	public ErrorUserNotAuthorized() {
		super();
	}

	public ErrorUserNotAuthorized(String message) {
		super(message);
	}

	public ErrorUserNotAuthorized(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * When writableStackTrace is false, getStackTrace returns an empty array for this instance.
	 */
	public ErrorUserNotAuthorized(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
	}

}
