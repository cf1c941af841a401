/*
 * Holds one page of event search results together with the criteria that produced them and the
 * per-severity-group counts, as a mutable bean whose JSON keys Jackson maps onto the fields named
 * in each @JsonProperty. Each property has a fluent method that assigns the value and returns
 * this, so calls chain, plus a plain getter and setter. The two list properties also have add
 * methods that append to whatever list is held at that moment. equals, hashCode and toString all
 * read the same eight fields, so two responses built from equal values compare equal and hash
 * alike.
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
public class Eventsv1Response implements Serializable {

    /**
     * Starts as an empty mutable list, so addEventsItem works on a fresh instance and getEvents
     * returns an empty list rather than null until a caller or Jackson replaces it.
     */
    @JsonProperty("events")
    private List<EventDetailsv1Info> events = new ArrayList<>();

    @JsonProperty("eventCriteria")
    private EventCriteria eventCriteria = null;

    /**
     * Also starts as an empty list, so addEventSeverityGroupSummaryListItem can append without
     * first calling the list setter.
     */
    @JsonProperty("eventSeverityGroupSummaryList")
    private List<EventSeverityGroupSummary> eventSeverityGroupSummaryList = new ArrayList<>();

    /**
     * The paging and count fields default to null, not zero, so an unset value stays distinct from
     * an explicit 0 both in the getters and in equals.
     */
    @JsonProperty("startIndex")
    private Integer startIndex = null;

    @JsonProperty("pageSize")
    private Integer pageSize = null;

    @JsonProperty("resultsCount")
    private Integer resultsCount = null;

    @JsonProperty("pageNumber")
    private Integer pageNumber = null;

    /**
     * Declared as Long while resultsCount is an Integer, so this count can exceed 2147483647, the
     * largest value resultsCount can hold.
     */
    @JsonProperty("totalCount")
    private Long totalCount = null;

    public Eventsv1Response events(List<EventDetailsv1Info> events) {
        // Stores the caller's list reference itself, so later changes the caller makes to that
        // list show up here, and a null argument leaves events null.
        this.events = events;
        return this;
    }

    public Eventsv1Response addEventsItem(EventDetailsv1Info eventsItem) {
        // Appends to the list held now. On a fresh instance that is the internal ArrayList, but
        // after events(null) or setEvents(null) this throws NullPointerException, and after an
        // unmodifiable list is passed in it throws UnsupportedOperationException.
        this.events.add(eventsItem);
        return this;
    }

    /**
     * A list of matched events.
     *
     * @return events
     **/
    @ApiModelProperty(value = "A list of matched events.")
    public List<EventDetailsv1Info> getEvents() {
        // Returns the live list, not a copy, so adding to the result changes this response and its
        // hash code.
        return events;
    }

    public void setEvents(List<EventDetailsv1Info> events) {
        this.events = events;
    }

    public Eventsv1Response eventCriteria(EventCriteria eventCriteria) {
        this.eventCriteria = eventCriteria;
        return this;
    }

    /**
     * Get eventCriteria
     *
     * @return eventCriteria
     **/
    @ApiModelProperty(value = "")
    public EventCriteria getEventCriteria() {
        return eventCriteria;
    }

    public void setEventCriteria(EventCriteria eventCriteria) {
        this.eventCriteria = eventCriteria;
    }

    public Eventsv1Response eventSeverityGroupSummaryList(List<EventSeverityGroupSummary> eventSeverityGroupSummaryList) {
        this.eventSeverityGroupSummaryList = eventSeverityGroupSummaryList;
        return this;
    }

    public Eventsv1Response addEventSeverityGroupSummaryListItem(EventSeverityGroupSummary eventSeverityGroupSummaryListItem) {
        // Has the same precondition as addEventsItem: the held list must be non-null and
        // modifiable.
        this.eventSeverityGroupSummaryList.add(eventSeverityGroupSummaryListItem);
        return this;
    }

    /**
     * A list of event counts by severity group.
     *
     * @return eventSeverityGroupSummaryList
     **/
    @ApiModelProperty(value = "A list of event counts by severity group.")
    public List<EventSeverityGroupSummary> getEventSeverityGroupSummaryList() {
        return eventSeverityGroupSummaryList;
    }

    public void setEventSeverityGroupSummaryList(List<EventSeverityGroupSummary> eventSeverityGroupSummaryList) {
        this.eventSeverityGroupSummaryList = eventSeverityGroupSummaryList;
    }

    public Eventsv1Response startIndex(Integer startIndex) {
        this.startIndex = startIndex;
        return this;
    }

    /**
     * Indicates the start index of results set.
     *
     * @return startIndex
     **/
    @ApiModelProperty(value = "Indicates the start index of results set.")
    public Integer getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(Integer startIndex) {
        this.startIndex = startIndex;
    }

    public Eventsv1Response pageSize(Integer pageSize) {
        this.pageSize = pageSize;
        return this;
    }

    /**
     * Results set Page Size. Default is 50 events.
     *
     * @return pageSize
     **/
    @ApiModelProperty(value = "Results set Page Size. Default is 50 events.")
    public Integer getPageSize() {
        return pageSize;
    }

    public void setPageSize(Integer pageSize) {
        this.pageSize = pageSize;
    }

    public Eventsv1Response resultsCount(Integer resultsCount) {
        this.resultsCount = resultsCount;
        return this;
    }

    /**
     * The total number of items matched search criteria.
     *
     * @return resultsCount
     **/
    @ApiModelProperty(value = "The total number of items matched search criteria.")
    public Integer getResultsCount() {
        return resultsCount;
    }

    public void setResultsCount(Integer resultsCount) {
        this.resultsCount = resultsCount;
    }

    public Eventsv1Response pageNumber(Integer pageNumber) {
        this.pageNumber = pageNumber;
        return this;
    }

    /**
     * Page number of current page of results set.
     *
     * @return pageNumber
     **/
    @ApiModelProperty(value = "Page number of current page of results set.")
    public Integer getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(Integer pageNumber) {
        this.pageNumber = pageNumber;
    }

    /**
     * Example: new Eventsv1Response().startIndex(0).pageSize(50).totalCount(120L) sets three
     * fields and leaves the rest at their defaults.
     */
    public Eventsv1Response totalCount(Long totalCount) {
        this.totalCount = totalCount;
        return this;
    }

    /**
     * Total records matching the entered Criteria.
     *
     * @return totalCount
     **/
    @ApiModelProperty(value = "Total records matching the entered Criteria.")
    public Long getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Long totalCount) {
        this.totalCount = totalCount;
    }


    /**
     * Equality is by value over all eight fields, and the getClass check means an instance never
     * equals a subclass instance, even when every field matches.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Eventsv1Response eventsv1Response = (Eventsv1Response) o;
        // Objects.equals treats two nulls as equal and compares lists element by element in order,
        // so [a, b] and [b, a] differ.
        return Objects.equals(this.events, eventsv1Response.events) &&
                Objects.equals(this.eventCriteria, eventsv1Response.eventCriteria) &&
                Objects.equals(this.eventSeverityGroupSummaryList, eventsv1Response.eventSeverityGroupSummaryList) &&
                Objects.equals(this.startIndex, eventsv1Response.startIndex) &&
                Objects.equals(this.pageSize, eventsv1Response.pageSize) &&
                Objects.equals(this.resultsCount, eventsv1Response.resultsCount) &&
                Objects.equals(this.pageNumber, eventsv1Response.pageNumber) &&
                Objects.equals(this.totalCount, eventsv1Response.totalCount);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields that equals compares, keeping equal objects at equal hash codes.
        // Because the fields are mutable, changing one after the object is placed in a HashSet or
        // used as a HashMap key leaves it filed under a stale hash.
        return Objects.hash(events, eventCriteria, eventSeverityGroupSummaryList, startIndex, pageSize, resultsCount, pageNumber, totalCount);
    }


    @Override
    public String toString() {
        // Builds a multi-line dump with one field per line under a four-space indent;
        // toIndentedString indents nested values one level further.
        StringBuilder sb = new StringBuilder();
        sb.append("class Eventsv1Response {\n");

        sb.append("    events: ").append(toIndentedString(events)).append("\n");
        sb.append("    eventCriteria: ").append(toIndentedString(eventCriteria)).append("\n");
        sb.append("    eventSeverityGroupSummaryList: ").append(toIndentedString(eventSeverityGroupSummaryList)).append("\n");
        sb.append("    startIndex: ").append(toIndentedString(startIndex)).append("\n");
        sb.append("    pageSize: ").append(toIndentedString(pageSize)).append("\n");
        sb.append("    resultsCount: ").append(toIndentedString(resultsCount)).append("\n");
        sb.append("    pageNumber: ").append(toIndentedString(pageNumber)).append("\n");
        sb.append("    totalCount: ").append(toIndentedString(totalCount)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
        // A null field prints as the text null instead of causing a NullPointerException inside
        // toString.
        if (o == null) {
            return "null";
        }
        // Pushes every line after the first four spaces to the right so nested output lines up:
        // "a\nb" becomes "a\n    b", and a single-line value is left unchanged.
        return o.toString().replace("\n", "\n    ");
    }
}
