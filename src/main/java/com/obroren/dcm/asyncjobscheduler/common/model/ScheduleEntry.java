/*
 * Describes a job that already has a schedule: the same module, identity, user, class-name and
 * constructor-parameter fields as JobDetails, plus a scheduleId and a nested CronEntry. Jackson
 * binds the fields by their @JsonProperty keys, and callers fill them through setters or chained
 * methods that return this. equals, hashCode and toString cover all eight fields together. A
 * ScheduleEntry never equals a JobDetails, even when their shared fields match, because equals
 * requires the exact same class.
 */
package com.obroren.dcm.asyncjobscheduler.common.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Objects;

import javax.validation.Valid;

public class ScheduleEntry   implements Serializable{
  private static final long serialVersionUID = 1L;

  /**
   * Included in equals and hashCode, so two entries that describe the same job under different
   * schedule ids are unequal.
   */
  @JsonProperty("scheduleId")
  private Integer scheduleId = null;

  @JsonProperty("moduleName")
  private String moduleName = null;

  @JsonProperty("jobIdentity")
  private String jobIdentity = null;

  @JsonProperty("userId")
  private Integer userId = null;

  @JsonProperty("jobClassName")
  private String jobClassName = null;

  /**
   * This key and the CronEntry key below are capitalized, unlike the others, so incoming JSON must
   * match that spelling for these fields to bind.
   */
  @JsonProperty("ConstructorParamsClassMap")
  private ConstructorParamsClassMap constructorParamsClassMap = null;

  @JsonProperty("ConstructorParamsValueMap")
  private ConstructorParamsValueMap constructorParamsValueMap = null;

  @JsonProperty("CronEntry")
  private CronEntry cronEntry = null;

  /**
   * Fluent setter that returns this so calls chain, for example new
   * ScheduleEntry().scheduleId(5).jobIdentity(id).cronEntry(c).
   */
  public ScheduleEntry scheduleId(Integer scheduleId) {
    this.scheduleId = scheduleId;
    return this;
  }

   /**
   * Schedule ID
   * @return scheduleId
  **/
  @ApiModelProperty("Schedule ID")
  public Integer getScheduleId() {
    return scheduleId;
  }

  public void setScheduleId(Integer scheduleId) {
    this.scheduleId = scheduleId;
  }

  public ScheduleEntry moduleName(String moduleName) {
    this.moduleName = moduleName;
    return this;
  }

   /**
   * Name of the module schduling a Job
   * @return moduleName
  **/
  @ApiModelProperty("Name of the module schduling a Job")
  public String getModuleName() {
    return moduleName;
  }

  public void setModuleName(String moduleName) {
    this.moduleName = moduleName;
  }

  public ScheduleEntry jobIdentity(String jobIdentity) {
    this.jobIdentity = jobIdentity;
    return this;
  }

   /**
   * Unique identity of the Job
   * @return jobIdentity
  **/
  @ApiModelProperty("Unique identity of the Job")
  public String getJobIdentity() {
    return jobIdentity;
  }

  public void setJobIdentity(String jobIdentity) {
    this.jobIdentity = jobIdentity;
  }

  public ScheduleEntry userId(Integer userId) {
    this.userId = userId;
    return this;
  }

   /**
   * ID of the user who is scheduling this job
   * @return userId
  **/
  @ApiModelProperty("ID of the user who is scheduling this job")
  public Integer getUserId() {
    return userId;
  }

  public void setUserId(Integer userId) {
    this.userId = userId;
  }

  public ScheduleEntry jobClassName(String jobClassName) {
    this.jobClassName = jobClassName;
    return this;
  }

   /**
   * Fully qualified name of the Job class that will be executed when job is triggered
   * @return jobClassName
  **/
  @ApiModelProperty("Fully qualified name of the Job class that will be executed when job is triggered")
  public String getJobClassName() {
    return jobClassName;
  }

  public void setJobClassName(String jobClassName) {
    this.jobClassName = jobClassName;
  }

  public ScheduleEntry constructorParamsClassMap(ConstructorParamsClassMap constructorParamsClassMap) {
    this.constructorParamsClassMap = constructorParamsClassMap;
    return this;
  }

   /**
   * Get constructorParamsClassMap
   * @return constructorParamsClassMap
  **/
  @ApiModelProperty("")
  @Valid
  public ConstructorParamsClassMap getConstructorParamsClassMap() {
    return constructorParamsClassMap;
  }

  public void setConstructorParamsClassMap(ConstructorParamsClassMap constructorParamsClassMap) {
    this.constructorParamsClassMap = constructorParamsClassMap;
  }

  public ScheduleEntry constructorParamsValueMap(ConstructorParamsValueMap constructorParamsValueMap) {
    this.constructorParamsValueMap = constructorParamsValueMap;
    return this;
  }

   /**
   * Get constructorParamsValueMap
   * @return constructorParamsValueMap
  **/
  @ApiModelProperty("")
  @Valid
  public ConstructorParamsValueMap getConstructorParamsValueMap() {
    return constructorParamsValueMap;
  }

  public void setConstructorParamsValueMap(ConstructorParamsValueMap constructorParamsValueMap) {
    this.constructorParamsValueMap = constructorParamsValueMap;
  }

  public ScheduleEntry cronEntry(CronEntry cronEntry) {
    this.cronEntry = cronEntry;
    return this;
  }

   /**
   * Get cronEntry
   * @return cronEntry
  **/
  @ApiModelProperty("")
  @Valid
  public CronEntry getCronEntry() {
    // The @Valid on this getter makes validation of a ScheduleEntry also check the constraints
    // declared inside the nested CronEntry; a null CronEntry is skipped instead of failing.
    return cronEntry;
  }

  public void setCronEntry(CronEntry cronEntry) {
    this.cronEntry = cronEntry;
  }


  /**
   * The getClass check rejects subclasses and other model types; each of the eight fields is
   * compared with Objects.equals, so two null values count as equal.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ScheduleEntry scheduleEntry = (ScheduleEntry) o;
    return Objects.equals(this.scheduleId, scheduleEntry.scheduleId) &&
        Objects.equals(this.moduleName, scheduleEntry.moduleName) &&
        Objects.equals(this.jobIdentity, scheduleEntry.jobIdentity) &&
        Objects.equals(this.userId, scheduleEntry.userId) &&
        Objects.equals(this.jobClassName, scheduleEntry.jobClassName) &&
        Objects.equals(this.constructorParamsClassMap, scheduleEntry.constructorParamsClassMap) &&
        Objects.equals(this.constructorParamsValueMap, scheduleEntry.constructorParamsValueMap) &&
        Objects.equals(this.cronEntry, scheduleEntry.cronEntry);
  }

  /**
   * Hashes the same eight fields as equals; since all of them are mutable, changing one while the
   * entry sits in a HashSet or serves as a HashMap key leaves it unreachable under its old hash.
   */
  @Override
  public int hashCode() {
    return Objects.hash(scheduleId, moduleName, jobIdentity, userId, jobClassName, constructorParamsClassMap, constructorParamsValueMap, cronEntry);
  }


  /**
   * Prints one labelled line per field; nested objects go through toIndentedString so their own
   * line breaks stay indented inside the braces.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ScheduleEntry {\n");
    
    sb.append("    scheduleId: ").append(toIndentedString(scheduleId)).append("\n");
    sb.append("    moduleName: ").append(toIndentedString(moduleName)).append("\n");
    sb.append("    jobIdentity: ").append(toIndentedString(jobIdentity)).append("\n");
    sb.append("    userId: ").append(toIndentedString(userId)).append("\n");
    sb.append("    jobClassName: ").append(toIndentedString(jobClassName)).append("\n");
    sb.append("    constructorParamsClassMap: ").append(toIndentedString(constructorParamsClassMap)).append("\n");
    sb.append("    constructorParamsValueMap: ").append(toIndentedString(constructorParamsValueMap)).append("\n");
    sb.append("    cronEntry: ").append(toIndentedString(cronEntry)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // A null field prints as the word null, so an entry that is only partly filled can still be
    // logged.
    if (o == null) {
      return "null";
    }
    // Pushes every line after the first four spaces right: "x\ny" becomes "x\n    y".
    return o.toString().replace("\n", "\n    ");
  }
}
