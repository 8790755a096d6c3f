/*
 * Final checked exception; SEAPI declares it on per-transaction and transaction-range exports.
 */
package net.pelnono.app.se.module.bsi.seapi.exceptions;

public final class ErrorTransactionNumberNotFound extends Exception {

	private static final long serialVersionUID = 9176645505430092394L;

	public ErrorTransactionNumberNotFound(String message) {
		super(message);
	}

}
