/*
 * Holds one job schedule as a mutable model. It stores a name, a start time and a recurrence type
 * with optional weekly or monthly detail, the RequestForGenerate to run, and some time and enabled
 * fields. Each property can be set by a plain setter or by a fluent method of the same name that
 * returns this, so calls chain while an instance is built; neither path validates or copies its
 * argument. equals and hashCode both use all ten fields, and toString prints each field on its own
 * line, indenting the text of nested objects through toIndentedString.
 */
package com.obroren.swagger.model.switchsupportsave;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * Generic Schedule to schedule any job on the System. This should be in common module. But placing here temporarily here. This job schedule will be auto deleted after completing the job run if recurrence type is None.
 */
@ApiModel(description = "Generic Schedule to schedule any job on the System. This should be in common module. But placing here temporarily here. This job schedule will be auto deleted after completing the job run if recurrence type is None.")
public class JobSchedule   {

  /**
   * All fields start null and use boxed types, so an unset value stays distinct from 0 or false,
   * and equals, hashCode and toString all accept those nulls.
   */
  private Integer scheduleId = null;
  private String name = null;
  private String startDateTime = null;
  /**
   * Nothing in this class ties recurrenceType to which of weeklySchedule and monthlySchedule is
   * filled in; keeping the three consistent is left to whoever builds the instance.
   */
  private ScheduleType recurrenceType = null;
  private WeeklySchedule weeklySchedule = null;
  private MonthlySchedule monthlySchedule = null;
  /**
   * Held by reference, so later changes to this RequestForGenerate, such as adding a switch IP to
   * its list, also change this schedule's equals, hashCode and toString results.
   */
  private RequestForGenerate generateRequest = null;
  private String scheduledTime = null;
  private Boolean isEnabled = null;
  private String detailedSchedTime = null;
 /**
   * Unique Identification number of job schedule
   * @return scheduleId
  **/
  @ApiModelProperty(value = "Unique Identification number of job schedule.")
  public Integer getScheduleId() {
    return scheduleId;
  }

  /**
   * Stores the value and returns this same instance, so a schedule can be built in one expression,
   * for example new JobSchedule().name("n").scheduleId(5) leaves both fields set on one object.
   */
  public JobSchedule scheduleId(Integer newScheduleId) {
    this.scheduleId = newScheduleId;
    return this;
  }

  public void setScheduleId(Integer newScheduleId) {
    this.scheduleId = newScheduleId;
  }

 /**
   * Name to for visual identification of job schedule
   * @return name
  **/
  @ApiModelProperty(required = true, value = "Name to for visual identification of job schedule.")
  public String getName() {
    return name;
  }

  public JobSchedule name(String newName) {
    this.name = newName;
    return this;
  }

  public void setName(String newName) {
    this.name = newName;
  }

 /**
   * Time to start the task by the system.
   * @return startDateTime
  **/
  @ApiModelProperty(required = true, value = "Time to start the task by the system.")
  public String getStartDateTime() {
    return startDateTime;
  }

  public JobSchedule startDateTime(String newStartDateTime) {
    this.startDateTime = newStartDateTime;
    return this;
  }

  public void setStartDateTime(String newStartDateTime) {
    this.startDateTime = newStartDateTime;
  }

 /**
   * Set it to None if the schedule a task only one time.
   * @return recurrenceType
  **/
  @ApiModelProperty(value = "Set it to None if the schedule a task only one time.")
  public ScheduleType getRecurrenceType() {
    return recurrenceType;
  }

  public JobSchedule recurrenceType(ScheduleType newRecurrenceType) {
    this.recurrenceType = newRecurrenceType;
    return this;
  }

  public void setRecurrenceType(ScheduleType newRecurrenceType) {
    this.recurrenceType = newRecurrenceType;
  }

 /**
   * This weeklySchedule object will be null if schedule is not a weekly schedule.
   * @return weeklySchedule
  **/
  @ApiModelProperty(value = "This weeklySchedule object will be null if schedule is not a weekly schedule.")
  public WeeklySchedule getWeeklySchedule() {
    return weeklySchedule;
  }

  public JobSchedule weeklySchedule(WeeklySchedule newWeeklySchedule) {
    this.weeklySchedule = newWeeklySchedule;
    return this;
  }

  public void setWeeklySchedule(WeeklySchedule newWeeklySchedule) {
    this.weeklySchedule = newWeeklySchedule;
  }

 /**
   * This monthlySchedule object will be null if schedule is not a monthly schedule.
   * @return monthlySchedule
  **/
  @ApiModelProperty(value = "This monthlySchedule object will be null if schedule is not a monthly schedule.")
  public MonthlySchedule getMonthlySchedule() {
    return monthlySchedule;
  }

  public JobSchedule monthlySchedule(MonthlySchedule newMonthlySchedule) {
    this.monthlySchedule = newMonthlySchedule;
    return this;
  }

  public void setMonthlySchedule(MonthlySchedule newMonthlySchedule) {
    this.monthlySchedule = newMonthlySchedule;
  }

 /**
   * Get generateRequest
   * @return generateRequest
  **/
  @ApiModelProperty(value = "")
  public RequestForGenerate getGenerateRequest() {
    return generateRequest;
  }

  public JobSchedule generateRequest(RequestForGenerate newGenerateRequest) {
    this.generateRequest = newGenerateRequest;
    return this;
  }

  public void setGenerateRequest(RequestForGenerate newGenerateRequest) {
    this.generateRequest = newGenerateRequest;
  }

 /**
   * Get scheduledTime
   * @return scheduledTime
  **/
  @ApiModelProperty(value = "")
  public String getScheduledTime() {
    return scheduledTime;
  }

  public JobSchedule scheduledTime(String newScheduledTime) {
    this.scheduledTime = newScheduledTime;
    return this;
  }

  public void setScheduledTime(String newScheduledTime) {
    this.scheduledTime = newScheduledTime;
  }

 /**
   * Get isEnabled
   * @return isEnabled
  **/
  @ApiModelProperty(value = "")
  public Boolean getIsEnabled() {
    return isEnabled;
  }

  public JobSchedule isEnabled(Boolean newIsEnabled) {
    this.isEnabled = newIsEnabled;
    return this;
  }

  public void setIsEnabled(Boolean newIsEnabled) {
    this.isEnabled = newIsEnabled;
  }

 /**
   * Get detailedSchedTime
   * @return detailedSchedTime
  **/
  @ApiModelProperty(value = "")
  public String getDetailedSchedTime() {
    return detailedSchedTime;
  }

  public JobSchedule detailedSchedTime(String newDetailedSchedTime) {
    this.detailedSchedTime = newDetailedSchedTime;
    return this;
  }

  public void setDetailedSchedTime(String newDetailedSchedTime) {
    this.detailedSchedTime = newDetailedSchedTime;
  }

  /**
   * Uses getClass rather than instanceof, so an instance of a subclass never equals a plain
   * JobSchedule even with identical fields, which keeps the comparison symmetric.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o)
      return true;
    if (o == null || getClass() != o.getClass())
      return false;
    JobSchedule JobSchedule = (JobSchedule) o;
    // Objects.equals treats two nulls as equal, so two freshly constructed instances with no field
    // set compare equal.
    return Objects.equals(scheduleId, JobSchedule.scheduleId) &&
        Objects.equals(name, JobSchedule.name) &&
        Objects.equals(startDateTime, JobSchedule.startDateTime) &&
        Objects.equals(recurrenceType, JobSchedule.recurrenceType) &&
        Objects.equals(weeklySchedule, JobSchedule.weeklySchedule) &&
        Objects.equals(monthlySchedule, JobSchedule.monthlySchedule) &&
        Objects.equals(generateRequest, JobSchedule.generateRequest) &&
        Objects.equals(scheduledTime, JobSchedule.scheduledTime) &&
        Objects.equals(isEnabled, JobSchedule.isEnabled) &&
        Objects.equals(detailedSchedTime, JobSchedule.detailedSchedTime);
  }

  @Override
  public int hashCode() {
    // Hashes the same ten fields that equals compares, so equal instances get equal hash codes;
    // changing any field after the object is stored as a HashMap key or in a HashSet changes its
    // hash and it may no longer be found there.
    return Objects.hash(scheduleId, name, startDateTime, recurrenceType, weeklySchedule, monthlySchedule, generateRequest, scheduledTime, isEnabled, detailedSchedTime);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // For an instance with only name set to "n", the result is the header line, then "
    // scheduleId: null", "    name: n" and one line per remaining field, then a closing brace.
    sb.append("class JobSchedule {\n");
    
    sb.append("    scheduleId: ").append(toIndentedString(scheduleId)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    startDateTime: ").append(toIndentedString(startDateTime)).append("\n");
    sb.append("    recurrenceType: ").append(toIndentedString(recurrenceType)).append("\n");
    // Nested objects print through their own toString, and toIndentedString shifts their inner
    // lines so they sit under this field label.
    sb.append("    weeklySchedule: ").append(toIndentedString(weeklySchedule)).append("\n");
    sb.append("    monthlySchedule: ").append(toIndentedString(monthlySchedule)).append("\n");
    sb.append("    generateRequest: ").append(toIndentedString(generateRequest)).append("\n");
    sb.append("    scheduledTime: ").append(toIndentedString(scheduledTime)).append("\n");
    sb.append("    isEnabled: ").append(toIndentedString(isEnabled)).append("\n");
    sb.append("    detailedSchedTime: ").append(toIndentedString(detailedSchedTime)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // A null field prints as the text null rather than causing a NullPointerException on toString.
    if (o == null) {
      return "null";
    }
    // Each newline becomes a newline plus four spaces, so a nested value printing "class X {\n
    // a: 1\n}" appears here as "class X {\n        a: 1\n    }"; the first line gets no extra
    // indent because it follows the field label on the same line.
    return o.toString().replace("\n", "\n    ");
  }

}
