/*
 * Wraps MasitconClickCostEntry rows for BIDBase; getResultArray passes back the field itself, so
 * changes made through the returned array show in this object, and getResult always returns null.
 */
package net.pelnono.app.bdi.ex.webservice.entities.masitconclickcost;

import net.pelnono.app.bdi.ex.webservice.entities.BIDBase;
import net.pelnono.app.bdi.ex.webservice.entities.BIDBaseEntry;
import net.pelnono.app.bdi.ex.webservice.entities.FeedbackBase;

public class MasitconClickCost extends FeedbackBase implements BIDBase {
	public  MasitconClickCostEntry[] BID_MasitconClickCost;

	@Override
	public BIDBaseEntry[] getResultArray() {
		return BID_MasitconClickCost;
	}

	@Override
	public BIDBaseEntry getResult() {
		return null;
	}
	
	
	
}
