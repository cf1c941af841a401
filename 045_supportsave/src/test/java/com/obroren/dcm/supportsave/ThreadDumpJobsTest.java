package com.obroren.dcm.supportsave;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.obroren.dcm.configuration.IgniteTestServer;
import com.obroren.dcm.supportsave.util.SharedConstants;
import com.obroren.dcm.supportsave.util.SharedUtil;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.boot.test.web.client.TestRestTemplate;
import org.springframework.test.context.junit4.SpringRunner;

/**
 * The thread-dump jobs of 045 in the running program: on demand over REST and periodically (the collector
 * started with the program). Hosts: the gatherthreaddumps script of bin/supportsave (jcmd) and the
 * threadmonitor log (logs/monitor.log), on the local file system.
 */
@RunWith(SpringRunner.class)
@SpringBootTest(webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public class ThreadDumpJobsTest {

    @Autowired
    private TestRestTemplate rest;

    @BeforeClass
    public static void startIgniteServer() {
        IgniteTestServer.start();
    }

    private static File waitForDump(String trigger) throws InterruptedException {
        for (int i = 0; i < 60; i++) {
            File[] dumps = new File(SharedConstants.THREAD_DUMP_DIR).listFiles((d, n) -> n.startsWith("threaddump-" + trigger));
            if (dumps != null && dumps.length > 0 && dumps[0].length() > 0) {
                return dumps[0];
            }
            TimeUnit.MILLISECONDS.sleep(500);
        }
        throw new AssertionError("no " + trigger + " thread dump in " + SharedConstants.THREAD_DUMP_DIR);
    }

    @Test
    public void onDemandAndPeriodicDumpsAreWritten() throws Exception {
        File monitorLog = new File("logs/monitor.log");
        long logBefore = monitorLog.length();
        assertEquals("Thread dump triggered Successfully", rest.getForObject("/threaddump/trigger", String.class));
        String dump = new String(Files.readAllBytes(waitForDump(SharedConstants.ON_DEMAND).toPath()), StandardCharsets.UTF_8);
        assertTrue(dump, dump.contains("\"main\""));
        for (int i = 0; i < 60 && monitorLog.length() == logBefore; i++) {
            TimeUnit.MILLISECONDS.sleep(500);
        }
        assertTrue("thread info in the threadmonitor log", monitorLog.length() > logBefore);
        // the program's start scheduled the script dump (ThreadDumpTask), first run 10 s after the start
        waitForDump(SharedConstants.SCHEDULED);
    }

    @Test
    public void threadDumpListsEveryThreadWithItsStack() {
        String dump = SharedUtil.getThreadDump().toString();
        assertTrue(dump, dump.startsWith("Total Threads:"));
        assertTrue(dump, dump.contains("Thread:main, threadId:1, threadStateRUNNABLE\n"));
        assertTrue(dump, dump.contains(ThreadDumpJobsTest.class.getName() + ".threadDumpListsEveryThreadWithItsStack("));
    }
}
