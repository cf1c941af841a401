/*
 * Holds a job's outcome: a job status, a task status, an error code, an error message and an
 * exception. The client reads it from reply messages with ObjectMessage.getObject, so it has to
 * stay Serializable. The error message only grows: each setErrMessage call appends to one buffer.
 */
package com.obroren.dcm.framework.asyncjobmanager;

import java.io.Serializable;

public class JobResult implements Serializable {

	private TaskStatus taskStatus;
	private JobStatus jobStatus;

	private String errorCode = null;
	/**
	 * Appends have no separator, so "a" then "b" gives "ab"; getErrorMessage returns this buffer
	 * itself, so edits made through it change this result.
	 */
	private StringBuffer errorMessage = null;
	private Exception exp = null;

	public JobResult() {
		errorMessage = new StringBuffer();
	}

	public final String getErrorCode() {
		return errorCode;
	}

	public final StringBuffer getErrorMessage() {
		return errorMessage;
	}

	private final JobStatus getStatus() {
		return jobStatus;
	}

	public final Exception getException() {
		return exp;
	}

	public final boolean hasExceptionOccurred() {

		// True after setException with a non-null value; setException(null) makes it false again.
		return (getException() != null);

	}

	public final JobStatus getJobStatus() {
		return jobStatus;
	}

	public final void setJobStatus(JobStatus workStatus) {
		this.jobStatus = workStatus;
	}

	public final void setErrorCode(String errCode) {
		this.errorCode = errCode;
	}

	public final void setErrMessage(String errMessage) {
		this.errorMessage.append(errMessage);
	}

	public final void setException(Exception exp) {
		this.exp = exp;
	}

	public final TaskStatus getTaskStatus() {
		return taskStatus;
	}

	public final void setTaskStatus(TaskStatus taskStatus) {
		this.taskStatus = taskStatus;
	}

	public enum JobStatus {
		STARTED, REJECTED, COMPLETED, ACCEPTED, FAILED, EXCEPTION_OCCURRED, TIMED_OUT, INTERRUPTED
	}

	public enum TaskStatus {
		SUCCEDDED, FAILED, EXCEPTION_OCCURRED
	}

	@Override
	public String toString() {
		String msg = "Job Result : taskStatus -" + this.taskStatus + " jobStatus -" + this.jobStatus + " errorCode -"
				+ this.errorCode + " errorMessage -" + this.errorMessage + " exception -" + this.exp;
		return msg;
	}

}
