/*
 * Keeps, per key of collection source and collector class name, the last start time and last end
 * record of collection runs, the set of runs in progress, and the keys whose removal has been
 * deferred. Subclasses report starts and ends through the abstract addStartTimeStamp and
 * addEndTimeStamp and pass the records to the protected helpers here. findOverDueCollections walks
 * the end-record table, asks each collector's policy for its lazy polling period, and builds a job
 * for each key that has no end time or whose last end time is old enough. A removal requested
 * while a key's run is ongoing is held in removalPendingEntries. It is carried out when that run
 * ends, either through a recorded end or through collectionUnsuccesful.
 */
package com.obroren.dcm.collection.core;

import com.obroren.dcm.collection.CollectionFrameworkManager;
import com.obroren.dcm.collection.exception.CollectionException;
import com.obroren.dcm.collection.interfaces.CollectionPolicy;
import com.obroren.dcm.collection.interfaces.ControllableCollector;
import com.obroren.dcm.domain.model.collector.CollectionEndTimestamp;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class CollectionTimestamps {
    private static final Logger log =
            LoggerFactory.getLogger(CollectionTimestamps.class.getName());
    /**
     * Start times by key. populateInitialEndTimestamps seeds 0 here, and
     * getAdaptiveCollectorMaxExecutionTime skips any key whose start is not above 0.
     */
    private final Hashtable<CollectionKey, Long> lastCollectionStartTimestamp;
    /**
     * End records by key, holding both the last end Date and the suspended flag; its key set is
     * the full list scanned by findOverDueCollections.
     */
    protected final Hashtable<CollectionKey, CollectionEndTimestamp> lastCollectionEndTimestamp;
    /**
     * Keys added by addStartTimestamp and dropped by removeEntryFromOngoingSet; while a key is
     * here it is skipped by the overdue scan and its removal is deferred.
     */
    private final Set<CollectionKey> ongoingCollections;
    /**
     * Keys whose removal was asked for during a run. setSuspend ignores them, and
     * removeEntryFromOngoingSet deletes their entries from both tables once the run ends.
     */
    protected Set<CollectionKey> removalPendingEntries;

    public CollectionTimestamps() {
        lastCollectionStartTimestamp = new Hashtable<CollectionKey, Long>();
        lastCollectionEndTimestamp = new Hashtable<CollectionKey, CollectionEndTimestamp>();
        ongoingCollections = Collections.synchronizedSet(new HashSet<CollectionKey>());
        removalPendingEntries = Collections.synchronizedSet(new HashSet<CollectionKey>());
        log.debug("Constructed CollectionTimestamps...");
    }

    /**
     * A key with no end record counts as not suspended; only a stored suspended value of exactly 1
     * counts as suspended.
     */
    public boolean isSuspended(CollectionKey key) {
        boolean suspended = false;
        CollectionEndTimestamp timestamp = lastCollectionEndTimestamp.get(key);
        if (timestamp != null) {
            suspended = timestamp.getSuspended() == 1;
        }
        return suspended;
    }

    /**
     * Creates a collection job and checks if lazy interval for the job has expired. If it has
     * expired then the job is added to the {@code CollectionJobSet}.
     * 
     * @param refTimestamp reference time stamp
     * @return {@code CollectionJobSet} object
     */
    public synchronized CollectionJobSet findOverDueCollections(long refTimestamp) {
        // The dump is built only when debug is on, because it walks the whole end table.
        if (log.isDebugEnabled()) {
            log.debug("Timestamps --> \n{0}", dumpLastCollectionTimeStamps());
        }

        CollectionJobSet result = new CollectionJobSet();
        // This is a live key view of the Hashtable, not a copy; nothing in the loop writes to the
        // table.
        final Set<CollectionKey> allKeys = lastCollectionEndTimestamp.keySet();

        if (log.isDebugEnabled()) {
            if (allKeys != null && allKeys.size() > 0) {
                log.debug("Will check for {0} collections", allKeys.size());
            } else {
                log.debug("No entries on collection end timestamp table");
            }
        }

        // Each key is handled inside its own try block, so a collector class that cannot be loaded
        // or created skips only that key; the table is left unchanged, and the key is tried again
        // on the next scan.
        for (CollectionKey aKey: allKeys) {
            long timestamp = 0L;
            try {
                log.debug("Checking if key {0} is suspended", aKey);
                if (isSuspended(aKey)) {
                    log.debug("Collection {0} is suspended, skipping overdue calculation", aKey);
                    continue;
                } else {
                    log.debug("Key {0} is not suspended, proceeding with overdue calculation", aKey);
                }
                // A record whose Date is null leaves timestamp at 0, which the check below treats
                // as never collected.
                Date collecitonTimeStamp = lastCollectionEndTimestamp.get(aKey).getTimestamp();
                log.debug("lastCollectionEndTimestamp is {0} ", collecitonTimeStamp);
                
                if (collecitonTimeStamp != null) {
                    timestamp = collecitonTimeStamp.getTime();
                }
                String collectorClassName = aKey.getCollectorName();
                Class<? extends ControllableCollector> collectorClass = null;
                
                // The Class cast is unchecked, so a class that is not a ControllableCollector
                // fails only when its new instance is assigned below, raising the
                // ClassCastException caught at the end of the loop.
                collectorClass = (Class<? extends ControllableCollector>) Class.forName(collectorClassName);

                // A fresh instance is built for every key on every scan, only to read its policy;
                // this needs an accessible no-argument constructor.
                ControllableCollector collector = collectorClass.newInstance();
                CollectionPolicy policy = collector.getCollectionPolicy();
                long period = 0;
                // A periodic policy gives one fixed period; otherwise the period is worked out
                // from the class name, the collection source and the last end time (0 when none).
                if (policy.isPeriodic()) {
                    period = policy.getLazyPollingPeriod();
                } else {
                    period = policy.getLazyPollingPeriod(collectorClassName,
                                                                  aKey.getCollectorSource(),
                                                                  timestamp);
                    log.trace("Collection policy is not periodic, will use dynamic lazy " +
                                      "collection polling for collector {0} with collection source {1}",
                              collectorClassName, aKey.getCollectorSource());
                }
                // Example: refTimestamp 10,000 and period 3,000 give 7,000, so an end at 6,500 or
                // exactly 7,000 is overdue (the test is <=), while an end at 7,500 is not yet due.
                long ifEarlierThenInclude = refTimestamp - period;
                if (log.isDebugEnabled()) {
                    log.debug("Lazy polling period for collector {0} is {1}", collectorClassName,
                              period);
                    log.debug("Checking if collection job: {0} was attempted before {1}", aKey,
                              ifEarlierThenInclude);
                }
                // This check comes after the class has been created and the policy read, so that
                // work is also done for keys that are then skipped.
                if (ongoingCollections.contains(aKey)) {
                    log.debug("Collection Job: {0} is on going so skipping for overdue scheduling",
                              aKey);
                    continue;
                }
                // A key with no end time is added whatever its period is.
                if (timestamp == 0L) {
                    log.debug("No successful collection so far for {0} will assume it is overdue " +
                            "collection", aKey);
                    CollectionJob job = createCollectionJob(aKey);
                    // createCollectionJob returns null if the job cannot be built; such a key is
                    // left out of the result without a warning.
                    if (job != null) {
                        result.add(job);
                    }
                    continue;
                }
                if (timestamp <= ifEarlierThenInclude) {
                    CollectionJob job = createCollectionJob(aKey);
                    if (job != null) {
                        result.add(job);
                        log.debug("Collection job:{0} is overdue and eligible for lazy collection", aKey);
                    }
                    continue;
                } else {
                    log.debug("Collection Job: {0} not yet due.", aKey);
                }
            } catch (ClassCastException ce) {
                log.warn("Collection job {0} consists of collector that is not of type ControllableCollector", aKey);
                log.debug("Collection job {0} consists of collector that is not of type ControllableCollector", ce, aKey);
            }
            catch (Exception e) {
                // Any other failure, such as an unknown class, a constructor that cannot be
                // called, or an exception from the policy, lands here.
                log.warn("Cannot instantiate Collector due to {0}", e.getMessage());
                log.debug("Cannot instantiate Collector", e);
            }
        }
        log.debug("Overdue collections:{0}", result.size());
        return result;
    }

    /**
     * Builds a job with the key's collection source as its only persistence id, passing true for
     * the third argument.
     */
    private CollectionJob createCollectionJob(CollectionKey key) {
        List<String> persistenceIds = new ArrayList<String>();
        persistenceIds.add(key.getCollectorSource());
        CollectionJob job = null;
        try {
            job = new CollectionJob(key.getCollectorName(), persistenceIds, true);
        } catch (Exception e) {
            log.debug("Could not instantiate Collection Job", e);
        }
        return job;
    }

    /**
     * Removes collection source and collector entries from in-memory data structures.
     * 
     * @param collectorSource The collection source
     * @param collectorName The collector name
     */
    public synchronized void removeEntries(String collectorSource, String collectorName) {
        CollectionKey key = new CollectionKey(collectorSource, collectorName);
        // With no run in progress the entries go at once. Otherwise they stay until
        // removeEntryFromOngoingSet sees the run end, so the end written by that run cannot bring
        // the key back.
        if (!ongoingCollections.contains(key)) {
            removeEntry(key);
        } else {
            removalPendingEntries.add(key);
        }
    }

    /**
     * Records the end timestamp for each collection job run {collectionsource,collectorname}.
     * 
     * @param collector The collector instance for which to save the end timestamp
     * @param endTimeStamp The time stamp to save as end time timestamp.
     * @param successful The boolean flag indicating success of collection operation. 
     * 
     */
    public abstract void addEndTimeStamp(ControllableCollector collector, long endTimeStamp,
                                         boolean successful);

    /**
     * The record replaces any earlier one for the key before the ongoing flag is cleared. If a
     * removal is pending, clearing the flag deletes this fresh record as well; in the other order,
     * the put would bring back a key that had just been removed.
     */
    protected synchronized void addEndTimeStamp(CollectionEndTimestamp ceTimeStamp) {
        CollectionKey collectionJobKey = new CollectionKey(ceTimeStamp.getCollectorSource(),
                                                           ceTimeStamp.getCollectorName());
        lastCollectionEndTimestamp.put(collectionJobKey, ceTimeStamp);
        removeEntryFromOngoingSet(collectionJobKey);
    }

    /**
     * Records the collection start timestamp.
     * 
     * @param collector The collector instance for which to save the start timestamp
     * @param startTimestamp The timestamp which is saved.
     * 
     */
    public abstract void addStartTimeStamp(ControllableCollector collector, long startTimestamp);

    /**
     * Not synchronized on this object; each call on the Hashtable and on the synchronized set
     * locks on its own. Marking the key ongoing keeps it out of overdue scans until an end is
     * recorded or the flag is cleared.
     */
    protected void addStartTimestamp(String collectionSource, String collectorName,
                                     long startTimestamp) {
        CollectionKey collectionJobKey = new CollectionKey(collectionSource, collectorName);
        lastCollectionStartTimestamp.put(collectionJobKey, startTimestamp);
        ongoingCollections.add(collectionJobKey);
    }

    /**
     * Sets suspension flag for a given collectionsource.
     */
    public abstract void setSuspend(String collectionSource, String collectorName,
                                    boolean suspend);

    /**
     * Sets suspension flag for a given collection end timestamp record.
     */
    protected synchronized void setSuspend(CollectionEndTimestamp ceTimeStamp) {
        CollectionKey collectionJobKey = new CollectionKey(ceTimeStamp.getCollectorSource(),
                                                           ceTimeStamp.getCollectorName());
        // A key awaiting deferred removal is not updated; otherwise the record replaces the stored
        // one whole, including its timestamp.
        if (!removalPendingEntries.contains(collectionJobKey)) {
            lastCollectionEndTimestamp.put(collectionJobKey, ceTimeStamp);
        } else {
            log.debug("Collection {0} already marked for deletion, hence skipping the update",
                      collectionJobKey);
        }
    }

    protected String dumpLastCollectionTimeStamps() {
        // Not synchronized itself; findOverDueCollections calls it while holding this object's
        // lock. A record with a null Date prints as null.
        StringBuffer sb = new StringBuffer();
        Set<Map.Entry<CollectionKey, CollectionEndTimestamp>> endTimeStamps =
                lastCollectionEndTimestamp.entrySet();
        for (Map.Entry<CollectionKey, CollectionEndTimestamp> e:endTimeStamps) {
            CollectionKey key = e.getKey();
            sb.append(key).append(":").append(e.getValue().getTimestamp()).append("\n");
        }
        return sb.toString();
    }

    public final boolean isCollectionKeyPresent(String collectionSource, String collectorName,
                                                boolean inEndTimestampMap) {
        boolean result = false;
        CollectionKey collectionKey = new CollectionKey(collectionSource, collectorName);
        // populateInitialEndTimestamps fills both tables, while addStartTimestamp fills only the
        // start table, so the answer can differ by table.
        if (inEndTimestampMap) {
            if (lastCollectionEndTimestamp.containsKey(collectionKey)) {
                result = true;
            }
        } else {
            if (lastCollectionStartTimestamp.containsKey(collectionKey)) {
                result = true;
            }
        }
        return result;
    }

    public final CollectionEndTimestamp getCollectionEndTimeStamp(String collectionSource,
                                                                  String collectorName) {

        final CollectionKey collectionKey = new CollectionKey(collectionSource, collectorName);
        // Returns null when the key has no end record.
        final CollectionEndTimestamp result = lastCollectionEndTimestamp.get(collectionKey);

        return result;
    }

    public final boolean isCollectionKeyPresent(String collectionSource, String collectorName) {
        // The two-argument form looks in the start table.
        return isCollectionKeyPresent(collectionSource, collectorName, false);
    }

    /**
     * Each record's key goes into both tables, with start time 0 meaning no start is known. A
     * later record for the same key overwrites an earlier one.
     */
    protected void populateInitialEndTimestamps(List<CollectionEndTimestamp> endTimestamps) {
        for (CollectionEndTimestamp endTimestamp : endTimestamps) {
            CollectionKey key =
                    new CollectionKey(endTimestamp.getCollectorSource(),
                                      endTimestamp.getCollectorName());
            lastCollectionEndTimestamp.put(key, endTimestamp);
            if(log.isDebugEnabled()) {
                log.debug("Read initial entry for key " + key + " with end collection timestamp as " +  endTimestamp.getTimestamp());
            }
            lastCollectionStartTimestamp.put(key, 0L);
        }
    }

    /**
     * Clears both tables but neither set; removeEntryFromOngoingSet removes the pending mark
     * itself after calling this.
     */
    private void removeEntry(CollectionKey collectionJobKey) {
        lastCollectionStartTimestamp.remove(collectionJobKey);
        lastCollectionEndTimestamp.remove(collectionJobKey);
        log.info("Removed collection job key: {0}. As a result there will not be any "
                         + "lazy collections for this resource in future.", collectionJobKey);
    }

    synchronized void collectionUnsuccesful(ControllableCollector collector, long endTimeStamp) {
        log.debug("collectionUnsuccesful for collector {0} and collection source {1}", collector,
                  collector.getCollectionSource());
        List<String> persistenceIds = collector.getCollectionSource().getPersistenceIds();
        String collectorName = collector.getClass().getName();

        CollectionPolicy.FailureResponse failureResponse;
        // The policy is asked once for the whole collector, so every persistence id gets the same
        // response.
        failureResponse = collector.getCollectionPolicy().onFailure(collector);
        // The ongoing flag is cleared before the policy runs, so any pending removal takes place
        // first. A pair whose removal was pending gets no failure policy, and is removed again
        // after the loop, since a policy write for another persistence id stores every id of the
        // collector.
        List<CollectionKey> removedKeys = new ArrayList<CollectionKey>();
        // The pending keys are noted before the second loop, because clearing the ongoing flag
        // there also removes them from removalPendingEntries; without this list, the check in that
        // loop would never match.
        for (String collectionSource:persistenceIds) {
            CollectionKey collectionJobKey = new CollectionKey(collectionSource, collectorName);
            if (removalPendingEntries.contains(collectionJobKey)) {
                removedKeys.add(collectionJobKey);
            }
        }
        for (String collectionSource:persistenceIds) {
            CollectionKey collectionJobKey = new CollectionKey(collectionSource, collectorName);
            removeEntryFromOngoingSet(collectionJobKey);
            if (removedKeys.contains(collectionJobKey)) {
                continue;
            }
            if (log.isDebugEnabled()) {
                log.debug("Collection for job " + collectionJobKey + " is unsuccessful and failure policy is "
                                  + failureResponse.name());
            }

            switch (failureResponse) {
            
                case DISCARD_ON_FIRST_FAILURE:
                    // Without an end record the key no longer appears in overdue scans until a new
                    // record is stored.
                    lastCollectionEndTimestamp.remove(collectionJobKey);
                    lastCollectionStartTimestamp.remove(collectionJobKey);
                    break;
                case KEEP_IT_OVERDUE:
                    // An existing end record keeps its earlier time, so a key that was already
                    // overdue stays overdue.
                    if (!lastCollectionEndTimestamp.containsKey(collectionJobKey)) {
                        // Means collection has never been carried out successfully
                        // hence need to create new entry in the end timestamp table with a null entry so that collection is marked overdue
                        addEndTimeStamp(collector, 0L, false);
                    }
 
                    break;
                case TRY_AT_LAZY_INTERVAL:
                    // The failure time is passed as the end time, with successful set to false.
                    addEndTimeStamp(collector, endTimeStamp, false);
                    break;
                case TRY_IMMEDIATELY:
                    try {
                        // Asks for an immediate run in the thread group chosen by the policy. If
                        // that throws, the key falls back to the same handling as KEEP_IT_OVERDUE.
                        CollectionFrameworkManager.getInstance().onDemandCollection(collector,
                                                                                    collector.getCollectionPolicy()
                                                                                            .getThreadGroupName(collector,
                                                                                                                collector.getCollectionSource()));
                    } catch (CollectionException e) {
                        if (!lastCollectionEndTimestamp.containsKey(collectionJobKey)) {
                            // Means collection has never been carried out successfully
                            // hence need to create new entry in the end timestamp table with a null entry so that collection is marked overdue
                            addEndTimeStamp(collector, 0L, false);
                        }
                    }

                    break;
                case SCHEDULE_AS_OUT_OF_TURN:
                    try {
                        log.debug("Scheduling collector {0} as out of turn collector",collector);
                        // Hands the collector to the framework manager for an out-of-turn run,
                        // with the same fallback if scheduling throws.
                        CollectionFrameworkManager.getInstance().scheduleOutofTurnCollectionJob(collector);
                    } catch (CollectionException e) {
                        log.warn("Failed to schedule out of turn collection",e);
                        if (!lastCollectionEndTimestamp.containsKey(collectionJobKey)) {
                            // Means collection has never been carried out successfully
                            // hence need to create new entry in the end timestamp table with a null entry so that collection is marked overdue
                            addEndTimeStamp(collector, 0L, false);
                        }
                    }

                    break;
            }
        }
        for (CollectionKey removedKey : removedKeys) {
            removeEntry(removedKey);
        }
    }

    /**
     * Clears the ongoing flag for each persistence id of the collector without recording an end
     * time; any deferred removal for those keys happens here.
     */
    synchronized void removeEntryFromOngoingSet(ControllableCollector collector) {
        List<String> persistenceIds = collector.getCollectionSource().getPersistenceIds();
        String collectorName = collector.getClass().getName();
        for (String collectionSource : persistenceIds) {
            CollectionKey collectionJobKey = new CollectionKey(collectionSource, collectorName);
            removeEntryFromOngoingSet(collectionJobKey);
        }
    }

    private void removeEntryFromOngoingSet(CollectionKey collectionJobKey) {
        ongoingCollections.remove(collectionJobKey);
        // The pending mark is dropped only after the entries are deleted, so a later removeEntries
        // call for the key is handled from scratch.
        if (removalPendingEntries.contains(collectionJobKey)) {
            removeEntry(collectionJobKey);
            removalPendingEntries.remove(collectionJobKey);
        }
    }
    
    /**
     * Returns the longest run time, end time minus start time, over keys with an end Date and a
     * start above 0, or 0 if there are none. Example: start 1,000 and end 4,500 give 3,500. A run
     * in progress can have a start later than its end; the difference is then negative and never
     * replaces the running maximum.
     */
    public long getAdaptiveCollectorMaxExecutionTime() {
        long adaptiveCollectorMaxExecutionTime = 0L;
        long currentCollectorExecTime = 0L;
        String collectorName = "";

        // Holds the start table's own monitor, the one its synchronized methods use, so writes to
        // that table wait while its keys are iterated; the end table is read without that lock.
        synchronized (lastCollectionStartTimestamp) {
        for (CollectionKey key : lastCollectionStartTimestamp.keySet()) {
            CollectionEndTimestamp endTimeStamp = lastCollectionEndTimestamp.get(key);
            if (endTimeStamp != null && endTimeStamp.getTimestamp() != null
                    && lastCollectionStartTimestamp.get(key) > 0) {
                currentCollectorExecTime =
                        endTimeStamp.getTimestamp().getTime()
                                - lastCollectionStartTimestamp.get(key);
                if (currentCollectorExecTime > adaptiveCollectorMaxExecutionTime) {
                    adaptiveCollectorMaxExecutionTime = currentCollectorExecTime;
                    collectorName = endTimeStamp.getCollectorName();
                }
            }
        }
        }
        log.debug("AdaptiveCollectorMaxExecutionTime : {0},  {1}", adaptiveCollectorMaxExecutionTime, collectorName);
        return adaptiveCollectorMaxExecutionTime;
    }

}
