package com.obroren.dcm.framework.jobexecutor.interfaces;

import com.obroren.dcm.framework.asyncjobmanager.Job;
import com.obroren.dcm.framework.concurrent.contract.ClassOfService;
import com.obroren.dcm.framework.jobexecutor.impl.CallableJob;

import java.util.List;
import java.util.UUID;

import javax.resource.spi.work.WorkListener;

/**
 * Interface for jobs invocation in batch.
 */
public interface JobManager {

	/**
	 * Submit job list to correlator for execution.
	 * 
	 * @param jobs
	 * @return Lot Id of the job list
	 */
	public UUID invoke(List<Job> jobs);

	/**
	 * Submit job list to correlator for execution with designated order.
	 * 
	 * @param jobs
	 * @param order
	 * @return Lot Id of the job list
	 */
	public UUID invoke(List<Job> jobs, int order);

	/**
	 * Submit job list to correlator for execution with specified order and timeout.
	 * 
	 * @param jobs
	 * @param order
	 * @param timeout
	 * @return Lot Id of the job list
	 */
	public UUID invoke(List<Job> jobs, int order, long timeout);

	/**
	 * Submit job list to correlator for execution with order and execution timeout and listener call back.
	 * 
	 * @param jobs
	 * @param order
	 * @param timeout
	 * @param listener
	 * @return Lot Id of the job list
	 */
	public UUID invoke(List<Job> jobs, int order, long timeout, WorkListener listener);

	/**
	 * Submit job list to correlator for execution and wait for completion.
	 * 
	 * @param jobs
	 */
	public void invokeAndWait(List<Job> jobs);

	/**
	 * 
	 * @param jobs
	 * @param order
	 */
	public void invokeAndWait(List<Job> jobs, int order);

	/**
	 * 
	 * @param jobs
	 * @param order
	 * @param timeout
	 */
	public void invokeAndWait(List<Job> jobs, int order, long timeout);

	/**
	 * 
	 * @param jobs
	 * @param order
	 * @param timeout
	 * @param listener
	 */
	public void invokeAndWait(List<Job> jobs, int order, long timeout, WorkListener listener);


    /**
     * Submit Callable job list to correlator for execution.
     * @param jobs
     * @return Lot Id of the job list
     */
    public UUID invokeCallableJobs(List<CallableJob> jobs);

    /**
     * Submit job list to correlator for execution with listener call back.
     *
     * @param jobs
     * @param listener
     * @return Lot Id of the job list
     */
    public UUID invoke(List<CallableJob> jobs, JobListener listener);

    /**
     * Submit job list to correlator for execution with class of service and listener call back.
     *
     * @param jobs
     * @param cos
     * @param listener
     * @return Lot Id of the job list
     */
    public UUID invoke(List<CallableJob> jobs, ClassOfService cos, JobListener listener);

    /**
     * 
     * @param jobs
     * @param order
     * @param timeout
     * @param dedup
     * @param listener
     * @return Lot Id of the job list
     */
    public UUID invoke(List<CallableJob> jobs, int order, long timeout, boolean dedup, JobListener listener);
    
    /**
     * 
     * @param jobs
     * @param order
     * @param timeout
     * @param dedup
     * @param cos
     * @param listener
     * @return Lot Id of the job list
     */
    public UUID invoke(List<CallableJob> jobs, int order, long timeout, boolean dedup, ClassOfService cos, JobListener listener);
    
    /**
     * Wrapper for dedup
     * @param jobs
     * @param order
     * @param timeout
     * @param dedup
     * @param listener
     */
    public void invokeAndWait(List<CallableJob> jobs, int order, long timeout, boolean dedup, JobListener listener);
    
    
    /**
     * Submit Callable job list to correlator for execution and wait for completion.
     * @param jobs
     */
    
    public void invokeAndWaitCallableJobs(List<CallableJob> jobs);

    /**
     * Cancel the job lot.
     * @param lotId
     */
    public void cancel(UUID lotId);
}
