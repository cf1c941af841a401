package com.obroren.dcm.framework.jobexecutor.interfaces;

import javax.resource.spi.work.WorkEvent;
import javax.resource.spi.work.WorkListener;

/**
 * Interface for notification of the job completion.
 */
public interface JobListener extends WorkListener {
    /**
     * Called when a job is cancelled because it ran past its timeout.
     */
    void timedoutJobCancelled(WorkEvent event);

    /**
     * Called when a job is rejected as a duplicate of one already queued.
     */
    void duplicateJobRejected(WorkEvent event);
}
