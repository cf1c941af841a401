/*
 * Integration tests that boot the whole application against test Kafka and Ignite hosts, register
 * test collectors with the collection framework manager, and check the results while the
 * framework's own threads do the work. Each collector adds to the static runs map under
 * "collector:source". The periodic collector's source factory reads the volatile knownSources
 * list, so a test changes that list before it queues reconciliation. Results are read from the
 * persisted end-timestamp rows and from the service. Neither static is reset between tests, so the
 * tests use distinct source ids (P1, P2, D1, D2, S1, F1, E1) to keep their counts apart.
 */
package com.obroren.dcm.collection;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.obroren.dcm.DcmApplication;
import com.obroren.dcm.collection.core.recon.ReconTaskCollectionSource;
import com.obroren.dcm.collection.core.recon.ReconciliationTask;
import com.obroren.dcm.collection.exception.CollectionException;
import com.obroren.dcm.collection.interfaces.AggregateCollectionSource;
import com.obroren.dcm.collection.interfaces.BaseAsyncTask;
import com.obroren.dcm.collection.interfaces.CollectionPolicy;
import com.obroren.dcm.collection.interfaces.CollectionSource;
import com.obroren.dcm.collection.interfaces.CollectionSourceFactory;
import com.obroren.dcm.collection.interfaces.CollectionSourceLockManager;
import com.obroren.dcm.collection.interfaces.CollectionTriggerInfo;
import com.obroren.dcm.collection.interfaces.CollectorJMSInfo;
import com.obroren.dcm.collection.interfaces.CollectorMapper;
import com.obroren.dcm.collection.interfaces.CommonControllableCollector;
import com.obroren.dcm.collection.interfaces.ControllableCollector;
import com.obroren.dcm.collection.interfaces.DefaultCollectionPolicy;
import com.obroren.dcm.collection.interfaces.TriggerMessageInfo;
import com.obroren.dcm.collection.jms.CollectionJmsConstants;
import com.obroren.dcm.collection.jms.CollectionMessage;
import com.obroren.dcm.collection.jms.CollectionMessagePublisher;
import com.obroren.dcm.collection.jms.GenericMessage;
import com.obroren.dcm.collection.metrics.CollectionFrameworkMetrics;
import com.obroren.dcm.collection.service.CollectionService;
import com.obroren.dcm.configuration.IgniteTestServer;
import com.obroren.dcm.domain.mapper.MapperConfig;
import com.obroren.dcm.domain.mapper.collector.CollectionEndTimestampMapper;
import com.obroren.dcm.domain.model.collector.CollectionEndTimestamp;
import com.obroren.dcm.domain.model.collector.CollectionEndTimestampExample;
import com.obroren.dcm.framework.kafka.KafkaTestBroker;
import com.obroren.dcm.framework.kafka.exception.runtime.DCMMessageException;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.boot.test.context.SpringBootTest;
import org.springframework.test.context.junit4.SpringRunner;

/**
 * The collection framework as the program starts it (CollectionService on the thread pools), with
 * collectors of this test registered on it.
 */
@RunWith(SpringRunner.class)
@SpringBootTest(classes = DcmApplication.class, webEnvironment = SpringBootTest.WebEnvironment.RANDOM_PORT)
public class CollectionFrameworkJobsTest {

    /** Runs per "collector:source", kept by the test collectors. */
    static final Map<String, Integer> runs = new ConcurrentHashMap<String, Integer>();
    /** The sources that the periodic collector's factory knows. */
    static volatile List<String> knownSources = Collections.emptyList();

    /**
     * Injected from the started application context; tests use it to change the short tick period
     * and to read, suspend, resume, stop and unlock persisted collections.
     */
    @Autowired
    private CollectionService collectionService;

    /**
     * Starts the message broker and data grid once for the class, before any test runs.
     */
    @BeforeClass
    public static void startHosts() throws Exception {
        KafkaTestBroker.start();
        IgniteTestServer.start();
    }

    @Test
    public void registeredCollectorsRunPeriodicallyOnTheSourcesTheReconciliationTaskTracks() throws Exception {
        CollectionFrameworkManager manager = CollectionFrameworkManager.getInstance();
        // Set before registration and reconciliation, so getPersistedCollectionSources yields
        // exactly P1 and P2.
        knownSources = Arrays.asList("P1", "P2");
        manager.register(PeriodicCollector.class);
        assertTrue(manager.isRegistered(PeriodicCollector.class.getName()));
        // the reconciliation task (queued at start, and here) seeds the timestamps at a short tick
        manager.scheduleOutofTurnCollectionJob(new ReconciliationTask(new ReconTaskCollectionSource()));
        // Lowers the short tick period to 1 so that queued and scheduled jobs are picked up soon
        // after they are queued.
        collectionService.changeShortTickTimePeriod(1);
        String name = PeriodicCollector.class.getName();
        // Each source must have produced at least one run; more than one is fine for a periodic
        // collector.
        assertTrue(waitFor(() -> runs(name, "P1") > 0 && runs(name, "P2") > 0));
        // endTimestamp is queried twice: the row must exist, and it must hold a positive time.
        assertTrue(waitFor(() -> endTimestamp(name, "P1") != null && endTimestamp(name, "P1").getTimestamp().getTime() > 0));
        // Sorted because the order in which the service returns persistence ids is not fixed here.
        assertEquals(Arrays.asList("P1", "P2"), sorted(collectionService.getPersistenceIds(name)));

        // a source that is gone loses its timestamp at the next reconciliation
        knownSources = Arrays.asList("P1");
        // With knownSources now only P1, this reconciliation should delete the P2 row and keep
        // P1's.
        manager.scheduleOutofTurnCollectionJob(new ReconciliationTask(new ReconTaskCollectionSource()));
        assertTrue(waitFor(() -> endTimestamp(name, "P2") == null));
        assertFalse(collectionService.isCollectorApplicableForCollectionSource(name, "P2"));
        assertTrue(collectionService.isCollectorApplicableForCollectionSource(name, "P1"));
    }

    @Test
    public void onDemandOutOfTurnAndAsyncRuns() throws Exception {
        CollectionFrameworkManager manager = CollectionFrameworkManager.getInstance();
        manager.register(OnDemandCollector.class);
        String name = OnDemandCollector.class.getName();
        // An on-demand run for D1 should happen exactly once; waitFor returns as soon as the count
        // equals 1.
        manager.onDemandCollection("D1", name);
        assertTrue(waitFor(() -> runs(name, "D1") == 1));

        OnDemandCollector oot = new OnDemandCollector();
        // Out-of-turn jobs take a ready collector instance, so init must set its source first; run
        // reads the first persistence id of that source.
        oot.init(new AggregateCollectionSource("D2"));
        manager.scheduleOutofTurnCollectionJob(oot);
        collectionService.changeShortTickTimePeriod(1);
        assertTrue(waitFor(() -> runs(name, "D2") == 1));

        CountDownLatch ran = new CountDownLatch(1);
        // invoke runs a BaseAsyncTask; the latch proves run was called, and the await fails the
        // test after 20 seconds.
        manager.invoke(new LatchTask(ran));
        assertTrue(ran.await(20, TimeUnit.SECONDS));
    }

    @Test
    public void suspendResumeStopUnlockAndQueryACollection() throws Exception {
        CollectionFrameworkManager manager = CollectionFrameworkManager.getInstance();
        manager.register(OnDemandCollector.class);
        String name = OnDemandCollector.class.getName();
        manager.onDemandCollection("S1", name);
        // getCollectionEndTimeStamp returns null until the first run has stored a row.
        assertTrue(waitFor(() -> collectionService.getCollectionEndTimeStamp(name, "S1") != null));
        assertTrue(collectionService.getCollectionEndTimeStamp(name, "S1") > 0);

        collectionService.suspendCollection("S1", name);
        assertTrue(collectionService.isCollectionSuspended("S1", name));
        // The row stores suspension as a short: 1 when suspended, 0 after resume.
        assertEquals(Short.valueOf((short) 1), endTimestamp(name, "S1").getSuspended());
        assertFalse(manager.isCollectorApplicableForCollectionSourceAndNotSuspended(name, "S1"));
        collectionService.resumeCollection("S1", name);
        assertFalse(collectionService.isCollectionSuspended("S1", name));
        assertEquals(Short.valueOf((short) 0), endTimestamp(name, "S1").getSuspended());

        // Stopping removes the collection, so afterwards there is neither applicability nor an end
        // timestamp.
        collectionService.stopCollection("S1", name);
        assertFalse(collectionService.isCollectorApplicableForCollectionSource(name, "S1"));
        assertNull(collectionService.getCollectionEndTimeStamp(name, "S1"));

        // a source locked by this thread can be locked by another once unlocked
        CollectionSourceLockManager locks = CollectionSourceLockManager.getInstance();
        // Takes the lock on this thread; unlock then rebuilds the source from its class name and
        // id, which is why the subclass has a no-argument constructor.
        locks.lock(new AggregateCollectionSource4Unlock());
        collectionService.unlock(AggregateCollectionSource4Unlock.class.getName(), "S1");
        // Locks from another thread: if the unlock had no effect, get times out after 10 seconds
        // and the test fails.
        CompletableFuture.runAsync(() -> {
            try {
                locks.lock(new AggregateCollectionSource4Unlock());
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }).get(10, TimeUnit.SECONDS);

        // the metrics count the one collector submitted on S1, and sum up the sources
        CollectionFrameworkMetrics metrics = collectionService.getMetrics();
        Map<String, Integer> perSource = metrics.getCollectionSourceToCollectorsCountMap();
        // Keys are the source class name plus the id in brackets; one collector
        // (OnDemandCollector) was submitted on S1.
        assertEquals(Integer.valueOf(1), perSource.get(AggregateCollectionSource.class.getName() + "[S1]"));
        // The metrics must agree with the map: one entry per source, and a submitted total equal
        // to the sum of the per-source counts.
        assertEquals(perSource.size(), metrics.getCollectionSourcesCount());
        assertEquals(Long.valueOf(perSource.values().stream().mapToLong(Integer::longValue).sum()), metrics.getAllSubmittedCollectorsCount());
    }

    @Test
    public void aCollectionStoppedDuringARunThatFailsStaysStopped() throws Exception {
        CollectionFrameworkManager manager = CollectionFrameworkManager.getInstance();
        manager.register(StoppedThenFailingCollector.class);
        String name = StoppedThenFailingCollector.class.getName();
        manager.onDemandCollection("F1", name);
        assertTrue(waitFor(() -> runs(name, "F1") == 1));
        // Gives the framework two seconds after the counted run to handle the failure before
        // checking that the stop still holds.
        Thread.sleep(2000);
        assertFalse(collectionService.isCollectorApplicableForCollectionSource(name, "F1"));
    }

    @Test
    public void aDeregistrationThatFailsIsRolledBackAndReportedToTheCaller() throws Exception {
        try {
            // the collector row cannot be deleted by a null key
            CollectionFrameworkManager.getInstance().deregister((String) null);
            fail("deregistration without a collector name");
        } catch (CollectionException expected) {
        }
        // After the failed deregistration, no transaction may stay open on this thread.
        assertFalse(MapperConfig.isInTransaction());
    }

    @Test
    public void aCollectionMessageTriggersTheCollectorsMappedToItsId() throws Exception {
        CollectionFrameworkManager manager = CollectionFrameworkManager.getInstance();
        // The collector listens on the collection topic for messages of type SWITCH_ADDED.
        CollectionTriggerInfo trigger = new CollectionTriggerInfo(CollectionJmsConstants.TOPIC_COLLECTION);
        trigger.addTriggerMessage(new TriggerMessageInfo("SWITCH_ADDED"));
        CollectorJMSInfo jmsInfo = new CollectorJMSInfo();
        jmsInfo.addTriggerMessageInfo(trigger);
        manager.register(EventCollector.class, jmsInfo);
        String name = EventCollector.class.getName();
        // The dto "E1" becomes the source id, because the factory turns getDto into an
        // AggregateCollectionSource, so the run is counted under "E1".
        CollectionMessage message = new CollectionMessage(CollectionJmsConstants.ObjectType.values()[0], "SWITCH_ADDED", "E1",
                true, CollectionJmsConstants.CollectionAction.CREATED);
        // the consumer joins its topic in the background: publish until it has seen the message
        assertTrue(waitFor(() -> {
            // The message is published again on every poll, since one published before the
            // consumer subscribed would not be seen.
            CollectionMessagePublisher.getInstance().publishMessage(message);
            return runs(name, "E1") > 0;
        }));
    }

    @Test(expected = DCMMessageException.class)
    public void aCollectionMessageThatCannotBeSentIsReportedToTheCaller() throws Exception {
        // A message built without an action; publishing it must throw DCMMessageException.
        CollectionMessage noAction = new CollectionMessage(CollectionJmsConstants.ObjectType.values()[0], "SWITCH_ADDED", "E2",
                (CollectionJmsConstants.CollectionAction) null);
        CollectionMessagePublisher.getInstance().publishMessage(noAction);
    }

    // ---- helpers ----

    interface Check {
        /**
         * Unlike a Supplier, a check may throw checked exceptions, which waitFor passes on.
         */
        boolean ok() throws Exception;
    }

    /**
     * Polls every 500 ms for up to 60 seconds. It returns true on the first passing check and
     * false on timeout, so callers wrap it in assertTrue.
     */
    static boolean waitFor(Check check) throws Exception {
        long end = System.currentTimeMillis() + 60000;
        while (System.currentTimeMillis() < end) {
            if (check.ok()) {
                return true;
            }
            Thread.sleep(500);
        }
        return false;
    }

    static int runs(String collector, String source) {
        // Returns 0 for a pair that has never run, because the map has no entry for it.
        Integer n = runs.get(collector + ":" + source);
        return n == null ? 0 : n;
    }

    static List<String> sorted(List<String> list) {
        List<String> result = new ArrayList<String>(list);
        Collections.sort(result);
        return result;
    }

    static CollectionEndTimestamp endTimestamp(String collector, String source) {
        CollectionEndTimestampExample example = new CollectionEndTimestampExample();
        // The source id is passed to a LIKE condition as given. The first matching row is
        // returned, or null when there is none.
        example.createCriteria().andCollectorNameEqualTo(collector).andCollectorSourceLike(source);
        List<CollectionEndTimestamp> rows = MapperConfig.getMapper(CollectionEndTimestampMapper.class).selectByExample(example);
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** A collector on single-id sources that counts its runs. */
    public abstract static class CountingCollector extends CommonControllableCollector {
        /**
         * Set only by init; run and the framework read it through getCollectionSource.
         */
        private CollectionSource source;

        @Override
        public void init(CollectionSource source) {
            this.source = source;
            // Sets the superclass flag, marking this collector as ready once its source is in
            // place.
            this.initialized = true;
        }

        @Override
        public CollectionSource getCollectionSource() {
            return source;
        }

        @Override
        public CollectionPolicy getCollectionPolicy() {
            return new DefaultCollectionPolicy();
        }

        @Override
        public int compareTo(ControllableCollector o) {
            // Orders collectors by class name only, so two instances of the same class compare as
            // equal.
            return getClass().getName().compareTo(o.getClass().getName());
        }

        @Override
        public void run() {
            // Counts atomically through ConcurrentHashMap.merge, keyed by the first persistence
            // id; init must have run first or source is null.
            runs.merge(getClass().getName() + ":" + source.getPersistenceIds().get(0), 1, Integer::sum);
            collectionSuccessful = true;
        }

        @Override
        public CollectionSourceFactory getCollectionSourceFactory() {
            // Each call returns a new factory; it holds no state of its own and only reads
            // knownSources.
            return new CollectionSourceFactory() {
                @Override
                public CollectionSource createCollectionSource(List<String> ids) {
                    // Only the first id is used; an empty list throws IndexOutOfBoundsException.
                    return new AggregateCollectionSource(ids.get(0));
                }

                @Override
                public List<CollectionSource> createCollectionSource(GenericMessage message, String collector) {
                    // Assumes a CollectionMessage; any other GenericMessage throws
                    // ClassCastException.
                    return Collections.<CollectionSource>singletonList(
                            new AggregateCollectionSource(String.valueOf(((CollectionMessage) message).getDto())));
                }

                @Override
                public List<CollectionSource> getPersistedCollectionSources() {
                    // Reads knownSources at call time, so a change made by a test shows up at the
                    // next reconciliation.
                    List<CollectionSource> result = new ArrayList<CollectionSource>();
                    for (String id : knownSources) {
                        result.add(new AggregateCollectionSource(id));
                    }
                    return result;
                }

                @Override
                public List<CollectionSource> createCollectionSource(Object discoveryInfo, String collector) {
                    // The discovery info becomes the source id through String.valueOf, so null
                    // yields "null".
                    return Collections.<CollectionSource>singletonList(new AggregateCollectionSource(String.valueOf(discoveryInfo)));
                }

                @Override
                public CollectorMapper getCollectorMapper() {
                    // These collectors supply no mapper.
                    return null;
                }
            };
        }
    }

    /**
     * Separate subclasses give each test its own collector name, and so its own run keys and
     * persisted rows.
     */
    public static class PeriodicCollector extends CountingCollector {
    }

    public static class OnDemandCollector extends CountingCollector {
    }

    public static class EventCollector extends CountingCollector {
    }

    /** Has its own collection stopped while it runs, then fails (the default policy keeps it overdue). */
    public static class StoppedThenFailingCollector extends CountingCollector {
        @Override
        public void run() {
            // The stop happens before the run is counted, so once the test sees a count of 1, the
            // collection has already been stopped.
            CollectionFrameworkManager.getInstance().stopCollection("F1", getClass().getName());
            super.run();
            // Overrides the success flag that super.run set, so the run ends as a failure.
            collectionSuccessful = false;
        }
    }

    /** A source class with a no-argument constructor, as unlock builds one by name. */
    public static class AggregateCollectionSource4Unlock extends AggregateCollectionSource {
        public AggregateCollectionSource4Unlock() {
            super("S1");
        }
    }

    public static class LatchTask extends BaseAsyncTask {
        private final CountDownLatch latch;

        /**
         * This latch is created here and never awaited; only the package-private constructor lets
         * a test observe the run.
         */
        public LatchTask() {
            this(new CountDownLatch(1));
        }

        LatchTask(CountDownLatch latch) {
            this.latch = latch;
        }

        @Override
        public void run() {
            latch.countDown();
        }

        @Override
        public CollectionSourceFactory getCollectionSourceFactory() {
            return null;
        }

        /**
         * Ignores the given source; getCollectionSource always builds its own.
         */
        @Override
        public void init(CollectionSource source) {
        }

        @Override
        public CollectionSource getCollectionSource() {
            // Returns a new source with the fixed id "ASYNC" on each call.
            return new AggregateCollectionSource("ASYNC");
        }
    }
}
