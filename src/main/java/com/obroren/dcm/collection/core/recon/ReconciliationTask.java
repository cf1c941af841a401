/*
 * Runs as a collector under the collection framework. run takes the registered collector class
 * names from persistence and handles each one in turn. For each, it builds the collector by
 * reflection and gathers the persistence ids of the persisted sources that apply to it. It then
 * creates records for ids with none in memory and deletes stored records whose id is no longer
 * gathered. A failure for one collector is logged and the loop goes on.
 */
package com.obroren.dcm.collection.core.recon;

import com.obroren.dcm.collection.CollectionFramework;
import com.obroren.dcm.collection.core.CollectionPersistence;
import com.obroren.dcm.collection.core.PersistentCollectionTimestamps;
import com.obroren.dcm.collection.interfaces.AggregateCollectionSource;
import com.obroren.dcm.collection.interfaces.AggregateCollectionSourceFactory;
import com.obroren.dcm.collection.interfaces.CollectionConstants;
import com.obroren.dcm.collection.interfaces.CollectionPolicy;
import com.obroren.dcm.collection.interfaces.CollectionSource;
import com.obroren.dcm.collection.interfaces.CollectionSourceFactory;
import com.obroren.dcm.collection.interfaces.CollectorMapper;
import com.obroren.dcm.collection.interfaces.CommonControllableCollector;
import com.obroren.dcm.collection.interfaces.ControllableCollector;
import com.obroren.dcm.collection.interfaces.DefaultCollectionPolicy;
import com.obroren.dcm.domain.model.collector.CollectionEndTimestamp;
import com.obroren.dcm.domain.model.collector.CollectionEndTimestampKey;

import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Housekeeping collector of the collection framework. For each registered collector it brings the
 * collection end timestamps in step with the collection sources the collector's factory knows:
 * a source with no timestamp gets one that is overdue at once (timestamp 0), so the short tick
 * schedules its first collection, and the timestamps of sources that are gone are removed.
 */
public class ReconciliationTask extends CommonControllableCollector {

    /**
     * Messages go to the shared logger named after this class.
     */
    private static final ReconTaskSharedLogger log = ReconTaskSharedLogger.getInstance();

    /**
     * Set by the source constructor or by init, and null before either.
     */
    private CollectionSource collectionSource;

    public ReconciliationTask() {
        super();
    }

    /**
     * Sets the source without init, so initialized keeps whatever the superclass constructor gave
     * it.
     */
    public ReconciliationTask(ReconTaskCollectionSource source) {
        this();
        this.collectionSource = source;
    }

    @Override
    public CollectionSourceFactory getCollectionSourceFactory() {
        // Each call returns a new factory that builds a new source on PERSISTENCE_ID.
        return new AggregateCollectionSourceFactory() {
            @Override
            public AggregateCollectionSource createAggregateCollectionSource() {
                return new ReconTaskCollectionSource();
            }
        };
    }

    @Override
    public void init(CollectionSource source) {
        this.collectionSource = source;
        // A null source leaves the task uninitialized, and every init resets the success flag.
        this.collectionSuccessful = false;
        this.initialized = source != null;
    }

    @Override
    public CollectionSource getCollectionSource() {
        return collectionSource;
    }

    @Override
    public CollectionPolicy getCollectionPolicy() {
        // Only the lazy polling period differs from the default policy.
        return new DefaultCollectionPolicy() {
            @Override
            public long getLazyPollingPeriod() {
                return CollectionConstants.DEFAULT_RECON_TASK_LAZY_POLLING_PERIOD;
            }
        };
    }

    @Override
    public int compareTo(ControllableCollector other) {
        // Collectors order by class name, so two instances of this task compare equal.
        return getClass().getName().compareTo(other.getClass().getName());
    }

    @Override
    public void run() {
        CollectionPersistence persistence = CollectionPersistence.getInstance();
        // The framework's timestamps must be the persistent kind. This cast is outside the loop's
        // try, so a mismatch makes run throw before any collector is handled.
        PersistentCollectionTimestamps timestamps =
                (PersistentCollectionTimestamps) CollectionFramework.getSingletonInstance().getCollTimestamps();
        for (String collectorName : persistence.getRegisteredCollectors()) {
            // A failure for one collector, including a reflection failure, is caught here so the
            // other collectors are still reconciled.
            try {
                reconcile(collectorName, persistence, timestamps);
            } catch (Exception e) {
                log.warn("Unable to reconcile the collection timestamps of collector {0}: {1}", collectorName,
                        e.toString());
            }
        }
        // Set even when some collectors failed, because those failures are only logged.
        collectionSuccessful = true;
    }

    private void reconcile(String collectorName, CollectionPersistence persistence,
            PersistentCollectionTimestamps timestamps) throws Exception {
        // The registered name must be a class with a public no-arg constructor. The instance is
        // used only to reach its factory.
        ControllableCollector collector = (ControllableCollector) Class.forName(collectorName).newInstance();
        CollectionSourceFactory factory = collector.getCollectionSourceFactory();
        CollectorMapper mapper = factory.getCollectorMapper();
        // A set, so an id shared by several sources is handled once.
        Set<String> sources = new HashSet<String>();
        List<CollectionSource> persistedSources = factory.getPersistedCollectionSources();
        // A null list counts as no sources, which then deletes every stored record of this
        // collector.
        if (persistedSources != null) {
            for (CollectionSource source : persistedSources) {
                // A null mapper means every collector applies to every source
                if (mapper == null || mapper.getApplicableCollectors(source).contains(collectorName)) {
                    sources.addAll(source.getPersistenceIds());
                }
            }
        }
        for (String source : sources) {
            // Ids already in memory keep their record, with its timestamps and suspension
            // unchanged.
            if (!timestamps.isCollectionKeyPresent(source, collectorName, true)) {
                CollectionEndTimestamp cet = new CollectionEndTimestamp();
                cet.setCollectorName(collectorName);
                cet.setCollectorSource(source);
                cet.setTimestamp(new Date(0L));
                cet.setSuspended((short) 0);
                // The record is written to persistence first, then memory gets it through the
                // synchronized add.
                persistence.updateCollectionEndTimestamp(cet);
                timestamps.addEndTimeStamp(cet);
                log.info("Collection of {0} by {1} tracked, first collection overdue", source, collectorName);
            }
        }
        // Removal is checked against the stored records, not memory. For example, with stored
        // sources A and B and gathered ids A and C, C gets a record and B's is deleted.
        for (CollectionEndTimestamp cet : persistence.getCollectionEndTimestamp(collectorName)) {
            if (!sources.contains(cet.getCollectorSource())) {
                // The entry is dropped from memory first, then its stored row is deleted by key.
                timestamps.removeEntries(cet.getCollectorSource(), collectorName);
                CollectionEndTimestampKey key = new CollectionEndTimestampKey();
                key.setCollectorName(collectorName);
                key.setCollectorSource(cet.getCollectorSource());
                persistence.deleteCollectionEndTimestamp(key);
                log.info("Collection source {0} of {1} is gone, its collection is no longer tracked",
                        cet.getCollectorSource(), collectorName);
            }
        }
    }
}
