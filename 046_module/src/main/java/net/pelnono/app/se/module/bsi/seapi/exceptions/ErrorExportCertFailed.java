/*
 * Final checked exception carrying only a message; SEAPI declares it on exportCertificates.
 */
package net.pelnono.app.se.module.bsi.seapi.exceptions;

public final class ErrorExportCertFailed extends Exception {

	private static final long serialVersionUID = 6738958872775549818L;

	public ErrorExportCertFailed(String message) {
		super(message);
	}

}
