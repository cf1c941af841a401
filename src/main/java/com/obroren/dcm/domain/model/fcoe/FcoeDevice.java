/*
 * Describes an FCoE device entry by attach id, device node id, direct-attach value and MAC
 * address, all written through setters with no getters.
 */
package com.obroren.dcm.domain.model.fcoe;

import java.io.Serializable;

/**
 * CEE/FCoE data read from a switch.
 */
public class FcoeDevice implements Serializable {
    private static final long serialVersionUID = 1L;

    private int attachId;
    private int deviceNodeId;
    /**
     * A boxed Short, so null is possible; the int ids cannot be null and read 0 until set.
     */
    private Short directAttach;
    private String macAddress;

    public void setAttachId(int attachId) {
        this.attachId = attachId;
    }

    public void setDeviceNodeId(int deviceNodeId) {
        this.deviceNodeId = deviceNodeId;
    }

    public void setDirectAttach(Short directAttach) {
        this.directAttach = directAttach;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }
}
