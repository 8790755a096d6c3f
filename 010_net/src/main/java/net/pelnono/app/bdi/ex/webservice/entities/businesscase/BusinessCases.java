/*
 * Business case response wrapper whose getResultArray exposes BID_BusinessCase unchanged;
 * getResult returns null, so only the array form carries data.
 */
package net.pelnono.app.bdi.ex.webservice.entities.businesscase;

import net.pelnono.app.bdi.ex.webservice.entities.BIDBase;
import net.pelnono.app.bdi.ex.webservice.entities.BIDBaseEntry;
import net.pelnono.app.bdi.ex.webservice.entities.FeedbackBase;

public class BusinessCases extends FeedbackBase implements BIDBase {
	public BusinessCaseEntry[] BID_BusinessCase;

	@Override
	public BIDBaseEntry[] getResultArray() {
		return BID_BusinessCase;
	}

	@Override
	public BIDBaseEntry getResult() {
		return null;
	}
}
