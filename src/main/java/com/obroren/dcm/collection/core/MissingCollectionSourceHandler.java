/*
 * Singleton that gathers keys of collection source and collector class reported as missing and
 * then handles them as a batch. handleMissingCollectionSources takes a copy of the set and empties
 * it, so keys reported while a batch runs are handled on the next call. For each key it creates
 * the collector by reflection and asks its policy whether to stop collection for that pair through
 * the framework manager or to keep tracking it. If creation fails, tracking simply continues.
 */
package com.obroren.dcm.collection.core;

import com.obroren.dcm.collection.CollectionFrameworkManager;
import com.obroren.dcm.collection.interfaces.CollectionPolicy;
import com.obroren.dcm.collection.interfaces.ControllableCollector;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

public class MissingCollectionSourceHandler {
    private static final Logger log =
            LoggerFactory.getLogger(MissingCollectionSourceHandler.class);

    /**
     * Holder idiom: the instance is built the first time getInstance reads this field, and class
     * initialization guarantees it is built once.
     */
    private static class MissingCollectionSourceHandlerHolder {
        static final MissingCollectionSourceHandler instance = new MissingCollectionSourceHandler();
    }

    public static MissingCollectionSourceHandler getInstance() {
        return MissingCollectionSourceHandlerHolder.instance;
    }

    private Set<CollectionKey> missingKeys;

    private MissingCollectionSourceHandler() {
        // The synchronized set locks on itself, a different monitor from the synchronized methods
        // of this class, which is why the batch copy below locks the set directly.
        missingKeys = Collections.synchronizedSet(new HashSet<CollectionKey>());
    }

    public synchronized void addMissingCollectionSource(String collectionSource,
                                                        String collectorClassName) {
        CollectionKey key = new CollectionKey(collectionSource, collectorClassName);
        missingKeys.add(key);
    }

    public synchronized void addMissingCollectionSource(List<String> collectionSources,
                                                        String collectorClassName) {
        // Each source is added on its own with the same class name; an empty list adds nothing.
        for (String collectionSource:collectionSources) {
            addMissingCollectionSource(collectionSource, collectorClassName);
        }
    }

    /**
     * Examine each collector and handle the collection sources which are missing according to the
     * collection policy defined by the collector implementation.
     * 
     */
    public void handleMissingCollectionSources() {
        //Create a local copy of the missing collection keys and iterate over that.
        //meanwhile have a fresh set of missing key set maintained which will be fetched in the 
        //next cycle iteration.
        Set<CollectionKey> missedKeys = new HashSet<CollectionKey>();
        // Copy and clear are done under the set's lock, so a key added by another thread cannot
        // fall between them and be lost.
        synchronized (missingKeys) {
            log.debug("Copying the missing keys in local collection");
            missedKeys.addAll(missingKeys);

            log.debug("Clearing missing key set for further use");
            missingKeys.clear();
        }
        log.info("Number of missing collection keys to be processed is {0}", missedKeys.size());
        Iterator<CollectionKey> iter = missedKeys.iterator();

        while (iter.hasNext()) {
            CollectionKey key = iter.next();
            String collectorClassName = key.getCollectorName();
            String collectorSource = key.getCollectorSource();
            try {
                log.debug("Collection source {0} is missing, checking the policy of paired "
                                  + "collector {1} to determine its handling", collectorSource,
                          collectorClassName);
                Class<? extends ControllableCollector> collectorClass = null;
                
                // Loads the class named in the key; creating it below needs an accessible
                // no-argument constructor.
                collectorClass = (Class<? extends ControllableCollector>) Class.forName(collectorClassName);

                ControllableCollector collector = collectorClass.newInstance();
                CollectionPolicy policy = collector.getCollectionPolicy();
                CollectionPolicy.MissingCollectionSourcePolicy missingPolicy;
                missingPolicy = policy.onMissingCollectionSource(collector);
                // Only the two listed policy values lead to any action.
                switch (missingPolicy) {
                    case DO_NOT_TRACK_COLLECTION_SOURCE:

                        log.info("Policy is to discontinue tracking and scheduling this collector "
                                         + "{0} and collection source {1} combintation",
                                 collectorClassName, collectorSource);
                        log.debug("Deleting the related records from COLLECTION_END_TIMESTAMP table");
                        CollectionFrameworkManager manager = CollectionFrameworkManager.getInstance();
                        log.debug("Deleting entry for collection source:{0} and collector class: {1}",
                                  collectorSource, collectorClassName);
                        // The framework manager is asked to stop collection for this source and
                        // class pair.
                        manager.stopCollection(collectorSource, collectorClassName);
                        break;
                    case CONTINUE_TO_TRACK_COLLECTION_SOURCE:
                        log.info("Policy is to try and schedule the collector and collection "
                                         + "source combination again during subsequent cycles");
                        // Nothing is done and the key is not added back, so the pair is looked at
                        // again only if it is reported missing again.
                        break;
                }
            } catch (InstantiationException e) {
                // If the collector cannot be created, the key is dropped from this batch and
                // collection for the pair goes on.
                log.debug("Cannot instantiate Collector", e);
                log.debug("By default continuing to track the collection source {0} and collector {1} pair",
                          collectorSource, collectorClassName);
            } catch (IllegalAccessException e) {
                log.debug("Cannot instantiate Collector", e);
                log.debug("By default continuing to track the collection source {0} and collector {1} pair",
                          collectorSource, collectorClassName);
            } catch (ClassNotFoundException e) {
                log.debug("Cannot find class corresponding to the collector class name", e);
                log.debug("By default continuing to track the collection source {0} and collector {1} pair",
                          collectorSource, collectorClassName);
            }
        }
        // Clears only the local copy; the size logged next is therefore always 0.
        missedKeys.clear();
        log.debug("Size of the missing collection keys after processing is {0}",
                  missedKeys.size());
    }
}
