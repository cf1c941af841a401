/*
 * Timer task that launches the external thread-dump script with the scheduled trigger type on each
 * run, relying on that call to catch and log its own errors.
 */
package com.obroren.dcm.supportsave.tasks;

import com.obroren.dcm.supportsave.util.SharedConstants;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.TimerTask;

//Thread Dump task
public class ThreadDumpTask extends TimerTask {
    private final static Logger LOG = LoggerFactory.getLogger(ThreadDumpTask.class.getName());

    @Override
    public void run() {
        //Trigger thread dump
        LOG.info("Going to execute thread dump job...");
        TaskExecutor.executeTask(SharedConstants.THREAD_DUMP_DIR, SharedConstants.SCHEDULED);
    }
}
