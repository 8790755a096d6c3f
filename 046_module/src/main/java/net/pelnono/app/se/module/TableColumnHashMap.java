/*
 * Maps a column name to its TableColumnData and adds no behaviour.
 */
package net.pelnono.app.se.module;

import java.util.HashMap;

class TableColumnHashMap extends HashMap<String, TableColumnData> {
    private static final long serialVersionUID = -910761054738535073L;
}
