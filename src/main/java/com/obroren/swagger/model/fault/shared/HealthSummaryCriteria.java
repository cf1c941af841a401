/*
 * Carries the filter values for a health summary request: an entity type code, a source name, GUID
 * and type, a fabric GUID, a port type, and two Boolean flags for config drift and vCenter event
 * details. Each property has a fluent method that assigns the value and returns this for chaining,
 * plus a getter and setter. equals, hashCode and toString read all eight fields.
 */
package com.obroren.swagger.model.fault.shared;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Objects;

public class HealthSummaryCriteria implements Serializable {
    /**
     * Stored unchecked: any Integer, including one outside the codes listed on its getter, or
     * null, is kept as given.
     */
    @JsonProperty("entityId")
    private Integer entityId = null;

    /**
     * The four String filters default to null and accept any text; nothing here checks their
     * format.
     */
    @JsonProperty("sourceName")
    private String sourceName = null;

    @JsonProperty("sourceGuid")
    private String sourceGuid = null;

    @JsonProperty("sourceType")
    private String sourceType = null;

    @JsonProperty("fabricGuid")
    private String fabricGuid = null;

    @JsonProperty("portType")
    private String portType = null;

    /**
     * Unlike the other fields, the two flags start as false, so a fresh instance, or one read from
     * JSON that omits these keys, reports false rather than null.
     */
    @JsonProperty("configDriftEvent")
    private Boolean configDriftEvent = false;

    @JsonProperty("vcenterEvent")
    private Boolean vcenterEvent = false;

    /**
     * Example: new HealthSummaryCriteria().entityId(1).fabricGuid(g).vcenterEvent(true) builds a
     * criteria in one expression, and every other field keeps its default.
     */
    public HealthSummaryCriteria entityId(Integer entityId) {
        this.entityId = entityId;
        return this;
    }

    /**
     * type of entity 1-Switch,2-Fabric,3-Host,4-Storage.
     * @return entityId
     **/
    @ApiModelProperty(value = "type of entity 1-Switch,2-Fabric,3-Host,4-Storage.")
    public Integer getEntityId() {
        return entityId;
    }

    public void setEntityId(Integer entityId) {
        this.entityId = entityId;
    }

    public HealthSummaryCriteria sourceName(String sourceName) {
        this.sourceName = sourceName;
        return this;
    }

    /**
     * Get sourceName
     * @return sourceName
     **/
    @ApiModelProperty(value = "")
    public String getSourceName() {
        return sourceName;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }

    public HealthSummaryCriteria sourceGuid(String sourceGuid) {
        this.sourceGuid = sourceGuid;
        return this;
    }

    /**
     * Get sourceGuid
     * @return sourceGuid
     **/
    @ApiModelProperty(value = "")
    public String getSourceGuid() {
        return sourceGuid;
    }

    public void setSourceGuid(String sourceGuid) {
        this.sourceGuid = sourceGuid;
    }
    public HealthSummaryCriteria sourceType(String sourceType) {
        this.sourceType = sourceType;
        return this;
    }

    /**
     * SourceType for the event.
     * @return sourceType
     **/
    @ApiModelProperty(value = "SourceType for the event.")
    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public HealthSummaryCriteria fabricGuid(String fabricGuid) {
        this.fabricGuid = fabricGuid;
        return this;
    }

    /**
     * Get fabricGuid
     * @return fabricGuid
     **/
    @ApiModelProperty(value = "")
    public String getFabricGuid() {
        return fabricGuid;
    }

    public void setFabricGuid(String fabricGuid) {
        this.fabricGuid = fabricGuid;
    }

    public HealthSummaryCriteria portType(String portType) {
        this.portType = portType;
        return this;
    }

    /**
     * Get portType
     * @return portType
     **/
    @ApiModelProperty(value = "")
    public String getPortType() {
        return portType;
    }

    public void setPortType(String portType) {
        this.portType = portType;
    }

    public HealthSummaryCriteria configDriftEvent(Boolean configDriftEvent) {
        this.configDriftEvent = configDriftEvent;
        return this;
    }

    /**
     * true if request is for config drift event details.
     * @return configDriftEvent
     **/
    @ApiModelProperty(value = "true if request is for config drift event details.")
    public Boolean getConfigDriftEvent() {
        // Returns the boxed value as stored. After configDriftEvent(null) or
        // setConfigDriftEvent(null) it is null, and unboxing it into a boolean then throws
        // NullPointerException.
        return configDriftEvent;
    }

    public void setConfigDriftEvent(Boolean configDriftEvent) {
        this.configDriftEvent = configDriftEvent;
    }

    public HealthSummaryCriteria vcenterEvent(Boolean vcenterEvent) {
        // Null handling matches the config drift flag: a null argument replaces the false default.
        this.vcenterEvent = vcenterEvent;
        return this;
    }

    /**
     * true if request is for vcenter event details.
     * @return vcenterEvent
     **/
    @ApiModelProperty(value = "true if request is for vcenter event details.")
    public Boolean getVcenterEvent() {
        return vcenterEvent;
    }

    public void setVcenterEvent(Boolean vcenterEvent) {
        this.vcenterEvent = vcenterEvent;
    }


    /**
     * Value equality over all eight fields. The getClass test rejects subclasses, and the flags
     * compare by value, so false equals false while null differs from false.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        HealthSummaryCriteria healthSummaryCriteria = (HealthSummaryCriteria) o;
        return Objects.equals(this.entityId, healthSummaryCriteria.entityId) &&
                Objects.equals(this.sourceName, healthSummaryCriteria.sourceName) &&
                Objects.equals(this.sourceGuid, healthSummaryCriteria.sourceGuid) &&
                Objects.equals(this.sourceType, healthSummaryCriteria.sourceType) &&
                Objects.equals(this.fabricGuid, healthSummaryCriteria.fabricGuid) &&
                Objects.equals(this.portType, healthSummaryCriteria.portType) &&
                Objects.equals(this.configDriftEvent, healthSummaryCriteria.configDriftEvent) &&
                Objects.equals(this.vcenterEvent, healthSummaryCriteria.vcenterEvent);
    }

    @Override
    public int hashCode() {
            // Uses exactly the fields that equals compares, so equal criteria hash alike. Mutating
            // a field after the object is used as a map key or set member changes its hash.
            return Objects.hash(entityId, sourceName, sourceGuid,sourceType, fabricGuid, portType, configDriftEvent, vcenterEvent);
    }


    @Override
    public String toString() {
        // Prints one field per line under four spaces; a fresh instance, for example, shows "
        // vcenterEvent: false".
        StringBuilder sb = new StringBuilder();
        sb.append("class HealthSummaryCriteria {\n");

        sb.append("    entityId: ").append(toIndentedString(entityId)).append("\n");
        sb.append("    sourceName: ").append(toIndentedString(sourceName)).append("\n");
        sb.append("    sourceGuid: ").append(toIndentedString(sourceGuid)).append("\n");
        sb.append("    sourceType: ").append(toIndentedString(sourceType)).append("\n");
        sb.append("    fabricGuid: ").append(toIndentedString(fabricGuid)).append("\n");
        sb.append("    portType: ").append(toIndentedString(portType)).append("\n");
        sb.append("    configDriftEvent: ").append(toIndentedString(configDriftEvent)).append("\n");
	    sb.append("    vcenterEvent: ").append(toIndentedString(vcenterEvent)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
        // A null field prints as the word null instead of failing.
        if (o == null) {
            return "null";
        }
        // A single-line value passes through unchanged, while a sourceName holding "x\ny" prints
        // as "x\n    y" so its second line stays inside the block.
        return o.toString().replace("\n", "\n    ");
    }
}
