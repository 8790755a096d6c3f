/*
 * Holds one orderable product row in public fields, joining customer, supplier product, price
 * list, logistic partner, price and stock indicator with several option and blocking flags.
 */
package net.pelnono.app.bdi.ex.webservice.entities.supplierproductorderable;

import net.pelnono.app.bdi.ex.webservice.entities.BIDBaseEntry;

public class SupplierProductOrderableEntry implements BIDBaseEntry{
	public String ChangeType;
	/**
	 * The ids, LogisticPartner and Price are boxed Floats, so each may be null when absent.
	 */
	public Float CustomerId;
	public String CPC;
	public String BusinessCase;
	public Float LogisticPartner;
	public String PricelistCode;
	public Float SupplierId;
	public String SupplierProductId;
	public String ConsumerDeliveryOption;
	public String PromotionSalesOption;
	public String BlockedWWS;
	public String BlockedWebshop;
	public Float Price;
	public String StockIndicator;

}
