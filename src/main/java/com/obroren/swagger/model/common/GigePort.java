/*
 * Holds one GigE port description: integer slot and port numbers plus six text attributes, all
 * null until set. Values go in through fluent methods that return this for chaining or through
 * void setters, and come back out through getters. equals, hashCode and toString all cover the
 * same eight fields.
 */
package com.obroren.swagger.model.common;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * GigePort
 */
public class GigePort {
    /**
     * port and slot are Integer, so they can be null, and unboxing an unset one throws
     * NullPointerException; no range is checked, so any int value is accepted.
     */
    private Integer port = null;

    private Integer slot = null;

    private String macAddress = null;

    private String lagId = null;

    private String l2Mode = null;

    private String routingPolicy = null;

    /**
     * vlanId is text, not a number, so equals compares it as a string: "10" and "010" count as
     * different values.
     */
    private String vlanId = null;

    private String ipSecSupported = null;

    /**
     * Stores the port number and returns this; for example, new GigePort().slot(2).port(0) fills
     * both fields on one object.
     */
    public GigePort port(Integer port) {
        this.port = port;
        return this;
    }

    /**
     * GigE port number. 0 for ge0 and 1 for ge1.
     *
     * @return port
     **/
    @ApiModelProperty(value = "GigE port number. 0 for ge0 and 1 for ge1.")
    public Integer getPort() {
        return port;
    }

    public void setPort(Integer port) {
        this.port = port;
    }

    public GigePort slot(Integer slot) {
        this.slot = slot;
        return this;
    }

    /**
     * The slot number on which the GigE port is present
     *
     * @return slot
     **/
    @ApiModelProperty(value = "The slot number on which the GigE port is present")
    public Integer getSlot() {
        return slot;
    }

    public void setSlot(Integer slot) {
        this.slot = slot;
    }

    public GigePort macAddress(String macAddress) {
        this.macAddress = macAddress;
        return this;
    }

    /**
     * MAC address
     *
     * @return macAddress
     **/
    @ApiModelProperty(value = "MAC address")
    public String getMacAddress() {
        return macAddress;
    }

    public void setMacAddress(String macAddress) {
        this.macAddress = macAddress;
    }

    public GigePort lagId(String lagId) {
        this.lagId = lagId;
        return this;
    }

    /**
     * LAG Id
     *
     * @return lagId
     **/
    @ApiModelProperty(value = "LAG Id")
    public String getLagId() {
        return lagId;
    }

    public void setLagId(String lagId) {
        this.lagId = lagId;
    }

    public GigePort l2Mode(String l2Mode) {
        this.l2Mode = l2Mode;
        return this;
    }

    /**
     * L2 mode
     *
     * @return l2Mode
     **/
    @ApiModelProperty(value = "L2 mode")
    public String getL2Mode() {
        return l2Mode;
    }

    public void setL2Mode(String l2Mode) {
        this.l2Mode = l2Mode;
    }

    public GigePort routingPolicy(String routingPolicy) {
        this.routingPolicy = routingPolicy;
        return this;
    }

    /**
     * Routing policy
     *
     * @return routingPolicy
     **/
    @ApiModelProperty(value = "Routing policy")
    public String getRoutingPolicy() {
        return routingPolicy;
    }

    public void setRoutingPolicy(String routingPolicy) {
        this.routingPolicy = routingPolicy;
    }

    public GigePort vlanId(String vlanId) {
        this.vlanId = vlanId;
        return this;
    }

    /**
     * Vlan Identifier
     *
     * @return vlanId
     **/
    @ApiModelProperty(value = "Vlan Identifier")
    public String getVlanId() {
        return vlanId;
    }

    public void setVlanId(String vlanId) {
        this.vlanId = vlanId;
    }

    public GigePort ipSecSupported(String ipSecSupported) {
        this.ipSecSupported = ipSecSupported;
        return this;
    }

    /**
     * Whether IP Sec supported
     *
     * @return ipSecSupported
     **/
    @ApiModelProperty(value = "Whether IP Sec supported")
    public String getIpSecSupported() {
        return ipSecSupported;
    }

    public void setIpSecSupported(String ipSecSupported) {
        this.ipSecSupported = ipSecSupported;
    }


    /**
     * Two GigePort objects are equal only when they share a runtime class and all eight fields are
     * equal by Objects.equals, where null matches null.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // The cast cannot fail because the class check above has already matched.
        GigePort gigePort = (GigePort) o;
        return Objects.equals(port, gigePort.port) &&
                Objects.equals(slot, gigePort.slot) &&
                Objects.equals(macAddress, gigePort.macAddress) &&
                Objects.equals(lagId, gigePort.lagId) &&
                Objects.equals(l2Mode, gigePort.l2Mode) &&
                Objects.equals(routingPolicy, gigePort.routingPolicy) &&
                Objects.equals(vlanId, gigePort.vlanId) &&
                Objects.equals(ipSecSupported, gigePort.ipSecSupported);
    }

    /**
     * Hashes the same fields equals compares, so equal objects have equal hashes; changing a field
     * while the object sits in a hash-based collection hides it from lookups.
     */
    @Override
    public int hashCode() {
        return Objects.hash(port, slot, macAddress, lagId, l2Mode, routingPolicy, vlanId, ipSecSupported);
    }

    /**
     * Emits a header line, then one four-space-indented "name: value" line per field in
     * declaration order, then a closing brace.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class GigePort {\n");

        sb.append("    port: ").append(toIndentedString(port)).append("\n");
        sb.append("    slot: ").append(toIndentedString(slot)).append("\n");
        sb.append("    macAddress: ").append(toIndentedString(macAddress)).append("\n");
        sb.append("    lagId: ").append(toIndentedString(lagId)).append("\n");
        sb.append("    l2Mode: ").append(toIndentedString(l2Mode)).append("\n");
        sb.append("    routingPolicy: ").append(toIndentedString(routingPolicy)).append("\n");
        sb.append("    vlanId: ").append(toIndentedString(vlanId)).append("\n");
        sb.append("    ipSecSupported: ").append(toIndentedString(ipSecSupported)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        // A null value prints as the word null instead of throwing.
        if (o == null) {
            return "null";
        }
        // Indents every line after the first by four spaces; for example, "x\ny" becomes "x\n
        // y".
        return o.toString().replace("\n", "\n    ");
    }
}
