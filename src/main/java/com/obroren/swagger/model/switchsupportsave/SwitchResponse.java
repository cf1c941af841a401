/*
 * Holds one switch's descriptive and state values as fifteen nullable String and Boolean fields,
 * and each starts as null. Every field can be written through a fluent method that returns the
 * same instance, so writes can be chained, or through a plain void setter. Each field is read
 * through a getter that carries Swagger model-property metadata. equals, hashCode and toString all
 * cover the same fifteen fields, so value equality, hashing and the text form depend on every
 * field.
 */
package com.obroren.swagger.model.switchsupportsave;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

public class SwitchResponse {
    /**
     * Each field starts null, so a field that was never set stays distinct from an empty string or
     * false, and toString prints it as "null".
     */
    private String switchIP = null;
    private String switchGUID = null;
    private String switchName = null;
    private String wwn = null;
    private String firmware = null;
    private String status = null;
    private String scheduling = null;
    private String traceDump = null;
    private String model = null;
    /**
     * Boxed Booleans allow null to mean "unset". A getter can therefore return null, and unboxing
     * that result to a primitive boolean throws NullPointerException.
     */
    private Boolean serverEnabled = null;
    private Boolean isPasswordEmpty = null;
    private Boolean isScheduleEnabled = null;
    private String detailedSchedTime = null;
    private String serverLocation = null;
    private Boolean isResetEnabled = null;

    /**
     * Assigns the field and returns this so writes chain, e.g. new
     * SwitchResponse().switchIP(ip).switchName(name). Every other fluent method in the class
     * follows the same pattern.
     */
    public SwitchResponse switchIP(String switchIP) {
        this.switchIP = switchIP;
        return this;
    }

    /**
     * Get switchIP.
     * @return switchIP
    */
    @ApiModelProperty("")
    public String getSwitchIP() {
        return switchIP;
    }

    /**
     * Has the same effect as the fluent method but returns nothing, for callers that expect
     * bean-style void setters.
     */
    public void setSwitchIP(String switchIP) {
        this.switchIP = switchIP;
    }

    public SwitchResponse switchGUID(String switchGUID) {
        this.switchGUID = switchGUID;
        return this;
    }

    /**
     * Get switchGUID.
     * @return switchGUID
    */
    @ApiModelProperty("")
    public String getSwitchGUID() {
        return switchGUID;
    }

    public void setSwitchGUID(String switchGUID) {
        this.switchGUID = switchGUID;
    }

    public SwitchResponse switchName(String switchName) {
        this.switchName = switchName;
        return this;
    }

    /**
     * Get switchName.
     * @return switchName
    */
    @ApiModelProperty("")
    public String getSwitchName() {
        return switchName;
    }

    public void setSwitchName(String switchName) {
        this.switchName = switchName;
    }

    public SwitchResponse wwn(String wwn) {
        this.wwn = wwn;
        return this;
    }

    /**
     * Get wwn.
     * @return wwn
    */
    @ApiModelProperty("")
    public String getWwn() {
        return wwn;
    }

    public void setWwn(String wwn) {
        this.wwn = wwn;
    }

    public SwitchResponse firmware(String firmware) {
        this.firmware = firmware;
        return this;
    }

    /**
     * Get firmware.
     * @return firmware
    */
    @ApiModelProperty("")
    public String getFirmware() {
        return firmware;
    }

    public void setFirmware(String firmware) {
        this.firmware = firmware;
    }

    public SwitchResponse status(String status) {
        this.status = status;
        return this;
    }

    /**
     * Get status.
     * @return status
    */
    @ApiModelProperty("")
    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public SwitchResponse scheduling(String scheduling) {
        this.scheduling = scheduling;
        return this;
    }

    /**
     * Get scheduling.
     * @return scheduling
    */
    @ApiModelProperty("")
    public String getScheduling() {
        return scheduling;
    }

    public void setScheduling(String scheduling) {
        this.scheduling = scheduling;
    }

    public SwitchResponse traceDump(String traceDump) {
        this.traceDump = traceDump;
        return this;
    }

    /**
     * Get traceDump.
     * @return traceDump
    */
    @ApiModelProperty("")
    public String getTraceDump() {
        return traceDump;
    }

    public void setTraceDump(String traceDump) {
        this.traceDump = traceDump;
    }

    public SwitchResponse model(String model) {
        this.model = model;
        return this;
    }

    /**
     * Get model.
     * @return model
    */
    @ApiModelProperty("")
    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public SwitchResponse serverEnabled(Boolean serverEnabled) {
        this.serverEnabled = serverEnabled;
        return this;
    }

    /**
     * Get serverEnabled.
     * @return serverEnabled
    */
    @ApiModelProperty("")
    public Boolean getServerEnabled() {
        return serverEnabled;
    }

    public void setServerEnabled(Boolean serverEnabled) {
        this.serverEnabled = serverEnabled;
    }

    /**
     * Despite its name, this method is a fluent setter: it returns the object, not a Boolean. The
     * value is read through getIsPasswordEmpty.
     */
    public SwitchResponse isPasswordEmpty(Boolean isPasswordEmpty) {
        this.isPasswordEmpty = isPasswordEmpty;
        return this;
    }

    /**
     * Get isPasswordEmpty.
     * @return isPasswordEmpty
    */
    @ApiModelProperty("")
    public Boolean getIsPasswordEmpty() {
        return isPasswordEmpty;
    }

    public void setIsPasswordEmpty(Boolean isPasswordEmpty) {
        this.isPasswordEmpty = isPasswordEmpty;
    }

    /**
     * Fluent setter like isPasswordEmpty; read the value through getIsScheduleEnabled.
     */
    public SwitchResponse isScheduleEnabled(Boolean isScheduleEnabled) {
        this.isScheduleEnabled = isScheduleEnabled;
        return this;
    }

    /**
     * Get isScheduleEnabled.
     * @return isScheduleEnabled
    */
    @ApiModelProperty("")
    public Boolean getIsScheduleEnabled() {
        return isScheduleEnabled;
    }

    public void setIsScheduleEnabled(Boolean isScheduleEnabled) {
        this.isScheduleEnabled = isScheduleEnabled;
    }

    public SwitchResponse detailedSchedTime(String detailedSchedTime) {
        this.detailedSchedTime = detailedSchedTime;
        return this;
    }

    /**
     * Get detailedSchedTime.
     * @return detailedSchedTime
    */
    @ApiModelProperty("")
    public String getDetailedSchedTime() {
        return detailedSchedTime;
    }

    public void setDetailedSchedTime(String detailedSchedTime) {
        this.detailedSchedTime = detailedSchedTime;
    }

    public SwitchResponse serverLocation(String serverLocation) {
        this.serverLocation = serverLocation;
        return this;
    }

    /**
     * Get serverLocation.
     * @return serverLocation
    */
    @ApiModelProperty("")
    public String getServerLocation() {
        return serverLocation;
    }

    public void setServerLocation(String serverLocation) {
        this.serverLocation = serverLocation;
    }

    /**
     * Fluent setter like isPasswordEmpty; read the value through getIsResetEnabled.
     */
    public SwitchResponse isResetEnabled(Boolean isResetEnabled) {
        this.isResetEnabled = isResetEnabled;
        return this;
    }

    /**
     * Get isResetEnabled.
     * @return isResetEnabled
    */
    @ApiModelProperty("")
    public Boolean getIsResetEnabled() {
        return isResetEnabled;
    }

    public void setIsResetEnabled(Boolean isResetEnabled) {
        this.isResetEnabled = isResetEnabled;
    }


    /**
     * Checks identity first, then class, then compares field by field. Objects.equals treats two
     * nulls as equal, so two freshly built instances are equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // getClass is compared instead of using instanceof, so a subclass instance is never equal
        // to a plain SwitchResponse, and the check stays symmetric.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SwitchResponse switchResponse = (SwitchResponse) o;
        // Any field added to the class must be added here, in hashCode and in toString. Otherwise
        // equal objects could hash differently or print differently.
        return Objects.equals(this.switchIP, switchResponse.switchIP) &&
                Objects.equals(this.switchGUID, switchResponse.switchGUID) &&
                Objects.equals(this.switchName, switchResponse.switchName) &&
                Objects.equals(this.wwn, switchResponse.wwn) &&
                Objects.equals(this.firmware, switchResponse.firmware) &&
                Objects.equals(this.status, switchResponse.status) &&
                Objects.equals(this.scheduling, switchResponse.scheduling) &&
                Objects.equals(this.traceDump, switchResponse.traceDump) &&
                Objects.equals(this.model, switchResponse.model) &&
                Objects.equals(this.serverEnabled, switchResponse.serverEnabled) &&
                Objects.equals(this.isPasswordEmpty, switchResponse.isPasswordEmpty) &&
                Objects.equals(this.isScheduleEnabled, switchResponse.isScheduleEnabled) &&
                Objects.equals(this.detailedSchedTime, switchResponse.detailedSchedTime) &&
                Objects.equals(this.serverLocation, switchResponse.serverLocation) &&
                Objects.equals(this.isResetEnabled, switchResponse.isResetEnabled);
    }

    @Override
    public int hashCode() {
        // Objects.hash hashes the fields in this order through Arrays.hashCode, where a null field
        // contributes 0. Because it uses the same fields as equals, equal objects get equal
        // hashes.
        return Objects.hash(switchIP, switchGUID, switchName, wwn, firmware, status, scheduling, traceDump, model, serverEnabled, isPasswordEmpty, isScheduleEnabled, detailedSchedTime, serverLocation, isResetEnabled);
    }

    @Override
    public String toString() {

        // Builds a block with a header line, one four-space-indented "name: value" line per field
        // in declaration order, and a closing brace.
        StringBuilder sb = new StringBuilder();
        sb.append("class SwitchResponse {\n");
        
        sb.append("    switchIP: ").append(toIndentedString(switchIP)).append("\n");
        sb.append("    switchGUID: ").append(toIndentedString(switchGUID)).append("\n");
        sb.append("    switchName: ").append(toIndentedString(switchName)).append("\n");
        sb.append("    wwn: ").append(toIndentedString(wwn)).append("\n");
        sb.append("    firmware: ").append(toIndentedString(firmware)).append("\n");
        sb.append("    status: ").append(toIndentedString(status)).append("\n");
        sb.append("    scheduling: ").append(toIndentedString(scheduling)).append("\n");
        sb.append("    traceDump: ").append(toIndentedString(traceDump)).append("\n");
        sb.append("    model: ").append(toIndentedString(model)).append("\n");
        sb.append("    serverEnabled: ").append(toIndentedString(serverEnabled)).append("\n");
        sb.append("    isPasswordEmpty: ").append(toIndentedString(isPasswordEmpty)).append("\n");
        sb.append("    isScheduleEnabled: ").append(toIndentedString(isScheduleEnabled)).append("\n");
        sb.append("    detailedSchedTime: ").append(toIndentedString(detailedSchedTime)).append("\n");
        sb.append("    serverLocation: ").append(toIndentedString(serverLocation)).append("\n");
        sb.append("    isResetEnabled: ").append(toIndentedString(isResetEnabled)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Returns "null" for a null value. Otherwise it adds four spaces after each newline so that
     * multi-line nested values stay under their field, e.g. "a\nb" becomes "a\n    b".
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }
}
