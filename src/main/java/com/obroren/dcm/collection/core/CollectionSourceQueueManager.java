package com.obroren.dcm.collection.core;

import com.obroren.dcm.collection.CollectionFramework;
import com.obroren.dcm.collection.interfaces.CollectionConstants;
import com.obroren.dcm.collection.interfaces.CollectionPolicy;
import com.obroren.dcm.collection.interfaces.CollectionSource;
import com.obroren.dcm.collection.interfaces.ControllableCollector;
import com.obroren.dcm.domain.model.collector.CollectionEndTimestamp;
import com.obroren.dcm.framework.concurrent.contract.ConcurrentExecutionContext;
import com.obroren.dcm.framework.concurrent.contract.ConcurrentExecutionController;
import com.obroren.dcm.framework.concurrent.contract.exception.ConcurrentExecutionContextException;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.Collection;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.PriorityQueue;
import java.util.TreeMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * This class is responsible for maintaining collection source specific queue.
 * 
 * When a collector tries to access a specific collection source, its requests
 * are serialized for any given collection source across all types of collectors.
 */
public class CollectionSourceQueueManager {
    private static final Logger log = LoggerFactory.getLogger(CollectionSourceQueueManager.class.getName());
    /**
     * Waiting jobs per collection source, ordered by the natural ordering of CollectionJob. An
     * entry is dropped once its queue is found empty after a lock release, or when the source's
     * jobs are cancelled.
     */
    private final Hashtable<CollectionSourceKey, PriorityQueue<CollectionJob>> collectionSourceQueueMap =
        new Hashtable<CollectionSourceKey, PriorityQueue<CollectionJob>>();
    /**
     * True while a job holding the source's lock is running. A missing entry is treated like
     * false, so such a source is scheduled straight away.
     */
    private final Hashtable<CollectionSourceKey, Boolean> collectionSourceBusyState = new Hashtable<CollectionSourceKey, Boolean>();
    /**
     * Hand-off between lockReleased callers and the single inspector thread. Keys are processed in
     * arrival order, and a key put twice is handled twice.
     */
    private final BlockingQueue<CollectionSourceKey> freeSourceQueue = new LinkedBlockingQueue<CollectionSourceKey>();
    private ConcurrentExecutionController theController;
    private final CollectionExecutor executor;
    private final CollectionFramework framework = CollectionFramework.getSingletonInstance();

    //Map of collection Source to the total busy time , indicates how busy the collection source is taking into account the total busy time from last compute inspection of the source
    private final Map<CollectionSourceKey, Long> collectionSourceBusyTime;

    //Map of collection Source to the last busy start time , indicates when the collection source start busy from non busy state time for the source
    private final Map<CollectionSourceKey, Long> collectionSourceBusyStartTime;

    //Map of collection Source to the total number of collectors submitted for scheduling on every collection source
    private final Map<CollectionSourceKey, Integer> collectionSourceToCollectorsCountMap;

    /**
     * Holder idiom: the instance, and with it the inspector task, is created only on the first
     * getInstance call, and the JVM's class initialisation makes this thread-safe.
     */
    private static class CollectionSourceQueueManagerHolder {
        static final CollectionSourceQueueManager instance = new CollectionSourceQueueManager();
    }

    /**
     * Returns singleton instance of this class.
     * 
     * @return singleton instance
     */
    public static CollectionSourceQueueManager getInstance() {
        return CollectionSourceQueueManagerHolder.instance;
    }

    /**
     * The constructor starts the inspector at once. If no controller can be obtained, only the
     * error is logged, and released locks are then queued but never drained.
     */
    private CollectionSourceQueueManager() {
        executor = framework.getCollectorRunExecutor();
        collectionSourceBusyTime = new ConcurrentHashMap<CollectionSourceKey, Long>();
        collectionSourceBusyStartTime = new ConcurrentHashMap<CollectionSourceKey, Long>();
        collectionSourceToCollectorsCountMap = new ConcurrentHashMap<CollectionSourceKey, Integer>();
        CollectionSourceInspector inspector = new CollectionSourceInspector();
        try {
            theController = ConcurrentExecutionContext.getConcurrentExecutionController();
            // The inspector loops forever, so it holds one thread of the adaptive pool for the
            // life of the process.
            theController.schedule(CollectionConstants.ADAPTIVE_THREAD_POOL, inspector, 1);
        } catch (ConcurrentExecutionContextException e) {
            log.error("Error while getting concurrent execution context", e);
        }
    }

    /**
     * Called when the lock on a given CollectionSource is released by one thread.
     * The method updates freeSourceQueue with the CollectionSourceKey and makes it
     * eligible for scheduling next set of collectors 
     * 
     * @param collectionSourceKey key of source on which to schedule collection
     */
    public void lockReleased(CollectionSourceKey collectionSourceKey) {
        // This never takes the monitor of this class. A collector thread can therefore release a
        // lock while schedule() holds it, without deadlocking.
        try {
            log.debug("Collection source {0} is avaiable for further use", collectionSourceKey);
            //Put the CollectionSourceKey in freeSourceQueue ...make it eligible for scheduling
            freeSourceQueue.put(collectionSourceKey);

        } catch (InterruptedException e) {
            // The queue is unbounded, so offer always succeeds without blocking.
            freeSourceQueue.offer(collectionSourceKey);
            Thread.currentThread().interrupt();
            log.error("Error while putting collectionsource {0} in queue: {1}", collectionSourceKey, e.getMessage());
            log.debug("Exception while putting collection source in queue", e);
        }
    }
    // Registers the list of collection jobs for every collection source and collectors which needs to be scheduled
    // It attempts to schedule collections for eligible collection sources 
    // An eligible collection source is the one that is not marked as busy
    public synchronized void schedule(Collection<CollectionJob> collectionJobs) {

        // A null collection is ignored; an empty one skips the first loop but still re-checks
        // every queued source.
        if (collectionJobs == null) {
            log.debug("Null list passed for scheduling! Ignoring...");
            return;
        }
        log.trace("Scheuling the collection job list of size: {0}", collectionJobs.size());

        // One timestamp is shared by the whole batch, so jobs submitted together report the same
        // submission time.
        long submissionTime = System.currentTimeMillis();
        for (CollectionJob collectionJob : collectionJobs) {
            collectionJob.recordSubmissionTime(submissionTime);
            ControllableCollector collector = collectionJob.getCollector();
            CollectionPolicy policy = collector.getCollectionPolicy();
            CollectionSource source = collectionJob.getCollectionSource();

            // Update the map which has collection source mapping to total number of collectors in queue during the current
            // scan of for each of the jobs
            CollectionSourceKey collJobSource = new CollectionSourceKey(source);

            // Counted before the lock policy is checked, so jobs with concurrent access and
            // suspended jobs are counted too.
            updateCollectionSourceToCollectorsCountMap(collJobSource);

            CollectionPolicy.CollectionSourceLockPolicy lockPolicy = policy.lockCollectionSource(source, collector);

            switch (lockPolicy) {
                case ALLOW_CONCURRENT_ACCESS_TO_COLLECTION_SOURCE:
                    log.debug("Policy for collector {0} and collection source {1} allows concurrent access...scheduling the job",
                        collector, source);
                    // Concurrent-access jobs bypass the queues and the busy state entirely. A
                    // suspended one is dropped, not kept for later.
                    if (!framework.isCollectionSuspended(collectionJob)) {
                        executor.submit(collectionJob);
                    } else {
                        log.debug("Collection job {0} is suspended, hence skipping the scheduling", collectionJob);
                    }
                    break;
                case LOCK_COLLECTION_SOURCE:
                    log.debug("Queue up the collector {0} for collection source {1}", collector, source);
                    scheduleSerializedCollection(collectionJob);
                    break;
                // A lock policy not handled here silently drops the job.
                default:
                    break;
            }
            // if more policies need to be added, it is as easy as adding another case
        }

        // Submit those collectors for execution for which the corresponding source is not busy 
        log.debug("Submit those collectors for execution for which the corresponding source is not busy");

        log.debug("CollectionSourceBusyState: {0}", collectionSourceBusyState);
        // Every queued source is visited, not only those touched by this batch, so a source left
        // free with waiting jobs is picked up on the next call.
        for (CollectionSourceKey key : collectionSourceQueueMap.keySet()) {
            Boolean busy = collectionSourceBusyState.get(key);
            //collSrcBusyState table will not have all collection sources if its not initialized correctly
            // Hence, it is possible to have null value and they will always be scheduled
            if (busy != null && busy) {
                log.debug("Collection source {0} is busy the next eligible "
                    + "collector will be scheduled when the source is free", key);
            } else {
                log.debug("Collection source {0} is free, schedule the next eligible collector", key);
                // Empty queues are kept when called from the schedule method,
                // hence false is passed.
                scheduleCollection(key, false);
            }
        }
    }

    /**
     * Registers the collectors of the job set for their CollectionSources and
     * attempts to schedule the collection.
     * 
     * @param jobSet {@link CollectionJobSet} to be scheduled
     */
    public synchronized void schedule(CollectionJobSet jobSet) {
        if (jobSet == null) {
            log.debug("Null job set passed for scheduling! Ignoring...");
            return;
        }
        Collection<CollectionJob> collectionJobs = jobSet.getCollectionJobs();
        schedule(collectionJobs);
    }

    /**
     * Cancel all waiting jobs that have match specified collectionSource.
     * 
     * @param collectionSource {@link CollectionSource} to match for
     */
    public synchronized void cancelJob(CollectionSource collectionSource) {
        // Only waiting jobs are dropped. A job already running keeps its lock, and its later
        // release finds no queue and just marks the source free.
        if (collectionSource != null) {
            CollectionSourceKey key = new CollectionSourceKey(collectionSource);
            log.debug("Cancelling collection jobs that have collection source {0}", key);

            collectionSourceQueueMap.remove(key);
            if (!Boolean.TRUE.equals(collectionSourceBusyState.get(key))) {
                collectionSourceBusyState.remove(key);
            }
        }
    }

    /**
     * Schedules the next non-suspended {@link com.obroren.dcm.collection.core.CollectionJob}
     * waiting for the collection source identified by key, and marks the source busy.
     * If the scheduleNextJobOnFreeSource=true, the queue/PriortyQueue will be removed from 
     * collectionSourceQueueMap and collectionSourceBusyState, if it is empty.
     * @param key {@link CollectionSourceKey} on which to schedule collection
     * @param scheduleNextJobOnFreeSource true, if invoked after the lock on the source was released.
     */
    private synchronized void scheduleCollection(CollectionSourceKey key, boolean scheduleNextJobOnFreeSource) {
        log.trace("Scheduling the next eligible collector for collection source {0}", key);
        PriorityQueue<CollectionJob> queue = collectionSourceQueueMap.get(key);
        // With false, an empty queue is kept so that a source scheduled from schedule() keeps its
        // entry; only a lock release removes it.
        if (queue == null || queue.size() == 0) {
            //empty Queue case 
            log.debug("No waiting collectors on collection source {0}", key);
            // When the lock has been released and no jobs are waiting on the source,
            // the queue/PriorityQueue will be removed from collectionSourceQueueMap and collectionSourceBusyState
            if (scheduleNextJobOnFreeSource) {
                log.debug("Removing entry from collectionSourceQueueMap for source {0} as there are no waiting collectors", key);
                collectionSourceQueueMap.remove(key);
                collectionSourceBusyState.remove(key);
            }

        } else {
            // Once polled, a suspended job is discarded, and the method recurses to try the next
            // job. The depth can grow by one level per consecutive suspended job.
            CollectionJob job = queue.poll();
            if (framework.isCollectionSuspended(job)) {
                log.debug("Collector {0} is suspended for source {1}, hence skipping the execution of job {2}",
                    job.getCollectorClassName(), key, job);
                scheduleCollection(key, scheduleNextJobOnFreeSource);
            } else {
                log.debug("Scheduling collector {0} for source {1}", job.getCollectorClassName(), key);
                // The source is marked busy before the job is submitted. A lockReleased from that
                // job can then never be overtaken by this flag.
                collectionSourceBusyState.put(key, true);
                //Record the busy start time for collection Source before scheduling next collector
                updateCollectionSourceBusyTime(key, false);
                job.stopLockWaitStopwatch(); // Lock wait time calculation
                log.trace("Time profiling: Collector {0} spent {1} ms waiting"
                    + " to acquire lock on collection source {2}",
                    job.getCollectorClassName(), job.getLockWaitTime(), key);
                executor.submit(job);
            }
        }
    }

    /**
     * Schedule the next collection for a free collection source
     * 
     * @param key key for which scheduling has to be performed.
     */
    private synchronized void scheduleCollectionOnLockRelease(CollectionSourceKey key) {
        log.debug("Marking collection source as not busy and scheduling collection for {0}", key);

        // The source is marked free and its busy time closed first, so that if nothing is waiting,
        // scheduleCollection can remove both entries.
        collectionSourceBusyState.put(key, false);
        //Update the collectionSourceBusyTime for collection Source before scheduling next collector at released
        // collectionSource   
        updateCollectionSourceBusyTime(key, true);
        scheduleCollection(key, true);
    }

    /**
     * Registers the {@link com.obroren.dcm.collection.core.CollectionJob} for the collection source required 
     * by corresponding {@link ControllableCollector}
     * 
     * @param collectionJob {@link com.obroren.dcm.collection.core.CollectionJob} to be scheduled
     */
    private void scheduleSerializedCollection(CollectionJob collectionJob) {
        // Called only from schedule(), which holds the monitor, so the get-or-create of the queue
        // cannot race.
        CollectionSource collectionSource = collectionJob.getCollectionSource();
        CollectionSourceKey key = new CollectionSourceKey(collectionSource);
        PriorityQueue<CollectionJob> queue = collectionSourceQueueMap.get(key);

        if (queue == null) {
            queue = new PriorityQueue<CollectionJob>();
            collectionSourceQueueMap.put(key, queue);
        }
        // A duplicate is skipped only when the collector is not on its last run, the job asks for
        // dedup, and an equal job is already waiting. contains() relies on CollectionJob.equals.
        if (collectionJob.getCollector().isLastRun() || ! collectionJob.shouldDedup() || ! queue.contains(collectionJob)) {
            collectionJob.startLockWaitStopwatch(); // Lock wait time calculation
            queue.add(collectionJob);
        } else {
            log.debug("Skipping job {0} as it is already in the wait queue", collectionJob);
        }

        try {
            // Jobs made redundant by this one are removed using a fresh CollectionJob, so the
            // match depends on equals of CollectionJob. Failures here are only logged, and the new
            // job stays queued.
            List<ControllableCollector> tasksToRemove = collectionJob.getCollector().redundantTasksToRemove(collectionSource);
            if (tasksToRemove != null && !tasksToRemove.isEmpty()) {
                log.debug("Scheduling of {0} will result in removal of {1}", collectionJob, tasksToRemove);
                for (ControllableCollector col : tasksToRemove) {
                    CollectionJob job = new CollectionJob(col);
                    boolean removed = queue.remove(job);
                    if (removed) {
                        log.info("Scheduling of {0} resulted in removal of {1}", collectionJob, job);
                    } else {
                        log.debug("There was no job equal to {0} to be removed due to scheduling of {1}", job, collectionJob);
                    }
                }
            }
        } catch (Exception e) {
            log.warn("Exception while removing redundant tasks from queue", e);
        }
    }

    /**
     * Task to monitor if any of the collection source is free and schedule the collection.
     */
    private class CollectionSourceInspector implements Runnable {
        /**
         * Default constructor.
         */
        CollectionSourceInspector() {
        }

        @Override
        public void run() {
            // Blocking take(). The catch-all on Throwable keeps a single failure from ending the
            // only loop that frees sources.
            while (true) {
                try {
                    CollectionSourceKey key = freeSourceQueue.take();
                    if (key != null) {
                        log.trace("CollectionSourceInspector detected that source {0} is free", key);
                        scheduleCollectionOnLockRelease(key);
                    }
                }
                catch(Throwable exp) {                	
                	log.error("Error while scheduling collection", exp);
                }
            }
        }
    }

    /*
    * Iterate the collectionSourceQueueMap for all the collection sources with in it,
    *  Retrieve the waiting jobs Queue for each source and increment the count by its size
    *  Returns the total count of waiting collectionJobs in the queue for collection thread to acquire
     * the lock on collection sources 
     */
    public int getAllWaitingJobsCount() {
        // This reads without the monitor; the Hashtable guards each call, but the per-queue sizes
        // can change while they are summed.
        int waitingJobsCount = 0;
        if (collectionSourceQueueMap.isEmpty()) {
            log.info("collectionSourceQueueMap is empty");
        } else {

            for (PriorityQueue<CollectionJob> jobsQueue : collectionSourceQueueMap.values()) {
                waitingJobsCount += jobsQueue.size();
            }
        }
        //return the total waiting jobs count 
        return waitingJobsCount;

    }

    /*
     *Here the 'collectorLongestWaitTimeToAcquireLock' variable used for identified the max wait time for all the jobs,
      i.e., collector who waited is longest time to ACQUIRE LOCK on collection source. 
     */
    public long getCollectorLongestWaitTimeToAcquireLock() {
        long collectorLongestWaitTimeToAcquireLock = 0;
        //Use the variable below for calculating the wait time to acquire the lock for each collectionJob 
        long lockWaitTime = 0;

        String collectorName = "";

        // Only jobs still waiting are counted. Jobs already submitted stopped their stopwatch and
        // are no longer in any queue.
        if (collectionSourceQueueMap.isEmpty()) {
            log.info("collectionSourceQueueMap is empty");
        } else {
            for (PriorityQueue<CollectionJob> jobsQueue : collectionSourceQueueMap.values()) {
                //for every waitingJobQueue , iterate and compute the wait time to acquire for each collectionConnection
                for (Iterator<CollectionJob> iter = jobsQueue.iterator(); iter.hasNext();) {
                    CollectionJob job = iter.next();
                    //For every job or collection connection ( computes how much time it is waiting to acquire the lock )
                    lockWaitTime = job.getLockWaitTime();
                    //Here ,the current collection connection which has max wait time to acquire a lock 
                    // is identified and updated in collectorLongestWaitTimeToAcquireLock
                    if (lockWaitTime > collectorLongestWaitTimeToAcquireLock) {
                        collectorLongestWaitTimeToAcquireLock = lockWaitTime;
                        collectorName = job.getCollectorClassName();
                    }
                }
            }
            log.debug("collectorLongestWaitTimeToAcquireLock is: {0} : {1} ms", collectorName, collectorLongestWaitTimeToAcquireLock);
        }
        //returns the wait time in milliseconds(ms)
        return collectorLongestWaitTimeToAcquireLock;
    }

    /*
     *Returns the collector-collectionSource pairs which are executing less frequently than the poll interval + a threshold.
     *currently the short tick period is used as threshold.
     */
    public Map<String, Long> getAdaptiveCollectorToExecutionTimeMap() {

        Map<String, Long> collectorExecTimeMap = new HashMap<String, Long>();
        long timeSinceLastExec = 0;
        String collectorName = "";
        long lazyPeriod = 0;
        long shortTickTime = 0;
        if (collectionSourceQueueMap.isEmpty()) {
            log.info("collectionSourceQueueMap is empty");
        } else {

            for (PriorityQueue<CollectionJob> jobsQueue : collectionSourceQueueMap.values()) {
                //for every waitingJobQueue , iterate and compute the time since the last execution of each collectionConnection
                for (Iterator<CollectionJob> iter = jobsQueue.iterator(); iter.hasNext();) {
                    CollectionJob job = iter.next();
                    //Currrent job or collectionConnection info 
                    collectorName = job.getCollector().getClass().getName();
                    // One job can add one entry per persistence id of its source. Keys take the
                    // form "<id>-<collector class name>".
                    for (String collectionSrc : job.getCollectionSource().getPersistenceIds()) {
                        //Obtain the execution Time info from the collection framework
                        CollectionEndTimestamp endTimeStamp = framework.getCollTimestamps().
                            getCollectionEndTimeStamp(collectionSrc, collectorName);
                        // A missing timestamp, or one of zero, is skipped so that a job that never
                        // ran is not reported with an epoch-sized gap.
                        if (endTimeStamp != null && endTimeStamp.getTimestamp().getTime() > 0) {
                            //Last time the collectionConnection executed 
                            timeSinceLastExec = System.currentTimeMillis() - endTimeStamp.getTimestamp().getTime();
                            //current shortTick time period 
                            shortTickTime = framework.getShortTickPeriod();
                            //Obtain the current Lazy poll time (Collector run time interval)
                            lazyPeriod = job.getCollector().getCollectionPolicy().getLazyPollingPeriod();

                            // Example: with a lazy period of 300000 ms and a short tick of 60000
                            // ms, only gaps over 360000 ms are reported.
                            if (timeSinceLastExec > lazyPeriod + shortTickTime) {
                                collectorExecTimeMap.put(collectionSrc + "-" + collectorName, timeSinceLastExec);
                            }
                        } else {
                            log.debug("CollectionTimeStampNot available for Coll Source: {0},  collector: {1}", collectionSrc, collectorName);
                        }
                    }
                }
            }
        }
        return collectorExecTimeMap;
    }

    /**
     * Retrieves the information as to which CollectionSources are busy.
     * 
     * This returns a map with the key as the collection Source identifier (String) , and
     * value as the total busy time for that collection Source. The collected busy time
     * information is cleared afterwards.
     * @return map of collection source identifier to total busy time
     */
    public Map<String, Long> getMostBusyCollectionSources() {
        Map<String, Long> busyCollectionSources = new HashMap<String, Long>();

        // The descending order is lost again when copied into a HashMap. Sources with equal busy
        // times collide on the key, and only the last one survives.
        TreeMap<Long, String> busyTimeToCollectionSourcesMap = new TreeMap<Long, String>(new Comparator<Long>() {
            @Override
            public int compare(Long obj1, Long obj2) {
                //Descending order so that higher busy time collection sources come first
                return obj2.compareTo(obj1);
            }
        });
        for (Map.Entry<CollectionSourceKey, Long> mapEntry : collectionSourceBusyTime.entrySet()) {
            //Map the collectionSourceBusyTime which contains mapping of collection source to busy times to busyTimeToCollectionSourcesMap  
            busyTimeToCollectionSourcesMap.put(mapEntry.getValue(), mapEntry.getKey().toString());
        }
        for (Map.Entry<Long, String> mapEntry : busyTimeToCollectionSourcesMap.entrySet()) {
            //Map busyTimeToCollectionSourcesMap to busyCollectionSources Map to return it as high busy time collection sources  
            busyCollectionSources.put(mapEntry.getValue(), mapEntry.getKey());
        }

        //clear busy time information from collectionSourceBusyTime & collectionSourceBusyStartTime Maps after each scan
        collectionSourceBusyTime.clear();
        collectionSourceBusyStartTime.clear();
        //Return the busyCollectionSources Map with high busy time collection sources 
        return busyCollectionSources;

    }

    /**
     * Update the collectionSourceBusyTime map with total time the collection source is busy from last inspection
     * whenever the collection source is marked busy , collectionSourceBusyStartTime map is updated before marking it busy with the start time
     * whenever collection source is marked as non busy , busy time is accumulated based on the laststart entry from collectionSourceBusyStartTime
     * @param collectionSourceKey key of the collection source
     * @param lockReleased true if the collection source is being marked as not busy
     */
    private void updateCollectionSourceBusyTime(CollectionSourceKey collectionSourceKey, boolean lockReleased) {
        // Example: busy at 1000 ms, released at 1400 ms with 250 ms already accumulated, gives 650
        // ms.
        long accumulatedBusyTime = 0;
        long currentCycleBusyTime = 0;

        // A release without a recorded start adds nothing, for example after the maps have been
        // cleared by getMostBusyCollectionSources.
        if (collectionSourceBusyStartTime.containsKey(collectionSourceKey)) {
            currentCycleBusyTime = System.currentTimeMillis() - collectionSourceBusyStartTime.get(collectionSourceKey);
        }

        if (collectionSourceBusyTime.containsKey(collectionSourceKey)) {
            //Obtain the accumulated busy time with in this inspection cycle time from collectionSourceBusyTime 
            accumulatedBusyTime = collectionSourceBusyTime.get(collectionSourceKey);
        }
        // if the call is from scheduleCollectionOnLockRelease , then delete the collectionSourceKey entry from collectionSourceBusyStartTime map and 
        // update the collectionSourceBusyTime map with calculated accumulatedBusyTime
        if (lockReleased) {
            collectionSourceBusyStartTime.remove(collectionSourceKey);
            collectionSourceBusyTime.put(collectionSourceKey, accumulatedBusyTime + currentCycleBusyTime);
        } else {
            //else the collection source is about to be marked busy, then the  
            //collectionSourceBusyStartTime map will be updated with the start time (current time ) of the collection source
            collectionSourceBusyStartTime.put(collectionSourceKey, System.currentTimeMillis());
        }
    }

    /**
     * Returns the number of collectors submitted for scheduling on each collection source
     * since the last call, and clears the counts.
     *
     * @return map of collection source identifier to collectors count
     */
    public Map<String, Integer> getCollectionSourceToCollectorsMap() {
        // Copy and clear are separate steps, so counts added between them are lost.
        Map<String, Integer> collectionSourceToCollectorMap = new HashMap<String, Integer>();
        for (Map.Entry<CollectionSourceKey, Integer> entry : collectionSourceToCollectorsCountMap.entrySet()) {
            collectionSourceToCollectorMap.put(entry.getKey().toString(), entry.getValue());
        }

        //clear the collection sources to collectors count map before each scan
        collectionSourceToCollectorsCountMap.clear();

        //Return the map of collection sources to collectors count
        return collectionSourceToCollectorMap;

    }

    /**
     * Update the collectionSourceToCollectorsCountMap map with total number of collectors for the collection source
     *  This is updated whenever a collection job is encountered for the collection source to schedule.
     *  The collectors are still not scheduled at this time.
     * 
     * @param collectionSourceKey key of the collection source
     */
    private void updateCollectionSourceToCollectorsCountMap(CollectionSourceKey collectionSourceKey) {
        // The read-then-put is not atomic; it relies on being called only from the synchronized
        // schedule().
        int collectorCount = 0;

        if (collectionSourceToCollectorsCountMap.containsKey(collectionSourceKey)) {
            //Retrieve the accumulated collectors numbers written so far for the current collection source 
            collectorCount = collectionSourceToCollectorsCountMap.get(collectionSourceKey);
        }

        //increment the count to the number of collection jobs or collectors encountered for the current collection source key
        collectorCount++;

        //Update the collectionSourceToCollectorsCountMap map with incremented collectors count for the current collection source 
        collectionSourceToCollectorsCountMap.put(collectionSourceKey, collectorCount);
    }
}
