/*
 * Pairs one SeverityGroup with the Integer count of its events, each mapped by Jackson under its
 * own key and both null until set.
 */
package com.obroren.swagger.model.fault.shared;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.io.Serializable;

/**
 * Event count of one severity group.
 */
public class EventSeverityGroupSummary implements Serializable {

  private static final long serialVersionUID = 1L;

  /**
   * Jackson writes this through SeverityGroup's JsonValue toString and reads it through fromValue,
   * which yields null for unmatched text.
   */
  @JsonProperty("severityGroup")
  private SeverityGroup severityGroup = null;

  @JsonProperty("eventCount")
  private Integer eventCount = null;

  public SeverityGroup getSeverityGroup() {
    return severityGroup;
  }

  public void setSeverityGroup(SeverityGroup severityGroup) {
    this.severityGroup = severityGroup;
  }

  public Integer getEventCount() {
    return eventCount;
  }

  public void setEventCount(Integer eventCount) {
    this.eventCount = eventCount;
  }

  @Override
  public String toString() {
    // A null count prints as the text null.
    return "class EventSeverityGroupSummary {" + "severityGroup: " + severityGroup + ", " + "eventCount: " + eventCount + "}";
  }
}
