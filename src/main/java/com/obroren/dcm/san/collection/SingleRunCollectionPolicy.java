/*
 * Makes a switch collection run once and then be dropped. It is not periodic, and every collection
 * action answers RUN_ONCE_THEN_DISCARD. The first failure discards it. It always locks its
 * collection source and runs with no adaptive delay. Its discovery priority is fixed at 10.
 */
package com.obroren.dcm.san.collection;

import com.obroren.dcm.collection.interfaces.CollectionPolicy;
import com.obroren.dcm.collection.interfaces.CollectionSource;
import com.obroren.dcm.collection.interfaces.ControllableCollector;
import com.obroren.dcm.collection.jms.CollectionJmsConstants;

public class SingleRunCollectionPolicy extends SwitchSourceCollectionPolicy
{
    @Override
    public CollectionPolicy.FailureResponse onFailure(Object collectorInfoPiece)
    {
        // Failures are never retried, so one error ends the collection.
        return CollectionPolicy.FailureResponse.DISCARD_ON_FIRST_FAILURE;
    }

    @Override
    public long getLazyPollingPeriod()
    {
        return System.currentTimeMillis();
    }

    @Override
    public boolean isPeriodic()
    {
        return false;
    }

    @Override
    public int getDiscoveryTimePriority(Object collectorInfoPiece)
    {
        // The argument is ignored: every piece gets priority 10.
        return 10;
    }

    @Override
    public CollectionPolicy.CollectionActionPolicy onCollectionAction(
            CollectionJmsConstants.CollectionAction action, String messageId,
            ControllableCollector collector)
    {
        // The action is ignored. Even non-delete actions lead to a single run, unlike
        // RunOnceOnDeleteCollectionPolicy, which passes those on to its parent.
        return CollectionPolicy.CollectionActionPolicy.RUN_ONCE_THEN_DISCARD;
    }

    @Override
    public CollectionPolicy.CollectionSourceLockPolicy lockCollectionSource(
            CollectionSource collectionSource, ControllableCollector collector)
    {
        // The source is locked for every collector, whatever the arguments.
        return CollectionPolicy.CollectionSourceLockPolicy.LOCK_COLLECTION_SOURCE;
    }

    /**
     * Runs without adaptive delay.
     */
    @Override
    public long adaptiveExecutionDelay(CollectionSource colSrc, ControllableCollector collector)
    {
        return 0;
    }
}
