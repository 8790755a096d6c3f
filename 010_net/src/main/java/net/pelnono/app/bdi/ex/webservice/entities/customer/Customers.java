/*
 * Customer response wrapper: getResultArray returns the BID_Customer array unchanged, and
 * getResult always returns null.
 */
package net.pelnono.app.bdi.ex.webservice.entities.customer;

import net.pelnono.app.bdi.ex.webservice.entities.BIDBase;
import net.pelnono.app.bdi.ex.webservice.entities.BIDBaseEntry;
import net.pelnono.app.bdi.ex.webservice.entities.FeedbackBase;

public class Customers extends FeedbackBase implements BIDBase {
	public CustomerEntry[] BID_Customer;

	@Override
	public BIDBaseEntry[] getResultArray() {
		return BID_Customer;
	}

	@Override
	public BIDBaseEntry getResult() {
		return null;
	}
}
