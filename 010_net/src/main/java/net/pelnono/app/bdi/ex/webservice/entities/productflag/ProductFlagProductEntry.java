/*
 * Groups a product's CPC with its lists of assortments and attributes, and each list stays null
 * until assigned.
 */
package net.pelnono.app.bdi.ex.webservice.entities.productflag;

import java.util.List;

public class ProductFlagProductEntry {

	public String CPC;
	public List<ProductFlagProductAssortment> Assortments;
	public List<ProductFlagProductAttribute>  Attributes;

}
