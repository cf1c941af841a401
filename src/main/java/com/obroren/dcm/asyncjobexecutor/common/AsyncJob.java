package com.obroren.dcm.asyncjobexecutor.common;

import org.apache.ignite.lang.IgniteCallable;

/**
 * Must be implemented if user wants to execute AsyncJobs, which will
 * eventually run in ignite environment.
 * <p>
 * The type parameter <code>V</code> is the result type returning from {@link #call()} method.
 * </p>
 * <code>getTimeout()</code> is the max seconds the job should execute after which, 
 * it will be cancelled. If timeout is set to -1, job will execute forever until
 * job completes or cancelled
 *
 * @param <V> T Type of result returned.
 */
public interface AsyncJob<V> extends IgniteCallable<V> {
    /**
     * The key identifies the job in its AsyncJobExecutionResult, so results published or saved for
     * different jobs can only be told apart if each job returns a distinct key.
     */
    String getJobKey();

    /**
     * returns the max seconds the job should execute after which, 
     * it will be cancelled.
     * 
     * @return timeout in seconds, or -1 if no timeout is set
     */
    default int getTimeout() {
    	// Returning -1 means no limit; any positive value is a limit in seconds.
    	return -1; // Not set, no timeout
    }
}
