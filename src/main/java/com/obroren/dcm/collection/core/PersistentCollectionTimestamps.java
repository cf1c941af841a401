/*
 * Keeps each collector's per-source collection records in two places: the in-memory store of the
 * parent class and the persistence layer from CollectionPersistence.getInstance(). The constructor
 * loads the stored records into memory. End timestamps and suspension changes take a fresh record
 * from getOrCreate, write it to persistence and then replace the in-memory entry. Start timestamps
 * stay in memory only. The reconciliation task adds records for new sources through the
 * synchronized addEndTimeStamp(CollectionEndTimestamp).
 */
package com.obroren.dcm.collection.core;

import com.obroren.dcm.collection.interfaces.ControllableCollector;
import com.obroren.dcm.domain.model.collector.CollectionEndTimestamp;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Collection timestamps kept in the COLLECTIONENDTIMESTAMP table as well as in memory: loaded from
 * the table at construction, and every end timestamp and suspension written through to it.
 */
public class PersistentCollectionTimestamps extends CollectionTimestamps {

    private static final Logger log = LoggerFactory.getLogger(PersistentCollectionTimestamps.class.getName());

    /** How many of the last run end times a record keeps, oldest first. */
    private static final int LAST_RUNS_KEPT = 3;

    /**
     * Values stored in lastCollectedStatus: 1 after a successful run, 0 after a failed one.
     */
    private static final short STATUS_SUCCESSFUL = 1;
    private static final short STATUS_FAILED = 0;

    public PersistentCollectionTimestamps() {
        super();
        // Memory is filled from the stored records before any lookup, so getOrCreate starts from
        // the persisted state rather than from empty records.
        populateInitialEndTimestamps(CollectionPersistence.getInstance().getAllCollectionEndTimestamps());
    }

    /**
     * An end timestamp of 0 stands for "never collected", which keeps the collection overdue.
     */
    @Override
    public void addEndTimeStamp(ControllableCollector collector, long endTimeStamp, boolean successful) {
        String collectorName = collector.getClass().getName();
        // A collector can have several persistence ids, and each gets its own record with the same
        // end time and status.
        for (String collectionSource : collector.getCollectionSource().getPersistenceIds()) {
            CollectionEndTimestamp cet = getOrCreate(collectionSource, collectorName);
            Date end = new Date(endTimeStamp);
            cet.setTimestamp(end);
            cet.setLastCollectedStatus(successful ? STATUS_SUCCESSFUL : STATUS_FAILED);
            if (successful) {
                // The list is rebuilt as a new list with the new end appended and the oldest
                // dropped beyond LAST_RUNS_KEPT. For example, [t1, t2, t3] plus t4 becomes [t2,
                // t3, t4].
                List<Date> lastRuns = new ArrayList<Date>();
                if (cet.getLastRunTimestamps() != null) {
                    lastRuns.addAll(cet.getLastRunTimestamps());
                }
                lastRuns.add(end);
                while (lastRuns.size() > LAST_RUNS_KEPT) {
                    lastRuns.remove(0);
                }
                cet.setLastRunTimestamps(lastRuns);
            } else if (endTimeStamp != 0L) {
                cet.setLastFailureTimestamp(end);
            }
            // Persistence is written before memory. If the update throws, the in-memory record
            // stays unchanged for this source and for the sources after it.
            CollectionPersistence.getInstance().updateCollectionEndTimestamp(cet);
            addEndTimeStamp(cet);
        }
    }

    @Override
    public void addStartTimeStamp(ControllableCollector collector, long startTimestamp) {
        // Start timestamps are not written to persistence, so they are lost on restart.
        String collectorName = collector.getClass().getName();
        for (String collectionSource : collector.getCollectionSource().getPersistenceIds()) {
            addStartTimestamp(collectionSource, collectorName, startTimestamp);
        }
    }

    @Override
    public void setSuspend(String collectionSource, String collectorName, boolean suspend) {
        CollectionEndTimestamp cet = getOrCreate(collectionSource, collectorName);
        // Suspension is stored as the short 1 or 0, then written to persistence before memory, as
        // with end timestamps.
        cet.setSuspended(suspend ? (short) 1 : (short) 0);
        CollectionPersistence.getInstance().updateCollectionEndTimestamp(cet);
        setSuspend(cet);
        log.debug("Collection {0}:{1} suspended: {2}", collectionSource, collectorName, suspend);
    }

    /**
     * Open to the reconciliation task, which adds the records of newly found collection sources.
     */
    @Override
    public synchronized void addEndTimeStamp(CollectionEndTimestamp ceTimeStamp) {
        // The override only adds synchronization on this object.
        super.addEndTimeStamp(ceTimeStamp);
    }

    /** A copy of the record in memory, or a new never-collected, not suspended record. */
    private CollectionEndTimestamp getOrCreate(String collectionSource, String collectorName) {
        // Fields are set on a new object, so the caller's changes leave the in-memory record
        // untouched until it writes the new object back.
        CollectionEndTimestamp known = getCollectionEndTimeStamp(collectionSource, collectorName);
        CollectionEndTimestamp cet = new CollectionEndTimestamp();
        cet.setCollectorName(collectorName);
        cet.setCollectorSource(collectionSource);
        if (known != null) {
            cet.setTimestamp(known.getTimestamp());
            cet.setSuspended(known.getSuspended());
            cet.setLastCollectedStatus(known.getLastCollectedStatus());
            cet.setLastFailureTimestamp(known.getLastFailureTimestamp());
            cet.setLastRunTimestamps(known.getLastRunTimestamps());
        } else {
            // An unknown pair starts at time 0 and not suspended, with status and last failure
            // left unset.
            cet.setTimestamp(new Date(0L));
            cet.setSuspended((short) 0);
        }
        // A stored record may carry no last-run list, so it is normalized to an empty one.
        if (cet.getLastRunTimestamps() == null) {
            cet.setLastRunTimestamps(new ArrayList<Date>());
        }
        return cet;
    }
}
