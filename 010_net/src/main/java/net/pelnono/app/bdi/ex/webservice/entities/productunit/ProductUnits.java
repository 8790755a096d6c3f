/*
 * Wraps the full list of ProductUnitEntry records as a BIDBase result, so getResultArray hands
 * back BID_ProductUnit directly and getResult always returns null.
 */
package net.pelnono.app.bdi.ex.webservice.entities.productunit;

import net.pelnono.app.bdi.ex.webservice.entities.BIDBase;
import net.pelnono.app.bdi.ex.webservice.entities.BIDBaseEntry;
import net.pelnono.app.bdi.ex.webservice.entities.FeedbackBase;

public class ProductUnits extends FeedbackBase implements BIDBase {

	public ProductUnitEntry[] BID_ProductUnit;

	@Override
	public BIDBaseEntry[] getResultArray() {
		return BID_ProductUnit;
	}

	@Override
	public BIDBaseEntry getResult() {
		return null;
	}

}
