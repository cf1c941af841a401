package com.obroren.dcm.supportsave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obroren.dcm.configuration.IgniteTestServer;
import com.obroren.dcm.supportsave.util.SharedConstants;
import com.obroren.dcm.supportsave.util.SharedUtil;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.regex.Pattern;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.test.context.junit4.SpringRunner;

/**
 * The thread-dump jobs of com.obroren.dcm.supportsave in the running program: on demand over REST and periodically (the collector
 * started with the program). Hosts: the gatherthreaddumps script of bin/supportsave (jcmd) and the
 * threadmonitor log (logs/monitor.log), on the local file system.
 */
@RunWith(SpringRunner.class)
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public class ThreadDumpJobsTest {

    @Autowired
    private TestRestTemplate rest;

    /** The dumps kept from earlier runs, listed before the program starts. */
    private static final Set<String> oldDumps = new HashSet<>();

    @BeforeClass
    public static void startIgniteServer() {
        // Started before SpringRunner loads the context, which needs the Ignite server node.
        IgniteTestServer.start();
        // Listed before the program runs, so dumps from earlier runs are never taken for this
        // run's. list() gives null when the directory does not exist yet.
        String[] names = new File(SharedConstants.THREAD_DUMP_DIR).list();
        oldDumps.addAll(Arrays.asList(names == null ? new String[0] : names));
    }

    /** Waits for a dump of the trigger that this run wrote, taken while the given caller ran the script. */
    private static void waitForDump(String trigger, String caller) throws Exception {
        // Sixty tries 500 ms apart give the dump about 30 s to appear.
        for (int i = 0; i < 60; i++) {
            // A dump counts only if its name starts with "threaddump-" plus the trigger and it was
            // not there before the run.
            File[] dumps = new File(SharedConstants.THREAD_DUMP_DIR).listFiles((d, n) -> n.startsWith("threaddump-" + trigger) && !oldDumps.contains(n));
            for (File dump : dumps == null ? new File[0] : dumps) {
                // The caller's frame in the dump tells which thread ran the script, such as the
                // REST trigger or the scheduled task.
                if (new String(Files.readAllBytes(dump.toPath()), StandardCharsets.UTF_8).contains(caller)) {
                    return;
                }
            }
            TimeUnit.MILLISECONDS.sleep(500);
        }
        throw new AssertionError("no new " + trigger + " thread dump by " + caller + " in " + SharedConstants.THREAD_DUMP_DIR);
    }

    /** What the log got after its first {@code from} bytes (all of it once it has rolled over). */
    private static String logSince(File log, long from) throws Exception {
        byte[] bytes = Files.readAllBytes(log.toPath());
        // A log shorter than the offset has rolled over, so it is read from its start. The cast is
        // exact because from is then at most bytes.length.
        int start = from > bytes.length ? 0 : (int) from;
        return new String(bytes, start, bytes.length - start, StandardCharsets.UTF_8);
    }

    @Test
    public void onDemandAndPeriodicDumpsAreWritten() throws Exception {
        File monitorLog = new File("logs/monitor.log");
        // The length before the trigger; only what is written after it is searched.
        long logBefore = monitorLog.length();
        assertEquals("Thread dump triggered Successfully", rest.getForObject("/threaddump/trigger", String.class));
        waitForDump(SharedConstants.ON_DEMAND, "ThreadDumpController$1.run(");
        // the thread info the trigger wrote, not that of the scheduled ThreadInfoTask
        Pattern ours = Pattern.compile("TaskExecutor\\.writeThreadInfo\\(.*\n.*ThreadDumpController\\$1\\.run\\(");
        // Polls about 30 s for the trigger's thread info to reach the log.
        for (int i = 0; i < 60 && !ours.matcher(logSince(monitorLog, logBefore)).find(); i++) {
            TimeUnit.MILLISECONDS.sleep(500);
        }
        assertTrue("thread info of the trigger in the threadmonitor log", ours.matcher(logSince(monitorLog, logBefore)).find());
        // the program's start scheduled the script dump (ThreadDumpTask), first run 10 s after the start
        waitForDump(SharedConstants.SCHEDULED, "ThreadDumpTask.run(");
    }

    @Test
    public void threadDumpListsEveryThreadWithItsStack() {
        // Taken on the test's own thread, which is therefore RUNNABLE while it runs.
        String dump = SharedUtil.getThreadDump().toString();
        assertTrue(dump, dump.startsWith("Total Threads:"));
        // The format puts the state right after "threadState", with no separator.
        assertTrue(dump, dump.contains("Thread:main, threadId:1, threadStateRUNNABLE\n"));
        // The calling test method's own frame must be in its stack.
        assertTrue(dump, dump.contains(ThreadDumpJobsTest.class.getName() + ".threadDumpListsEveryThreadWithItsStack("));
    }
}
