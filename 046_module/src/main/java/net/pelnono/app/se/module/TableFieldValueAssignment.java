/*
 * Maps columns to their values and keeps insertion order for iteration.
 */
package net.pelnono.app.se.module;

import java.util.LinkedHashMap;

class TableFieldValueAssignment extends LinkedHashMap<TableColumnData, TableFieldValue> {
    private static final long serialVersionUID = 8042128226463348858L;
}
