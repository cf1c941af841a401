package com.obroren.dcm.framework.jobexecutor.model;

import java.io.Serializable;

/**
 * The Class {@link JobResult}.
 */
public class JobResult implements Serializable {

    /**
     * The Job status.
     */
    private JobStatus jobStatus;

    /**
     * The error message.
     */
    private String errorMessage;

    /**
     * The exception.
     */
    private Exception exception;

    /**
     * The job id.
     */
    private Long jobId;

    /**
     * the job key.
     */
    private String jobKey;

    /**
     * Job Result Constructor.
     *
     * @param jobStatus    the Job Status
     * @param errorMessage the error message
     * @param exception    the exception
     * @param jobId        the Job id
     * @param jobKey       the job key
     */
    public JobResult(JobStatus jobStatus, String errorMessage, Exception exception, Long jobId, String jobKey) {
        // Stores the arguments as given, with no null checks; an exception may be null while
        // errorMessage is set, or the reverse.
        this.jobStatus = jobStatus;
        this.errorMessage = errorMessage;
        this.exception = exception;
        this.jobId = jobId;
        this.jobKey = jobKey;
    }

    /**
     * Get JobStatus.
     *
     * @return the job status
     */
    public JobStatus getJobStatus() {
        return jobStatus;
    }

    /**
     * Get error message.
     *
     * @return the error message
     */
    public String getErrorMessage() {
        return errorMessage;
    }

    /**
     * Get exception.
     *
     * @return the exception
     */
    public Exception getException() {
        return exception;
    }

    /**
     * Get jobId.
     *
     * @return the jobId
     */
    public Long getJobId() {
        return jobId;
    }

    /**
     * Get jobKey.
     *
     * @return the jobKey
     */
    public String getJobKey() {
        return jobKey;
    }

    /**
     * Set JobStatus.
     *
     * @param jobStatus the JobStatus to set
     */
    public final void setJobStatus(JobStatus jobStatus) {
        this.jobStatus = jobStatus;
    }

    /**
     * Set error message.
     *
     * @param errorMessage the errorMessage to set
     */
    public final void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    /**
     * Set exception.
     *
     * @param exception the exception to set
     */
    public final void setException(Exception exception) {
        this.exception = exception;
    }

    /**
     * Set jobId.
     *
     * @param jobId the jobId to set
     */
    public final void setJobId(Long jobId) {
        this.jobId = jobId;
    }

    /**
     * Set key.
     *
     * @param jobKey the key to set
     */
    public final void setJobKey(String jobKey) {
        this.jobKey = jobKey;
    }

    /**
     * Produces a single line in which each field is followed by a space, and so there is a
     * trailing space. Only the exception's message is printed, never its stack trace; a null
     * exception prints "null". Example: "jobStatus: COMPLETED errorMessage: null exception: null
     * jobId: 5 jobKey: k ".
     */
    @Override
    public String toString() {
        StringBuffer sBuffer = new StringBuffer();
        sBuffer.append("jobStatus: ").append(this.jobStatus).append(" ");
        sBuffer.append("errorMessage: ").append(this.errorMessage).append(" ");
        // Guards against a null exception before calling getMessage, which would otherwise throw a
        // NullPointerException.
        sBuffer.append("exception: ").append(this.exception == null ? null : this.exception.getMessage()).append(" ");
        sBuffer.append("jobId: ").append(this.jobId).append(" ");
        sBuffer.append("jobKey: ").append(this.jobKey).append(" ");
        return sBuffer.toString();
    }
}
