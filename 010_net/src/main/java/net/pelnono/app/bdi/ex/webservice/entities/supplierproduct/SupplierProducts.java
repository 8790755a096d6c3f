/*
 * Wraps an array of SupplierProductEntry rows and returns it as-is from getResultArray.
 */
package net.pelnono.app.bdi.ex.webservice.entities.supplierproduct;

import net.pelnono.app.bdi.ex.webservice.entities.BIDBase;
import net.pelnono.app.bdi.ex.webservice.entities.BIDBaseEntry;
import net.pelnono.app.bdi.ex.webservice.entities.FeedbackBase;

public class SupplierProducts extends FeedbackBase implements BIDBase{
	
	public SupplierProductEntry BID_SupplierProduct[];

	@Override
	public BIDBaseEntry[] getResultArray() {
		return BID_SupplierProduct;
	}

	@Override
	public BIDBaseEntry getResult() {
		return null;
	}

}
