/*
 * Links a product's CPC and unit code to one EAN, together with a ChangeType, and all fields are
 * Strings that start null.
 */
package net.pelnono.app.bdi.ex.webservice.entities.productunitean;

import net.pelnono.app.bdi.ex.webservice.entities.BIDBaseEntry;

public class ProductUnitEANEntry implements BIDBaseEntry {

	public String ChangeType;
	public String CPC;
	public String UnitCode;
	public String EAN;

}
