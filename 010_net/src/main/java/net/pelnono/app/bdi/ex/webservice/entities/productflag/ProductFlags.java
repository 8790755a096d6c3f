/*
 * Wraps a single ProductFlag as a BIDBase result, with the feedback state inherited from
 * FeedbackBase.
 */
package net.pelnono.app.bdi.ex.webservice.entities.productflag;

import net.pelnono.app.bdi.ex.webservice.entities.BIDBase;
import net.pelnono.app.bdi.ex.webservice.entities.BIDBaseEntry;
import net.pelnono.app.bdi.ex.webservice.entities.FeedbackBase;

public class ProductFlags extends FeedbackBase implements BIDBase {

	public ProductFlag BID_ProductFlag = null;

	@Override
	public BIDBaseEntry[] getResultArray() {
		// not implemented
		return null;
	}

	/**
	 * Unlike the array-backed wrappers, the result here is one entry, returned as it is, and it is
	 * null while BID_ProductFlag is unset.
	 */
	@Override
	public BIDBaseEntry getResult() {
		return BID_ProductFlag;
	}
}
