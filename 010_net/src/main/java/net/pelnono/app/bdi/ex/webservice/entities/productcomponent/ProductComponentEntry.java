/*
 * Holds ChangeType, SetCPC, CPC and UnitCode as Strings, and Position and Quantity as ints that
 * default to 0.
 */
package net.pelnono.app.bdi.ex.webservice.entities.productcomponent;

import net.pelnono.app.bdi.ex.webservice.entities.BIDBaseEntry;

public class ProductComponentEntry implements BIDBaseEntry {

	public String ChangeType;	
	public String SetCPC;
	public int Position;	
	public String CPC;
	public int Quantity;
	public String UnitCode;	
}
