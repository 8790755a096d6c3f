/*
 * Final checked exception carrying only a message; declared only by SEAPI
 * getMaxNumberOfTransactions.
 */
package net.pelnono.app.se.module.bsi.seapi.exceptions;

public final class ErrorGetMaxNumberTransactionsFailed extends Exception {

	private static final long serialVersionUID = -2864432290977718183L;

	public ErrorGetMaxNumberTransactionsFailed(String message) {
		super(message);
	}

}
