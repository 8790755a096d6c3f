/*
 * Wraps an array of SupplierProductFlagEntry rows for the result-array accessor; the single-result
 * accessor returns null.
 */
package net.pelnono.app.bdi.ex.webservice.entities.supplierproductflag;

import net.pelnono.app.bdi.ex.webservice.entities.BIDBase;
import net.pelnono.app.bdi.ex.webservice.entities.BIDBaseEntry;
import net.pelnono.app.bdi.ex.webservice.entities.FeedbackBase;

public class SupplierProductFlags extends FeedbackBase implements BIDBase{
	
	public SupplierProductFlagEntry BID_SupplierProductFlag[];

	@Override
	public BIDBaseEntry[] getResultArray() {
		// Returns the stored array itself, not a copy, or null if it was never set.
		return BID_SupplierProductFlag;
	}

	@Override
	public BIDBaseEntry getResult() {
		return null;
	}
}
