/*
 * Holds ProductAgeRatingEntry rows for BIDBase; getResultArray returns that field itself, which is
 * null until assigned, and getResult always returns null.
 */
package net.pelnono.app.bdi.ex.webservice.entities.productagerating;

import net.pelnono.app.bdi.ex.webservice.entities.BIDBase;
import net.pelnono.app.bdi.ex.webservice.entities.BIDBaseEntry;
import net.pelnono.app.bdi.ex.webservice.entities.FeedbackBase;

public class ProductAgeRatings extends FeedbackBase implements BIDBase {

	public ProductAgeRatingEntry[] BID_ProductAgeRating;

	@Override
	public BIDBaseEntry[] getResultArray() {
		return BID_ProductAgeRating;
	}

	@Override
	public BIDBaseEntry getResult() {
		return null;
	}
	
}
