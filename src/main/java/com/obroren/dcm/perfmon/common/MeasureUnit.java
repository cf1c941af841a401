/*
 * Lists the unit labels a measured value can carry, each constant holding the short string getUnit
 * returns, such as "%" for PERCENTAGE.
 */
package com.obroren.dcm.perfmon.common;

public enum MeasureUnit {
    UNKNOWN("Unknown"),
    PERCENTAGE("%"),
    MILLISEC("ms"),
    MBPS("MB/sec"),
    BYTES("Bytes"),
    CELSIUS("C"),
    RPM("rpm"),
    DBM("dbm"),
    MV("mV"),
    MA("mA"),
    COUNT("Count"),
    SEC("sec"),
    DAYS("days"),
    COMPRESSION_RATIO("Compression Ratio");

    private final String unit;

    MeasureUnit(String unit) {
        this.unit = unit;
    }

    public String getUnit() {
        return unit;
    }
}
