package com.obroren.dcm.framework.jobexecutor.model;

import java.io.Serializable;
import java.util.List;

import org.apache.ignite.cache.affinity.AffinityKey;
import org.apache.ignite.lang.IgniteCallable;

/**
 * The Interface {@link Job}.
 *
 * @param <V> the value type
 */
public interface Job<V> extends IgniteCallable<V>, Serializable {

    /**
     * Get Job key.
     *
     * @return the job key
     */
    String getJobKey();

    /**
     * Gets the queue name.
     *
     * @return the queue name
     */
    String getQueueName();

    /**
     * Get job response class.
     *
     * @return the job response class
     */
    String getJobResponseClass();

    /**
     * Get List of Cache Names.
     *
     * @return the cache names
     */
    List<String> getcacheNames();

    /**
     * Set the JobId.
     */
    void setJobId(Long jobId);

    /**
     * Get JobId.
     *
     * @return jobid
     */
    Long getJobId();

    /**
     * Get time out time for the Job in milliseconds
     * @return the job time out
     */
    Integer getJobTimeOut();

    /**
     * Every job must supply an Ignite affinity key; Ignite uses it to choose which node the job
     * runs on. Jobs are also Serializable so they can be sent to other nodes.
     */
    AffinityKey<Object> getAffinityKey();

}
