/*
 * Holds event counts for one entity, split into five severity levels and four event categories,
 * together with a start time, an end time, a retrieval flag, a refresh time and an entity type,
 * and binds each field to a fixed JSON key through Jackson's @JsonProperty. Every property has a
 * void setter and a fluent method that returns this, so an instance can be filled in one chain
 * such as new EventsCountDataTopologyResponse().entityID("e1").errorSeverityCount(3). All fields
 * start null. equals, hashCode and toString each read the same fifteen fields, so a new field must
 * be added to all three.
 */
package com.obroren.swagger.model.fault.shared;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Objects;

/**
 * Every field uses a boxed type so that "not set" (null) stays distinct from zero or false; a
 * caller that unboxes, as in int n = getErrorSeverityCount(), gets a NullPointerException while
 * the count is unset.
 */
public class EventsCountDataTopologyResponse implements Serializable  {
  
  /**
   * Stored as given with no format check; equals compares it together with all fourteen other
   * fields, so two responses for the same entity with different counts are unequal.
   */
  @JsonProperty("entityID")
  private String entityID = null;

  /**
   * The five severity counts are separate fields; nothing here adds them up or rejects negative
   * values, so a total across severities has to be built by the caller, who must also decide how
   * to treat null counts.
   */
  @JsonProperty("emergencySeverityCount")
  private Integer emergencySeverityCount = null;

  @JsonProperty("alertSeverityCount")
  private Integer alertSeverityCount = null;

  @JsonProperty("criticalSeverityCount")
  private Integer criticalSeverityCount = null;

  @JsonProperty("errorSeverityCount")
  private Integer errorSeverityCount = null;

  @JsonProperty("warningSeverityCount")
  private Integer warningSeverityCount = null;

  /**
   * These category counts are kept apart from the severity counts, and the code does not relate
   * the two groups, so their sums need not match.
   */
  @JsonProperty("callHomeEventsCount")
  private Integer callHomeEventsCount = null;

  @JsonProperty("fpiEventsCount")
  private Integer fpiEventsCount = null;

  @JsonProperty("specialEventsCount")
  private Integer specialEventsCount = null;

  @JsonProperty("mapsEventsCount")
  private Integer mapsEventsCount = null;

  /**
   * Stored as raw Long values with no check that startTime is not after endTime; an inverted
   * window is kept exactly as given.
   */
  @JsonProperty("startTime")
  private Long startTime = null;

  @JsonProperty("endTime")
  private Long endTime = null;

  /**
   * Has three states: null before anything is set, then true or false; equals treats null and
   * false as different, so an unset flag never matches a response marked false.
   */
  @JsonProperty("dataRetrieved")
  private Boolean dataRetrieved = null;

  /**
   * Independent of startTime and endTime; nothing here compares it with that window.
   */
  @JsonProperty("refreshedTime")
  private Long refreshedTime = null;

  @JsonProperty("entityType")
  private String entityType = null;

  /**
   * Writes the same field as setEntityID and then returns this, so fluent and setter calls can be
   * mixed freely and the last write wins.
   */
  public EventsCountDataTopologyResponse entityID(String entityID) {
    this.entityID = entityID;
    return this;
  }

   /**
   * Get entityID
   * @return entityID
  **/
  @ApiModelProperty(value = "")
  public String getEntityID() {
    return entityID;
  }

  /**
   * Returns void, the usual bean setter form; use entityID(...) when chaining.
   */
  public void setEntityID(String entityID) {
    this.entityID = entityID;
  }

  /**
   * Passing null returns the count to its unset state, which equals and toString then report as
   * null rather than 0.
   */
  public EventsCountDataTopologyResponse emergencySeverityCount(Integer emergencySeverityCount) {
    this.emergencySeverityCount = emergencySeverityCount;
    return this;
  }

   /**
   * Count of events with emergency severity
   * @return emergencySeverityCount
  **/
  @ApiModelProperty(value = "Count of events with emergency severity")
  public Integer getEmergencySeverityCount() {
    return emergencySeverityCount;
  }

  public void setEmergencySeverityCount(Integer emergencySeverityCount) {
    this.emergencySeverityCount = emergencySeverityCount;
  }

  public EventsCountDataTopologyResponse alertSeverityCount(Integer alertSeverityCount) {
    this.alertSeverityCount = alertSeverityCount;
    return this;
  }

   /**
   * Count of events with Alert severity
   * @return alertSeverityCount
  **/
  @ApiModelProperty(value = "Count of events with Alert severity")
  public Integer getAlertSeverityCount() {
    return alertSeverityCount;
  }

  public void setAlertSeverityCount(Integer alertSeverityCount) {
    this.alertSeverityCount = alertSeverityCount;
  }

  public EventsCountDataTopologyResponse criticalSeverityCount(Integer criticalSeverityCount) {
    this.criticalSeverityCount = criticalSeverityCount;
    return this;
  }

   /**
   * Count of events with Critical severity
   * @return criticalSeverityCount
  **/
  @ApiModelProperty(value = "Count of events with Critical severity")
  public Integer getCriticalSeverityCount() {
    return criticalSeverityCount;
  }

  public void setCriticalSeverityCount(Integer criticalSeverityCount) {
    this.criticalSeverityCount = criticalSeverityCount;
  }

  public EventsCountDataTopologyResponse errorSeverityCount(Integer errorSeverityCount) {
    this.errorSeverityCount = errorSeverityCount;
    return this;
  }

   /**
   * Count of events with Error Severity
   * @return errorSeverityCount
  **/
  @ApiModelProperty(value = "Count of events with Error Severity")
  public Integer getErrorSeverityCount() {
    return errorSeverityCount;
  }

  public void setErrorSeverityCount(Integer errorSeverityCount) {
    this.errorSeverityCount = errorSeverityCount;
  }

  public EventsCountDataTopologyResponse warningSeverityCount(Integer warningSeverityCount) {
    this.warningSeverityCount = warningSeverityCount;
    return this;
  }

   /**
   * Count of events with Warinng Severity
   * @return warningSeverityCount
  **/
  @ApiModelProperty(value = "Count of events with Warinng Severity")
  public Integer getWarningSeverityCount() {
    return warningSeverityCount;
  }

  public void setWarningSeverityCount(Integer warningSeverityCount) {
    this.warningSeverityCount = warningSeverityCount;
  }

  public EventsCountDataTopologyResponse callHomeEventsCount(Integer callHomeEventsCount) {
    this.callHomeEventsCount = callHomeEventsCount;
    return this;
  }

   /**
   * Count of the Call Home events
   * @return callHomeEventsCount
  **/
  @ApiModelProperty(value = "Count of the Call Home events")
  public Integer getCallHomeEventsCount() {
    return callHomeEventsCount;
  }

  public void setCallHomeEventsCount(Integer callHomeEventsCount) {
    this.callHomeEventsCount = callHomeEventsCount;
  }

  public EventsCountDataTopologyResponse fpiEventsCount(Integer fpiEventsCount) {
    this.fpiEventsCount = fpiEventsCount;
    return this;
  }

   /**
   * Count of the FPI events
   * @return fpiEventsCount
  **/
  @ApiModelProperty(value = "Count of the FPI events")
  public Integer getFpiEventsCount() {
    return fpiEventsCount;
  }

  public void setFpiEventsCount(Integer fpiEventsCount) {
    this.fpiEventsCount = fpiEventsCount;
  }

  public EventsCountDataTopologyResponse specialEventsCount(Integer specialEventsCount) {
    this.specialEventsCount = specialEventsCount;
    return this;
  }

   /**
   * Count of the special events
   * @return specialEventsCount
  **/
  @ApiModelProperty(value = "Count of the special events")
  public Integer getSpecialEventsCount() {
    return specialEventsCount;
  }

  public void setSpecialEventsCount(Integer specialEventsCount) {
    this.specialEventsCount = specialEventsCount;
  }

  public EventsCountDataTopologyResponse mapsEventsCount(Integer mapsEventsCount) {
    this.mapsEventsCount = mapsEventsCount;
    return this;
  }

   /**
   * Count of the maps events
   * @return mapsEventsCount
  **/
  @ApiModelProperty(value = "Count of the maps events")
  public Integer getMapsEventsCount() {
    return mapsEventsCount;
  }

  public void setMapsEventsCount(Integer mapsEventsCount) {
    this.mapsEventsCount = mapsEventsCount;
  }

  /**
   * Like every fluent method here, this mutates and returns the same instance rather than a copy,
   * so a reference held before the chain sees the new value.
   */
  public EventsCountDataTopologyResponse startTime(Long startTime) {
    this.startTime = startTime;
    return this;
  }

   /**
   * Get startTime
   * @return startTime
  **/
  @ApiModelProperty(value = "")
  public Long getStartTime() {
    return startTime;
  }

  public void setStartTime(Long startTime) {
    this.startTime = startTime;
  }

  public EventsCountDataTopologyResponse endTime(Long endTime) {
    this.endTime = endTime;
    return this;
  }

   /**
   * Get endTime
   * @return endTime
  **/
  @ApiModelProperty(value = "")
  public Long getEndTime() {
    return endTime;
  }

  public void setEndTime(Long endTime) {
    this.endTime = endTime;
  }

  /**
   * Passing null restores the unknown state, which is distinct from false.
   */
  public EventsCountDataTopologyResponse dataRetrieved(Boolean dataRetrieved) {
    this.dataRetrieved = dataRetrieved;
    return this;
  }

   /**
   * Get dataRetrieved
   * @return dataRetrieved
  **/
  @ApiModelProperty(value = "")
  public Boolean getDataRetrieved() {
    return dataRetrieved;
  }

  public void setDataRetrieved(Boolean dataRetrieved) {
    this.dataRetrieved = dataRetrieved;
  }

  public EventsCountDataTopologyResponse refreshedTime(Long refreshedTime) {
    this.refreshedTime = refreshedTime;
    return this;
  }

   /**
   * Get refreshedTime
   * @return refreshedTime
  **/
  @ApiModelProperty(value = "")
  public Long getRefreshedTime() {
    return refreshedTime;
  }

  public void setRefreshedTime(Long refreshedTime) {
    this.refreshedTime = refreshedTime;
  }

  public EventsCountDataTopologyResponse entityType(String entityType) {
    this.entityType = entityType;
    return this;
  }

   /**
   * Get entityType
   * @return entityType
  **/
  @ApiModelProperty(value = "")
  public String getEntityType() {
    return entityType;
  }

  public void setEntityType(String entityType) {
    this.entityType = entityType;
  }


  /**
   * Two responses are equal only when all fifteen fields match; for example two fresh instances
   * compare equal, but setting errorSeverityCount(0) on one makes them unequal because null and 0
   * differ.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Uses getClass rather than instanceof, so an instance of a subclass never equals an instance
    // of this class even when every field matches.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    EventsCountDataTopologyResponse eventsCountDataTopologyResponse = (EventsCountDataTopologyResponse) o;
    // Objects.equals is null-safe and treats two nulls as equal, so fields left unset on both
    // sides do not prevent equality.
    return Objects.equals(this.entityID, eventsCountDataTopologyResponse.entityID) &&
        Objects.equals(this.emergencySeverityCount, eventsCountDataTopologyResponse.emergencySeverityCount) &&
        Objects.equals(this.alertSeverityCount, eventsCountDataTopologyResponse.alertSeverityCount) &&
        Objects.equals(this.criticalSeverityCount, eventsCountDataTopologyResponse.criticalSeverityCount) &&
        Objects.equals(this.errorSeverityCount, eventsCountDataTopologyResponse.errorSeverityCount) &&
        Objects.equals(this.warningSeverityCount, eventsCountDataTopologyResponse.warningSeverityCount) &&
        Objects.equals(this.callHomeEventsCount, eventsCountDataTopologyResponse.callHomeEventsCount) &&
        Objects.equals(this.fpiEventsCount, eventsCountDataTopologyResponse.fpiEventsCount) &&
        Objects.equals(this.specialEventsCount, eventsCountDataTopologyResponse.specialEventsCount) &&
        Objects.equals(this.mapsEventsCount, eventsCountDataTopologyResponse.mapsEventsCount) &&
        Objects.equals(this.startTime, eventsCountDataTopologyResponse.startTime) &&
        Objects.equals(this.endTime, eventsCountDataTopologyResponse.endTime) &&
        Objects.equals(this.dataRetrieved, eventsCountDataTopologyResponse.dataRetrieved) &&
        Objects.equals(this.refreshedTime, eventsCountDataTopologyResponse.refreshedTime) &&
        Objects.equals(this.entityType, eventsCountDataTopologyResponse.entityType);
  }

  @Override
  public int hashCode() {
    // Hashes the same fields as equals, so equal objects get equal hash codes; changing any field
    // after the object is stored as a key in a hash-based set or map changes its hash.
    return Objects.hash(entityID, emergencySeverityCount, alertSeverityCount, criticalSeverityCount, errorSeverityCount, warningSeverityCount, callHomeEventsCount, fpiEventsCount, specialEventsCount, mapsEventsCount, startTime, endTime, dataRetrieved, refreshedTime, entityType);
  }


  @Override
  public String toString() {
    // Builds multi-line text with one "name: value" line per field, each indented four spaces,
    // between a header line and a closing brace.
    StringBuilder sb = new StringBuilder();
    sb.append("class EventsCountDataTopologyResponse {\n");
    
    sb.append("    entityID: ").append(toIndentedString(entityID)).append("\n");
    sb.append("    emergencySeverityCount: ").append(toIndentedString(emergencySeverityCount)).append("\n");
    sb.append("    alertSeverityCount: ").append(toIndentedString(alertSeverityCount)).append("\n");
    sb.append("    criticalSeverityCount: ").append(toIndentedString(criticalSeverityCount)).append("\n");
    sb.append("    errorSeverityCount: ").append(toIndentedString(errorSeverityCount)).append("\n");
    sb.append("    warningSeverityCount: ").append(toIndentedString(warningSeverityCount)).append("\n");
    sb.append("    callHomeEventsCount: ").append(toIndentedString(callHomeEventsCount)).append("\n");
    sb.append("    fpiEventsCount: ").append(toIndentedString(fpiEventsCount)).append("\n");
    sb.append("    specialEventsCount: ").append(toIndentedString(specialEventsCount)).append("\n");
    sb.append("    mapsEventsCount: ").append(toIndentedString(mapsEventsCount)).append("\n");
    sb.append("    startTime: ").append(toIndentedString(startTime)).append("\n");
    sb.append("    endTime: ").append(toIndentedString(endTime)).append("\n");
    sb.append("    dataRetrieved: ").append(toIndentedString(dataRetrieved)).append("\n");
    sb.append("    refreshedTime: ").append(toIndentedString(refreshedTime)).append("\n");
    sb.append("    entityType: ").append(toIndentedString(entityType)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // Unset fields print as the text null instead of failing on the toString call.
    if (o == null) {
      return "null";
    }
    // Indents the continuation lines of a nested value so they sit under its field; for example, a
    // value that prints as "a\nb" becomes "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }
}
