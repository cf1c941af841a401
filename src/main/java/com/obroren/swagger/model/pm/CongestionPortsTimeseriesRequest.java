/*
 * Carries the filter for a congestion time-series query: a time window in epoch seconds, a bucket
 * size in seconds, an optional resource scope and type, and a list of port ids. It is filled by
 * Jackson from the JSON keys named in @JsonProperty or by chaining the fluent methods, each
 * setting one field and returning this. equals, hashCode and toString all cover the same six
 * fields.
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
 * provide time interval during which to find the ports which have congestion optionally provide filter - port id list  
 **/
@ApiModel(description = "provide time interval during which to find the ports which have congestion optionally provide filter - port id list  ")

public class CongestionPortsTimeseriesRequest implements Serializable {
    /**
     * Both bounds are nullable boxed Longs; this class neither gives them defaults nor checks
     * their order.
     */
    @JsonProperty("startTime")
    private Long startTime = null;
    @JsonProperty("endTime")
    private Long endTime = null;
    /**
     * An Integer, so an unset granularity is null rather than zero; no range check happens here,
     * so 0 or a negative value is stored as given.
     */
    @JsonProperty("granularity")
    private Integer granularity = null;
    @JsonProperty("resourceScope")
  private ResourceScope resourceScope = null;
    @JsonProperty("resourceType")
  private ResourceType resourceType = null;
    /**
     * Starts as an empty, mutable ArrayList so addPortIdListItem works on a new request; Jackson
     * leaves it empty when the key is absent.
     */
    @JsonProperty("portIdList")
    private List<Integer> portIdList = new ArrayList<Integer>();
  /**
   * The start timestamp for which to retrieve data. In seconds since epoch (1970/01/01-00:00:00 UTC). 
   **/
    public CongestionPortsTimeseriesRequest startTime(Long startTime) {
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
    public CongestionPortsTimeseriesRequest endTime(Long endTime) {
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
   * The granularity in seconds 
   **/
    public CongestionPortsTimeseriesRequest granularity(Integer granularity) {
        this.granularity = granularity;
        return this;
    }

  @ApiModelProperty(value = "The granularity in seconds ")
  public Integer getGranularity() {
    return granularity;
  }
  public void setGranularity(Integer granularity) {
    this.granularity = granularity;
  }
  /**
   * The scope of the resource. 
   **/
    public CongestionPortsTimeseriesRequest resourceScope(ResourceScope resourceScope) {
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
    public CongestionPortsTimeseriesRequest resourceType(ResourceType resourceType) {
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
   * A list of port IDs, separated by commas (\",\"). Limited to at most 1000 metrics. 
   **/
    public CongestionPortsTimeseriesRequest portIdList(List<Integer> portIdList) {
        // Keeps the caller's list itself, not a copy; a null or unmodifiable list here makes the
        // next addPortIdListItem call throw.
        this.portIdList = portIdList;
        return this;
    }

    public CongestionPortsTimeseriesRequest addPortIdListItem(Integer portIdListItem) {
        // Appends without any duplicate or size check, so adding 12 to [12] gives [12, 12].
        this.portIdList.add(portIdListItem);
        return this;
    }

  @ApiModelProperty(value = "A list of port IDs, separated by commas (\",\"). Limited to at most 1000 metrics. ")
  public List<Integer> getPortIdList() {
    // Returns the held list itself, so changes made through it alter this request's equals and
    // hashCode.
    return portIdList;
  }
  public void setPortIdList(List<Integer> portIdList) {
    this.portIdList = portIdList;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      // getClass blocks a subclass from equaling this class even when the fields match.
      return false;
    }
    CongestionPortsTimeseriesRequest congestionPortsTimeseriesRequest = (CongestionPortsTimeseriesRequest) o;
    // Objects.equals tells an empty portIdList from a null one, so a default request and one given
    // setPortIdList(null) are not equal.
    return Objects.equals(startTime, congestionPortsTimeseriesRequest.startTime) &&
        Objects.equals(endTime, congestionPortsTimeseriesRequest.endTime) &&
        Objects.equals(granularity, congestionPortsTimeseriesRequest.granularity) &&
        Objects.equals(resourceScope, congestionPortsTimeseriesRequest.resourceScope) &&
        Objects.equals(resourceType, congestionPortsTimeseriesRequest.resourceType) &&
        Objects.equals(portIdList, congestionPortsTimeseriesRequest.portIdList);
  }

  @Override
  public int hashCode() {
    // List hashes depend on order, so port lists [1, 2] and [2, 1] give different hashes, matching
    // equals.
    return Objects.hash(startTime, endTime, granularity, resourceScope, resourceType, portIdList);
  }

  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class CongestionPortsTimeseriesRequest {\n");
    
    sb.append("    startTime: ").append(toIndentedString(startTime)).append("\n");
    sb.append("    endTime: ").append(toIndentedString(endTime)).append("\n");
    sb.append("    granularity: ").append(toIndentedString(granularity)).append("\n");
    sb.append("    resourceScope: ").append(toIndentedString(resourceScope)).append("\n");
    sb.append("    resourceType: ").append(toIndentedString(resourceType)).append("\n");
    // A list prints through its own toString, for example portIdList: [5, 9], or [] when nothing
    // was added.
    sb.append("    portIdList: ").append(toIndentedString(portIdList)).append("\n");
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
        // Only line breaks inside the value get the four-space indent; a one-line value comes back
        // exactly as its toString gives it.
        return o.toString().replace("\n", "\n    ");
    }
}
