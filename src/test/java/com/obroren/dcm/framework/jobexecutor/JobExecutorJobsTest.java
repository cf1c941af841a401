/*
 * Exercises the job executor of the running application on the DEFAULT JobManager. Jobs are
 * wrapped in CallableJob with a JobKey of entity and job name plus a priority, and are handed over
 * as a lot with a listener. Each RecordingJob appends start and end entries to the test's shared
 * log and signals latches. RecordingListener records the lot-level events and releases its done
 * latch on the first terminal event. The framework is a singleton shared by all tests, so each
 * test uses its own entity names (sw1 to sw5) to keep one test's busy entities from holding up
 * another's jobs.
 */
package com.obroren.dcm.framework.jobexecutor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.obroren.dcm.DcmApplication;
import com.obroren.dcm.configuration.IgniteTestServer;
import com.obroren.dcm.framework.asyncjobmanager.Job;
import com.obroren.dcm.framework.asyncjobmanager.JobResult;
import com.obroren.dcm.framework.jobexecutor.impl.CallableJob;
import com.obroren.dcm.framework.jobexecutor.impl.JobTimeoutHandler;
import com.obroren.dcm.framework.jobexecutor.interfaces.JobListener;
import com.obroren.dcm.framework.jobexecutor.interfaces.JobManager;
import com.obroren.dcm.framework.jobexecutor.metrics.ActiveJobLotMetrics;
import com.obroren.dcm.framework.jobexecutor.metrics.JobExecutorMetrics;
import com.obroren.dcm.framework.jobexecutor.util.JobKey;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.resource.spi.work.WorkEvent;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.junit4.SpringRunner;

/**
 * The job executor as the program starts it (after its thread pools): lots of jobs run through the
 * DEFAULT module of JobParams.xml on jobExecutorThreadPool.
 */
@RunWith(SpringRunner.class)
@SpringBootTest(classes = DcmApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public class JobExecutorJobsTest {

    /**
     * Used only for its metrics snapshot.
     */
    @Autowired
    private JobExecutorService jobExecutorService;

    /**
     * Looked up again before each test from the framework singleton.
     */
    private JobManager manager;

    /**
     * JUnit creates a new instance for each test, so every test starts with an empty log; the
     * exact count of 10 in the batch test depends on that.
     */
    private final List<String> log = Collections.synchronizedList(new ArrayList<String>());

    @BeforeClass
    public static void startIgniteServer() {
        IgniteTestServer.start();
    }

    @Before
    public void defaultModule() {
        // The same DEFAULT manager is returned for every test, so lots from earlier tests may
        // still be active in it.
        manager = JobExecutorFramework.getInstance().getJobManager("DEFAULT");
    }

    @Test
    public void aLotRunsAsynchronouslyOneJobPerEntityAtATimeInOrderWithoutDuplicates() throws Exception {
        // Keeps b inside run() so that sw1 stays busy while the duplicate is tried.
        CountDownLatch gate = new CountDownLatch(1);
        RecordingJob a = new RecordingJob("a", null);
        RecordingJob b = new RecordingJob("b", gate);
        RecordingJob c = new RecordingJob("c", null);
        RecordingJob d = new RecordingJob("d", null);
        RecordingListener lot = new RecordingListener();
        // On sw1 the priorities are b=1, c=2, a=3, so the expected order is b, c, a; d is alone on
        // sw2 and runs in parallel.
        manager.invoke(Arrays.asList(
                new CallableJob(new JobKey("sw1", "a"), a, null, 3),
                new CallableJob(new JobKey("sw1", "b"), b, null, 1),
                new CallableJob(new JobKey("sw1", "c"), c, null, 2),
                new CallableJob(new JobKey("sw2", "d"), d, null, 4)), lot);

        // b holds sw1; d, on another entity, runs meanwhile
        assertTrue(d.finished.await(10, TimeUnit.SECONDS));
        assertTrue(b.started.await(10, TimeUnit.SECONDS));

        // c of sw1 still waits: the same job in a second lot is a duplicate
        RecordingJob cAgain = new RecordingJob("c again", null);
        RecordingListener duplicateLot = new RecordingListener();
        manager.invoke(Arrays.asList(new CallableJob(new JobKey("sw1", "c"), cAgain, null, 2)), duplicateLot);
        assertTrue(cAgain.failed.await(10, TimeUnit.SECONDS));
        // The duplicate reaches its job's workFailed with REJECTED.
        assertEquals(JobResult.JobStatus.REJECTED, cAgain.failedWith);
        assertTrue(duplicateLot.done.await(10, TimeUnit.SECONDS));
        // Its lot listener sees only the rejection, with no accepted event.
        assertEquals("[rejected]", duplicateLot.events.toString());

        // Opening the gate lets b finish, and then c and a follow on sw1.
        gate.countDown();
        assertTrue(lot.done.await(10, TimeUnit.SECONDS));
        assertEquals("[accepted, completed]", lot.events.toString());
        List<String> sw1 = new ArrayList<String>(log);
        // Other entities' entries interleave freely, so they are removed before checking the sw1
        // order.
        sw1.removeAll(Arrays.asList("start d", "end d", "start c again", "end c again"));
        assertEquals("[start b, end b, start c, end c, start a, end a]", sw1.toString());
        assertTrue(a.succeeded && b.succeeded && c.succeeded && d.succeeded);
    }

    @Test
    public void aBatchRunsSynchronously() {
        List<Job> jobs = new ArrayList<Job>();
        for (int i = 0; i < 5; i++) {
            jobs.add(new RecordingJob("sync" + i, null));
        }
        // Returns only after all five jobs have run, so the log holds one start and one end for
        // each: 5 × 2 = 10 entries.
        manager.invokeAndWait(jobs, 2, 0);
        assertEquals(10, log.size());
        for (Job job : jobs) {
            assertTrue(((RecordingJob) job).succeeded);
        }
    }

    @Test
    public void aLotIsCancelledAndItsMetricsReadWhileItRuns() throws Exception {
        // Gated, so it stays running while the metrics are read and can then be interrupted by the
        // cancel.
        RecordingJob running = new RecordingJob("running", new CountDownLatch(1));
        RecordingJob waiting = new RecordingJob("waiting", null);
        UUID lotId = manager.invoke(Arrays.asList(
                new CallableJob(new JobKey("sw3", "poll"), running, null, 1),
                new CallableJob(new JobKey("sw3", "report"), waiting, null, 2)), new RecordingListener());
        assertTrue(running.started.await(10, TimeUnit.SECONDS));

        JobExecutorMetrics metrics = jobExecutorService.getMetrics();
        assertEquals(1, metrics.getJobManagerCount());
        // Lower bounds, because jobs from other tests in the same framework may also be counted.
        assertTrue(metrics.getBusyEntitiesCount() >= 1);
        assertTrue(metrics.getJobsMetrics().get("poll").getSubmittedJobsCount() >= 1);
        ActiveJobLotMetrics lot = null;
        // Finds this lot by looking for its id in the details text; no other field of the metrics
        // carries the lot id.
        for (ActiveJobLotMetrics details : metrics.getJoblotDetails()) {
            if (details.getDetails().contains(lotId.toString())) {
                lot = details;
            }
        }
        assertNotNull(lot);
        assertEquals("DEFAULT", lot.getName());
        assertEquals(2, lot.getTotalJobs());
        // The report job is still waiting behind poll, yet it is already counted by type.
        assertEquals(Integer.valueOf(1), lot.getJobsCountByType().get("report"));

        // Cancelling interrupts the running job and drops the waiting one.
        manager.cancel(lotId);
        assertTrue(running.finished.await(10, TimeUnit.SECONDS));
        assertTrue(running.interrupted);
        // Gives the waiting job time to start, so that a start after the cancel would show in its
        // latch.
        Thread.sleep(300);
        assertEquals("the waiting job never starts", 1, waiting.started.getCount());
        // After the cancel, the lot no longer appears among the active lots.
        assertFalse(jobExecutorService.getMetrics().getJoblotDetails().stream().anyMatch(d -> d.getDetails().contains(lotId.toString())));
    }

    @Test
    public void aLotPastItsTimeoutIsCancelledAndItsListenerTold() throws Exception {
        RecordingJob stuck = new RecordingJob("stuck", new CountDownLatch(1));
        RecordingListener lot = new RecordingListener();
        // The overload with extra arguments sets a lot timeout short enough for the 2.1 s sleep
        // below to pass it.
        manager.invoke(Arrays.asList(new CallableJob(new JobKey("sw4", "stuck"), stuck, null, 1)), 10, 1, true, lot);
        assertTrue(stuck.started.await(10, TimeUnit.SECONDS));
        Thread.sleep(2100);
        // the timeout handler looks every minute; an interrupt makes it look now
        for (Map.Entry<Thread, StackTraceElement[]> thread : Thread.getAllStackTraces().entrySet()) {
            for (StackTraceElement frame : thread.getValue()) {
                if (frame.getClassName().equals(JobTimeoutHandler.class.getName())) {
                    thread.getKey().interrupt();
                }
            }
        }
        assertTrue(lot.done.await(10, TimeUnit.SECONDS));
        assertEquals("[accepted, timedout]", lot.events.toString());
        assertTrue(stuck.finished.await(10, TimeUnit.SECONDS));
        // The timeout cancel reaches the stuck job as an interrupt on its gate.
        assertTrue(stuck.interrupted);
    }

    @Test
    public void aJobOfAGoneLotLeavesItsEntityFree() throws Exception {
        // Given a random lot id that no manager knows, and submitted straight to the pool without
        // going through a manager.
        CallableJob orphan = new CallableJob(new JobKey("sw5", "orphan"), new RecordingJob("orphan", null), null, 1);
        orphan.setJobLotID(UUID.randomUUID());
        JobExecutorFramework.getInstance().submitJobForExecution("jobExecutorThreadPool", orphan);
        RecordingJob next = new RecordingJob("next", null);
        // The next job on the same entity, sw5, can only finish if the orphan did not leave sw5
        // marked busy.
        manager.invoke(Arrays.asList(new CallableJob(new JobKey("sw5", "next"), next, null, 1)), new RecordingListener());
        assertTrue(next.finished.await(10, TimeUnit.SECONDS));
    }

    /** Logs its start and end; with a gate it waits there until opened or interrupted. */
    private class RecordingJob extends Job {
        private final String name;
        private final CountDownLatch gate;
        /**
         * One-shot latches, each counted down at most once per run.
         */
        final CountDownLatch started = new CountDownLatch(1);
        final CountDownLatch finished = new CountDownLatch(1);
        final CountDownLatch failed = new CountDownLatch(1);
        /**
         * Written on pool threads and read on the test thread, hence volatile.
         */
        volatile boolean interrupted;
        volatile boolean succeeded;
        volatile JobResult.JobStatus failedWith;

        RecordingJob(String name, CountDownLatch gate) {
            this.name = name;
            this.gate = gate;
        }

        /**
         * Entries are logged even after an interrupt, and finished is counted down, so cancel and
         * timeout tests can still await the end.
         */
        @Override
        public void run() {
            log.add("start " + name);
            started.countDown();
            try {
                if (gate != null) {
                    gate.await(30, TimeUnit.SECONDS);
                } else {
                    // Without a gate, the job still takes 50 ms, so jobs of other entities visibly
                    // overlap it.
                    Thread.sleep(50);
                }
            } catch (InterruptedException e) {
                interrupted = true;
            }
            log.add("end " + name);
            finished.countDown();
        }

        @Override
        public void workSucceeded(JobResult jobResult) {
            succeeded = true;
        }

        @Override
        public void workFailed(JobResult jobResult) {
            failedWith = jobResult.getJobStatus();
            failed.countDown();
        }
    }

    /**
     * done is released by rejected, completed or timedout; accepted, started and duplicate only
     * record their event.
     */
    private static class RecordingListener implements JobListener {
        final List<String> events = Collections.synchronizedList(new ArrayList<String>());
        final CountDownLatch done = new CountDownLatch(1);

        @Override
        public void workAccepted(WorkEvent e) {
            events.add("accepted");
        }

        @Override
        public void workRejected(WorkEvent e) {
            events.add("rejected");
            done.countDown();
        }

        @Override
        public void workStarted(WorkEvent e) {
            events.add("started");
        }

        @Override
        public void workCompleted(WorkEvent e) {
            events.add("completed");
            done.countDown();
        }

        @Override
        public void timedoutJobCancelled(WorkEvent event) {
            events.add("timedout");
            done.countDown();
        }

        @Override
        public void duplicateJobRejected(WorkEvent event) {
            events.add("duplicate");
        }
    }
}
