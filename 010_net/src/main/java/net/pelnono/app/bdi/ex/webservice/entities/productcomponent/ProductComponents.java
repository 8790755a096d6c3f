/*
 * Holds ProductComponentEntry rows for BIDBase; getResultArray returns the field itself, null
 * until assigned, and getResult always returns null.
 */
package net.pelnono.app.bdi.ex.webservice.entities.productcomponent;

import net.pelnono.app.bdi.ex.webservice.entities.BIDBase;
import net.pelnono.app.bdi.ex.webservice.entities.BIDBaseEntry;
import net.pelnono.app.bdi.ex.webservice.entities.FeedbackBase;

public class ProductComponents extends FeedbackBase implements BIDBase {

	public ProductComponentEntry[] BID_ProductComponent;

	@Override
	public BIDBaseEntry[] getResultArray() {
		return BID_ProductComponent;
	}

	@Override
	public BIDBaseEntry getResult() {
		return null;
	}
	
}
