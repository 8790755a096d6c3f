/*
 * Final checked exception SEAPI declares on initialize, authenticateUser, logOut and unblockUser
 * calls.
 */
package net.pelnono.app.se.module.bsi.seapi.exceptions;

public final class ErrorSigningSystemOperationDataFailed extends Exception {

	private static final long serialVersionUID = -641945913254991804L;

	public ErrorSigningSystemOperationDataFailed(String message) {
		super(message);
	}

}
