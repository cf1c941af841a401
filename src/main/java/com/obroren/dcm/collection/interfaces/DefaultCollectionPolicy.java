/*
 * Default policy for periodic collectors, where every answer is a constant except
 * onCollectionAction, which maps the message's action to a response. Collectors poll at the
 * default lazy period and stay overdue after a failure. They may share their collection source
 * concurrently, and their execution is never delayed.
 */
package com.obroren.dcm.collection.interfaces;

import com.obroren.dcm.collection.jms.CollectionJmsConstants;

public class DefaultCollectionPolicy implements CollectionPolicy {

    @Override
    public long getLazyPollingPeriod() {
        return CollectionConstants.DEFAULT_LAZY_POLLING_PERIOD;
    }

    @Override
    public long getLazyPollingPeriod(String collectorName, String collectorSource, long lastCollectionEndTimestamp) {
        // The arguments are ignored, so this returns the same default period as the no-argument
        // overload for every collector.
        return getLazyPollingPeriod();
    }

    @Override
    public String getThreadGroupName(Object collectorInfoPiece, Object collectionSourceInfo) {
        return CollectionConstants.DEFAULT_THREAD_POOL;
    }

    @Override
    public boolean isPeriodic() {
        return true;
    }

    @Override
    public FailureResponse onFailure(Object collectorInfoPiece) {
        return FailureResponse.KEEP_IT_OVERDUE;
    }

    @Override
    public boolean useDefaultThreadGroup() {

        return false;
    }

    @Override
    public MissingCollectionSourcePolicy onMissingCollectionSource(Object collectorInfoPiece) {
        return MissingCollectionSourcePolicy.DO_NOT_TRACK_COLLECTION_SOURCE;
    }

    @Override
    public CollectionSourceLockPolicy lockCollectionSource(CollectionSource collectionSource,
            ControllableCollector collector) {
        return CollectionSourceLockPolicy.ALLOW_CONCURRENT_ACCESS_TO_COLLECTION_SOURCE;
    }

    @Override
    public int getDiscoveryTimePriority(Object collectorInfoPiece) {
        return 5;
    }

    @Override
    public CollectionActionPolicy onCollectionAction(CollectionJmsConstants.CollectionAction action, String messageId,
            ControllableCollector collector) {
        // CREATED maps to TRIGGER, DELETED maps to DISCARD_IMMEDIATELY, and UNKNOWN falls to
        // NO_ACTION. The message id and collector are never consulted. A null action throws
        // NullPointerException at the switch.
        CollectionActionPolicy actionPolicy = CollectionActionPolicy.NO_ACTION;
        switch (action) {
            case CREATED:
                actionPolicy = CollectionActionPolicy.TRIGGER;
                break;
            case DELETED:
                actionPolicy = CollectionActionPolicy.DISCARD_IMMEDIATELY;
                break;
            default:
                actionPolicy = CollectionActionPolicy.NO_ACTION;
                break;
        }
        return actionPolicy;
    }

    @Override
    public long adaptiveExecutionDelay(CollectionSource collectionSource, ControllableCollector collector) {
        return 0;
    }

}
