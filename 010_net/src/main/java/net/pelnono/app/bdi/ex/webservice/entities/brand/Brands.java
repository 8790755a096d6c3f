/*
 * Brand response: getResultArray returns the BID_Brand array itself, which is null until set, and
 * getResult always returns null.
 */
package net.pelnono.app.bdi.ex.webservice.entities.brand;

import net.pelnono.app.bdi.ex.webservice.entities.BIDBase;
import net.pelnono.app.bdi.ex.webservice.entities.BIDBaseEntry;
import net.pelnono.app.bdi.ex.webservice.entities.FeedbackBase;

public class Brands extends FeedbackBase implements BIDBase {
	public BrandEntry[] BID_Brand;

	@Override
	public BIDBaseEntry[] getResultArray() {
		return BID_Brand;
	}

	@Override
	public BIDBaseEntry getResult() {
		return null;
	}
}
