/*
 * Mirrors ProductComponents with the same entry type stored under BID_ProductComponent_Delta;
 * getResultArray returns that array reference and getResult always returns null.
 */
package net.pelnono.app.bdi.ex.webservice.entities.productcomponent;

import net.pelnono.app.bdi.ex.webservice.entities.BIDBase;
import net.pelnono.app.bdi.ex.webservice.entities.BIDBaseEntry;
import net.pelnono.app.bdi.ex.webservice.entities.FeedbackBase;

public class ProductComponentsDelta extends FeedbackBase implements BIDBase {
	
	public ProductComponentEntry[] BID_ProductComponent_Delta;
	
	@Override
	public BIDBaseEntry[] getResultArray() {
		return BID_ProductComponent_Delta;
	}

	@Override
	public BIDBaseEntry getResult() {
		return null;
	}
	
}
