/*
 * Holds a serializable monitoring record: identifiers and names for a switch, a policy, a fabric
 * and a collection, plus a drift count, a status string, a timestamp, a schedule list, two sync
 * flags and a switch count. Each field can be set three ways: by a fluent method that returns this
 * for chaining, by a void bean setter, or by Jackson through the @JsonProperty key on the field.
 * equals and hashCode both cover all sixteen fields, so two records are equal only when every
 * field matches. toString prints the fields one per line and uses toIndentedString to indent
 * nested multi-line values.
 */
package com.obroren.swagger.model.policyconfiguration;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.validation.constraints.Size;

/**
 * This represents monitoring status for a particular configuration policy, switch combination.
 **/
public class ConfigurationMonitor implements Serializable {
    
  /**
   * The annotation fixes the JSON key on its own, so renaming the Java field leaves the wire
   * format unchanged, while editing the quoted string changes it.
   */
  @JsonProperty("uuid")
    private String uuid = null;

  @JsonProperty("switchUuid")
    private String switchUuid = null;

  @JsonProperty("switchName")
    private String switchName = null;

  @JsonProperty("configPolicyUuid")
    private String configPolicyUuid = null;

  @JsonProperty("configPolicyName")
    private String configPolicyName = null;

  @JsonProperty("fabricUuid")
    private String fabricUuid = null;

  @JsonProperty("fabricName")
    private String fabricName = null;

  @JsonProperty("collectionUuid")
    private String collectionUuid = null;

  @JsonProperty("collectionName")
    private String collectionName = null;

  /**
   * This is a boxed Integer that can be null, so unboxing it into an int while unset throws
   * NullPointerException.
   */
  @JsonProperty("driftCount")
    private Integer driftCount = null;

  @JsonProperty("status")
    private String status = null;

  @JsonProperty("lastModified")
    private Long lastModified = null;

  /**
   * The list starts as an empty mutable ArrayList, so addScheduleItem works on a new instance
   * without a list being set first.
   */
  @JsonProperty("schedule")
    private List<ConfigPolicySyncSchedule> schedule = new ArrayList<ConfigPolicySyncSchedule>();

  /**
   * Unlike the other fields, both sync flags default to false, and a JSON payload that omits them
   * leaves them false because Jackson only assigns properties that are present.
   */
  @JsonProperty("syncSwitchNow")
    private Boolean syncSwitchNow = false;

  @JsonProperty("syncPolicyNow")
    private Boolean syncPolicyNow = false;

  @JsonProperty("noOfSwitchesForSyncOps")
    private Integer noOfSwitchesForSyncOps = null;

  /**
   * Globally unique identifier for the object.
   **/
  public ConfigurationMonitor uuid(String uuid) {
    // Returning this allows chains such as new ConfigurationMonitor().uuid("a").switchName("s");
    // the stored value is the same one setUuid would store.
    this.uuid = uuid;
    return this;
  }

  
  @ApiModelProperty(value = "Globally unique identifier for the object.")
  public String getUuid() {
    return uuid;
  }
  /**
   * The void bean setter is the form that bean-style frameworks look for; it has the same effect
   * as the fluent uuid method.
   */
  public void setUuid(String uuid) {
    this.uuid = uuid;
  }

  /**
   * Globally unique identifier for the switch.
   **/
  public ConfigurationMonitor switchUuid(String switchUuid) {
    this.switchUuid = switchUuid;
    return this;
  }

  
  @ApiModelProperty(value = "Globally unique identifier for the switch.")
  public String getSwitchUuid() {
    return switchUuid;
  }
  public void setSwitchUuid(String switchUuid) {
    this.switchUuid = switchUuid;
  }

  /**
   * The name of the switch.
   **/
  public ConfigurationMonitor switchName(String switchName) {
    this.switchName = switchName;
    return this;
  }

  
  @ApiModelProperty(value = "The name of the switch.")
  public String getSwitchName() {
    return switchName;
  }
  public void setSwitchName(String switchName) {
    this.switchName = switchName;
  }

  /**
   * The globally unique identifier of the Configuration Policy object.
   **/
  public ConfigurationMonitor configPolicyUuid(String configPolicyUuid) {
    this.configPolicyUuid = configPolicyUuid;
    return this;
  }

  
  @ApiModelProperty(value = "The globally unique identifier of the Configuration Policy object.")
  public String getConfigPolicyUuid() {
    return configPolicyUuid;
  }
  public void setConfigPolicyUuid(String configPolicyUuid) {
    this.configPolicyUuid = configPolicyUuid;
  }

  /**
   * The name of the configuration policy being monitored.
   **/
  public ConfigurationMonitor configPolicyName(String configPolicyName) {
    this.configPolicyName = configPolicyName;
    return this;
  }

  
  @ApiModelProperty(value = "The name of the configuration policy being monitored.")
  public String getConfigPolicyName() {
    return configPolicyName;
  }
  public void setConfigPolicyName(String configPolicyName) {
    this.configPolicyName = configPolicyName;
  }

  /**
   * Globally unique identifier for the fabric.
   **/
  public ConfigurationMonitor fabricUuid(String fabricUuid) {
    this.fabricUuid = fabricUuid;
    return this;
  }

  
  @ApiModelProperty(value = "Globally unique identifier for the fabric.")
  public String getFabricUuid() {
    return fabricUuid;
  }
  public void setFabricUuid(String fabricUuid) {
    this.fabricUuid = fabricUuid;
  }

  /**
   * The name or wwn representing the fabric.
   **/
  public ConfigurationMonitor fabricName(String fabricName) {
    this.fabricName = fabricName;
    return this;
  }

  
  @ApiModelProperty(value = "The name or wwn representing the fabric.")
  public String getFabricName() {
    return fabricName;
  }
  public void setFabricName(String fabricName) {
    this.fabricName = fabricName;
  }

  /**
   * Globally unique identifier for the collection.
   **/
  public ConfigurationMonitor collectionUuid(String collectionUuid) {
    this.collectionUuid = collectionUuid;
    return this;
  }

  
  @ApiModelProperty(value = "Globally unique identifier for the collection.")
  public String getCollectionUuid() {
    return collectionUuid;
  }
  public void setCollectionUuid(String collectionUuid) {
    this.collectionUuid = collectionUuid;
  }

  /**
   * The name of the collection this switch belongs to, if any.
   **/
  public ConfigurationMonitor collectionName(String collectionName) {
    this.collectionName = collectionName;
    return this;
  }

  
  @ApiModelProperty(value = "The name of the collection this switch belongs to, if any.")
  public String getCollectionName() {
    return collectionName;
  }
  public void setCollectionName(String collectionName) {
    this.collectionName = collectionName;
  }

  /**
   * Actual count of number of drifts for this switch against this policy configuration.
   **/
  public ConfigurationMonitor driftCount(Integer driftCount) {
    // No range check is made here, so negative or null counts are stored as given.
    this.driftCount = driftCount;
    return this;
  }

  
  @ApiModelProperty(value = "Actual count of number of drifts for this switch against this policy configuration.")
  public Integer getDriftCount() {
    return driftCount;
  }
  public void setDriftCount(Integer driftCount) {
    this.driftCount = driftCount;
  }

  /**
   * The status of the monitor.  This could be number of drifts detected, in sync if no drifts, or unreachable for switches which there is no connection.
   **/
  public ConfigurationMonitor status(String status) {
    this.status = status;
    return this;
  }

  
  @ApiModelProperty(value = "The status of the monitor.  This could be number of drifts detected, in sync if no drifts, or unreachable for switches which there is no connection.")
  public String getStatus() {
    return status;
  }
  public void setStatus(String status) {
    this.status = status;
  }

  /**
   * The timestamp from when the config was last modified in millis.
   **/
  public ConfigurationMonitor lastModified(Long lastModified) {
    this.lastModified = lastModified;
    return this;
  }

  
  @ApiModelProperty(value = "The timestamp from when the config was last modified in millis.")
  public Long getLastModified() {
    return lastModified;
  }
  public void setLastModified(Long lastModified) {
    this.lastModified = lastModified;
  }

  /**
   * The schedule for a scheduled sync.
   **/
  public ConfigurationMonitor schedule(List<ConfigPolicySyncSchedule> schedule) {
    // The caller's list reference is stored as is, not copied, so later changes made by the caller
    // show through here; passing null makes a later addScheduleItem throw NullPointerException.
    this.schedule = schedule;
    return this;
  }

  

  public ConfigurationMonitor addScheduleItem(ConfigPolicySyncSchedule scheduleItem) {
    // Appends to whichever list is currently held; if an unmodifiable list was set through
    // schedule or setSchedule, this add throws UnsupportedOperationException.
    this.schedule.add(scheduleItem);
    return this;
  }

  
@ApiModelProperty(value = "The schedule for a scheduled sync.")
  @Size(max=1)
  public List<ConfigPolicySyncSchedule> getSchedule() {
    // Returns the live list, so a caller's changes to it alter this object and its equality and
    // hash.
    return schedule;
  }
  public void setSchedule(List<ConfigPolicySyncSchedule> schedule) {
    this.schedule = schedule;
  }

  /**
   * Flag to initiate immediate sync operation to the switch
   **/
  public ConfigurationMonitor syncSwitchNow(Boolean syncSwitchNow) {
    // Accepts a null Boolean, which replaces the false default and makes a later unboxing of the
    // getter's result throw.
    this.syncSwitchNow = syncSwitchNow;
    return this;
  }

  
  @ApiModelProperty(value = "Flag to initiate immediate sync operation to the switch")
  public Boolean getSyncSwitchNow() {
    return syncSwitchNow;
  }
  public void setSyncSwitchNow(Boolean syncSwitchNow) {
    this.syncSwitchNow = syncSwitchNow;
  }

  /**
   * Flag to initiate immediate sync operation to the configuration policy
   **/
  public ConfigurationMonitor syncPolicyNow(Boolean syncPolicyNow) {
    this.syncPolicyNow = syncPolicyNow;
    return this;
  }

  
  @ApiModelProperty(value = "Flag to initiate immediate sync operation to the configuration policy")
  public Boolean getSyncPolicyNow() {
    return syncPolicyNow;
  }
  public void setSyncPolicyNow(Boolean syncPolicyNow) {
    this.syncPolicyNow = syncPolicyNow;
  }

  /**
   * Number of switches considered for the policy sync operation
   **/
  public ConfigurationMonitor noOfSwitchesForSyncOps(Integer noOfSwitchesForSyncOps) {
    // Stored without checking that it matches any list size or other field; it is independent
    // data.
    this.noOfSwitchesForSyncOps = noOfSwitchesForSyncOps;
    return this;
  }

  
  @ApiModelProperty(value = "Number of switches considered for the policy sync operation")
  public Integer getNoOfSwitchesForSyncOps() {
    return noOfSwitchesForSyncOps;
  }
  public void setNoOfSwitchesForSyncOps(Integer noOfSwitchesForSyncOps) {
    this.noOfSwitchesForSyncOps = noOfSwitchesForSyncOps;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    // The identity check returns early and skips sixteen field comparisons when an object is
    // compared with itself.
    if (this == o) {
      return true;
    }
    // Comparing getClass rather than using instanceof means a subclass instance never equals a
    // plain ConfigurationMonitor, which keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ConfigurationMonitor configurationMonitor = (ConfigurationMonitor) o;
    // Objects.equals treats two nulls as equal and null against a value as unequal; schedule is
    // compared through List.equals, which walks both lists in order using each element's equals.
    return Objects.equals(uuid, configurationMonitor.uuid) &&
        Objects.equals(switchUuid, configurationMonitor.switchUuid) &&
        Objects.equals(switchName, configurationMonitor.switchName) &&
        Objects.equals(configPolicyUuid, configurationMonitor.configPolicyUuid) &&
        Objects.equals(configPolicyName, configurationMonitor.configPolicyName) &&
        Objects.equals(fabricUuid, configurationMonitor.fabricUuid) &&
        Objects.equals(fabricName, configurationMonitor.fabricName) &&
        Objects.equals(collectionUuid, configurationMonitor.collectionUuid) &&
        Objects.equals(collectionName, configurationMonitor.collectionName) &&
        Objects.equals(driftCount, configurationMonitor.driftCount) &&
        Objects.equals(status, configurationMonitor.status) &&
        Objects.equals(lastModified, configurationMonitor.lastModified) &&
        Objects.equals(schedule, configurationMonitor.schedule) &&
        Objects.equals(syncSwitchNow, configurationMonitor.syncSwitchNow) &&
        Objects.equals(syncPolicyNow, configurationMonitor.syncPolicyNow) &&
        Objects.equals(noOfSwitchesForSyncOps, configurationMonitor.noOfSwitchesForSyncOps);
  }

  @Override
  public int hashCode() {
    // Hashes exactly the fields that equals compares, so equal objects always hash equal; changing
    // a field after the object is placed in a HashSet or HashMap key moves its hash and makes the
    // entry unreachable.
    return Objects.hash(uuid, switchUuid, switchName, configPolicyUuid, configPolicyName, fabricUuid, fabricName, collectionUuid, collectionName, driftCount, status, lastModified, schedule, syncSwitchNow, syncPolicyNow, noOfSwitchesForSyncOps);
  }


  @Override
  public String toString()  {
    // The result has the shape "class ConfigurationMonitor {\n    uuid: a\n ... }", with one
    // four-space-indented line per field in declaration order.
    StringBuilder sb = new StringBuilder();
    sb.append("class ConfigurationMonitor {\n");

    sb.append("    uuid: ").append(toIndentedString(uuid)).append("\n");
    sb.append("    switchUuid: ").append(toIndentedString(switchUuid)).append("\n");
    sb.append("    switchName: ").append(toIndentedString(switchName)).append("\n");
    sb.append("    configPolicyUuid: ").append(toIndentedString(configPolicyUuid)).append("\n");
    sb.append("    configPolicyName: ").append(toIndentedString(configPolicyName)).append("\n");
    sb.append("    fabricUuid: ").append(toIndentedString(fabricUuid)).append("\n");
    sb.append("    fabricName: ").append(toIndentedString(fabricName)).append("\n");
    sb.append("    collectionUuid: ").append(toIndentedString(collectionUuid)).append("\n");
    sb.append("    collectionName: ").append(toIndentedString(collectionName)).append("\n");
    sb.append("    driftCount: ").append(toIndentedString(driftCount)).append("\n");
    sb.append("    status: ").append(toIndentedString(status)).append("\n");
    sb.append("    lastModified: ").append(toIndentedString(lastModified)).append("\n");
    // The list's own toString output goes through toIndentedString, so any line breaks inside the
    // schedule text are pushed four more spaces to the right.
    sb.append("    schedule: ").append(toIndentedString(schedule)).append("\n");
    sb.append("    syncSwitchNow: ").append(toIndentedString(syncSwitchNow)).append("\n");
    sb.append("    syncPolicyNow: ").append(toIndentedString(syncPolicyNow)).append("\n");
    sb.append("    noOfSwitchesForSyncOps: ").append(toIndentedString(noOfSwitchesForSyncOps)).append("\n");
    sb.append("}");
    return sb.toString();
  }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
        // A null field prints as the text null rather than causing a NullPointerException on
        // o.toString().
        if (o == null) {
            return "null";
        }
        // Every newline gets four spaces after it, so "x\ny" becomes "x\n    y"; the first line is
        // left alone because it follows the field label on the same line.
        return o.toString().replace("\n", "\n    ");
    }

}
