/*
 * Exposes lifecycle and tuning operations for the concurrency framework through the
 * ConcurrencyServiceManagement MXBean. It delegates to the static ConcurrentExecutionContext and
 * to the configuration and controller that the context supplies. start must run first, because it
 * fills the two fields most other methods use. The pool setters apply a change to the running
 * controller and then record it in the executor's configuration param. Borrowing, the reserved
 * percentage and the weights go straight to the context.
 */
package com.obroren.dcm.framework.concurrent.service;

import com.obroren.dcm.framework.concurrent.common.AbstractConcurrentExecutionController;
import com.obroren.dcm.framework.concurrent.conf.ConcurrentExecutionConfiguration;
import com.obroren.dcm.framework.concurrent.contract.ConcurrencyServiceMetrics;
import com.obroren.dcm.framework.concurrent.contract.ConcurrentExecutionContext;
import com.obroren.dcm.framework.concurrent.contract.ConcurrentExecutionController;
import com.obroren.dcm.framework.concurrent.contract.ConcurrentExecutionManagement;
import com.obroren.dcm.framework.concurrent.contract.exception.ConcurrentExecutionContextException;
import com.obroren.dcm.framework.concurrent.contract.exception.FailedToAlterQueueSizeException;
import com.obroren.dcm.framework.concurrent.contract.exception.InvalidPoolSizeException;
import com.obroren.dcm.framework.concurrent.contract.exception.ThreadCountProvisionExceededException;
import com.obroren.dcm.framework.concurrent.contract.param.ConcurrentExecutorParam;
import com.obroren.dcm.util.exception.DCMRuntimeException;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.List;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;

public class ConcurrencyService implements ConcurrencyServiceManagement {
    private  ConcurrentExecutionConfiguration concurrencyConfiguration;
    private  ConcurrentExecutionController concurrencyController;
    private Logger LOG = LoggerFactory.getLogger(ConcurrencyService.class.getName());

    @Override
    @PostConstruct
    public void start() throws DCMRuntimeException {
        // Any failure, including one from createExecutors, is rethrown wrapped in
        // DCMRuntimeException. Fields assigned before the failure keep their values.
        try {
             LOG.debug("Starting ConcurrencyService");
             concurrencyConfiguration = ConcurrentExecutionContext.getConfiguration();
             LOG.debug("Concurrency framework configuration: {0}", concurrencyConfiguration);
             concurrencyController = ConcurrentExecutionContext.getConcurrentExecutionController();
             // Executors are created only after the configuration and controller have both been
             // fetched.
             ConcurrentExecutionContext.createExecutors();
             LOG.info("ConcurrencyService started");

        } catch (Exception e) {
             throw new DCMRuntimeException(e);
        }

    }

    @Override
    @PreDestroy
    public void stop() {
        LOG.debug("ConcurrencyService stopped");
        // Shutdown errors are only logged, so stop always returns normally.
        try {
            ConcurrentExecutionContext.shutdownExecutors();
            LOG.debug("ConcurrencyService destroyed");
        } catch (ConcurrentExecutionContextException e) {
            LOG.error("Exception while shutting down executors", e);
        }

    }

    @Override
    public void shutdown(String threadPoolName) {
        ConcurrentExecutionManagement management = getConcurrentExecutionManagement();
        management.shutdown(threadPoolName);

    }

    private ConcurrentExecutionManagement getConcurrentExecutionManagement() {
        // This cast requires the context's controller to be an
        // AbstractConcurrentExecutionController; otherwise it throws ClassCastException.
        return ((AbstractConcurrentExecutionController)concurrencyController).getManagement();
    }

    @Override
    public void shutdownNow(String threadPoolName) {
        ConcurrentExecutionManagement management = getConcurrentExecutionManagement();
        // The tasks that never ran are only counted for the log; they are neither returned nor
        // rescheduled.
        List<Runnable> runnableList = management.shutdownNow(threadPoolName);
        LOG.info("Number of tasks that were awaiting execution: {0} when thread pool {1} was shutdown" ,
                runnableList.size(), threadPoolName);
    }

    @Override
    public int getTotalThreadCountProvision() {
        return concurrencyConfiguration.getProvision();
    }

    @Override
    public void setCorePoolSize(String threadPoolName, int newCorePoolSize)
            throws InvalidPoolSizeException {
        // The controller is updated first, so an InvalidPoolSizeException leaves the stored param
        // unchanged.
        concurrencyController.setCorePoolSize(threadPoolName, newCorePoolSize);
        ConcurrentExecutorParam concurrentExecutorParam = concurrencyConfiguration.getExecutorParam(threadPoolName);
        concurrentExecutorParam.setCorePoolSize(newCorePoolSize);

    }

    @Override
    public void setMaxPoolSize(String threadPoolName, int newMaxPoolSize)
            throws InvalidPoolSizeException, ThreadCountProvisionExceededException {
        // If either declared exception is thrown, the configuration keeps the old maximum.
        concurrencyController.setMaxPoolSize(threadPoolName, newMaxPoolSize);
        ConcurrentExecutorParam concurrentExecutorParam = concurrencyConfiguration.getExecutorParam(threadPoolName);
        concurrentExecutorParam.setMaximumPoolSize(newMaxPoolSize);

    }

    @Override
    public void setKeepAliveTime(String threadPoolName, long newKeepAliveTime) {
        // As in the other setters, the running pool changes before the stored param does.
        concurrencyController.setKeepAliveTime(threadPoolName, newKeepAliveTime);
        ConcurrentExecutorParam concurrentExecutorParam = concurrencyConfiguration.getExecutorParam(threadPoolName);
        concurrentExecutorParam.setKeepAliveTime(newKeepAliveTime);
    }

    @Override
    public void setQueueSize(String threadPoolName, int queueSize) throws FailedToAlterQueueSizeException {
        // A FailedToAlterQueueSizeException skips the update to the stored queue size.
        concurrencyController.setQueueSize(threadPoolName, queueSize);
        ConcurrentExecutorParam concurrentExecutorParam = concurrencyConfiguration.getExecutorParam(threadPoolName);
        concurrentExecutorParam.setQueueSize(queueSize);
    }

    @Override
    public void setTotalThreadCountProvision(int totalThreadCount) {
        // The controller is updated before the configuration, matching the pool setters, so a
        // throw leaves the stored provision unchanged.
        concurrencyController.setTotalThreadCountProvision(totalThreadCount);
        concurrencyConfiguration.setProvision(totalThreadCount);
    }

    /**
     * This method is not declared on ConcurrencyServiceManagement, so the MXBean does not expose
     * it.
     */
    public ConcurrentExecutorParam getConcurrentExecutorParam(String threadPoolName) {
        return concurrencyConfiguration.getExecutorParam(threadPoolName);
    }

    @Override
    public void setBorrowingEnabled(boolean enabled) {
        // Borrowing state lives in the static context, not in this service's fields.
        ConcurrentExecutionContext.setBorrowingEnabled(enabled);
    }

    @Override
    public boolean getBorrowing() {
        return ConcurrentExecutionContext.getBorrowing();
    }

    @Override
    public double getReservedPercentage() {
        return ConcurrentExecutionContext.getReservedPercentage();
    }

    @Override
    public void setReservedPercentage(double reservedPercentage) {
        ConcurrentExecutionContext.setReservedPercentage(reservedPercentage);

    }

    @Override
    public void setWeightByCos(float crWeight, float imWeight, float rgWeight,
            float lwWeight) {
        ConcurrentExecutionContext.setWeightByCos(crWeight, imWeight, rgWeight, lwWeight);
    }

    @Override
    public long getLongRunningThreshold(String threadPoolName){
        // The long-running threshold is read from and written to the configuration param only; the
        // controller is not called.
        ConcurrentExecutorParam concurrentExecutorParam = concurrencyConfiguration.getExecutorParam(threadPoolName);
        return concurrentExecutorParam.getLongRunningThreadThreshold();
    }

    @Override
    public void setLongRunningThreshold(String threadPoolName, long longRunningThreshold) {
        ConcurrentExecutorParam concurrentExecutorParam = concurrencyConfiguration.getExecutorParam(threadPoolName);
        // Only the stored param changes here; nothing in this method tells the controller about
        // the new value.
        concurrentExecutorParam.setLongRunningThreadThreshold(longRunningThreshold);
    }

    @Override
    public ConcurrencyServiceMetrics getMetrics() {
        // Metrics come straight from the controller, so start must have run first.
        return concurrencyController.getMetrics();
    }
}
