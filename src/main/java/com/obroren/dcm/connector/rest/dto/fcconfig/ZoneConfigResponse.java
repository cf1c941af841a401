/*
 * Wraps a ZoneConfig under the JSON key zone-configuration. The "Response" root name applies only
 * when the mapper wraps or unwraps root values; otherwise the body is
 * {"zone-configuration":{...}}.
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
@JsonPropertyOrder("zoneConfig")
public class ZoneConfigResponse
{
    /**
     * Left null when zone-configuration is missing, and NON_NULL then drops the key on output.
     */
    @JsonProperty("zone-configuration")
    private ZoneConfig zoneConfig;

    /**
     * @return The zoneConfig
     */
    @JsonProperty("zone-configuration")
    public ZoneConfig getZoneConfig()
    {
        return zoneConfig;
    }

    /**
     * @param zoneConfig
     *        The zoneConfig
     */
    @JsonProperty("zone-configuration")
    public void setZoneConfig(ZoneConfig zoneConfig)
    {
        this.zoneConfig = zoneConfig;
    }

    @Override
    public String toString()
    {
        // Uses ZoneConfig.toString for the inner part, or prints "zoneConfig=null".
        return "ZoneConfigResponse [zoneConfig=" + zoneConfig + "]";
    }
}
