/*
 * Wraps a FlagTypeEntry array for BIDBase: getResultArray returns that same array reference, or
 * null if unset, and getResult always returns null.
 */
package net.pelnono.app.bdi.ex.webservice.entities.flagtype;

import net.pelnono.app.bdi.ex.webservice.entities.BIDBase;
import net.pelnono.app.bdi.ex.webservice.entities.BIDBaseEntry;
import net.pelnono.app.bdi.ex.webservice.entities.FeedbackBase;

public class FlagTypes extends FeedbackBase implements BIDBase{
	
	public  FlagTypeEntry[] BID_FlagType;

	public  BIDBaseEntry[] getResultArray(){
		return BID_FlagType;
	}

	@Override
	public BIDBaseEntry getResult() {
		return null;
	}
	
}
