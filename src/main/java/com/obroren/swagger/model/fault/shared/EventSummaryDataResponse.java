/*
 * Holds one widget's summary answer: the widget and instance ids, a flag for whether data came
 * back, and two nested summaries, by category and by severity. Each field is a Jackson-mapped
 * property under its own name and starts null, so a reader has to check each one before use.
 */
package com.obroren.swagger.model.fault.shared;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Events summary widget data from the fault backend (fm/backend/dashboard/eventsummary): counts by category and by severity.
 */
public class EventSummaryDataResponse implements Serializable {

  private static final long serialVersionUID = 1L;

  @JsonProperty("widgetId")
  private Integer widgetId = null;

  @JsonProperty("instanceId")
  private Integer instanceId = null;

  /**
   * Boxed Boolean, so a missing key leaves null rather than false, and unboxing it in a condition
   * would throw NullPointerException.
   */
  @JsonProperty("dataRetrieved")
  private Boolean dataRetrieved = null;

  @JsonProperty("eventCategorySummary")
  private EventCategorySummary eventCategorySummary = null;

  @JsonProperty("eventSeveritySummary")
  private EventSeveritySummary eventSeveritySummary = null;

  public Integer getWidgetId() {
    return widgetId;
  }

  public void setWidgetId(Integer widgetId) {
    this.widgetId = widgetId;
  }

  public Integer getInstanceId() {
    return instanceId;
  }

  public void setInstanceId(Integer instanceId) {
    this.instanceId = instanceId;
  }

  public Boolean getDataRetrieved() {
    return dataRetrieved;
  }

  public void setDataRetrieved(Boolean dataRetrieved) {
    this.dataRetrieved = dataRetrieved;
  }

  public EventCategorySummary getEventCategorySummary() {
    return eventCategorySummary;
  }

  public void setEventCategorySummary(EventCategorySummary eventCategorySummary) {
    this.eventCategorySummary = eventCategorySummary;
  }

  public EventSeveritySummary getEventSeveritySummary() {
    return eventSeveritySummary;
  }

  public void setEventSeveritySummary(EventSeveritySummary eventSeveritySummary) {
    this.eventSeveritySummary = eventSeveritySummary;
  }

  @Override
  public String toString() {
    // The nested summaries print through their own toString methods, or as null when unset.
    return "class EventSummaryDataResponse {" + "widgetId: " + widgetId + ", " + "instanceId: " + instanceId + ", " + "dataRetrieved: " + dataRetrieved + ", " + "eventCategorySummary: " + eventCategorySummary + ", " + "eventSeveritySummary: " + eventSeveritySummary + "}";
  }
}
