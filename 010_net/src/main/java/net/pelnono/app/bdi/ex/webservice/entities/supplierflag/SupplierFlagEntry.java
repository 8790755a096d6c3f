/*
 * Holds one supplier flag, made of a primitive supplier id, a flag code, a description and a type
 * code, and its ValidFrom and ValidTo dates, which stay null until set.
 */
package net.pelnono.app.bdi.ex.webservice.entities.supplierflag;

import java.util.Date;

import net.pelnono.app.bdi.ex.webservice.entities.BIDBaseEntry;

public class SupplierFlagEntry implements BIDBaseEntry {
	
	public int SupplierId;
	public String SupplierFlagCode;
	public String SupplierFlagDescription;
	public String FlagTypeCode;
	public Date ValidFrom;
	public Date ValidTo;

}
