/*
 * Carries one page of event search results: the matched EventDetailsInfo records, the
 * EventCriteria used for the search, a list of EventSeverityGroupSummary entries and four paging
 * numbers. Both lists begin as empty ArrayLists, while eventCriteria and the paging Integers begin
 * null. Every property has a void setter and a fluent method returning this, and each list also
 * has an add*Item method. Nothing here derives or cross-checks the paging values, so equals,
 * hashCode and toString simply read all seven fields as stored.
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
public class EventsResponse implements Serializable {

  /**
   * Setters store the given list reference rather than a copy, so the caller and this response
   * share one list.
   */
  @JsonProperty("events")
  private List<EventDetailsInfo> events = new ArrayList<EventDetailsInfo>();

  /**
   * Stays null until set; toString then prints the text null for it.
   */
  @JsonProperty("eventCriteria")
  private EventCriteria eventCriteria = null;

  @JsonProperty("eventSeverityGroupSummaryList")
  private List<EventSeverityGroupSummary> eventSeverityGroupSummaryList = new ArrayList<EventSeverityGroupSummary>();

  /**
   * startIndex, pageSize, resultsCount and pageNumber are independent; a caller showing the second
   * page of 50 out of 120 matches must set all four itself, and nothing checks that events holds
   * at most pageSize items.
   */
  @JsonProperty("startIndex")
  private Integer startIndex = null;

  /**
   * Starts null; no default page size is applied here, so any default has to be set by whoever
   * builds the response.
   */
  @JsonProperty("pageSize")
  private Integer pageSize = null;

  @JsonProperty("resultsCount")
  private Integer resultsCount = null;

  @JsonProperty("pageNumber")
  private Integer pageNumber = null;

  public EventsResponse events(List<EventDetailsInfo> events) {
    this.events = events;
    return this;
  }

  /**
   * Appends to the current list; fails with NullPointerException after events(null) or
   * setEvents(null), and with UnsupportedOperationException if the stored list is unmodifiable.
   */
  public EventsResponse addEventsItem(EventDetailsInfo eventsItem) {
    this.events.add(eventsItem);
    return this;
  }

   /**
   * A list of matched events.
   * @return events
  **/
  @ApiModelProperty(value = "A list of matched events.")

  public List<EventDetailsInfo> getEvents() {
    return events;
  }

  public void setEvents(List<EventDetailsInfo> events) {
    this.events = events;
  }

  public EventsResponse eventCriteria(EventCriteria eventCriteria) {
    this.eventCriteria = eventCriteria;
    return this;
  }

   /**
   * Get eventCriteria
   * @return eventCriteria
  **/
  @ApiModelProperty(value = "")

  public EventCriteria getEventCriteria() {
    return eventCriteria;
  }

  public void setEventCriteria(EventCriteria eventCriteria) {
    this.eventCriteria = eventCriteria;
  }

  public EventsResponse eventSeverityGroupSummaryList(List<EventSeverityGroupSummary> eventSeverityGroupSummaryList) {
    this.eventSeverityGroupSummaryList = eventSeverityGroupSummaryList;
    return this;
  }

  /**
   * Has the same preconditions as addEventsItem, applied to the severity-group list.
   */
  public EventsResponse addEventSeverityGroupSummaryListItem(EventSeverityGroupSummary eventSeverityGroupSummaryListItem) {
    this.eventSeverityGroupSummaryList.add(eventSeverityGroupSummaryListItem);
    return this;
  }

   /**
   * A list of event counts by severity group.
   * @return eventSeverityGroupSummaryList
  **/
  @ApiModelProperty(value = "A list of event counts by severity group.")

  public List<EventSeverityGroupSummary> getEventSeverityGroupSummaryList() {
    return eventSeverityGroupSummaryList;
  }

  public void setEventSeverityGroupSummaryList(List<EventSeverityGroupSummary> eventSeverityGroupSummaryList) {
    this.eventSeverityGroupSummaryList = eventSeverityGroupSummaryList;
  }

  public EventsResponse startIndex(Integer startIndex) {
    this.startIndex = startIndex;
    return this;
  }

   /**
   * Indicates the start index of results set.
   * @return startIndex
  **/
  @ApiModelProperty(value = "Indicates the start index of results set.")

  public Integer getStartIndex() {
    return startIndex;
  }

  public void setStartIndex(Integer startIndex) {
    this.startIndex = startIndex;
  }

  public EventsResponse pageSize(Integer pageSize) {
    this.pageSize = pageSize;
    return this;
  }

   /**
   * Results set Page Size. Default is 50 events.
   * @return pageSize
  **/
  @ApiModelProperty(value = "Results set Page Size. Default is 50 events.")

  public Integer getPageSize() {
    return pageSize;
  }

  public void setPageSize(Integer pageSize) {
    this.pageSize = pageSize;
  }

  /**
   * Kept separate from events.size(): resultsCount is whatever the caller sets and is not
   * recomputed when items are added.
   */
  public EventsResponse resultsCount(Integer resultsCount) {
    this.resultsCount = resultsCount;
    return this;
  }

   /**
   * The total number of items matched search criteria.
   * @return resultsCount
  **/
  @ApiModelProperty(value = "The total number of items matched search criteria.")

  public Integer getResultsCount() {
    return resultsCount;
  }

  public void setResultsCount(Integer resultsCount) {
    this.resultsCount = resultsCount;
  }

  public EventsResponse pageNumber(Integer pageNumber) {
    this.pageNumber = pageNumber;
    return this;
  }

   /**
   * Page number of current page of results set.
   * @return pageNumber
  **/
  @ApiModelProperty(value = "Page number of current page of results set.")

  public Integer getPageNumber() {
    return pageNumber;
  }

  public void setPageNumber(Integer pageNumber) {
    this.pageNumber = pageNumber;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // The getClass check means subclass instances never equal instances of this class.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    EventsResponse eventsResponse = (EventsResponse) o;
    // Lists compare element by element in order, and a null Integer differs from 0, so an unset
    // pageNumber does not equal a pageNumber of 0.
    return Objects.equals(this.events, eventsResponse.events) &&
        Objects.equals(this.eventCriteria, eventsResponse.eventCriteria) &&
        Objects.equals(this.eventSeverityGroupSummaryList, eventsResponse.eventSeverityGroupSummaryList) &&
        Objects.equals(this.startIndex, eventsResponse.startIndex) &&
        Objects.equals(this.pageSize, eventsResponse.pageSize) &&
        Objects.equals(this.resultsCount, eventsResponse.resultsCount) &&
        Objects.equals(this.pageNumber, eventsResponse.pageNumber);
  }

  @Override
  public int hashCode() {
    // Covers the same seven fields as equals, including list contents, so mutating a list after
    // using the response as a hash key changes its hash.
    return Objects.hash(events, eventCriteria, eventSeverityGroupSummaryList, startIndex, pageSize, resultsCount, pageNumber);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class EventsResponse {\n");
    
    sb.append("    events: ").append(toIndentedString(events)).append("\n");
    sb.append("    eventCriteria: ").append(toIndentedString(eventCriteria)).append("\n");
    // A list's text spans several lines only if its elements' toString values do; toIndentedString
    // then shifts those later lines four spaces right.
    sb.append("    eventSeverityGroupSummaryList: ").append(toIndentedString(eventSeverityGroupSummaryList)).append("\n");
    sb.append("    startIndex: ").append(toIndentedString(startIndex)).append("\n");
    sb.append("    pageSize: ").append(toIndentedString(pageSize)).append("\n");
    sb.append("    resultsCount: ").append(toIndentedString(resultsCount)).append("\n");
    sb.append("    pageNumber: ").append(toIndentedString(pageNumber)).append("\n");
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
    // For example, "x\ny" becomes "x\n    y"; the first line is left as is because it follows the
    // field label.
    return o.toString().replace("\n", "\n    ");
  }
}
