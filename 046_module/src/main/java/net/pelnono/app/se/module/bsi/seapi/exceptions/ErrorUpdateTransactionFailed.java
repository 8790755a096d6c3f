/*
 * Final checked exception carrying only a message; only SEAPI updateTransaction declares it.
 */
package net.pelnono.app.se.module.bsi.seapi.exceptions;

public final class ErrorUpdateTransactionFailed extends Exception {

	private static final long serialVersionUID = 1860213194544222633L;

	public ErrorUpdateTransactionFailed(String message) {
		super(message);
	}

}
