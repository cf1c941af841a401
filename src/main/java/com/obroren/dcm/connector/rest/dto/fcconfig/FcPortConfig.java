/*
 * Models the port-configuration section as two optional strings and two optional flags, which
 * Jackson binds to hyphenated JSON keys. Each field, getter and setter names the same key, so
 * renaming a key means changing all three annotations together. Values that were never read or set
 * stay null, and NON_NULL keeps them out of the output, so only supplied values are written back.
 */
package com.obroren.dcm.connector.rest.dto.fcconfig;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Lists Java property names, not JSON keys; it sets the order in which the non-null keys are
 * written.
 */
@JsonAutoDetect
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "portnameMode",
    "dynamicPortnameFormat",
    "dynamicDPortEnabled",
    "onDemandDPortEnabled"
})
public class FcPortConfig
{
    // Kept as a plain string with no checking or trimming, so whatever text the JSON carries is
    // stored unchanged.
    @JsonProperty("portname-mode")
    private String portnameMode;
    @JsonProperty("dynamic-portname-format")
    private String dynamicPortnameFormat;
    // Boolean rather than boolean, so absence in the input stays null and is not mistaken for
    // false.
    @JsonProperty("dynamic-d-port-enabled")
    private Boolean dynamicDPortEnabled;
    @JsonProperty("on-demand-d-port-enabled")
    private Boolean onDemandDPortEnabled;

    /**
     * @return The portnameMode
     */
    @JsonProperty("portname-mode")
    public String getPortnameMode()
    {
        return portnameMode;
    }

    /**
     * @param portnameMode
     *        The portname-mode
     */
    @JsonProperty("portname-mode")
    public void setPortnameMode(String portnameMode)
    {
        // Passing null removes portname-mode from the next serialized form.
        this.portnameMode = portnameMode;
    }

    /**
     * @return The dynamicPortnameFormat
     */
    @JsonProperty("dynamic-portname-format")
    public String getDynamicPortnameFormat()
    {
        return dynamicPortnameFormat;
    }

    /**
     * @param dynamicPortnameFormat
     *        The dynamic-portname-format
     */
    @JsonProperty("dynamic-portname-format")
    public void setDynamicPortnameFormat(String dynamicPortnameFormat)
    {
        this.dynamicPortnameFormat = dynamicPortnameFormat;
    }

    /**
     * @return The dynamicDPortEnabled
     */
    @JsonProperty("dynamic-d-port-enabled")
    public Boolean getDynamicDPortEnabled()
    {
        return dynamicDPortEnabled;
    }

    /**
     * @param dynamicDPortEnabled
     *        The dynamic-d-port-enabled
     */
    @JsonProperty("dynamic-d-port-enabled")
    public void setDynamicDPortEnabled(Boolean dynamicDPortEnabled)
    {
        this.dynamicDPortEnabled = dynamicDPortEnabled;
    }

    /**
     * @return The onDemandDPortEnabled
     */
    @JsonProperty("on-demand-d-port-enabled")
    public Boolean getOnDemandDPortEnabled()
    {
        return onDemandDPortEnabled;
    }

    /**
     * @param onDemandDPortEnabled
     *        The on-demand-d-port-enabled
     */
    @JsonProperty("on-demand-d-port-enabled")
    public void setOnDemandDPortEnabled(Boolean onDemandDPortEnabled)
    {
        this.onDemandDPortEnabled = onDemandDPortEnabled;
    }

    // All four fields are printed even when null; with only portnameMode set to "x" the output is
    // "FcPortConfig [portnameMode=x, dynamicPortnameFormat=null, dynamicDPortEnabled=null,
    // onDemandDPortEnabled=null]".
    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("FcPortConfig [portnameMode=");
        sb.append(portnameMode);
        sb.append(", dynamicPortnameFormat=");
        sb.append(dynamicPortnameFormat);
        sb.append(", dynamicDPortEnabled=");
        sb.append(dynamicDPortEnabled);
        sb.append(", onDemandDPortEnabled=");
        sb.append(onDemandDPortEnabled);
        sb.append("]");
        return sb.toString();
    }
}
