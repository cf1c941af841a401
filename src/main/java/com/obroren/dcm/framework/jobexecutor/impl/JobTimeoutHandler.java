/*
 * Scans the framework's pending JobLots about once a minute and cancels each lot that reports
 * itself timed out, passing true to cancel where JobManagerImpl passes false. Runs as an endless
 * loop on whatever thread executes this singleton.
 */
package com.obroren.dcm.framework.jobexecutor.impl;

import com.obroren.dcm.framework.jobexecutor.JobExecutorFramework;
import com.obroren.dcm.framework.jobexecutor.util.JobLot;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.List;

// To handle timeouts
public class JobTimeoutHandler implements Runnable {

    private static final Logger log = LoggerFactory.getLogger(JobTimeoutHandler.class.getName());

    // sleep time for joblot timeout handler
    private static final long SLEEP_TIME = 60000;

    private static JobTimeoutHandler instance = null;

    public static synchronized JobTimeoutHandler getInstance() {
        if (instance == null) {
            instance = new JobTimeoutHandler();
        }
        return instance;
    }

    private JobTimeoutHandler() {
    }

    @Override
    public void run() {

        log.debug("JobTimeoutHandler running");

        while(true) {

            try{

                List<JobLot> jobLots = JobExecutorFramework.getInstance().getPendingJobLots();
                // Timeouts are detected only on these scans, so a lot can run up to about one
                // sleep period past its limit before it is cancelled.
                for(JobLot jobLot : jobLots) {
                    if(true == jobLot.timedOut()) {
                        JobExecutorFramework.getInstance().cancel(jobLot.getUniqueIdentifier(), true);
                    }
                }

                // An interrupt only cuts one sleep short; the loop continues, so interruption does
                // not stop this thread.
                try {
                    Thread.sleep(SLEEP_TIME);
                } catch (InterruptedException exp) {
                    log.debug("JobTimeoutHandler interrupted {0}", exp);
                }

            } catch(Exception exp){
                // An exception thrown during the scan skips the sleep, so the next scan starts at
                // once.
                log.debug("Exception in JobTimeoutHandler {0}",exp);
            }
        }
    }
}
