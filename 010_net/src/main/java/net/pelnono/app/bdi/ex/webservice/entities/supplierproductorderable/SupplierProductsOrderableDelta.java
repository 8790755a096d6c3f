/*
 * Has the same structure as SupplierProductsOrderable and reuses its entry type, but keeps its
 * rows in a separately named array field.
 */
package net.pelnono.app.bdi.ex.webservice.entities.supplierproductorderable;

import net.pelnono.app.bdi.ex.webservice.entities.BIDBase;
import net.pelnono.app.bdi.ex.webservice.entities.BIDBaseEntry;
import net.pelnono.app.bdi.ex.webservice.entities.FeedbackBase;

public class SupplierProductsOrderableDelta extends FeedbackBase implements BIDBase{
	
	public SupplierProductOrderableEntry BID_SupplierProductOrderable_Delta[];

	@Override
	public BIDBaseEntry[] getResultArray() {
		// Hands back the stored delta array directly, or null if it was never assigned.
		return BID_SupplierProductOrderable_Delta;
	}

	@Override
	public BIDBaseEntry getResult() {
		return null;
	}

}
