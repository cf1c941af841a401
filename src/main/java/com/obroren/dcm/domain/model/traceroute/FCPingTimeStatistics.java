/*
 * Holds the timing and frame counts for one device port WWN from a ping diagnostic: minimum,
 * average and maximum round trip time, plus frames sent, received, rejected and timed out. Each
 * setter stores its argument unchanged, and any field never set stays at its default.
 */
package com.obroren.dcm.domain.model.traceroute;

import java.io.Serializable;

/**
 * Diagnostics result read from a switch.
 */
public class FCPingTimeStatistics implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * The int fields start at 0, so an unset round trip time or frame count cannot be told apart
     * from a measured zero.
     */
    private int avgRoundTripTime;
    private String devicePortWWN;
    private int maxRoundTripTime;
    private int minRoundTripTime;
    private int noFramesReceived;
    private int noFramesRejected;
    private int noFramesSent;
    private int noFramesTimedout;

    public void setAvgRoundTripTime(int avgRoundTripTime) {
        this.avgRoundTripTime = avgRoundTripTime;
    }

    public void setDevicePortWWN(String devicePortWWN) {
        this.devicePortWWN = devicePortWWN;
    }

    public void setMaxRoundTripTime(int maxRoundTripTime) {
        this.maxRoundTripTime = maxRoundTripTime;
    }

    public void setMinRoundTripTime(int minRoundTripTime) {
        this.minRoundTripTime = minRoundTripTime;
    }

    public void setNoFramesReceived(int noFramesReceived) {
        this.noFramesReceived = noFramesReceived;
    }

    public void setNoFramesRejected(int noFramesRejected) {
        this.noFramesRejected = noFramesRejected;
    }

    public void setNoFramesSent(int noFramesSent) {
        this.noFramesSent = noFramesSent;
    }

    public void setNoFramesTimedout(int noFramesTimedout) {
        this.noFramesTimedout = noFramesTimedout;
    }
}
