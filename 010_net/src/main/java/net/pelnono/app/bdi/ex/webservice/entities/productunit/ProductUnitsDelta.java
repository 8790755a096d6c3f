/*
 * Is the delta counterpart of ProductUnits and reuses ProductUnitEntry, so getResultArray returns
 * BID_ProductUnit_Delta as it is and getResult always returns null.
 */
package net.pelnono.app.bdi.ex.webservice.entities.productunit;

import net.pelnono.app.bdi.ex.webservice.entities.BIDBase;
import net.pelnono.app.bdi.ex.webservice.entities.BIDBaseEntry;
import net.pelnono.app.bdi.ex.webservice.entities.FeedbackBase;

public class ProductUnitsDelta extends FeedbackBase implements BIDBase {

	public ProductUnitEntry[] BID_ProductUnit_Delta;

	@Override
	public BIDBaseEntry[] getResultArray() {
		return BID_ProductUnit_Delta;
	}

	@Override
	public BIDBaseEntry getResult() {
		return null;
	}

}
