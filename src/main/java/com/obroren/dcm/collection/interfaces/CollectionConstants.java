/*
 * Gathers the collection service's fixed names and default numbers: its JNDI and object names,
 * thread pool and consumer names, pool sizes, polling periods, lock timeout, priorities and
 * configuration parameter keys.
 */
package com.obroren.dcm.collection.interfaces;

/**
 * The class is abstract and has only static members, so it serves as a holder and is never
 * instantiated directly.
 */
public abstract class CollectionConstants {
    
    // CollectionService Object name
    public static final String COL_SERVICE_JNDI_NAME = "fw-collection/CollectionService";
    public static final String COL_SERVICE_OBJECT_NAME = "CollectionService";
    
    /**
     * Fields without final, like this one, can be reassigned at run time. The final ones are
     * compile-time constants copied into the classes that use them, so changing a final value
     * means recompiling those classes.
     */
    public static String DEFAULT_THREAD_POOL = "defaultThreadPool";
    
    public static String DISCOVERY_THREAD_POOL = "discoveryThreadPool";

    public static String ON_DEMAND_THREAD_POOL = "onDemandThreadPool";

    public static String ADAPTIVE_THREAD_POOL = "adaptiveThreadPool";
    
    public static String COLLECTION_MESSAGE_CONSUMER = "Collection_Message_Consumer";

    /**
     * The adaptive pool sizes keep core below max, 4 against 7, as the default pool does with 10
     * against 20.
     */
    public static int ADAPTIVE_THREAD_POOL_CORE_SIZE = 4;
    
    public static int ADAPTIVE_THREAD_POOL_MAX_SIZE = 7;
    
    public static int ADAPTIVE_THREAD_POOL_KEEP_ALIVE_TIME = 10;

    public static int ADAPTIVE_THREAD_POOL_QUEUE_SIZE = 20;
    
    public static long DEFAULT_SHORT_TICKER_PERIOD = 180000;
    
    public static long DEFAULT_LAZY_POLLING_PERIOD = 3600000;
    
    public static long DEFAULT_COLLECTION_SOURCE_LOCK_TIMEOUT = 600000;

    public static final int DEFAULT_CORE_POOL_SIZE = 10;
    
    public static final int DEFAULT_MAX_POOL_SIZE = 20;
    
    public static final int DEFAULT_KEEP_ALIVE_TIME = 10;
    
    public static final int DEFAULT_QUEUE_SIZE = 500;
    
    public static final long DEFAULT_RECON_TASK_LAZY_POLLING_PERIOD = 900000;
    
    // Default value set to once in a day
    public static final long DEFAULT_MAPS_EVENTS_PURGING_POLLING_PERIOD = 86400000;
    
    // Default value set to once in a day
    public static final long DEFAULT_NETWORK_PATROLLER_SUB_FLOWS_PURGING_POLLING_PERIOD = 86400000;
    
    public static final int DEFAULT_OUT_OF_TURN_PRIORITY = 2;
    
    public static final int DEFAULT_EVENT_BASED_PRIORITY = 4;
    
    // common parameter names
    public static String SHORT_TICKER_PERIOD = "Collection.short.pollingPeriod";
    
    public static String COLLECTION_SOURCE_LOCK_TIMEOUT = "Collection.source.lock.timeout";

    public static String COLLECTION_PROFILING_ENABLED = "Collection.profiling.enabled";

}
