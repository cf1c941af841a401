/*
 * Lists the columns a performance report table can show, each with its header text and a measure.
 * Every column here except UNKNOWN carries PerfMonMeasure.UNKNOWN, and UNKNOWN itself carries
 * null. getByColumnName turns a header string back into its constant.
 */
package com.obroren.dcm.perfmon.common;

import com.obroren.dcm.perfmon.common.PerfmonMeasureConstants.PerfMonMeasure;

public enum ReportTableColumn {

    PORT("Port", PerfMonMeasure.UNKNOWN)
    , SWITCH("Switch", PerfMonMeasure.UNKNOWN)
    , FABRIC("Fabric", PerfMonMeasure.UNKNOWN)
    , TYPE("Type", PerfMonMeasure.UNKNOWN)
    , DATE_TIME("Date & Time", PerfMonMeasure.UNKNOWN)
    , FCIP_TUNNEL("Tunnel", PerfMonMeasure.UNKNOWN)
    , FCIP_CIRCUIT("Circuit #", PerfMonMeasure.UNKNOWN)
    , WWN("WWN", PerfMonMeasure.UNKNOWN)
    , SWITCH_IP_ADDRESS("Switch IP Address", PerfMonMeasure.UNKNOWN)
    , FID("FID", PerfMonMeasure.UNKNOWN)
    , MAC("MAC", PerfMonMeasure.UNKNOWN)
    , UNKNOWN("Unknown", null);

    private String columnName;
    private PerfMonMeasure perfMonMeasure;

    ReportTableColumn(String columnName, PerfMonMeasure perfMonMeasure) {

        this.columnName = columnName;
        this.perfMonMeasure = perfMonMeasure;
    }

    public String getColumnName() {

        return columnName;
    }

    /**
     * Returns null for the UNKNOWN column, so a caller must check before using the measure.
     */
    public PerfMonMeasure getPerfMonMeasure() {

        return perfMonMeasure;
    }

    public static ReportTableColumn getByColumnName(String columnName) {

        // Starting from UNKNOWN means a header with no match, or a null header, yields UNKNOWN.
        // The match is exact, so "date & time" misses DATE_TIME ("Date & Time") and also yields
        // UNKNOWN.
        ReportTableColumn matchedColumn = ReportTableColumn.UNKNOWN;
        for (ReportTableColumn tableCol: ReportTableColumn.values()) {
            if (tableCol.columnName.equals(columnName)) {
                matchedColumn = tableCol;
                break;
            }
        }
        return matchedColumn;
    }
}
