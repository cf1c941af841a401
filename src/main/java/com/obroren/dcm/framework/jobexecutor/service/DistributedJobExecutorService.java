package com.obroren.dcm.framework.jobexecutor.service;

import com.obroren.dcm.framework.jobexecutor.exception.FailedToAddUpdateDeleteJobException;
import com.obroren.dcm.framework.jobexecutor.exception.JobNotFoundException;
import com.obroren.dcm.framework.jobexecutor.model.Job;

import java.util.List;
import java.util.Map;

import org.apache.ignite.services.Service;

/**
 * The interface DistributedJobExecutorService.java represents the ignite service
 * methods implementation.
 */
public interface DistributedJobExecutorService<V> extends Service {

    /**
     * Add a single Job.
     *
     * @param dcmJob {@link Job}
     * @return the long
     * @throws FailedToAddUpdateDeleteJobException if the job could not be added
     */
    Long addJob(Job<V> dcmJob) throws FailedToAddUpdateDeleteJobException;

    /**
     * Add multiple jobs.
     *
     * @param dcmJobs the jobs
     * @return the job ids keyed by job key
     * @throws FailedToAddUpdateDeleteJobException if the jobs could not be added
     */
    Map<String,Long> addJobs(List<Job<V>> dcmJobs) throws FailedToAddUpdateDeleteJobException;

    /**
     * Update job.
     *
     * @param dcmJob {@link Job}
     * @return the long
     * @throws FailedToAddUpdateDeleteJobException if the job could not be updated
     * @throws JobNotFoundException the job not found exception
     */
    Long updateJob(Job<V> dcmJob) throws FailedToAddUpdateDeleteJobException, JobNotFoundException;

    /**
     * Delete job.
     *
     * @param jobKey the job key
     * @param jobId the jobId
     * @return the long
     * @throws FailedToAddUpdateDeleteJobException if the job could not be deleted
     * @throws JobNotFoundException the job not found exception
     */
    Long deleteJob(String jobKey, Long jobId) throws FailedToAddUpdateDeleteJobException, JobNotFoundException;
}
