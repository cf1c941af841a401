package com.obroren.dcm.framework.concurrent.policy;

import com.obroren.dcm.framework.concurrent.contract.ClassOfService;

/**
 * Represents an executor overflow behavior configuration
 *
 */
public interface ConcurrentExecutorPolicy {

    /**
     * Whether overflow of tasks is enabled
     * @return true if overflow is enabled
     */
    public boolean canOverflow();

    /**
     * Threshold of tasks in waiting queue post which additional tasks to this
     * executor need to be overflown
     * @return threshold of waiting tasks in queue
     */
    public int overflowWaitingTaskCount();

    /**
     * How many task need to be overflown to set class of service
     * @return size of batch
     */
    public int overflowBatchSize();

    /**
     * Default class of service to overflow
     * @return default class of service
     */
    public ClassOfService defaultClassOfService();
}
