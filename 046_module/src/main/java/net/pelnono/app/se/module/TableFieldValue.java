/*
 * Holds one table cell value in the field that matches the constructor used, while the other
 * fields keep their Java defaults of 0 or null.
 */
package net.pelnono.app.se.module;

import java.time.Instant;

class TableFieldValue {
    private long longValue;
    private int intValue;
    private String stringValue;
    private byte[] rawValue;
    private Instant instantValue;

    public long getLongValue() {
        return longValue;
    }

    public int getIntValue() {
        return intValue;
    }

    public String getStringValue() {
        return stringValue;
    }

    public byte[] getRawValue() {
        return rawValue;
    }

    public Instant getInstantValue() {
        return instantValue;
    }

    public TableFieldValue(long longValue) {
        this.longValue = longValue;
    }

    /**
     * Also sets longValue, so reading an int cell with getLongValue gives the same number, for
     * example 7 gives 7.
     */
    public TableFieldValue(int intValue) {
        this.intValue = intValue;
        this.longValue = intValue;
    }

    public TableFieldValue(String stringValue) {
        // A null string is stored as empty, so a string cell never reads back as null.
        if (stringValue == null) {
            stringValue = "";
        }
        this.stringValue = stringValue;
    }

    public TableFieldValue(byte[] rawValue) {
        this.rawValue = rawValue;
    }

    public TableFieldValue(Instant instantValue) {
        this.instantValue = instantValue;
    }
    // the instantValue is not incorporated in the intValue

    public static TableFieldValue defaultValues() {
        // Builds a cell with zero numbers, an empty string, and null raw and instant values.
        TableFieldValue result = new TableFieldValue("");
        result.intValue = 0;
        result.stringValue = "";
        result.rawValue = null;
        result.longValue = 0;
        result.instantValue = null;
        return result;
    }
}
