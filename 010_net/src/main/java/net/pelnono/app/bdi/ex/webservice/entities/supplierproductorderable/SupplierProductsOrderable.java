/*
 * Wraps an array of SupplierProductOrderableEntry rows, which getResultArray returns unchanged;
 * getResult always yields null.
 */
package net.pelnono.app.bdi.ex.webservice.entities.supplierproductorderable;

import net.pelnono.app.bdi.ex.webservice.entities.BIDBase;
import net.pelnono.app.bdi.ex.webservice.entities.BIDBaseEntry;
import net.pelnono.app.bdi.ex.webservice.entities.FeedbackBase;

public class SupplierProductsOrderable extends FeedbackBase implements BIDBase{
	
	public SupplierProductOrderableEntry BID_SupplierProductOrderable[];

	@Override
	public BIDBaseEntry[] getResultArray() {
		// Returns the field reference, so callers see null when no rows were assigned.
		return BID_SupplierProductOrderable;
	}

	@Override
	public BIDBaseEntry getResult() {
		return null;
	}

}
