/*
 * Plain holder for one assortment of a product flag entry, made of a supplier id, a type and a
 * code.
 */
package net.pelnono.app.bdi.ex.webservice.entities.productflag;

public class ProductFlagProductAssortment {
	public int SupplierId;
	public String Type;
	public String Code;
}
