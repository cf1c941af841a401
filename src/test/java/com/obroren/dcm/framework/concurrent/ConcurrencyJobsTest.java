/*
 * Checks the thread pools that ConcurrencyService builds at startup, and how work is sent to them
 * through the static ConcurrentExecutionController. Before the Spring context is built, the
 * class-level setup starts an in-JVM Ignite server and writes three override rows into its
 * SystemPropertyCache, so the pools are created with those values. All three tests share the one
 * application context and its pools. The last test leaves adaptiveThreadPool resized to 3/3, and
 * the pool-count and size checks of the first test do not look at that pool.
 */
package com.obroren.dcm.framework.concurrent;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.obroren.dcm.DcmApplication;
import com.obroren.dcm.configuration.IgniteTestServer;
import com.obroren.dcm.domain.model.others.SystemProperty;
import com.obroren.dcm.framework.concurrent.contract.ClassOfService;
import com.obroren.dcm.framework.concurrent.contract.ConcurrentExecutionContext;
import com.obroren.dcm.framework.concurrent.contract.ConcurrentExecutionController;
import com.obroren.dcm.framework.concurrent.contract.ConcurrentExecutorMetrics;
import com.obroren.dcm.framework.concurrent.contract.exception.InvalidPoolSizeException;
import com.obroren.dcm.framework.concurrent.contract.exception.ThreadCountProvisionExceededException;
import com.obroren.dcm.framework.concurrent.service.ConcurrencyService;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.apache.ignite.Ignite;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.junit4.SpringRunner;

/**
 * The thread pools as the program starts them: ConcurrencyService builds the pools of
 * executorconfig.xml, overridden by system_property rows read through MapperConfig from the Ignite
 * server node of this JVM.
 */
@RunWith(SpringRunner.class)
@SpringBootTest(classes = DcmApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public class ConcurrencyJobsTest {

    /**
     * Injected from the same context whose pools ConcurrentExecutionContext hands out, so metrics
     * read here describe the pools the controller schedules on.
     */
    @Autowired
    private ConcurrencyService concurrencyService;

    /**
     * Runs before SpringRunner builds the context; rows written after startup would not change
     * pools that already exist. The keys cover the global provision, the "Collection."-prefixed
     * form and the bare pool-name form.
     */
    @BeforeClass
    public static void startIgniteServerWithOverrides() {
        Ignite server = IgniteTestServer.start();
        put(server, "Concurrency.totalThreadCount", "120");
        put(server, "Collection.onDemandThreadPool.corePoolSize", "3");
        put(server, "discoveryThreadPool.maxPoolSize", "6");
    }

    /**
     * Keys the row by its own name, so writing the same name twice replaces the earlier value
     * instead of adding a second row.
     */
    private static void put(Ignite server, String name, String value) {
        SystemProperty property = new SystemProperty();
        property.setName(name);
        property.setValue(value);
        server.cache("SystemPropertyCache").put(name, property);
    }

    /**
     * Re-reads the live metrics on each call and indexes them by pool name; if two entries shared
     * a name, the later one would win.
     */
    private Map<String, ConcurrentExecutorMetrics> metricsByPool() {
        Map<String, ConcurrentExecutorMetrics> byName = new HashMap<String, ConcurrentExecutorMetrics>();
        for (ConcurrentExecutorMetrics metrics : concurrencyService.getMetrics().getConcurrentExecutorMetrics()) {
            byName.put(metrics.getName(), metrics);
        }
        return byName;
    }

    @Test
    public void startCreatesTheConfiguredPoolsWithTheSystemPropertyOverrides() {
        Map<String, ConcurrentExecutorMetrics> pools = metricsByPool();
        // With distinct names, the map size equals the number of configured pools.
        assertEquals(14, pools.size());
        // No row names this pool, so its XML core size stands, which shows that the overrides
        // touch only the pools they name.
        assertEquals(8, pools.get("jobExecutorThreadPool").getCoreSize());
        // Collection.<pool>.<param> and <pool>.<param> rows both override the XML values (2 and 4)
        assertEquals(3, pools.get("onDemandThreadPool").getCoreSize());
        // The bare "discoveryThreadPool.maxPoolSize" key takes effect just like the prefixed form
        // checked above.
        assertEquals(6, pools.get("discoveryThreadPool").getMaxSize());
        // Concurrency.totalThreadCount replaces the XML's 100; the default pool gets what the others leave
        assertEquals(120, concurrencyService.getTotalThreadCountProvision());
        // 56 is the sum of the max sizes the other pools claim, so the default pool gets 120 − 56
        // = 64 threads. Changing any other pool's XML size or override shifts this number.
        assertEquals(120 - 56, pools.get("defaultThreadPool").getMaxSize());
    }

    @Test
    public void tasksRunOnTheNamedPoolInPriorityOrder() throws Exception {
        // Fetched statically rather than injected; it schedules onto the pools the service
        // created.
        ConcurrentExecutionController controller = ConcurrentExecutionContext.getConcurrentExecutionController();
        // both threads of the pool are held, so the next three tasks wait in its priority queue; one thread is
        // let go first and so takes them one by one
        final CountDownLatch hold = new CountDownLatch(1);
        final CountDownLatch holdSecond = new CountDownLatch(1);
        // Counts down once for each holder task that is actually running, so the test knows both
        // pool threads are taken.
        final CountDownLatch held = new CountDownLatch(2);
        // Each holder blocks on its own latch, so the two threads can be released one at a time.
        for (CountDownLatch latch : new CountDownLatch[] { hold, holdSecond }) {
            controller.schedule("AuxillaryTaskThreadPool", () -> {
                held.countDown();
                await(latch);
            }, 5);
        }
        // Only once both threads are busy do the next three tasks have to queue; without this
        // wait, one of them could take a free thread directly and run out of order.
        assertTrue(held.await(10, TimeUnit.SECONDS));
        final List<String> ran = Collections.synchronizedList(new ArrayList<String>());
        final CountDownLatch done = new CountDownLatch(3);
        // Submitted as 9, 1, 5 but expected to run as 1, 5, 9, so a lower number runs earlier.
        for (int priority : new int[] { 9, 1, 5 }) {
            controller.schedule("AuxillaryTaskThreadPool", () -> {
                // Tags each run with its priority and with the pool name taken from the running
                // thread, proving both the order and the pool.
                ran.add(priority + "@" + poolOfThisThread());
                done.countDown();
            }, priority);
        }
        // Releasing one holder leaves a single free thread, so the queued tasks run one after
        // another and the list shows the queue order; two free threads could race and mix it.
        hold.countDown();
        assertTrue(done.await(10, TimeUnit.SECONDS));
        // Frees the second thread so it is not left holding the pool for the other tests.
        holdSecond.countDown();
        assertEquals("[1@AuxillaryTaskThreadPool, 5@AuxillaryTaskThreadPool, 9@AuxillaryTaskThreadPool]", ran.toString());

        // a class of service, and a pool name nobody configured: the default pool runs it
        assertEquals("onDemandThreadPool",
                controller.submit("onDemandThreadPool", () -> poolOfThisThread(), ClassOfService.CRITICAL).get(10, TimeUnit.SECONDS));
        // An unknown pool name does not fail; the task runs on defaultThreadPool.
        assertEquals("defaultThreadPool",
                controller.submit("noSuchThreadPool", () -> poolOfThisThread()).get(10, TimeUnit.SECONDS));
    }

    @Test
    public void poolsAreTunedAtRuntimeWithinTheirLimits() throws Exception {
        // Max is set before core so that core ≤ max holds at every step; setting core to 3 first
        // could exceed a lower max and be refused, as the check at 127 shows.
        concurrencyService.setMaxPoolSize("adaptiveThreadPool", 3);
        concurrencyService.setCorePoolSize("adaptiveThreadPool", 3);
        ConcurrentExecutorMetrics adaptive = metricsByPool().get("adaptiveThreadPool");
        assertEquals(3, adaptive.getCoreSize());
        assertEquals(3, adaptive.getMaxSize());
        // The executor parameter object reports the same new max as the metrics.
        assertEquals(3, concurrencyService.getConcurrentExecutorParam("adaptiveThreadPool").getMaximumPoolSize());
        try {
            concurrencyService.setCorePoolSize("adaptiveThreadPool", 4);
            fail("core size above max size");
        } catch (InvalidPoolSizeException expected) {
        }
        try {
            // every thread of the provision is already given to a pool
            concurrencyService.setMaxPoolSize("adaptiveThreadPool", 10);
            fail("max size above the provision");
        } catch (ThreadCountProvisionExceededException expected) {
        }
        // The refused call leaves the earlier value of 3 in place.
        assertEquals(3, metricsByPool().get("adaptiveThreadPool").getMaxSize());

        // Reads the count before submitting, so the check below is relative and holds whatever
        // earlier tests ran on this pool.
        long completed = metricsByPool().get("adaptiveThreadPool").getCompletedTaskCount();
        ConcurrentExecutionContext.getConcurrentExecutionController().submit("adaptiveThreadPool", () -> 1).get(10, TimeUnit.SECONDS);
        long deadline = System.currentTimeMillis() + 5000;
        // The completed count can lag behind the future completing, so it is polled every 20 ms
        // for up to 5 s before the final check.
        while (metricsByPool().get("adaptiveThreadPool").getCompletedTaskCount() == completed
                && System.currentTimeMillis() < deadline) {
            Thread.sleep(20);
        }
        assertEquals(completed + 1, metricsByPool().get("adaptiveThreadPool").getCompletedTaskCount());
    }

    private static String poolOfThisThread() {
        // Drops everything from the first "-digits" on, so a thread named like
        // "onDemandThreadPool-2-x" maps to "onDemandThreadPool". This works only if pool threads
        // are named after their pool.
        return Thread.currentThread().getName().replaceAll("-\\d+.*", "");
    }

    /**
     * Bounded to 10 s so a stuck test cannot hold a pool thread forever; on interrupt it restores
     * the flag for the pool thread.
     */
    private static void await(CountDownLatch latch) {
        try {
            latch.await(10, TimeUnit.SECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
