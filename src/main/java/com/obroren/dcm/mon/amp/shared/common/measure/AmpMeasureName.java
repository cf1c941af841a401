/*
 * Pairs each measure with a full label and a short label, which AmpMeasureGroup.getDisplayName and
 * getShortDisplayName read. Every constant uses the two-argument constructor, so both labels are
 * set.
 */
package com.obroren.dcm.mon.amp.shared.common.measure;

import java.io.Serializable;

public enum AmpMeasureName implements Serializable {

	READCOMPLETETIME("Read Exchange Completion Time","RD ECT"),

	WRITECOMPLETETIME("Write Exchange Completion Time","WR ECT"),

	READFIRSRESPTIME("Read First Response Time","RD FRT"),

	WRITEFIRSRESPTIME("Write First Response Time","WR FRT"),

	OTHERCMDLATENCY("Other Command Latency","OTH CMD ECT"),

	READPENDINGIOS("Read Pending IOs","RD PEND"),

	WRITEPENDINGIOS("Write Pending IOs","WR PEND"),

	READIOSIZE("Read IO Size","RD IO"),

	WRITEIOSIZE("Write IO Size","WR IO"),

	FABRICIOLATSTATUSTIME("Fabric Latency","FAB LAT ECT"),

	FABRICFIRSTLATENCY("Fabric First Latency","FAB LAT FRT"),

	FABRICITLATENCY("Fabric Initiator Target Latency","FAB LAT I->T"),

	FABRICTISFLATENCY("Fabric Target Initiator Status Frame Latency","FAB LAT T->I"),

	OTHERPENDINGIOS("Other Pending IOs","Other PEND"),

	ALLPENDINGIOS("All Pending IOs","All PEND"),

	READDEMANDRATE("Read Demand Rate","RD DMD Rate"),

	READIOPS("Read IOPS","RD IOPS"),

	WRITEIOPS("Write IOPS", "WR IOPS"),

	READDATARATE("Read Data Rate","RD Rate"),

	WRITEDATARATE("Write Data Rate","WR Rate"),

	/**
	 * Both labels are identical here, so the short form is no shorter than the full one.
	 */
	PATHUTILIZATION("Path Utilization","Path Utilization"),

	SCSIRDCMD("SCSI Read Command","SCSI RD"),
	
	SCSIWRCMD("SCSI Write Command","SCSI WR"),

	SCSIINQCMD("SCSI Inquiry Command","SCSI INQ"),

	SCSIREQCMD("SCSI Request Sense Command","SCSI REQ"),

	SCSITURCMD("SCSI Test Unit Ready Command","SCSI TUR"),

	SCSIRSRVCMD("SCSI Reserve Command","SCSI RSRV"),

	SCSIRLSECMD("SCSI Release Command","SCSI RLSE"),

	SCSIOTHCMD("SCSI Other Command","SCSI OTH");

	private String measureName;
	
	private String shortDisplayName;
	
	/**
	 * Leaves shortDisplayName null, so getShortDisplayName would return null for a constant built
	 * this way.
	 */
	AmpMeasureName(String measureName) {
		this.measureName = measureName;
	}
	
	AmpMeasureName(String measureName,String shortDisplayName){
		this.measureName=measureName;
		this.shortDisplayName=shortDisplayName;
	}
	
	public String getShortDisplayName(){
		return this.shortDisplayName;
	}

	public String getMeasureName() {
		return this.measureName;
	}

	/**
	 * Changes the label on the shared constant for the whole program; standard Java serialization
	 * writes enum constants by name only, so a value set here is not carried across it.
	 */
	public void setMeasureName(String measureName) {
		this.measureName = measureName;
	}
}
