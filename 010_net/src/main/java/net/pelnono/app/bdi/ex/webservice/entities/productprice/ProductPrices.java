/*
 * Wraps the full list of price entries as a BIDBase result, so callers must read it through
 * getResultArray, since getResult always returns null.
 */
package net.pelnono.app.bdi.ex.webservice.entities.productprice;

import net.pelnono.app.bdi.ex.webservice.entities.BIDBase;
import net.pelnono.app.bdi.ex.webservice.entities.BIDBaseEntry;
import net.pelnono.app.bdi.ex.webservice.entities.FeedbackBase;

public class ProductPrices extends FeedbackBase implements BIDBase {

	public ProductPriceEntry[] BID_ProductPrice;

	@Override
	public BIDBaseEntry[] getResultArray() {
		return BID_ProductPrice;
	}

	@Override
	public BIDBaseEntry getResult() {
		return null;
	}

}
