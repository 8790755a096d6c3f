/*
 * Carries GoodsSectorEntry rows for BIDBase and gives no single result.
 */
package net.pelnono.app.bdi.ex.webservice.entities.goodssector;

import net.pelnono.app.bdi.ex.webservice.entities.BIDBase;
import net.pelnono.app.bdi.ex.webservice.entities.BIDBaseEntry;
import net.pelnono.app.bdi.ex.webservice.entities.FeedbackBase;

public class GoodsSectors extends FeedbackBase implements BIDBase{
	
	public  GoodsSectorEntry[] BID_GoodsSector;

	/**
	 * Returns the field itself, typed as BIDBaseEntry[]; a caller that stores another entry type
	 * into it gets an ArrayStoreException, because the array's runtime type is GoodsSectorEntry[].
	 */
	public  BIDBaseEntry[] getResultArray(){
		return BID_GoodsSector;
	}

	@Override
	public BIDBaseEntry getResult() {
		return null;
	}

}
