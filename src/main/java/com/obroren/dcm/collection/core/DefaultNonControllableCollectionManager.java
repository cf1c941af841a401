/*
 * Hands collectors that are not ControllableCollector to the concurrent execution controller for
 * the default thread pool; null and controllable collectors are only logged. Scheduling failures
 * are logged and the collector is not run.
 */
package com.obroren.dcm.collection.core;

import com.obroren.dcm.collection.interfaces.CollectionConstants;
import com.obroren.dcm.collection.interfaces.Collector;
import com.obroren.dcm.collection.interfaces.ControllableCollector;
import com.obroren.dcm.collection.interfaces.NonControllableCollectorManager;
import com.obroren.dcm.framework.concurrent.contract.ConcurrentExecutionContext;
import com.obroren.dcm.framework.concurrent.contract.exception.ConcurrentExecutionContextException;
import com.obroren.dcm.framework.concurrent.contract.exception.runtime.NoSuchConcurrentExecutorException;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

/**
 * The default implementation of {@link NonControllableCollectorManager}.
 * Each time a {@link Collector} object have to be run the NonControllableCollectionManager asks the
 * concurrent execution controller to schedule it on the pool specified by
 * {@link com.obroren.dcm.collection.interfaces.CollectionConstants#DEFAULT_THREAD_POOL}.
 */
public class DefaultNonControllableCollectionManager implements NonControllableCollectorManager {
    private static Logger log =
            LoggerFactory.getLogger(DefaultNonControllableCollectionManager.class.getName());

    /**
     * Returns at once in every case; running the collector is left to the controller's pool.
     */
    @Override
    public void executeCollector(Collector collector) {
        if (collector != null) {
            // Controllable collectors are logged as errors and are not run here.
            if (collector instanceof ControllableCollector) {
                log.error("Argument collector is of type ControllableCollector which really should "
                                  + "have been handled by CollectionFramework. Skipping the "
                                  + "execution for collector " + collector.toString());
            } else {
                try {
                    // Scheduled on the pool named by DEFAULT_THREAD_POOL, with 5 passed as the
                    // third argument.
                    ConcurrentExecutionContext.getConcurrentExecutionController()
                            .schedule(CollectionConstants.DEFAULT_THREAD_POOL, collector, 5);
                } catch (NoSuchConcurrentExecutorException e) {
                    // Both scheduling failures are only logged; the collector is dropped and not
                    // queued for retry.
                    log.warn("Error in scheduling the collector for execution as the default thread "
                                     + "group is not present");
                    log.debug("Error", e);
                } catch (ConcurrentExecutionContextException e) {
                    log.warn("Error in scheduling the collector for execution as the concurrent "
                                     + "controller could not be obtained");
                    log.debug("Error", e);
                }
            }
        } else {
            if (log.isDebugEnabled()) {
                log.debug("Argument collector is null, nothing to execute");
            }
        }
    }
}
