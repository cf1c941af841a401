package com.obroren.swagger.model.template;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.validation.constraints.NotNull;

/**
 * Generic Schedule to schedule any job on the System. This should be in common module. But placing here temporarily here. This job schedule will be auto deleted after completing the job run if recurrence type is None.
 */
@ApiModel(description = "Generic Schedule to schedule any job on the System. This should be in common module. But placing here temporarily here. This job schedule will be auto deleted after completing the job run if recurrence type is None.")

public class JobSchedule   {
  @JsonProperty("scheduleId")
  private Integer scheduleId = null;

  @JsonProperty("name")
  private String name = null;

  @JsonProperty("startDateTime")
  private String startDateTime = null;

  @JsonProperty("endDateTime")
  private String endDateTime = null;

  @JsonProperty("recurrenceType")
  private ScheduleType recurrenceType = null;

  @JsonProperty("weeklySchedule")
  private WeeklySchedule weeklySchedule = null;

  @JsonProperty("monthlySchedule")
  private MonthlySchedule monthlySchedule = null;

  @JsonProperty("enableSchedule")
  private Boolean enableSchedule = null;

  @JsonProperty("jobExecutionContext")
  private JobExecutionConext jobExecutionContext = null;

  @JsonProperty("autoDelete")
  private Boolean autoDelete = null;

  /**
   * Starts as an empty list, so addAttachmentFormatItem works on a new instance. The setter or
   * fluent method can later replace it with null, after which adding an item throws
   * NullPointerException.
   */
  @JsonProperty("attachmentFormat")
  private List<String> attachmentFormat = new ArrayList<String>();

  /**
   * Fluent setters like this one assign the field and return this, so calls can be chained. Each
   * plain setX below does the same assignment without returning anything.
   */
  public JobSchedule scheduleId(Integer scheduleId) {
    this.scheduleId = scheduleId;
    return this;
  }

   /**
   * Unique Identification number of job schedule.
   * @return scheduleId
  **/
  @ApiModelProperty("Unique Identification number of job schedule.")
  public Integer getScheduleId() {
    return scheduleId;
  }

  public void setScheduleId(Integer scheduleId) {
    this.scheduleId = scheduleId;
  }

  public JobSchedule name(String name) {
    this.name = name;
    return this;
  }

   /**
   * Name to for visual identification of job schedule.
   * @return name
  **/
  @ApiModelProperty(required = true, value = "Name to for visual identification of job schedule.")
  @NotNull

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public JobSchedule startDateTime(String startDateTime) {
    this.startDateTime = startDateTime;
    return this;
  }

   /**
   * Time to start the task by the system.
   * @return startDateTime
  **/
  @ApiModelProperty(required = true, value = "Time to start the task by the system.")
  @NotNull

  public String getStartDateTime() {
    return startDateTime;
  }

  public void setStartDateTime(String startDateTime) {
    this.startDateTime = startDateTime;
  }

  public JobSchedule endDateTime(String endDateTime) {
    this.endDateTime = endDateTime;
    return this;
  }

   /**
   * Time to stop running the task by the system. This could be null if the recurring task is a permanent recurring task.
   * @return endDateTime
  **/
  @ApiModelProperty("Time to stop running the task by the system. This could be null if the recurring task is a permanent recurring task.")
  public String getEndDateTime() {
    return endDateTime;
  }

  public void setEndDateTime(String endDateTime) {
    this.endDateTime = endDateTime;
  }

  public JobSchedule recurrenceType(ScheduleType recurrenceType) {
    this.recurrenceType = recurrenceType;
    return this;
  }

   /**
   * Set it to None if the schedule a task only one time.
   * @return recurrenceType
  **/
  @ApiModelProperty("Set it to None if the schedule a task only one time.")
  public ScheduleType getRecurrenceType() {
    return recurrenceType;
  }

  public void setRecurrenceType(ScheduleType recurrenceType) {
    this.recurrenceType = recurrenceType;
  }

  public JobSchedule weeklySchedule(WeeklySchedule weeklySchedule) {
    this.weeklySchedule = weeklySchedule;
    return this;
  }

   /**
   * This weeklySchedule object will be null if schedule is not a weekly schedule.
   * @return weeklySchedule
  **/
  @ApiModelProperty("This weeklySchedule object will be null if schedule is not a weekly schedule.")
  public WeeklySchedule getWeeklySchedule() {
    return weeklySchedule;
  }

  public void setWeeklySchedule(WeeklySchedule weeklySchedule) {
    this.weeklySchedule = weeklySchedule;
  }

  public JobSchedule monthlySchedule(MonthlySchedule monthlySchedule) {
    this.monthlySchedule = monthlySchedule;
    return this;
  }

   /**
   * This monthlySchedule object will be null if schedule is not a monthly schedule.
   * @return monthlySchedule
  **/
  @ApiModelProperty("This monthlySchedule object will be null if schedule is not a monthly schedule.")
  public MonthlySchedule getMonthlySchedule() {
    return monthlySchedule;
  }

  public void setMonthlySchedule(MonthlySchedule monthlySchedule) {
    this.monthlySchedule = monthlySchedule;
  }

  public JobSchedule enableSchedule(Boolean enableSchedule) {
    this.enableSchedule = enableSchedule;
    return this;
  }

   /**
   * If marked true, this job schdule is enabled for execution. Default is false.
   * @return enableSchedule
  **/
  @ApiModelProperty(required = true, value = "If marked true, this job schdule is enabled for execution. Default is false.")
  @NotNull

  public Boolean getEnableSchedule() {
    return enableSchedule;
  }

  public void setEnableSchedule(Boolean enableSchedule) {
    this.enableSchedule = enableSchedule;
  }

  public JobSchedule jobExecutionContext(JobExecutionConext jobExecutionContext) {
    this.jobExecutionContext = jobExecutionContext;
    return this;
  }

   /**
   * Get jobExecutionContext
   * @return jobExecutionContext
  **/
  @ApiModelProperty("")
  public JobExecutionConext getJobExecutionContext() {
    return jobExecutionContext;
  }

  public void setJobExecutionContext(JobExecutionConext jobExecutionContext) {
    this.jobExecutionContext = jobExecutionContext;
  }

  public JobSchedule autoDelete(Boolean autoDelete) {
    this.autoDelete = autoDelete;
    return this;
  }

   /**
   * Mark this job schedule to be auto deleted after end date time is reached if recurrenceType is not None.
   * @return autoDelete
  **/
  @ApiModelProperty("Mark this job schedule to be auto deleted after end date time is reached if recurrenceType is not None.")
  public Boolean getAutoDelete() {
    return autoDelete;
  }

  public void setAutoDelete(Boolean autoDelete) {
    this.autoDelete = autoDelete;
  }

  /**
   * Stores the caller's list itself, not a copy. Later changes the caller makes to that list show
   * up in this object, and in equals and hashCode.
   */
  public JobSchedule attachmentFormat(List<String> attachmentFormat) {
    this.attachmentFormat = attachmentFormat;
    return this;
  }

  /**
   * Appends to whatever list is currently held, including a list the caller passed in. That list
   * must therefore allow add.
   */
  public JobSchedule addAttachmentFormatItem(String attachmentFormatItem) {
    this.attachmentFormat.add(attachmentFormatItem);
    return this;
  }

  /**
   * holds the multiple selection of attachment format in which the schedule content needs to be emailed
   * @return attachmentFormat
  **/
  @ApiModelProperty("holds the multiple selection of attachment format in which the schedule content needs to be emailed")
  public List<String> getAttachmentFormat() {
    // Returns the live list, so a caller's changes alter this object's state.
    return attachmentFormat;
  }

  public void setAttachmentFormat(List<String> attachmentFormat) {
    this.attachmentFormat = attachmentFormat;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Uses getClass() rather than instanceof, so a subclass instance never equals a JobSchedule.
    // This keeps equals symmetric.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    JobSchedule jobSchedule = (JobSchedule) o;
    // All eleven fields take part, and nested objects and lists are compared with their own
    // equals. Two schedules with the same data but different scheduleId are not equal.
    return Objects.equals(this.scheduleId, jobSchedule.scheduleId) &&
        Objects.equals(this.name, jobSchedule.name) &&
        Objects.equals(this.startDateTime, jobSchedule.startDateTime) &&
        Objects.equals(this.endDateTime, jobSchedule.endDateTime) &&
        Objects.equals(this.recurrenceType, jobSchedule.recurrenceType) &&
        Objects.equals(this.weeklySchedule, jobSchedule.weeklySchedule) &&
        Objects.equals(this.monthlySchedule, jobSchedule.monthlySchedule) &&
        Objects.equals(this.enableSchedule, jobSchedule.enableSchedule) &&
        Objects.equals(this.jobExecutionContext, jobSchedule.jobExecutionContext) &&
        Objects.equals(this.autoDelete, jobSchedule.autoDelete) &&
        Objects.equals(this.attachmentFormat, jobSchedule.attachmentFormat);
  }

  @Override
  public int hashCode() {
    // Uses the same fields as equals, so equal objects hash alike. The fields are mutable:
    // changing any of them after the object is placed in a HashSet or used as a HashMap key makes
    // it unfindable there.
    return Objects.hash(scheduleId, name, startDateTime, endDateTime, recurrenceType, weeklySchedule, monthlySchedule, enableSchedule, jobExecutionContext, autoDelete, attachmentFormat);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class JobSchedule {\n");
    
    sb.append("    scheduleId: ").append(toIndentedString(scheduleId)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    startDateTime: ").append(toIndentedString(startDateTime)).append("\n");
    sb.append("    endDateTime: ").append(toIndentedString(endDateTime)).append("\n");
    sb.append("    recurrenceType: ").append(toIndentedString(recurrenceType)).append("\n");
    sb.append("    weeklySchedule: ").append(toIndentedString(weeklySchedule)).append("\n");
    sb.append("    monthlySchedule: ").append(toIndentedString(monthlySchedule)).append("\n");
    sb.append("    enableSchedule: ").append(toIndentedString(enableSchedule)).append("\n");
    sb.append("    jobExecutionContext: ").append(toIndentedString(jobExecutionContext)).append("\n");
    sb.append("    autoDelete: ").append(toIndentedString(autoDelete)).append("\n");
    sb.append("    attachmentFormat: ").append(toIndentedString(attachmentFormat)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // Prints the literal "null" so a missing field still shows its line.
    if (o == null) {
      return "null";
    }
    // Indents the continuation lines of nested multi-line toString output. Example: "a\nb" becomes
    // "a\n    b", which lines up under this object's field names.
    return o.toString().replace("\n", "\n    ");
  }
}
