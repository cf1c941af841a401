/*
 * Holds one table of a report response: the column definitions, the rows of values, a record count
 * and a subtitle. All are plain fields with getters and setters, and nothing checks them against
 * one another.
 */
package com.obroren.dcm.report.model.response.table;

import java.util.List;

public class ReportTableModel {

    private List<ColumnDefinition> columnDefinitions;
    /**
     * One inner list per row, values in the order of columnDefinitions.
     */
    private List<List<Object>> data;
    /**
     * Boxed, so null means no count was set. The class does not keep it in step with the number of
     * rows in data, so the two can differ.
     */
    private Long recordCount;
    private String subTitle;

    public List<ColumnDefinition> getColumnDefinitions() {
        return columnDefinitions;
    }

    public void setColumnDefinitions(List<ColumnDefinition> columnDefinitions) {
        this.columnDefinitions = columnDefinitions;
    }

    public List<List<Object>> getData() {
        return data;
    }

    public void setData(List<List<Object>> data) {
        this.data = data;
    }

    public Long getRecordCount() {
        return recordCount;
    }

    public void setRecordCount(Long recordCount) {
        this.recordCount = recordCount;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }
}
