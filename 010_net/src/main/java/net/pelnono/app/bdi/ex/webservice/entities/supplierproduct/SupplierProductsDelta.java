/*
 * Has the same shape as SupplierProducts and reuses SupplierProductEntry, but keeps its rows in a
 * separately named array field.
 */
package net.pelnono.app.bdi.ex.webservice.entities.supplierproduct;

import net.pelnono.app.bdi.ex.webservice.entities.BIDBase;
import net.pelnono.app.bdi.ex.webservice.entities.BIDBaseEntry;
import net.pelnono.app.bdi.ex.webservice.entities.FeedbackBase;

public class SupplierProductsDelta extends FeedbackBase implements BIDBase{
	
	public SupplierProductEntry BID_SupplierProduct_Delta[];

	@Override
	public BIDBaseEntry[] getResultArray() {
		// Returns the delta array reference directly, or null when it is unset.
		return BID_SupplierProduct_Delta;
	}

	@Override
	public BIDBaseEntry getResult() {
		return null;
	}

}
