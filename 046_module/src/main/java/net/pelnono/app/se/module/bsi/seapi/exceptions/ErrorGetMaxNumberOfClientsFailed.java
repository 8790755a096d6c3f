/*
 * Final checked exception carrying only a message; declared only by SEAPI getMaxNumberOfClients.
 */
package net.pelnono.app.se.module.bsi.seapi.exceptions;

public final class ErrorGetMaxNumberOfClientsFailed extends Exception {

	private static final long serialVersionUID = 323566913273275504L;

	public ErrorGetMaxNumberOfClientsFailed(String message) {
		super(message);
	}

}
