/*
 * Carries port measurements converted to time series form: one sample time in seconds, a short
 * target-type code, a virtual switch id and a list of per-measure values.
 * ProcessedExtnTunnelOrCircuitTimeSeriesData extends this class and adds no fields, so it inherits
 * this layout and this toString.
 */
package com.obroren.dcm.perfmon.model;

import java.io.Serializable;
import java.util.List;

/**
 * Represents the port performance data converted to time series format.
 *
 */
public class ProcessedPortTimeSeriesData implements Serializable {

    /** For Java Serialization. */
    private static final long serialVersionUID = 23953131414879022L;

    /**
     * Every field is boxed and has no initialiser, and the class has no constructor that sets
     * them, so each one reads null until its setter runs.
     */
    private Integer timeInSeconds;
    private Short targetType;
    private Integer virtualSwitchMeId;

    /**
     * Stored by reference through the setter; it stays null until set, and toString then prints
     * null.
     */
    private List<TimeSeriesMeasureData> timeSeriesMeasureData;

    public Integer getTimeInSeconds() {
        return timeInSeconds;
    }

    public void setTimeInSeconds(Integer timeInSeconds) {
        this.timeInSeconds = timeInSeconds;
    }

    public Short getTargetType() {
        return targetType;
    }

    public void setTargetType(Short targetType) {
        this.targetType = targetType;
    }

    public Integer getVirtualSwitchMeId() {
        return virtualSwitchMeId;
    }

    public void setVirtualSwitchMeId(Integer virtualSwitchMeId) {
        this.virtualSwitchMeId = virtualSwitchMeId;
    }

    public List<TimeSeriesMeasureData> getTimeSeriesMeasureData() {
        return timeSeriesMeasureData;
    }

    public void setTimeSeriesMeasureData(List<TimeSeriesMeasureData> timeSeriesMeasureData) {
        this.timeSeriesMeasureData = timeSeriesMeasureData;
    }

    @Override
    public String toString() {
        return "CoreTimeSeriesData [timeInSeconds=" + timeInSeconds + ", targetType=" + targetType + ", virtualSwitchMeId="
                + virtualSwitchMeId + ", timeSeriesMeasureData=" + timeSeriesMeasureData + "]";
    }

    /**
     * An inner class, not a static one, so an entry can only be created from an existing outer
     * instance, as in data.new TimeSeriesMeasureData(7, 12, 3.5), and serialising an entry also
     * serialises that enclosing instance.
     */
    public class TimeSeriesMeasureData implements Serializable {

        /** For Java Serialization. */
        private static final long serialVersionUID = 6003262291708213236L;

        private Integer measureId;
        /**
         * Because each entry carries its own targetId, one list under a single timeInSeconds can
         * hold values for several targets, such as measure 7 for targets 12 and 13.
         */
        private Integer targetId;

        // Value field
        private Double value;

        /**
         * Leaves measureId, targetId and value null so they can be filled through the setters.
         */
        public TimeSeriesMeasureData() {
        }

        public TimeSeriesMeasureData(Integer measureId, Integer targetId, Double value) {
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
            return "TimeSeriesMeasureData [measureId=" + measureId + ", targetId=" + targetId + ", value=" + value + "]";
        }

    }

}
