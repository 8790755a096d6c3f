/*
 * Final checked exception; declared by most SEAPI calls, though not by the exports.
 */
package net.pelnono.app.se.module.bsi.seapi.exceptions;

public final class ErrorSecureElementDisabled extends Exception {

	private static final long serialVersionUID = -6890211915900042381L;

	public ErrorSecureElementDisabled(String message) {
		super(message);
	}

}
