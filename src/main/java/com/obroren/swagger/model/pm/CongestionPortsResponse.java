/*
 * Wraps the list of per-port statistic records returned for a congestion query, one
 * CongestionPortsStatData per entry. The list is replaced whole through statDataByResource or
 * setStatDataByResource, or grown one record at a time with addStatDataByResourceItem. equals,
 * hashCode and toString all derive from that single list, so two responses match only when their
 * lists hold equal records in the same order.
 */
package com.obroren.swagger.model.pm;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.validation.constraints.Size;

/**
 * One or more time series for a set of resources. 
 */
@ApiModel(description = "One or more time series for a set of resources.  ")
public class CongestionPortsResponse implements Serializable {
    /**
     * Starts as an empty ArrayList so addStatDataByResourceItem works on a freshly built object.
     */
    @JsonProperty("statDataByResource")
    private List<CongestionPortsStatData> statDataByResource = new ArrayList<CongestionPortsStatData>();

    /**
     * Keeps the caller's list itself rather than a copy, so later changes to it show up here;
     * passing null makes a following addStatDataByResourceItem throw NullPointerException.
     */
    public CongestionPortsResponse statDataByResource(List<CongestionPortsStatData> statDataByResource) {
        this.statDataByResource = statDataByResource;
        return this;
    }

    public CongestionPortsResponse addStatDataByResourceItem(CongestionPortsStatData statDataByResourceItem) {
        this.statDataByResource.add(statDataByResourceItem);
        return this;
    }

    /**
     * The list of resources, with congested criteria met. 
     * @return statDataByResource
     **/
    @ApiModelProperty("The list of resources, with congested criteria met.  ")
    @Size(max=5000)
    public List<CongestionPortsStatData> getStatDataByResource() {
        // The cap of 5000 declared on this getter is checked only when a Bean Validation validator
        // inspects the object; neither setter nor add checks it.
        return statDataByResource;
    }

    public void setStatDataByResource(List<CongestionPortsStatData> statDataByResource) {
        this.statDataByResource = statDataByResource;
    }


    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CongestionPortsResponse congestionPortsResponse = (CongestionPortsResponse) o;
        return Objects.equals(this.statDataByResource, congestionPortsResponse.statDataByResource);
    }

    @Override
    public int hashCode() {
        return Objects.hash(statDataByResource);
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class CongestionPortsResponse {\n");

        sb.append("    statDataByResource: ").append(toIndentedString(statDataByResource)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        if (o == null) {
            return "null";
        }
        // Nested records gain one more indent level: a record's line "    portId: 5" prints here
        // as "        portId: 5".
        return o.toString().replace("\n", "\n    ");
    }
}
