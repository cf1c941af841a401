/*
 * Decides what happens to a switch collection when it gets a collection action. A DELETED action
 * always gets one final run and is then discarded. Any other action is handled by
 * SwitchSourceCollectionPolicy. Runs are never delayed adaptively.
 */
package com.obroren.dcm.san.collection;

import com.obroren.dcm.collection.interfaces.CollectionPolicy;
import com.obroren.dcm.collection.interfaces.CollectionSource;
import com.obroren.dcm.collection.interfaces.ControllableCollector;
import com.obroren.dcm.collection.jms.CollectionJmsConstants;

public class RunOnceOnDeleteCollectionPolicy extends SwitchSourceCollectionPolicy
{

    @Override
    public CollectionPolicy.CollectionActionPolicy onCollectionAction(
            CollectionJmsConstants.CollectionAction action, String messageId,
            ControllableCollector collector)
    {
        CollectionPolicy.CollectionActionPolicy policy = CollectionPolicy.CollectionActionPolicy.NO_ACTION;
        // Only DELETED is overridden, so the NO_ACTION set above never survives to the return.
        // Whichever branch runs replaces it.
        if (CollectionJmsConstants.CollectionAction.DELETED.equals(action))
        {
            policy = CollectionPolicy.CollectionActionPolicy.RUN_ONCE_THEN_DISCARD;
        }
        else
        {
            policy = super.onCollectionAction(action, messageId, collector);
        }
        return policy;
    }

    /**
     * Runs without adaptive delay.
     */
    @Override
    public long adaptiveExecutionDelay(CollectionSource colSrc, ControllableCollector collector)
    {
        // A zero delay lets the final run start right away.
        return 0;
    }
}
