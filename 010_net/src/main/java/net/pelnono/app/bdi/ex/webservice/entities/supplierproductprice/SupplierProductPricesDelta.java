/*
 * Has the same shape as SupplierProductPrices and reuses SupplierProductPriceEntry, but keeps its
 * rows in a separately named array field.
 */
package net.pelnono.app.bdi.ex.webservice.entities.supplierproductprice;

import net.pelnono.app.bdi.ex.webservice.entities.BIDBase;
import net.pelnono.app.bdi.ex.webservice.entities.BIDBaseEntry;
import net.pelnono.app.bdi.ex.webservice.entities.FeedbackBase;

public class SupplierProductPricesDelta extends FeedbackBase implements BIDBase{
	
	public SupplierProductPriceEntry BID_SupplierProductPrice_Delta[];

	@Override
	public BIDBaseEntry[] getResultArray() {
		// Returns the delta array reference unchanged, or null when it was never assigned.
		return BID_SupplierProductPrice_Delta;
	}

	@Override
	public BIDBaseEntry getResult() {
		return null;
	}

}
