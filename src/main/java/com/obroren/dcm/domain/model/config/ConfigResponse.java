/*
 * Holds a status string, status details and a list of reason codes from a switch. All three start
 * null and are set only through setters, which keep the given list by reference.
 */
package com.obroren.dcm.domain.model.config;

import java.io.Serializable;
import java.util.List;

/**
 * Configuration data read from a switch.
 */
public class ConfigResponse implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<String> reasonCodes;
    private String status;
    private String statusDetails;

    public void setReasonCodes(List<String> reasonCodes) {
        this.reasonCodes = reasonCodes;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusDetails(String statusDetails) {
        this.statusDetails = statusDetails;
    }
}
