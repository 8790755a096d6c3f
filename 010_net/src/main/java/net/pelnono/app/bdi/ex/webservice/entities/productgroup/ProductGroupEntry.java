/*
 * Plain holder pairing a product group code with its description, and both fields start null.
 */
package net.pelnono.app.bdi.ex.webservice.entities.productgroup;

import net.pelnono.app.bdi.ex.webservice.entities.BIDBaseEntry;

public class ProductGroupEntry implements BIDBaseEntry {

	public String ProductGroupCode;
	public String ProductGroupDescription;

}
