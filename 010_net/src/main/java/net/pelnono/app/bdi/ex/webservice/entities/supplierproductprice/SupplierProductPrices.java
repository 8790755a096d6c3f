/*
 * Wraps an array of SupplierProductPriceEntry rows and exposes it through getResultArray, while
 * getResult returns null.
 */
package net.pelnono.app.bdi.ex.webservice.entities.supplierproductprice;

import net.pelnono.app.bdi.ex.webservice.entities.BIDBase;
import net.pelnono.app.bdi.ex.webservice.entities.BIDBaseEntry;
import net.pelnono.app.bdi.ex.webservice.entities.FeedbackBase;

public class SupplierProductPrices extends FeedbackBase implements BIDBase{
	
	public SupplierProductPriceEntry BID_SupplierProductPrice[];

	@Override
	public BIDBaseEntry[] getResultArray() {
		// Returns the array reference itself, so the result is null until the field is set.
		return BID_SupplierProductPrice;
	}

	@Override
	public BIDBaseEntry getResult() {
		return null;
	}

}
