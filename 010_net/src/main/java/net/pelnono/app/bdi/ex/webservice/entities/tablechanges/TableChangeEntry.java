/*
 * Data row that carries one table name and no behaviour.
 */
package net.pelnono.app.bdi.ex.webservice.entities.tablechanges;

import net.pelnono.app.bdi.ex.webservice.entities.BIDBaseEntry;

public class TableChangeEntry implements BIDBaseEntry {

    public String TableName;

}
