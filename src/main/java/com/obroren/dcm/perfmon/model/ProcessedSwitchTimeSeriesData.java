/*
 * Carries switch-level measurements converted to time series form: a core switch id, a sample time
 * in seconds and a list of measure id and value pairs. Unlike the port and trunk entries,
 * SwitchMeasureData has no target id, so every value in the list applies to the one switch named
 * by coreSwitchId.
 */
package com.obroren.dcm.perfmon.model;

import java.io.Serializable;
import java.util.List;

/**
 * Represents the switch performance data converted to time series format.
 *
 */
public class ProcessedSwitchTimeSeriesData implements Serializable {

    /** For Java Serialization. */
    private static final long serialVersionUID = 3195723869699983580L;

    /**
     * All three fields are boxed and there is no constructor that sets them, so each reads null
     * until its setter is called.
     */
    private Integer coreSwitchId;
    private Integer timeInSeconds;

    private List<SwitchMeasureData> switchMeasureData;

    public Integer getCoreSwitchId() {
        return coreSwitchId;
    }

    public void setCoreSwitchId(Integer coreSwitchId) {
        this.coreSwitchId = coreSwitchId;
    }

    public Integer getTimeInSeconds() {
        return timeInSeconds;
    }

    public void setTimeInSeconds(Integer timeInSeconds) {
        this.timeInSeconds = timeInSeconds;
    }

    public List<SwitchMeasureData> getSwitchMeasureData() {
        return switchMeasureData;
    }

    public void setSwitchMeasureData(List<SwitchMeasureData> switchMeasureData) {
        this.switchMeasureData = switchMeasureData;
    }

    @Override
    public String toString() {
        return "SwitchTimeSeriesData [coreSwitchId=" + coreSwitchId + ", timeInSeconds=" + timeInSeconds + ", switchMeasureData="
                + switchMeasureData + "]";
    }

    /**
     * An inner class, not a static one, so an entry needs an existing outer instance, as in
     * data.new SwitchMeasureData(5, 80.0), and serialising it also serialises that enclosing
     * object.
     */
    public class SwitchMeasureData implements Serializable {

        /** For Java Serialization. */
        private static final long serialVersionUID = 3323773020412000908L;

        private Integer measureId;
        // Value field
        private Double value;

        /**
         * Leaves measureId and value null so they can be filled through the setters.
         */
        public SwitchMeasureData() {
        }

        public SwitchMeasureData(Integer measureId, Double value) {
            this.measureId = measureId;
            this.value = value;
        }

        public Integer getMeasureId() {
            return measureId;
        }

        public void setMeasureId(Integer measureId) {
            this.measureId = measureId;
        }

        public Double getValue() {
            return value;
        }

        public void setValue(Double value) {
            this.value = value;
        }

        @Override
        public String toString() {
            return "SwitchMeasureData [measureId=" + measureId + ", value=" + value + "]";
        }

    }

}
