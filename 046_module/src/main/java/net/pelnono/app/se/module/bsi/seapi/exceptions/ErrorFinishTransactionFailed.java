/*
 * Final checked exception; the service test expects it when finishing an already finished
 * transaction.
 */
package net.pelnono.app.se.module.bsi.seapi.exceptions;

public final class ErrorFinishTransactionFailed extends Exception {

	private static final long serialVersionUID = 6621621711246109278L;

	public ErrorFinishTransactionFailed(String message) {
		super(message);
	}

}
