/*
 * Carries one page of an event search result as a Jackson-mapped bean: the matched events, the
 * criteria that produced them, counts per severity group, and paging numbers. Values are set
 * either through chainable methods that return this, so a whole response can be built in one
 * expression, or through plain setters. The add*Item methods append to the two list fields, which
 * start as empty ArrayLists so appending works on a fresh instance. equals, hashCode and toString
 * all read the same seven fields, and toString nests each child object's text through
 * toIndentedString.
 */
package com.obroren.swagger.model.fault.shared;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The Event Response includes the list of matched events, event search criteria used to fetch events, a list of event counts by severity group.
 */
@ApiModel(description = "The Event Response includes the list of matched events, event search criteria used to fetch events, a list of event counts by severity group.")

public class MapsEventsResponse implements Serializable {
  /**
   * Written and read under the JSON key in the annotation; it starts as an empty list rather than
   * null so addEventsItem works without a prior setter call.
   */
  @JsonProperty("events")
  private List<MapsDetailsInfo> events = new ArrayList<>();

  @JsonProperty("eventCriteria")
  private MapsEventCriteria eventCriteria = null;

  @JsonProperty("eventSeverityGroupSummaryList")
  private List<EventSeverityGroupSummary> eventSeverityGroupSummaryList = new ArrayList<>();

  /**
   * The paging fields are boxed and default to null, so an unset value stays distinct from zero
   * and is printed as null by toString.
   */
  @JsonProperty("startIndex")
  private Integer startIndex = null;

  @JsonProperty("pageSize")
  private Integer pageSize = null;

  @JsonProperty("resultsCount")
  private Integer resultsCount = null;

  @JsonProperty("totalCount")
  private Long totalCount = null;

  /**
   * Stores the caller's list reference itself; passing null makes a later addEventsItem throw
   * NullPointerException.
   */
  public MapsEventsResponse events(List<MapsDetailsInfo> events) {
    this.events = events;
    return this;
  }

  /**
   * Mutates the currently held list in place, so a list handed in earlier through events or
   * setEvents grows on the caller's side too.
   */
  public MapsEventsResponse addEventsItem(MapsDetailsInfo eventsItem) {
    this.events.add(eventsItem);
    return this;
  }

   /**
   * A list of matched events.
   * @return events
  **/
  @ApiModelProperty("A list of matched events.")

  public List<MapsDetailsInfo> getEvents() {
    // Returns the live list rather than a copy; changes made through it show up in this object, in
    // equals and in hashCode.
    return events;
  }

  public void setEvents(List<MapsDetailsInfo> events) {
    this.events = events;
  }

  public MapsEventsResponse eventCriteria(MapsEventCriteria eventCriteria) {
    this.eventCriteria = eventCriteria;
    return this;
  }

   /**
   * Get eventCriteria
   * @return eventCriteria
  **/
  @ApiModelProperty("")

  public MapsEventCriteria getEventCriteria() {
    return eventCriteria;
  }

  public void setEventCriteria(MapsEventCriteria eventCriteria) {
    this.eventCriteria = eventCriteria;
  }

  public MapsEventsResponse eventSeverityGroupSummaryList(List<EventSeverityGroupSummary> eventSeverityGroupSummaryList) {
    this.eventSeverityGroupSummaryList = eventSeverityGroupSummaryList;
    return this;
  }

  /**
   * Same in-place append as addEventsItem, on the severity summary list.
   */
  public MapsEventsResponse addEventSeverityGroupSummaryListItem(EventSeverityGroupSummary eventSeverityGroupSummaryListItem) {
    this.eventSeverityGroupSummaryList.add(eventSeverityGroupSummaryListItem);
    return this;
  }

   /**
   * A list of event counts by severity group.
   * @return eventSeverityGroupSummaryList
  **/
  @ApiModelProperty("A list of event counts by severity group.")

  public List<EventSeverityGroupSummary> getEventSeverityGroupSummaryList() {
    return eventSeverityGroupSummaryList;
  }

  public void setEventSeverityGroupSummaryList(List<EventSeverityGroupSummary> eventSeverityGroupSummaryList) {
    this.eventSeverityGroupSummaryList = eventSeverityGroupSummaryList;
  }

  public MapsEventsResponse startIndex(Integer startIndex) {
    this.startIndex = startIndex;
    return this;
  }

   /**
   * Indicates the start index of results set.
   * @return startIndex
  **/
  @ApiModelProperty("Indicates the start index of results set.")

  public Integer getStartIndex() {
    return startIndex;
  }

  public void setStartIndex(Integer startIndex) {
    this.startIndex = startIndex;
  }

  public MapsEventsResponse pageSize(Integer pageSize) {
    this.pageSize = pageSize;
    return this;
  }

   /**
   * Results set Page Size. Default is 50 events.
   * @return pageSize
  **/
  @ApiModelProperty("Results set Page Size. Default is 50 events.")

  public Integer getPageSize() {
    return pageSize;
  }

  public void setPageSize(Integer pageSize) {
    this.pageSize = pageSize;
  }

  public MapsEventsResponse resultsCount(Integer resultsCount) {
    this.resultsCount = resultsCount;
    return this;
  }

   /**
   * The total number of items matched search criteria.
   * @return resultsCount
  **/
  @ApiModelProperty("The total number of items matched search criteria.")

  public Integer getResultsCount() {
    return resultsCount;
  }

  public void setResultsCount(Integer resultsCount) {
    this.resultsCount = resultsCount;
  }

  public MapsEventsResponse totalCount(Long totalCount) {
    this.totalCount = totalCount;
    return this;
  }

   /**
   * Total records matching the entered Criteria.
   * @return totalCount
  **/
  @ApiModelProperty("Total records matching the entered Criteria.")

  public Long getTotalCount() {
    return totalCount;
  }

  public void setTotalCount(Long totalCount) {
    this.totalCount = totalCount;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass rather than using instanceof means a subclass instance never equals a
    // MapsEventsResponse, even with identical fields.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    MapsEventsResponse mapsEventsResponse = (MapsEventsResponse) o;
    // Objects.equals treats two null fields as equal; list fields compare element by element in
    // order, so the same events in a different order make two responses unequal.
    return Objects.equals(this.events, mapsEventsResponse.events) &&
        Objects.equals(this.eventCriteria, mapsEventsResponse.eventCriteria) &&
        Objects.equals(this.eventSeverityGroupSummaryList, mapsEventsResponse.eventSeverityGroupSummaryList) &&
        Objects.equals(this.startIndex, mapsEventsResponse.startIndex) &&
        Objects.equals(this.pageSize, mapsEventsResponse.pageSize) &&
        Objects.equals(this.resultsCount, mapsEventsResponse.resultsCount) &&
        Objects.equals(this.totalCount, mapsEventsResponse.totalCount);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields equals compares, keeping the two consistent; since the lists are
    // returned live, changing them after the object is put in a HashSet or HashMap changes its
    // hash.
    return Objects.hash(events, eventCriteria, eventSeverityGroupSummaryList, startIndex, pageSize, resultsCount, totalCount);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class MapsEventsResponse {\n");
    
    // Each field goes on its own line, indented four spaces under the class header.
    sb.append("    events: ").append(toIndentedString(events)).append("\n");
    sb.append("    eventCriteria: ").append(toIndentedString(eventCriteria)).append("\n");
    sb.append("    eventSeverityGroupSummaryList: ").append(toIndentedString(eventSeverityGroupSummaryList)).append("\n");
    sb.append("    startIndex: ").append(toIndentedString(startIndex)).append("\n");
    sb.append("    pageSize: ").append(toIndentedString(pageSize)).append("\n");
    sb.append("    resultsCount: ").append(toIndentedString(resultsCount)).append("\n");
    sb.append("    totalCount: ").append(toIndentedString(totalCount)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // A null field prints as the word null instead of failing on o.toString().
    if (o == null) {
      return "null";
    }
    // Example: a child printing "class X {\n    a: 1\n}" becomes "class X {\n        a: 1\n    }",
    // so nested blocks sit one level deeper under the parent's field label.
    return o.toString().replace("\n", "\n    ");
  }
}
