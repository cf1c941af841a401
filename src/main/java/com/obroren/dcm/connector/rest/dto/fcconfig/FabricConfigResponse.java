/*
 * Places a FabricConfig under the JSON key fabric, so a body such as
 * {"fabric":{"insistent-domain-id-enabled":true}} binds to it. The "Response" root name matters
 * only when the mapper wraps or unwraps root values.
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
@JsonPropertyOrder("fabricConfig")
public class FabricConfigResponse
{
    /**
     * Null when the fabric key is missing; NON_NULL then serializes the wrapper as {}.
     */
    @JsonProperty("fabric")
    private FabricConfig fabricConfig;

    /**
     * @return The fabricConfig
     */
    @JsonProperty("fabric")
    public FabricConfig getFabricConfig()
    {
        return fabricConfig;
    }

    /**
     * @param fabricConfig
     *        The fabricConfig
     */
    @JsonProperty("fabric")
    public void setFabricConfig(FabricConfig fabricConfig)
    {
        this.fabricConfig = fabricConfig;
    }

    @Override
    public String toString()
    {
        return "FabricConfigResponse [fabricConfig=" + fabricConfig + "]";
    }
}
