package com.obroren.dcm.asyncjobexecutor.model;

import java.io.Serializable;

/**
 * This object has the necessary information about the async job result and any internal and educational exceptions for end user.
 */
public class AsyncJobExecutionResult implements Serializable {
    /**
     * Async job result
     */
    private AsyncJobResult jobResult;
    /**
     * Async job key
     */
    private String jobKey;
    /**
     * Exception information which can give details about why the exception occured.
     */
    private Exception exception;
    /**
     * AsynJobExeceutionResult Constructor.
     * @param jobResult
     * @param jobKey
     * @param exception
     */
    public AsyncJobExecutionResult(AsyncJobResult jobResult, String jobKey, Exception exception) {
        // All three fields are stored as given, with no null checks, so readers must handle a null
        // result, key or exception.
        this.jobResult = jobResult;
        this.jobKey = jobKey;
        // The exception travels with the result; because this class is Serializable, any exception
        // assigned here must also serialize cleanly when results are sent or stored.
        this.exception = exception;
    }
    /**
     * get async job result.
     * @return result
     */
    public final AsyncJobResult getJobResult() {
        return jobResult;
    }
    /**
     * set async job result 
     * @param jobResult
     */
    public final void setJobResult(AsyncJobResult jobResult) {
        this.jobResult = jobResult;
    }
    /**
     * get asyncjobKey
     * @return job key
     */
    public final String getJobKey() {
        return jobKey;
    }
    /**
     * set async job key
     * @param jobKey
     */
    public final void setJobKey(String jobKey) {
        this.jobKey = jobKey;
    }
    /**
     * get exception to be passed to end user.
     * @return exception
     */
    public final Exception getException() {
        // This may be non-null even when the job result is COMPLETED, so check getJobResult()
        // rather than the exception to decide success.
        return exception;
    }
    /**
     * set exception details
     * @param exception
     */
    public final void setException(Exception exception) {
        this.exception = exception;
    }
    
}
