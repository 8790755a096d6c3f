/*
 * Wraps an array of SupplierFlagEntry as a BIDBase result, so callers read it through
 * getResultArray, which returns BID_SupplierFlag, while getResult always yields null.
 */
package net.pelnono.app.bdi.ex.webservice.entities.supplierflag;

import net.pelnono.app.bdi.ex.webservice.entities.BIDBase;
import net.pelnono.app.bdi.ex.webservice.entities.BIDBaseEntry;
import net.pelnono.app.bdi.ex.webservice.entities.FeedbackBase;

public class SupplierFlags extends FeedbackBase implements BIDBase {

	public SupplierFlagEntry[] BID_SupplierFlag;

	@Override
	public BIDBaseEntry[] getResultArray() {
		return BID_SupplierFlag;
	}

	@Override
	public BIDBaseEntry getResult() {
		return null;
	}
}
