/*
 * Ties one devicePortId to one MAC address string. Both fields are set through setters, and
 * nothing in the class reads them back.
 */
package com.obroren.dcm.domain.model.fcoe;

import java.io.Serializable;

/**
 * CEE/FCoE data read from a switch.
 */
public class DevicePortMacAddressMap implements Serializable {
    private static final long serialVersionUID = 1L;

    private int devicePortId;
    private String macAddress;

    public void setDevicePortId(int devicePortId) {
        this.devicePortId = devicePortId;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }
}
