/*
 * Final checked exception SEAPI declares on initialization, time, disable and transaction calls.
 */
package net.pelnono.app.se.module.bsi.seapi.exceptions;

public final class ErrorCertificateExpired extends Exception {

	private static final long serialVersionUID = -6453420352314281272L;

	public ErrorCertificateExpired(String message) {
		super(message);
	}

}
