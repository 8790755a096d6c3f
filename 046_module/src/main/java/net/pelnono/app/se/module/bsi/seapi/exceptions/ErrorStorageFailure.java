/*
 * Final checked exception SEAPI declares on initialization, time, transaction and user calls.
 */
package net.pelnono.app.se.module.bsi.seapi.exceptions;

public final class ErrorStorageFailure extends Exception {

	private static final long serialVersionUID = 6951292857207655431L;

	public ErrorStorageFailure(String message) {
		super(message);
	}

}
