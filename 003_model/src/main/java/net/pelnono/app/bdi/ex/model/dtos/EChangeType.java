package net.pelnono.app.bdi.ex.model.dtos;

/**
 * Legt fest ob etwas neu angelegt oder upgedatet bzw gelöscht wird.
 * 
 *
 */
public enum EChangeType {

	/**
	 * One value covers both creating and updating; there is no separate insert.
	 */
	INSERTORUPDATE,  // update
	DELETE		     // delete
}
