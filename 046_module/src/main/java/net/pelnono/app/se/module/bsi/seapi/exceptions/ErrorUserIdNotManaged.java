/*
 * Checked, final exception whose four constructors only forward to Exception, so callers must
 * catch it or declare it themselves.
 */
package net.pelnono.app.se.module.bsi.seapi.exceptions;

public final class ErrorUserIdNotManaged extends Exception {

	private static final long serialVersionUID = -3392708099622258295L;

	public ErrorUserIdNotManaged() {
		super();
	}

	public ErrorUserIdNotManaged(String message) {
		super(message);
	}

	public ErrorUserIdNotManaged(String message, Throwable cause) {
		super(message, cause);
	}

	/**
	 * With writableStackTrace false no stack trace is recorded, which makes creating and throwing
	 * it cheaper.
	 */
	public ErrorUserIdNotManaged(String message, Throwable cause, boolean enableSuppression, boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
	}

}
