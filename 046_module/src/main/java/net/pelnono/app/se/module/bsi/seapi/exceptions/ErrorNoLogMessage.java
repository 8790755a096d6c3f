/*
 * Final checked exception; SEAPI readLogMessage declares it when no message exists.
 */
package net.pelnono.app.se.module.bsi.seapi.exceptions;

public final class ErrorNoLogMessage extends Exception {

	private static final long serialVersionUID = 9047328661578821970L;

	public ErrorNoLogMessage(String message) {
		super(message);
	}

}
