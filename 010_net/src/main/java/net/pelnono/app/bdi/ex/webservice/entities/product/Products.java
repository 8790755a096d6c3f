/*
 * Wraps full ProductEntry rows for BIDBase; getResultArray returns the BID_Product field as is and
 * getResult always returns null.
 */
package net.pelnono.app.bdi.ex.webservice.entities.product;

import net.pelnono.app.bdi.ex.webservice.entities.BIDBase;
import net.pelnono.app.bdi.ex.webservice.entities.BIDBaseEntry;
import net.pelnono.app.bdi.ex.webservice.entities.FeedbackBase;

public class Products extends FeedbackBase implements BIDBase {

	public ProductEntry[] BID_Product;
	
	public BIDBaseEntry[] getResultArray() {
		return BID_Product;
	}

	@Override
	public BIDBaseEntry getResult() {
		return null;
	}

}
