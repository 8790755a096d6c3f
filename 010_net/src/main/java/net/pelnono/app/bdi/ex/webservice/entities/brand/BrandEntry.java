/*
 * One brand, given as a code with its description text.
 */
package net.pelnono.app.bdi.ex.webservice.entities.brand;

import net.pelnono.app.bdi.ex.webservice.entities.BIDBaseEntry;

public class BrandEntry implements BIDBaseEntry {
	public String BrandCode;
	public String BrandDescription;
}
