/*
 * Condition response wrapper; getResultArray returns the BID_Condition array as stored, and
 * getResult gives null in every case.
 */
package net.pelnono.app.bdi.ex.webservice.entities.condition;

import net.pelnono.app.bdi.ex.webservice.entities.BIDBase;
import net.pelnono.app.bdi.ex.webservice.entities.BIDBaseEntry;
import net.pelnono.app.bdi.ex.webservice.entities.FeedbackBase;

public class Conditions extends FeedbackBase implements BIDBase {
	public ConditionEntry[] BID_Condition;

	@Override
	public BIDBaseEntry[] getResultArray() {
		return BID_Condition;
	}

	@Override
	public BIDBaseEntry getResult() {
		return null;
	}
}
