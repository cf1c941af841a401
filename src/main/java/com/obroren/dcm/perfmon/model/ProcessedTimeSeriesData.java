package com.obroren.dcm.perfmon.model;

import java.io.Serializable;

/**
 * Represents the performance data converted to time series format.
 *
 */
public class ProcessedTimeSeriesData implements Serializable {

    /** For Java Serialization. */
    private static final long serialVersionUID = -8361629271103671329L;

    /** The target type. */
    private TargetType targetType;

    /** The Switch specific time series data. */
    private ProcessedSwitchTimeSeriesData switchTimeSeriesData;

    /** The Port specific time series data. */
    private ProcessedPortTimeSeriesData portTimeSeriesData;

    /** The Trunk specific time series data. */
    private ProcessedTrunkTimeSeriesData trunkTimeSeriesData;

    /** The extension tunnel or circuit specific time series data. */
    private ProcessedExtnTunnelOrCircuitTimeSeriesData extnTunnelOrCircuitTimeSeriesData;

    /**
     * Instantiates a new processed time series data.
     */
    public ProcessedTimeSeriesData() {
    }

    /**
     * Instantiates a new processed time series data.
     *
     * @param targetType
     *            the target type
     */
    public ProcessedTimeSeriesData(TargetType targetType) {
        // Only the target type is set. The four data holders stay null until a setter supplies
        // one.
        this.targetType = targetType;
    }

    /**
     * Gets the target type.
     *
     * @return the targetType
     */
    public TargetType getTargetType() {
        return targetType;
    }

    /**
     * Sets the target type.
     *
     * @param targetType
     *            the targetType to set
     */
    public void setTargetType(TargetType targetType) {
        this.targetType = targetType;
    }

    /**
     * Gets the switch time series data.
     *
     * @return the switchTimeSeriesData
     */
    public ProcessedSwitchTimeSeriesData getSwitchTimeSeriesData() {
        return switchTimeSeriesData;
    }

    /**
     * Sets the switch time series data.
     *
     * @param switchTimeSeriesData
     *            the switchTimeSeriesData to set
     */
    public void setSwitchTimeSeriesData(ProcessedSwitchTimeSeriesData switchTimeSeriesData) {
        this.switchTimeSeriesData = switchTimeSeriesData;
    }

    /**
     * Gets the port time series data.
     *
     * @return the portTimeSeriesData
     */
    public ProcessedPortTimeSeriesData getPortTimeSeriesData() {
        return portTimeSeriesData;
    }

    /**
     * Sets the port time series data.
     *
     * @param portTimeSeriesData
     *            the portTimeSeriesData to set
     */
    public void setPortTimeSeriesData(ProcessedPortTimeSeriesData portTimeSeriesData) {
        this.portTimeSeriesData = portTimeSeriesData;
    }

    /**
     * Gets the trunk time series data.
     *
     * @return the trunkTimeSeriesData
     */
    public ProcessedTrunkTimeSeriesData getTrunkTimeSeriesData() {
        return trunkTimeSeriesData;
    }

    /**
     * Sets the trunk time series data.
     *
     * @param trunkTimeSeriesData
     *            the trunkTimeSeriesData to set
     */
    public void setTrunkTimeSeriesData(ProcessedTrunkTimeSeriesData trunkTimeSeriesData) {
        this.trunkTimeSeriesData = trunkTimeSeriesData;
    }

    /**
     * Gets the extension tunnel or circuit time series data.
     *
     * @return the extnTunnelOrCircuitTimeSeriesData
     */
    public ProcessedExtnTunnelOrCircuitTimeSeriesData getExtnTunnelOrCircuitTimeSeriesData() {
        return extnTunnelOrCircuitTimeSeriesData;
    }

    /**
     * Sets the extension tunnel or circuit time series data.
     *
     * @param extnTunnelOrCircuitTimeSeriesData
     *            the extnTunnelOrCircuitTimeSeriesData to set
     */
    public void setExtnTunnelOrCircuitTimeSeriesData(ProcessedExtnTunnelOrCircuitTimeSeriesData extnTunnelOrCircuitTimeSeriesData) {
        this.extnTunnelOrCircuitTimeSeriesData = extnTunnelOrCircuitTimeSeriesData;
    }

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder();
        // Null holders are left out, so the output lists targetType plus only the holders that are
        // populated.
        sb.append("ProcessedTimeSeriesData [targetType=").append(targetType);
        if (switchTimeSeriesData != null) {
            sb.append(", switchTimeSeriesData=").append(switchTimeSeriesData);
        }
        if (portTimeSeriesData != null) {
            sb.append(", portTimeSeriesData=").append(portTimeSeriesData);
        }
        if (trunkTimeSeriesData != null) {
            sb.append(", trunkTimeSeriesData=").append(trunkTimeSeriesData);
        }
        if (extnTunnelOrCircuitTimeSeriesData != null) {
            sb.append(", extnTunnelOrCircuitTimeSeriesData=").append(extnTunnelOrCircuitTimeSeriesData);
        }
        sb.append("]");
        return sb.toString();
    }

}
