/*
 * Wraps an array of ProductGroupEntry as a BIDBase result, so callers read it through
 * getResultArray, which returns the array itself, while getResult always yields null.
 */
package net.pelnono.app.bdi.ex.webservice.entities.productgroup;

import net.pelnono.app.bdi.ex.webservice.entities.BIDBase;
import net.pelnono.app.bdi.ex.webservice.entities.BIDBaseEntry;
import net.pelnono.app.bdi.ex.webservice.entities.FeedbackBase;

public class ProductGroups extends FeedbackBase implements BIDBase {

	public ProductGroupEntry[] BID_ProductGroup;

	@Override
	public BIDBaseEntry[] getResultArray() {
		return BID_ProductGroup;
	}

	@Override
	public BIDBaseEntry getResult() {
		return null;
	}

}
