/*
 * Collects the result of a route trace as two Hop lists, one for the forward direction and one for
 * the reverse, together with a status code and message. Both lists are stored by reference, not
 * copied, and stay null until their setters run.
 */
package com.obroren.dcm.domain.model.traceroute;

import java.io.Serializable;
import java.util.List;

/**
 * Diagnostics result read from a switch.
 */
public class TraceInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    private List<Hop> forwardHopObjects;
    private List<Hop> reverseHopObjects;
    private int statusCode;
    private String statusMessage;

    public void setForwardHopObjects(List<Hop> forwardHopObjects) {
        this.forwardHopObjects = forwardHopObjects;
    }

    public void setReverseHopObjects(List<Hop> reverseHopObjects) {
        this.reverseHopObjects = reverseHopObjects;
    }

    public void setStatusCode(int statusCode) {
        this.statusCode = statusCode;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }
}
