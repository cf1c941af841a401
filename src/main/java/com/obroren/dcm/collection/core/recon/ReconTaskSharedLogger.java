package com.obroren.dcm.collection.core.recon;

import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

/**
 * The one logger that the reconciliation task and the framework classes around it write the
 * housekeeping messages to.
 */
public class ReconTaskSharedLogger {

    /**
     * Created when the class is loaded; every user shares this one instance.
     */
    private static final ReconTaskSharedLogger instance = new ReconTaskSharedLogger();

    /**
     * Named after ReconciliationTask, so messages from every class using this logger appear under
     * that task's logger name.
     */
    private final Logger log = LoggerFactory.getLogger(ReconciliationTask.class.getName());

    private ReconTaskSharedLogger() {
    }

    public static ReconTaskSharedLogger getInstance() {
        return instance;
    }

    public void trace(String format, Object... arguments) {
        log.trace(format, arguments);
    }

    public void info(String format, Object... arguments) {
        log.info(format, arguments);
    }

    public void warn(String format, Object... arguments) {
        log.warn(format, arguments);
    }
}
