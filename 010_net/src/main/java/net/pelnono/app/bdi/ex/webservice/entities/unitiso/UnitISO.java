/*
 * Response wrapper for unit rows. getResultArray returns the public array as generic entries,
 * while getResult yields null.
 */
package net.pelnono.app.bdi.ex.webservice.entities.unitiso;

import net.pelnono.app.bdi.ex.webservice.entities.BIDBase;
import net.pelnono.app.bdi.ex.webservice.entities.BIDBaseEntry;
import net.pelnono.app.bdi.ex.webservice.entities.FeedbackBase;

public class UnitISO extends FeedbackBase implements BIDBase {

    public UnitISOEntry[] BID_UnitISO;

    @Override
    public BIDBaseEntry[] getResultArray() {
        return this.BID_UnitISO;
    }

    @Override
    public BIDBaseEntry getResult() {
        return null;
    }
}
