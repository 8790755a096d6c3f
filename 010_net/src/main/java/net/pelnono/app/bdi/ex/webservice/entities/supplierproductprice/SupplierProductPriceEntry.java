/*
 * Holds one supplier product price row: customer and supplier ids, product, country, price list
 * and condition codes, a validity window, a starting quantity and a price.
 */
package net.pelnono.app.bdi.ex.webservice.entities.supplierproductprice;

import java.util.Date;

import net.pelnono.app.bdi.ex.webservice.entities.BIDBaseEntry;

public class SupplierProductPriceEntry implements BIDBaseEntry{

    public String ChangeType;
    public Float CustomerId;
    public Float SupplierId;
    public String SupplierProductId;
    public String CountryCode;
    public String PricelistTypeCode;
    public String PricelistCode;
    public String ConditionCode;
    public Date ValidFrom;
    public Date ValidTo;
    /**
     * QuantityFrom is a boxed Integer and Price a boxed Float, so either may be null.
     */
    public Integer QuantityFrom;
    public Float Price;
    
}
