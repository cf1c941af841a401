package com.obroren.dcm.perfmon.model;

/**
 * Represents the extension tunnel or circuit performance data converted to time series format.
 *
 */
public class ProcessedExtnTunnelOrCircuitTimeSeriesData extends ProcessedPortTimeSeriesData {

    /** For Java Serialization. */
    private static final long serialVersionUID = -4796006220540569265L;
}
