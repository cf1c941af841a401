/*
 * Serializable holder pairing a JobExecutionStatus with the exception a job raised, if any; the
 * constructor sets both values and the setters may replace them.
 */
package com.obroren.dcm.framework.asyncjobscheduler.model;

import java.io.Serializable;

public class AsyncJobExecutionStatus implements Serializable {

	private JobExecutionStatus jobStatus;
	private Exception exception;

	public AsyncJobExecutionStatus(JobExecutionStatus jobStatus, Exception exception) {

		this.jobStatus = jobStatus;
		this.exception = exception;
	}

	/**
	 * @return the jobStatus
	 */
	public JobExecutionStatus getJobStatus() {
		return jobStatus;
	}

	/**
	 * @return the exception
	 */
	public Exception getException() {
		return exception;
	}

	/**
	 * @param jobStatus
	 *            the jobStatus to set
	 */
	public final void setJobStatus(JobExecutionStatus jobStatus) {
		this.jobStatus = jobStatus;
	}

	/**
	 * @param exception
	 *            the exception to set
	 */
	public final void setException(Exception exception) {
		this.exception = exception;
	}

	@Override
	public String toString() {

		StringBuffer sBuffer = new StringBuffer();

		sBuffer.append("jobStatus: ");
		sBuffer.append(this.jobStatus);
		sBuffer.append(" ");
		sBuffer.append(" ");
		sBuffer.append("exception: ");
		// Only the exception's message is printed, not its type or stack trace; a null exception
		// prints as "null".
		sBuffer.append(this.exception != null ? this.exception.getMessage() : null);
		sBuffer.append(" ");
		sBuffer.append(" ");
		return sBuffer.toString();
	}
}
