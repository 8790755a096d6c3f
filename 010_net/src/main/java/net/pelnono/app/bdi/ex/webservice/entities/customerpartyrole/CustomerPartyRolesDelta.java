/*
 * Matches CustomerPartyRoles except that the same entry type is held in
 * BID_CustomerPartyRole_Delta, which getResultArray returns; getResult stays null.
 */
package net.pelnono.app.bdi.ex.webservice.entities.customerpartyrole;

import net.pelnono.app.bdi.ex.webservice.entities.BIDBase;
import net.pelnono.app.bdi.ex.webservice.entities.BIDBaseEntry;
import net.pelnono.app.bdi.ex.webservice.entities.FeedbackBase;

public class CustomerPartyRolesDelta extends FeedbackBase implements BIDBase {
	public CustomerPartyRoleEntry[] BID_CustomerPartyRole_Delta;

	@Override
	public BIDBaseEntry[] getResultArray() {
		return BID_CustomerPartyRole_Delta;
	}

	@Override
	public BIDBaseEntry getResult() {
		return null;
	}
}
