/*
 * Describes a request for summary statistics: which metric ids, which resources, and a time window
 * given either as a relative range or as start and end timestamps in seconds, plus an aggregation
 * type. Fields are set by setters or chained fluent setters, and metric ids can also be appended
 * one at a time. The class only carries these values: it neither checks that the window is
 * consistent nor picks between relativeTime and startTime/endTime. equals, hashCode and toString
 * all read the same six fields.
 */
package com.obroren.swagger.model.pm;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.validation.constraints.NotNull;

public class SummaryDataRequest  implements Serializable {
  
  @JsonProperty("measureIdList")
  private List<Integer> measureIdList = new ArrayList<Integer>();
  @JsonProperty("resourceList")
  private ResourceList resourceList = null;
  @JsonProperty("relativeTime")
  private RelativeTime relativeTime = null;
  /**
   * startTime and endTime are seconds since the Unix epoch, not milliseconds; as boxed Longs,
   * either can stay null when unset.
   */
  @JsonProperty("startTime")
  private Long startTime = null;
  @JsonProperty("endTime")
  private Long endTime = null;
  /**
   * aggregationType is a plain Integer, and this class does not restrict which values it accepts.
   */
  @JsonProperty("aggregationType")
  private Integer aggregationType = null;

  /**
   * A list of metric IDs, separated by commas (\",\"). At least one must be provided. Limited to at most 10 metrics. 
   * @return measureIdList
  **/
  @ApiModelProperty(required = true, value = "A list of metric IDs, separated by commas (\",\"). At least one must be provided. Limited to at most 10 metrics. ")
  @NotNull
  public List<Integer> getMeasureIdList() {
    return measureIdList;
  }
  public void setMeasureIdList(List<Integer> measureIdList) {
    this.measureIdList = measureIdList;
  }
  public SummaryDataRequest measureIdList(List<Integer> measureIdList) {
    this.measureIdList = measureIdList;
    return this;
  }

  /**
   * Appends to the current list and returns this; new
   * SummaryDataRequest().addMeasureIdListItem(3).addMeasureIdListItem(5) holds [3, 5]. Duplicates
   * are kept, and the call throws NullPointerException if the list was set to null.
   */
  public SummaryDataRequest addMeasureIdListItem(Integer measureIdListItem) {
    this.measureIdList.add(measureIdListItem);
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
  public SummaryDataRequest resourceList(ResourceList resourceList) {
    this.resourceList = resourceList;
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
  public SummaryDataRequest relativeTime(RelativeTime relativeTime) {
    this.relativeTime = relativeTime;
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
  public SummaryDataRequest startTime(Long startTime) {
    this.startTime = startTime;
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
  public SummaryDataRequest endTime(Long endTime) {
    this.endTime = endTime;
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
  public SummaryDataRequest aggregationType(Integer aggregationType) {
    this.aggregationType = aggregationType;
    return this;
  }

  /**
   * Equal only for the same runtime class with all six fields equal; measureIdList is compared in
   * order, so [3, 5] and [5, 3] differ.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SummaryDataRequest summaryDataRequest = (SummaryDataRequest) o;
    return Objects.equals(this.measureIdList, summaryDataRequest.measureIdList) &&
        Objects.equals(this.resourceList, summaryDataRequest.resourceList) &&
        Objects.equals(this.relativeTime, summaryDataRequest.relativeTime) &&
        Objects.equals(this.startTime, summaryDataRequest.startTime) &&
        Objects.equals(this.endTime, summaryDataRequest.endTime) &&
        Objects.equals(this.aggregationType, summaryDataRequest.aggregationType);
  }

  @Override
  public int hashCode() {
    // Hashes the same six fields that equals compares, which keeps hashCode consistent with
    // equals.
    return Objects.hash(measureIdList, resourceList, relativeTime, startTime, endTime, aggregationType);
  }


  @Override
  public String toString()  {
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
   * Returns the text null for null and indents every line after the first by four spaces, so
   * nested objects such as resourceList print aligned inside this block.
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
