/*
 * Response wrapper that pairs the inherited feedback with an array of active shop product entries.
 * getResultArray hands back that same array, which is null if it was never filled, and getResult
 * always returns null.
 */
package net.pelnono.app.bdi.ex.webservice.entities.activeshopproducts;

import net.pelnono.app.bdi.ex.webservice.entities.BIDBase;
import net.pelnono.app.bdi.ex.webservice.entities.BIDBaseEntry;
import net.pelnono.app.bdi.ex.webservice.entities.FeedbackBase;

public class ActiveShopProducts extends FeedbackBase implements BIDBase {
	public ActiveShopProductEntry[] BID_ActiveShopProducts;

	@Override
	public BIDBaseEntry[] getResultArray() {
		return BID_ActiveShopProducts;
	}

	@Override
	public BIDBaseEntry getResult() {
		return null;
	}
}
