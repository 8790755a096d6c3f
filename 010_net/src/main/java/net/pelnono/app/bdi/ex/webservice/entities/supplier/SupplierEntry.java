package net.pelnono.app.bdi.ex.webservice.entities.supplier;

import net.pelnono.app.bdi.ex.webservice.entities.BIDBaseEntry;

/**
 * SupplierId and SupplierGLN are boxed Float and may be null; unboxing null throws.
 */
public class SupplierEntry implements BIDBaseEntry {

	public String ChangeType;
	public Float SupplierId;
	public Float SupplierGLN;
	public String Name1;
	public String Name2;
	public String Street;
	public String PoBox;
	public String CountryCode;
	public String PostalCode;
	public String PostalCodePoBox;
	public String City;
	public String OrderableFlag;

}
