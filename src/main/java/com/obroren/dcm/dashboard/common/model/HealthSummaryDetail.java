/*
 * Describes one scored object as a JSON-mapped bean: identifying strings, an overall score with
 * status, events and config sub-scores, a computation time kept as text, and three lists of
 * strings. HealthSummaryData keeps these in its good, degraded and poor lists, and List.equals,
 * hashCode and toString call down into this class's own versions. Every property has a chaining
 * method that returns this, a getter marked for Swagger and a plain setter, and each list property
 * also has an append method. equals, hashCode and toString each cover all fields, so a new field
 * must be added to all three.
 */
package com.obroren.dcm.dashboard.common.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * HealthSummaryDetail Model.
 */
public class HealthSummaryDetail implements Serializable {
  /**
   * entityTypeId and the scores are boxed Integers left null until set, so an unset score stays
   * distinct from a score of zero in equals and in the JSON output.
   */
  @JsonProperty("entityTypeId")
  private Integer      entityTypeId        = null;
  @JsonProperty("name")
  private String       name             = null;
  @JsonProperty("uuid")
  private String       uuid             = null;
  @JsonProperty("overallScore")
  private Integer      overallScore     = null;
  @JsonProperty("statusScore")
  private Integer      statusScore      = null;
  @JsonProperty("eventsScore")
  private Integer      eventsScore      = null;
  @JsonProperty("configScore")
  private Integer      configScore      = null;
  /**
   * computationTime is held as a String, so this class compares and prints it as text and never
   * parses it.
   */
  @JsonProperty("computationTime")
  private String       computationTime  = null;
  /**
   * status, events and config start as empty ArrayLists so addStatusItem, addEventsItem and
   * addConfigItem work on a fresh object with no setup.
   */
  @JsonProperty("status")
  private List<String> status           = new ArrayList<String>();
  @JsonProperty("events")
  private List<String> events           = new ArrayList<String>();
  @JsonProperty("config")
  private List<String> config           = new ArrayList<String>();
  /**
   * The identifier and address fields are plain Strings with no format checks here; each is
   * stored, compared and printed exactly as given.
   */
  @JsonProperty("fabricGuid")
  private String       fabricGuid       = null;
  @JsonProperty("resourceId")
  private String       resourceId       = null;
  @JsonProperty("ipAddress")
  private String       ipAddress        = null;
  @JsonProperty("switchProtocol")
  private String       switchProtocol   = null;

  /**
   * Sets entityTypeId.
   *
   * @param entityTypeId
   *            entityTypeId
   * @return HealthSummaryDetail
   */
  public HealthSummaryDetail entityTypeId(Integer entityTypeId) {
    this.entityTypeId = entityTypeId;
    return this;
  }

  @ApiModelProperty(value = "")
  public Integer getEntityTypeId() {
    return entityTypeId;
  }

  public void setEntityTypeId(Integer entityTypeId) {
    this.entityTypeId = entityTypeId;
  }

  /**
   * Sets name.
   *
   * @param name
   *            name
   * @return HealthSummaryDetail
   */
  public HealthSummaryDetail name(String name) {
    this.name = name;
    return this;
  }

  @ApiModelProperty(value = "")
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  /**
   * Sets uuid.
   *
   * @param uuid
   *            uuid
   * @return HealthSummaryDetail
   */
  public HealthSummaryDetail uuid(String uuid) {
    this.uuid = uuid;
    return this;
  }

  @ApiModelProperty(value = "")
  public String getUuid() {
    return uuid;
  }

  public void setUuid(String uuid) {
    this.uuid = uuid;
  }

  /**
   * Sets overallScore.
   *
   * @param overallScore
   *            overallScore
   * @return HealthSummaryDetail
   */
  public HealthSummaryDetail overallScore(Integer overallScore) {
    this.overallScore = overallScore;
    return this;
  }

  @ApiModelProperty(value = "")
  public Integer getOverallScore() {
    return overallScore;
  }

  public void setOverallScore(Integer overallScore) {
    this.overallScore = overallScore;
  }

  /**
   * Sets statusScore.
   *
   * @param statusScore
   *            statusScore
   * @return HealthSummaryDetail
   */
  public HealthSummaryDetail statusScore(Integer statusScore) {
    this.statusScore = statusScore;
    return this;
  }

  @ApiModelProperty(value = "")
  public Integer getStatusScore() {
    return statusScore;
  }

  public void setStatusScore(Integer statusScore) {
    this.statusScore = statusScore;
  }

  /**
   * Sets eventsScore.
   *
   * @param eventsScore
   *            eventsScore
   * @return HealthSummaryDetail
   */
  public HealthSummaryDetail eventsScore(Integer eventsScore) {
    this.eventsScore = eventsScore;
    return this;
  }

  @ApiModelProperty(value = "")
  public Integer getEventsScore() {
    return eventsScore;
  }

  public void setEventsScore(Integer eventsScore) {
    this.eventsScore = eventsScore;
  }

  /**
   * Sets configScore.
   *
   * @param configScore
   *            configScore
   * @return HealthSummaryDetail
   */
  public HealthSummaryDetail configScore(Integer configScore) {
    this.configScore = configScore;
    return this;
  }

  @ApiModelProperty(value = "")
  public Integer getConfigScore() {
    return configScore;
  }

  public void setConfigScore(Integer configScore) {
    this.configScore = configScore;
  }

  /**
   * Sets computationTime.
   *
   * @param computationTime
   *            computationTime
   * @return HealthSummaryDetail
   */
  public HealthSummaryDetail computationTime(String computationTime) {
    this.computationTime = computationTime;
    return this;
  }

  @ApiModelProperty(value = "")
  public String getComputationTime() {
    return computationTime;
  }

  public void setComputationTime(String computationTime) {
    this.computationTime = computationTime;
  }

  /**
   * Sets status.
   *
   * @param status
   *            status
   * @return HealthSummaryDetail
   */
  public HealthSummaryDetail status(List<String> status) {
    // Keeps the caller's list itself, not a copy, so caller and object share one list; after
    // status(null), addStatusItem throws NullPointerException.
    this.status = status;
    return this;
  }

  public HealthSummaryDetail addStatusItem(String statusItem) {
    // Appends at the end of the current status list and returns this, so
    // addStatusItem("a").addStatusItem("b") leaves ["a", "b"]; repeated values are kept as
    // duplicates.
    this.status.add(statusItem);
    return this;
  }

  @ApiModelProperty(value = "")
  public List<String> getStatus() {
    // Returns the live list, so edits made through it change this object and its hash.
    return status;
  }

  public void setStatus(List<String> status) {
    this.status = status;
  }

  /**
   * Sets events.
   *
   * @param events
   *            events
   * @return HealthSummaryDetail
   */
  public HealthSummaryDetail events(List<String> events) {
    // Shares the given list the same way status(...) does, with the same null consequence for
    // addEventsItem.
    this.events = events;
    return this;
  }

  public HealthSummaryDetail addEventsItem(String eventsItem) {
    // Same append rules as addStatusItem, applied to the events list.
    this.events.add(eventsItem);
    return this;
  }

  @ApiModelProperty(value = "")
  public List<String> getEvents() {
    return events;
  }

  public void setEvents(List<String> events) {
    this.events = events;
  }

  /**
   * Sets config.
   *
   * @param config
   *            config
   * @return HealthSummaryDetail
   */
  public HealthSummaryDetail config(List<String> config) {
    // Shares the given list the same way status(...) does, with the same null consequence for
    // addConfigItem.
    this.config = config;
    return this;
  }

  public HealthSummaryDetail addConfigItem(String configItem) {
    // Same append rules as addStatusItem, applied to the config list.
    this.config.add(configItem);
    return this;
  }

  @ApiModelProperty(value = "")
  public List<String> getConfig() {
    return config;
  }

  public void setConfig(List<String> config) {
    this.config = config;
  }

  /**
   * Sets fabricGuid.
   *
   * @param fabricGuid
   *            fabricGuid
   * @return HealthSummaryDetail
   */
  public HealthSummaryDetail fabricGuid(String fabricGuid) {
    this.fabricGuid = fabricGuid;
    return this;
  }

  @ApiModelProperty(value = "")
  public String getFabricGuid() {
    return fabricGuid;
  }

  public void setFabricGuid(String fabricGuid) {
    this.fabricGuid = fabricGuid;
  }

  /**
   * Sets resourceId.
   *
   * @param resourceId
   *            resourceId
   * @return HealthSummaryDetail
   */
  public HealthSummaryDetail resourceId(String resourceId) {
    this.resourceId = resourceId;
    return this;
  }

  @ApiModelProperty(value = "")
  public String getResourceId() {
    return resourceId;
  }

  public void setResourceId(String resourceId) {
    this.resourceId = resourceId;
  }

  /**
   * Sets ipAddress.
   *
   * @param ipAddress
   *            ipAddress
   * @return HealthSummaryDetail
   */
  public HealthSummaryDetail ipAddress(String ipAddress) {
    this.ipAddress = ipAddress;
    return this;
  }

  @ApiModelProperty(value = "")
  public String getIpAddress() {
    return ipAddress;
  }

  public void setIpAddress(String ipAddress) {
    this.ipAddress = ipAddress;
  }

  /**
   * Sets switchProtocol.
   *
   * @param switchProtocol
   *            switchProtocol
   * @return HealthSummaryDetail
   */
  public HealthSummaryDetail switchProtocol(String switchProtocol) {
    this.switchProtocol = switchProtocol;
    return this;
  }

  @ApiModelProperty(value = "")
  public String getSwitchProtocol() {
    return switchProtocol;
  }

  public void setSwitchProtocol(String switchProtocol) {
    this.switchProtocol = switchProtocol;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    // Equality needs the exact same runtime class and a match on every field through
    // Objects.equals, where two nulls count as equal and the string lists must hold the same items
    // in the same order; two details that differ only in ipAddress are unequal.
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    HealthSummaryDetail healthSummaryDetail = (HealthSummaryDetail) o;
    return Objects.equals(this.entityTypeId, healthSummaryDetail.entityTypeId)
        && Objects.equals(this.name, healthSummaryDetail.name)
        && Objects.equals(this.uuid, healthSummaryDetail.uuid)
        && Objects.equals(this.overallScore, healthSummaryDetail.overallScore)
        && Objects.equals(this.statusScore, healthSummaryDetail.statusScore)
        && Objects.equals(this.eventsScore, healthSummaryDetail.eventsScore)
        && Objects.equals(this.configScore, healthSummaryDetail.configScore)
        && Objects.equals(this.computationTime, healthSummaryDetail.computationTime)
        && Objects.equals(this.status, healthSummaryDetail.status)
        && Objects.equals(this.events, healthSummaryDetail.events)
        && Objects.equals(this.config, healthSummaryDetail.config)
        && Objects.equals(this.fabricGuid, healthSummaryDetail.fabricGuid)
        && Objects.equals(this.resourceId, healthSummaryDetail.resourceId)
        && Objects.equals(this.ipAddress, healthSummaryDetail.ipAddress)
        && Objects.equals(this.switchProtocol, healthSummaryDetail.switchProtocol);
  }

  @Override
  public int hashCode() {
    // Hashes the same fields as equals so equal details hash alike; since the lists are mutable,
    // editing one after the detail is placed in a HashSet or used as a HashMap key leaves it under
    // a stale hash.
    return Objects.hash(this.entityTypeId, this.name, this.uuid, this.overallScore, this.statusScore, this.eventsScore,
        this.configScore, this.computationTime, this.status, this.events, this.config, this.fabricGuid, this.resourceId,
        this.ipAddress, this.switchProtocol);
  }

  @Override
  public String toString() {
    // Writes one "field: value" line per property inside "class HealthSummaryDetail {" and "}";
    // lists print through their own toString, which for the default ArrayList gives a form like
    // [a, b].
    StringBuilder sb = new StringBuilder();
    sb.append("class HealthSummaryDetail {\n");
    sb.append("    entityTypeId: ").append(toIndentedString(entityTypeId)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    uuid: ").append(toIndentedString(uuid)).append("\n");
    sb.append("    overallScore: ").append(toIndentedString(overallScore)).append("\n");
    sb.append("    statusScore: ").append(toIndentedString(statusScore)).append("\n");
    sb.append("    eventsScore: ").append(toIndentedString(eventsScore)).append("\n");
    sb.append("    configScore: ").append(toIndentedString(configScore)).append("\n");
    sb.append("    computationTime: ").append(toIndentedString(computationTime)).append("\n");
    sb.append("    status: ").append(toIndentedString(status)).append("\n");
    sb.append("    events: ").append(toIndentedString(events)).append("\n");
    sb.append("    config: ").append(toIndentedString(config)).append("\n");
    sb.append("    fabricGuid: ").append(toIndentedString(fabricGuid)).append("\n");
    sb.append("    resourceId: ").append(toIndentedString(resourceId)).append("\n");
    sb.append("    ipAddress: ").append(toIndentedString(ipAddress)).append("\n");
    sb.append("    switchProtocol: ").append(toIndentedString(switchProtocol)).append("\n");
    sb.append("}");
    return sb.toString();
  }
  
  private String toIndentedString(java.lang.Object o) {
    // A null field prints as the text null rather than raising a NullPointerException.
    if (o == null) {
      return "null";
    }
    // Adds four spaces after each newline so multi-line values stay under their label; a name of
    // "x\ny" prints as "x\n    y". When HealthSummaryData prints this object it applies the same
    // step again, pushing these lines one level deeper.
    return o.toString().replace("\n", "\n    ");
  }
}
