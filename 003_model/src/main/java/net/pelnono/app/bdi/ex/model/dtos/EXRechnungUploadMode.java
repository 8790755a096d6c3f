package net.pelnono.app.bdi.ex.model.dtos;

/**
 * XRechnung Upload Mode (zum Definieren einer konkreten Transport Klasse)
 * 
 *
 */
public enum EXRechnungUploadMode {

	/**
	 * Each value selects one transport, so a new mode needs a matching transport.
	 */
	FILE,
	FTP,
	EMAIL,
	DB
}
