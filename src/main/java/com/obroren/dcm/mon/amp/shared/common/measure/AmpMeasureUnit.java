/*
 * Holds the unit label that AmpMeasureGroup.getAvgMaxDisplayString puts inside brackets, e.g. MBPS
 * gives " (Avg, MB/s)" for a PERFORMANCE measure.
 */
package com.obroren.dcm.mon.amp.shared.common.measure;

public enum AmpMeasureUnit {

	UNKNOWN("Unknown"),
	MILLISEC("ms"), 
	IOPS("IOPS"), 
	MBPS("MB/s"), 
	IOS("IOs"), 
	BYTES("Bytes"),
	COUNT("Count"), 
	PERCENTAGE("%");

	private final String measureUnit;

	AmpMeasureUnit(String measureUnit) {
		this.measureUnit = measureUnit;
	}

	public String getMeasureUnit() {
		return measureUnit;
	}
}
