package com.obroren.dcm.zoning.common.model;

import java.io.Serializable;
import java.util.Set;

/**
 * Alias member with physical location fields. Only the alias member fields and the parent name are
 * copied from the source member.
 */
public class ZoneAliasMemberWrapper extends ZoneAliasMemberEx implements Serializable {

    private static final long serialVersionUID = 1L;

    private Integer switchPortId;
    private Short portNumber;
    private Integer slot;
    private ZoningIconKey endDevice;
    private Integer switchMeId;
    /**
     * This set is stored and returned as given; nothing here copies it.
     */
    private Set<Integer> devicePortIds;
    private Integer deivceNodeId;

    public ZoneAliasMemberWrapper(ZoneAliasMemberEx zoneAliasMemberEx) {
        // The parent constructor takes only the ID, alias ID, value and type. Device, port and
        // name fields stay at their defaults.
        super(zoneAliasMemberEx);
        // Setting the parent name builds the key, so this wrapper is equal to its source member
        // when the key inputs match.
        this.setParentName(zoneAliasMemberEx.getParentName());
    }

    /**
     * @return the switchMeId
     */
    public Integer getSwitchMeId() {
        return switchMeId;
    }

    /**
     * @param switchMeId the switchMeId to set
     */
    public void setSwitchMeId(Integer switchMeId) {
        this.switchMeId = switchMeId;
    }

    /**
     * @return the switchPortId
     */
    public Integer getSwitchPortId() {
        return switchPortId;
    }

    /**
     * @param switchPortId the switchPortId to set
     */
    public void setSwitchPortId(Integer switchPortId) {
        this.switchPortId = switchPortId;
    }

    /**
     * @return the portNumber
     */
    public Short getPortNumber() {
        return portNumber;
    }

    /**
     * @param portNumber the portNumber to set
     */
    public void setPortNumber(Short portNumber) {
        this.portNumber = portNumber;
    }

    /**
     * @return the slot
     */
    public Integer getSlot() {
        return slot;
    }

    /**
     * @param slot the slot to set
     */
    public void setSlot(Integer slot) {
        this.slot = slot;
    }

    /**
     * @return the endDevice
     */
    public ZoningIconKey getEndDevice() {
        return endDevice;
    }

    /**
     * @param endDevice the endDevice to set
     */
    public void setEndDevice(ZoningIconKey endDevice) {
        this.endDevice = endDevice;
    }

    /**
     * @return the devicePortIds
     */
    public Set<Integer> getDevicePortIds() {
        return devicePortIds;
    }

    /**
     * @param devicePortIds the devicePortIds to set
     */
    public void setDevicePortIds(Set<Integer> devicePortIds) {
        this.devicePortIds = devicePortIds;
    }

    /**
     * @return the deivceNodeId
     */
    public Integer getDeivceNodeId() {
        return deivceNodeId;
    }

    /**
     * @param deivceNodeId the deivceNodeId to set
     */
    public void setDeivceNodeId(Integer deivceNodeId) {
        this.deivceNodeId = deivceNodeId;
    }

}
