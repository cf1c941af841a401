/*
 * Bundles two lists for a health summary: ViolationsDetail entries under the JSON key "mapsEvents"
 * and EventDetailsv1Info entries under "events". Both start as empty ArrayLists, so the add*Item
 * methods work on a new instance. The setters and fluent methods store the passed list itself
 * without copying, so later adds also change the caller's list.
 */
package com.obroren.swagger.model.fault.shared;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * A model class to hold Events and Maps Events Health Summary
 */
public class EventsHealthSummary  implements Serializable {

  @JsonProperty("mapsEvents")
  private List<ViolationsDetail> mapsEvents = new ArrayList<ViolationsDetail>();

  @JsonProperty("events")
  private List<EventDetailsv1Info> events = new ArrayList<EventDetailsv1Info>();

  public EventsHealthSummary mapsEvents(List<ViolationsDetail> mapsEvents) {
    this.mapsEvents = mapsEvents;
    return this;
  }

  /**
   * Requires a list that accepts add: after setMapsEvents(null) this throws NullPointerException,
   * and an unmodifiable list throws UnsupportedOperationException.
   */
  public EventsHealthSummary addMapsEventsItem(ViolationsDetail mapsEventsItem) {
    this.mapsEvents.add(mapsEventsItem);
    return this;
  }

   /**
   * A list of matched maps events.
   * @return mapsEvents
  **/
  @ApiModelProperty(value = "A list of matched maps events.")

  public List<ViolationsDetail> getMapsEvents() {
    return mapsEvents;
  }

  public void setMapsEvents(List<ViolationsDetail> mapsEvents) {
    this.mapsEvents = mapsEvents;
  }

  public EventsHealthSummary events(List<EventDetailsv1Info> events) {
    this.events = events;
    return this;
  }

  /**
   * Follows the same rule as addMapsEventsItem; each item goes to the end, so events keep
   * insertion order.
   */
  public EventsHealthSummary addEventsItem(EventDetailsv1Info eventsItem) {
    this.events.add(eventsItem);
    return this;
  }

   /**
   * A list of matched events.
   * @return events
  **/
  @ApiModelProperty(value = "A list of matched events.")

  public List<EventDetailsv1Info> getEvents() {
    return events;
  }

  public void setEvents(List<EventDetailsv1Info> events) {
    this.events = events;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    EventsHealthSummary eventsHealthSummary = (EventsHealthSummary) o;
    // List equality is element by element and order-sensitive, so the same events in a different
    // order make two summaries unequal.
    return Objects.equals(this.mapsEvents, eventsHealthSummary.mapsEvents) &&
        Objects.equals(this.events, eventsHealthSummary.events);
  }

  @Override
  public int hashCode() {
    // Hashes list contents, so adding an item after the summary is used as a hash key changes its
    // hash.
    return Objects.hash(mapsEvents, events);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class EventsHealthSummary {\n");
    
    sb.append("    mapsEvents: ").append(toIndentedString(mapsEvents)).append("\n");
    sb.append("    events: ").append(toIndentedString(events)).append("\n");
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
    return o.toString().replace("\n", "\n    ");
  }
}
