package com.obroren.dcm.collection.core;

import com.obroren.dcm.collection.interfaces.CollectionConstants;
import com.obroren.dcm.collection.interfaces.Collector;
import com.obroren.dcm.collection.interfaces.ControllableCollector;
import com.obroren.dcm.framework.concurrent.contract.ConcurrentExecutionContext;
import com.obroren.dcm.framework.concurrent.contract.ConcurrentExecutionController;
import com.obroren.dcm.framework.concurrent.contract.exception.ConcurrentExecutionContextException;
import com.obroren.dcm.framework.concurrent.contract.exception.InvalidPoolSizeException;
import com.obroren.dcm.framework.concurrent.contract.exception.ThreadCountProvisionExceededException;
import com.obroren.dcm.framework.concurrent.contract.exception.runtime.NoSuchConcurrentExecutorException;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;

/**
 * An utility class that executes collection as a task in a thread. A thread pool name will be used for executing
 * this collection.
 */
public class CollectionExecutor {

    //
    // Private constants and data members
    //
    private static final Logger log = LoggerFactory.getLogger(CollectionExecutor.class.getName());

    /**
     * Jobs are held in a set, so a job missed several times before the next dump is kept once, as
     * its equals and hashCode decide.
     */
    private HashSet<CollectionJob> missedCollectionJobs;

    private ConcurrentExecutionController theController;

    /**
     * Constructor
     */
    public CollectionExecutor() {
        try {
            theController = ConcurrentExecutionContext.getConcurrentExecutionController();
            missedCollectionJobs = new HashSet<CollectionJob>();
        } catch (ConcurrentExecutionContextException e) {
            log.warn("Error in creating concurrent execution context", e);
        }
    }

    //
    // Public methods
    //
    /**
     * Drops off a missed collection job into storage for later processing.
     *
     * @param missedJob is the collection job that missed its turn
     *
     */
    public void collectionJobMissed(CollectionJob missedJob) {
        if (missedJob != null) {
            // The set itself is the lock. Every add and every dump synchronizes on it, so a dump
            // never runs alongside an add.
            synchronized (missedCollectionJobs) {
                missedCollectionJobs.add(missedJob);
            }
        }
    }

    /**
     * Hands off missed collection jobs to whoever asked for it.
     *
     * @return {@link CollectionJobSet} containing collection jobs
     *
     */
    public CollectionJobSet dumpMissedCollectionJobs() {
        CollectionJobSet result = null;
        CollectionJob missedCJ;

        // Iterating, resetting and clearing all happen under one lock. A job added from another
        // thread lands either in this dump or in the next one, and the clear below never discards
        // it unseen.
        synchronized (missedCollectionJobs) {
            if (missedCollectionJobs.size() > 0) {
                result = new CollectionJobSet(CollectionJobSet.DESCRIPTION_MISSED_TURN);
                Iterator<CollectionJob> it = missedCollectionJobs.iterator();
                while (it.hasNext()) {
                    missedCJ = it.next();
                    // Only jobs that reset are handed back. A job whose reset fails is logged here
                    // and then removed by the clear, so it is never retried.
                    if (missedCJ.reset()) {
                        result.add(missedCJ);
                    } else {
                        log.warn(
                                new StringBuilder().append("Could not reset missed collection job ")
                                        .append(missedCJ.toString())
                                        .append(" hence will not submit for ")
                                        .append("execution again").toString());
                    }
                }
                // Clearing after the loop means each missed job is returned by at most one dump.
                missedCollectionJobs.clear();
            }
        }
        // This is null, not an empty set, when nothing was missed, so callers must check for null.
        return result;
    }

    /**
     * Submits an collection job for execution.
     *
     * @param jobSet the {@link CollectionJobSet} containing one or more collection jobs
     */

    public void submit(CollectionJobSet jobSet) {
        log.trace("Submitting collection job set for execution");
        if (jobSet == null) {
            log.debug("Null jobset provided for scheduling");
            return;
        }

        Collection<CollectionJob> cjs = jobSet.getCollectionJobs();
        // Each job goes through submit(CollectionJob). A job without a collector is skipped on its
        // own and does not stop the rest of the set.
        for (CollectionJob cj : cjs) {
            submit(cj);
        }
    }

    /**
     * Submits Collector for execution with priority medium and adds it to default pool
     *
     * @param job to be executed
     */

    public void submit(Collector job) {
        if (job != null) {
            // The pool is already the default, so fallback is off. An unknown default pool leaves
            // the job unscheduled.
            submitCollection(job, CollectionConstants.DEFAULT_THREAD_POOL, false, Thread.NORM_PRIORITY);
        }
    }

    /**
     * Submits Collector for execution with priority medium and adds it to
     * the thread pool mentioned
     * @param col to be executed on the thread
     * @param threadPoolOrWorkManagerName name of the thread group on which this thread needs to be executed
     */
    public void submit(ControllableCollector col, String threadPoolOrWorkManagerName) {
        if (col != null) {
            // Fallback is off here. A blank or unknown pool name means the collector is not
            // scheduled at all.
            submitCollection(new CollectionJob(col), threadPoolOrWorkManagerName, false, Thread.NORM_PRIORITY);
        }
    }

    /**
     * Submits Collector job for execution with the job's priority and adds it to
     * the thread pool mentioned in collection job
     * @param job to be executed
     */
    public void submit(CollectionJob job) {
        if (job != null) {
            ControllableCollector cInstance = job.getCollector();
            if (cInstance != null) {
                // The pool name, whether the default pool may be used and the priority all come
                // from the job itself.
                submitCollection(job, job.getThreadGroupName(), job.useDefaultThreadGroup(), job.getPriority());
            }
        }
    }

    /**
     * A blank name falls back to the default pool only when allowed; otherwise the task is
     * skipped. An unknown pool is retried once on the default pool when allowed. Exceptions other
     * than NoSuchConcurrentExecutorException from the first schedule call reach the caller.
     */
    private void submitCollection(Runnable collectionTask, String threadPoolName, boolean useDefaultThreadGroup, int priority) {
        // Trimming makes a whitespace-only name count as empty.
        if (threadPoolName == null || threadPoolName.trim().length() == 0) {
            if (!useDefaultThreadGroup) {
                log.info("Thread pool name passed is null or empty and using default thread group is not allowed so skipping the job");
                return;
            } else {
                threadPoolName = CollectionConstants.DEFAULT_THREAD_POOL;
            }
        }
        log.debug("Scheduling task in thread group: {0}", threadPoolName);
        try {
            theController.schedule(threadPoolName, collectionTask, priority);
        } catch (NoSuchConcurrentExecutorException e) {
            log.info("Thread pool name " + threadPoolName + " does not exist! Checking if default thread group can be used");
            if (useDefaultThreadGroup) {
                log.info("Using default thread group for execution");
                // When the missing pool is the default pool itself, a retry would fail the same
                // way, so the task is dropped.
                if (!threadPoolName.equals(CollectionConstants.DEFAULT_THREAD_POOL)) {
                    try {
                        // The fallback runs at NORM_PRIORITY, not at the priority the caller gave.
                        theController.schedule(CollectionConstants.DEFAULT_THREAD_POOL, collectionTask, Thread.NORM_PRIORITY);
                    } catch (Exception re) {
                        // A failure on the fallback pool is only logged. The task is not retried.
                        log.warn("Error in executing the collection job", re);
                    }
                }
            } else {
                log.info("Default thread group cannot be used, hence skipping the job");
            }
        }
    }

    /**
     * Sets core pool size for this thread pool
     *
     * @param threadPoolName
     * @param newCorePoolSize
     * @throws InvalidPoolSizeException
     * @throws ThreadCountProvisionExceededException
     */
    public void setCorePoolSize(String threadPoolName, int newCorePoolSize)
    		throws InvalidPoolSizeException, ThreadCountProvisionExceededException{
    	// Delegates to the controller; its pool-size exceptions reach the caller unchanged.
    	theController.setCorePoolSize(threadPoolName, newCorePoolSize);
    }

    /**
     * Sets max pool size for this thread pool
     *
     * @param threadPoolName
     * @param newMaxPoolSize
     * @throws InvalidPoolSizeException
     * @throws ThreadCountProvisionExceededException
     */
    public void setMaxPoolSize(String threadPoolName, int newMaxPoolSize)
    		throws InvalidPoolSizeException, ThreadCountProvisionExceededException{
    	// Delegates to the controller; its pool-size exceptions reach the caller unchanged.
    	theController.setMaxPoolSize(threadPoolName, newMaxPoolSize);
    }
}
