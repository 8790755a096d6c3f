/*
 * Final checked exception carrying only a message; deleteStoredData alone declares it in SEAPI.
 */
package net.pelnono.app.se.module.bsi.seapi.exceptions;

public final class ErrorDeleteStoredDataFailed extends Exception {

	private static final long serialVersionUID = -9099251695653716713L;

	public ErrorDeleteStoredDataFailed(String message) {
		super(message);
	}

}
