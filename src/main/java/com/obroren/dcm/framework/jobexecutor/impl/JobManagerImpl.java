/*
 * Turns lists of jobs into JobLot objects and hands them to the JobExecutorFramework singleton,
 * either returning the lot's identifier (invoke) or going through the framework's invokeAndWait.
 * Overloads fill in any unspecified batch size, timeout, dedup flag, class of service and listener
 * from the JobConfiguration given at construction, then funnel into a few full forms. The Job-list
 * forms wrap each Job in a new CallableJob named after the configuration, while the
 * CallableJob-list forms pass the caller's wrappers through as given. A null or empty list is only
 * logged: invoke returns null and invokeAndWait simply returns.
 */
package com.obroren.dcm.framework.jobexecutor.impl;

import com.obroren.dcm.framework.asyncjobmanager.Job;
import com.obroren.dcm.framework.concurrent.contract.ClassOfService;
import com.obroren.dcm.framework.jobexecutor.JobExecutorFramework;
import com.obroren.dcm.framework.jobexecutor.interfaces.JobListener;
import com.obroren.dcm.framework.jobexecutor.interfaces.JobManager;
import com.obroren.dcm.framework.jobexecutor.util.JobConfiguration;
import com.obroren.dcm.framework.jobexecutor.util.JobLot;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import javax.resource.spi.work.WorkListener;

public class JobManagerImpl implements JobManager {

    private static final Logger log = LoggerFactory.getLogger(JobManagerImpl.class.getName());

    /**
     * Source of defaults for every overload, and also of the name, order, thread pool and locking
     * policy, which no overload lets the caller override.
     */
    private JobConfiguration jobConfiguration;

    public JobManagerImpl(JobConfiguration jobConfiguration) {
        this.jobConfiguration = jobConfiguration;
    }

    @Override
    public UUID invoke(final List<Job> jobList) {
        return invoke(jobList, jobConfiguration.getBatchSize());
    }

    @Override
    public UUID invoke(List<Job> jobList, int batchSize) {
        return invoke(jobList, batchSize, jobConfiguration.getTimeout());
    }

    @Override
    public UUID invoke(List<Job> jobList, int batchSize, long timeOut) {
        // Passes a null WorkListener, so JobSubmitter skips the accepted and rejected events for
        // this lot.
        return invoke(jobList, batchSize, timeOut, null);
    }
    
    @Override
    public UUID invoke(List<Job> jobList, int batchSize, long timeout, WorkListener workListener) {

        if (null != jobList && !jobList.isEmpty()) {

            // Each wrapper gets a key ending in a new random UUID from the name-based CallableJob
            // constructor.
            List<CallableJob> callableJobs = new ArrayList<CallableJob>();
            for (Job job : jobList) {
                CallableJob cJob = new CallableJob(jobConfiguration.getName(), job, workListener);
                callableJobs.add(cJob);
            }

            // The same listener is given to each wrapper and to the lot; JobSubmitter sends the
            // accepted or rejected event to the lot's listener.
            JobLot jobLot = new JobLot(jobConfiguration.getName(), batchSize, jobConfiguration.getCos(),
                    jobConfiguration.isDedup(), jobConfiguration.getOrder(), jobConfiguration.getThreadPool(), timeout,
                    jobConfiguration.getLockingPolicy(), workListener, callableJobs);

            JobExecutorFramework.getInstance().invoke(jobLot);

            // Callers pass this identifier to cancel to stop the lot.
            return jobLot.getUniqueIdentifier();
        } else {
            log.debug("JobList is empty");
            return null;
        }
    }

    @Override
    public void invokeAndWait(List<Job> jobList) {
        invokeAndWait(jobList, jobConfiguration.getBatchSize());
    }

    @Override
    public void invokeAndWait(List<Job> jobList, int batchSize) {
        invokeAndWait(jobList, batchSize, jobConfiguration.getTimeout());
    }

    @Override
    public void invokeAndWait(List<Job> jobList, int batchSize, long timeOut) {
        invokeAndWait(jobList, batchSize, timeOut, null);
    }

    @Override
    public void invokeAndWait(List<Job> jobList, int batchSize, long timeOut, WorkListener listener) {
        if (null != jobList && !jobList.isEmpty()) {

            List<CallableJob> callableJobs = new ArrayList<CallableJob>();
            for (Job job : jobList) {
                CallableJob cJob = new CallableJob(jobConfiguration.getName(), job, listener);
                callableJobs.add(cJob);
            }

            JobLot jobLot = new JobLot(jobConfiguration.getName(), batchSize, jobConfiguration.getCos(),
                    jobConfiguration.isDedup(), jobConfiguration.getOrder(), jobConfiguration.getThreadPool(),
                    timeOut, jobConfiguration.getLockingPolicy(), listener, callableJobs);

            // Unlike invoke, no identifier is returned, so this lot cannot be passed to cancel
            // from here; outcomes reach callers through the job callbacks and the listener.
            JobExecutorFramework.getInstance().invokeAndWait(jobLot);
        } else {
            log.debug("JobList is empty");
        }
    }

   
    /**
     * Dedup, batch size and timeout all come from the configuration here, unlike the full form,
     * where the caller chooses them.
     */
    @Override
    public UUID invoke(List<CallableJob> jobList, JobListener listener) {
        return invoke(jobList, jobConfiguration.getBatchSize(), jobConfiguration.getTimeout(),
                jobConfiguration.isDedup(), listener);
    }

    @Override
    public UUID invoke(List<CallableJob> jobList, ClassOfService cos, JobListener listener) {
        return invoke(jobList, jobConfiguration.getBatchSize(), jobConfiguration.getTimeout(),
                jobConfiguration.isDedup(), cos, listener);
    }

    /**
     * Same as the listener form, but with a null listener.
     */
    @Override
    public UUID invokeCallableJobs(List<CallableJob> jobList) {
        return invoke(jobList, jobConfiguration.getBatchSize(), jobConfiguration.getTimeout(),
                jobConfiguration.isDedup(), null);
    }

    @Override
    public UUID invoke(List<CallableJob> jobList, int batchSize, long timeOut, boolean dedupJobs, JobListener
            jobListener) {
        return invoke(jobList, batchSize, timeOut, dedupJobs, jobConfiguration.getCos(), jobListener);
    }

    /**
     * The only CallableJob-list form that accepts a class of service; the caller's wrappers, with
     * their own keys and orders, go into the lot unchanged.
     */
    @Override
    public UUID invoke(List<CallableJob> jobList, int batchSize, long timeout, boolean dedupJobs, ClassOfService cos,
                       JobListener jobListener) {

        if (null != jobList && !jobList.isEmpty()) {

            JobLot jobLot = new JobLot(jobConfiguration.getName(), batchSize, cos, dedupJobs,
                    jobConfiguration.getOrder(), jobConfiguration.getThreadPool(), timeout,
                    jobConfiguration.getLockingPolicy(), jobListener, jobList);

            JobExecutorFramework.getInstance().invoke(jobLot);

            return jobLot.getUniqueIdentifier();
        } else {
            log.debug("JobList is empty");
            return null;
        }
    }

    @Override
    public void invokeAndWaitCallableJobs(List<CallableJob> jobList) {
        invokeAndWait(jobList, jobConfiguration.getBatchSize(), jobConfiguration.getTimeout(),
                jobConfiguration.isDedup(), null);
    }

    @Override
    public void invokeAndWait(List<CallableJob> jobList, int batchSize, long timeOut, boolean dedupJobs,
            JobListener listener) {
        // This waiting form always uses the configured class of service.
        if (null != jobList && !jobList.isEmpty()) {

            JobLot jobLot = new JobLot(jobConfiguration.getName(), batchSize, jobConfiguration.getCos(), dedupJobs,
                    jobConfiguration.getOrder(), jobConfiguration.getThreadPool(), timeOut,
                    jobConfiguration.getLockingPolicy(), listener, jobList);

            JobExecutorFramework.getInstance().invokeAndWait(jobLot);
        } else {
            log.debug("JobList is empty");
        }
    }

    /**
     * Passes false as the second argument, whereas JobTimeoutHandler passes true for lots that
     * have timed out.
     */
    @Override
    public void cancel(UUID jobLotIdentifier) {
        JobExecutorFramework.getInstance().cancel(jobLotIdentifier, false);
    }

    @Override
    public String toString() {
        return "JobManagerImpl [jobConfiguration=" + jobConfiguration + "]";
    }
}
