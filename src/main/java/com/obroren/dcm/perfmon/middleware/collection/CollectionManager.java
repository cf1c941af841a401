/*
 * Keeps one process-wide registry of the enabled, supported performance collectors, keyed by
 * collector id, each wrapped with its measures and its OIDs per measure. loadCollectors reads
 * collectors, their measure settings and their measures through PerfmonPersistenceManager, and
 * fills both the wrapper map and the list of active collector types; reloadCollectors clears both
 * first. The volatile collectorsInitialized flag becomes true only after a load that had at least
 * one enabled collector and threw no exception. A lookup by id while the flag is false triggers a
 * reload under the instance lock.
 */
package com.obroren.dcm.perfmon.middleware.collection;

import com.obroren.dcm.domain.model.perfmon.Measure;
import com.obroren.dcm.domain.model.perfmon.PmCollectorMeasureSetting;
import com.obroren.dcm.domain.model.perfmon.PmDataCollector;
import com.obroren.dcm.perfmon.common.util.CollectorType;
import com.obroren.dcm.perfmon.middleware.measures.AbstractMeasure;
import com.obroren.dcm.perfmon.middleware.util.PerfmonPersistenceManager;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.stream.Collectors;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

/**
 * The Class represents the measure collection management implementation. This class collects the
 * required details of collectors, measures for management.
 * 
 * 
 */
public class CollectionManager {

    private static final Logger LOGGER =
            LoggerFactory.getLogger(CollectionManager.class.getName());

    /**
     * Lookups by id and getAllCollectorMeasureWrappers read this map without taking the lock, so
     * during a reload they may see it partly filled.
     */
    private final Map<Integer, CollectorMeasureWrapper> collectorMeasureWrapperMap;
    /**
     * Holds the type of each loaded collector except E_F_PORT_TRUNK; it is only changed inside
     * synchronized methods, but getActiveCollectorTypes hands out this same list.
     */
    private final List<CollectorType> activeCollectorTypes;
    /**
     * Volatile so that the unlocked first check in getCollectorMeasureWrapperById sees a value
     * written by another thread.
     */
    private volatile boolean collectorsInitialized;


    /**
     * The JVM initializes this holder class, and so builds INSTANCE, once, on the first call of
     * getInstance.
     */
    private static class SingletonHelper {
        private static final CollectionManager INSTANCE = new CollectionManager();
    }

    private CollectionManager() {
        this.collectorMeasureWrapperMap = new ConcurrentHashMap<>();
        this.activeCollectorTypes = new ArrayList<>();
        collectorsInitialized = false;
    }

    /**
     * Gets the single instance of CollectionManager.
     * 
     * @return single instance of CollectionManager
     */
    public static CollectionManager getInstance() {
        return SingletonHelper.INSTANCE;
    }

    /**
     * Initialize.
     */
    public synchronized void initialize() {
        // Unlike reloadCollectors, this does not clear the map and list before loading.
        loadCollectors();
    }

    /**
     * Checks if the historic collectors are initialized.
     *
     * @return true, if is collectors initialized
     */
    public synchronized boolean isHistoricCollectorsInitialized() {
        return collectorsInitialized;
    }

    /**
     * Load all collectors with measures information.
     */
    private synchronized void loadCollectors() {
        LOGGER.info("Loading PM data collectors...");

        try {
            // Cleared first so that an early return or an exception below leaves the flag false.
            collectorsInitialized = false;

            List<PmDataCollector> pmDataCollectorList =
                    PerfmonPersistenceManager.getAllPMEnabledDataCollectors();

            if (CollectionUtils.isEmpty(pmDataCollectorList)) {
                LOGGER.warn("No PM data collectors are enabled..");
                // Returning here keeps the flag false, so the next getCollectorMeasureWrapperById
                // call loads again.
                return;
            }

            pmDataCollectorList.forEach(pmDataCollector -> {

                // Adding supported collectors
                int collectorId = pmDataCollector.getId();
                // Only these seven collector types are loaded; any other enabled collector id is
                // skipped without a log line.
                if (collectorId == CollectorType.FC_PORT.getId()
                        || collectorId == CollectorType.SWITCH.getId()
                        || collectorId == CollectorType.TE_PORT.getId()
                        || collectorId == CollectorType.E_F_PORT_TRUNK.getId()
                        || collectorId == CollectorType.GE_PORT.getId()
                        || collectorId == CollectorType.FCIP_TUNNEL.getId()
                        || collectorId == CollectorType.FCIP_CIRCUIT.getId()) {

                    List<PmCollectorMeasureSetting> collectorMeasureSettingList =
                            PerfmonPersistenceManager.getPmCollectorMeasureSettings(
                                    Arrays.asList(pmDataCollector.getId()));

                    if (CollectionUtils.isEmpty(collectorMeasureSettingList)) {
                        LOGGER.warn("No collectorMeasureSettingList found for collector {}",
                                pmDataCollector.getId());
                        // This returns from the lambda only: it skips this collector, the loop
                        // goes on with the next one, and the flag can still end true.
                        return;
                    }
                    List<Integer> measureIdList = collectorMeasureSettingList.stream()
                            .map(PmCollectorMeasureSetting::getMeasureId)
                            .collect(Collectors.toList());

                    List<Measure> measuresList = PerfmonPersistenceManager.getMeasures(measureIdList);

                    CollectorMeasureWrapper wrapper = new CollectorMeasureWrapper();
                    wrapper.setCollector(pmDataCollector);

                    Map<Integer, AbstractMeasure> measureMap = new HashMap<>();
                    // Measures for which createMeasure returns null are left out of the map, and
                    // so also out of the OID map built from it.
                    measuresList.forEach(measure -> {
                        AbstractMeasure abstractMeasure = createMeasure(measure);
                        if (abstractMeasure != null) {
                            measureMap.put(measure.getId(), abstractMeasure);
                        }
                    });

                    wrapper.setMeasures(measureMap);
                    // Must follow setMeasures, because it builds the measure-id-to-OIDs map from
                    // the map just set; if that map is empty, the OID map is left unset.
                    wrapper.populateMeasureOIDMapFromMeasures();

                    collectorMeasureWrapperMap.put(pmDataCollector.getId(), wrapper);

                    // E_F_PORT_TRUNK collector is not added into active collectors
                    if (collectorId != CollectorType.E_F_PORT_TRUNK.getId()) {
                        // Example: if FC_PORT, SWITCH and E_F_PORT_TRUNK are enabled and each has
                        // settings, the map gets three wrappers but this list only FC_PORT and
                        // SWITCH.
                        activeCollectorTypes.add(
                                CollectorType.getCollectorTypeById(pmDataCollector.getId()));
                    }
                }
            });

            collectorsInitialized = true;

        } catch (Exception ex) {
            // An exception stops the load partway: the wrappers and types added so far stay in
            // place and the flag stays false.
            LOGGER.error("Error loading collectors..", ex);
        }
    }

    /**
     * Reload all collectors with measures information.
     */
    public synchronized void reloadCollectors() {
        LOGGER.debug("Reloading the PM data collectors...");

        collectorMeasureWrapperMap.clear();
        activeCollectorTypes.clear();
        loadCollectors();
    }

    /**
     * Gets the collector by id.
     * 
     * @param collectorId the collector id
     * @return CollectorMeasureWrapper
     */
    public CollectorMeasureWrapper getCollectorMeasureWrapperById(Integer collectorId) {

        // The flag is checked again under the lock, so callers that waited for a load in progress
        // do not reload again once it has completed.
        if (!collectorsInitialized) {
            // Uses the same monitor as the synchronized methods, so it waits for any load already
            // in progress.
            synchronized (this) {
                if (!collectorsInitialized) {
                    reloadCollectors();
                }
            }
        }

        // Returns null for an id that was not loaded, whether unsupported, without measure
        // settings, or not enabled.
        return collectorMeasureWrapperMap.get(collectorId);
    }

    /**
     * Gets all the collectors.
     * 
     * @return List<CollectorMeasureWrapper>
     */
    public List<CollectorMeasureWrapper> getAllCollectorMeasureWrappers() {
        // A copy of the values taken at call time, so later reloads do not change the returned
        // list.
        return new ArrayList<>(collectorMeasureWrapperMap.values());
    }

    /**
     * Gets the active collector types.
     * 
     * @return List<CollectorType>
     */
    public List<CollectorType> getActiveCollectorTypes() {
        return activeCollectorTypes;
    }

    /**
     * Cleans up.
     */
    public synchronized void cleanUp() {
        collectorMeasureWrapperMap.clear();
        activeCollectorTypes.clear();
    }

    /**
     * Creates the measure.
     * 
     * @param measure
     * @return AbstractMeasure
     */
    public AbstractMeasure createMeasure(Measure measure) {
        return AbstractMeasure.createMeasure(measure);
    }
}
