/*
 * Gives fixed, non-periodic policy answers for asynchronous tasks, and every method ignores its
 * arguments. Tasks run in the default thread pool and are discarded on their first failure. They
 * lock their collection source, take no action on collection messages, and have no added execution
 * delay.
 */
package com.obroren.dcm.collection.interfaces;

import com.obroren.dcm.collection.jms.CollectionJmsConstants;

public class DefaultAsyncTaskPolicy implements CollectionPolicy {

    /**
     * This negative value, -1000, is what both getLazyPollingPeriod overloads return.
     */
    private static final int NEGATIVE_SECOND = -1000;

    @Override
    public long getLazyPollingPeriod() {
        return NEGATIVE_SECOND;
    }

    @Override
    public long getLazyPollingPeriod(String collectorName, String collectorSource, long lastCollectionEndTimestamp) {
        // The collector name, source and last end timestamp are all ignored, so every collector
        // gets the same period.
        return getLazyPollingPeriod();
    }

    @Override
    public String getThreadGroupName(Object collectorInfoPiece, Object collectionSourceInfo) {

        return CollectionConstants.DEFAULT_THREAD_POOL;
    }

    @Override
    public boolean isPeriodic() {
        return false;
    }

    @Override
    public FailureResponse onFailure(Object collectorInfoPiece) {
        return FailureResponse.DISCARD_ON_FIRST_FAILURE;
    }

    @Override
    public boolean useDefaultThreadGroup() {

        return true;
    }

    @Override
    public MissingCollectionSourcePolicy onMissingCollectionSource(Object collectorInfoPiece) {
        return MissingCollectionSourcePolicy.DO_NOT_TRACK_COLLECTION_SOURCE;
    }

    @Override
    public CollectionSourceLockPolicy lockCollectionSource(CollectionSource collectionSource,
            ControllableCollector collector) {
        return CollectionSourceLockPolicy.LOCK_COLLECTION_SOURCE;
    }

    @Override
    public int getDiscoveryTimePriority(Object collectorInfoPiece) {
        // Every collector gets a fixed discovery-time priority of 10, where the default collection
        // policy gives 5.
        return 10;
    }

    @Override
    public CollectionActionPolicy onCollectionAction(CollectionJmsConstants.CollectionAction action, String messageId,
            ControllableCollector collector) {
        return CollectionActionPolicy.NO_ACTION;
    }

    @Override
    public long adaptiveExecutionDelay(CollectionSource collectionSource, ControllableCollector collector) {
        return 0;
    }

}
