/*
 * Describes one pricelist type as a code, its description and three flag values, all Strings that
 * start out null.
 */
package net.pelnono.app.bdi.ex.webservice.entities.pricelisttype;

import net.pelnono.app.bdi.ex.webservice.entities.BIDBaseEntry;

public class PricelistTypeEntry implements BIDBaseEntry{

	public String PricelistTypeCode;
	public String PricelistTypeDescription;
	public String CustomerSpecific;
	public String CRPricelist;
	public String OrderableFlag;

}
