/*
 * Holds one product flag row: a change type, the supplier and supplier product ids, and a flag
 * code with its type.
 */
package net.pelnono.app.bdi.ex.webservice.entities.supplierproductflag;

import net.pelnono.app.bdi.ex.webservice.entities.BIDBaseEntry;

public class SupplierProductFlagEntry implements BIDBaseEntry{
	
	public String ChangeType;
	/**
	 * A boxed Float, so it may be null, unlike the int ids used in the authorisation entry.
	 */
	public Float SupplierId;
	public String SupplierProductId;
	public String SupplierFlagCode;
	public String FlagTypeCode;
	
}
