/*
 * Country response: inherited feedback plus BID_Country entries, reached through getResultArray;
 * getResult always returns null.
 */
package net.pelnono.app.bdi.ex.webservice.entities.country;

import net.pelnono.app.bdi.ex.webservice.entities.BIDBase;
import net.pelnono.app.bdi.ex.webservice.entities.BIDBaseEntry;
import net.pelnono.app.bdi.ex.webservice.entities.FeedbackBase;

public class Countries extends FeedbackBase implements BIDBase {
	public CountryEntry[] BID_Country;

	@Override
	public BIDBaseEntry[] getResultArray() {
		return BID_Country;
	}

	@Override
	public BIDBaseEntry getResult() {
		return null;
	}
}
