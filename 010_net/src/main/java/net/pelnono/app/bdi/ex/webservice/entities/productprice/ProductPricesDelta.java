/*
 * Has the same shape as ProductPrices but carries the delta list in BID_ProductPrice_Delta,
 * reusing ProductPriceEntry, so getResultArray returns that array and getResult returns null.
 */
package net.pelnono.app.bdi.ex.webservice.entities.productprice;

import net.pelnono.app.bdi.ex.webservice.entities.BIDBase;
import net.pelnono.app.bdi.ex.webservice.entities.BIDBaseEntry;
import net.pelnono.app.bdi.ex.webservice.entities.FeedbackBase;

public class ProductPricesDelta extends FeedbackBase implements BIDBase {

	public ProductPriceEntry[] BID_ProductPrice_Delta;

	@Override
	public BIDBaseEntry[] getResultArray() {
		return BID_ProductPrice_Delta;
	}

	@Override
	public BIDBaseEntry getResult() {
		return null;
	}

}
