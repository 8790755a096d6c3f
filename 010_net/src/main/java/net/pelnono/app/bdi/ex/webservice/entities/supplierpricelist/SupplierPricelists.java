/*
 * Wraps an array of SupplierPricelistEntry rows, returned as-is by getResultArray.
 */
package net.pelnono.app.bdi.ex.webservice.entities.supplierpricelist;

import net.pelnono.app.bdi.ex.webservice.entities.BIDBase;
import net.pelnono.app.bdi.ex.webservice.entities.BIDBaseEntry;
import net.pelnono.app.bdi.ex.webservice.entities.FeedbackBase;

public class SupplierPricelists extends FeedbackBase implements BIDBase{

	public SupplierPricelistEntry[] BID_SupplierPricelist;

	@Override
	public BIDBaseEntry[] getResultArray() {
		return BID_SupplierPricelist;
	}

	@Override
	public BIDBaseEntry getResult() {
		return null;
	}
}
