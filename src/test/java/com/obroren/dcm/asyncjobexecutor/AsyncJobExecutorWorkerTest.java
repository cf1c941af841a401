/*
 * Drives AsyncJobExecutorWorker against an Ignite server node started once in this JVM. One test
 * starts a worker for each execution mode and submits jobs that succeed, report their own result,
 * outlast their timeout or throw, then checks the result, key and exception the worker returns for
 * each. The other test feeds bad constructor arguments and expects each set to be refused.
 * PlainJob is the controllable job, and messages flattens an exception's cause chain for the
 * failure check.
 */
package com.obroren.dcm.asyncjobexecutor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.obroren.dcm.asyncjobexecutor.common.AsyncJob;
import com.obroren.dcm.asyncjobexecutor.common.AsyncManagerExecutionMode;
import com.obroren.dcm.asyncjobexecutor.common.AsyncManagerResultMode;
import com.obroren.dcm.asyncjobexecutor.execption.InvalidWorkerConfigurationException;
import com.obroren.dcm.asyncjobexecutor.jobs.MyJob;
import com.obroren.dcm.asyncjobexecutor.model.AsyncJobExecutionResult;
import com.obroren.dcm.asyncjobexecutor.model.AsyncJobResult;
import com.obroren.dcm.configuration.IgniteTestServer;

import org.apache.ignite.Ignite;
import org.junit.BeforeClass;
import org.junit.Test;

/** The worker's rules for each job it runs, on the Ignite server node in this JVM and on its local executor. */
public class AsyncJobExecutorWorkerTest {

    private static Ignite ignite;

    @BeforeClass
    public static void startIgnite() {
        ignite = IgniteTestServer.start();
    }

    @Test
    public void resultOfEachJobFollowsHowItRan() throws Exception {
        for (AsyncManagerExecutionMode mode : AsyncManagerExecutionMode.values()) {
            // Appending the mode to the queue name gives each mode's worker its own queue, and
            // start() is called before any execute.
            AsyncJobExecutorWorker worker = new AsyncJobExecutorWorker(ignite, "testqueue" + mode, 0, mode,
                    AsyncManagerResultMode.KAFKA, 1).start();
            try {
                // Timeout 0 makes getTimeout return -1 and call return "done" at once, so
                // COMPLETED with no exception is expected.
                AsyncJobExecutionResult done = worker.execute(new PlainJob("plain", 0, false));
                assertEquals(mode + " plain", AsyncJobResult.COMPLETED, done.getJobResult());
                assertEquals("plain", done.getJobKey());
                assertNull(done.getException());

                // a job that reports its own result is reported as it says
                AsyncJobExecutionResult own = worker.execute(new MyJob());
                assertEquals("Test_Job_Go", own.getJobKey());
                assertEquals("", own.getException().getMessage());

                long start = System.currentTimeMillis();
                // Timeout 1 makes the job sleep 60000 ms, far past its own timeout, so the worker
                // has to give up on it.
                AsyncJobExecutionResult slow = worker.execute(new PlainJob("slow", 1, false));
                assertEquals(mode + " slow", AsyncJobResult.TIMEDOUT, slow.getJobResult());
                // Under 20000 ms shows the worker stopped waiting at the job's timeout instead of
                // sitting out the 60-second sleep.
                assertTrue("cancelled at its timeout", System.currentTimeMillis() - start < 20000);

                AsyncJobExecutionResult failed = worker.execute(new PlainJob("broken", 0, true));
                assertEquals(mode + " broken", AsyncJobResult.FAILED, failed.getJobResult());
                assertEquals("broken", failed.getJobKey());
                // The cause chain is searched, so the check passes whether the worker reports the
                // job's IllegalStateException itself or wrapped; String.valueOf keeps the failure
                // message readable when the exception is null.
                assertTrue(String.valueOf(failed.getException()), messages(failed.getException()).contains("disk full"));
            } finally {
                // In finally, so the worker is stopped even when an assertion for its mode fails.
                worker.stop();
            }
        }
    }

    @Test
    public void badWorkerConfigurationIsRefused() {
        // Columns are Ignite, queue name, execution mode, result mode and the last int, while the
        // third constructor argument stays 0. The rows are a null Ignite, an empty queue name, a
        // null mode, LOCAL with SAVETODB, and LOCAL with 0 in the last place.
        Object[][] configs = {
                { null, "q", AsyncManagerExecutionMode.IGNITE, AsyncManagerResultMode.KAFKA, 1 },
                { ignite, "", AsyncManagerExecutionMode.IGNITE, AsyncManagerResultMode.KAFKA, 1 },
                { ignite, "q", null, AsyncManagerResultMode.KAFKA, 1 },
                { ignite, "q", AsyncManagerExecutionMode.LOCAL, AsyncManagerResultMode.SAVETODB, 1 },
                { ignite, "q", AsyncManagerExecutionMode.LOCAL, AsyncManagerResultMode.KAFKA, 0 } };
        for (Object[] c : configs) {
            try {
                new AsyncJobExecutorWorker((Ignite) c[0], (String) c[1], 0, (AsyncManagerExecutionMode) c[2],
                        (AsyncManagerResultMode) c[3], (Integer) c[4]);
                // Reached only if the constructor returned, and the row printed by Arrays.toString
                // names the accepted configuration.
                fail("accepted " + java.util.Arrays.toString(c));
            } catch (InvalidWorkerConfigurationException expected) {
                // refused
            }
        }
    }

    /**
     * Appends each message and a space, from t down through getCause until null. A null t gives
     * "", and a throwable without a message adds "null ".
     */
    private static String messages(Throwable t) {
        StringBuilder sb = new StringBuilder();
        for (; t != null; t = t.getCause()) {
            sb.append(t.getMessage()).append(' ');
        }
        return sb.toString();
    }

    /** A job that returns nothing of its own, waits far past its timeout (when it has one), or fails. */
    static class PlainJob implements AsyncJob<String> {
        private final String key;
        /**
         * A positive value means the job sleeps and reports that timeout, while zero or less means
         * no timeout.
         */
        private final int timeout;
        private final boolean fail;

        PlainJob(String key, int timeout, boolean fail) {
            this.key = key;
            this.timeout = timeout;
            this.fail = fail;
        }

        @Override
        public String call() throws Exception {
            if (fail) {
                throw new IllegalStateException("disk full");
            }
            if (timeout > 0) {
                Thread.sleep(60000);
            }
            return "done";
        }

        @Override
        public String getJobKey() {
            return key;
        }

        @Override
        public int getTimeout() {
            // Non-positive values become -1, so 0 reports -1 and 1 reports 1.
            return timeout > 0 ? timeout : -1;
        }
    }
}
