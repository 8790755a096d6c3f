/*
 * Plain holder for one attribute of a product flag entry, keeping its value as a String with
 * DataType stored beside it.
 */
package net.pelnono.app.bdi.ex.webservice.entities.productflag;

public class ProductFlagProductAttribute {
	
	public String Code;
	public String Name;
	public String DataType;
	public String Value;

}
