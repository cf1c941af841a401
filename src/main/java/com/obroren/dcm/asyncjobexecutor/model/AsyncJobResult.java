package com.obroren.dcm.asyncjobexecutor.model;

/**
 * Enum to indicate different job results.
 *
 */
public enum AsyncJobResult {
    /**
     * Job Completed.
     */
    COMPLETED,
    /**
     * Job Failed.
     */
    FAILED,
    /**
     * Job timedout.
     */
    TIMEDOUT;
}
