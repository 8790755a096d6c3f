/*
 * Final checked exception carrying only a message; SEAPI readLogMessage declares it.
 */
package net.pelnono.app.se.module.bsi.seapi.exceptions;

public final class ErrorReadingLogMessage extends Exception {

	private static final long serialVersionUID = -6734065001738907433L;

	public ErrorReadingLogMessage(String message) {
		super(message);
	}

}
