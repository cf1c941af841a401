/*
 * Catalogues each monitored measure as a constant that binds its AmpMeasureName labels,
 * AmpMeasureCategory, AmpMeasureUnit, AmpMeasureSubType, a calculation property name, an optional
 * map name, a UnitConvertion and a database name. The constructors chain so that each path stores
 * the same fields. Each one builds the bracketed stats display name once, from unit and category,
 * through getAvgMaxDisplayString. Callers read labels through the AmpMeasureName delegate methods
 * and turn raw values into the shown unit with convertTo.
 */
package com.obroren.dcm.mon.amp.shared.common.measure;

import com.obroren.dcm.mon.amp.shared.common.util.AmpStatsDataUtil;
import com.obroren.dcm.mon.amp.shared.common.util.AmpStatsDataUtil.UnitConvertion;

/**
 * Enum constants are single instances shared by every caller, so the setter below changes state
 * seen across the whole program.
 */
public enum AmpMeasureGroup { 
		
	/**
	 * Latency entries carry MILLISEC and pass DEFAULT_AND_MICRO_TO_MILLI as their conversion; with
	 * category LATENCY their stats display name comes out as " (Avg/Max, ms)".
	 */
	READ_COMP_TIME(AmpMeasureName.READCOMPLETETIME,
			 AmpMeasureCategory.LATENCY,
			AmpMeasureUnit.MILLISEC,
	 AmpMeasureSubType.ALL,"RDCompTime",AmpStatsDataUtil.DEFAULT_AND_MICRO_TO_MILLI,"rct")	,
	WRITE_COMP_TIME(AmpMeasureName.WRITECOMPLETETIME,AmpMeasureCategory.LATENCY,AmpMeasureUnit.MILLISEC,
			AmpMeasureSubType.ALL,"WRCompTime",AmpStatsDataUtil.DEFAULT_AND_MICRO_TO_MILLI,"wct"),
	READ_FIRST_RESP_TIME(AmpMeasureName.READFIRSRESPTIME,
			AmpMeasureCategory.LATENCY,
			AmpMeasureUnit.MILLISEC,
			 AmpMeasureSubType.ALL,"RD1RespTime",AmpStatsDataUtil.DEFAULT_AND_MICRO_TO_MILLI,"rd_frt"),
	WRITE_FIRST_RESP_TIME(AmpMeasureName.WRITEFIRSRESPTIME,
			AmpMeasureCategory.LATENCY,
			AmpMeasureUnit.MILLISEC,
			 AmpMeasureSubType.ALL,"WR1RespTime",AmpStatsDataUtil.DEFAULT_AND_MICRO_TO_MILLI,"wr_frt"),
/**
 * Carries subtype NONE rather than the ALL used by the read and write entries above, and
 * getSupportedDataSizes reports that value to callers.
 */
OTHER_COMMAND_LATENCY(
			AmpMeasureName.OTHERCMDLATENCY,
			AmpMeasureCategory.LATENCY,
			AmpMeasureUnit.MILLISEC,
			 AmpMeasureSubType.NONE,"OthrCmdCompTime",AmpStatsDataUtil.DEFAULT_AND_MICRO_TO_MILLI,"other_cmd_latency"),
			
/**
 * Pending-IO counts sit in the LATENCY category although their unit is IOS, so their display name
 * is " (Avg/Max, IOs)", and RAW_VALUE is passed as the conversion.
 */
READ_PENDING_IOS(AmpMeasureName.READPENDINGIOS,
		AmpMeasureCategory.LATENCY ,
		AmpMeasureUnit.IOS,
		AmpMeasureSubType.ALL,"ReadQdepth",AmpStatsDataUtil.RAW_VALUE,"rd_pend_ios"),
WRITE_PENDING_IOS(AmpMeasureName.WRITEPENDINGIOS,
		AmpMeasureCategory.LATENCY ,
		AmpMeasureUnit.IOS,
		AmpMeasureSubType.ALL ,"WriteQdepth",AmpStatsDataUtil.RAW_VALUE,"wr_pend_ios"),
READ_IO_SIZE(AmpMeasureName.READIOSIZE,
		AmpMeasureCategory.LATENCY ,
		AmpMeasureUnit.BYTES,
		AmpMeasureSubType.ALL ,"RDIOSize",AmpStatsDataUtil.RAW_VALUE,"rd_io_size"),
WRITE_IO_SIZE(AmpMeasureName.WRITEIOSIZE,
		AmpMeasureCategory.LATENCY ,
		AmpMeasureUnit.BYTES,
		AmpMeasureSubType.ALL,"WRIOSize",AmpStatsDataUtil.RAW_VALUE,"wr_io_size"),
FABRIC_IO_LAT_STATUS_TIME(AmpMeasureName.FABRICIOLATSTATUSTIME,
			AmpMeasureCategory.LATENCY, 
			AmpMeasureUnit.MILLISEC,
			  AmpMeasureSubType.NONE,"FabIOLatStatusTime",AmpStatsDataUtil.DEFAULT_AND_MICRO_TO_MILLI,"fio_lat_status_time"),
FABRIC_FIRST_LATENCY(AmpMeasureName.FABRICFIRSTLATENCY,
			AmpMeasureCategory.LATENCY,
			AmpMeasureUnit.MILLISEC,
			 AmpMeasureSubType.NONE,"FabLat1stRspTime",AmpStatsDataUtil.DEFAULT_AND_MICRO_TO_MILLI,"ff_latency"),
FABRIC_IT_LATENCY(AmpMeasureName.FABRICITLATENCY,
			AmpMeasureCategory.LATENCY,
			AmpMeasureUnit.MILLISEC,
			 AmpMeasureSubType.NONE,"FabITLatSidToDid",AmpStatsDataUtil.DEFAULT_AND_MICRO_TO_MILLI,"fab_it_latency"),
/**
 * The only constant that passes a map name, "statusFrameLatency", so it goes straight to the
 * eight-argument constructor; getCalMapName returns that value while getCalPropName returns
 * "FabTILatDidToSid".
 */
FABRIC_TI_SF_LATENCY(AmpMeasureName.FABRICTISFLATENCY,
			AmpMeasureCategory.LATENCY,
			AmpMeasureUnit.MILLISEC,
			 AmpMeasureSubType.NONE,"FabTILatDidToSid","statusFrameLatency",AmpStatsDataUtil.DEFAULT_AND_MICRO_TO_MILLI,"fab_ti_sf_latency"),
			
OTHER_PENDING_IOS(AmpMeasureName.OTHERPENDINGIOS,
		AmpMeasureCategory.LATENCY,
		AmpMeasureUnit.IOS,
		 AmpMeasureSubType.NONE,"OtherPendingIOs",AmpStatsDataUtil.RAW_VALUE,"other_pend_ios"),
ALL_PENDING_IOS(AmpMeasureName.ALLPENDINGIOS,
			AmpMeasureCategory.LATENCY,
			AmpMeasureUnit.IOS,
			 AmpMeasureSubType.NONE,"AllPendingIOs",AmpStatsDataUtil.RAW_VALUE,"all_pend_ios"),
			
/**
 * A MB/s rate kept in LATENCY, so its label reads " (Avg/Max, MB/s)", unlike the PERFORMANCE data
 * rates below, which read " (Avg, MB/s)".
 */
READ_DEMAND_RATE(AmpMeasureName.READDEMANDRATE,
			 AmpMeasureCategory.LATENCY,
			AmpMeasureUnit.MBPS,
			 AmpMeasureSubType.NONE,"RDdemandRate",AmpStatsDataUtil.BYTES_TO_MB,"rd_demand_rate"),		
	    // performance

READ_IOPS(AmpMeasureName.READIOPS,
				AmpMeasureCategory.PERFORMANCE ,
				AmpMeasureUnit.IOPS,
				 AmpMeasureSubType.ALL,"RDIOPS",AmpStatsDataUtil.RAW_VALUE,"rd_ios"),
/**
 * PERFORMANCE entries get only the average prefix, giving " (Avg, IOPS)" here.
 */
WRITE_IOPS(AmpMeasureName.WRITEIOPS,
		AmpMeasureCategory.PERFORMANCE ,
		AmpMeasureUnit.IOPS,
		 AmpMeasureSubType.ALL,"WRIOPS",AmpStatsDataUtil.RAW_VALUE,"wr_ios"),
			
READ_DATA_RATE(AmpMeasureName.READDATARATE,
		AmpMeasureCategory.PERFORMANCE ,
		AmpMeasureUnit.MBPS,
		 AmpMeasureSubType.ALL,"RDrt",AmpStatsDataUtil.BYTES_TO_MB,"rd_dr"),
WRITE_DATA_RATE(AmpMeasureName.WRITEDATARATE,
				AmpMeasureCategory.PERFORMANCE ,			
				AmpMeasureUnit.MBPS,
				 AmpMeasureSubType.ALL,"WRrt",AmpStatsDataUtil.BYTES_TO_MB,"wr_dr"),
			
/**
 * The unit text is "%", so the display name is " (Avg, %)", with RAW_VALUE as the conversion.
 */
PATH_UTILIZATION(AmpMeasureName.PATHUTILIZATION,
				AmpMeasureCategory.PERFORMANCE,
				AmpMeasureUnit.PERCENTAGE,
			 AmpMeasureSubType.ALL,"PathUlt",AmpStatsDataUtil.RAW_VALUE,"path_utilization"),
			
// IO Exceptions
			
SCSI_RD_CMD(AmpMeasureName.SCSIRDCMD,
				 AmpMeasureCategory.IOEXCEPTIONS,
				 AmpMeasureUnit.COUNT,
				 AmpMeasureSubType.TOTAL,"scsi_rd",AmpStatsDataUtil.RAW_VALUE,"scsi_rd_cmd"),
/**
 * IOEXCEPTIONS entries show only the unit, " (Count)", and use subtype TOTAL.
 */
SCSI_WR_CMD(AmpMeasureName.SCSIWRCMD,
				AmpMeasureCategory.IOEXCEPTIONS,
				AmpMeasureUnit.COUNT,
				AmpMeasureSubType.TOTAL,"scsi_wr",AmpStatsDataUtil.RAW_VALUE,"scsi_wr_cmd"),
SCSI_INQ_CMD(AmpMeasureName.SCSIINQCMD,
				AmpMeasureCategory.IOEXCEPTIONS,
				AmpMeasureUnit.COUNT,
				AmpMeasureSubType.TOTAL,"scsi_inq",AmpStatsDataUtil.RAW_VALUE,"scsi_inq_cmd"),
SCSI_REQ_CMD(AmpMeasureName.SCSIREQCMD,
				AmpMeasureCategory.IOEXCEPTIONS,
				AmpMeasureUnit.COUNT,
				AmpMeasureSubType.TOTAL,"scsi_req_sense",AmpStatsDataUtil.RAW_VALUE,"scsi_req_sense_cmd"),
SCSI_TUR_CMD(AmpMeasureName.SCSITURCMD,
				AmpMeasureCategory.IOEXCEPTIONS,
				AmpMeasureUnit.COUNT,
				AmpMeasureSubType.TOTAL,"scsi_tur",AmpStatsDataUtil.RAW_VALUE,"scsi_tur_cmd"),
SCSI_RSRV_CMD(AmpMeasureName.SCSIRSRVCMD,
				AmpMeasureCategory.IOEXCEPTIONS,
				AmpMeasureUnit.COUNT,
				AmpMeasureSubType.TOTAL,"scsi_rsrv",AmpStatsDataUtil.RAW_VALUE,"scsi_rsrv_cmd_cmd"),
SCSI_RLSE_CMD(AmpMeasureName.SCSIRLSECMD,
				AmpMeasureCategory.IOEXCEPTIONS,
				AmpMeasureUnit.COUNT,
				AmpMeasureSubType.TOTAL,"scsi_rlse",AmpStatsDataUtil.RAW_VALUE,"scsi_rel_cmd_cmd"),
SCSI_OTH_CMD(AmpMeasureName.SCSIOTHCMD,
				AmpMeasureCategory.IOEXCEPTIONS,
				AmpMeasureUnit.COUNT,
				AmpMeasureSubType.TOTAL,"scsi_other",AmpStatsDataUtil.RAW_VALUE,"scsi_oth_cmd_cmd");
			
		private AmpMeasureName ampMeasureName;
		private AmpMeasureCategory measureCategory;
		private AmpMeasureUnit measureUnit;
		/**
		 * Holds the AmpMeasureSubType given to the constructor; among the constants here that is
		 * ALL, NONE or TOTAL.
		 */
		private AmpMeasureSubType supportedDataSizes;
		private String calPropName; 
		/**
		 * Set to the empty string for constants built through the constructors that take no map
		 * name.
		 */
		private String calMapName;
		private String measureStatsDisplayName;
		/**
		 * Left null when a constructor without a dbName is used; every constant here supplies one.
		 */
		private String dbName;
		private  UnitConvertion unitConvertion;
		 /**
		  * These must stay compile-time constants: enum constants are built before ordinary static
		  * fields are initialised, and getAvgMaxDisplayString reads these during construction, so
		  * non-constant values would be null there and concat would throw.
		  */
		 static final  String avgMaxDisplayString= "Avg/Max, ";
		 static final  String avgDisplayString= "Avg, ";
		 static final  String openBracketString = " (";
		 static final  String closeBracketString=")";
		
		/**
		 * Forwards with an empty map name to the seven-argument constructor, which leaves dbName
		 * null.
		 */
		AmpMeasureGroup(AmpMeasureName ampMeasureName,AmpMeasureCategory measureCategory,
				AmpMeasureUnit measureUnit,AmpMeasureSubType supportedDataSizes,
				String calPropName,UnitConvertion unitConvertion) {
			
				this(ampMeasureName,measureCategory, measureUnit,supportedDataSizes,
				calPropName,"",unitConvertion);
		}
		AmpMeasureGroup(AmpMeasureName ampMeasureName,AmpMeasureCategory measureCategory,
				AmpMeasureUnit measureUnit,AmpMeasureSubType supportedDataSizes,
				String calPropName,String calMapName,UnitConvertion unitConvertion) {
			
			this.ampMeasureName=ampMeasureName;
			this.measureCategory = measureCategory;
			this.measureUnit = measureUnit ; 
			this.supportedDataSizes = supportedDataSizes;
			// Computed once at construction from unit and category only, so later changes to
			// ampMeasureName do not affect it.
			this.measureStatsDisplayName=(getAvgMaxDisplayString(measureUnit, measureCategory));
			this.calPropName = calPropName ; 
			this.calMapName = calMapName ; 
			this.unitConvertion=unitConvertion;
		}
		/**
		 * Forwards with an empty map name to the full constructor; every constant except
		 * FABRIC_TI_SF_LATENCY enters here.
		 */
		AmpMeasureGroup(AmpMeasureName ampMeasureName,AmpMeasureCategory measureCategory,
				AmpMeasureUnit measureUnit,AmpMeasureSubType supportedDataSizes,
				String calPropName,UnitConvertion unitConvertion,String dbName) {
		
				this(ampMeasureName,measureCategory, measureUnit,supportedDataSizes,
						calPropName,"",unitConvertion,dbName);
		}
		AmpMeasureGroup(AmpMeasureName ampMeasureName,AmpMeasureCategory measureCategory,
				AmpMeasureUnit measureUnit,AmpMeasureSubType supportedDataSizes,
				String calPropName,String calMapName,UnitConvertion unitConvertion,String dbName) {
			
			this.ampMeasureName=ampMeasureName;
			this.measureCategory = measureCategory;
			this.measureUnit = measureUnit ; 
			this.supportedDataSizes = supportedDataSizes;
			this.measureStatsDisplayName=(getAvgMaxDisplayString(measureUnit, measureCategory));
			this.calPropName = calPropName ; 
			this.calMapName = calMapName ; 
			this.unitConvertion=unitConvertion;
			this.dbName=dbName;
		}
		public String getDbName() {
			return dbName;
		}
		/**
		 * Delegates to the AmpMeasureName, so setAmpMeasureName or AmpMeasureName.setMeasureName
		 * changes what this returns for every caller.
		 */
		public  String getDisplayName() {
			return getAmpMeasureName().getMeasureName();
		}
		public  String getShortDisplayName() {
			return getAmpMeasureName().getShortDisplayName();
		}
		
		public  String getCalPropName() {
			return calPropName;
		}
		public  String getCalMapName() {
			return calMapName;
		}
		
		/**
		 * The result depends wholly on the UnitConvertion stored for this constant, for example
		 * BYTES_TO_MB for the data rates or DEFAULT_AND_MICRO_TO_MILLI for the latencies.
		 */
		public  double convertTo(double val) {
			return unitConvertion.convert(val);
		}
		
		public  String getMeasureStatsDisplayName() {
			return measureStatsDisplayName;
		}
		
		public  AmpMeasureCategory getMeasureCategory(){
			return measureCategory;
		}
		
		

		public  AmpMeasureUnit getMeasureUnit() {
			return measureUnit;
		}

		public  AmpMeasureName  getAmpMeasureName() {
			return ampMeasureName;
		}

		/**
		 * Replaces the name on the shared constant, which changes getDisplayName and
		 * getShortDisplayName everywhere; the stored stats display name stays as built.
		 */
		public  void setAmpMeasureName(AmpMeasureName ampMeasureName) {
			this.ampMeasureName = ampMeasureName;
		}
		
		

		public  AmpMeasureSubType getSupportedDataSizes() {
			return supportedDataSizes;
		}
		
		public static  String getAvgmaxdisplaystring() {
			return avgMaxDisplayString;
		}

		public static  String getAvgdisplaystring() {
			return avgDisplayString;
		}
		/**
		 * Picks the bracket text by category: IOEXCEPTIONS with COUNT gives " (Count)",
		 * PERFORMANCE with IOPS gives " (Avg, IOPS)", and any other category, LATENCY included,
		 * with MILLISEC gives " (Avg/Max, ms)"; a null category throws NullPointerException at
		 * equals.
		 */
		public static  String getAvgMaxDisplayString(
				AmpMeasureUnit measureUnit,AmpMeasureCategory msCategory){
			String measureAvgMaxDisplayName;
			if(msCategory.equals(AmpMeasureCategory.IOEXCEPTIONS)){
				measureAvgMaxDisplayName = openBracketString.
										concat(measureUnit.getMeasureUnit()).
											concat(closeBracketString);
				}else if(msCategory.equals(AmpMeasureCategory.PERFORMANCE)){
					measureAvgMaxDisplayName = openBracketString.concat(avgDisplayString).
												concat(measureUnit.getMeasureUnit()).concat(closeBracketString);
				}else{
					measureAvgMaxDisplayName = openBracketString.
					concat(avgMaxDisplayString).concat(measureUnit.getMeasureUnit()).
						concat(closeBracketString);
				}
			return measureAvgMaxDisplayName;
		}
	}
