/*
 * Wraps an array of SupplierHandlingChargeEntry rows for the result-array accessor; getResult
 * always returns null.
 */
package net.pelnono.app.bdi.ex.webservice.entities.supplierhandlingcharge;

import net.pelnono.app.bdi.ex.webservice.entities.BIDBase;
import net.pelnono.app.bdi.ex.webservice.entities.BIDBaseEntry;
import net.pelnono.app.bdi.ex.webservice.entities.FeedbackBase;

public class SupplierHandlingCharges extends FeedbackBase implements BIDBase{
	
	/**
	 * Trailing brackets declare the same type as SupplierHandlingChargeEntry[].
	 */
	public SupplierHandlingChargeEntry BID_SupplierHandlingCharge[];

	@Override
	public BIDBaseEntry[] getResultArray() {
		return BID_SupplierHandlingCharge;
	}

	@Override
	public BIDBaseEntry getResult() {
		return null;
	}

	
}
