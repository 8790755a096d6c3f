/*
 * Holds one supplier price list header in public fields: codes, a description, flags kept as
 * strings, and several from/to Date windows for validity, publishing, online and promotional
 * periods.
 */
package net.pelnono.app.bdi.ex.webservice.entities.supplierpricelist;

import java.util.Date;

import net.pelnono.app.bdi.ex.webservice.entities.BIDBaseEntry;

public class SupplierPricelistEntry implements BIDBaseEntry{
    /**
     * This id is a boxed Float, unlike the int SupplierId elsewhere, so it can be null, and it
     * stores whole numbers exactly only up to 16,777,216.
     */
    public Float SupplierId;
    public String PricelistCode;
    public String CountryCode;
    public String CurrencyCode;
    public String PricelistDescription;
    public Date ValidFrom;
    public Date ValidTo;
    /**
     * Flags are plain strings; nothing in this class checks their values.
     */
    public String CRPricelistFlag;
    public String CustomerSpecificFlag;
    public Date PublishingFrom;
    public Date PublishingTo;
    public Date OnlineFrom;
    public Date OnlineTo;
    public Date PromotionalPriceFrom;
    public Date PromotionalPriceTo;
    public String OrderableFlag;
}
