/*
 * Final checked exception carrying only a message; only SEAPI initializeWithDescription declares
 * it.
 */
package net.pelnono.app.se.module.bsi.seapi.exceptions;

public final class ErrorStoringInitDataFailed extends Exception {

	private static final long serialVersionUID = 2904509192407432931L;

	public ErrorStoringInitDataFailed(String message) {
		super(message);
	}

}
