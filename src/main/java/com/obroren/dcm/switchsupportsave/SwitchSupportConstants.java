/*
 * Collects the fixed strings, paths, numeric codes and two enums shared by the support-save code,
 * so that directory names, message ids and error codes are defined in one place. Most members are
 * literals, but HOST, PORT, SS_DIR and SS_DIR_CALLHOME are computed from environment variables
 * when the class is first initialized, so those variables must be set before any member of the
 * class is touched. The two nested enums pair each kind of support file or product with a display
 * label and a fixed integer value.
 */
package com.obroren.dcm.switchsupportsave;

import java.io.File;

/**
 * <H4>Description:</H4> This class holds the static constants made use in
 * execution process of support save.
 * 
 */
public class SwitchSupportConstants {

	public static final String CAPTURE_TECH_SUPPORT_JNDI_NAME = "techsupport-server/CaptureTechSupportBean";
	/**
	 * Bean path and, after the '!', the fully qualified local interface the bean is looked up by.
	 */
	public static final String CAPTURE_TECH_SUPPORT_FQCN = "global/dcm-server/techsupport-server/CaptureTechSupportBean!com.obroren.efcm.technicalsupport.common.interfaces.CaptureTechSupportSessionLocal";
	public static final String TECHSUPPORT_COMMON = "techsupport_common";

	// Server related attributes
        public static final String HOST = System.getenv("SWITCH_SUPPORT_SAVE_MW_SERVICE_NAME").split(":")[0];
        /**
         * Like HOST above, taken from SWITCH_SUPPORT_SAVE_MW_SERVICE_NAME split on ':', so the
         * variable must hold host:port; "ssmw:8080" gives HOST "ssmw" and PORT "8080", and "a:b:c"
         * gives PORT "b". If the variable is unset the split throws NullPointerException, and with
         * no colon this index throws ArrayIndexOutOfBoundsException, either of which fails class
         * initialization.
         */
        public static final String PORT = System.getenv("SWITCH_SUPPORT_SAVE_MW_SERVICE_NAME").split(":")[1];
	public static final String TRIGGER_SUPPORT_SAVE_SEQUENTIAL = "techSupport.parallel";

	// FTP Constants
	public static final String FTP = "ftp";
	public static final String SFTP = "sftp";
	public static final String INTERNAL_FTP = "switch_int";
	public static final String EXTERNAL_FTP = "switch_ext";
	/**
	 * Fixed to a forward slash, unlike the File.separator used for local paths below, so remote
	 * FTP paths are built the same way whatever the host OS.
	 */
	public static final String FTP_FILE_PATH_SEP = "/";
	// FTP Constants
	public static final String TECHNICAL_SUPPORT = "technicalsupport";
	public static final String FTP_DIR = "ftproot";
	public static final String SUPPORT_INFO_DIR = "Supportinfo-";
	public static final String TEMP_PATH = "temp";
        public static final String TYPE_SWITCH = "FOS";
	/**
	 * Built once at class load; with DCM_CONTAINER_HOME set to /opt/dcm on Unix this is
	 * "/opt/dcm/filetransfer/sshroot/", with a trailing separator so file names can be appended
	 * directly.
	 */
	public static final String SS_DIR = System.getenv("DCM_CONTAINER_HOME") + File.separatorChar
										+ "filetransfer" + File.separatorChar + "sshroot"
										+ File.separatorChar;
	/**
	 * Same path as SS_DIR but without the trailing separator. If DCM_CONTAINER_HOME is unset,
	 * string concatenation turns the null into the text "null", giving "null/filetransfer/sshroot"
	 * on Unix rather than an exception.
	 */
	public static final String SS_DIR_CALLHOME = System.getenv("DCM_CONTAINER_HOME")
							 + File.separatorChar + "filetransfer" + File.separatorChar + "sshroot";
	public static final String INTERNAL = "Internal";
	public static final String SS_FILE_EXTENSION = ".zip";
	public static final String SCHEDULE_KEY = "recurrenceType";

	// Others
	public static final String INVALID_CONNECTION_URL = "invalid connection url";
	public static String UPLOAD_FAILED = "upload failed";
	public static final String CONNECTION_FAILED = "connection_failed".intern();
	public static final String INVALID_USERNAME_OR_PASSWORD = "invalid username or password";
	public static final String ANONYMOUS_FAILED = "Anonymous connection is not allowed";
	public static final String INVALID_PATH = "invalid path";
	public static final String FTP_CONNECTION_SUCCESS = "connection success";
	public static final String LOGIN_FAILED = "login_failed".intern();
	public static final String SSS_SEND_SUCCESS = "SwitchSupportSave file uploaded successfully"
			.intern();
	public static final String SSS_SEND_FAILED = "SwitchSupportSave file upload failed".intern();
        public static final String SEND_FAILED = "send_failure".intern();
           // File transfer client states for disk full scenarios
    public static final int FTP_CONFIG_ERR_CODE = -1001;
    /**
     * Matches the FTP reply code 452, insufficient storage, so a disk-full reply from the server
     * can be compared to it directly.
     */
    public static final int DISK_FULL_ERR_CODE = 452;
    /**
     * The negative codes lie outside the range of FTP reply codes, so they cannot clash with a
     * code the server returns.
     */
    public static final int GENERIC_ERR_CODE = -1002;
    public static final int ANOTHER_SUPPORT_SAVE_RUNNING_ERR_CODE = -1003;
    public static final String SUPPORT_SAVE_PAGE ="SupportSave.html";
    public static final String DISK_FULL_ERR_MSG_SSAVE = "supportSave logs cannot be captured because of the following reason: 'FTP Server Error - Not enough space in the disk'.";
    public static final String DISK_FULL_ERR_MSG_SSHOW = "supportShow logs cannot be captured because of the following reason: 'FTP Server Error - Not enough space in the disk'.";
    public static final String PRODUCT_MAX_SESSIONS_REACHED_MSG = "Unable to establish connection.";
    public static final String TRACEDUMP_PURGE_METHOD_NAME = "purgeTraceDumpFiles";
    public static final String TRACEDUMP_GROUP_NAME = "AutoTraceDump_Purge";
    public static final String TRACEDUMP_PURGE_JOB_NAME = "AutoTraceDump_PurgeJob";

    // Indexes of the FTP server types and tabs
    public static final int FTP_INTERNAL_SERVER = 0;
    public static final int FTP_EXTERNAL_SERVER = 1;
    public static final int SCP_SERVER = 2;
    /**
     * Tab indexes are a separate 0-based series reusing the values 0 to 2 of the server indexes
     * above, so an index means something only within its own set.
     */
    public static final int SWITCH_TAB = 0;
    public static final int HOST_TAB = 1;
    public static final int IP_TAB = 2;

	public static String EMPTY_STRING = "";
	// Techsupport message ids
	public static final String SWITCH_SUPPORTSAVE_SUCCESSFUL_CAPTURE_MSGID = "SSMP-SWSS-1001";
	public static final String SWITCH_SUPPORTSAVE_OPERATION_FAILED_MSGID = "SSMP-SWSS-1002";
	public static final String SUCCESSFULLY_INITIATED_SUPPORTSAVE_MSGID = "SSMP-SWSS-1003";
	public static final String SUCCESSFULLY_SCHEDULED_SUPPORTSAVE_MSGID = "SSMP-SWSS-1004";
	public static final String FAILED_TO_GENERATE_SUPPORTSAVE_MSGID = "SSMP-SWSS-1005";
	public static final String INITIATED_SCHEDULED_SUPPORTSAVE_MSGID = "SSMP-SWSS-1006";
	public static final String SUCCESSFULLY_DELETED_SUPPORTSAVE_MSGID = "SSMP-SWSS-1007";
	public static final String SUCCESSFULLY_SENT_SUPPORTSAVE_MSGID = "SSMP-SWSS-1008";
	public static final String SUCCESSFULLY_DOWNLOAD_SUPPORTSAVE_MSGID = "SSMP-SWSS-1009";
	public static final String SUCCESSFULLY_ENABLED_OR_DISABLED_TRACEDUMP_MSGID = "SSMP-SWSS-1010";
	public static final String FAILED_TO_SEND_SUPPORTSAVE_MSGID = "SSMP-SWSS-1011";
	public static final String FAILED_TO_DELETE_SUPPORTSAVE_MSGID = "SSMP-SWSS-1012";
	public static final String FAILED_TO_DOWNLOAD_SUPPORTSAVE_MSGID = "SSMP-SWSS-1013";
	public static final String FAILED_TO_CONFIGURE_TRACEDUMP_MSGID = "SSMP-SWSS-1014";
	public static final String SUCCESSFULLY_RESET_COUNTERS_MSGID = "SSMP-SWSS-1015";
	public static final String FAILED_TO_RESET_COUNTERS_MSGID = "SSMP-SWSS-1016";
        public static final String SAN_STRING  = "SAN";
        public static final String SAN_IP_STRING  = "SAN - IP";
        public static final String SCHEDULE_ENDPOINT = "SCHEDULE_ENDPOINT";

    /**
     * A value of 1 means support-save runs go one at a time wherever this limit is checked.
     */
    public static final int MAX_PARALLEL_SS_SAVE_ALLOWED = 1;
    public static final String AUTO_TD_DIR = "tracedump";

    public static final String DCM_SERVER_SUPPORT_SAVE_DIR = "networkadvisorsupport";
    /**
     * Same value as AUTO_TD_DIR above; both must change together or code using one name will look
     * in a different directory from code using the other.
     */
    public static final String AUTO_TRACE_DUMP_DIR = "tracedump";
    /**
     * Same value as TECHNICAL_SUPPORT, and the leading part of the two destination paths below.
     */
    public static final String SAN_TECH_SUPPORT_SAVE_DIR = "technicalsupport";
    public static final String HOST_TECH_SUPPORT_SAVE_DIR = "host";
    public static final String IP_TECH_SUPPORT_SAVE_DIR = "ipproducts";
    /**
     * Joined with the platform separator, giving "ipproducts/NOS" on Unix and "ipproducts\NOS" on
     * Windows.
     */
    public static final String NOS_TECH_SUPPORT_SAVE_DIR = "ipproducts" + File.separator + "NOS";
    public static final String NOS_PARENT_FOLDER = "NOS";
    public static final String DCM_CLIENT_SUPPORT_SAVE_DIR = "support";
    /**
     * Starts with a separator, so on Unix this is "/technicalsupport/ipproducts"; the NOS path on
     * the next line extends it with "/NOS".
     */
    public static final String IP_SUPPORT_DESTINATION_DIR = File.separator + "technicalsupport" + File.separator + "ipproducts";
    public static final String NOS_SUPPORT_DESTINATION_DIR = File.separator + "technicalsupport" + File.separator + "ipproducts" + File.separator + "NOS";

    // minimum FOS version for tech support status
	public static final String MIN_TECH_SUPPORT_STATUS_FOS_VERSION = "v7.0.0";
	public static final String COMPLETE ="Completed";
	public static final String IN_PROGRESS = "In Progress";
       public static final String SUCCESS ="Success";
       public static final String ZERO ="0";
	public static final String TECHSUPPORT = "techSupport";
	public static final String FAILED = "Failed";
	public static final String TIME_OUT = "Time Out";
	public static final String HOMEDRIVE = "HOMEDRIVE";
	public static final String HOMEPATH = "HOMEPATH";
	public static final int DEFAULT_BATCH_SIZE = 20;
	/**
	 * Computed in int as 5,400,000 ms, well under the int limit, then widened to long.
	 */
	public static final long TIMEOUT_INTERVAL = 90 * 60 * 1000; // 90 min
	public static final int MAX_PASSWD_LENGTH = 127;
	public static final String GENERATING = "Generating";
	public static final String PROGRESS = "Progress";
	public static final String DONE = "Done";
	public static final String ERROR = "Error";
	public static final String PERCENTAGE = "%";

    // Secure transfer settings
    public static final Integer SFTP_AND_SCP_PORT = 22;
    public static final short SCP_TYPE  = 2;
    public static final short SFTP_TYPE = 4;

    /**
     * TechSupportFileType enum gives the type of techsupport file
     */
	public enum TechSupportFileType {

		/**
		 * Each constant carries an explicit integer, 0 to 6 in declaration order; getValue returns
		 * that field rather than ordinal(), so reordering the constants does not change the
		 * numbers stored or compared elsewhere.
		 */
		SAN_PRODUCT("FOS", 0),
		IOS_PRODUCT("IOS", 1),
		AUTO_TRACE_DUMP("First Failure Data Capture", 2),
		/**
		 * HOST has an empty label, so code showing the label gets an empty string for host files.
		 */
		HOST("", 3),
		DCM_SERVER("Server", 4),
                DCM_CLIENT("Client", 5),
                NOS_PRODUCT("NOS", 6);

		/**
		 * Set only by the constructor and never changed, so each constant keeps the number it was
		 * declared with.
		 */
		private int value;
		private String supportDataType;

		TechSupportFileType(String supportDataType, int val)
		{
			this.supportDataType = supportDataType;
			this.value = val;
		}

		public int getValue() {
			return value;
		}

		/**
		 * Returns the label, e.g. "First Failure Data Capture" for AUTO_TRACE_DUMP.
		 */
		public String getTechSupportFileType() {
			return supportDataType;
		}
	}

    /**
     * TechSupportProductType enum gives the type of tech support product.
     */

	public enum TechSupportProductType {

		/**
		 * Values 0 to 2 are explicit, as in TechSupportFileType, and HOST again has an empty
		 * label.
		 */
		SAN("SAN", 0),
        IP("IP", 1),
		HOST("", 2);

		private int value;
		private String productType;

		TechSupportProductType(String productType, int val) {
			this.productType = productType;
			this.value = val;
		}

		public int getValue() {
			return value;
		}

		/**
		 * Returns the product label: "SAN", "IP", or an empty string for HOST.
		 */
		public String getTechSupportFileType() {
			return productType;
		}
	}

}
