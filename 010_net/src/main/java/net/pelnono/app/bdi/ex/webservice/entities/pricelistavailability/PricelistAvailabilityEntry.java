package net.pelnono.app.bdi.ex.webservice.entities.pricelistavailability;

import java.util.Date;

import net.pelnono.app.bdi.ex.webservice.entities.BIDBaseEntry;

public class PricelistAvailabilityEntry implements BIDBaseEntry{

	/**
	 * Wrappers, unlike primitive float in other entries, so these three ids can be null; the GLN
	 * (13 digits) is a Long.
	 */
	public Float CustomerId;
	public Long CustomerGLN;
	public Float SupplierId;
	public String PricelistTypeCode;
	public String PricelistCode;
	public String CountryCode;
	public String CRPricelistFlag;
	public String CustomerSpecificFlag;
	public String OrderableFlag;
	public Date ValidFrom;
	public Date ValidUntil;
	public String PromotionSalesOption;
	
}
