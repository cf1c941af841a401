package com.obroren.dcm.zoning.common.model;

/**
 * This enum specifies the key of different Zone member icons
 * together with the end device type it stands for
 *
 */
public enum ZoningIconKey {

    /**
     * Each key carries a fixed end device type label, returned as is by getEndDeviceType.
     */
    AG("Access Gateway"),
    VC("Virtual Connect"),
    DIRECTOR("Obroren Director"),
    LOOP("Loop Storage"),
    INITIATOR("Initiator"),
    TARGET("Target"),
    SWITCH("Switch"),
    UNKNOWN("Unknown");

    private final String endDeviceType;

    private ZoningIconKey(String endDeviceType){
        this.endDeviceType = endDeviceType;
    }

    public String getEndDeviceType(){
        return endDeviceType;
    }

}
