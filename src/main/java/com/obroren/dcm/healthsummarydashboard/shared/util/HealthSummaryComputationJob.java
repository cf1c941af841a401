/*
 * Asynchronous job whose call method runs the health summary computation on the
 * HealthSummaryHandler singleton in the calling thread and reports the outcome as an
 * AsyncJobExecutionStatus. The job key given to the constructor is only stored and returned by
 * getJobKey, and the no-argument constructor leaves it null.
 */
package com.obroren.dcm.healthsummarydashboard.shared.util;

import com.obroren.dcm.framework.asyncjobscheduler.model.AsyncJob;
import com.obroren.dcm.framework.asyncjobscheduler.model.AsyncJobExecutionStatus;
import com.obroren.dcm.framework.asyncjobscheduler.model.JobExecutionStatus;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

/**
 * Asynchronous job that triggers the health summary computation through
 * {@link HealthSummaryHandler}.
 */
public class HealthSummaryComputationJob extends AsyncJob<AsyncJobExecutionStatus> {
    private static final long serialVersionUID = 1L;
    private static final Logger LOG = LoggerFactory.getLogger(HealthSummaryComputationJob.class);
    private String jobKey;

    public HealthSummaryComputationJob(String jobKey) {
        this.jobKey = jobKey;
    }
    
    public HealthSummaryComputationJob() {    	
    }

    @Override
    public AsyncJobExecutionStatus call() throws Exception {
        LOG.debug("Health Summary Computation JOB execution started", new Object[0]);
        HealthSummaryHandler.getInstance().computeHealthSummary();
        LOG.debug("Health Summary Computation JOB execution completed", new Object[0]);
        // Reached only when computeHealthSummary returns normally; an exception thrown there
        // propagates out of call, so no SUCCESS status is built for that run.
        return new AsyncJobExecutionStatus(JobExecutionStatus.SUCCESS, new Exception());
    }

    public boolean wantToBeNotifiedWhenJobExecutes() {
        return true;
    }
    
    public String getJobKey() {
        return jobKey;
    }

}
