/*
 * Carries the outcome of one ping diagnostic: a status code and message, a list of per-port timing
 * statistics and a zoning text. Only setters are declared, and each stores its argument as given.
 */
package com.obroren.dcm.domain.model.traceroute;

import java.io.Serializable;
import java.util.List;

/**
 * Diagnostics result read from a switch.
 */
public class FCPingInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private int statusCode;
    private String statusMessage;
    private List<FCPingTimeStatistics> timeStatisticsObjects;
    private String zoningInformation;

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    /**
     * The list reference is kept, not copied, so later changes the caller makes to that list show
     * up in this object too.
     */
    public void setTimeStatisticsObjects(List<FCPingTimeStatistics> timeStatisticsObjects) {
        this.timeStatisticsObjects = timeStatisticsObjects;
    }

    public void setZoningInformation(String zoningInformation) {
        this.zoningInformation = zoningInformation;
    }
}
