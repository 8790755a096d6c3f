/*
 * One age rating row: ChangeType, CPC and Schema as Strings and an int Value that defaults to 0.
 */
package net.pelnono.app.bdi.ex.webservice.entities.productagerating;

import net.pelnono.app.bdi.ex.webservice.entities.BIDBaseEntry;

public class ProductAgeRatingEntry implements BIDBaseEntry {

	public String ChangeType;	
	public String CPC;
	public String Schema;
	public int Value;	
}
