/*
 * Places AsyncJob objects on a named distributed queue held by an Ignite cluster. The constructor
 * checks its inputs and resolves the queue at once, so submitJob can rely on the queue field being
 * set. Callers then pass each job to submitJob, which adds it to that shared queue.
 */
package com.obroren.dcm.framework.asyncjobmanager;

import com.obroren.dcm.asyncjobexecutor.common.AsyncJob;
import com.obroren.dcm.asyncjobexecutor.execption.InvalidWorkerConfigurationException;

import org.apache.ignite.Ignite;
import org.apache.ignite.IgniteException;
import org.apache.ignite.IgniteQueue;
import org.apache.ignite.Ignition;
import org.apache.ignite.cache.CacheMode;
import org.apache.ignite.configuration.CollectionConfiguration;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AsyncJobExecutionManagerService {
    private static final Logger LOGGER = LoggerFactory.getLogger(AsyncJobExecutionManagerService.class);
    private Ignite igniteInstance;
    /**
     * One backup keeps each queue entry on one more node besides its primary node.
     */
    private Integer QUEUE_BACKUPS = 1;
    private String queueName;
    private IgniteQueue<AsyncJob> queue;
    /**
     * Ignite treats a capacity of 0 as an unbounded queue, which is what the two-argument
     * constructor asks for.
     */
    private int queueCap = 0;

    public AsyncJobExecutionManagerService(Ignite igniteInstance,String queueName) throws InvalidWorkerConfigurationException {
        this(igniteInstance,queueName,0);
    }

    public AsyncJobExecutionManagerService(Ignite igniteInstance,String queueName, int queueCap) throws InvalidWorkerConfigurationException {
        // The name is checked before the instance, so a call with an empty name and a null
        // instance reports the name error.
        if (queueName.isEmpty()) {
            throw new InvalidWorkerConfigurationException("Queue name cannot be empty");
        }
        if(igniteInstance==null) {
            throw new InvalidWorkerConfigurationException("Ignite instance cannot be null");
        }
        this.igniteInstance=igniteInstance;
        this.queueName = queueName;
        this.queueCap = queueCap;
        // Runs last because it reads igniteInstance, queueName and queueCap, which are set just
        // above.
        lookupIgniteQueue();
    }

    private void initIgniteConfiguration() throws InvalidWorkerConfigurationException {
        try {
            igniteInstance = Ignition.ignite();
            LOGGER.info("*** Obtained Ignite Instance Successfully ");
        }catch(IgniteException igExcep) {
            throw new InvalidWorkerConfigurationException(igExcep);
        }
    }

    private void lookupIgniteQueue() throws InvalidWorkerConfigurationException {
        CollectionConfiguration colCfg = new CollectionConfiguration();
        colCfg.setBackups(QUEUE_BACKUPS);
        colCfg.setCacheMode(CacheMode.PARTITIONED);
        // Using the queue name as the group name gives each queue its own cache group.
        colCfg.setGroupName(queueName);
        // A collocated queue keeps all its items on a single cluster node.
        colCfg.setCollocated(true);
        try {
            LOGGER.info("Ignite Queue Configuration: {}", colCfg.toString());
            LOGGER.info("Ignite Queue Cap: {}", queueCap);
            // With a non-null configuration, Ignite creates the queue if no queue of this name
            // exists, and otherwise returns the existing one.
            queue = igniteInstance.queue(queueName, queueCap, colCfg);
            LOGGER.info("*** Got the instance of queue successfully ");
        } catch (IgniteException igExcep) {
            throw new InvalidWorkerConfigurationException(igExcep);
        }
    }

    public boolean submitJob(AsyncJob job) {
        boolean addedSuccessfully = true;
        // For a bounded queue, add on a full queue throws IllegalStateException under the
        // BlockingQueue contract, so the debug log and the return are skipped.
        addedSuccessfully = queue.add(job);
        LOGGER.debug("Added Job Successfully to queue: {}",queueName);
        return addedSuccessfully;
    }

}
