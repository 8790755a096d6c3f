/*
 * Final checked exception carrying only a message; only SEAPI updateTransaction declares it.
 */
package net.pelnono.app.se.module.bsi.seapi.exceptions;

public final class ErrorNoTransaction extends Exception {

	private static final long serialVersionUID = -7981292982671436828L;

	public ErrorNoTransaction(String message) {
		super(message);
	}

}
