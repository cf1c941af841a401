/*
 * Describes one backup schedule submitted by a client: its schedule entry id, name, which extra
 * data to include, recurrence type, weekday, start time and whether the schedule is enabled.
 * ScheduleBackupRequest holds a list of these. Each property has a fluent method returning this
 * for chaining, plus a getter and setter. equals, hashCode and toString all walk the same nine
 * fields in the same order, so any new field belongs in all three.
 */
package com.obroren.swagger.model.backuprestore;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * ScheduleRequest
 */

public class ScheduleRequest {

    /**
     * Every field is a boxed type and may hold null; code that unboxes, for example
     * scheduleEntryId into an int, must check for null or it throws NullPointerException.
     */
    private Integer scheduleEntryId = null;

    private String backupName = null;

    /**
     * The three content flags default to false rather than null, so a request that never sets them
     * excludes that data; the setters still accept null, which then replaces the default.
     */
    private Boolean historical = false;

    private Boolean events = false;

    private Boolean reports = false;

    /**
     * Holds DAILY or WEEKLY, or null if not set; scheduleWeekday is stored independently, with no
     * check here tying it to the recurrence type.
     */
    private ScheduleRecurrenceType scheduleRecurrenceType = null;

    private WeekDay scheduleWeekday = null;

    /**
     * A plain Long with no unit or range enforced here; the value is stored and returned
     * unchanged.
     */
    private Long scheduleTime = null;

    /**
     * Left null by default, unlike the content flags, so an unset value can be told apart from an
     * explicit false.
     */
    private Boolean enableScheduleBackup = null;

    /**
     * Fluent setter: assigns the field and returns this, so a request can be built in one
     * expression, e.g. new
     * ScheduleRequest().backupName("weekly").scheduleRecurrenceType(ScheduleRecurrenceType.WEEKLY).
     */
    public ScheduleRequest scheduleEntryId(Integer scheduleEntryId) {
        this.scheduleEntryId = scheduleEntryId;
        return this;
    }

    /**
     * ScheduleEntryId available as part of async job framework for backup.
     * @return scheduleEntryId
     **/
    @ApiModelProperty(value = "ScheduleEntryId available as part of async job framework for backup.")
    public Integer getScheduleEntryId() {
        return scheduleEntryId;
    }

    public void setScheduleEntryId(Integer scheduleEntryId) {
        this.scheduleEntryId = scheduleEntryId;
    }

    public ScheduleRequest backupName(String backupName) {
        this.backupName = backupName;
        return this;
    }

    /**
     * Name given by user for scheduling backup
     * @return backupName
     **/
    @ApiModelProperty(value = "Name given by user for scheduling backup")
    public String getBackupName() {
        return backupName;
    }

    public void setBackupName(String backupName) {
        this.backupName = backupName;
    }

    /**
     * Overwrites the false default; getHistorical then returns exactly what was passed, including
     * null.
     */
    public ScheduleRequest historical(Boolean historical) {
        this.historical = historical;
        return this;
    }

    /**
     * This is an optional field when checked dcmstats schema data (HistoricalStats) will be included as part of backup.
     * @return historical
     **/
    @ApiModelProperty(value = "This is an optional field when checked dcmstats schema data (HistoricalStats) will be included as part of backup.")
    public Boolean getHistorical() {
        return historical;
    }

    public void setHistorical(Boolean historical) {
        this.historical = historical;
    }

    public ScheduleRequest events(Boolean events) {
        this.events = events;
        return this;
    }

    /**
     * This is an optional field when checked all the events (Application, Product) will be included as part of backup.
     * @return events
     **/
    @ApiModelProperty(value = "This is an optional field when checked all the events (Application, Product) will be included as part of backup.")
    public Boolean getEvents() {
        return events;
    }

    public void setEvents(Boolean events) {
        this.events = events;
    }

    public ScheduleRequest reports(Boolean reports) {
        this.reports = reports;
        return this;
    }

    /**
     * This is an optional filed when checked all reports output will be included as part of backup.
     * @return reports
     **/
    @ApiModelProperty(value = "This is an optional filed when checked all reports output will be included as part of backup.")
    public Boolean getReports() {
        return reports;
    }

    public void setReports(Boolean reports) {
        this.reports = reports;
    }

    public ScheduleRequest scheduleRecurrenceType(ScheduleRecurrenceType scheduleRecurrenceType) {
        this.scheduleRecurrenceType = scheduleRecurrenceType;
        return this;
    }

    /**
     * Type of schedule [daily/weekly]
     * @return scheduleRecurrenceType
     **/
    @ApiModelProperty(value = "Type of schedule [daily/weekly]")
    public ScheduleRecurrenceType getScheduleRecurrenceType() {
        return scheduleRecurrenceType;
    }

    public void setScheduleRecurrenceType(ScheduleRecurrenceType scheduleRecurrenceType) {
        this.scheduleRecurrenceType = scheduleRecurrenceType;
    }

    public ScheduleRequest scheduleWeekday(WeekDay scheduleWeekday) {
        this.scheduleWeekday = scheduleWeekday;
        return this;
    }

    /**
     * Represents enum of which weekday the schedule should run.
     * @return scheduleWeekday
     **/
    @ApiModelProperty(value = "Represents enum of which weekday the schedule should run.")
    public WeekDay getScheduleWeekday() {
        return scheduleWeekday;
    }

    public void setScheduleWeekday(WeekDay scheduleWeekday) {
        this.scheduleWeekday = scheduleWeekday;
    }

    public ScheduleRequest scheduleTime(Long scheduleTime) {
        this.scheduleTime = scheduleTime;
        return this;
    }

    /**
     * ScheduleTime to start the backup
     * @return scheduleTime
     **/
    @ApiModelProperty(value = "ScheduleTime to start the backup")
    public Long getScheduleTime() {
        return scheduleTime;
    }

    public void setScheduleTime(Long scheduleTime) {
        this.scheduleTime = scheduleTime;
    }

    public ScheduleRequest enableScheduleBackup(Boolean enableScheduleBackup) {
        this.enableScheduleBackup = enableScheduleBackup;
        return this;
    }

    /**
     * Checked denotes that schedule is actively running for given clock hours
     * @return enableScheduleBackup
     **/
    @ApiModelProperty(value = "Checked denotes that schedule is actively running for given clock hours")
    public Boolean getEnableScheduleBackup() {
        return enableScheduleBackup;
    }

    public void setEnableScheduleBackup(Boolean enableScheduleBackup) {
        this.enableScheduleBackup = enableScheduleBackup;
    }


    /**
     * Equal only to another object of exactly this class with all nine fields equal;
     * Objects.equals makes two nulls match, so two freshly built requests are equal.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass instead of using instanceof keeps equals symmetric, since a subclass
        // instance can never match.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ScheduleRequest scheduleRequest = (ScheduleRequest) o;
        return Objects.equals(this.scheduleEntryId, scheduleRequest.scheduleEntryId) &&
                Objects.equals(this.backupName, scheduleRequest.backupName) &&
                Objects.equals(this.historical, scheduleRequest.historical) &&
                Objects.equals(this.events, scheduleRequest.events) &&
                Objects.equals(this.reports, scheduleRequest.reports) &&
                Objects.equals(this.scheduleRecurrenceType, scheduleRequest.scheduleRecurrenceType) &&
                Objects.equals(this.scheduleWeekday, scheduleRequest.scheduleWeekday) &&
                Objects.equals(this.scheduleTime, scheduleRequest.scheduleTime) &&
                Objects.equals(this.enableScheduleBackup, scheduleRequest.enableScheduleBackup);
    }

    @Override
    public int hashCode() {
        // Built from the same fields as equals, so equal requests hash alike; this also makes the
        // hash of a ScheduleBackupRequest's list depend on these values.
        return Objects.hash(scheduleEntryId, backupName, historical, events, reports, scheduleRecurrenceType, scheduleWeekday, scheduleTime, enableScheduleBackup);
    }


    /**
     * Produces a header line, one four-space-indented line per field, and a closing brace, e.g. a
     * line reading backupName: null when the name is unset.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class ScheduleRequest {\n");

        sb.append("    scheduleEntryId: ").append(toIndentedString(scheduleEntryId)).append("\n");
        sb.append("    backupName: ").append(toIndentedString(backupName)).append("\n");
        sb.append("    historical: ").append(toIndentedString(historical)).append("\n");
        sb.append("    events: ").append(toIndentedString(events)).append("\n");
        sb.append("    reports: ").append(toIndentedString(reports)).append("\n");
        sb.append("    scheduleRecurrenceType: ").append(toIndentedString(scheduleRecurrenceType)).append("\n");
        sb.append("    scheduleWeekday: ").append(toIndentedString(scheduleWeekday)).append("\n");
        sb.append("    scheduleTime: ").append(toIndentedString(scheduleTime)).append("\n");
        sb.append("    enableScheduleBackup: ").append(toIndentedString(enableScheduleBackup)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        // Returns the text null for a missing value instead of calling toString on null, which
        // would throw.
        if (o == null) {
            return "null";
        }
        // Adds four spaces after every newline so a multi-line value stays indented under its
        // label; single-line values, the usual case for these fields, come back unchanged.
        return o.toString().replace("\n", "\n    ");
    }
}
