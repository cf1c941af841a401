/*
 * Holds one switch port's data-collection schedule and status as a mutable bean that Jackson reads
 * and writes under the JSON key given in each field's annotation. Each field can be written by a
 * fluent method that returns this, so calls chain, or by a plain setter, and read back through a
 * getter. No call order is needed, and every field starts as null. equals, hashCode and toString
 * each walk the same eight fields, so a field added later must go into all three for equal objects
 * to keep hashing alike.
 */
package com.obroren.swagger.model.pm;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Objects;

import org.joda.time.DateTime;

/**
 * Data collection related information for a switch port
 */
public class PortDataCollectionDetail implements Serializable {
  /**
   * Every field is a boxed type or an object and starts at null, so a JSON body that leaves out a
   * key leaves the matching getter returning null rather than zero.
   */
  @JsonProperty("id")
  private Integer id = null;

  @JsonProperty("name")
  private String name = null;

  @JsonProperty("frequency")
  private Integer frequency = null;

  @JsonProperty("scheduleStartTime")
  private DateTime scheduleStartTime = null;

  @JsonProperty("lastCollectionTime")
  private DateTime lastCollectionTime = null;

  @JsonProperty("daysToKeep")
  private Integer daysToKeep = null;

  @JsonProperty("status")
  private Integer status = null;

  @JsonProperty("switchPort")
  private SwitchPortBasic switchPort = null;

  /**
   * Fluent setter: it assigns the value and returns this, so a caller can write new
   * PortDataCollectionDetail().id(7).name("daily") as one expression; passing null clears the
   * field.
   */
  public PortDataCollectionDetail id(Integer id) {
    this.id = id;
    return this;
  }

  /**
   * Unique identifier for the collector
   * @return id
   */
  @ApiModelProperty(value = "Unique identifier for the collector")


  public Integer getId() {
    return id;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public PortDataCollectionDetail name(String name) {
    this.name = name;
    return this;
  }

  /**
   * Name of the scheduled collection
   * @return name
   */
  @ApiModelProperty(value = "Name of the scheduled collection")


  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  /**
   * No range check is made, so zero, negative or null frequencies are stored and serialized
   * exactly as given.
   */
  public PortDataCollectionDetail frequency(Integer frequency) {
    this.frequency = frequency;
    return this;
  }

  /**
   * No of days to run the data collection
   * @return frequency
   */
  @ApiModelProperty(value = "No of days to run the data collection")


  public Integer getFrequency() {
    return frequency;
  }

  public void setFrequency(Integer frequency) {
    this.frequency = frequency;
  }

  /**
   * Stores the given DateTime reference itself; Joda DateTime is immutable, so sharing it with the
   * caller cannot change this object later.
   */
  public PortDataCollectionDetail scheduleStartTime(DateTime scheduleStartTime) {
    this.scheduleStartTime = scheduleStartTime;
    return this;
  }

  /**
   * Time at which the application should start collecting the data from the switch.
   * @return scheduleStartTime
   */
  @ApiModelProperty(value = "Time at which the application should start collecting the data from the switch.")


  public DateTime getScheduleStartTime() {
    return scheduleStartTime;
  }

  public void setScheduleStartTime(DateTime scheduleStartTime) {
    this.scheduleStartTime = scheduleStartTime;
  }

  public PortDataCollectionDetail lastCollectionTime(DateTime lastCollectionTime) {
    this.lastCollectionTime = lastCollectionTime;
    return this;
  }

  /**
   * Time at which the collection happened last.
   * @return lastCollectionTime
   */
  @ApiModelProperty(value = "Time at which the collection happened last.")


  public DateTime getLastCollectionTime() {
    return lastCollectionTime;
  }

  public void setLastCollectionTime(DateTime lastCollectionTime) {
    this.lastCollectionTime = lastCollectionTime;
  }

  public PortDataCollectionDetail daysToKeep(Integer daysToKeep) {
    this.daysToKeep = daysToKeep;
    return this;
  }

  /**
   * No of days to keep the collected metrics.
   * @return daysToKeep
   */
  @ApiModelProperty(value = "No of days to keep the collected metrics.")


  public Integer getDaysToKeep() {
    return daysToKeep;
  }

  public void setDaysToKeep(Integer daysToKeep) {
    this.daysToKeep = daysToKeep;
  }

  /**
   * Status is a bare Integer with no range check here; any value, including null, is stored and
   * written out as given.
   */
  public PortDataCollectionDetail status(Integer status) {
    this.status = status;
    return this;
  }

  /**
   * Current status of data collection.
   * @return status
   */
  @ApiModelProperty(value = "Current status of data collection.")


  public Integer getStatus() {
    return status;
  }

  public void setStatus(Integer status) {
    this.status = status;
  }

  /**
   * The port object is stored by reference, not copied, so later changes the caller makes to it
   * show up in this detail's getter, equals and toString.
   */
  public PortDataCollectionDetail switchPort(SwitchPortBasic switchPort) {
    this.switchPort = switchPort;
    return this;
  }

  /**
   * Switch Port for which data is collected.
   * @return switchPort
   */
  @ApiModelProperty(value = "Switch Port for which data is collected.")


  public SwitchPortBasic getSwitchPort() {
    return switchPort;
  }

  public void setSwitchPort(SwitchPortBasic switchPort) {
    this.switchPort = switchPort;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    // The same instance is equal without comparing any field.
    if (this == o) {
      return true;
    }
    // Comparing getClass() rather than using instanceof means a subclass instance never equals an
    // instance of this class, even with identical field values.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PortDataCollectionDetail portDataCollectionDetail = (PortDataCollectionDetail) o;
    // Objects.equals treats two nulls as equal, so two newly built objects with no fields set
    // compare equal. The DateTime fields use Joda's equals, which compares both the instant and
    // the chronology, so the same moment held in two time zones compares unequal.
    return Objects.equals(this.id, portDataCollectionDetail.id) &&
        Objects.equals(this.name, portDataCollectionDetail.name) &&
        Objects.equals(this.frequency, portDataCollectionDetail.frequency) &&
        Objects.equals(this.scheduleStartTime, portDataCollectionDetail.scheduleStartTime) &&
        Objects.equals(this.lastCollectionTime, portDataCollectionDetail.lastCollectionTime) &&
        Objects.equals(this.daysToKeep, portDataCollectionDetail.daysToKeep) &&
        Objects.equals(this.status, portDataCollectionDetail.status) &&
        Objects.equals(this.switchPort, portDataCollectionDetail.switchPort);
  }

  @Override
  public int hashCode() {
    // Hashes the same eight fields that equals compares, so equal objects always get equal hashes;
    // null fields contribute 0.
    return Objects.hash(id, name, frequency, scheduleStartTime, lastCollectionTime, daysToKeep, status, switchPort);
  }

  @Override
  public String toString() {
    // Builds a multi-line dump with one "    field: value" line per field and a closing brace;
    // nested objects are passed through toIndentedString so their own lines stay indented.
    java.lang.StringBuilder sb = new java.lang.StringBuilder();
    sb.append("class PortDataCollectionDetail {\n");
    
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    frequency: ").append(toIndentedString(frequency)).append("\n");
    sb.append("    scheduleStartTime: ").append(toIndentedString(scheduleStartTime)).append("\n");
    sb.append("    lastCollectionTime: ").append(toIndentedString(lastCollectionTime)).append("\n");
    sb.append("    daysToKeep: ").append(toIndentedString(daysToKeep)).append("\n");
    sb.append("    status: ").append(toIndentedString(status)).append("\n");
    sb.append("    switchPort: ").append(toIndentedString(switchPort)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // A null field prints as the text null instead of causing a NullPointerException on toString.
    if (o == null) {
      return "null";
    }
    // Indents every line after the first by four spaces so a nested multi-line toString lines up
    // under its label; for example "class X {\n  a\n}" becomes "class X {\n      a\n    }".
    return o.toString().replace("\n", "\n    ");
  }

}
