/*
 * Final checked exception; the four SEAPI range and timeframe exports declare it.
 */
package net.pelnono.app.se.module.bsi.seapi.exceptions;

public final class ErrorParameterMismatch extends Exception {

	private static final long serialVersionUID = -5270582076252951678L;

	public ErrorParameterMismatch(String message) {
		super(message);
	}

}
