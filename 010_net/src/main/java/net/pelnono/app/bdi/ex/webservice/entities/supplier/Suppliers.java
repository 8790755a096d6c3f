/*
 * Wraps the full list of SupplierEntry records as a BIDBase result, so getResultArray returns
 * BID_Supplier directly and getResult always returns null.
 */
package net.pelnono.app.bdi.ex.webservice.entities.supplier;

import net.pelnono.app.bdi.ex.webservice.entities.BIDBase;
import net.pelnono.app.bdi.ex.webservice.entities.BIDBaseEntry;
import net.pelnono.app.bdi.ex.webservice.entities.FeedbackBase;

public class Suppliers extends FeedbackBase implements BIDBase{

	public SupplierEntry[] BID_Supplier;

	@Override
	public BIDBaseEntry[] getResultArray() {
		return BID_Supplier;
	}

	@Override
	public BIDBaseEntry getResult() {
		return null;
	}
}
