/*
 * Carries the attributes of one switch port as read from a switch, as a plain serializable bean.
 * It has no Ignite SQL annotations, so none of its fields can be queried through Ignite SQL. Most
 * fields have only setters; getters exist for the port number, slot number, type and user port
 * number. Several setters are overloaded so callers can pass boxed or primitive values of
 * different widths.
 */
package com.obroren.dcm.domain.model.others;

import java.io.Serializable;

/**
 * Switch data read from a switch.
 */
public class UnmanagedSwitchPort implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Primitive fields read as 0 and String fields read as null until they are set.
     */
    private String address;
    private short blocked;
    private int linkDistance;
    private String name;
    private int portIndex;
    private short portNumber;
    private int slotNumber;
    private String speed;
    private String state;
    private String status;
    private short switchDomainId;
    private String type;
    private short userPortNumber;
    private String wwn;

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBlocked(short blocked) {
        this.blocked = blocked;
    }

    public void setLinkDistance(int linkDistance) {
        this.linkDistance = linkDistance;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPortIndex(int portIndex) {
        this.portIndex = portIndex;
    }

    public short getPortNumber() {
        return portNumber;
    }

    /**
     * Unboxes the Short, so a null argument throws NullPointerException instead of storing zero.
     */
    public void setPortNumber(Short portNumber) {
        this.portNumber = portNumber;
    }

    public void setPortNumber(short portNumber) {
        this.portNumber = portNumber;
    }

    public int getSlotNumber() {
        return slotNumber;
    }

    /**
     * Unboxes the Integer, so a null argument throws NullPointerException.
     */
    public void setSlotNumber(Integer slotNumber) {
        this.slotNumber = slotNumber;
    }

    public void setSlotNumber(int slotNumber) {
        this.slotNumber = slotNumber;
    }

    /**
     * Widens the short to int with no loss, so any value from -32768 to 32767 is kept exactly; for
     * example, -1 stays -1.
     */
    public void setSlotNumber(short slotNumber) {
        this.slotNumber = slotNumber;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public void setState(String state) {
        this.state = state;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSwitchDomainId(short switchDomainId) {
        this.switchDomainId = switchDomainId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public short getUserPortNumber() {
        return userPortNumber;
    }

    public void setUserPortNumber(short userPortNumber) {
        this.userPortNumber = userPortNumber;
    }

    public void setWwn(String wwn) {
        this.wwn = wwn;
    }
}
