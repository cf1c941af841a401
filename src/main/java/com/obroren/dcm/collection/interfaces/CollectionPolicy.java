package com.obroren.dcm.collection.interfaces;

import com.obroren.dcm.collection.jms.CollectionJmsConstants;

/**
 * Interface that should be implemented by any user defined Collection
 * policy class. It should define the following: <br>
 * 
 * Priority to be associated with a given collector task at the time of
 * discovery, the duration after which, a periodic collection ought to be
 * performed, etc. <br>
 */
public interface CollectionPolicy {

    /**
     * Indicates whether a collection is a periodic collection or not.
     *  
     * @return boolean  true if it is a periodic collection.
     */
    public boolean isPeriodic();
    
    /**
     * Returns the lazy polling period for a given type of collection.
     * 
     * @return long Lazy polling period is returned.
     */
    public long getLazyPollingPeriod();
    
    /**
     * Returns the lazy polling period for a given type of collection.
     * 
     * @param collectorId - name of the collector
     * @param collectionSourceId - id of the collection source
     * @param defaultLazyPollingPeriod - default lazy polling period
     * @return long Lazy polling period is returned.
     */
    public long getLazyPollingPeriod(String collectorId, String collectionSourceId, long defaultLazyPollingPeriod);
    
    /**
     * Returns the name of the thread group to which the task to collect data
     * from this source can be submitted to. If this method returns null then
     * a default thread pool specified in collection service configuration is 
     * used.
     * @param src   the collection source object
     * @param cs    the collection service object
     * 
     * @return String   name of the thread group
     */
    public String getThreadGroupName(Object src, Object cs);
    
    /**
     * Returns a boolean value. True if the tasks for this collection source can 
     * be submitted to default thread pool in use.
     * False if a dynamically created thread pool is to be used
     * 
     * @return  true if default thread pool to be used otherwise false 
     */
    public boolean useDefaultThreadGroup();
    
    /**
     * @return int - returns priority given during discovery time 
     */
    public int getDiscoveryTimePriority(Object src);
    
    public static enum FailureResponse {
        TRY_IMMEDIATELY,
        KEEP_IT_OVERDUE,
        TRY_AT_LAZY_INTERVAL,
        DISCARD_ON_FIRST_FAILURE,
        SCHEDULE_AS_OUT_OF_TURN;
        
        /**
         * An index outside 0..4 yields TRY_AT_LAZY_INTERVAL instead of an exception. Reordering
         * the constants changes what a stored index maps to.
         */
        public static FailureResponse valueOf(int ordinal) {
            for (FailureResponse fr : FailureResponse.values()) {
                if (ordinal == fr.ordinal()) {
                    return fr;
                }
            }
            
            // in case of invalid input, return TRY_AT_LAZY_INTERVAL
            return TRY_AT_LAZY_INTERVAL;
        }
    }
    
    /**
     * Returns an enumeration that indicates what should be the response in case of failure.
     * Collection service would take the appropriate response based on this enumeration. 
     * 
     * @param src Collection source object for which the async task has failed.
     * @return FailureResponse enumeration.
     */
    public FailureResponse onFailure(Object src);
    
    /**
     * The int lookup below matches by declaration order, so new constants must be appended at the
     * end.
     */
    public static enum MissingCollectionSourcePolicy {
        DO_NOT_TRACK_COLLECTION_SOURCE,
        CONTINUE_TO_TRACK_COLLECTION_SOURCE;
        
        /**
         * An unknown index yields DO_NOT_TRACK_COLLECTION_SOURCE.
         */
        public static MissingCollectionSourcePolicy valueOf(int ordinal) {
            for (MissingCollectionSourcePolicy fr : MissingCollectionSourcePolicy.values()) {
                if (ordinal == fr.ordinal()) {
                    return fr;
                }
            }
            
            // in case of invalid input, return DO_NOT_TRACK_COLLECTION_SOURCE
            return DO_NOT_TRACK_COLLECTION_SOURCE;
        }
    }
    
    /**
     * This method gets called when a Collection Service is unable to retrieve a collection source
     * for given source in the callback.
     * @param which Type of collection message recieved.
     * @return enum MissingCollectionSourcePolicy that indicates whether or not the given collection
     * source needs to be recorded in the dirty set when collection service is unable to retrieve it.
     */
    public MissingCollectionSourcePolicy onMissingCollectionSource(Object which);
    
    public enum CollectionSourceLockPolicy {
    	/**
         * Lock collection source and hold it until collection task finishes execution
         */
        LOCK_COLLECTION_SOURCE,
        /**
         * Allow all collection tasks to access collection source concurrently 
         */
        ALLOW_CONCURRENT_ACCESS_TO_COLLECTION_SOURCE;
        
        /**
         * An unknown index falls back to ALLOW_CONCURRENT_ACCESS_TO_COLLECTION_SOURCE, which means
         * no lock is taken.
         */
        public static CollectionSourceLockPolicy valueOf(int ordinal) {
            for (CollectionSourceLockPolicy csccp : CollectionSourceLockPolicy.values()) {
                if (ordinal == csccp.ordinal()) {
                    return csccp;
                }
            }
            
            // in case of invalid input, return ALLOW_CONCURRENT_ACCESS_TO_COLLECTION_SOURCE
            return ALLOW_CONCURRENT_ACCESS_TO_COLLECTION_SOURCE;
        }
    }
    
    /**
     * Returns <code>CollectionSourceLockPolicy</code> for specified collection source.
     * If <code>CollectionSourceLockPolicy.LOCK_COLLECTION_SOURCE</code> is returned,
     * framework will acquire a lock on collection source. Please note that JVM wide
     * lock will be hold for the collection source and will be released after collection 
     * task completes its execution.
     * If <code>CollectionSourceLockPolicy.ALLOW_CONCURRENT_ACCESS_TO_COLLECTION_SOURCE</code> is returned,
     * framework will allow concurrent access to collection source.
     *  
     * @param collectionSource Collection Source for which lock policy is to be returned
     * @param collector Collector for which lock policy is to be returned
     * @return Lock policy for specified collection source and collector combination.
     */
    public CollectionSourceLockPolicy lockCollectionSource(CollectionSource collectionSource, 
            ControllableCollector collector);

    public static enum CollectionActionPolicy {
        TRIGGER,
        RUN_ONCE_THEN_DISCARD,
        DISCARD_IMMEDIATELY,
        NO_ACTION;
        
        /**
         * An unknown index yields NO_ACTION, so the task stays as it was.
         */
        public static CollectionActionPolicy valueOf(int ordinal) {
            for (CollectionActionPolicy fr : CollectionActionPolicy.values()) {
                if (ordinal == fr.ordinal()) {
                    return fr;
                }
            }
            
            // in case of invalid input, return NO_ACTION
            return NO_ACTION;
        }
    }
    
    /**
     * Returns <CollectionActionPolicy> for the specified collection action.
     * If <CollectionActionPolicy.TRIGGER> is returned, collection action's
     * associated asynchronous task is triggered.
     * If <CollectionActionPolicy.RUN_ONCE_THEN_DISCARD> is returned, collection action's
     * associated asynchronous task is run once, and then that collection action
     * is discarded from the queue.
     * If <CollectionActionPolicy.DISCARD_IMMEDIATELY> is returned, collection action
     * is immediately discarded from the queue.
     * If <CollectionActionPolicy.NO_ACTION> is returned, the collection task
     * remains in the same state in which it was.
     * 
     * @param collectionAction Collection action for which policy is to be returned
     * @param collectionSourceId Collection Source persistence id for which lock policy is to be returned
     * @param collector Collector for which lock policy is to be returned
     * @return CollectionActionPolicy for specified collection source and collector combination.
     */
    public CollectionActionPolicy onCollectionAction(CollectionJmsConstants.CollectionAction collectionAction, 
            String collectionSourceId, ControllableCollector collector);
    
    /**
     * Method returns the execution delay of the collection task in case it was executing
     * previously less than a desired time interval. If this delay is less than 0,
     * then no changes are made to the task execution schedule otherwise the task is
     * delayed (postponed) by the number of milliseconds specified in the return value. 
     */
    public long adaptiveExecutionDelay(CollectionSource source, ControllableCollector task);
}
