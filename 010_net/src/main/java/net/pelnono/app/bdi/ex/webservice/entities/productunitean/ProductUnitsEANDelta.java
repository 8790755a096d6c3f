/*
 * Is the delta counterpart of ProductUnitsEAN and reuses ProductUnitEANEntry, so the entries come
 * back only through getResultArray as BID_ProductUnitEAN_Delta, while getResult always returns
 * null.
 */
package net.pelnono.app.bdi.ex.webservice.entities.productunitean;

import net.pelnono.app.bdi.ex.webservice.entities.BIDBase;
import net.pelnono.app.bdi.ex.webservice.entities.BIDBaseEntry;
import net.pelnono.app.bdi.ex.webservice.entities.FeedbackBase;

public class ProductUnitsEANDelta extends FeedbackBase implements BIDBase {

	public ProductUnitEANEntry[] BID_ProductUnitEAN_Delta;

	@Override
	public BIDBaseEntry[] getResultArray() {
		return BID_ProductUnitEAN_Delta;
	}

	@Override
	public BIDBaseEntry getResult() {
		return null;
	}

}
