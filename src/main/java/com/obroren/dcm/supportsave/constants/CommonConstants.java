/*
 * Holds the fixed strings the support-save code shares: file and directory paths, host names
 * chosen by operating system, database login values, file-name prefixes, status words, size units,
 * and event message ids with their message texts. Values that read environment variables or system
 * properties are computed once, when the class is first loaded, and stay fixed after that.
 */
package com.obroren.dcm.supportsave.constants;

import java.io.File;

public class CommonConstants {

	public static final String TAG_AUTHORIZATION = "Authorization";
	public static final String TAG_ID = "supportSaveId";	
	public static final String FTP = "ftp";
	public static final String TAG_UNCHECKED = "unchecked";
	public static final String TAG_RAWTYPES = "rawtypes";
	/**
	 * The pattern orders fields as month, day, year, hour, minute, second, separated by hyphens,
	 * so each part is zero-padded to a fixed width.
	 */
	public static final String DATE_TIME_FORMAT = "MM-dd-yyyy-HH-mm-ss";
	/**
	 * If DCM_CONTAINER_HOME is unset, System.getenv returns null and string concatenation puts the
	 * text "null" at the start of the path. The trailing separator lets callers append a file name
	 * directly.
	 */
	public static final String SS_DIR = System.getenv("DCM_CONTAINER_HOME") + File.separatorChar + "supportsave" + File.separatorChar;
	/**
	 * Relative path with no root, so it is meant to be joined onto another directory such as
	 * SS_DIR.
	 */
	public static final String TEMP_DIR = "temp" + File.separatorChar;
	public static final String SS_BIN_DIR = System.getenv("DCM_CONTAINER_HOME") + File.separatorChar + "bin" + File.separatorChar + "supportsave" + File.separatorChar;
	public static final String CLIENT_LOG_DIR = System.getenv("DCM_CONTAINER_HOME") + File.separatorChar + "logs" + File.separatorChar + "clientlogs" + File.separatorChar;
	public static final String SS_FILE_EXTENSION =".zip";
	public static final String CSV_FILE_EXTENSION =".csv";
	/**
	 * The os.name property is checked once at class load, so the script name cannot change while
	 * the process runs.
	 */
	public static final String SUPPORT_SAVE = System.getProperty("os.name").contains("Windows") ? "supportsave.bat" : "supportsave";
	/**
	 * On Windows the host comes from the DOCKER_HOST_IP environment variable and is null if that
	 * is unset; on other systems a fixed service name is used.
	 */
	public static final String PGHOST = System.getProperty("os.name").contains("Windows") ? System.getenv("DOCKER_HOST_IP") : "dcm-postgres-db";
	public static final String ESHOST = System.getProperty("os.name").contains("Windows") ? System.getenv("DOCKER_HOST_IP") : "elasticsearch";
	public static final String SS_HOST_NAME = System.getenv("DOCKER_HOST_NAME");
	/**
	 * Prefixes are built from DOCKER_HOST_NAME, so host "node1" gives "node1-MP-LogsOnly-". An
	 * unset variable gives "null-MP-LogsOnly-".
	 */
	public static final String SS_LOGS_ONLY =  SS_HOST_NAME + "-MP-LogsOnly-" ;
	public static final String SS_PARTAIL_DB =  SS_HOST_NAME +"-MP-Partial-";
	public static final String SS_FULL_DB =  SS_HOST_NAME +"-MP-Full-";
	public static final String SS_LOGS_ONLY_GV =  SS_HOST_NAME + "-GV-LogsOnly-" ;
	public static final String SS_PARTAIL_DB_GV =  SS_HOST_NAME +"-GV-Partial-";
	public static final String SS_FULL_DB_GV =  SS_HOST_NAME + "-GV-Full-";
	public static final String USERNAME = "dcmadmin";
	public static final String PASSWORD = "<DB_PASSWORD>";
	public static final String DATABASE = "dcmdb";
	public static final String PORT = "5432";
	public static final String FULL = "full";
	public static final String PARTIAL = "partial";
	public static final String DOCKER_HOST_IP = "DOCKER_HOST_IP"; 
	public static final String IN_PROGRESS = "In Progress";
	public static final String SUCCESS = "Success";
	public static final String FAILED = "Failed";
	/**
	 * Day counts are kept as strings, so callers must parse them before doing arithmetic.
	 */
	public static final String ONE_DAY = "1";
	public static final String SEVEN_DAYS = "7";
	public static final String THIRTY_DAYS = "30";
	public static final String HTTP_CAPTURES = "httpcaptures";
	public static final String HOST_INFO = "hostinfo";
	public static final String CONTAINER_INFO = "containerinfo";
	public static final String HOST_LIST = "hostlist";
	public static final String CONTAINER_STATS = "containerstats.csv";
	public static final String NEXT_LINE =  "\n";
	public static final String HTTP_PROTOCOL = "http://";
	public static final String DOCKER_TCP_PORT = "2375";
	public static final String CONTAINERS = "/containers/";
	public static final String STATS = "/stats";
	public static final String CONTAINER_STATISTICS = " CONTAINER STATISTICS";
	public static final String DECIMAL_FORMAT = "0.00";
	public static final String KB = " KB";
	public static final String MB = " MB";
	public static final String GB = " GB";
	public static final String TB = " TB";
	public static final String FULL_CONST = "Full";
	public static final String PARTIAL_CONST = "Partial";
	public static final String LOGSONLY_CONST = "LogsOnly";
	public static final String LOGS_ONLY_CONST = "Logs Only";
	public static final String LIST_ERROR = "Unable to perform list support save task";
	public static final String NOT_SWARM = "This node is not a swarm manager";
	public static final String CURRENT_DATE_TIME = "CURRENTDATETIME";
	public static final String EVENTS_DIR = "events";
	public static final String EVENTS = "events.json";
	public static final String MAPS_EVENTS = "mapsevents.json";

    /**
	 * Event message texts
	 */
	public static final String SS_INITIALIZED_1 = "Support data collection has been initiated.";
	/**
	 * {0}, {1} and {2} are java.text.MessageFormat argument slots.
	 */
	public static final String SS_GENERATE_SUCCESS_2 = "Successfully generated support data collection {0}.";
	public static final String SS_GENERATE_FAILED_3 = "Failed to generate support data collection.";

	public static final String SS_DELETE_FILE_4 = "Successfully deleted support data collection file {0}.";
	public static final String SS_DELETE_FILES_5 = "Successfully deleted support data collection files {0}.";

	public static final String SS_SEND_INITIALAIZED_6 = "Send Support data collection has been initiated.";
	public static final String SS_SEND_SUCCESS_7 = "Successfully sent support data collection {0} to the FTP location: {1}.";
	public static final String SS_SEND_FAILED_8 = "Failed to send support data collection {0} to the FTP location: {1}. {2}";

	public static final String SS_DOWNLOAD_SUCCESS_9 = "Successfully downloaded the support data collection {0}.";

    /**
	 * Event message ids
	 */
	public static final String SS_INITIALIZED = "SSMP-SSDC-1001";
	/**
	 * Each id ends in the same number as the suffix of its matching text above, for example
	 * SS_GENERATE_SUCCESS_2 pairs with SSMP-SSDC-1002. SupportSaveCommonUtils looks up
	 * descriptions in the events repository by these ids.
	 */
	public static final String SS_GENERATE_SUCCESS = "SSMP-SSDC-1002";
	public static final String SS_GENERATE_FAILED = "SSMP-SSDC-1003";

	public static final String SS_DELETE_FILE = "SSMP-SSDC-1004";
	public static final String SS_DELETE_FILES = "SSMP-SSDC-1005";

	public static final String SS_SEND_INITIALAIZED = "SSMP-SSDC-1006";
	public static final String SS_SEND_SUCCESS = "SSMP-SSDC-1007";
	public static final String SS_SEND_FAILED = "SSMP-SSDC-1008";

	public static final String SS_DOWNLOAD_SUCCESS = "SSMP-SSDC-1009";
	
}
