/*
 * Holds one entity's health details: its name and guid, four integer scores, and three string
 * lists for status, events and config details. Scalar fields start null, while the lists start as
 * empty ArrayLists so the add...Item methods can append on a new instance. Every field is written
 * through a fluent method returning this for chaining or a plain setter, and read through a getter
 * annotated for the Swagger API description. equals, hashCode and toString all walk the nine
 * fields in declaration order.
 */
package com.obroren.swagger.model.healthsummarydashboard;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class StatusHealthSummaryData  implements Serializable {
  
  private String name = null;
  private Integer statusScore = null;
  private Integer eventsScore = null;
  private Integer configViolationsScore = null;
  private String guid = null;
  private Integer overAllScore = null;
  /**
   * Begins empty, not null, so addStatusItem can be called before any list is set and toString
   * shows [] for an unset list.
   */
  private List<String> status = new ArrayList<String>();
  private List<String> events = new ArrayList<String>();
  private List<String> config = new ArrayList<String>();

  public StatusHealthSummaryData name(String name) {
    this.name = name;
    return this;
  }

   /**
   * name for the entity
   * @return name
  **/
  @ApiModelProperty(value = "")
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public StatusHealthSummaryData statusScore(Integer statusScore) {
    this.statusScore = statusScore;
    return this;
  }

   /**
   * status score for the entity
   * @return statusScore
  **/
  @ApiModelProperty(value = "")
  public Integer getStatusScore() {
    return statusScore;
  }

  public void setStatusScore(Integer statusScore) {
    this.statusScore = statusScore;
  }

  public StatusHealthSummaryData eventsScore(Integer eventsScore) {
    this.eventsScore = eventsScore;
    return this;
  }

   /**
   * events score for the entity
   * @return eventsScore
  **/
  @ApiModelProperty(value = "")
  public Integer getEventsScore() {
    return eventsScore;
  }

  public void setEventsScore(Integer eventsScore) {
    this.eventsScore = eventsScore;
  }

  public StatusHealthSummaryData configViolationsScore(Integer configViolationsScore) {
    this.configViolationsScore = configViolationsScore;
    return this;
  }

   /**
   * configViolationsScore for the entity
   * @return configViolationsScore
  **/
  @ApiModelProperty(value = "")
  public Integer getConfigViolationsScore() {
    return configViolationsScore;
  }

  public void setConfigViolationsScore(Integer configViolationsScore) {
    this.configViolationsScore = configViolationsScore;
  }

  public StatusHealthSummaryData guid(String guid) {
    this.guid = guid;
    return this;
  }

   /**
   * id that represents the entity
   * @return guid
  **/
  @ApiModelProperty(value = "")
  public String getGuid() {
    return guid;
  }

  public void setGuid(String guid) {
    this.guid = guid;
  }

  public StatusHealthSummaryData overAllScore(Integer overAllScore) {
    this.overAllScore = overAllScore;
    return this;
  }

   /**
   * over all health score for the entity
   * @return overAllScore
  **/
  @ApiModelProperty(value = "")
  public Integer getOverAllScore() {
    return overAllScore;
  }

  public void setOverAllScore(Integer overAllScore) {
    this.overAllScore = overAllScore;
  }

  public StatusHealthSummaryData status(List<String> status) {
    // Keeps a reference to the caller's list instead of copying it, so both sides see later
    // changes; passing null here makes addStatusItem throw NullPointerException afterwards.
    this.status = status;
    return this;
  }

  public StatusHealthSummaryData addStatusItem(String statusItem) {
    // Appends in call order and keeps duplicates, e.g. addStatusItem("a").addStatusItem("a")
    // leaves [a, a].
    this.status.add(statusItem);
    return this;
  }

   /**
   * status details for the entity
   * @return status
  **/
  @ApiModelProperty(value = "")
  public List<String> getStatus() {
    // Hands out the stored list itself; changes made through it alter this object's equals and
    // hashCode results.
    return status;
  }

  public void setStatus(List<String> status) {
    this.status = status;
  }

  public StatusHealthSummaryData events(List<String> events) {
    // Same sharing rule as status: the given list is stored by reference, and a null list makes
    // later addEventsItem calls throw NullPointerException.
    this.events = events;
    return this;
  }

  public StatusHealthSummaryData addEventsItem(String eventsItem) {
    this.events.add(eventsItem);
    return this;
  }

   /**
   * events details for the entity
   * @return events
  **/
  @ApiModelProperty(value = "")
  public List<String> getEvents() {
    return events;
  }

  public void setEvents(List<String> events) {
    this.events = events;
  }

  public StatusHealthSummaryData config(List<String> config) {
    // Stores the caller's config list by reference, so addConfigItem appends into that same list.
    this.config = config;
    return this;
  }

  public StatusHealthSummaryData addConfigItem(String configItem) {
    this.config.add(configItem);
    return this;
  }

   /**
   * configuration details for the entity
   * @return config
  **/
  @ApiModelProperty(value = "")
  public List<String> getConfig() {
    return config;
  }

  public void setConfig(List<String> config) {
    this.config = config;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // getClass equality excludes subclasses, so a subclass instance never equals a plain
    // StatusHealthSummaryData.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    StatusHealthSummaryData statusHealthSummaryData = (StatusHealthSummaryData) o;
    // Scores and strings compare with null-safe Objects.equals, and lists compare element by
    // element in order, so [a, b] and [b, a] make two objects unequal.
    return Objects.equals(this.name, statusHealthSummaryData.name) &&
        Objects.equals(this.statusScore, statusHealthSummaryData.statusScore) &&
        Objects.equals(this.eventsScore, statusHealthSummaryData.eventsScore) &&
        Objects.equals(this.configViolationsScore, statusHealthSummaryData.configViolationsScore) &&
        Objects.equals(this.guid, statusHealthSummaryData.guid) &&
        Objects.equals(this.overAllScore, statusHealthSummaryData.overAllScore) &&
        Objects.equals(this.status, statusHealthSummaryData.status) &&
        Objects.equals(this.events, statusHealthSummaryData.events) &&
        Objects.equals(this.config, statusHealthSummaryData.config);
  }

  @Override
  public int hashCode() {
    // Built from the same nine fields as equals; since the lists are mutable and may be shared,
    // appending after the object is used as a hash key moves its hash.
    return Objects.hash(name, statusScore, eventsScore, configViolationsScore, guid, overAllScore, status, events, config);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class StatusHealthSummaryData {\n");
    
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    statusScore: ").append(toIndentedString(statusScore)).append("\n");
    sb.append("    eventsScore: ").append(toIndentedString(eventsScore)).append("\n");
    sb.append("    configViolationsScore: ").append(toIndentedString(configViolationsScore)).append("\n");
    sb.append("    guid: ").append(toIndentedString(guid)).append("\n");
    sb.append("    overAllScore: ").append(toIndentedString(overAllScore)).append("\n");
    // Lists print on one line such as [up, down]; the helper only changes the output if an element
    // itself holds a line break.
    sb.append("    status: ").append(toIndentedString(status)).append("\n");
    sb.append("    events: ").append(toIndentedString(events)).append("\n");
    sb.append("    config: ").append(toIndentedString(config)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // Inserts four spaces after every line break, e.g. "a\nb" becomes "a\n    b", so multi-line
    // values stay indented under their label; null becomes the text null.
    return o.toString().replace("\n", "\n    ");
  }

}
