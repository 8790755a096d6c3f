package net.pelnono.app.bdi.ex.model.entities;

/**
 * 
 * Upload Mode of XRechnung
 *
 */
public enum EXRechnungUploadMode {
	/**
	 * Target the generated XRechnung is delivered to: a file, FTP, email or the database.
	 */
	FILE,
	FTP,
	EMAIL,
	DB
}
