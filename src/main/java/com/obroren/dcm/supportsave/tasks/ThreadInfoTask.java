package com.obroren.dcm.supportsave.tasks;

import com.obroren.dcm.supportsave.util.SharedConstants;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.TimerTask;

/**
 * Thread information task.
 * Responsible for getting formatted thread information to write to log
 * @see com.obroren.dcm.supportsave.util.SharedUtil#getThreadDump()
 */
public class ThreadInfoTask extends TimerTask {
    private final static Logger LOG = LoggerFactory.getLogger(ThreadInfoTask.class);

    /**
     * Exceptions are caught so that a failure is logged rather than escaping the timer thread.
     */
    @Override
    public void run() {
        try {
            //Trigger thread info
            LOG.info("Going to execute thread info job...");
            TaskExecutor.writeThreadInfo(SharedConstants.THREAD_DUMP_DIR, SharedConstants.SCHEDULED);
        } catch (Exception e) {
            LOG.error("Error getting thread info: {0}", e);
        }
    }
}
