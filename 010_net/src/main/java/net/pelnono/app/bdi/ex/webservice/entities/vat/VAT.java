/*
 * Response wrapper for VAT rows. getResultArray exposes the public array as generic entries, and
 * getResult offers no single row.
 */
package net.pelnono.app.bdi.ex.webservice.entities.vat;

import net.pelnono.app.bdi.ex.webservice.entities.BIDBase;
import net.pelnono.app.bdi.ex.webservice.entities.BIDBaseEntry;
import net.pelnono.app.bdi.ex.webservice.entities.FeedbackBase;

public class VAT extends FeedbackBase implements BIDBase {

    public VATEntry[] BID_VAT;

    @Override
    public BIDBaseEntry[] getResultArray() {
        return this.BID_VAT;
    }

    @Override
    public BIDBaseEntry getResult() {
        return null;
    }
}
