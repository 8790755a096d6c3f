/*
 * Is the delta counterpart of Suppliers and reuses SupplierEntry, so getResultArray returns
 * BID_Supplier_Delta directly and getResult always returns null.
 */
package net.pelnono.app.bdi.ex.webservice.entities.supplier;

import net.pelnono.app.bdi.ex.webservice.entities.BIDBase;
import net.pelnono.app.bdi.ex.webservice.entities.BIDBaseEntry;
import net.pelnono.app.bdi.ex.webservice.entities.FeedbackBase;

public class SuppliersDelta extends FeedbackBase implements BIDBase {

	public SupplierEntry[] BID_Supplier_Delta;

	@Override
	public BIDBaseEntry[] getResultArray() {
		return BID_Supplier_Delta;
	}

	@Override
	public BIDBaseEntry getResult() {
		return null;
	}

}
