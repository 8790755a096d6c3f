/*
 * Age rating schema response: inherited feedback plus an array of entries that getResultArray
 * returns as is, while getResult always yields null.
 */
package net.pelnono.app.bdi.ex.webservice.entities.ageratingschema;

import net.pelnono.app.bdi.ex.webservice.entities.BIDBase;
import net.pelnono.app.bdi.ex.webservice.entities.BIDBaseEntry;
import net.pelnono.app.bdi.ex.webservice.entities.FeedbackBase;

public class AgeRatingSchema extends FeedbackBase implements BIDBase {
	public AgeRatingSchemaEntry[] BID_AgeRatingSchema;

	@Override
	public BIDBaseEntry[] getResultArray() {
		return BID_AgeRatingSchema;
	}

	@Override
	public BIDBaseEntry getResult() {
		return null;
	}
}
