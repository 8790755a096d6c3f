/*
 * Final checked exception; the three client-specific SEAPI export calls declare it.
 */
package net.pelnono.app.se.module.bsi.seapi.exceptions;

public final class ErrorIdNotFound extends Exception {

	private static final long serialVersionUID = -4392373417483789451L;

	public ErrorIdNotFound(String message) {
		super(message);
	}

}
