/*
 * Final checked exception carrying only a message; SEAPI declares it on exportSerialNumbers only.
 */
package net.pelnono.app.se.module.bsi.seapi.exceptions;

public final class ErrorExportSerialNumbersFailed extends Exception {

	private static final long serialVersionUID = -4335624676004796055L;

	public ErrorExportSerialNumbersFailed(String message) {
		super(message);
	}

}
