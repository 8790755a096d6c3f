/*
 * Wraps an array of SupplierFlagAuthorisationEntry rows and hands it out through the shared
 * result-array accessor, while the single-result accessor yields nothing.
 */
package net.pelnono.app.bdi.ex.webservice.entities.supplierflagauthorisation;

import net.pelnono.app.bdi.ex.webservice.entities.BIDBase;
import net.pelnono.app.bdi.ex.webservice.entities.BIDBaseEntry;
import net.pelnono.app.bdi.ex.webservice.entities.FeedbackBase;

public class SupplierFlagAuthorisations extends FeedbackBase implements BIDBase{
	
	public SupplierFlagAuthorisationEntry[] BID_SupplierFlagAuthorisation;

	@Override
	public BIDBaseEntry[] getResultArray() {
		return BID_SupplierFlagAuthorisation;
	}

	@Override
	public BIDBaseEntry getResult() {
		return null;
	}

	
}
