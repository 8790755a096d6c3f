/*
 * Mirrors ProductAgeRatings with the same entry type stored under BID_ProductAgeRating_Delta;
 * getResultArray returns that array reference and getResult returns null.
 */
package net.pelnono.app.bdi.ex.webservice.entities.productagerating;

import net.pelnono.app.bdi.ex.webservice.entities.BIDBase;
import net.pelnono.app.bdi.ex.webservice.entities.BIDBaseEntry;
import net.pelnono.app.bdi.ex.webservice.entities.FeedbackBase;

public class ProductAgeRatingsDelta extends FeedbackBase implements BIDBase {
	
	public ProductAgeRatingEntry[] BID_ProductAgeRating_Delta;
	
	@Override
	public BIDBaseEntry[] getResultArray() {
		return BID_ProductAgeRating_Delta;
	}

	@Override
	public BIDBaseEntry getResult() {
		return null;
	}
	
}
