/*
 * Final checked exception carrying only a message; both SEAPI updateTime calls declare it.
 */
package net.pelnono.app.se.module.bsi.seapi.exceptions;

public final class ErrorUpdateTimeFailed extends Exception {

	private static final long serialVersionUID = 8939892834612327998L;

	public ErrorUpdateTimeFailed(String message) {
		super(message);
	}

}
