/*
 * Same shape as Products, with the same ProductEntry type kept in BID_Product_Delta instead;
 * getResultArray returns that array and getResult returns null.
 */
package net.pelnono.app.bdi.ex.webservice.entities.product;

import net.pelnono.app.bdi.ex.webservice.entities.BIDBase;
import net.pelnono.app.bdi.ex.webservice.entities.BIDBaseEntry;
import net.pelnono.app.bdi.ex.webservice.entities.FeedbackBase;

public class ProductsDelta extends FeedbackBase implements BIDBase {

	public ProductEntry[] BID_Product_Delta;
	
	@Override
	public BIDBaseEntry[] getResultArray() {
		return BID_Product_Delta;
	}

	@Override
	public BIDBaseEntry getResult() {
		return null;
	}

}
