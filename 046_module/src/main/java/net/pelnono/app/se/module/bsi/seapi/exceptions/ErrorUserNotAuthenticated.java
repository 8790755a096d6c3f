/*
 * Final checked exception adding nothing to Exception but its own type, so a catch block can tell
 * it apart from the other errors.
 */
package net.pelnono.app.se.module.bsi.seapi.exceptions;

public final class ErrorUserNotAuthenticated extends Exception {

	private static final long serialVersionUID = -5272599995216407979L;

	public ErrorUserNotAuthenticated() {
		super();
	}

	public ErrorUserNotAuthenticated(String message) {
		super(message);
	}

	public ErrorUserNotAuthenticated(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * Setting enableSuppression to false means suppressed exceptions, for example from
	 * try-with-resources, are dropped rather than attached.
	 */
	public ErrorUserNotAuthenticated(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
	}

}
