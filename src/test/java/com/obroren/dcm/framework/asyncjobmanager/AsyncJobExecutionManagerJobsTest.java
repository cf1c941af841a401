/*
 * Runs the full program against an Ignite server node and a Kafka broker started in this JVM. Two
 * jobs go onto perfmonjobqueue through the program's Ignite client; one succeeds and bumps a grid
 * counter, the other throws. AsyncJobResultConsumer hands each published result to a callback that
 * stores it by job key and counts down a latch. Then the statuses, the carried exception and the
 * counter's value are checked.
 */
package com.obroren.dcm.framework.asyncjobmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.obroren.dcm.DcmApplication;
import com.obroren.dcm.asyncjobexecutor.common.AsyncJob;
import com.obroren.dcm.asyncjobexecutor.common.AsyncJobExecutorConstants;
import com.obroren.dcm.asyncjobexecutor.model.AsyncJobExecutionResult;
import com.obroren.dcm.asyncjobexecutor.model.AsyncJobResult;
import com.obroren.dcm.configuration.IgniteTestServer;
import com.obroren.dcm.framework.asyncjobmanager.message.AsyncJobResultConsumer;
import com.obroren.dcm.framework.kafka.KafkaTestBroker;
import com.obroren.dcm.framework.kafka.interfaces.ConsumerMessageCallback;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.apache.ignite.Ignite;
import org.apache.kafka.clients.consumer.ConsumerRecord;
import org.apache.kafka.clients.consumer.ConsumerRecords;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.junit4.SpringRunner;

/**
 * In the started program: jobs queued on perfmonjobqueue (submitJob, through the program's Ignite client node) are
 * run by the program's async job worker on the Ignite server node, each result is published on
 * AsyncJobExecutorResultTopic, and AsyncJobResultConsumer hands the results to its callback.
 */
@RunWith(SpringRunner.class)
@SpringBootTest(classes = DcmApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public class AsyncJobExecutionManagerJobsTest {

    /**
     * The program's own Ignite client node, through which jobs are queued and the grid counter is
     * read.
     */
    @Autowired
    @Qualifier("igniteInstance")
    private Ignite ignite;

    @BeforeClass
    public static void startHosts() throws Exception {
        // JUnit runs this before SpringRunner builds the context, so the server node and the
        // broker are up before the program starts and joins them.
        IgniteTestServer.start();
        KafkaTestBroker.start();
    }

    @Test
    public void submittedJobsAreRunAndTheirResultsReachTheConsumer() throws Exception {
        final Map<String, AsyncJobExecutionResult> results = new ConcurrentHashMap<>();
        // One count per expected result: the two submitted jobs.
        final CountDownLatch arrived = new CountDownLatch(2);
        new AsyncJobResultConsumer(new ConsumerMessageCallback<String, AsyncJobExecutionResult>() {
            @Override
            public void onMessage(ConsumerRecords<String, AsyncJobExecutionResult> records) {
                // A single poll can deliver both results, so every record in the batch counts
                // down.
                for (ConsumerRecord<String, AsyncJobExecutionResult> record : records) {
                    results.put(record.key(), record.value());
                    arrived.countDown();
                }
            }

            @Override
            public String setConsumerClientId() {
                return "test-async-job-result";
            }
        });

        AsyncJobExecutionManagerService manager = new AsyncJobExecutionManagerService(ignite, "perfmonjobqueue",
                AsyncJobExecutorConstants.QUEUE_SIZE_1K);
        // submitJob returns true once the job is queued; running it happens later on the server
        // node.
        assertTrue(manager.submitJob(new CountingJob("job-ok", false)));
        assertTrue(manager.submitJob(new CountingJob("job-bad", true)));

        // The wait ends as soon as both results have arrived, or fails after 120 seconds.
        assertTrue("both results arrived", arrived.await(120, TimeUnit.SECONDS));
        assertEquals(AsyncJobResult.COMPLETED, results.get("job-ok").getJobResult());
        assertEquals(AsyncJobResult.FAILED, results.get("job-bad").getJobResult());
        // A failed job's result carries the exception its call threw.
        assertNotNull(results.get("job-bad").getException());
        // Passing false does not create the counter, so it must already exist from the successful
        // run; only job-ok increments it, so the value is 1.
        assertEquals(1, ignite.atomicLong("countingJobRuns", 0, false).get());
    }

    /** Counts its runs in the grid, or fails. */
    static class CountingJob implements AsyncJob<Void> {
        /**
         * Becomes the result's record key, under which the test looks the result up.
         */
        private final String key;
        private final boolean fail;

        CountingJob(String key, boolean fail) {
            this.key = key;
            this.fail = fail;
        }

        @Override
        public Void call() {
            if (fail) {
                // Thrown before the counter is touched, so a failing run never counts.
                throw new IllegalArgumentException("no such switch");
            }
            // Runs on whichever node executes the job; true creates the grid-wide counter on first
            // use.
            org.apache.ignite.Ignition.localIgnite().atomicLong("countingJobRuns", 0, true).incrementAndGet();
            return null;
        }

        @Override
        public String getJobKey() {
            return key;
        }
    }
}
