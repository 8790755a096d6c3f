/*
 * Final checked exception carrying only a message; declared only by SEAPI
 * getCurrentNumberOfClients.
 */
package net.pelnono.app.se.module.bsi.seapi.exceptions;

public final class ErrorGetCurrentNumberOfClientsFailed extends Exception {

	private static final long serialVersionUID = -741898562478794354L;

	public ErrorGetCurrentNumberOfClientsFailed(String message) {
		super(message);
	}

}
