/*
 * Final checked exception carrying only a message; SEAPI restoreFromBackup alone declares it.
 */
package net.pelnono.app.se.module.bsi.seapi.exceptions;

public final class ErrorRestoreFailed extends Exception {

	private static final long serialVersionUID = -5593788176922656506L;

	public ErrorRestoreFailed(String message) {
		super(message);
	}

}
