/*
 * Wraps the full list of ProductUnitEANEntry records as a BIDBase result, so getResultArray
 * returns BID_ProductUnitEAN directly and getResult always returns null.
 */
package net.pelnono.app.bdi.ex.webservice.entities.productunitean;

import net.pelnono.app.bdi.ex.webservice.entities.BIDBase;
import net.pelnono.app.bdi.ex.webservice.entities.BIDBaseEntry;
import net.pelnono.app.bdi.ex.webservice.entities.FeedbackBase;

public class ProductUnitsEAN extends FeedbackBase implements BIDBase {

	public ProductUnitEANEntry[] BID_ProductUnitEAN;

	@Override
	public BIDBaseEntry[] getResultArray() {
		return BID_ProductUnitEAN;
	}

	@Override
	public BIDBaseEntry getResult() {
		return null;
	}

}
