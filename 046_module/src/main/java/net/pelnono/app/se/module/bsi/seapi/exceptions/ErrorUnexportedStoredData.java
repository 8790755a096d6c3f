/*
 * Final checked exception carrying only a message; SEAPI deleteStoredData alone declares it.
 */
package net.pelnono.app.se.module.bsi.seapi.exceptions;

public final class ErrorUnexportedStoredData extends Exception {

	private static final long serialVersionUID = -5492235412579969668L;

	public ErrorUnexportedStoredData(String message) {
		super(message);
	}

}
