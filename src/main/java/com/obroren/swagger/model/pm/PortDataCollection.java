/*
 * Defines a scheduled collection of port metrics: a name, a Joda DateTime at which collection
 * starts, how many days the collected data is kept, and the lists of measure IDs and switch ports
 * to collect for. Jackson maps each field to a JSON key of the same name. The two lists start
 * empty and can be replaced or grown one item at a time, and equals, hashCode and toString are
 * built over all five fields.
 */
package com.obroren.swagger.model.pm;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.validation.constraints.Max;

import org.joda.time.DateTime;

public class PortDataCollection implements Serializable {

  @JsonProperty("name")
  private String name = null;

  /**
   * A Joda DateTime rather than epoch seconds, so its JSON form depends on how the Jackson mapper
   * is set up for Joda types.
   */
  @JsonProperty("scheduleStartTime")
  private DateTime scheduleStartTime = null;

  @JsonProperty("daysToKeep")
  private Integer daysToKeep = null;

  /**
   * Both lists start empty so addMeasureIdsItem and addSwitchPortsItem can append without a setter
   * call.
   */
  @JsonProperty("measureIds")
  private List<Integer> measureIds = new ArrayList<Integer>();

  @JsonProperty("switchPorts")
  private List<SwitchPortBasic> switchPorts = new ArrayList<SwitchPortBasic>();

  public PortDataCollection name(String name) {
    this.name = name;
    return this;
  }

   /**
   * Name of the scheduled collection
   * @return name
  **/
  @ApiModelProperty(value = "Name of the scheduled collection")
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public PortDataCollection scheduleStartTime(DateTime scheduleStartTime) {
    this.scheduleStartTime = scheduleStartTime;
    return this;
  }

   /**
   * Time at which the application should start collecting the data from the switch.
   * @return scheduleStartTime
  **/
  @ApiModelProperty(value = "Time at which the application should start collecting the data from the switch.")
  public DateTime getScheduleStartTime() {
    return scheduleStartTime;
  }

  public void setScheduleStartTime(DateTime scheduleStartTime) {
    this.scheduleStartTime = scheduleStartTime;
  }

  public PortDataCollection daysToKeep(Integer daysToKeep) {
    this.daysToKeep = daysToKeep;
    return this;
  }

   /**
   * No of days to keep the collected metrics.
   * @return daysToKeep
  **/
  @ApiModelProperty(value = "No of days to keep the collected metrics.")
 @Max(3l)
  public Integer getDaysToKeep() {
    // The Max(3l) on this getter caps daysToKeep at 3 when Bean Validation runs; 4 fails, while
    // null and negative values pass that constraint.
    return daysToKeep;
  }

  public void setDaysToKeep(Integer daysToKeep) {
    this.daysToKeep = daysToKeep;
  }

  public PortDataCollection measureIds(List<Integer> measureIds) {
    // Stores the caller's list reference, so the caller and this object share one list; a null
    // here makes a later addMeasureIdsItem throw NullPointerException.
    this.measureIds = measureIds;
    return this;
  }

  public PortDataCollection addMeasureIdsItem(Integer measureIdsItem) {
    this.measureIds.add(measureIdsItem);
    return this;
  }

   /**
   * List of measure identifiers for which data should be collected from switch.
   * @return measureIds
  **/
  @ApiModelProperty(value = "List of measure identifiers for which data should be collected from switch.")
  public List<Integer> getMeasureIds() {
    return measureIds;
  }

  public void setMeasureIds(List<Integer> measureIds) {
    this.measureIds = measureIds;
  }

  public PortDataCollection switchPorts(List<SwitchPortBasic> switchPorts) {
    // Same sharing as measureIds: later changes to the passed list show through getSwitchPorts,
    // and null breaks addSwitchPortsItem.
    this.switchPorts = switchPorts;
    return this;
  }

  public PortDataCollection addSwitchPortsItem(SwitchPortBasic switchPortsItem) {
    this.switchPorts.add(switchPortsItem);
    return this;
  }

   /**
   * List of ports for which the metrics should be collected.
   * @return switchPorts
  **/
  @ApiModelProperty(value = "List of ports for which the metrics should be collected.")
  public List<SwitchPortBasic> getSwitchPorts() {
    return switchPorts;
  }

  public void setSwitchPorts(List<SwitchPortBasic> switchPorts) {
    this.switchPorts = switchPorts;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PortDataCollection portDataCollection = (PortDataCollection) o;
    // Joda DateTime equality compares both the instant and the chronology with its zone, so the
    // same start instant in two zones makes two collections unequal.
    return Objects.equals(this.name, portDataCollection.name) &&
        Objects.equals(this.scheduleStartTime, portDataCollection.scheduleStartTime) &&
        Objects.equals(this.daysToKeep, portDataCollection.daysToKeep) &&
        Objects.equals(this.measureIds, portDataCollection.measureIds) &&
        Objects.equals(this.switchPorts, portDataCollection.switchPorts);
  }

  @Override
  public int hashCode() {
    // Hashes the same five fields equals compares, so equal collections share a hash code.
    return Objects.hash(name, scheduleStartTime, daysToKeep, measureIds, switchPorts);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class PortDataCollection {\n");
    
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    scheduleStartTime: ").append(toIndentedString(scheduleStartTime)).append("\n");
    sb.append("    daysToKeep: ").append(toIndentedString(daysToKeep)).append("\n");
    sb.append("    measureIds: ").append(toIndentedString(measureIds)).append("\n");
    sb.append("    switchPorts: ").append(toIndentedString(switchPorts)).append("\n");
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
    // Indents each line after the first by four spaces so nested multi-line values, such as list
    // elements, sit under their label; null prints as "null".
    return o.toString().replace("\n", "\n    ");
  }
}
