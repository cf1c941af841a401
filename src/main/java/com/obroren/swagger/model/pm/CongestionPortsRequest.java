package com.obroren.swagger.model.pm;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * provide time interval during which to find the ports which have congestion
 *
optionally provide filter - resource type
include data for additional list of associated measures in the response
 */
@ApiModel(description = "provide time interval during which to find the ports which have congestion optionally provide filter - resource type include data for additional list of associated measures in the response ")
public class CongestionPortsRequest implements Serializable {
    @JsonProperty("resourceType")
    private ResourceType resourceType = null;

    @JsonProperty("startTime")
    private Long startTime = null;

    @JsonProperty("endTime")
    private Long endTime = null;

    @JsonProperty("associatedMeasureIdList")
    private List<Integer> associatedMeasureIdList = new ArrayList<Integer>();

    @JsonProperty("portIdList")
    private List<Integer> portIdList = new ArrayList<Integer>();

    public CongestionPortsRequest resourceType(ResourceType resourceType) {
        this.resourceType = resourceType;
        return this;
    }

    /**
     * The type of the resource. 
     * @return resourceType
     **/
    @ApiModelProperty("The type of the resource. ")
    public ResourceType getResourceType() {
        return resourceType;
    }

    public void setResourceType(ResourceType resourceType) {
        this.resourceType = resourceType;
    }

    public CongestionPortsRequest startTime(Long startTime) {
        this.startTime = startTime;
        return this;
    }

    /**
     * The start timestamp for which to retrieve data. In seconds since epoch (1970/01/01-00:00:00 UTC). 
     * @return startTime
     **/
    @ApiModelProperty("The start timestamp for which to retrieve data. In seconds since epoch (1970/01/01-00:00:00 UTC). ")
    public Long getStartTime() {
        return startTime;
    }

    public void setStartTime(Long startTime) {
        this.startTime = startTime;
    }

    public CongestionPortsRequest endTime(Long endTime) {
        this.endTime = endTime;
        return this;
    }

    /**
     * The end timestamp for which to retrieve data. In seconds since epoch (1970/01/01-00:00:00 UTC). 
     * @return endTime
     **/
    @ApiModelProperty("The start timestamp for which to retrieve data. In seconds since epoch (1970/01/01-00:00:00 UTC). ")
    public Long getEndTime() {
        return endTime;
    }

    public void setEndTime(Long endTime) {
        this.endTime = endTime;
    }

    public CongestionPortsRequest associatedMeasureIdList(List<Integer> associatedMeasureIdList) {
        // The caller's list is stored as is, not copied, so later changes to that list show
        // through this request. Passing null here makes addAssociatedMeasureIdListItem throw
        // NullPointerException.
        this.associatedMeasureIdList = associatedMeasureIdList;
        return this;
    }

    /**
     * Appends to whatever list is held now. That is the empty ArrayList from the field default,
     * unless a list was set with associatedMeasureIdList or the setter, in which case that list is
     * modified.
     */
    public CongestionPortsRequest addAssociatedMeasureIdListItem(Integer associatedMeasureIdListItem) {
        this.associatedMeasureIdList.add(associatedMeasureIdListItem);
        return this;
    }

    /**
     * A list of metric IDs, separated by commas (\&quot;,\&quot;). At least one must be provided. Limited to at most 10 metrics. 
     * @return associatedMeasureIdList
     **/
    @ApiModelProperty("A list of metric IDs, separated by commas (\",\"). At least one must be provided. Limited to at most 10 metrics. ")
    public List<Integer> getAssociatedMeasureIdList() {
        return associatedMeasureIdList;
    }

    public void setAssociatedMeasureIdList(List<Integer> associatedMeasureIdList) {
        this.associatedMeasureIdList = associatedMeasureIdList;
    }

    public CongestionPortsRequest portIdList(List<Integer> portIdList) {
        // Stores the given reference the same way as associatedMeasureIdList. A null here makes
        // addPortIdListItem throw NullPointerException, and an unmodifiable list makes it throw on
        // add.
        this.portIdList = portIdList;
        return this;
    }

    public CongestionPortsRequest addPortIdListItem(Integer portIdListItem) {
        // Adds to the currently held list, so duplicates are kept. The list also keeps insertion
        // order, which equals compares.
        this.portIdList.add(portIdListItem);
        return this;
    }

    /**
     * A list of port IDs, separated by commas (\&quot;,\&quot;). 
     * @return portIdList
     **/
    @ApiModelProperty("A list of port IDs, separated by commas (\",\"). ")
    public List<Integer> getPortIdList() {
        return portIdList;
    }

    public void setPortIdList(List<Integer> portIdList) {
        this.portIdList = portIdList;
    }


    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // getClass rather than instanceof, so a subclass instance is never equal to a
        // CongestionPortsRequest, even with identical fields.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CongestionPortsRequest congestionPortsRequest = (CongestionPortsRequest) o;
        // Lists compare element by element in order, so the same IDs in a different order make two
        // requests unequal. A null list equals only another null list, never an empty one.
        return Objects.equals(this.resourceType, congestionPortsRequest.resourceType) &&
                Objects.equals(this.startTime, congestionPortsRequest.startTime) &&
                Objects.equals(this.endTime, congestionPortsRequest.endTime) &&
                Objects.equals(this.associatedMeasureIdList, congestionPortsRequest.associatedMeasureIdList) &&
                Objects.equals(this.portIdList, congestionPortsRequest.portIdList);
    }

    @Override
    public int hashCode() {
        // Uses the same five fields as equals, so equal requests hash alike. The hash changes if a
        // held list is modified, so a request kept in a HashSet or used as a map key must not be
        // mutated.
        return Objects.hash(resourceType, startTime, endTime, associatedMeasureIdList, portIdList);
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class CongestionPortsRequest {\n");

        sb.append("    resourceType: ").append(toIndentedString(resourceType)).append("\n");
        sb.append("    startTime: ").append(toIndentedString(startTime)).append("\n");
        sb.append("    endTime: ").append(toIndentedString(endTime)).append("\n");
        sb.append("    associatedMeasureIdList: ").append(toIndentedString(associatedMeasureIdList)).append("\n");
        sb.append("    portIdList: ").append(toIndentedString(portIdList)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        // Null fields print as "null" rather than throwing, since every field may be unset.
        if (o == null) {
            return "null";
        }
        // Indents the continuation lines of nested multi-line output. For example "a\nb" becomes
        // "a\n    b", so it lines up under its field label.
        return o.toString().replace("\n", "\n    ");
    }
}
