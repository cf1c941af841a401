/*
 * Takes AsyncJob objects off a named Ignite queue on a fixed number of daemon threads. It runs
 * each job either as an Ignite compute call or on a local thread pool, and sends the outcome
 * through a DCMMessageProducer to ASYNC_JOB_EXECUTOR_TOPIC, keyed by the job key. The constructor
 * only checks the settings. start must come next to open the queue, create the pool in LOCAL mode
 * and launch the takers. stop clears the running flag, interrupts the takers, shuts the pool down
 * and closes the producer. The taker threads share the queue, the pool and one producer, which is
 * created on first use.
 */
package com.obroren.dcm.asyncjobexecutor;

import com.obroren.dcm.asyncjobexecutor.common.AsyncJob;
import com.obroren.dcm.asyncjobexecutor.common.AsyncJobExecutorConstants;
import com.obroren.dcm.asyncjobexecutor.common.AsyncManagerExecutionMode;
import com.obroren.dcm.asyncjobexecutor.common.AsyncManagerResultMode;
import com.obroren.dcm.asyncjobexecutor.execption.InvalidWorkerConfigurationException;
import com.obroren.dcm.asyncjobexecutor.model.AsyncJobExecutionResult;
import com.obroren.dcm.asyncjobexecutor.model.AsyncJobResult;
import com.obroren.dcm.framework.kafka.DCMMessageProducer;
import com.obroren.dcm.framework.kafka.config.ProducerConfig;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import org.apache.ignite.Ignite;
import org.apache.ignite.IgniteException;
import org.apache.ignite.IgniteQueue;
import org.apache.ignite.cache.CacheMode;
import org.apache.ignite.configuration.CollectionConfiguration;
import org.apache.ignite.lang.IgniteFuture;
import org.apache.ignite.lang.IgniteFutureTimeoutException;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The worker of the async job executor: takes the {@link AsyncJob}s that AsyncJobExecutionManagerService puts on an
 * Ignite queue, runs each (on the Ignite cluster or on a local executor), and publishes its
 * {@link AsyncJobExecutionResult} on {@link AsyncJobExecutorConstants#ASYNC_JOB_EXECUTOR_TOPIC} keyed by the job key.
 */
public class AsyncJobExecutorWorker {
    private static final Logger LOGGER = LoggerFactory.getLogger(AsyncJobExecutorWorker.class);
    /**
     * Each queue entry is kept on one backup node besides its primary.
     */
    private static final Integer QUEUE_BACKUPS = 1;

    private final Ignite igniteInstance;
    private final String queueName;
    private final int queueCap;
    private final AsyncManagerExecutionMode executionMode;
    private final AsyncManagerResultMode resultMode;
    private final int threads;
    /**
     * Threads launched by start; stop interrupts them and forgets them.
     */
    private final List<Thread> takers = new ArrayList<>();
    private IgniteQueue<AsyncJob> queue;
    /**
     * Created only in LOCAL mode and null in IGNITE mode, where execute never uses it.
     */
    private ExecutorService localExecutor;
    /**
     * Created by resultProducer() for the first result and closed by stop.
     */
    private DCMMessageProducer<String, AsyncJobExecutionResult> resultProducer;
    /**
     * Volatile because start and stop write it on the caller's thread while every taker thread
     * reads it.
     */
    private volatile boolean running;

    public AsyncJobExecutorWorker(Ignite igniteInstance, String queueName, int queueCap,
            AsyncManagerExecutionMode executionMode, AsyncManagerResultMode resultMode, int threads)
            throws InvalidWorkerConfigurationException {
        if (igniteInstance == null) {
            throw new InvalidWorkerConfigurationException("Ignite instance cannot be null");
        }
        if (queueName == null || queueName.isEmpty()) {
            throw new InvalidWorkerConfigurationException("Queue name cannot be empty");
        }
        if (executionMode == null || resultMode == null) {
            throw new InvalidWorkerConfigurationException("Execution mode and result mode must be set");
        }
        if (resultMode == AsyncManagerResultMode.SAVETODB) {
            throw new InvalidWorkerConfigurationException("Result mode SAVETODB is not supported: no job result store exists");
        }
        if (threads < 1) {
            throw new InvalidWorkerConfigurationException("Worker needs at least one thread, got " + threads);
        }
        this.igniteInstance = igniteInstance;
        this.queueName = queueName;
        this.queueCap = queueCap;
        this.executionMode = executionMode;
        this.resultMode = resultMode;
        this.threads = threads;
    }

    /**
     * Gets (or creates) the queue with the configuration AsyncJobExecutionManagerService uses, and starts the threads
     * that take jobs off it.
     */
    public synchronized AsyncJobExecutorWorker start() throws InvalidWorkerConfigurationException {
        // igniteInstance.queue returns the existing queue of this name as it is; only when none
        // exists is one created with this capacity and configuration.
        CollectionConfiguration colCfg = new CollectionConfiguration();
        colCfg.setBackups(QUEUE_BACKUPS);
        colCfg.setCacheMode(CacheMode.PARTITIONED);
        colCfg.setGroupName(queueName);
        // Collocated mode keeps the whole queue on a single node.
        colCfg.setCollocated(true);
        try {
            queue = igniteInstance.queue(queueName, queueCap, colCfg);
        } catch (IgniteException igExcep) {
            throw new InvalidWorkerConfigurationException(igExcep);
        }
        if (executionMode == AsyncManagerExecutionMode.LOCAL) {
            // A cached pool grows as needed; each taker submits one job and waits for it before
            // taking the next.
            localExecutor = Executors.newCachedThreadPool();
        }
        // Set before the takers start, otherwise each takeJobs loop would end at once.
        running = true;
        for (int i = 0; i < threads; i++) {
            Thread taker = new Thread(this::takeJobs, "AsyncJobWorker-" + queueName + "-" + i);
            // Daemon threads do not keep the JVM alive if stop is never called.
            taker.setDaemon(true);
            taker.start();
            takers.add(taker);
        }
        LOGGER.info("Async job worker started on queue {} ({} threads, {}, {})", queueName, threads, executionMode, resultMode);
        return this;
    }

    /** Stops taking jobs; a job being run is cancelled. */
    public synchronized void stop() {
        // Cleared before the interrupts, so a take that fails because of stop is not logged as an
        // error and its loop ends.
        running = false;
        for (Thread taker : takers) {
            taker.interrupt();
        }
        takers.clear();
        if (localExecutor != null) {
            // shutdownNow interrupts local jobs still running, which ends their waits in execute.
            localExecutor.shutdownNow();
        }
        if (resultProducer != null) {
            resultProducer.closeProducer();
            resultProducer = null;
        }
        LOGGER.info("Async job worker stopped on queue {}", queueName);
    }

    private void takeJobs() {
        // Each thread takes, runs and publishes one job at a time.
        while (running) {
            AsyncJob job;
            try {
                job = queue.take();
            } catch (IllegalStateException stopped) {
                // the Ignite node stopped or the queue was removed: nothing more to take
                LOGGER.info("Async job worker on queue {} ends: {}", queueName, stopped.getMessage());
                return;
            } catch (IgniteException igExcep) {
                if (running) {
                    LOGGER.error("Failed to take a job from queue {}", queueName, igExcep);
                    pause();
                }
                // Goes back to the running check, so after stop the thread leaves instead of
                // retrying.
                continue;
            }
            publishResult(execute(job));
        }
    }

    /** Runs the job within its timeout (-1: no limit) and tells how it went. */
    @SuppressWarnings("unchecked")
    AsyncJobExecutionResult execute(AsyncJob job) {
        String jobKey = job.getJobKey();
        // A timeout of zero or below, such as -1, waits with no limit.
        int timeout = job.getTimeout();
        Object value;
        try {
            if (executionMode == AsyncManagerExecutionMode.IGNITE) {
                IgniteFuture<Object> future = igniteInstance.compute().callAsync(job);
                try {
                    value = timeout > 0 ? future.get(timeout, TimeUnit.SECONDS) : future.get();
                } catch (IgniteFutureTimeoutException timedOut) {
                    future.cancel();
                    return timedOut(jobKey, timeout);
                }
            } else {
                Future<Object> future = localExecutor.submit(job);
                try {
                    value = timeout > 0 ? future.get(timeout, TimeUnit.SECONDS) : future.get();
                } catch (TimeoutException timedOut) {
                    future.cancel(true);
                    return timedOut(jobKey, timeout);
                } catch (ExecutionException failed) {
                    // Unwraps so that the job's own exception is logged and reported; a cause that
                    // is not an Exception stays wrapped in the ExecutionException.
                    throw failed.getCause() instanceof Exception ? (Exception) failed.getCause() : failed;
                }
            }
        } catch (Exception e) {
            // Any exception from submitting, waiting or the job itself becomes a FAILED result
            // carrying that exception.
            LOGGER.error("Async job {} failed", jobKey, e);
            return new AsyncJobExecutionResult(AsyncJobResult.FAILED, jobKey, e);
        }
        // A job that returns its own AsyncJobExecutionResult has it passed on unchanged. Any other
        // value, null included, is reported as COMPLETED and the value itself is not sent.
        if (value instanceof AsyncJobExecutionResult) {
            return (AsyncJobExecutionResult) value;
        }
        return new AsyncJobExecutionResult(AsyncJobResult.COMPLETED, jobKey, null);
    }

    private AsyncJobExecutionResult timedOut(String jobKey, int timeout) {
        LOGGER.warn("Async job {} timed out after {} s and was cancelled", jobKey, timeout);
        return new AsyncJobExecutionResult(AsyncJobResult.TIMEDOUT, jobKey, null);
    }

    private void publishResult(AsyncJobExecutionResult result) {
        try {
            // The job key is the message key.
            resultProducer().sendMessage(result.getJobKey(), result);
            LOGGER.debug("Published result {} of job {}", result.getJobResult(), result.getJobKey());
        } catch (InterruptedException e) {
            // Restores the interrupt status so the thread's next blocking take sees it.
            Thread.currentThread().interrupt();
        } catch (Exception e) {
            // The result is logged and dropped, not retried, and the thread goes on taking jobs.
            LOGGER.error("Failed to publish the result of job {}", result.getJobKey(), e);
        }
    }

    /** The producer is made on the first result, so the worker starts whether or not Kafka is up. */
    private synchronized DCMMessageProducer<String, AsyncJobExecutionResult> resultProducer() {
        // The method is synchronized, so concurrent takers create just one producer and share it.
        if (resultProducer == null) {
            resultProducer = new DCMMessageProducer<String, AsyncJobExecutionResult>(new ProducerConfig(),
                    Arrays.asList(AsyncJobExecutorConstants.ASYNC_JOB_EXECUTOR_TOPIC));
        }
        return resultProducer;
    }

    private void pause() {
        try {
            // A one-second wait between failed takes, so a lasting queue error does not spin the
            // thread.
            Thread.sleep(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
