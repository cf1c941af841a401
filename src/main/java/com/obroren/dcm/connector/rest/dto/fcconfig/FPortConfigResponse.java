/*
 * Wraps a single FPortConfig under the JSON key f-port-login-settings. The "Response" root name is
 * applied only when the mapper in use wraps or unwraps root values; otherwise the JSON is just
 * {"f-port-login-settings":{...}}.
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
@JsonPropertyOrder("fPortConfig")
public class FPortConfigResponse
{
    @JsonProperty("f-port-login-settings")
    private FPortConfig fPortConfig;

    /**
     * @return The fPortConfig
     */
    @JsonProperty("f-port-login-settings")
    public FPortConfig getFPortConfig()
    {
        return fPortConfig;
    }

    /**
     * @param fPortConfig
     *        The fPortConfig
     */
    @JsonProperty("f-port-login-settings")
    public void setFPortConfig(FPortConfig fPortConfig)
    {
        this.fPortConfig = fPortConfig;
    }

    @Override
    public String toString()
    {
        // The nested config's own toString supplies the inner text, and a missing config prints as
        // "fPortConfig=null".
        return "FPortConfigResponse [fPortConfig=" + fPortConfig + "]";
    }
}
