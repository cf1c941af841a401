/*
 * Holds the shared strings: trigger-type tags passed to the gathering script, the script name, and
 * paths built from environment variables when the class loads.
 */
package com.obroren.dcm.supportsave.util;

import java.io.File;

public class SharedConstants {

    public static String DATE_TIME_FORMAT = "MM-dd-YYYY-HH-mm-ss";
    public static String SERVICE_NAME = System.getenv("SERVICE_NAME");
    public static String THREAD = "THREAD";
    public static String SCHEDULED = "scheduled";
    public static String ON_DEMAND = "ondemand";
    public static String GATHER_THREADDUMPS_SCRIPT = "gatherthreaddumps";
    /**
     * SCRIPT_DIR ends with a separator so the script name can be appended directly.
     * THREAD_DUMP_DIR adds one subdirectory per service name.
     */
    public static String SCRIPT_DIR = System.getenv("DCM_CONTAINER_HOME") + File.separatorChar + "bin" + File.separatorChar + "supportsave" + File.separatorChar;
    public static String THREAD_DUMP_DIR = System.getenv("DCM_CONTAINER_HOME") + File.separatorChar + "logs" + File.separatorChar + "threaddump" + File.separatorChar + SharedConstants.SERVICE_NAME;
}
