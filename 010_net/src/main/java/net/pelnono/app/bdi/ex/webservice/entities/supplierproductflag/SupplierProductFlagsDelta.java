/*
 * Mirrors SupplierProductFlags with the same entry type, but keeps its rows in a separately named
 * array field.
 */
package net.pelnono.app.bdi.ex.webservice.entities.supplierproductflag;

import net.pelnono.app.bdi.ex.webservice.entities.BIDBase;
import net.pelnono.app.bdi.ex.webservice.entities.BIDBaseEntry;
import net.pelnono.app.bdi.ex.webservice.entities.FeedbackBase;

public class SupplierProductFlagsDelta extends FeedbackBase implements BIDBase{
	
	public SupplierProductFlagEntry BID_SupplierProductFlag_Delta[];

	@Override
	public BIDBaseEntry[] getResultArray() {
		// Gives back the delta array reference unchanged, or null when it is unset.
		return BID_SupplierProductFlag_Delta;
	}

	@Override
	public BIDBaseEntry getResult() {
		return null;
	}
}
