/*
 * Holds one scheduled backup as sent back to a client: its schedule entry id, name, recurrence,
 * weekday, start time, whether the schedule is enabled, and three flags for which extra data the
 * backup includes. Each property has a fluent method that sets it and returns the same object, so
 * values can be chained, plus a plain getter and setter pair. Instances are collected in the list
 * of a ScheduledBackupResponse. equals, hashCode and toString all cover the same nine fields, so a
 * new field must be added to all three to keep them in step.
 */
package com.obroren.swagger.model.backuprestore;

import io.swagger.annotations.ApiModelProperty;

import java.util.Objects;

/**
 * BackupTemplateResponse
 */


public class BackupTemplateResponse {

    /**
     * Every field uses a boxed type, so each can be null to mean not given; callers that unbox,
     * such as scheduleEntryId into an int, must check for null first.
     */
    private Integer scheduleEntryId = null;

    private String backupName = null;

    private ScheduleRecurrenceType scheduleRecurrenceType = null;

    private WeekDay scheduleWeekday = null;

    /**
     * Stored as a Long with no unit or range fixed here; the number passes through unchanged.
     */
    private Long scheduleTime = null;

    /**
     * Starts null, unlike the three content flags below, so an unset enable state stays
     * distinguishable from false.
     */
    private Boolean enableScheduleBackup = null;

    /**
     * historical, events and reports start as false rather than null, so a fresh object reports
     * these contents as excluded and two fresh objects compare equal on them; a setter can still
     * store null.
     */
    private Boolean historical = false;

    private Boolean events = false;

    private Boolean reports = false;

    /**
     * Fluent form of setScheduleEntryId: returns this so calls chain, e.g. new
     * BackupTemplateResponse().scheduleEntryId(5).backupName("nightly").
     */
    public BackupTemplateResponse scheduleEntryId(Integer scheduleEntryId) {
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

    public BackupTemplateResponse backupName(String backupName) {
        this.backupName = backupName;
        return this;
    }

    /**
     * Name given by user for the backup.
     * @return backupName
     **/
    @ApiModelProperty(value = "Name given by user for the backup.")
    public String getBackupName() {
        return backupName;
    }

    public void setBackupName(String backupName) {
        this.backupName = backupName;
    }

    public BackupTemplateResponse scheduleRecurrenceType(ScheduleRecurrenceType scheduleRecurrenceType) {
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

    public BackupTemplateResponse scheduleWeekday(WeekDay scheduleWeekday) {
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

    public BackupTemplateResponse scheduleTime(Long scheduleTime) {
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

    public BackupTemplateResponse enableScheduleBackup(Boolean enableScheduleBackup) {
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
     * Overwrites the false default; passing null leaves the field null, and getHistorical then
     * returns null rather than false.
     */
    public BackupTemplateResponse historical(Boolean historical) {
        this.historical = historical;
        return this;
    }

    /**
     * This ia an optional field when checked dcmstats schema data (HistoricalStats) will be included as part of backup.
     * @return historical
     **/
    @ApiModelProperty(value = "This ia an optional field when checked dcmstats schema data (HistoricalStats) will be included as part of backup.")
    public Boolean getHistorical() {
        return historical;
    }

    public void setHistorical(Boolean historical) {
        this.historical = historical;
    }

    public BackupTemplateResponse events(Boolean events) {
        this.events = events;
        return this;
    }

    /**
     * This ia an optional field when checked all the events (Application,Product) will be included as part of backup.
     * @return events
     **/
    @ApiModelProperty(value = "This ia an optional field when checked all the events (Application,Product) will be included as part of backup.")
    public Boolean getEvents() {
        return events;
    }

    public void setEvents(Boolean events) {
        this.events = events;
    }

    public BackupTemplateResponse reports(Boolean reports) {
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


    /**
     * Two objects are equal only when their runtime classes match exactly and all nine fields
     * match; Objects.equals treats two nulls as equal, so a pair with both backupName null still
     * compares equal.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // Using getClass rather than instanceof means a subclass instance never equals a
        // BackupTemplateResponse, even with identical fields.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BackupTemplateResponse backupTemplateResponse = (BackupTemplateResponse) o;
        return Objects.equals(this.scheduleEntryId, backupTemplateResponse.scheduleEntryId) &&
                Objects.equals(this.backupName, backupTemplateResponse.backupName) &&
                Objects.equals(this.scheduleRecurrenceType, backupTemplateResponse.scheduleRecurrenceType) &&
                Objects.equals(this.scheduleWeekday, backupTemplateResponse.scheduleWeekday) &&
                Objects.equals(this.scheduleTime, backupTemplateResponse.scheduleTime) &&
                Objects.equals(this.enableScheduleBackup, backupTemplateResponse.enableScheduleBackup) &&
                Objects.equals(this.historical, backupTemplateResponse.historical) &&
                Objects.equals(this.events, backupTemplateResponse.events) &&
                Objects.equals(this.reports, backupTemplateResponse.reports);
    }

    @Override
    public int hashCode() {
        // Hashes the same nine fields that equals compares, so equal objects give equal hashes;
        // changing a field after the object is stored in a HashSet or used as a HashMap key
        // changes its hash and hides it from lookup.
        return Objects.hash(scheduleEntryId, backupName, scheduleRecurrenceType, scheduleWeekday, scheduleTime, enableScheduleBackup, historical, events, reports);
    }


    /**
     * Builds one line per field, each indented by four spaces, between a header line and a closing
     * brace; null fields print as the text null.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class BackupTemplateResponse {\n");

        sb.append("    scheduleEntryId: ").append(toIndentedString(scheduleEntryId)).append("\n");
        sb.append("    backupName: ").append(toIndentedString(backupName)).append("\n");
        sb.append("    scheduleRecurrenceType: ").append(toIndentedString(scheduleRecurrenceType)).append("\n");
        sb.append("    scheduleWeekday: ").append(toIndentedString(scheduleWeekday)).append("\n");
        sb.append("    scheduleTime: ").append(toIndentedString(scheduleTime)).append("\n");
        sb.append("    enableScheduleBackup: ").append(toIndentedString(enableScheduleBackup)).append("\n");
        sb.append("    historical: ").append(toIndentedString(historical)).append("\n");
        sb.append("    events: ").append(toIndentedString(events)).append("\n");
        sb.append("    reports: ").append(toIndentedString(reports)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        // Without this check a null field would throw NullPointerException on the toString call
        // below.
        if (o == null) {
            return "null";
        }
        // Inserting four spaces after each newline indents every line of a value's text but the
        // first, so a multi-line value nests under its field name; e.g. "a\nb" becomes "a\n    b".
        // Single-line values such as numbers and enum labels pass unchanged.
        return o.toString().replace("\n", "\n    ");
    }
}
