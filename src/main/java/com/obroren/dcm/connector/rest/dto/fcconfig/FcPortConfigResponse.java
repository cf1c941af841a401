/*
 * Wraps one FcPortConfig under the JSON key port-configuration. The "Response" root name is used
 * only if the mapper wraps or unwraps root values, and a null inner config leaves the wrapper
 * serialized as {}.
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
@JsonPropertyOrder("fcPortConfig")
public class FcPortConfigResponse
{
    @JsonProperty("port-configuration")
    private FcPortConfig fcPortConfig;

    /**
     * @return The fcPortConfig
     */
    @JsonProperty("port-configuration")
    public FcPortConfig getFcPortConfig()
    {
        return fcPortConfig;
    }

    /**
     * @param fcPortConfig
     *        The fcPortConfig
     */
    @JsonProperty("port-configuration")
    public void setFcPortConfig(FcPortConfig fcPortConfig)
    {
        this.fcPortConfig = fcPortConfig;
    }

    @Override
    public String toString()
    {
        // Delegates the inner text to FcPortConfig.toString, or prints "fcPortConfig=null" when
        // nothing was set.
        return "FcPortConfigResponse [fcPortConfig=" + fcPortConfig + "]";
    }
}
