/*
 * Holds fixed ids for time-series report tables and charts in pairs, each table id even and its
 * chart id the next number, from 1020/1021 for product utilization up to 1032/1033 for GE port
 * traffic.
 */
package com.obroren.dcm.perfmon.common;

public final class PerfReportConstants {
    /**
     * These are boxed Integers above the -128 to 127 cache, so compare them with equals or after
     * unboxing, not with ==, when the other side was boxed elsewhere.
     */
    public static final Integer TIMESERIES_PRODUCT_UTILIZATION_TABLE_ID = 1020;
    public static final Integer TIMESERIES_PRODUCT_UTILIZATION_CHART_ID = 1021;
    public static final Integer TIMESERIES_FC_PORT_TRAFFIC_TABLE_ID = 1022;
    public static final Integer TIMESERIES_FC_PORT_TRAFFIC_CHART_ID = 1023;
    public static final Integer TIMESERIES_FC_PORT_UTILIZATION_TABLE_ID = 1024;
    public static final Integer TIMESERIES_FC_PORT_UTILIZATION_CHART_ID = 1025;
    public static final Integer TIMESERIES_FC_PORT_ERROR_TABLE_ID = 1026;
    public static final Integer TIMESERIES_FC_PORT_ERROR_CHART_ID = 1027;
    public static final Integer TIMESERIES_FCIP_TRAFFIC_TABLE_ID = 1028;
    public static final Integer TIMESERIES_FCIP_TRAFFIC_CHART_ID = 1029;
    public static final Integer TIMESERIES_TE_PORT_TRAFFIC_TABLE_ID = 1030;
    public static final Integer TIMESERIES_TE_PORT_TRAFFIC_CHART_ID = 1031;
    public static final Integer TIMESERIES_GE_PORT_TRAFFIC_TABLE_ID = 1032;
    public static final Integer TIMESERIES_GE_PORT_TRAFFIC_CHART_ID = 1033;


}
