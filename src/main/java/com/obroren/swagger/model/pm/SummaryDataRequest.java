/*
 * Holds the parameters of a summary-data query as a mutable serializable bean that Jackson maps to
 * and from JSON under each @JsonProperty name. Each property has a chaining method that assigns
 * and returns this, plus a getter and a setter, so a request can be built as new
 * SummaryDataRequest().addMeasureIdListItem(7).startTime(3600L). equals, hashCode and toString
 * read the same six fields. Nothing here checks values, and @NotNull takes effect only where Bean
 * Validation is run on the object.
 */
package com.obroren.swagger.model.pm;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.validation.constraints.NotNull;

/**
 * Summary data request.
 */

public class SummaryDataRequest implements Serializable{

  /**
   * The only field with a non-null default, an empty list, so addMeasureIdListItem works before
   * any setter call.
   */
  @JsonProperty("measureIdList")
  private List<Integer> measureIdList = new ArrayList<Integer>();

  @JsonProperty("resourceList")
  private ResourceList resourceList = null;

  @JsonProperty("relativeTime")
  private RelativeTime relativeTime = null;

  /**
   * Boxed so that null can mean not set; documented as seconds since the epoch.
   */
  @JsonProperty("startTime")
  private Long startTime = null;

  @JsonProperty("endTime")
  private Long endTime = null;

  @JsonProperty("aggregationType")
  private Integer aggregationType = null;

  /**
   * Keeps the caller's list itself, not a copy, so later adds also change that list; passing null
   * makes the next add throw NullPointerException.
   */
  public SummaryDataRequest measureIdList(List<Integer> measureIdList) {
    this.measureIdList = measureIdList;
    return this;
  }

  /**
   * Appends to whatever list is held and keeps duplicates, so adding 3 twice gives [3, 3]; an
   * unmodifiable list, such as one from List.of, throws UnsupportedOperationException here.
   */
  public SummaryDataRequest addMeasureIdListItem(Integer measureIdListItem) {
    measureIdList.add(measureIdListItem);
    return this;
  }

  /**
   * A list of metric IDs, separated by commas (&#x22;,&#x22;). At least one must be provided. Limited to at most 10 metrics. 
   * @return measureIdList
  **/
  @ApiModelProperty(required = true, value = "A list of metric IDs, separated by commas (\",\"). At least one must be provided. Limited to at most 10 metrics. ")
  @NotNull

  public List<Integer> getMeasureIdList() {
    // Returns the live list, so edits a caller makes to it change this request and its hash code.
    return measureIdList;
  }

  public void setMeasureIdList(List<Integer> measureIdList) {
    this.measureIdList = measureIdList;
  }

  public SummaryDataRequest resourceList(ResourceList resourceList) {
    this.resourceList = resourceList;
    return this;
  }

  /**
   * A List of resources for which stats are requested 
   * @return resourceList
  **/
  @ApiModelProperty(required = true, value = "A List of resources for which stats are requested ")
  @NotNull

  public ResourceList getResourceList() {
    return resourceList;
  }

  public void setResourceList(ResourceList resourceList) {
    this.resourceList = resourceList;
  }

  public SummaryDataRequest relativeTime(RelativeTime relativeTime) {
    this.relativeTime = relativeTime;
    return this;
  }

  /**
   * Relative time ranges
   * @return relativeTime
  **/
  @ApiModelProperty(value = "Relative time ranges")

  public RelativeTime getRelativeTime() {
    return relativeTime;
  }

  public void setRelativeTime(RelativeTime relativeTime) {
    this.relativeTime = relativeTime;
  }

  public SummaryDataRequest startTime(Long startTime) {
    this.startTime = startTime;
    return this;
  }

  /**
   * The start timestamp for which to retrieve data. In seconds since epoch (1970/01/01-00:00:00 UTC). 
   * @return startTime
  **/
  @ApiModelProperty(value = "The start timestamp for which to retrieve data. In seconds since epoch (1970/01/01-00:00:00 UTC). ")

  public Long getStartTime() {
    return startTime;
  }

  public void setStartTime(Long startTime) {
    this.startTime = startTime;
  }

  public SummaryDataRequest endTime(Long endTime) {
    this.endTime = endTime;
    return this;
  }

  /**
   * The end timestamp for which to retrieve data. In seconds since epoch (1970/01/01-00:00:00 UTC). 
   * @return endTime
  **/
  @ApiModelProperty(value = "The start timestamp for which to retrieve data. In seconds since epoch (1970/01/01-00:00:00 UTC). ")

  public Long getEndTime() {
    return endTime;
  }

  public void setEndTime(Long endTime) {
    this.endTime = endTime;
  }

  public SummaryDataRequest aggregationType(Integer aggregationType) {
    this.aggregationType = aggregationType;
    return this;
  }

  /**
   * type to choose for computing topN - avg (default) or high 
   * @return aggregationType
  **/
  @ApiModelProperty(value = "type to choose for computing topN - avg (default) or high ")

  public Integer getAggregationType() {
    return aggregationType;
  }

  public void setAggregationType(Integer aggregationType) {
    this.aggregationType = aggregationType;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SummaryDataRequest summaryDataRequest = (SummaryDataRequest) o;
    // Objects.equals counts two nulls as equal, and lists compare element by element in order, so
    // [1, 2] and [2, 1] make the requests unequal.
    return Objects.equals(this.measureIdList, summaryDataRequest.measureIdList) &&
        Objects.equals(this.resourceList, summaryDataRequest.resourceList) &&
        Objects.equals(this.relativeTime, summaryDataRequest.relativeTime) &&
        Objects.equals(this.startTime, summaryDataRequest.startTime) &&
        Objects.equals(this.endTime, summaryDataRequest.endTime) &&
        Objects.equals(this.aggregationType, summaryDataRequest.aggregationType);
  }

  @Override
  public int hashCode() {
    // Covers the fields equals compares, so equal requests hash alike; changing a field while the
    // request is a HashMap key leaves it filed under its old hash.
    return Objects.hash(measureIdList, resourceList, relativeTime, startTime, endTime, aggregationType);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class SummaryDataRequest {\n");
    
    sb.append("    measureIdList: ").append(toIndentedString(measureIdList)).append("\n");
    sb.append("    resourceList: ").append(toIndentedString(resourceList)).append("\n");
    sb.append("    relativeTime: ").append(toIndentedString(relativeTime)).append("\n");
    sb.append("    startTime: ").append(toIndentedString(startTime)).append("\n");
    sb.append("    endTime: ").append(toIndentedString(endTime)).append("\n");
    sb.append("    aggregationType: ").append(toIndentedString(aggregationType)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // A null field prints as null instead of throwing.
    if (o == null) {
      return "null";
    }
    // Indents every line after the first by 4 spaces, so a nested value printing "class R {\n
    // x: 1\n}" becomes "class R {\n        x: 1\n    }", one level under this object's properties.
    return o.toString().replace("\n", "\n    ");
  }
}
