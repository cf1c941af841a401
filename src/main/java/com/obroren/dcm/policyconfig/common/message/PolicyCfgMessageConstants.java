/*
 * Shared string, number and enum constants for configuration save, replicate, purge and scheduled
 * backup: user-facing texts, message codes with a lookup table from code to text, scheduler names,
 * property keys, regular expressions over configuration keys, and templates with numbered
 * placeholders for building configuration upload text. Several enums map stored numeric or text
 * codes to constants. Their lookups return a fallback constant for an unknown code, or null in
 * OperationType's case.
 */
package com.obroren.dcm.policyconfig.common.message;

import java.util.HashMap;
import java.util.Map;

public class PolicyCfgMessageConstants {
	/**
	 * The progress message ends in ": ", so a name appended to it reads directly after the colon.
	 */
	public static final String SAVE_CONFIG_MODULE_NAME = "SAVE CONFIGURATION";
	public static final String SAVE_CONFIG_PROGRESS_BAR_MESSAGE_STRING = "Saving Configuration From : ";
	public static final String SAVE_CONFIG_PROGRESS_BAR_START_MESSAGE_STRING = "Preparing to save configuration...";
	
	/**
	 * Maps each message code below to its display text, and a code with no entry gives null from
	 * get. Some texts end in ": " or a newline, so text appended after them follows on directly.
	 */
	public static Map<String, String> configErrorCodeToMessageMap = null;
	static {
		configErrorCodeToMessageMap = new HashMap<String, String>();
		configErrorCodeToMessageMap.put(PolicyCfgMessageConstants.SAVE_CONFIG_UPLOAD_USER_PWD_ERROR, "Unable to retrieve the switch User Id or Switch Password.");
		configErrorCodeToMessageMap.put(PolicyCfgMessageConstants.SAVE_CONFIG_UPLOAD_PWD_DECR_ERROR, "Failed to Decrypt the Password.");
		configErrorCodeToMessageMap.put(PolicyCfgMessageConstants.SAVE_CONFIG_UPLOAD_CONN_ESTABLISH_ERROR, "Unable to establish the connection.");
		configErrorCodeToMessageMap.put(PolicyCfgMessageConstants.SAVE_CONFIG_UPLOAD_CAL_RETRIEVE_ERROR, "Connection failed.");
		configErrorCodeToMessageMap.put(PolicyCfgMessageConstants.SAVE_CONFIG_UPLOAD_UNKNOWN_ERROR, "Unknown Error.");
		configErrorCodeToMessageMap.put(PolicyCfgMessageConstants.SAVE_CONFIG_UPLOAD_CONN_CLOSE_ERROR, "Unable to close the connection.");
		configErrorCodeToMessageMap.put(PolicyCfgMessageConstants.SAVE_CONFIG_UPLOAD_CONN_OBJECT_ERROR, "Unable to get the Data access object to persist the data in to DCFM repository.");
		configErrorCodeToMessageMap.put(PolicyCfgMessageConstants.SAVE_CONFIG_UPLOAD_CONFIG_DATA_ERROR, "Unable to get the swith configuration data.");
		configErrorCodeToMessageMap.put(PolicyCfgMessageConstants.SAVE_CONFIG_UPLOAD_PERSIS_DATA_ERROR, "Unable to persist the data in to DCFM repository.");
		configErrorCodeToMessageMap.put(PolicyCfgMessageConstants.SAVE_CONFIG_UPLOAD_WORK_THREAD_ERROR, "Error encountered while executing the work thread for switch.");
		configErrorCodeToMessageMap.put(PolicyCfgMessageConstants.SAVE_CONFIG_UPLOAD_TIME_OUT_BATCH_ERROR, "Time out waiting for the batch to complete.");
		configErrorCodeToMessageMap.put(PolicyCfgMessageConstants.SAVE_CONFIG_UPLOAD_TIME_OUT_ALLTHREADS_ERROR, "Time out waiting for all the threads to complete.");
		configErrorCodeToMessageMap.put(PolicyCfgMessageConstants.SAVE_CONFIG_UPLOAD_SUCCESS, "Configurations for selected Switch(es)/AG(s) have been successfully saved to the DCFM repository.");
		configErrorCodeToMessageMap.put(PolicyCfgMessageConstants.SAVE_CONFIG_UPLOAD_DOESNOT_SUPPORT, "Selected switch does not support switch configuration upload: ");
		configErrorCodeToMessageMap.put(PolicyCfgMessageConstants.SAVE_CONFIG_UPLOAD_RESELECT, "Please re-select a switch.");
		configErrorCodeToMessageMap.put(PolicyCfgMessageConstants.SAVE_CONFIG_UPLOAD_SWITCH_UNREACHABLE, "The following switch(es) are unreachanble. Back up may not be taken for unreachable switch(s).");
		configErrorCodeToMessageMap.put(PolicyCfgMessageConstants.SAVE_CONFIG_UPLOAD_NOT_SUPPORTED, "Don't support Save configuration.");
		configErrorCodeToMessageMap.put(PolicyCfgMessageConstants.SAVE_CONFIG_UPLOAD_SUCCESS_MSG, "Configuration successfully saved to the DCFM repository.");
		configErrorCodeToMessageMap.put(PolicyCfgMessageConstants.SAVE_CONFIG_UPLOAD_PE_SUCCESS_MSG, "Configurations for selected Switch(es)/AG(s) have been successfully saved to the location:\n");
		configErrorCodeToMessageMap.put(PolicyCfgMessageConstants.REPLICATE_CONFIG_FAILURE, "The FC configuration restore failed on this switch.");
		configErrorCodeToMessageMap.put(PolicyCfgMessageConstants.REPLICATE_CEE_CONFIG_FAILURE, "The DCB configuration restore failed on this switch.");
		configErrorCodeToMessageMap.put(PolicyCfgMessageConstants.AUTHENTICATION_FAILURE, "Authentication Failed.");
		configErrorCodeToMessageMap.put(PolicyCfgMessageConstants.CEE_RUNNING_TO_STARTUP_SUCCESS_MSG, "DCB Running Configuration successfully saved to DCB Startup Configuration");
		configErrorCodeToMessageMap.put(PolicyCfgMessageConstants.SAVE_CONFIG_INVALID_CREDENTIALS, "Invalid Credentials");
		configErrorCodeToMessageMap.put(PolicyCfgMessageConstants.SAME_CONFIG_DATA, "No changes from the last saved configuration.");
	}
	
	/**
	 * Keys into the map above. 001 to 019 are contiguous, 020 and 021 sit with the replication
	 * constants, and the last two have four digits (0023, 0024), so lookups must use the
	 * constants. A reused value would make the later put replace the earlier text.
	 */
	public static final String SAVE_CONFIG_UPLOAD_USER_PWD_ERROR = "SAVE_CONFIG_UPLOAD_001";
	public static final String SAVE_CONFIG_UPLOAD_PWD_DECR_ERROR = "SAVE_CONFIG_UPLOAD_002";
	public static final String SAVE_CONFIG_UPLOAD_CONN_ESTABLISH_ERROR = "SAVE_CONFIG_UPLOAD_003";
	public static final String SAVE_CONFIG_UPLOAD_CAL_RETRIEVE_ERROR = "SAVE_CONFIG_UPLOAD_004";
	public static final String SAVE_CONFIG_UPLOAD_UNKNOWN_ERROR = "SAVE_CONFIG_UPLOAD_005";
	public static final String SAVE_CONFIG_UPLOAD_CONN_CLOSE_ERROR = "SAVE_CONFIG_UPLOAD_006";
	public static final String SAVE_CONFIG_UPLOAD_CONN_OBJECT_ERROR = "SAVE_CONFIG_UPLOAD_007";
	public static final String SAVE_CONFIG_UPLOAD_CONFIG_DATA_ERROR = "SAVE_CONFIG_UPLOAD_008";
	public static final String SAVE_CONFIG_UPLOAD_PERSIS_DATA_ERROR = "SAVE_CONFIG_UPLOAD_009";
	public static final String SAVE_CONFIG_UPLOAD_WORK_THREAD_ERROR = "SAVE_CONFIG_UPLOAD_010";
	public static final String SAVE_CONFIG_UPLOAD_TIME_OUT_BATCH_ERROR = "SAVE_CONFIG_UPLOAD_011";
	public static final String SAVE_CONFIG_UPLOAD_TIME_OUT_ALLTHREADS_ERROR = "SAVE_CONFIG_UPLOAD_012";
	public static final String SAVE_CONFIG_UPLOAD_SUCCESS = "SAVE_CONFIG_UPLOAD_013";
	public static final String SAVE_CONFIG_UPLOAD_DOESNOT_SUPPORT = "SAVE_CONFIG_UPLOAD_014";
	public static final String SAVE_CONFIG_UPLOAD_RESELECT = "SAVE_CONFIG_UPLOAD_015";
	public static final String SAVE_CONFIG_UPLOAD_SWITCH_UNREACHABLE = "SAVE_CONFIG_UPLOAD_016";
	public static final String SAVE_CONFIG_UPLOAD_NOT_SUPPORTED = "SAVE_CONFIG_UPLOAD_017";
	public static final String SAVE_CONFIG_UPLOAD_SUCCESS_MSG = "SAVE_CONFIG_UPLOAD_018";
	public static final String SAVE_CONFIG_UPLOAD_PE_SUCCESS_MSG = "SAVE_CONFIG_UPLOAD_019";
	public static final String CEE_RUNNING_TO_STARTUP_SUCCESS_MSG = "SAVE_CONFIG_UPLOAD_022";
	public static final String SAVE_CONFIG_INVALID_CREDENTIALS = "SAVE_CONFIG_UPLOAD_0023";
	public static final String SAME_CONFIG_DATA = "SAVE_CONFIG_UPLOAD_0024";
	/**
	 * AUTH_FAILED is also a key in the map, outside the numbered pattern.
	 */
	public static final String AUTHENTICATION_FAILURE = "AUTH_FAILED";
	
	/**
	 * Fixed names for the scheduled upload and purge jobs, their groups and their triggers. Any
	 * code that registers or looks up a job by name must use these same strings.
	 */
	public static final String USER_NAME_SCHEDULER = "Scheduler";
	public final static String BACKUP_CONFIGURE_DAY ="Daily";
	public final static String BACKUP_CONFIGURE_WEEK ="Weekly";
	public final static String CONFIG_UPLOAD_JOB = "ConfigUploadJob";
	public final static String CONFIG_UPLOAD_GROUP = "ConfigUploadGroup";
	public final static String CONFIG_PURGE_JOB = "PurgeConfigJob";
	public final static String CONFIG_PURGE_GROUP = "PurgeConfigGroup";
	public final static String TRIGGER_GROUP = "DEFAULT";
	public final static String DAILY_JOB_TRIGGER = "configUploadDailyJobTrigger";
	public final static String WEEKLY_JOB_TRIGGER = "configUploadWeeklyJobTrigger";
	public final static String MONTHLY_JOB_TRIGGER = "configUploadMonthlyJobTrigger";
	public static final String REPLICATE_CONFIG_MODULE_NAME = "REPLICATE CONFIGURATION";
	public static final String REPLICATE_CONFIG_PROGRESS_BAR_START_MESSAGE_STRING = "Starting configuration replication...";
	public static final String REPLICATE_CONFIG_PROGRESS_BAR_MESSAGE_STRING = "Replication completed on : ";
	/**
	 * This one is display text itself, while the two replicate failure constants below are codes
	 * resolved through the map.
	 */
	public static final String REPLICATE_CONFIG_SUCCESS = "The configuration replicated successfully on this switch.";
	public static final String REPLICATE_CONFIG_FAILURE = "SAVE_CONFIG_UPLOAD_020";
	public static final String REPLICATE_CEE_CONFIG_FAILURE = "SAVE_CONFIG_UPLOAD_021";
	public static final String REPLICATE_CONFIG_OFFLINE = "Offline";
	public static final String PURGE_INFORMATION_UNSELECTED = "Unselected configurations will be purged from next cycle.";
	public static final String PURGE_INFORMATION_SELECTED = "Selected configurations will not be purged from next cycle.";
	public final static String DOWNLOAD_FAILED = "download_failed";
	public final static String DOWNLOAD_SUCCESSFULL = "download_successful";
	public final static String VALIDATION_FAILED = "validation_failed";
	public final static String VALIDATION_SUCCESSFULL = "validation_successful";

	public final static String REASON_SWITCH_ONLINE = "SWITCH_ONLINE";
	public final static String REASON_INVALID_VALUE = "INVALID_VALUE";
	public final static String REASON_UNKNOWN_KEY = "UNKNOWN_KEY";
	public final static String REASON_BLOCKED_PLATFORM = "BLOCKED_PLATFORM";
	public final static String REASON_BLOCKED_ARCHITECTURE = "BLOCKED_ARCHITECTURE";
	public final static String REASON_BLOCKED_VERSION = "BLOCKED_VERSION";
	public final static String REASON_BLOCKED_DISABLED = "BLOCKED_DISABLED";
	public final static String REASON_BLOCKED_TIME = "BLOCKED_TIME";
	public final static String REASON_BLOCKED_LICENSE = "BLOCKED_LICENSE";
	public final static String REASON_BLOCKED_HARDWARE = "BLOCKED_HARDWARE";
	public final static String REASON_SWITCH_REBOOT = "SWITCH_REBOOT";

	/**
	 * Method names held as plain strings, so the compiler does not tie them to any method, and a
	 * rename has to be copied here by hand.
	 */
	public final static String EJB_METHOD_CONFIG_UPLOAD = "triggerConfigUploadThroughScheduler";
	public final static String EJB_METHOD_PURGE_CONFIG = "triggerPurgeConfiguration";
	public final static String PURGE_DAILY_TRIGGER = "purgeDailyTrigger";
	public final static int PURGE_CONFIG_TRIGGER_START_HOURS = 12;
	
	//Minute part of the purge trigger start time (12:30)
	public final static int PURGE_CONFIG_TRIGGER_START_MIN =30;

	public static final String SCHEDULE_BACKUP_START_DATE_CHECK = "Start Date and Time cannot be less than the current Time.";
	public static final String SCHEDULE_BACKUP_PURGE_DAYS_CHECK = "Purge days should be at least one day more than the selected backup frequency.";
	public enum OperationType {
		BACKUP("backup"), RESTORE("restore"), SAVE("save"), SYNC("sync");

		private String type;

		private OperationType(String type) {
			this.type = type;
		}

		public String getType() {
			return type;
		}

		/**
		 * Scans the constants in declaration order for one whose type equals text exactly, case
		 * included. "save" gives SAVE, but "Save", an unknown word or null gives null, so callers
		 * must handle a null result.
		 */
		public static OperationType fromValue(String text) {
			for (OperationType b : OperationType.values()) {
				if (String.valueOf(b.type).equals(text)) {
					return b;
				}
			}
			return null;
		}
	}

	/**
	 * Each constant overrides toString with a display label that differs from its name, so only
	 * name() and valueOf round-trip a constant.
	 */
	public enum ConfigurationType {
		FC((short) 0x00) {
			public String toString() {
				return "FC";
			}
		},
		CEE_RUNNING((short) 0x01) {
			public String toString() {
				return "DCB - running";
			}
		},
		CEE_STARTUP((short) 0x02) {
			public String toString() {
				return "DCB - startup";
			}
		},
		INVALID((short) -1) {
			public String toString() {
				return "Invalid";
			}
		};

		private short id;

		private ConfigurationType(short id) {
			this.id = id;
		}

		/**
		 * @return the id
		 */
		public short getId() {
			return id;
		}

		/**
		 * Because toString is abstract, every constant must supply its own body, and a new
		 * constant without one will not compile.
		 */
		@Override
		public abstract String toString();

		/**
		 * Maps a stored short id back to its constant. Any id other than 0, 1 or 2 gives INVALID,
		 * so getInstance((short) 5) and getInstance((short) -1) both return INVALID.
		 */
		public static ConfigurationType getInstance(final short id) {
			switch (id) {
			case 0x00:
				return FC;
			case 0x01:
				return CEE_RUNNING;
			case 0x02:
				return CEE_STARTUP;
			default:
				return INVALID;
			}
		}
	}

	public enum SourceConfigType {
		FC, CEE, FC_CEE
	}
	//Integer constant for switch source type
	
	public static final int CORE_SWITCH_SOURCE_TYPE = 0;
	public static final int VIRTUAL_SWITCH_SOURCE_TYPE = 1;
	public static final int LEGACY_SWITCH_SOURCE_TYPE = 2;
	
	/**
	 * The reboot codes and the replicate-scope codes (REPLICATE_ALL 0, SNMP 1, FABRIC_WATCH 2,
	 * TRACE_DESTINATIONS 3) overlap at 0 and 2, so an int alone does not tell which group it came
	 * from.
	 */
	public static final int NO_NEED_REBOOT = 0;
	public static final int NEED_REBOOT = 2;
	public static final int REPLICATE_ALL=0;
	public static final int FABRIC_WATCH=2;
	public static final int SNMP=1;
	public static final int TRACE_DESTINATIONS=3;
	public static final String EMPTY_STRING = "";

    public static final int CLOUMN_NO =6;

    /**
     * The combined string is "CEE_FC" while the matching SourceConfigType constant is FC_CEE, so
     * SourceConfigType.valueOf on this string throws IllegalArgumentException rather than
     * matching.
     */
    public final static String  FC_CONFIG= "FC";
	public final static String  CEE_CONFIG= "CEE";
	public final static String  CEE_AND_FC_CONFIG="CEE_FC";
	public final static String VENDOR_OBROREN ="Example Networks, Inc.";
	public final static String SCHEDULE_STATUS = "scheduleStatus";
	public final static String BACKUP_FREQUENCY = "backupFrequency";
	public final static String SCHEDLE_BACKUP_TIME = "scheduledBackupTime";
	public final static String PURGE_CONFIG_DAYS = "purgeConfigDays";
	public final static String BACKUP_SAN = "backupForEntireSAN";
	public final static String SELECTED_FABRICS = "selectedFabricsForBackup";
	public final static long EVENT_BASED_TRIGGER_DELAY = 900000;
	public final static String ADAPTIVE_BACKUP_TIMER_DELAY = "cfgmgmt.adaptive.cfgbackup.pollingPeriod";
	public final static String CONFIGUPLOAD_EVENT_BASED_CHECK = "cfgmgmt.adaptive.cfgbackup.enabled";
	/**
	 * Each constant holds a stored int code and a display label from toString, for example
	 * SCHEDULED shows as "Schedule".
	 */
	public enum ConfigBackupType {
		IMPORTED(0) {public String toString(){return "Imported";}},DISCOVERY(1) {public String toString(){return "Discovery";}}, 
		EVENT_TRIGGERED(2) {public String toString(){return "Event triggered";}},
		MANUAL(3) {public String toString(){return "Manual";}},
		SCHEDULED(4) {public String toString(){return "Schedule";}},
		NOT_AVAILABLE(-1) {public String toString(){return "Not Available";}};
		
		private int type;

		private ConfigBackupType(int type) {
			this.type = type;
		}
		
		public int getInt(){
			return type;
		}

		/**
		 * Codes 0 to 4 map in declaration order, and every other int falls to NOT_AVAILABLE. That
		 * includes -1, so getBackupType(NOT_AVAILABLE.getInt()) still returns NOT_AVAILABLE.
		 */
		public static ConfigBackupType getBackupType(int type) {
			switch (type) {
			case 0:
				return IMPORTED;
			case 1:
				return DISCOVERY;
			case 2:
				return EVENT_TRIGGERED;
			case 3:
				return MANUAL;
			case 4:
				return SCHEDULED;
			default:
				return NOT_AVAILABLE;
			}
		}
	}
	
	public enum ConfigBaseline {
		NOT_A_BASELINE((short) 0x00),
		BASELINE((short) 0x01);
					
		private short baseline;

		private ConfigBaseline(short baseline) {
			this.baseline = baseline;
		}
		public short getShort(){
			return baseline;
		}

		/**
		 * Only BASELINE's code, 1, gives BASELINE. 0 and any other short, such as 2 or -1, gives
		 * NOT_A_BASELINE.
		 */
		public static ConfigBaseline getConfigBaseline(short baseline) {
			return (baseline == BASELINE.getShort())?BASELINE:NOT_A_BASELINE;
		}
	}
	
	public enum ConfigDriftStatus {
		NO_BASELINE(-1) {public String toString(){return "No Baseline";}},NO_DRIFT(0) {public String toString(){return "No Change";}},
		DRIFTED(1) {public String toString(){return "Changed";}};
		
		private int drift;

		private ConfigDriftStatus(int drift) {
			this.drift = drift;
		}
		
		public int getInt(){
			return drift;
		}

		/**
		 * DRIFTED's code is checked first, then NO_DRIFT's: 1 gives DRIFTED, 0 gives NO_DRIFT, and
		 * -1 or any other number, say 7, gives NO_BASELINE.
		 */
		public static ConfigDriftStatus getDriftStatus(int driftStatus){
			return (driftStatus == DRIFTED.getInt())? DRIFTED: (driftStatus == NO_DRIFT.getInt())? NO_DRIFT:NO_BASELINE;
		}
	}
	
	public enum ConfigDataType {
		ALL(-1),
		CHASSIS_CONFIG_ONLY(-2);
		/**
		 * The field initializer runs before the constructor body, which always overwrites it, so
		 * CHASSIS_CONFIG_ONLY reports -2.
		 */
		private int vfIdCode = -1;

		private ConfigDataType(int vfIdCode) {
			this.vfIdCode = vfIdCode;
		}

		public int getVfIdCode() {
			return vfIdCode;
		}
	}
	/**
	 * The constants from here through EXCLUDING_FORMAT are whole lines with a value and a trailing
	 * newline. CONFIGURATION_FORMAT, NUMBER_OF_LS and the _TEXT constants hold only the leading
	 * key, with or without the equals sign, and no value.
	 */
	public static final String CONFIGURATION_FORMAT_2_0 = "Configuration Format = 2.0\n";
	public static final String FOS_VERSION = "FOS version";
	public static final String NUMBER_OF_LS_0 = "Number of LS = 0\n";
	public static final String COMPATIBLE_FORMAT = "Minimum Compatible Format = 0\n";
	public static final String EXCLUDING_FORMAT = "Excluding Format = 0\n";
	public static final String CONFIGURATION_FORMAT = "Configuration Format";
	public static final String NUMBER_OF_LS = "Number of LS";
	public static final String MINIMUM_COMPATIBLE_FORMAT_TEXT = "Minimum Compatible Format =";
	public static final String EXCLUDING_FORMAT_TEXT = "Excluding Format =";
	/**
	 * The begin and end markers leave off the closing bracket, so a line with more text before its
	 * bracket still starts with them.
	 */
	public static final String SWITCH_CONFIGURATION_BEGIN = "[Switch Configuration Begin";
	public static final String SWITCH_CONFIGURATION_END = "[Switch Configuration End";
		
	public static final String DEFAULT_FOS_VERSION = "FOS version = v7.0.1.0";
	/**
	 * The doubled backslashes leave \. in each pattern, which matches a literal dot, so
	 * SNMP_INCLUDE fits any key starting "snmp.", such as snmp.x. The sysgroup variant joins the
	 * snmp.sys prefix and the agtParty index pattern with |, so a key matching either branch is
	 * caught.
	 */
	public static final String SNMP_INCLUDE = "snmp\\..*";
	public static final String SNMP_EXCLUDE = "snmp.agtParty\\..*\\.index";
	public static final String CONFIGURATION = "[Configuration]";
	public static final String CHASSIS_CONFIGURATION = "[Chassis Configuration]";
	public static final String SNMP_SYSGROUP_EXCLUDE = "snmp\\.sys.*|snmp.agtParty\\..*\\.index";
	/**
	 * {0} to {4} fill five lines of the upload information block, and {5} is the body after the
	 * [Chassis Configuration] heading. {5} runs straight into the end marker, so it must carry its
	 * own trailing newline.
	 */
	public static final String SNMP_OR_TRACE_DEST_7_0_PLUS = "[Configuration upload Information]\n{0}\n{1}\n{2}\n{3}\n{4}\n"
			+ "[Chassis Configuration Begin]" + "\n\n" 
			+ PolicyCfgMessageConstants.CHASSIS_CONFIGURATION + "\n"
			+ "{5}"
			+ "[Chassis Configuration End]" + "\n";
	/**
	 * Shorter form of the template above, with three header placeholders {0} to {2} and the
	 * chassis body at {3}, which likewise runs straight into the end marker.
	 */
	public static final String SNMP_OR_TRACE_DEST_6_2 = "[Configuration upload Information]\n{0}\n{1}\n{2}\n" 
													   + "[Chassis Configuration Begin]" + "\n\n" 
													   + PolicyCfgMessageConstants.CHASSIS_CONFIGURATION + "\n"
													   + "{3}"
													   + "[Chassis Configuration End]" + "\n";
	/**
	 * Adds a switch.mail. branch to the two alternatives in FABRIC_WATCH_INCLUDE, so a key like
	 * switch.mail.x fits only this pattern, while the thresh.* branch in both fits any key
	 * beginning with thresh.
	 */
	public static final String FABRIC_WATCH_INCLUDE_6_4_PLUS = "switch\\.mail\\..*|switch\\.status\\.policy\\..*|thresh.*";
	public static final String EMPTY_FORMAT = "";
	public static final String FABRIC_WATCH_INCLUDE = "switch\\.status\\.policy\\..*|thresh.*";
	public static final String VF_FABRIC_WATCH_INCLUDE = "SwitchName.*|Fabric.*";
	/**
	 * Leaves the chassis block empty. {0} to {4} go in the information block, {5} and {6} on lines
	 * after the chassis end marker, {7} after the [Configuration] heading, and {8} last. [End]
	 * follows {7} directly, so {7} must end with its own newline.
	 */
	public static final String FABRIC_WATCH_7_0_PLUS = "[Configuration upload Information]\n{0}\n"
			+ "{1}"
			+ "\n"
			+ "{2}" 
			+"\n"
			+ "{3}"
			+"\n" + "{4}" 
			+ "\n"
			+ "[Chassis Configuration Begin]" + "\n"
			+ "[Chassis Configuration End]" + "\n"
			+"{5}"  
			+ "\n"
			+"{6}" 
			+ "\n"
			+PolicyCfgMessageConstants.CONFIGURATION + "\n"
			+ "{7}"
			+"[End]\n"
			+"{8}"
			+ "\n";

	/**
	 * Same layout with two fewer header lines: {0} to {2} in the information block, then {3} and
	 * {4}, {5} inside [Configuration] up to [End], and {6} last.
	 */
	public static final String FABRIC_WATCH_6_2 = "[Configuration upload Information]\n{0}\n"
			+ "{1}"
			+ "\n"
			+ "{2}" 
			+"\n"
			+ "[Chassis Configuration Begin]" + "\n"
			+ "[Chassis Configuration End]" + "\n"
			+ "{3}"
			+ "\n" 
			+"{4}"
			+ "\n"
			+PolicyCfgMessageConstants.CONFIGURATION + "\n"
			+ "{5}"
			+"[End]\n"
			+"{6}" 
			+ "\n";
	public static final String TRACE_INCLUDE = "trace\\..*"; 
	/**
	 * Skeleton of empty section headings with one placeholder, {0}, between [Configuration] and
	 * [Zoning], so inserted entries land in the configuration section. {0} needs its own trailing
	 * newline.
	 */
	public static final String DEFAULT_SECTIONSForSNMPFW_BELOW_6_2 ="[Boot Parameters]\n" + 
																	   "[Chassis Configuration]\n" + 
						   									           "[Configuration]\n" + 
						   									           "{0}"+
																	   "[Zoning]\n" + 
																	   "[Define MAC policies]\n" + 
																	   "[Active MAC policies]\n" + 
																	   "[Defined Security policies]\n" + 
																	   "[Active Security policies]\n" + 
																	   "[iSCSI]\n" +
																	   "[End]\n";
	
	
	//HEADER CONSTANTS
	public static final String HEADER_KEY_MODULE = "module".intern();
	/**
	 * intern() on a literal returns the same pooled instance, so these header fields equal their
	 * literals even by ==. The call also stops them being compile-time constants, so other classes
	 * read them from here at run time instead of inlining the text.
	 */
	public static final String HEADER_VALUE_CFG_MGMT = "policycfg".intern();
	public static final String HEADER_KEY_PAYLOAD_TYPE = "type".intern();
	
	
	//TOPIC NAMES
	public static final String TOPIC_POLICYCFG = "topic_policycfg";
	
	//CONSUMER ID
	public static final String CFGMGMT_MESSAGE_CONSUMER = "policycfg_message_consumer";
	public static final String CFGMGMT_FCS_MESSAGE_CONSUMER = "policycfg_fcs_message_consumer";
	
	public static final int CALOPR = 1;

	/**
	 * No one of the three export prefixes is a prefix of another, so a file name starts with at
	 * most one of them. The imported marker is a suffix, not a prefix.
	 */
	public static final String EXPORT_FC_FILE_NAME_START_WITH = "fccfg_";
	public static final String EXPORT_CEE_RUNNING_FILE_PREFIX = "ceerunningcfg_";
	public static final String EXPORT_CEE_STARTUP_FILE_PREFIX = "ceestartupcfg_";
	
	public static final String IMPORT_FILE_NAME_END_WITH = "(Imported)";
	
}
