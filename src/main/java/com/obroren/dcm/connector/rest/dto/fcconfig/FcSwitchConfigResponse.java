/*
 * Wraps one FcSwitchConfig under the JSON key switch-configuration, so
 * {"switch-configuration":{"area-mode":1}} binds to it. The "Response" root name takes effect only
 * when the mapper wraps or unwraps root values.
 */
package com.obroren.dcm.connector.rest.dto.fcconfig;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonRootName;

@JsonAutoDetect
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonRootName("Response")
@JsonPropertyOrder("fcSwitchConfig")
public class FcSwitchConfigResponse
{
    /**
     * Null when switch-configuration is absent, and in that case NON_NULL serializes the wrapper
     * as {}.
     */
    @JsonProperty("switch-configuration")
    private FcSwitchConfig fcSwitchConfig;

    /**
     * @return The fcSwitchConfig
     */
    @JsonProperty("switch-configuration")
    public FcSwitchConfig getFcSwitchConfig()
    {
        return fcSwitchConfig;
    }

    /**
     * @param fcSwitchConfig
     *        The fcSwitchConfig
     */
    @JsonProperty("switch-configuration")
    public void setFcSwitchConfig(FcSwitchConfig fcSwitchConfig)
    {
        this.fcSwitchConfig = fcSwitchConfig;
    }

    @Override
    public String toString()
    {
        // Relies on FcSwitchConfig.toString for the nested text and prints null when no config is
        // held.
        return "FcSwitchConfigResponse [fcSwitchConfig=" + fcSwitchConfig + "]";
    }
}
