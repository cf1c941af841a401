/*
 * Carries trunk measurements converted to time series form: a sample time in seconds, a virtual
 * switch id and a list of per-measure values, each tagged with a target id. Its layout matches
 * ProcessedPortTimeSeriesData without the target-type code, and toString nests the list entries'
 * own output.
 */
package com.obroren.dcm.perfmon.model;

import java.io.Serializable;
import java.util.List;

/**
 * Represents the trunk performance data converted to time series format.
 *
 */
public class ProcessedTrunkTimeSeriesData implements Serializable {

    /** For Java Serialization. */
    private static final long serialVersionUID = 23953131414879022L;

    /**
     * Boxed fields with no initialiser or setting constructor, so each reads null until its setter
     * is called.
     */
    private Integer timeInSeconds;
    private Integer virtualSwitchMeId;

    /**
     * Stored by reference through the setter, so changes the caller makes to the list after
     * setting it are seen here.
     */
    private List<TrunkMeasureData> trunkMeasureData;

    public Integer getTimeInSeconds() {
        return timeInSeconds;
    }

    public void setTimeInSeconds(Integer timeInSeconds) {
        this.timeInSeconds = timeInSeconds;
    }

    public Integer getVirtualSwitchMeId() {
        return virtualSwitchMeId;
    }

    public void setVirtualSwitchMeId(Integer virtualSwitchMeId) {
        this.virtualSwitchMeId = virtualSwitchMeId;
    }

    public List<TrunkMeasureData> getTrunkMeasureData() {
        return trunkMeasureData;
    }

    public void setTrunkMeasureData(List<TrunkMeasureData> trunkMeasureData) {
        this.trunkMeasureData = trunkMeasureData;
    }

    @Override
    public String toString() {
        return "ProcessedTrunkTimeSeriesData [timeInSeconds=" + timeInSeconds + ", virtualSwitchMeId=" + virtualSwitchMeId
                + ", trunkMeasureData=" + trunkMeasureData + "]";
    }

    /**
     * An inner class, not a static one, so an entry needs an existing outer instance, as in
     * data.new TrunkMeasureData(3, 40, 1.25), and serialising it also serialises that enclosing
     * object.
     */
    public class TrunkMeasureData implements Serializable {

        /** For Java Serialization. */
        private static final long serialVersionUID = 6003262291708213236L;

        private Integer measureId;
        /**
         * Lets one list under a single timeInSeconds hold values for several targets, for example
         * measure 3 for targets 40 and 41.
         */
        private Integer targetId;

        // Value field
        private Double value;

        /**
         * Leaves measureId, targetId and value null so they can be filled through the setters.
         */
        public TrunkMeasureData() {
        }

        public TrunkMeasureData(Integer measureId, Integer targetId, Double value) {
            this.measureId = measureId;
            this.targetId = targetId;
            this.value = value;
        }

        public Integer getMeasureId() {
            return measureId;
        }

        public void setMeasureId(Integer measureId) {
            this.measureId = measureId;
        }

        public Integer getTargetId() {
            return targetId;
        }

        public void setTargetId(Integer targetId) {
            this.targetId = targetId;
        }

        public Double getValue() {
            return value;
        }

        public void setValue(Double value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return "TrunkMeasureData [measureId=" + measureId + ", targetId=" + targetId + ", value=" + value + "]";
        }

    }

}
