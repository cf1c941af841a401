/*
 * Names data-size buckets, command-status outcomes and the ALL and NONE markers. Each has four
 * independent strings: a name, a calculation request name, a display name and a database name.
 */
package com.obroren.dcm.mon.amp.shared.common.measure;

public enum AmpMeasureSubType {

	LE_8K("Le8k", "le-8k", "<8K","lt_8k"),

	BTW_8K_TO_64K("8To64k","8k-64k", "8K to <64K","8k_64k"),

	BTW_64K_TO_512K("64To512k", "64k-512k" , "64K to <512K","64k_512k"),

	GE_512K("ge512k","ge-512k", "512K or higher","gt_512k"),

	TOTAL("Total","total", "Total I/O","total"),

	ABORTS("Aborts","aborts", "Aborts","aborts"),

	TIMEOUTS("TimeOut","timeouts", "Timeouts","timeouts"),

	CHECK_CONDITION("ChkCond","chkconditions", "Check Condition","chk_conds"),

	/**
	 * Shares name, calReqName and dbName with CHECK_CONDITION and differs only in display name, so
	 * anything matching on those three strings cannot tell the two apart.
	 */
	SCSI_IO_ERRORS("ChkCond","chkconditions", "SCSI IO Errors","chk_conds"),

	GOOD("Good","Good","Good","good"),

	CONDITION_MET("ConditionMet","ConditionMet","Condition Met","conditionmet"),

	BUSY("Busy","Busy","Busy","busy"),

	INTERMEDIATE("Inermediate","Inermediate","Intermediate","intermediate"),

	INTERMEDIATE_CONDITION_MET("IntermediateConditionMet","IntermediateConditionMet","Intermediate Condition Met","intermediateconditinmet"),

	RESERVATION_CONFLICT("ReservationConflict","ReservationConflict", "Reservation Conflict","reservationconflict"),

	COMMAND_TERMINATED("CommandTerminated","CommandTerminated", "Command Terminated","commandterminated"),

	QUEUE_FULL("QueueFull","QueueFull", "Queue Full","queuefull"),

	CMD_ACA("ACA","ACA", "Cmd ACA","aca"),

	CMD_TASK_ABORTED("TaskAborted","TaskAborted", "Cmd Task Aborted","task_aborted"),

	/**
	 * Its dbName "any" differs from its name "all"; the four strings are set separately and need
	 * not match.
	 */
	ALL("all","all", "All","any"),

	NONE("none", "", "None","None");


	private String name;

	private String calReqName;

	private String displayName;
	
	private String dbName;
	
	public String getDbName() {
		return dbName;
	}

	/**
	 * Leaves dbName null, so getDbName would return null; every constant here uses the
	 * four-argument form instead.
	 */
	AmpMeasureSubType(String name, String calReqName, String displayName){
		this.name = name;
		this.calReqName = calReqName;
		this.displayName = displayName;
	}

	AmpMeasureSubType(String name, String calReqName,
			String displayName,String dbName) {
		this.name = name;
		this.calReqName = calReqName;
		this.displayName = displayName;
		this.dbName=dbName;
	}

	public String getName() {
		return this.name;
	}

	public String getCalReqName(){
		return this.calReqName;
	}

	public String getDisplayName() {
		return this.displayName;
	}
}
