package com.obroren.dcm.perfmon.middleware.collection;

import com.obroren.dcm.domain.model.perfmon.PmDataCollector;
import com.obroren.dcm.perfmon.middleware.measures.AbstractMeasure;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.apache.commons.collections4.MapUtils;

/**
 * The Class represents the collection measure wrapper implementation. This wrapper contains the
 * details of the {@link PmDataCollector} and its associated measures as map along with Measure OIDs
 * as map.
 * 
 * 
 */
public class CollectorMeasureWrapper {

    /*
     * Represents the collector details.
     */
    private PmDataCollector collector;

    /*
     * Represents the measures related to the collector. Key is measureId and value is
     * AbstractMeasure.
     */
    private Map<Integer, AbstractMeasure> measures;

    /*
     * Represents the measure OIDs information related to the collector. The Key is the
     * measureId, the value is the list of OIDs.
     */
    private Map<Integer, List<String>> measureIdOIDsMap;


    /**
     * Gets the collector.
     * 
     * @return com.obroren.dcm.domain.model.perfmon.PmDataCollector
     */
    public PmDataCollector getCollector() {
        return collector;
    }

    /**
     * Sets the collector.
     * 
     * @param collector
     */
    public void setCollector(PmDataCollector collector) {
        this.collector = collector;
    }

    /**
     * Gets the measures.
     * 
     * @return Map<Integer, AbstractMeasure>
     */
    public Map<Integer, AbstractMeasure> getMeasures() {
        // Read-only view; a null map, possible before setMeasures is called, is not guarded here.
        return MapUtils.unmodifiableMap(measures);
    }

    /**
     * Gets the measure.
     * 
     * @param measureId the measure id
     * @return AbstractMeasure
     */
    public AbstractMeasure getMeasureById(Integer measureId) {
        AbstractMeasure measure = null;
        // Returns null both for an unknown id and for an id mapped to null.
        if (measures.containsKey(measureId)) {
            measure = measures.get(measureId);
        }
        return measure;
    }

    /**
     * Sets the measures.
     * 
     * @param measures the measures to set
     */
    public void setMeasures(Map<Integer, AbstractMeasure> measures) {
        this.measures = measures;
    }

    /**
     * Gets the collector id.
     * 
     * @return the collector id
     */
    public final int getCollectorId() {
        // These accessors fail with a NullPointerException until setCollector has been called.
        return collector.getId();
    }

    /**
     * Gets the collector name.
     * 
     * @return the collectorName
     */
    public final String getCollectorName() {
        return collector.getName();
    }

    /**
     * Gets the collector polling interval.
     * 
     * @return the collector polling interval
     */
    public final int getCollectorPollingInterval() {
        return collector.getPollingInterval();
    }

    /**
     * Checks if is system collector.
     * 
     * @return true, if is system collector
     */
    public final boolean isSystemCollector() {
        // Only a stored value of 1 counts as system; a null getIsSystem throws a
        // NullPointerException.
        if (collector.getIsSystem().shortValue() == 1) {
            return true;
        }
        return false;
    }

    /**
     * Gets the measureIdOIDsMap.
     * 
     * @return Map<Integer, List<String>>
     */
    public Map<Integer, List<String>> getMeasureIdOIDsMap() {
        // A fresh copy is returned each call so callers cannot change the stored map; an unset or
        // empty map yields an empty one. The OID lists themselves are shared.
        Map<Integer, List<String>> measureMap = new HashMap<>();
        if (MapUtils.isNotEmpty(measureIdOIDsMap)) {
            measureMap.putAll(measureIdOIDsMap);
        }
        return measureMap;
    }

    /**
     * Sets the measureIdOIDsMap.
     * 
     * @param measureIdOIDsMap the measureIdOIDsMap to set
     */
    public void setMeasureIdOIDsMap(Map<Integer, List<String>> measureIdOIDsMap) {
        this.measureIdOIDsMap = measureIdOIDsMap;
    }

    /**
     * This method populates the measure Id vs List of measure OIDs map from map of measures details.
     */
    public void populateMeasureOIDMapFromMeasures() {
        // With no measures the existing OID map is kept rather than replaced.
        if (MapUtils.isNotEmpty(measures)) {
            // Collectors.toMap throws on a null OID list; keys are unique since they come from a
            // map.
            measureIdOIDsMap = measures.entrySet().stream().collect(
                    Collectors.toMap(entry -> entry.getKey(), entry -> entry.getValue().getOids()));
        }
    }
}
