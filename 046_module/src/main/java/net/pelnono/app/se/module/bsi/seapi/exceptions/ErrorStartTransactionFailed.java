/*
 * Final checked exception carrying only a message; only SEAPI startTransaction declares it.
 */
package net.pelnono.app.se.module.bsi.seapi.exceptions;

public final class ErrorStartTransactionFailed extends Exception {

	private static final long serialVersionUID = -8210423654993864121L;

	public ErrorStartTransactionFailed(String message) {
		super(message);
	}

}
