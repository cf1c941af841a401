/*
 * Holds the switch-configuration values as one flag and two integers, which Jackson maps to
 * wwn-port-id-mode, edge-hold-time and area-mode. A null value means "not supplied" and NON_NULL
 * omits it on output, so a partly filled instance writes only its set keys.
 */
package com.obroren.dcm.connector.rest.dto.fcconfig;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonAutoDetect
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "wwnPortIdMode",
    "edgeHoldTime",
    "areaMode"
})
public class FcSwitchConfig
{
    @JsonProperty("wwn-port-id-mode")
    private Boolean wwnPortIdMode;
    // No range is enforced, so zero, negative or very large integers from the JSON are stored
    // exactly as received.
    @JsonProperty("edge-hold-time")
    private Integer edgeHoldTime;
    // Kept as Integer, so a missing area-mode stays null rather than becoming 0.
    @JsonProperty("area-mode")
    private Integer areaMode;

    /**
     * @return The wwnPortIdMode
     */
    @JsonProperty("wwn-port-id-mode")
    public Boolean getWwnPortIdMode()
    {
        return wwnPortIdMode;
    }

    /**
     * @param wwnPortIdMode
     *        The wwn-port-id-mode
     */
    @JsonProperty("wwn-port-id-mode")
    public void setWwnPortIdMode(Boolean wwnPortIdMode)
    {
        this.wwnPortIdMode = wwnPortIdMode;
    }

    /**
     * @return The edgeHoldTime
     */
    @JsonProperty("edge-hold-time")
    public Integer getEdgeHoldTime()
    {
        return edgeHoldTime;
    }

    /**
     * @param edgeHoldTime
     *        The edge-hold-time
     */
    @JsonProperty("edge-hold-time")
    public void setEdgeHoldTime(Integer edgeHoldTime)
    {
        this.edgeHoldTime = edgeHoldTime;
    }

    /**
     * @return The areaMode
     */
    @JsonProperty("area-mode")
    public Integer getAreaMode()
    {
        return areaMode;
    }

    /**
     * @param areaMode
     *        The area-mode
     */
    @JsonProperty("area-mode")
    public void setAreaMode(Integer areaMode)
    {
        this.areaMode = areaMode;
    }

    // Null fields appear as "null" here even though the JSON omits them; edgeHoldTime 30 alone
    // gives "FcSwitchConfig [wwnPortIdMode=null, edgeHoldTime=30, areaMode=null]".
    @Override
    public String toString()
    {
        StringBuilder sb = new StringBuilder();
        sb.append("FcSwitchConfig [wwnPortIdMode=");
        sb.append(wwnPortIdMode);
        sb.append(", edgeHoldTime=");
        sb.append(edgeHoldTime);
        sb.append(", areaMode=");
        sb.append(areaMode);
        sb.append("]");
        return sb.toString();
    }
}
