/*
 * Holds an array of EbayBlacklistEntry rows and exposes it through BIDBase: getResultArray hands
 * back that same array, and getResult always gives null.
 */
package net.pelnono.app.bdi.ex.webservice.entities.ebayblacklist;

import net.pelnono.app.bdi.ex.webservice.entities.BIDBase;
import net.pelnono.app.bdi.ex.webservice.entities.BIDBaseEntry;
import net.pelnono.app.bdi.ex.webservice.entities.FeedbackBase;

public class EbayBlacklist extends FeedbackBase implements BIDBase{
	
	public  EbayBlacklistEntry[] BID_EbayBlacklist;
	
	public  BIDBaseEntry[] getResultArray(){
		return BID_EbayBlacklist;
	}

	@Override
	public BIDBaseEntry getResult() {
		return null;
	}

}
