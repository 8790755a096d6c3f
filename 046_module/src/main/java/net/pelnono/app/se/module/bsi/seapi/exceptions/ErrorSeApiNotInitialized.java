/*
 * Final checked exception; most SEAPI calls except initialization and user management declare it.
 */
package net.pelnono.app.se.module.bsi.seapi.exceptions;

public final class ErrorSeApiNotInitialized extends Exception {

	private static final long serialVersionUID = -5813694666888439105L;

	public ErrorSeApiNotInitialized(String message) {
		super(message);
	}

}
