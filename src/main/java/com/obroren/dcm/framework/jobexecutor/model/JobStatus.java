package com.obroren.dcm.framework.jobexecutor.model;

import java.io.Serializable;

/**
 * The Enum {@link JobStatus}.
 */
public enum JobStatus implements Serializable {

    /**
     * The started jobstatus.
     */
    STARTED,

    /**
     * The rejected jobstatus.
     */
    REJECTED,

    /**
     * The completed jobstatus.
     */
    COMPLETED,

    /**
     * The accepted jobstatus.
     */
    ACCEPTED,

    /**
     * The failed jobstatus.
     */
    FAILED,

    /**
     * The exception occurred job status.
     */
    EXCEPTION_OCCURRED,

    /**
     * The job status will be timed out.
     */
    TIMED_OUT,

    /**
     * The job status will be Interrupted.
     */
    INTERRUPTED

}
