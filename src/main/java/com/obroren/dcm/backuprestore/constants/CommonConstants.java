/*
 * Shared constants for the backup and restore code: the authorization header name, backup file
 * name prefixes, a timestamp pattern, directories under the container home, message codes, helper
 * container names and script names. Every value is fixed when the class loads. Paths are read from
 * environment variables, and script names depend on whether the JVM's os.name contains "Windows".
 * Changing an environment variable later has no effect on a running JVM.
 */
package com.obroren.dcm.backuprestore.constants;

import java.io.File;

public class CommonConstants {

	/**
	 * tag_authorization constant is defined.
	 */
	public static final String TAG_AUTHORIZATION = "Authorization";
	/**
	 * Plain string values with no behavior of their own; the shown code does not say where they
	 * are used.
	 */
	public static final String TAG_UNCHECKED = "unchecked";
	public static final String TAG_RAWTYPES = "rawtypes";

	/**
	 * Month comes first, then day and year; HH is the 24-hour clock, and hyphens are used
	 * throughout, so the formatted text has no colons or slashes.
	 */
	public static final String DATE_TIME_FORMAT = "MM-dd-yyyy-HH-mm-ss";
	/**
	 * Each prefix ends in a hyphen, which keeps it apart from any text appended after it.
	 */
	public static final String ON_DEMAND_BACKUP = "dcm-ondemand-backup-";
	public static final String DAILY_BACKUP = "dcm-daily-backup-";
	public static final String WEEKLY_BACKUP = "dcm-weekly-backup-";
	public static final String TEMP_DIR = "temp-dir-";
	public static final String WRITABLE = "WRITABLE";

	/**
	 * Both directories need DCM_CONTAINER_HOME to be set before this class loads; if it is unset,
	 * Java string concatenation puts the text "null" at the start of the path. Each path ends with
	 * a separator, so a file name can be appended directly.
	 */
	public static final String DCM_BACKUP_DIR = System.getenv("DCM_CONTAINER_HOME") + File.separatorChar
			+ "backuprestore" + File.separatorChar;
	public static final String DCM_BIN_DIR = System.getenv("DCM_CONTAINER_HOME") + File.separatorChar + "bin"
			+ File.separatorChar + "backuprestore" + File.separatorChar;

	public static final String NEXT_LINE = "\n";
	/**
	 * The os.name check is case-sensitive: a name containing "windows" in lower case picks the
	 * Unix script name.
	 */
	public static final String BACKUP = System.getProperty("os.name").contains("Windows") ? "backup.bat" : "backup";
	public static final String PGHOST = System.getenv("DATABASE_HOST");
	/**
	 * On Windows the host comes from the DOCKER_HOST variable; elsewhere it is the fixed host name
	 * "elasticsearch".
	 */
	public static final String ESHOST = System.getProperty("os.name").contains("Windows") ? System.getenv("DOCKER_HOST")
			: "elasticsearch";
	public static final String FILE_EXTENSION = ".zip";
	/**
	 * Three distinct mode values for location validation; they are compared as plain ints, so they
	 * must stay unique.
	 */
	public static final int VALIDATE_LOCATION_ONLY = 1;
	public static final int VALIDATE_SCHEDULE_SAVE_LOCATION = 2;
	public static final int VALIDATE_ON_DEMAND_LOCATION = 3;

	public static final String JOB_IDENTITY_OR_JOB_KEY = "Scheduled_Backup_Job";

	/**
	 * Message codes numbered 1001 to 1009, one for each backup outcome.
	 */
	public static final String ONDEMAND_BACKUP_INITIATED = "SSMP-BKRS-1001";

	public static final String ONDEMAND_BACKUP_SUCCESS = "SSMP-BKRS-1002";

	public static final String ONDEMAND_BACKUP_FAILED = "SSMP-BKRS-1003";

	public static final String SCHEDULED = "SSMP-BKRS-1004";

	public static final String SCHEDULED_BACKUP_INITIATED = "SSMP-BKRS-1005";

	public static final String SCHEDULED_BACKUP_SUCCESS = "SSMP-BKRS-1006";

	public static final String SCHEDULED_BACKUP_FAILED = "SSMP-BKRS-1007";

	public static final String SCHEDULE_FAILED = "SSMP-BKRS-1008";

	public static final String INSUFFICIENT_SPACE = "SSMP-BKRS-1009";

	/**
	 * Names of the three helper containers: one each for validation, on-demand backup and
	 * scheduled backup.
	 */
	public static final String VALIDATE_CONTAINER = "validatebkcontainer";
	public static final String ONDEMAND_CONTAINER = "ondemandbkcontainer";
	public static final String SCHEDULE_CONTAINER = "schedulebkcontainer";
	public static final String VALIDATE_SCRIPT = System.getProperty("os.name").contains("Windows")
			? "validatebydocker.bat" : "validatebydocker";
	public static final String KILL_SCRIPT = System.getProperty("os.name").contains("Windows") ? "killdocker.bat"
			: "killdocker";
	public static final String COPY_SCRIPT = System.getProperty("os.name").contains("Windows")
			? "copyfilebydocker.bat" : "copyfilebydocker";
	public static final String CHECK_DATA_SIZE_SCRIPT = System.getProperty("os.name").contains("Windows")
			? "checkdatasize.bat" : "checkdatasize.sh";
	public static final String CHECK_BACKUP_LOCATION_SPACE_SCRIPT = System.getProperty("os.name").contains("Windows")
			? "checkbackuplocationspace.bat" : "checkbackuplocationspace.sh";
	public static final String CHECK_BACKUP_LOCATION_WRITABLE_SCRIPT = System.getProperty("os.name").contains("Windows")
			? "checkbackuplocationaccess.bat" : "checkbackuplocationaccess.sh";
}
