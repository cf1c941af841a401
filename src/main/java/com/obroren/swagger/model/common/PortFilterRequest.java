/*
 * Carries a port metrics query: port identifiers, start and end times as boxed Long seconds, and a
 * list of measure criteria to apply. Both lists start empty and either grow through the add...Item
 * calls or are replaced wholesale by the chained or plain setters. The class only holds values and
 * checks none of them; equals, hashCode and toString cover all four fields in the same order.
 */
package com.obroren.swagger.model.common;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@ApiModel(description = "User defined port metrics criteria to be applied on the given ports.  ")
public class PortFilterRequest implements Serializable {
    /**
     * Integer elements allow null entries; List.equals compares ids by position, so [1, 2] and [2,
     * 1] make unequal requests.
     */
    private List<Integer> portIds = new ArrayList<Integer>();
    /**
     * Seconds since the Unix epoch per the getter's annotation; null means not set, and toString
     * prints it as null.
     */
    private Long startTime = null;
    private Long endTime = null;
    private List<MeasureCriteria> measureCriteriaList = new ArrayList<MeasureCriteria>();

    /**
     * Keeps the passed list itself, so the caller and this request share it; passing null makes a
     * later addPortIdsItem throw NullPointerException.
     */
    public PortFilterRequest portIds(List<Integer> portIds) {
        this.portIds = portIds;
        return this;
    }

    public PortFilterRequest addPortIdsItem(Integer portIdsItem) {
        this.portIds.add(portIdsItem);
        return this;
    }

        @ApiModelProperty(value = "List of port identifiers (eg:switch port id). Max number of ports supported is 1000")
        public List<Integer> getPortIds() {
        return portIds;
    }

    public void setPortIds(List<Integer> portIds) {
        this.portIds = portIds;
    }

    public PortFilterRequest startTime(Long startTime) {
        this.startTime = startTime;
        return this;
    }

        @ApiModelProperty(value = "The start timestamp in seconds for which to retrieve data In seconds since epoch (1970/01/01-00:00:00 UTC). ")
        public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public PortFilterRequest endTime(Long endTime) {
        this.endTime = endTime;
        return this;
    }

        @ApiModelProperty(value = "The start timestamp in seconds for which to retrieve data In seconds since epoch (1970/01/01-00:00:00 UTC).                     ")
        public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public PortFilterRequest measureCriteriaList(List<MeasureCriteria> measureCriteriaList) {
        this.measureCriteriaList = measureCriteriaList;
        return this;
    }

    /**
     * Appends one criterion to the current list, so new
     * PortFilterRequest().addMeasureCriteriaListItem(a).addMeasureCriteriaListItem(b) holds [a, b]
     * in that order.
     */
    public PortFilterRequest addMeasureCriteriaListItem(MeasureCriteria measureCriteriaListItem) {
        this.measureCriteriaList.add(measureCriteriaListItem);
        return this;
    }

        @ApiModelProperty(value = "List of measure criterias.")
        public List<MeasureCriteria> getMeasureCriteriaList() {
        return measureCriteriaList;
    }

    public void setMeasureCriteriaList(List<MeasureCriteria> measureCriteriaList) {
        this.measureCriteriaList = measureCriteriaList;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PortFilterRequest portFilterRequest = (PortFilterRequest) o;
        return Objects.equals(this.portIds, portFilterRequest.portIds) &&
            Objects.equals(this.startTime, portFilterRequest.startTime) &&
            Objects.equals(this.endTime, portFilterRequest.endTime) &&
            Objects.equals(this.measureCriteriaList, portFilterRequest.measureCriteriaList);
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields equals compares, so requests with equal ids, times and
        // criteria hash alike; changing a list after using the request as a map key changes its
        // hash.
        return Objects.hash(portIds, startTime, endTime, measureCriteriaList);
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class PortFilterRequest {\n");
        
        sb.append("    portIds: ").append(toIndentedString(portIds)).append("\n");
        sb.append("    startTime: ").append(toIndentedString(startTime)).append("\n");
        sb.append("    endTime: ").append(toIndentedString(endTime)).append("\n");
        sb.append("    measureCriteriaList: ").append(toIndentedString(measureCriteriaList)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }
}
