/*
 * Models one device from LSAN data, marked as either proxy or physical through type. The map
 * constructor reads each field by key, uppercases both WWNs, and turns the boolean "isPhysical"
 * into one of the two type constants. The setters store values as given, without uppercasing.
 * Equality and hashing cover all eight fields, so an instance can act as a set or map key as long
 * as it is not changed while stored.
 */
package com.obroren.dcm.connector.cal.dto;

import com.obroren.dcm.connector.cal.CALUtil;

import java.io.Serializable;
import java.util.Map;
import java.util.Objects;

public class LSANDevice implements Serializable {

    private static final long serialVersionUID = 3545512894063196208L;

    /**
     * The values of type, tested by isPhysical and isProxy.
     */
    public static final int PROXY_DEVICE = 0;
    public static final int PHYSICAL_DEVICE = 1;

    private int fabricId;
    private String portWwn;
    private String nodeWwn;
    private String state;
    private int type;
    private int proxyPhysicalFabricId;
    private int physicalPid;
    private int proxyPid;

    public LSANDevice() {

    }

    /**
     * The keys here are lowerCamelCase, unlike the capitalised keys used for FRU and Fabric. Both
     * WWN lookups must return non-null strings, because toUpperCase is called directly on the
     * result.
     */
    public LSANDevice(final Map<String, Property> properties) {
        setFabricId(CALUtil.getPropertyIntValue(properties, "fabricId"));
        setPortWwn(CALUtil.getPropertyStringValue(properties, "portWwn").toUpperCase());// port
        // wwn
        // uppper
        // case
        setNodeWwn(CALUtil.getPropertyStringValue(properties, "nodeWwn").toUpperCase());// node
        // wwn
        // uppper
        // case
        setState(CALUtil.getPropertyStringValue(properties, "state"));
        // Converts the boolean to a constant: true stores 1 (PHYSICAL_DEVICE) and false stores 0
        // (PROXY_DEVICE).
        setType(CALUtil.getPropertyBooleanValue(properties, "isPhysical") ? PHYSICAL_DEVICE : PROXY_DEVICE);
        setProxyPhysicalFabricId(CALUtil.getPropertyIntValue(properties, "proxyPhysicalFabricId"));
        setPhysicalPid(CALUtil.getPropertyIntValue(properties, "physicalPid"));
        setProxyPid(CALUtil.getPropertyIntValue(properties, "proxyPid"));
    }

    public boolean isPhysical() {
        return type == PHYSICAL_DEVICE;
    }

    public boolean isProxy() {
        return type == PROXY_DEVICE;
    }

    public int getFabricId() {
        return fabricId;
    }

    public void setFabricId(final int fabricId) {
        this.fabricId = fabricId;
    }

    public String getNodeWwn() {
        return nodeWwn;
    }

    public void setNodeWwn(final String nodeWwn) {
        this.nodeWwn = nodeWwn;
    }

    public int getPhysicalPid() {
        return physicalPid;
    }

    public void setPhysicalPid(final int physicalPid) {
        this.physicalPid = physicalPid;
    }

    public String getPortWwn() {
        return portWwn;
    }

    /**
     * The value is stored exactly as passed, so a lowercase WWN set here will not equal the
     * uppercased WWN that the map constructor would produce for the same device.
     */
    public void setPortWwn(final String portWwn) {
        this.portWwn = portWwn;
    }

    public int getProxyPhysicalFabricId() {
        return proxyPhysicalFabricId;
    }

    public void setProxyPhysicalFabricId(final int proxyPhysicalFabricId) {
        this.proxyPhysicalFabricId = proxyPhysicalFabricId;
    }

    public int getProxyPid() {
        return proxyPid;
    }

    public void setProxyPid(final int proxyPid) {
        this.proxyPid = proxyPid;
    }

    public String getState() {
        return state;
    }

    public void setState(final String state) {
        this.state = state;
    }

    public int getType() {
        return type;
    }

    public void setType(final int type) {
        this.type = type;
    }

    @Override
    public boolean equals(final Object obj) {
        // Equal when every field matches; hashCode is built from the same fields.
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        LSANDevice other = (LSANDevice) obj;
        return fabricId == other.fabricId && type == other.type
                && proxyPhysicalFabricId == other.proxyPhysicalFabricId
                && physicalPid == other.physicalPid && proxyPid == other.proxyPid
                && Objects.equals(portWwn, other.portWwn) && Objects.equals(nodeWwn, other.nodeWwn)
                && Objects.equals(state, other.state);
    }

    @Override
    public int hashCode() {
        // Uses the same eight fields as equals, so objects that are equal always hash alike; the
        // int fields are boxed by Objects.hash.
        return Objects.hash(fabricId, portWwn, nodeWwn, state, type, proxyPhysicalFabricId, physicalPid, proxyPid);
    }

    @Override
    public String toString() {
        // Prints type as its number (0 or 1), not as a proxy or physical label.
        StringBuilder sb = new StringBuilder();
        sb.append(LSANDevice.class.getName()).append(": ");
        sb.append("fabricId='").append(fabricId).append("', ");
        sb.append("portWwn='").append(portWwn).append("', ");
        sb.append("nodeWwn='").append(nodeWwn).append("', ");
        sb.append("state='").append(state).append("', ");
        sb.append("type='").append(type).append("', ");
        sb.append("proxyPhysicalFabricId='").append(proxyPhysicalFabricId).append("', ");
        sb.append("physicalPid='").append(physicalPid).append("', ");
        sb.append("proxyPid='").append(proxyPid).append("'");

        return sb.toString();
    }
}
