/*
 * Carries the filter for a congestion summary query: a time window in epoch seconds, an optional
 * congestion type, an optional resource scope and type, and a list of ids to restrict to. The
 * object is filled either by Jackson from the JSON keys named in @JsonProperty or by chaining the
 * fluent methods, each of which sets one field and returns this. equals, hashCode and toString all
 * cover the same six fields.
 */
package com.obroren.swagger.model.pm;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * provide time interval during which to summarize the ports which have congestion optionally provide resource scope and type or port id list  
 **/
@ApiModel(description = "provide time interval during which to summarize the ports which have congestion optionally provide resource scope and type or port id list  ")

public class CongestionPortsSummaryRequest implements Serializable {
    /**
     * The window bounds are boxed Longs so that null can mark an unset bound; no check in this
     * class ties startTime to endTime.
     */
    @JsonProperty("startTime")
    private Long startTime = null;
    @JsonProperty("endTime")
    private Long endTime = null;
    /**
     * The default of ANY named in the comment below is not applied in this class; an unset type
     * stays null here and in the toString output.
     */
    @JsonProperty("congestionType")
  private CongestionType congestionType = null;
    @JsonProperty("resourceScope")
  private ResourceScope resourceScope = null;
    @JsonProperty("resourceType")
  private ResourceType resourceType = null;
    /**
     * Starts as an empty, mutable ArrayList so addResourceIdListItem works on a new object; if the
     * JSON omits the key, Jackson leaves this empty list in place.
     */
    @JsonProperty("resourceIdList")
    private List<Integer> resourceIdList = new ArrayList<Integer>();
  /**
   * The start timestamp for which to retrieve data. In seconds since epoch (1970/01/01-00:00:00 UTC). 
   **/
    public CongestionPortsSummaryRequest startTime(Long startTime) {
        this.startTime = startTime;
        return this;
    }

  @ApiModelProperty(value = "The start timestamp for which to retrieve data. In seconds since epoch (1970/01/01-00:00:00 UTC). ")
  public Long getStartTime() {
    return startTime;
  }
  public void setStartTime(Long startTime) {
    this.startTime = startTime;
  }
  /**
   * The end timestamp for which to retrieve data. In seconds since epoch (1970/01/01-00:00:00 UTC). 
   **/
    public CongestionPortsSummaryRequest endTime(Long endTime) {
        this.endTime = endTime;
        return this;
    }

  @ApiModelProperty(value = "The start timestamp for which to retrieve data. In seconds since epoch (1970/01/01-00:00:00 UTC). ")
  public Long getEndTime() {
    return endTime;
  }
  public void setEndTime(Long endTime) {
    this.endTime = endTime;
  }
  /**
   * Congestion state type. (default is ANY) 
   **/
    public CongestionPortsSummaryRequest congestionType(CongestionType congestionType) {
        this.congestionType = congestionType;
        return this;
    }

  @ApiModelProperty(value = "Congestion state type. (default is ANY) ")
  public CongestionType getCongestionType() {
    return congestionType;
  }
  public void setCongestionType(CongestionType congestionType) {
    this.congestionType = congestionType;
  }
  /**
   * The scope of the resource. 
   **/
    public CongestionPortsSummaryRequest resourceScope(ResourceScope resourceScope) {
        this.resourceScope = resourceScope;
        return this;
    }

  @ApiModelProperty(value = "The scope of the resource. ")
  public ResourceScope getResourceScope() {
    return resourceScope;
  }
  public void setResourceScope(ResourceScope resourceScope) {
    this.resourceScope = resourceScope;
  }
  /**
   * The type of the resource. 
   **/
    public CongestionPortsSummaryRequest resourceType(ResourceType resourceType) {
        this.resourceType = resourceType;
        return this;
    }

  @ApiModelProperty(value = "The type of the resource. ")
  public ResourceType getResourceType() {
    return resourceType;
  }
  public void setResourceType(ResourceType resourceType) {
    this.resourceType = resourceType;
  }
  /**
   * A list of port IDs, separated by commas (\",\") Limited to at most 1000 ids, if resource scope is FABRIC then this should be Fabric ids 
   **/
    public CongestionPortsSummaryRequest resourceIdList(List<Integer> resourceIdList) {
        // Stores the caller's list itself, not a copy, so later changes to that list show in this
        // request; passing null or an unmodifiable list makes a later addResourceIdListItem call
        // throw.
        this.resourceIdList = resourceIdList;
        return this;
    }

    /**
     * Appends to whatever list is held, growing it by one; duplicates are kept, so adding 7 twice
     * yields [7, 7].
     */
    public CongestionPortsSummaryRequest addResourceIdListItem(Integer resourceIdListItem) {
        this.resourceIdList.add(resourceIdListItem);
        return this;
    }

  @ApiModelProperty(value = "A list of port IDs, separated by commas (\",\") Limited to at most 1000 ids, if resource scope is FABRIC then this should be Fabric ids ")
  public List<Integer> getResourceIdList() {
    return resourceIdList;
  }
  public void setResourceIdList(List<Integer> resourceIdList) {
    this.resourceIdList = resourceIdList;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CongestionPortsSummaryRequest congestionPortsSummaryRequest = (CongestionPortsSummaryRequest) o;
    // An empty resourceIdList and a null one differ here, so a default-built request and one whose
    // list was set to null are not equal even if everything else matches.
    return Objects.equals(startTime, congestionPortsSummaryRequest.startTime) &&
        Objects.equals(endTime, congestionPortsSummaryRequest.endTime) &&
        Objects.equals(congestionType, congestionPortsSummaryRequest.congestionType) &&
        Objects.equals(resourceScope, congestionPortsSummaryRequest.resourceScope) &&
        Objects.equals(resourceType, congestionPortsSummaryRequest.resourceType) &&
        Objects.equals(resourceIdList, congestionPortsSummaryRequest.resourceIdList);
  }

  @Override
  public int hashCode() {
    // Uses the same fields as equals, so two equal requests hash alike; List.hashCode depends on
    // element order, so [1, 2] and [2, 1] differ in both.
    return Objects.hash(startTime, endTime, congestionType, resourceScope, resourceType, resourceIdList);
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class CongestionPortsSummaryRequest {\n");
    
    sb.append("    startTime: ").append(toIndentedString(startTime)).append("\n");
    sb.append("    endTime: ").append(toIndentedString(endTime)).append("\n");
    sb.append("    congestionType: ").append(toIndentedString(congestionType)).append("\n");
    sb.append("    resourceScope: ").append(toIndentedString(resourceScope)).append("\n");
    sb.append("    resourceType: ").append(toIndentedString(resourceType)).append("\n");
    // The list prints through its own toString, for example [3, 4], or [] when empty and null when
    // unset.
    sb.append("    resourceIdList: ").append(toIndentedString(resourceIdList)).append("\n");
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
        // A nested object's later lines shift four spaces to the right, so they stay under this
        // field's label.
        return o.toString().replace("\n", "\n    ");
    }
}
