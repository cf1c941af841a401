/*
 * Holds the attributes of one port as fifteen fields, fourteen strings plus the integer userPort.
 * Each field can be filled in two ways. Its fluent method returns this, so several values can be
 * chained in one expression; its void setter does the same write without returning anything. A
 * getter carrying the Swagger property text reads each field back. equals and hashCode work over
 * the same fifteen fields, and toString prints them one per line through the shared
 * toIndentedString helper.
 */
package com.obroren.swagger.model.common;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * FCPort
 */
public class FCPort {
    /**
     * Every field starts as null, so a getter returns null for any value that was never set, and
     * equals treats two unset fields as matching.
     */
    private String slotPort = null;

    /**
     * userPort is the only numeric field; as an Integer rather than an int it can be null, so
     * unboxing an unset getUserPort() result into an int throws NullPointerException.
     */
    private Integer userPort = null;

    private String portIndex = null;

    private String additionalPortInfo = null;

    private String fcAddress = null;

    private String protocol = null;

    /**
     * longDistSetting, like compression and npiv below, is held as text rather than a Boolean, so
     * equals compares it exactly and case-sensitively: "Enabled" and "enabled" count as different
     * values.
     */
    private String longDistSetting = null;

    private String fwdErrCorrection = null;

    private String encryption = null;

    private String compression = null;

    private String npiv = null;

    private String calculatedStatus = null;

    private String zoneAlias = null;

    private String analyticalPort = null;

    private String portKind = null;

    /**
     * Fluent form of setSlotPort: it stores the value and returns this, so a chain such as new
     * FCPort().slotPort("1/5").userPort(5) sets both fields on the same object.
     */
    public FCPort slotPort(String slotPort) {
        this.slotPort = slotPort;
        return this;
    }

    /**
     * Slot/Port
     * @return slotPort
     **/
    @ApiModelProperty(value = "Slot/Port")
    public String getSlotPort() {
        return slotPort;
    }

    /**
     * Plain bean setter for the same field the fluent slotPort method writes; neither checks its
     * input, so whichever call comes last wins.
     */
    public void setSlotPort(String slotPort) {
        this.slotPort = slotPort;
    }

    public FCPort userPort(Integer userPort) {
        this.userPort = userPort;
        return this;
    }

    /**
     * User port
     * @return userPort
     **/
    @ApiModelProperty(value = "User port")
    public Integer getUserPort() {
        return userPort;
    }

    /**
     * Accepts null, which clears the value; equals and hashCode then handle the field through the
     * null-tolerant Objects helpers.
     */
    public void setUserPort(Integer userPort) {
        this.userPort = userPort;
    }

    public FCPort portIndex(String portIndex) {
        this.portIndex = portIndex;
        return this;
    }

    /**
     * Area Id / Port Index
     * @return portIndex
     **/
    @ApiModelProperty(value = "Area Id / Port Index")
    public String getPortIndex() {
        return portIndex;
    }

    public void setPortIndex(String portIndex) {
        this.portIndex = portIndex;
    }

    public FCPort additionalPortInfo(String additionalPortInfo) {
        this.additionalPortInfo = additionalPortInfo;
        return this;
    }

    /**
     * Addition port information
     * @return additionalPortInfo
     **/
    @ApiModelProperty(value = "Addition port information")
    public String getAdditionalPortInfo() {
        return additionalPortInfo;
    }

    public void setAdditionalPortInfo(String additionalPortInfo) {
        this.additionalPortInfo = additionalPortInfo;
    }

    public FCPort fcAddress(String fcAddress) {
        this.fcAddress = fcAddress;
        return this;
    }

    /**
     * FC Address
     * @return fcAddress
     **/
    @ApiModelProperty(value = "FC Address")
    public String getFcAddress() {
        return fcAddress;
    }

    public void setFcAddress(String fcAddress) {
        this.fcAddress = fcAddress;
    }

    public FCPort protocol(String protocol) {
        this.protocol = protocol;
        return this;
    }

    /**
     * Protocol
     * @return protocol
     **/
    @ApiModelProperty(value = "Protocol")
    public String getProtocol() {
        return protocol;
    }

    public void setProtocol(String protocol) {
        this.protocol = protocol;
    }

    public FCPort longDistSetting(String longDistSetting) {
        this.longDistSetting = longDistSetting;
        return this;
    }

    /**
     * Indicates if long distance setting is enabled
     * @return longDistSetting
     **/
    @ApiModelProperty(value = "Indicates if long distance setting is enabled")
    public String getLongDistSetting() {
        return longDistSetting;
    }

    public void setLongDistSetting(String longDistSetting) {
        this.longDistSetting = longDistSetting;
    }

    public FCPort fwdErrCorrection(String fwdErrCorrection) {
        this.fwdErrCorrection = fwdErrCorrection;
        return this;
    }

    /**
     * Forward error correction
     * @return fwdErrCorrection
     **/
    @ApiModelProperty(value = "Forward error correction")
    public String getFwdErrCorrection() {
        return fwdErrCorrection;
    }

    public void setFwdErrCorrection(String fwdErrCorrection) {
        this.fwdErrCorrection = fwdErrCorrection;
    }

    public FCPort encryption(String encryption) {
        this.encryption = encryption;
        return this;
    }

    /**
     * Encryption
     * @return encryption
     **/
    @ApiModelProperty(value = "Encryption")
    public String getEncryption() {
        return encryption;
    }

    public void setEncryption(String encryption) {
        this.encryption = encryption;
    }

    public FCPort compression(String compression) {
        this.compression = compression;
        return this;
    }

    /**
     * Whether compression is enabled or disabled
     * @return compression
     **/
    @ApiModelProperty(value = "Whether compression is enabled or disabled")
    public String getCompression() {
        return compression;
    }

    public void setCompression(String compression) {
        this.compression = compression;
    }

    public FCPort npiv(String npiv) {
        this.npiv = npiv;
        return this;
    }

    /**
     * Indicates whether NPIV Capable is enabled
     * @return npiv
     **/
    @ApiModelProperty(value = "Indicates whether NPIV Capable is enabled")
    public String getNpiv() {
        return npiv;
    }

    public void setNpiv(String npiv) {
        this.npiv = npiv;
    }

    public FCPort calculatedStatus(String calculatedStatus) {
        this.calculatedStatus = calculatedStatus;
        return this;
    }

    /**
     * Calculated Status
     * @return calculatedStatus
     **/
    @ApiModelProperty(value = "Calculated Status")
    public String getCalculatedStatus() {
        return calculatedStatus;
    }

    public void setCalculatedStatus(String calculatedStatus) {
        this.calculatedStatus = calculatedStatus;
    }

    public FCPort zoneAlias(String zoneAlias) {
        this.zoneAlias = zoneAlias;
        return this;
    }

    /**
     * Zone alias
     * @return zoneAlias
     **/
    @ApiModelProperty(value = "Zone alias")
    public String getZoneAlias() {
        return zoneAlias;
    }

    public void setZoneAlias(String zoneAlias) {
        this.zoneAlias = zoneAlias;
    }

    public FCPort analyticalPort(String analyticalPort) {
        this.analyticalPort = analyticalPort;
        return this;
    }

    /**
     * Analytical port
     * @return analyticalPort
     **/
    @ApiModelProperty(value = "Analytical port")
    public String getAnalyticalPort() {
        return analyticalPort;
    }

    public void setAnalyticalPort(String analyticalPort) {
        this.analyticalPort = analyticalPort;
    }

    public FCPort portKind(String portKind) {
        this.portKind = portKind;
        return this;
    }

    /**
     * Port Kind
     * @return portKind
     **/
    @ApiModelProperty(value = "Port Kind")
    public String getPortKind() {
        return portKind;
    }

    public void setPortKind(String portKind) {
        this.portKind = portKind;
    }


    /**
     * Two FCPort objects are equal only when they share a runtime class and all fifteen fields
     * match pairwise by Objects.equals, which also counts two nulls as equal.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        // The identity check returns early, so an object compared with itself skips the fifteen
        // field comparisons.
        if (this == o) {
            return true;
        }
        // Using getClass rather than instanceof means a subclass instance never equals a plain
        // FCPort, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        FCPort fCPort = (FCPort) o;
        return Objects.equals(slotPort, fCPort.slotPort) &&
                Objects.equals(userPort, fCPort.userPort) &&
                Objects.equals(portIndex, fCPort.portIndex) &&
                Objects.equals(additionalPortInfo, fCPort.additionalPortInfo) &&
                Objects.equals(fcAddress, fCPort.fcAddress) &&
                Objects.equals(protocol, fCPort.protocol) &&
                Objects.equals(longDistSetting, fCPort.longDistSetting) &&
                Objects.equals(fwdErrCorrection, fCPort.fwdErrCorrection) &&
                Objects.equals(encryption, fCPort.encryption) &&
                Objects.equals(compression, fCPort.compression) &&
                Objects.equals(npiv, fCPort.npiv) &&
                Objects.equals(calculatedStatus, fCPort.calculatedStatus) &&
                Objects.equals(zoneAlias, fCPort.zoneAlias) &&
                Objects.equals(analyticalPort, fCPort.analyticalPort) &&
                Objects.equals(portKind, fCPort.portKind);
    }

    /**
     * Hashes exactly the fields equals compares, so equal objects get equal hashes. Every field is
     * mutable, so changing one after the object is put in a HashSet or used as a HashMap key
     * leaves it under its old hash, and later lookups miss it.
     */
    @Override
    public int hashCode() {
        return Objects.hash(slotPort, userPort, portIndex, additionalPortInfo, fcAddress, protocol, longDistSetting, fwdErrCorrection, encryption, compression, npiv, calculatedStatus, zoneAlias, analyticalPort, portKind);
    }

    /**
     * Builds a multi-line dump: a "class FCPort {" header, then one four-space-indented "name:
     * value" line per field in declaration order, then a closing brace; unset fields print as
     * null.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class FCPort {\n");

        sb.append("    slotPort: ").append(toIndentedString(slotPort)).append("\n");
        sb.append("    userPort: ").append(toIndentedString(userPort)).append("\n");
        sb.append("    portIndex: ").append(toIndentedString(portIndex)).append("\n");
        sb.append("    additionalPortInfo: ").append(toIndentedString(additionalPortInfo)).append("\n");
        sb.append("    fcAddress: ").append(toIndentedString(fcAddress)).append("\n");
        sb.append("    protocol: ").append(toIndentedString(protocol)).append("\n");
        sb.append("    longDistSetting: ").append(toIndentedString(longDistSetting)).append("\n");
        sb.append("    fwdErrCorrection: ").append(toIndentedString(fwdErrCorrection)).append("\n");
        sb.append("    encryption: ").append(toIndentedString(encryption)).append("\n");
        sb.append("    compression: ").append(toIndentedString(compression)).append("\n");
        sb.append("    npiv: ").append(toIndentedString(npiv)).append("\n");
        sb.append("    calculatedStatus: ").append(toIndentedString(calculatedStatus)).append("\n");
        sb.append("    zoneAlias: ").append(toIndentedString(zoneAlias)).append("\n");
        sb.append("    analyticalPort: ").append(toIndentedString(analyticalPort)).append("\n");
        sb.append("    portKind: ").append(toIndentedString(portKind)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        // A null value becomes the literal text null instead of having toString called on it,
        // which would throw NullPointerException.
        if (o == null) {
            return "null";
        }
        // Indents every line after the first by four spaces so a nested value's multi-line output
        // stays inside the parent block; for example "a\nb" becomes "a\n    b".
        return o.toString().replace("\n", "\n    ");
    }
}
