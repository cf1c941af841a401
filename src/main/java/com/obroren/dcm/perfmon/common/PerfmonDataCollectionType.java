/*
 * Kinds of data collection: historical, realtime, and historical for investigation.
 */
package com.obroren.dcm.perfmon.common;

public enum PerfmonDataCollectionType {
    HISTORICAL,
    REALTIME,
    INVESTIGATION_HISTORICAL;
}
