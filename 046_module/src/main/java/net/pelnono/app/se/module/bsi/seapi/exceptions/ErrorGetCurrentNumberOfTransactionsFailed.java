/*
 * Final checked exception carrying only a message; declared only by SEAPI
 * getCurrentNumberOfTransactions call.
 */
package net.pelnono.app.se.module.bsi.seapi.exceptions;

public final class ErrorGetCurrentNumberOfTransactionsFailed extends Exception {

	private static final long serialVersionUID = 7113436793423352320L;

	public ErrorGetCurrentNumberOfTransactionsFailed(String message) {
		super(message);
	}

}
