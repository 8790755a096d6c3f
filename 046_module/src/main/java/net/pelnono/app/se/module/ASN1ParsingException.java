/*
 * Checked exception for ASN1 input that cannot be decoded, so callers must catch or declare it;
 * each constructor just passes its message and cause on to Exception.
 */
package net.pelnono.app.se.module;

public class ASN1ParsingException extends Exception {

	private static final long serialVersionUID = 1536654268386600603L;

	public ASN1ParsingException() {
	}

	public ASN1ParsingException(String message) {
		super(message);
	}

	public ASN1ParsingException(Throwable cause) {
		super(cause);
	}

	public ASN1ParsingException(String message, Throwable cause) {
		super(message, cause);
	}

	public ASN1ParsingException(String message, Throwable cause, boolean enableSuppression,
			boolean writableStackTrace) {
		super(message, cause, enableSuppression, writableStackTrace);
	}

}
