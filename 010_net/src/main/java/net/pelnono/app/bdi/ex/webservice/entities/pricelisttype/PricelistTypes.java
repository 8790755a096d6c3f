/*
 * Wraps PricelistTypeEntry rows for BIDBase, returning the array as is from getResultArray and
 * null from getResult, so only the array carries data.
 */
package net.pelnono.app.bdi.ex.webservice.entities.pricelisttype;

import net.pelnono.app.bdi.ex.webservice.entities.BIDBase;
import net.pelnono.app.bdi.ex.webservice.entities.BIDBaseEntry;
import net.pelnono.app.bdi.ex.webservice.entities.FeedbackBase;

public class PricelistTypes extends FeedbackBase implements BIDBase{
	
	public  PricelistTypeEntry[] BID_PricelistType;

	public  BIDBaseEntry[] getResultArray(){
		return BID_PricelistType;
	}

	@Override
	public BIDBaseEntry getResult() {
		return null;
	}
	
}
