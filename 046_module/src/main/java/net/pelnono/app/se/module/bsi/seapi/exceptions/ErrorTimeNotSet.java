/*
 * Final checked exception; SEAPI disable and all three transaction steps declare it.
 */
package net.pelnono.app.se.module.bsi.seapi.exceptions;

public final class ErrorTimeNotSet extends Exception {

	private static final long serialVersionUID = 3221716166702170039L;

	public ErrorTimeNotSet(String message) {
		super(message);
	}

}
