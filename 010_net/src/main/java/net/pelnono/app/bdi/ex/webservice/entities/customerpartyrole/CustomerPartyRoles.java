/*
 * Customer party role response: inherited feedback plus BID_CustomerPartyRole entries, returned as
 * is by getResultArray; getResult always yields null.
 */
package net.pelnono.app.bdi.ex.webservice.entities.customerpartyrole;

import net.pelnono.app.bdi.ex.webservice.entities.BIDBase;
import net.pelnono.app.bdi.ex.webservice.entities.BIDBaseEntry;
import net.pelnono.app.bdi.ex.webservice.entities.FeedbackBase;

public class CustomerPartyRoles extends FeedbackBase implements BIDBase {
	public CustomerPartyRoleEntry[] BID_CustomerPartyRole;

	@Override
	public BIDBaseEntry[] getResultArray() {
		return BID_CustomerPartyRole;
	}

	@Override
	public BIDBaseEntry getResult() {
		return null;
	}
}
