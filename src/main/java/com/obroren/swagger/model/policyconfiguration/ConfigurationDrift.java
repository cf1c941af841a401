/*
 * Jackson model of a drift record: the configuration block defined in a policy, the block that
 * drifted from it, when the drift was detected and the policy's name. Each property has a fluent
 * setter that returns this for chaining, plus a bean getter and setter. All fields start null.
 * equals, hashCode and toString all use the same five fields.
 */
package com.obroren.swagger.model.policyconfiguration;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Objects;

/**
 * Configuration that has drifted from what a configuration policy defines.
 */
public class ConfigurationDrift implements Serializable {

    /**
     * The JsonProperty names are the JSON keys, so renaming one changes what clients send and
     * receive, even if the Java field stays the same.
     */
    @JsonProperty("uuid")
    private String uuid = null;

    @JsonProperty("configData")
    private String configData = null;

    @JsonProperty("driftData")
    private String driftData = null;

    /**
     * Boxed Long, so a record without a detection time keeps null rather than 0.
     */
    @JsonProperty("driftTime")
    private Long driftTime = null;

    @JsonProperty("configPolicyName")
    private String configPolicyName = null;

    /**
     * Chaining sets several fields in one expression, e.g. new
     * ConfigurationDrift().uuid("a").driftTime(5L) returns the same object with both fields set.
     */
    public ConfigurationDrift uuid(String uuid) {
        this.uuid = uuid;
        return this;
    }

    /**
     * Globally unique identifier for the object.
     *
     * @return uuid
     **/
    @ApiModelProperty("Globally unique identifier for the object.")


    public String getUuid() {
        return uuid;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }

    public ConfigurationDrift configData(String configData) {
        this.configData = configData;
        return this;
    }

    /**
     * Configuration block data defined in policy
     *
     * @return configData
     **/
    @ApiModelProperty("Configuration block data defined in policy")


    public String getConfigData() {
        return configData;
    }

    public void setConfigData(String configData) {
        this.configData = configData;
    }

    public ConfigurationDrift driftData(String driftData) {
        this.driftData = driftData;
        return this;
    }

    /**
     * Configuration block data that has drifted from defined configuration
     *
     * @return driftData
     **/
    @ApiModelProperty("Configuration block data that has drifted from defined configuration")


    public String getDriftData() {
        return driftData;
    }

    public void setDriftData(String driftData) {
        this.driftData = driftData;
    }

    public ConfigurationDrift driftTime(Long driftTime) {
        this.driftTime = driftTime;
        return this;
    }

    /**
     * The timestamp from when the drift was detected in millis.
     *
     * @return driftTime
     **/
    @ApiModelProperty("The timestamp from when the drift was detected in millis.")


    public Long getDriftTime() {
        return driftTime;
    }

    public void setDriftTime(Long driftTime) {
        this.driftTime = driftTime;
    }

    public ConfigurationDrift configPolicyName(String configPolicyName) {
        this.configPolicyName = configPolicyName;
        return this;
    }

    /**
     * The name of the configuration policy being monitored.
     *
     * @return configPolicyName
     **/
    @ApiModelProperty("The name of the configuration policy being monitored.")


    public String getConfigPolicyName() {
        return configPolicyName;
    }

    public void setConfigPolicyName(String configPolicyName) {
        this.configPolicyName = configPolicyName;
    }


    /**
     * Comparing getClass() means a subclass instance never equals a ConfigurationDrift, even with
     * identical fields; Objects.equals treats two null fields as equal.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ConfigurationDrift configurationDrift = (ConfigurationDrift) o;
        return Objects.equals(this.uuid, configurationDrift.uuid) &&
                Objects.equals(this.configData, configurationDrift.configData) &&
                Objects.equals(this.driftData, configurationDrift.driftData) &&
                Objects.equals(this.driftTime, configurationDrift.driftTime) &&
                Objects.equals(this.configPolicyName, configurationDrift.configPolicyName);
    }

    /**
     * Uses exactly the fields that equals compares, so equal objects hash alike; because every
     * field is mutable, changing one after the object is put in a HashSet or used as a HashMap key
     * leaves it under its old hash.
     */
    @Override
    public int hashCode() {
        return Objects.hash(uuid, configData, driftData, driftTime, configPolicyName);
    }


    /**
     * Builds one line per field in a fixed order, e.g. "    uuid: null" when uuid is unset.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class ConfigurationDrift {\n");

        sb.append("    uuid: ").append(toIndentedString(uuid)).append("\n");
        sb.append("    configData: ").append(toIndentedString(configData)).append("\n");
        sb.append("    driftData: ").append(toIndentedString(driftData)).append("\n");
        sb.append("    driftTime: ").append(toIndentedString(driftTime)).append("\n");
        sb.append("    configPolicyName: ").append(toIndentedString(configPolicyName)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        // Needed because o.toString() below would throw on null.
        if (o == null) {
            return "null";
        }
        // Indents continuation lines to match the field lines, e.g. "a\nb" becomes "a\n    b".
        return o.toString().replace("\n", "\n    ");
    }
}
