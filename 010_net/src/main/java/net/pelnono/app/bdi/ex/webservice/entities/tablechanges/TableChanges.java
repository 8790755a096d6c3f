/*
 * Response wrapper that holds the table-change rows in a public array and hands them out as
 * generic entries through getResultArray.
 */
package net.pelnono.app.bdi.ex.webservice.entities.tablechanges;

import net.pelnono.app.bdi.ex.webservice.entities.BIDBase;
import net.pelnono.app.bdi.ex.webservice.entities.BIDBaseEntry;
import net.pelnono.app.bdi.ex.webservice.entities.FeedbackBase;

public class TableChanges extends FeedbackBase implements BIDBase {

    public TableChangeEntry[] BID_TableChanges;

    @Override
    public BIDBaseEntry[] getResultArray() {
        return this.BID_TableChanges;
    }

    @Override
    public BIDBaseEntry getResult() {
        return null;
    }
}
