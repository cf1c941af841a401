/*
 * Describes one switch port whose statistics are collected, as a serializable bean. It holds the
 * port's database and resource ids; trunk, tunnel, circuit and virtual switch ids; slot and port
 * numbering; speed, WWN, names and protocol type. A trunk port lists its member ports, which are
 * SwitchPort instances too, so a trunk forms a small tree. The class keeps Object's identity
 * equality, so two instances with the same fields are not equal in sets or maps.
 */
package com.obroren.dcm.perfmon.model;

import com.obroren.dcm.perfmon.common.ProtocolType;

import java.util.ArrayList;
import java.util.List;
import java.io.Serializable;

/**
 * A port (FC, TE, GE port, FCIP tunnel or circuit, trunk) whose statistics are collected.
 */
public class SwitchPort implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * The id and numbering fields are boxed, so null marks an unset value. A caller that unboxes
     * one into an int or short must check for null first.
     */
    private Integer portDbID;
    private Integer resourceId;
    private Integer trunkId;
    private Integer tunnelDbId;
    private Integer circuitDbId;
    private Integer vSwitchId;
    private Integer slotNumber;
    private Short userPortIndex;
    private Short portNumber;
    private Short portIndex;
    /**
     * Tunnel and circuit numbers are primitive ints, so an unset one reads as 0 and cannot be told
     * apart from a real number 0.
     */
    private int tunnelNumber;
    /**
     * The field and its accessors keep the spelling circuitNumner, and any code that resolves this
     * property by name must use that spelling.
     */
    private int circuitNumner;
    private String portSpeed;
    private String portWwn;
    private String name;
    private String resourceDisplayName;
    private ProtocolType protocolType;
    /**
     * Starts as an empty list, so a port that is not a trunk simply has no members and
     * getTrunkMembers does not return null. Serializing a port also serializes this list and every
     * member in it.
     */
    private List<SwitchPort> trunkMembers = new ArrayList<SwitchPort>();

    public Integer getPortDbID() {
        return portDbID;
    }

    public void setPortDbID(Integer portDbID) {
        this.portDbID = portDbID;
    }

    public Integer getResourceId() {
        return resourceId;
    }

    public void setResourceId(Integer resourceId) {
        this.resourceId = resourceId;
    }

    public Integer getTrunkId() {
        return trunkId;
    }

    public void setTrunkId(Integer trunkId) {
        this.trunkId = trunkId;
    }

    public Integer getTunnelDbId() {
        return tunnelDbId;
    }

    public void setTunnelDbId(Integer tunnelDbId) {
        this.tunnelDbId = tunnelDbId;
    }

    public Integer getCircuitDbId() {
        return circuitDbId;
    }

    public void setCircuitDbId(Integer circuitDbId) {
        this.circuitDbId = circuitDbId;
    }

    public Integer getvSwitchId() {
        return vSwitchId;
    }

    public void setvSwitchId(Integer vSwitchId) {
        this.vSwitchId = vSwitchId;
    }

    public Integer getSlotNumber() {
        return slotNumber;
    }

    public void setSlotNumber(Integer slotNumber) {
        this.slotNumber = slotNumber;
    }

    public Short getUserPortIndex() {
        return userPortIndex;
    }

    public void setUserPortIndex(Short userPortIndex) {
        this.userPortIndex = userPortIndex;
    }

    public Short getPortNumber() {
        return portNumber;
    }

    public void setPortNumber(Short portNumber) {
        this.portNumber = portNumber;
    }

    public Short getPortIndex() {
        return portIndex;
    }

    public void setPortIndex(Short portIndex) {
        this.portIndex = portIndex;
    }

    public int getTunnelNumber() {
        return tunnelNumber;
    }

    public void setTunnelNumber(int tunnelNumber) {
        this.tunnelNumber = tunnelNumber;
    }

    public int getCircuitNumner() {
        return circuitNumner;
    }

    public void setCircuitNumner(int circuitNumner) {
        this.circuitNumner = circuitNumner;
    }

    public String getPortSpeed() {
        return portSpeed;
    }

    public void setPortSpeed(String portSpeed) {
        this.portSpeed = portSpeed;
    }

    public String getPortWwn() {
        return portWwn;
    }

    public void setPortWwn(String portWwn) {
        this.portWwn = portWwn;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getResourceDisplayName() {
        return resourceDisplayName;
    }

    public void setResourceDisplayName(String resourceDisplayName) {
        this.resourceDisplayName = resourceDisplayName;
    }

    public ProtocolType getProtocolType() {
        return protocolType;
    }

    public void setProtocolType(ProtocolType protocolType) {
        this.protocolType = protocolType;
    }

    /**
     * Returns the internal list itself rather than a copy, so any change a caller makes to it
     * changes this port's members directly.
     */
    public List<SwitchPort> getTrunkMembers() {
        return trunkMembers;
    }

    /**
     * Appends with no check, so adding the same port twice lists it twice, and a null entry is
     * accepted.
     */
    public void addTrunkMember(SwitchPort trunkMember) {
        trunkMembers.add(trunkMember);
    }

    @Override
    public String toString() {
        // Prints trunkMembers through the list's toString, which calls toString on each member, so
        // a trunk's output includes every member's full fields. A port that lists itself, or a
        // cycle of ports, would recurse until the stack overflows.
        return "SwitchPort [portDbID=" + portDbID + ", resourceId=" + resourceId + ", trunkId=" + trunkId + ", tunnelDbId=" + tunnelDbId + ", circuitDbId=" + circuitDbId + ", vSwitchId=" + vSwitchId + ", slotNumber=" + slotNumber + ", userPortIndex=" + userPortIndex + ", portNumber=" + portNumber + ", portIndex=" + portIndex + ", tunnelNumber=" + tunnelNumber + ", circuitNumner=" + circuitNumner + ", portSpeed=" + portSpeed + ", portWwn=" + portWwn + ", name=" + name + ", resourceDisplayName=" + resourceDisplayName + ", protocolType=" + protocolType + ", trunkMembers=" + trunkMembers + "]";
    }
}
