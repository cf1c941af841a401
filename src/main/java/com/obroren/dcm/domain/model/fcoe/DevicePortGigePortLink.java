/*
 * Pairs a devicePortId with a gigePortId and a directAttach value, all filled through setters; the
 * class has no getters.
 */
package com.obroren.dcm.domain.model.fcoe;

import java.io.Serializable;

/**
 * CEE/FCoE data read from a switch.
 */
public class DevicePortGigePortLink implements Serializable {
    private static final long serialVersionUID = 1L;

    private int devicePortId;
    /**
     * A boxed Short, so it can stay null when unknown, whereas the two int ids default to 0.
     */
    private Short directAttach;
    private int gigePortId;

    public void setDevicePortId(int devicePortId) {
        this.devicePortId = devicePortId;
    }

    public void setDirectAttach(Short directAttach) {
        this.directAttach = directAttach;
    }

    public void setGigePortId(int gigePortId) {
        this.gigePortId = gigePortId;
    }
}
