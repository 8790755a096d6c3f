/*
 * Same shape as Customers, but its CustomerEntry array sits in BID_CustomerDelta, which
 * getResultArray returns; getResult is always null.
 */
package net.pelnono.app.bdi.ex.webservice.entities.customer;

import net.pelnono.app.bdi.ex.webservice.entities.BIDBase;
import net.pelnono.app.bdi.ex.webservice.entities.BIDBaseEntry;
import net.pelnono.app.bdi.ex.webservice.entities.FeedbackBase;

public class CustomersDelta extends FeedbackBase implements BIDBase {
	public CustomerEntry[] BID_CustomerDelta;

	@Override
	public BIDBaseEntry[] getResultArray() {
		return BID_CustomerDelta;
	}

	@Override
	public BIDBaseEntry getResult() {
		return null;
	}
}
