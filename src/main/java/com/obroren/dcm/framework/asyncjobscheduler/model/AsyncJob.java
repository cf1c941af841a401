package com.obroren.dcm.framework.asyncjobscheduler.model;

import org.apache.ignite.lang.IgniteCallable;

/**
 * All jobs have code which will be executed on some nodes of the Cluster.These
 * jobs will implement this class.
 */
public abstract class AsyncJob<AsyncJobExecutionStatus> implements IgniteCallable<AsyncJobExecutionStatus> {

	/**
	 * Starts at -1 so a job not yet bound to a stored schedule can be told apart from one that is;
	 * the setter replaces it with the stored schedule ID.
	 */
	private Integer scheduleID = -1; 

	/**
	 * Final so subclasses cannot change how the schedule ID is read or written.
	 */
	public final Integer getScheduleID() {
		return scheduleID;
	}

	public final void setScheduleID(Integer scheduleID) {
		this.scheduleID = scheduleID;
	}

	/**
	 * Implementers of this method should return boolean indicating whether
	 * framework should send asynchronous notification once the jobs
	 * execution is completed. If the method return true, then framework will
	 * send a message indicating the job execution completion and the job
	 * status (success or exception); to all endpoints registered for
	 * JobExecutionEndEvent for the job class name
	 */
	public abstract boolean wantToBeNotifiedWhenJobExecutes();

	/**
	 * Implementers of this method should return job key. The key should be
	 * unique per Job Class per Module
	 */
	public abstract String getJobKey();
}
