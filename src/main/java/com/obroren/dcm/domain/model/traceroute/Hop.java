/*
 * Describes one hop of a route trace: the switch name and domain id, the in and out port numbers,
 * the link bandwidth and cost, and a hop number in the field hop. Each field is written through
 * its own setter, and the int fields stay 0 until set.
 */
package com.obroren.dcm.domain.model.traceroute;

import java.io.Serializable;

/**
 * Diagnostics result read from a switch.
 */
public class Hop implements Serializable {
    private static final long serialVersionUID = 1L;

    private int bandwidth;
    private int cost;
    private int domainId;
    private int hop;
    private int inPort;
    private int outPort;
    private String switchName;

    public void setBandwidth(int bandwidth) {
        this.bandwidth = bandwidth;
    }

    public void setCost(int cost) {
        this.cost = cost;
    }

    public void setDomainId(int domainId) {
        this.domainId = domainId;
    }

    public void setHop(int hop) {
        this.hop = hop;
    }

    public void setInPort(int inPort) {
        this.inPort = inPort;
    }

    public void setOutPort(int outPort) {
        this.outPort = outPort;
    }

    public void setSwitchName(String switchName) {
        this.switchName = switchName;
    }
}
