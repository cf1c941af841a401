/*
 * Carries one optional flag, node-name-zoning-enabled, bound by Jackson. Boolean keeps true, false
 * and "not given" apart, and NON_NULL omits the key when it is null, so an untouched instance
 * writes {}.
 */
package com.obroren.dcm.connector.rest.dto.fcconfig;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonAutoDetect
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "nodeNameZoningEnabled" })
public class ZoneConfig
{
    @JsonProperty("node-name-zoning-enabled")
    private Boolean nodeNameZoningEnabled;

    /**
     * @return The nodeNameZoningEnabled
     */
    @JsonProperty("node-name-zoning-enabled")
    public Boolean getNodeNameZoningEnabled()
    {
        return nodeNameZoningEnabled;
    }

    /**
     * @param nodeNameZoningEnabled
     *        The node-name-zoning-enabled
     */
    @JsonProperty("node-name-zoning-enabled")
    public void setNodeNameZoningEnabled(Boolean nodeNameZoningEnabled)
    {
        // Setting null clears the flag and removes its key from later output.
        this.nodeNameZoningEnabled = nodeNameZoningEnabled;
    }

    @Override
    public String toString()
    {
        // An unset flag shows as "ZoneConfig [nodeNameZoningEnabled=null]".
        return "ZoneConfig [nodeNameZoningEnabled=" + nodeNameZoningEnabled + "]";
    }
}
