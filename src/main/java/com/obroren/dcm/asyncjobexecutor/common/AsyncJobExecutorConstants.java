package com.obroren.dcm.asyncjobexecutor.common;

/**
 * Asynchronous manager related constants.
 */
public interface AsyncJobExecutorConstants {
    /**
     * Queue Size 0 means unlimited.
     */
    int QUEUE_SIZE_UNLIMITED = 0;
    /** Queue size of 1k. */
    int QUEUE_SIZE_1K = 1000;
    /** Queue size of 3k. */
    int QUEUE_SIZE_3K = 3000;
    /** Queue size of 5k. */
    int QUEUE_SIZE_5K = 5000;
    
    /** Topic used to publish Async job results on. */
    String ASYNC_JOB_EXECUTOR_TOPIC = "AsyncJobExecutorResultTopic";  
    
}
