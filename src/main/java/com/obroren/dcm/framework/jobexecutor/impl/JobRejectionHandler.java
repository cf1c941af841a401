/*
 * Runs an endless loop on whatever thread executes this singleton, taking rejected CallableJobs
 * from the JobExecutorFramework and completing each as rejected. JobSubmitter feeds that queue
 * through addRejectedJob when dedup finds a job that already exists.
 */
package com.obroren.dcm.framework.jobexecutor.impl;

import com.obroren.dcm.framework.asyncjobmanager.JobResult;
import com.obroren.dcm.framework.jobexecutor.JobExecutorFramework;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

// Notifies jobs that were rejected as duplicates.
public class JobRejectionHandler implements Runnable {

    private static final Logger log = LoggerFactory.getLogger(JobRejectionHandler.class.getName());

    private static JobRejectionHandler instance = null;

    public static synchronized JobRejectionHandler getInstance() {
        if (instance == null) {
            instance = new JobRejectionHandler();
        }
        return instance;
    }

    private JobRejectionHandler() {
    }

    @Override
    public void run() {

        // The loop never exits, and an exception is logged before the next pass; pacing rests on
        // getNextRejectedJob, since a null result just loops again.
        while(true) {

            try{

                log.debug("JobRejectionHandler running");

                CallableJob job = JobExecutorFramework.getInstance().getNextRejectedJob();
                if (null != job) {
                    log.debug("Call back to listener for rejected job {0}"
                            , job.getJobKey());

                    // The result is marked REJECTED before notifyJob, so the job's workFailed
                    // callback is the one invoked; the wrapper status is set last.
                    job.getJobResult().setJobStatus(JobResult.JobStatus.REJECTED);
                    job.getJobResult().setErrorCode(JobResult.JobStatus.REJECTED.toString());
                    job.getJobResult().setErrMessage("Duplicate job rejected.");
                    job.notifyJob();
                    job.setStatus(CallableJob.CallableJobStatus.REJECTED);
                }
            } catch(Exception exp){
                log.debug("Exception in JobRejectionHandler {0}",exp);
            }
        }
    }
}
