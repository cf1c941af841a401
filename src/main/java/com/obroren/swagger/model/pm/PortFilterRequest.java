/*
 * Carries a port-metrics query as a Jackson-mapped bean: which ports, start and end times in epoch
 * seconds, the measure criteria to apply and a resource type. The two list fields start as empty
 * ArrayLists, so add...Item calls work right after construction, while the scalar fields start
 * null. A list can be replaced whole through the fluent method or the setter, or grown one element
 * at a time. equals, hashCode and toString cover all five fields.
 */
package com.obroren.swagger.model.pm;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@ApiModel(description = "User defined port metrics criteria to be applied on the given ports.  ")
public class PortFilterRequest implements Serializable {
  /**
   * Starts empty rather than null, so a request with no ports serializes as an empty array and
   * addPortIdsItem works without an earlier set call.
   */
  @JsonProperty("portIds")
  private List<Integer> portIds = new ArrayList<Integer>();

  @JsonProperty("startTime")
  private Long startTime = null;

  @JsonProperty("endTime")
  private Long endTime = null;

  @JsonProperty("measureCriteriaList")
  private List<MeasureCriteria> measureCriteriaList = new ArrayList<MeasureCriteria>();

  @JsonProperty("resourceType")
  private ResourceType resourceType = null;

  /**
   * Stores the caller's list itself, so later addPortIdsItem calls change that same list. After
   * passing null, addPortIdsItem throws NullPointerException; after passing an unmodifiable list
   * such as one from List.of, it throws UnsupportedOperationException.
   */
  public PortFilterRequest portIds(List<Integer> portIds) {
    this.portIds = portIds;
    return this;
  }

  /**
   * Appends to whichever list is current and keeps duplicates, so adding 5 twice yields [5, 5].
   */
  public PortFilterRequest addPortIdsItem(Integer portIdsItem) {
    this.portIds.add(portIdsItem);
    return this;
  }

  /**
   * List of port identifiers (eg:switch port id). Max number of ports supported is 1000
   * @return portIds
   */
  @ApiModelProperty(value = "List of port identifiers (eg:switch port id). Max number of ports supported is 1000")


  public List<Integer> getPortIds() {
    return portIds;
  }

  public void setPortIds(List<Integer> portIds) {
    this.portIds = portIds;
  }

  /**
   * Held as a boxed Long so a missing time stays null instead of becoming 0; nothing here compares
   * it with endTime, so any pair of times is stored as given.
   */
  public PortFilterRequest startTime(Long startTime) {
    this.startTime = startTime;
    return this;
  }

  /**
   * The start timestamp in seconds for which to retrieve data In seconds since epoch (1970/01/01-00:00:00 UTC). 
   * @return startTime
   */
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

  /**
   * The end timestamp in seconds for which to retrieve data In seconds since epoch (1970/01/01-00:00:00 UTC).
   * @return endTime
   */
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
   * Same rules as addPortIdsItem: it appends to the current list, keeps insertion order and fails
   * if the list was replaced with null.
   */
  public PortFilterRequest addMeasureCriteriaListItem(MeasureCriteria measureCriteriaListItem) {
    this.measureCriteriaList.add(measureCriteriaListItem);
    return this;
  }

  /**
   * List of measure criterias.
   * @return measureCriteriaList
   */
  @ApiModelProperty(value = "List of measure criterias.")


  public List<MeasureCriteria> getMeasureCriteriaList() {
    return measureCriteriaList;
  }

  public void setMeasureCriteriaList(List<MeasureCriteria> measureCriteriaList) {
    this.measureCriteriaList = measureCriteriaList;
  }

  /**
   * Left null unless set.
   */
  public PortFilterRequest resourceType(ResourceType resourceType) {
    this.resourceType = resourceType;
    return this;
  }

  /**
   * The type of the resource. Together with the resource id, uniquely identifies the resource. 
   * @return resourceType
   */
  @ApiModelProperty(value = "The type of the resource. Together with the resource id, uniquely identifies the resource. ")


  public ResourceType getResourceType() {
    return resourceType;
  }

  public void setResourceType(ResourceType resourceType) {
    this.resourceType = resourceType;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PortFilterRequest portFilterRequest = (PortFilterRequest) o;
    // The lists are compared element by element in order, so portIds [1, 2] and [2, 1] make two
    // requests unequal, and an empty list is also unequal to a null one.
    return Objects.equals(this.portIds, portFilterRequest.portIds) &&
        Objects.equals(this.startTime, portFilterRequest.startTime) &&
        Objects.equals(this.endTime, portFilterRequest.endTime) &&
        Objects.equals(this.measureCriteriaList, portFilterRequest.measureCriteriaList) &&
        Objects.equals(this.resourceType, portFilterRequest.resourceType);
  }

  @Override
  public int hashCode() {
    // Hashes the same five fields as equals; list hashes depend on element order, which matches
    // the order-sensitive equality above.
    return Objects.hash(portIds, startTime, endTime, measureCriteriaList, resourceType);
  }

  @Override
  public String toString() {
    java.lang.StringBuilder sb = new java.lang.StringBuilder();
    sb.append("class PortFilterRequest {\n");
    
    // A list prints through its own toString, for example [1, 2], and an empty list prints as [].
    sb.append("    portIds: ").append(toIndentedString(portIds)).append("\n");
    sb.append("    startTime: ").append(toIndentedString(startTime)).append("\n");
    sb.append("    endTime: ").append(toIndentedString(endTime)).append("\n");
    sb.append("    measureCriteriaList: ").append(toIndentedString(measureCriteriaList)).append("\n");
    sb.append("    resourceType: ").append(toIndentedString(resourceType)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // A null field prints as the text null.
    if (o == null) {
      return "null";
    }
    // Pushes each line after the first four spaces right, so nested multi-line output lines up
    // under its label.
    return o.toString().replace("\n", "\n    ");
  }

}
