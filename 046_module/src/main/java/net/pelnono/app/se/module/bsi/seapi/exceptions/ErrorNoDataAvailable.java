/*
 * Final checked exception carrying only a message; both SEAPI timeframe exports declare it.
 */
package net.pelnono.app.se.module.bsi.seapi.exceptions;

public final class ErrorNoDataAvailable extends Exception {

	private static final long serialVersionUID = 4208995278492185445L;

	public ErrorNoDataAvailable(String message) {
		super(message);
	}

}
