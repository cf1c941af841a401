/*
 * Runs an endless loop that takes submitted JobLots from the JobExecutorFramework singleton,
 * screens lots that request dedup, and submits the jobs that remain. A job the framework reports
 * as already existing is queued for JobRejectionHandler and reported to the lot through
 * jobRejected. The lot's WorkListener, if present, then gets one WORK_ACCEPTED event when the lot
 * still has jobs, or WORK_REJECTED when it has none.
 */
package com.obroren.dcm.framework.jobexecutor.impl;

import com.obroren.dcm.framework.jobexecutor.JobExecutorFramework;
import com.obroren.dcm.framework.jobexecutor.util.JobLot;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import javax.resource.spi.work.WorkEvent;
import javax.resource.spi.work.WorkListener;

public class JobSubmitter implements Runnable {

    private static final Logger log = LoggerFactory.getLogger(JobSubmitter.class.getName());

    private static JobSubmitter instance = null;

    public static synchronized JobSubmitter getInstance() {
        if (instance == null) {
            instance = new JobSubmitter();
        }
        return instance;
    }

    private JobSubmitter() {
    }

    @Override
    public void run() {

        while(true) {

            try{

                log.debug("JobSubmitter running");

                JobLot jobLot = JobExecutorFramework.getInstance().getNextSubmittedJobLot();

                if(null != jobLot) {

                    // Check that if the boolean for dedup is true
                    // then we need to check the job already exists in active queue
                    // if job is a duplicate then reject it.
                    for (CallableJob job : jobLot.getJobList()) {

                        log.debug("Job {0} In JobLot {1}", job.getJobKey(), jobLot.getUniqueIdentifier());
                        if(true == jobLot.isDedup()) {
                            if(true == JobExecutorFramework.getInstance().jobAlreadyExists(job)) {
                                log.debug("Queue already contains job {0}", job.getJobKey());
                                JobExecutorFramework.getInstance().addRejectedJob(job);
                                jobLot.jobRejected(job);
                            }
                        }
                    }

                    WorkListener listener = jobLot.getWorkListener();
                    // hasJobs is checked only after all rejections; each WorkEvent has the lot as
                    // its source and carries no work or exception.
                    if(jobLot.hasJobs()) {

                        // Trigger the callback with workacceptedevent
                        if (null != listener) {
                            listener.workAccepted(new WorkEvent(jobLot, WorkEvent.WORK_ACCEPTED, null, null));
                        }

                        jobLot.submitJobsForExecution();
                    } else {

                        //all jobs of the job lot rejected, hence trigger work rejected
                        if(null != listener) {
                            listener.workRejected(new WorkEvent(jobLot, WorkEvent.WORK_REJECTED, null, null));
                        }
                    }
                }

            } catch(Exception exp){
                // Any exception, including one thrown by a listener, is logged and the loop moves
                // on to the next lot, so the failed lot is not retried here.
                log.debug("Exception in JobSubmitter {0}", exp);
            }
        }
    }
}
