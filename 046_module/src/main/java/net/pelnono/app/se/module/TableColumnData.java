/*
 * Mutable bean for one column's metadata, filled through its setters; the name stays null and the
 * numbers stay 0 until a setter runs, so read it only after it has been filled.
 */
package net.pelnono.app.se.module;

/**
 * Name, position and JDBC type (java.sql.Types) of one database column, as the database
 * metadata reports it.
 */
class TableColumnData {
    private String name;
    private int index;
    private int type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
