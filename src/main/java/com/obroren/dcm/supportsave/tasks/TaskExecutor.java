/*
 * Provides the two capture actions used by both the scheduled tasks and the on-demand endpoint.
 * One launches the external gathering script, and the other formats the JVM's own thread report
 * and writes it through a dedicated logger. Both catch and log every exception, so callers never
 * see a failure.
 */
package com.obroren.dcm.supportsave.tasks;

import com.obroren.dcm.supportsave.util.SharedConstants;
import com.obroren.dcm.supportsave.util.SharedUtil;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

public class TaskExecutor {

    private static final String MONITOR_FILE = "monitor.log";

    private static final Logger LOG = LoggerFactory.getLogger(TaskExecutor.class.getName());
    private static final Logger THREAD_LOG = LoggerFactory.getLogger("threadmonitor");

    public static void executeTask(String directory, String triggerType) {
        try {
            // The script gets the target directory and the trigger type (scheduled or ondemand) as
            // its two arguments.
            ProcessBuilder gatherLogsParams = new ProcessBuilder(new String[]{SharedConstants.SCRIPT_DIR + SharedConstants.GATHER_THREADDUMPS_SCRIPT, directory, triggerType});

            SharedUtil.triggerScript(gatherLogsParams);
        } catch (Exception e) {
            LOG.error("Error in writing thread dump {0}", e);
        }
    }

    public static void writeThreadInfo(String directory, String triggerType) {
        try {
            String threadInfo = SharedUtil.getThreadDump().toString();
            THREAD_LOG.info("{0}", new Object[]{threadInfo});
        } catch (Exception e) {
            LOG.error("Error in writing " + MONITOR_FILE + " {0}", e);
        }
    }
}
