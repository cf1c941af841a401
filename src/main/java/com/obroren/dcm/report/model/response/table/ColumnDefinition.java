/*
 * Holds the display name shown for one column of a report table.
 */
package com.obroren.dcm.report.model.response.table;

public class ColumnDefinition {

    private String displayName;

    public String getDisplayName() {
        return displayName;
    }

    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }
}
