/*
 * Builds executor parameters for a collection thread pool and hands them to the parent parameter
 * class, with the last argument always false. The two constructors differ only in whether a pool
 * name is given. The static factory fills in the project defaults.
 */
package com.obroren.dcm.collection.core;

import com.obroren.dcm.collection.interfaces.CollectionConstants;
import com.obroren.dcm.framework.concurrent.contract.param.ConcurrentExecutorParam;

/**
 * Configuration parameters for a collection thread pool executor.
 * The keep alive time is given in minutes and passed on in milliseconds.
 */
public class CollectionThreadPoolExecutorParams extends ConcurrentExecutorParam {
    /**
     * Constructor.
     */
    public CollectionThreadPoolExecutorParams(int corePoolSize, int maxPoolSize, int keepAliveTimeInMinutes, int queueSize) {
        // Example: 5 minutes gives 5 * 60 * 1000 = 300000 ms. The product is computed in int, so
        // any value above 35791 minutes wraps around.
        super("", corePoolSize, maxPoolSize, keepAliveTimeInMinutes * 60 * 1000, queueSize, false);
    }
    
    /**
     * Constructor.
     */
    public CollectionThreadPoolExecutorParams(String threadPoolName, int corePoolSize, int maxPoolSize, int keepAliveTimeInMinutes,
        int queueSize) {
        super(threadPoolName, corePoolSize, maxPoolSize, keepAliveTimeInMinutes * 60 * 1000, queueSize, false);
    }

    /**
     * Uses the unnamed constructor with the four default constants from CollectionConstants.
     */
    public static CollectionThreadPoolExecutorParams getDefaultCollectionThreadPoolExecutorParams() {
        return new CollectionThreadPoolExecutorParams(CollectionConstants.DEFAULT_CORE_POOL_SIZE, CollectionConstants.DEFAULT_MAX_POOL_SIZE,
            CollectionConstants.DEFAULT_KEEP_ALIVE_TIME, CollectionConstants.DEFAULT_QUEUE_SIZE);
    }
}
