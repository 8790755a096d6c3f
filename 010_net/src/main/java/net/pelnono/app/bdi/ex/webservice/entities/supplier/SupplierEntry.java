package net.pelnono.app.bdi.ex.webservice.entities.supplier;

import net.pelnono.app.bdi.ex.webservice.entities.BIDBaseEntry;

/**
 * SupplierId is a boxed Float, SupplierGLN a boxed Long (13 digits); both may be null, and unboxing null throws.
 */
public class SupplierEntry implements BIDBaseEntry {

	public String ChangeType;
	public Float SupplierId;
	public Long SupplierGLN;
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
