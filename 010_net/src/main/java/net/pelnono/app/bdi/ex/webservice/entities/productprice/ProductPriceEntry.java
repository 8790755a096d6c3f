/*
 * Holds one product price record: a price with its currency, a validity window, a condition, a
 * price unit, a country and a ChangeType.
 */
package net.pelnono.app.bdi.ex.webservice.entities.productprice;

import java.util.Date;

import net.pelnono.app.bdi.ex.webservice.entities.BIDBaseEntry;

public class ProductPriceEntry implements BIDBaseEntry {

	public String ChangeType;
	public String CPC;
	/**
	 * Price and PriceUnitValue are primitives, so an unset entry reads 0 rather than null.
	 */
	public float Price;
	public String CurrencyCode;
	public Date ValidFrom;
	public Date ValidTo;
	public String ConditionCode;
	public int PriceUnitValue;
	public String PriceUnitCode;
	public String CountryCode;

}
