/*
 * Provides one lazily created shared instance that reads and writes collector records, collection
 * end timestamp records and the short ticker period system property through mappers fetched from
 * MapperConfig on each call. The query methods build an example with optional criteria and return
 * a new list, logging and swallowing errors so that callers get an empty list instead. The write
 * and delete methods log each failure and rethrow it wrapped in a RuntimeException.
 * updateCollectionEndTimestamp joins a transaction the caller already has open on MapperConfig or
 * else opens its own, and inserts when its update finds no row. getRegisteredCollectors filters by
 * the service name from CollectionFrameworkManager and has no catch, so its errors reach the
 * caller.
 */
package com.obroren.dcm.collection.core;

import com.obroren.dcm.collection.CollectionFrameworkManager;
import com.obroren.dcm.collection.core.recon.ReconTaskSharedLogger;
import com.obroren.dcm.collection.interfaces.CollectionConstants;
import com.obroren.dcm.domain.mapper.MapperConfig;
import com.obroren.dcm.domain.mapper.collector.CollectionEndTimestampMapper;
import com.obroren.dcm.domain.mapper.collector.CollectorMapper;
import com.obroren.dcm.domain.mapper.others.SystemPropertyMapper;
import com.obroren.dcm.domain.model.collector.CollectionEndTimestamp;
import com.obroren.dcm.domain.model.collector.CollectionEndTimestampExample;
import com.obroren.dcm.domain.model.collector.CollectionEndTimestampKey;
import com.obroren.dcm.domain.model.collector.Collector;
import com.obroren.dcm.domain.model.collector.CollectorExample;
import com.obroren.dcm.domain.model.others.SystemProperty;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Abstracts the persistence work of the collection framework (collectors,
 * collection end timestamps and the short ticker period system property).
 */
public class CollectionPersistence {

    /**
     * Chooses whether findCollectionEndTimestamp returns the earliest (FIRST) or the latest (LAST)
     * timestamp among the matching records.
     */
    public static enum COLLECTION_END_TIMESTAMP_TYPE {
        LAST, FIRST
    }

    private static final Logger log = LoggerFactory.getLogger(CollectionPersistence.class.getName());

    /**
     * The instance is created only when getInstance first touches this nested class, and JVM class
     * initialization runs that creation once even when the first calls are concurrent.
     */
    private static class CollectionPersistenceHolder {
        static final CollectionPersistence instance = new CollectionPersistence();
    }

    public static CollectionPersistence getInstance() {
        return CollectionPersistenceHolder.instance;
    }

    /**
     * Private so that the holder's instance is the only one.
     */
    private CollectionPersistence() {
    }

    // Collector sources of all end timestamp records of the given collector.
    public List<String> getCollectionSource(final String collectorName) {
        // Stays empty when the lookup throws, because the exception is logged and swallowed below.
        List<String> persistenceIds = new ArrayList<String>();
        try {
            log.debug("Getting list of collection source for collector name:" + collectorName);
            List<CollectionEndTimestamp> result = getCollectionEndTimestamp(collectorName);
            if (result != null) {
                for (CollectionEndTimestamp collectionEndTimestamp : result) {
                    // Adds one entry per record in query order, so duplicate sources are kept.
                    persistenceIds.add(collectionEndTimestamp.getCollectorSource());
                }
            }
        } catch (Exception e) {
            log.warn("Error in getting data from collectionendtimestamp table", e);
        }
        return persistenceIds;
    }

    public List<CollectionEndTimestamp> getCollectionEndTimestamp(final String collectorClassName) {
        // Filters on the collector name only; findCollectionEndTimestamps trims it before
        // comparing.
        return findCollectionEndTimestamps(null, collectorClassName, null);
    }

    public List<CollectionEndTimestamp> getAllCollectionEndTimestamps() {
        // With all three filters null, no criteria are added and every row is selected.
        return findCollectionEndTimestamps(null, null, null);
    }

    /**
     * Access table CollectionEndTimestamp.
     * 테이블 CollectionEndTimestamp 접근.
     *
     * @param likeCollectorSource
     * @param collectorClassName
     * @param status
     * @return
     */
    public List<CollectionEndTimestamp> findCollectionEndTimestamps(String likeCollectorSource,
                                                                    String collectorClassName, Short status) {
        // Results are copied into this new list, so the caller gets an empty list rather than null
        // when the mapper returns null or throws.
        List<CollectionEndTimestamp> timestamps = new ArrayList<CollectionEndTimestamp>();
        try {
            log.debug("Finding list of collection end timestamps for collection source like:" + likeCollectorSource
                    + " and collector name:" + collectorClassName);
            CollectionEndTimestampMapper dao = MapperConfig
                    .getMapper(CollectionEndTimestampMapper.class);
            CollectionEndTimestampExample example = new CollectionEndTimestampExample();
            // Each non-null argument adds one AND condition and a null argument adds none; for
            // example (null, "x.Y", 1) selects rows whose collector name is "x.Y" and whose last
            // collected status is 1.
            CollectionEndTimestampExample.Criteria crt = example.createCriteria();
            if (likeCollectorSource != null) {
                // The value goes to a LIKE condition unchanged, so the caller supplies any
                // wildcards.
                crt.andCollectorSourceLike(likeCollectorSource);
            }
            if (collectorClassName != null) {
                // Trimmed so that surrounding whitespace in the argument does not cause a miss.
                crt.andCollectorNameEqualTo(collectorClassName.trim());
            }
            if (status != null) {
                crt.andLastCollectedStatusEqualTo(status);
            }

            List<CollectionEndTimestamp> result = dao.selectByExample(example);
            if (result != null) {
                timestamps.addAll(result);
            }
        } catch (Exception e) {
            log.warn("Error in getting data from collectionendtimestamp table", e);
        }
        return timestamps;
    }

    /**
     * Scans all matching records once and returns null when there are none; for timestamps 10:00,
     * 09:00 and 11:00, FIRST yields 09:00 and LAST yields 11:00. The type argument must be
     * non-null, because it is dereferenced whenever a record matches.
     */
    public Date findCollectionEndTimestamp(String likeCollectorSource, String collectorClassName, Short status,
                                           COLLECTION_END_TIMESTAMP_TYPE type) {
        Date result = null;
        List<CollectionEndTimestamp> endTimestamps = findCollectionEndTimestamps(likeCollectorSource,
                collectorClassName, status);
        int numberOfRecords = endTimestamps.size();
        if (numberOfRecords > 0) {
            // Seeds the result with the first record so that the loops below compare from index 1
            // onward.
            result = endTimestamps.get(0).getTimestamp();
            if (type.compareTo(COLLECTION_END_TIMESTAMP_TYPE.FIRST) == 0) {
                for (int i = 1; i < numberOfRecords; i++) {
                    Date ts = endTimestamps.get(i).getTimestamp();
                    if (ts.compareTo(result) < 0) {
                        result = ts;
                    }
                }
            } else if (type.compareTo(COLLECTION_END_TIMESTAMP_TYPE.LAST) == 0) {
                for (int i = 1; i < numberOfRecords; i++) {
                    Date ts = endTimestamps.get(i).getTimestamp();
                    if (ts.compareTo(result) > 0) {
                        result = ts;
                    }
                }
            } else {
                log.error("Unexpected end timestamp type {0}", type);
            }
        }
        return result;
    }

    /**
     * Inserts a collector record unless one with the same name already exists.
     *
     * @param name
     * @param className
     * @param serviceName
     */
    public void createCollector(String name, String className, String serviceName) {
        // An existing record with this name is left unchanged, even when its class name or service
        // name differs from the arguments.
        try {
            CollectorMapper dao = MapperConfig.getMapper(CollectorMapper.class);
            Collector persistedColl = dao.selectByPrimaryKey(name);
            if (persistedColl == null) {
                Collector coll = new Collector();
                coll.setName(name);
                coll.setClassName(className);
                coll.setServiceName(serviceName);
                dao.insert(coll);
            } else {
                log.debug("Record for collector " + name + " already present");
            }
        } catch (Exception e) {
            log.warn("Exception in createCollector - " + e.getMessage(), e);
            // Write failures are rethrown, unlike the read methods, so the caller can tell that
            // nothing was stored.
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    public void deleteCollector(String collectorName) {
        try {
            log.debug("Deleting entry from Collector table for collector name:" + collectorName);
            CollectorMapper dao = MapperConfig.getMapper(CollectorMapper.class);
            // Deletes by the name as primary key, and the count of deleted rows is ignored.
            dao.deleteByPrimaryKey(collectorName);
        } catch (Exception e) {
            log.warn("Exception in deleteCollector - " + e.getMessage(), e);
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    public void deleteCollectionEndTimestamp(String collectorName) {
        try {
            log.debug("Deleting all entries related to collector name:" + collectorName);
            CollectionEndTimestampMapper dao = MapperConfig
                    .getMapper(CollectionEndTimestampMapper.class);
            CollectionEndTimestampExample example = new CollectionEndTimestampExample();
            // Removes the timestamp rows for this collector across all of its sources; the name is
            // not trimmed here, unlike in findCollectionEndTimestamps.
            example.createCriteria().andCollectorNameEqualTo(collectorName);
            dao.deleteByExample(example);
        } catch (Exception e) {
            log.warn("Exception in deleteEndTimeStamp - " + e.getMessage(), e);
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    public void deleteCollectionEndTimestamp(CollectionEndTimestampKey key) {
        try {
            log.debug("Deleting entries related to collector name:" + key.getCollectorName()
                    + "and collection source:" + key.getCollectorSource());
            CollectionEndTimestampMapper dao = MapperConfig
                    .getMapper(CollectionEndTimestampMapper.class);
            // Removes at most the single row identified by both the collector name and the
            // collector source.
            dao.deleteByPrimaryKey(key);
        } catch (Exception e) {
            log.warn("Exception in deleteEndTimeStamp - " + e.getMessage(), e);
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    public void updateCollectionEndTimestamp(CollectionEndTimestamp timestamp) {
        // explicitTx records whether the caller already owns a transaction, and isSuccess is set
        // only after every step has completed.
        boolean explicitTx = false;
        boolean isSuccess = false;
        try {
            // When a transaction is already open, this method neither commits nor rolls back and
            // leaves both to the owner of that transaction.
            explicitTx = MapperConfig.isInTransaction();
            if (!explicitTx) {
                MapperConfig.startTransaction();
            }

            log.debug("Updating all entries related to collector name:" + timestamp.getCollectorName()
                    + "and collection source:" + timestamp.getCollectorSource());
            CollectionEndTimestampMapper dao = MapperConfig
                    .getMapper(CollectionEndTimestampMapper.class);
            // A count of zero means that no row with this key exists yet, which turns the call
            // into an insert.
            int noOfUpdateRows = dao.updateByPrimaryKey(timestamp);
            if (noOfUpdateRows == 0) {
                // No existing record, insert it instead
                log.debug("Updated actually did not update any record, trying insertion");
                dao.insert(timestamp);
            }

            if (!explicitTx) {
                MapperConfig.commitTransaction();
            }
            // Set only after the commit, so a failed commit still leads to the rollback in the
            // finally block.
            isSuccess = true;

        } catch (Exception e) {
            log.warn("Exception in updateEndTimeStamp - " + e.getMessage(), e);
            throw new RuntimeException(e.getMessage(), e);
        } finally {
            // Roll back only a transaction started here
            if (!explicitTx && !isSuccess) {
                MapperConfig.rollbackTransaction();
            }
        }
    }

    public void createCollectionEndTimestamp(CollectionEndTimestamp timestamp) {
        try {
            log.debug("Creates an entry related to collector name:" + timestamp.getCollectorName()
                    + "and collection source:" + timestamp.getCollectorSource());
            CollectionEndTimestampMapper dao = MapperConfig
                    .getMapper(CollectionEndTimestampMapper.class);
            // Unlike updateCollectionEndTimestamp, this runs no existence check first and uses no
            // transaction of its own.
            dao.insert(timestamp);
        } catch (Exception e) {
            log.warn("Exception in createEndTimeStamp - " + e.getMessage(), e);
            throw new RuntimeException(e.getMessage(), e);
        }
    }

    /**
     * Class names of the collectors registered for the current service.
     *
     * @return set of collector class names
     */
    public Set<String> getRegisteredCollectors() {
        Set<String> result = new HashSet<String>();
        // No try block here, so any mapper exception propagates to the caller.
        CollectorMapper dao = MapperConfig.getMapper(CollectorMapper.class);
        CollectorExample example = new CollectorExample();
        // Rows with a null class name are excluded, and the set drops class names that several
        // collectors share.
        example.createCriteria().andClassNameIsNotNull()
                .andServiceNameEqualTo(CollectionFrameworkManager.getServiceName());
        List<Collector> allCollectors = dao.selectByExample(example);
        for (Collector col : allCollectors) {
            result.add(col.getClassName());
            // Each registered class name is also traced through the shared recon task logger.
            ReconTaskSharedLogger.getInstance().trace("Found registered collector {0}", col.getClassName());
        }
        return result;
    }

    /**
     * Updates the short ticker period system property.
     * @param shortTickPeriod
     */
    public void updateShortTickPeriod(final long shortTickPeriod) {
        try {
            log.debug("Updating SYSTEM_PROPERTY {0} to {1}:", CollectionConstants.SHORT_TICKER_PERIOD,
                    shortTickPeriod);
            SystemPropertyMapper dao = MapperConfig.getMapper(SystemPropertyMapper.class);
            SystemProperty sysProp = new SystemProperty();
            sysProp.setName(CollectionConstants.SHORT_TICKER_PERIOD);
            // Stored as a decimal string, so 5000 becomes "5000".
            sysProp.setValue(Long.toString(shortTickPeriod));
            // Only updates by the property name; if no such row exists, nothing is inserted and
            // the zero row count is ignored.
            dao.updateByPrimaryKey(sysProp);
        } catch (Exception e) {
            log.warn("Exception in updateShortTickPeriod", e);
            throw new RuntimeException(e.getMessage(), e);
        }
    }
}
