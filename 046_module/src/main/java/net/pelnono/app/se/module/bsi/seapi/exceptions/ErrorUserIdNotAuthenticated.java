/*
 * Checked, final exception with no state beyond the message and cause kept by Exception, so any
 * method throwing it must declare it in its throws clause.
 */
package net.pelnono.app.se.module.bsi.seapi.exceptions;

public final class ErrorUserIdNotAuthenticated extends Exception {

	private static final long serialVersionUID = 1023802642246801075L;

	public ErrorUserIdNotAuthenticated() {
		super();
	}

	public ErrorUserIdNotAuthenticated(String message) {
		super(message);
	}

	public ErrorUserIdNotAuthenticated(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * Passing false for writableStackTrace skips capturing a stack trace, and false for
	 * enableSuppression turns addSuppressed into a no-op.
	 */
	public ErrorUserIdNotAuthenticated(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
	}

}
