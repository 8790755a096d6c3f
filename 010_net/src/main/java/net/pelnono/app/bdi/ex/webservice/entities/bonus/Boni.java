/*
 * Bonus response: inherited feedback plus the BID_Bonus array, which getResultArray returns
 * directly; getResult is always null, so callers must use the array form.
 */
package net.pelnono.app.bdi.ex.webservice.entities.bonus;

import net.pelnono.app.bdi.ex.webservice.entities.BIDBase;
import net.pelnono.app.bdi.ex.webservice.entities.BIDBaseEntry;
import net.pelnono.app.bdi.ex.webservice.entities.FeedbackBase;

public class Boni extends FeedbackBase implements BIDBase {
	public BonusEntry[] BID_Bonus;

	@Override
	public BIDBaseEntry[] getResultArray() {
		return BID_Bonus;
	}

	@Override
	public BIDBaseEntry getResult() {
		return null;
	}
}
