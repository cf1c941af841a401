package com.obroren.dcm.asyncjobscheduler.common.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Objects;

/**
 * Filter for the current schedules: schedule id, module name and job identity; each is optional.
 */
public class ScheduleFilterCriteria   implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * Integer rather than int, so an id left out of the request stays null.
   */
  @JsonProperty("scheduleId")
  private Integer scheduleId = null;

  @JsonProperty("moduleName")
  private String moduleName = null;

  @JsonProperty("jobIdentity")
  private String jobIdentity = null;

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


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ScheduleFilterCriteria scheduleFilterCriteria = (ScheduleFilterCriteria) o;
    // All three fields must match, and a null field matches only another null.
    return Objects.equals(this.scheduleId, scheduleFilterCriteria.scheduleId) &&
        Objects.equals(this.moduleName, scheduleFilterCriteria.moduleName) &&
        Objects.equals(this.jobIdentity, scheduleFilterCriteria.jobIdentity);
  }

  @Override
  public int hashCode() {
    // Uses the same three fields as equals, so equal criteria hash alike.
    return Objects.hash(scheduleId, moduleName, jobIdentity);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ScheduleFilterCriteria {\n");
    
    sb.append("    scheduleId: ").append(toIndentedString(scheduleId)).append("\n");
    sb.append("    moduleName: ").append(toIndentedString(moduleName)).append("\n");
    sb.append("    jobIdentity: ").append(toIndentedString(jobIdentity)).append("\n");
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
    // For example "a\nb" becomes "a\n    b", which keeps the continuation under its field label.
    return o.toString().replace("\n", "\n    ");
  }
}
