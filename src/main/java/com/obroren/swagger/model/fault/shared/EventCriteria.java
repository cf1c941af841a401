package com.obroren.swagger.model.fault.shared;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Defines the event search criteria like time duration, network scope, sort by field, and sort order. Result set controlling options like start event index, and results display page size.
 */
@ApiModel(description = "Defines the event search criteria like time duration, network scope, sort by field, and sort order. Result set controlling options like start event index, and results display page size.")

public class EventCriteria implements Serializable {
  /**
   * The JsonProperty names fix the JSON keys. Renaming a Java field does not change the wire name,
   * and changing an annotation does.
   */
  @JsonProperty("filters")
  private EventFilters filters = null;

  /**
   * Boxed types are used so that null can mean not set, which is distinct from false or zero.
   */
  @JsonProperty("acknowledgedEvents")
  private Boolean acknowledgedEvents = null;

  @JsonProperty("eventCategory")
  private EventCategory eventCategory = null;

  @JsonProperty("startIndex")
  private Integer startIndex = null;

  @JsonProperty("pageSize")
  private Integer pageSize = null;

  @JsonProperty("severityGroup")
  private SeverityGroup severityGroup = null;

  @JsonProperty("startTime")
  private Long startTime = null;

  /**
   * Only the value is stored. This class does not check the 30-day limit on the gap between
   * startTime and endTime, nor that endTime is after startTime.
   */
  @JsonProperty("endTime")
  private Long endTime = null;

  @JsonProperty("timeScope")
  private String timeScope = null;

  @JsonProperty("networkScopeId")
  private NetworkScopeDetails networkScopeId = null;

  @JsonProperty("orderBy")
  private SortableField orderBy = null;

  @JsonProperty("sortOrder")
  private SortOrder sortOrder = null;

  /**
   * searchAfterValue, searchAfterId and searchAfterTime are separate fields. This class keeps them
   * independent and does not require them to be set together.
   */
  @JsonProperty("searchAfterValue")
  private String searchAfterValue = null;

  @JsonProperty("searchAfterId")
  private String searchAfterId = null;

  @JsonProperty("searchAfterTime")
  private Long searchAfterTime = null;

  /**
   * Starts as an empty mutable list so addEventProductDetailsItem works without a prior setter
   * call. It is the only field that is not null on a fresh instance.
   */
  @JsonProperty("eventProductDetails")
  private List<String> eventProductDetails = new ArrayList<String>();

  public EventCriteria filters(EventFilters filters) {
    this.filters = filters;
    return this;
  }

  /**
   * Get filters
   * @return filters
  */
  @ApiModelProperty(value = "")
  public EventFilters getFilters() {
    return filters;
  }

  public void setFilters(EventFilters filters) {
    this.filters = filters;
  }

  /**
   * Indicates the type of events to be fetched.
   */
  public EventCriteria acknowledgedEvents(Boolean acknowledgedEvents) {
    this.acknowledgedEvents = acknowledgedEvents;
    return this;
  }

  /**
   * Indicates the type of events to be fetched.
   * @return acknowledgedEvents
  */
  @ApiModelProperty(value = "Indicates the type of events to be fetched.")
  public Boolean getAcknowledgedEvents() {
    return acknowledgedEvents;
  }

  public void setAcknowledgedEvents(Boolean acknowledgedEvents) {
    this.acknowledgedEvents = acknowledgedEvents;
  }

  public EventCriteria eventCategory(EventCategory eventCategory) {
    this.eventCategory = eventCategory;
    return this;
  }

  /**
   * Get eventCategory
   * @return eventCategory
  */
  @ApiModelProperty(value = "")
  public EventCategory getEventCategory() {
    return eventCategory;
  }

  public void setEventCategory(EventCategory eventCategory) {
    this.eventCategory = eventCategory;
  }

  /**
   * Indicates the start index of results set.
   */
  public EventCriteria startIndex(Integer startIndex) {
    // Stored as given, with no check for negative or null values.
    this.startIndex = startIndex;
    return this;
  }

  /**
   * Indicates the start index of results set.
   * @return startIndex
  */
  @ApiModelProperty(value = "Indicates the start index of results set.")
  public Integer getStartIndex() {
    return startIndex;
  }

  public void setStartIndex(Integer startIndex) {
    this.startIndex = startIndex;
  }

  /**
   * Results set Page Size. Default is 100 events
   */
  public EventCriteria pageSize(Integer pageSize) {
    // Null stays null here. The 100-event default is not applied by this class.
    this.pageSize = pageSize;
    return this;
  }

  /**
   * Results set Page Size. Default is 100 events
   * @return pageSize
  */
  @ApiModelProperty(value = "Results set Page Size. Default is 100 events")
  public Integer getPageSize() {
    return pageSize;
  }

  public void setPageSize(Integer pageSize) {
    this.pageSize = pageSize;
  }

  public EventCriteria severityGroup(SeverityGroup severityGroup) {
    this.severityGroup = severityGroup;
    return this;
  }

  /**
   * Get severityGroup
   * @return severityGroup
  */
  @ApiModelProperty(value = "")
  public SeverityGroup getSeverityGroup() {
    return severityGroup;
  }

  public void setSeverityGroup(SeverityGroup severityGroup) {
    this.severityGroup = severityGroup;
  }

  /**
   * Start time of the Events occured. Use this field to specify custom start time for events.
   */
  public EventCriteria startTime(Long startTime) {
    this.startTime = startTime;
    return this;
  }

  /**
   * Start time of the Events occured. Use this field to specify custom start time for events.
   * @return startTime
  */
  @ApiModelProperty(value = "Start time of the Events occured. Use this field to specify custom start time for events.")
  public Long getStartTime() {
    return startTime;
  }

  public void setStartTime(Long startTime) {
    this.startTime = startTime;
  }

  /**
   * End time of the Events occured. Use this field to specify custom end time for events. The max time duration between start and end times can&#39;t be more than 30 days.
   */
  public EventCriteria endTime(Long endTime) {
    this.endTime = endTime;
    return this;
  }

  /**
   * End time of the Events occured. Use this field to specify custom end time for events. The max time duration between start and end times can&#39;t be more than 30 days.
   * @return endTime
  */
  @ApiModelProperty(value = "End time of the Events occured. Use this field to specify custom end time for events. The max time duration between start and end times can't be more than 30 days.")
  public Long getEndTime() {
    return endTime;
  }

  public void setEndTime(Long endTime) {
    this.endTime = endTime;
  }

  /**
   * Time scope is last 30 min to last 30 days. Use one of the hardcoded time scope strings set value. Values THIRTY_MINUTES, ONE_HOUR, SIX_HOURS,TWELVE_HOURS, ONE_DAY,THREE_DAYS,ONE_WEEK, or ONE_MONTH.
   */
  public EventCriteria timeScope(String timeScope) {
    // Any string is accepted. Nothing here checks it against the listed scope names.
    this.timeScope = timeScope;
    return this;
  }

  /**
   * Time scope is last 30 min to last 30 days. Use one of the hardcoded time scope strings set value. Values THIRTY_MINUTES, ONE_HOUR, SIX_HOURS,TWELVE_HOURS, ONE_DAY,THREE_DAYS,ONE_WEEK, or ONE_MONTH.
   * @return timeScope
  */
  @ApiModelProperty(value = "Time scope is last 30 min to last 30 days. Use one of the hardcoded time scope strings set value. Values THIRTY_MINUTES, ONE_HOUR, SIX_HOURS,TWELVE_HOURS, ONE_DAY,THREE_DAYS,ONE_WEEK, or ONE_MONTH.")
  public String getTimeScope() {
    return timeScope;
  }

  public void setTimeScope(String timeScope) {
    this.timeScope = timeScope;
  }

  public EventCriteria networkScopeId(NetworkScopeDetails networkScopeId) {
    this.networkScopeId = networkScopeId;
    return this;
  }

  /**
   * Get networkScopeId
   * @return networkScopeId
  */
  @ApiModelProperty(value = "")
  public NetworkScopeDetails getNetworkScopeId() {
    return networkScopeId;
  }

  public void setNetworkScopeId(NetworkScopeDetails networkScopeId) {
    this.networkScopeId = networkScopeId;
  }

  public EventCriteria orderBy(SortableField orderBy) {
    this.orderBy = orderBy;
    return this;
  }

  /**
   * Get orderBy
   * @return orderBy
  */
  @ApiModelProperty(value = "")
  public SortableField getOrderBy() {
    return orderBy;
  }

  public void setOrderBy(SortableField orderBy) {
    this.orderBy = orderBy;
  }

  public EventCriteria sortOrder(SortOrder sortOrder) {
    this.sortOrder = sortOrder;
    return this;
  }

  /**
   * Get sortOrder
   * @return sortOrder
  */
  @ApiModelProperty(value = "")
  public SortOrder getSortOrder() {
    return sortOrder;
  }

  public void setSortOrder(SortOrder sortOrder) {
    this.sortOrder = sortOrder;
  }

  /**
   * Search after specified feild value.
   */
  public EventCriteria searchAfterValue(String searchAfterValue) {
    this.searchAfterValue = searchAfterValue;
    return this;
  }

  /**
   * Search after specified feild value.
   * @return searchAfterValue
  */
  @ApiModelProperty(value = "Search after specified feild value.")
  public String getSearchAfterValue() {
    return searchAfterValue;
  }

  public void setSearchAfterValue(String searchAfterValue) {
    this.searchAfterValue = searchAfterValue;
  }

  /**
   * Search after specified event id.
   */
  public EventCriteria searchAfterId(String searchAfterId) {
    // Stored as given, with no check of format or emptiness.
    this.searchAfterId = searchAfterId;
    return this;
  }

  /**
   * Search after specified event id.
   * @return searchAfterId
  */
  @ApiModelProperty(value = "Search after specified event id.")
  public String getSearchAfterId() {
    return searchAfterId;
  }

  public void setSearchAfterId(String searchAfterId) {
    this.searchAfterId = searchAfterId;
  }

  /**
   * Last occurred time for the specified field value.
   */
  public EventCriteria searchAfterTime(Long searchAfterTime) {
    this.searchAfterTime = searchAfterTime;
    return this;
  }

  /**
   * Last occurred time for the specified field value.
   * @return searchAfterTime
  */
  @ApiModelProperty(value = "Last occurred time for the specified field value.")
  public Long getSearchAfterTime() {
    return searchAfterTime;
  }

  public void setSearchAfterTime(Long searchAfterTime) {
    this.searchAfterTime = searchAfterTime;
  }

  /**
   * Product WWN that needs to be considered while fetching events.
   */
  public EventCriteria eventProductDetails(List<String> eventProductDetails) {
    // Keeps the caller's list reference rather than a copy, so the caller's later changes to that
    // list show up in this object and in equals and hashCode.
    this.eventProductDetails = eventProductDetails;
    return this;
  }

  public EventCriteria addEventProductDetailsItem(String eventProductDetailsItem) {
    // Appends to whatever list the field holds at the time. That is the initial empty ArrayList
    // unless a setter replaced it. If it was replaced with null this throws NullPointerException,
    // and if it was replaced with a fixed-size or unmodifiable list, add throws
    // UnsupportedOperationException.
    this.eventProductDetails.add(eventProductDetailsItem);
    return this;
  }

  /**
   * Product WWN that needs to be considered while fetching events.
   * @return eventProductDetails
  */
  @ApiModelProperty(value = "Product WWN that needs to be considered while fetching events.")
  public List<String> getEventProductDetails() {
    // Returns the live list, so changes made through it alter this object's state.
    return eventProductDetails;
  }

  public void setEventProductDetails(List<String> eventProductDetails) {
    // Same as the fluent form: the reference is stored as given, and null is accepted.
    this.eventProductDetails = eventProductDetails;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Compares exact runtime classes, so an instance of a subclass is never equal to an
    // EventCriteria, even with identical fields.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    EventCriteria eventCriteria = (EventCriteria) o;
    // All sixteen fields take part, and two nulls count as equal. An empty eventProductDetails
    // list and a null one are not equal. When adding a field, add it here, in hashCode and in
    // toString.
    return Objects.equals(this.filters, eventCriteria.filters) &&
        Objects.equals(this.acknowledgedEvents, eventCriteria.acknowledgedEvents) &&
        Objects.equals(this.eventCategory, eventCriteria.eventCategory) &&
        Objects.equals(this.startIndex, eventCriteria.startIndex) &&
        Objects.equals(this.pageSize, eventCriteria.pageSize) &&
        Objects.equals(this.severityGroup, eventCriteria.severityGroup) &&
        Objects.equals(this.startTime, eventCriteria.startTime) &&
        Objects.equals(this.endTime, eventCriteria.endTime) &&
        Objects.equals(this.timeScope, eventCriteria.timeScope) &&
        Objects.equals(this.networkScopeId, eventCriteria.networkScopeId) &&
        Objects.equals(this.orderBy, eventCriteria.orderBy) &&
        Objects.equals(this.sortOrder, eventCriteria.sortOrder) &&
        Objects.equals(this.searchAfterValue, eventCriteria.searchAfterValue) &&
        Objects.equals(this.searchAfterId, eventCriteria.searchAfterId) &&
        Objects.equals(this.searchAfterTime, eventCriteria.searchAfterTime) &&
        Objects.equals(this.eventProductDetails, eventCriteria.eventProductDetails);
  }

  @Override
  public int hashCode() {
    // Uses the same sixteen fields as equals so that equal objects hash alike. The hash changes
    // whenever any field or the product list is changed, so an instance changed while stored in a
    // hash-based collection can no longer be found there.
    return Objects.hash(filters, acknowledgedEvents, eventCategory, startIndex, pageSize, severityGroup, startTime, endTime, timeScope, networkScopeId, orderBy, sortOrder, searchAfterValue, searchAfterId, searchAfterTime, eventProductDetails);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // Fields print in declaration order, one per line, in the form "    name: value".
    sb.append("class EventCriteria {\n");
    
    sb.append("    filters: ").append(toIndentedString(filters)).append("\n");
    sb.append("    acknowledgedEvents: ").append(toIndentedString(acknowledgedEvents)).append("\n");
    sb.append("    eventCategory: ").append(toIndentedString(eventCategory)).append("\n");
    sb.append("    startIndex: ").append(toIndentedString(startIndex)).append("\n");
    sb.append("    pageSize: ").append(toIndentedString(pageSize)).append("\n");
    sb.append("    severityGroup: ").append(toIndentedString(severityGroup)).append("\n");
    sb.append("    startTime: ").append(toIndentedString(startTime)).append("\n");
    sb.append("    endTime: ").append(toIndentedString(endTime)).append("\n");
    sb.append("    timeScope: ").append(toIndentedString(timeScope)).append("\n");
    sb.append("    networkScopeId: ").append(toIndentedString(networkScopeId)).append("\n");
    sb.append("    orderBy: ").append(toIndentedString(orderBy)).append("\n");
    sb.append("    sortOrder: ").append(toIndentedString(sortOrder)).append("\n");
    sb.append("    searchAfterValue: ").append(toIndentedString(searchAfterValue)).append("\n");
    sb.append("    searchAfterId: ").append(toIndentedString(searchAfterId)).append("\n");
    sb.append("    searchAfterTime: ").append(toIndentedString(searchAfterTime)).append("\n");
    sb.append("    eventProductDetails: ").append(toIndentedString(eventProductDetails)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // A null field prints as the text null, so toString never fails on unset fields.
    if (o == null) {
      return "null";
    }
    // Indents every line after the first so nested objects nest in the output. For example, "a\nb"
    // becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }

}
