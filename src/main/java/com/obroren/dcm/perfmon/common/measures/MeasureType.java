/*
 * Measure kinds whose numeric code is their ordinal.
 */
package com.obroren.dcm.perfmon.common.measures;

public enum MeasureType {

	SNMP_MIB,
	EXPRESSION,
	EE,
	HBA_CNA,
	CUSTOM,
	NETWORK_PATROLLER,
	NOS_ETHERNET_PORT_OPTICS,
	EVENTS_COUNT,
	AMP,
    UNKNOWN;

	/**
	 * Returns the constant whose ordinal equals the code, so 0 gives SNMP_MIB and 9 gives UNKNOWN,
	 * but 10 or a negative code gives null rather than UNKNOWN.
	 */
	public static MeasureType valueOf(short type) {
		for (MeasureType mt : values()) {
			if (mt.ordinal() == type) {
				return mt;
			}
		}
		return null;
	}

    public short getCode() {
        return (short) ordinal();
    }
    public boolean isSnmpBased() {
        return (this == SNMP_MIB || this == EXPRESSION);
    }
}
