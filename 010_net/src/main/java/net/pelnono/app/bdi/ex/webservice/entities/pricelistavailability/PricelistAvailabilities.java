/*
 * Holds PricelistAvailabilityEntry rows for BIDBase; getResultArray returns the field unchanged,
 * which is null until something assigns it, and getResult always returns null.
 */
package net.pelnono.app.bdi.ex.webservice.entities.pricelistavailability;

import net.pelnono.app.bdi.ex.webservice.entities.BIDBase;
import net.pelnono.app.bdi.ex.webservice.entities.BIDBaseEntry;
import net.pelnono.app.bdi.ex.webservice.entities.FeedbackBase;

public class PricelistAvailabilities extends FeedbackBase implements BIDBase{
	
	public PricelistAvailabilityEntry[] BID_PricelistAvailability;
		
	public  BIDBaseEntry[] getResultArray(){
		return BID_PricelistAvailability;
	}

	@Override
	public BIDBaseEntry getResult() {
		return null;
	}


}
