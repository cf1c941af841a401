/*
 * Timer task that, on each tick, hands a new CollectionJobInspector to the adaptive thread pool
 * through the concurrent execution controller. Once the canceled flag is set, the next tick
 * cancels this task instead, so the timer stops running it. The flag is read and written only
 * through synchronized accessors, so a value set on another thread is seen by the timer thread.
 */
package com.obroren.dcm.collection.core;

import com.obroren.dcm.collection.CollectionFramework;
import com.obroren.dcm.collection.interfaces.CollectionConstants;
import com.obroren.dcm.framework.concurrent.contract.ConcurrentExecutionContext;
import com.obroren.dcm.framework.concurrent.contract.ConcurrentExecutionController;
import com.obroren.dcm.framework.concurrent.contract.exception.ConcurrentExecutionContextException;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.TimerTask;

/**
 * {@link java.util.Timer} delegate to be called at {@link TimerTask#scheduledExecutionTime}
 */
public class CollectionTimer extends TimerTask {

    private static Logger log = LoggerFactory.getLogger(CollectionTimer.class.getName());
    private ConcurrentExecutionController theController;
    private CollectionFramework collectionFramework;
    /**
     * True means the next tick cancels this task rather than scheduling an inspector.
     */
    private boolean canceled;

    public CollectionTimer(CollectionFramework aaCollection) {
        collectionFramework = aaCollection;
        canceled = false;
        try {
            theController = ConcurrentExecutionContext.getConcurrentExecutionController();
        } catch (ConcurrentExecutionContextException e) {
            log.info("Could not get concurrent execution context", e);
        }
    }

    @Override
    public void run() {
        // The check skips building the timestamp argument when debug logging is off.
        if (log.isDebugEnabled()) {
            log.debug("CollectionTimer tick at time: {0}", System.currentTimeMillis());
        }

        // Each tick creates a fresh inspector, passing both the framework and this timer.
        if (!isCanceled()) {
            // Pump the collection job inspector at every tick.
            theController.schedule(CollectionConstants.ADAPTIVE_THREAD_POOL, new CollectionJobInspector(collectionFramework, this), 1);
        } else {
            log.info("Canceling timer task to kick off CollectionJobInspector");
            // This is TimerTask's own cancel, which stops further runs of this task. It takes
            // effect on the first tick after setCanceled(true), not at the moment the flag is set.
            cancel();
        }
    }

    public synchronized boolean isCanceled() {
        return canceled;
    }

    public synchronized void setCanceled(boolean canceled) {
        this.canceled = canceled;
    }
}
