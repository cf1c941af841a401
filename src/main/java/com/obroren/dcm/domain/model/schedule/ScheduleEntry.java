/*
 * Describes one job schedule as a serializable grid bean. It carries identifying text fields, a
 * user id, the name of the job class, a status and duration, and time fields that say when the job
 * fires. Every field is visible to Ignite SQL, and only scheduleEntryId is indexed. The bean
 * stores and returns values as given; it neither parses the time fields nor checks that they agree
 * with each other.
 */
package com.obroren.dcm.domain.model.schedule;

import java.io.Serializable;
import org.apache.ignite.cache.query.annotations.QuerySqlField;

/**
 * Bean of the Ignite data grid: a schedule of the async job scheduler; the cron fields are comma lists.
 */
public class ScheduleEntry implements Serializable {
    private static final long serialVersionUID = 1L;

    @QuerySqlField(index = true)
    private Integer scheduleEntryId;
    @QuerySqlField
    private String module;
    @QuerySqlField
    private String identity;
    @QuerySqlField
    private Integer userId;
    /**
     * A plain String; nothing here checks that the named class exists or can be loaded.
     */
    @QuerySqlField
    private String jobClassName;
    @QuerySqlField
    private String status;
    /**
     * A boxed Long, so it may be null, and this class does not set its unit.
     */
    @QuerySqlField
    private Long duration;
    /**
     * Per the class comment, each time field is comma-separated text such as "0,30". The values
     * are kept as raw strings, so a malformed list is only caught by whatever code parses them.
     */
    @QuerySqlField
    private String years;
    @QuerySqlField
    private String months;
    @QuerySqlField
    private String days;
    @QuerySqlField
    private String weekDays;
    @QuerySqlField
    private String hours;
    @QuerySqlField
    private String minutes;

    public Integer getScheduleEntryId() {
        return scheduleEntryId;
    }

    public void setScheduleEntryId(Integer scheduleEntryId) {
        this.scheduleEntryId = scheduleEntryId;
    }

    public String getModule() {
        return module;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getJobClassName() {
        return jobClassName;
    }

    public void setJobClassName(String jobClassName) {
        this.jobClassName = jobClassName;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Long getDuration() {
        return duration;
    }

    public void setDuration(Long duration) {
        this.duration = duration;
    }

    public String getYears() {
        return years;
    }

    public void setYears(String years) {
        this.years = years;
    }

    public String getMonths() {
        return months;
    }

    public void setMonths(String months) {
        this.months = months;
    }

    public String getDays() {
        return days;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public String getWeekDays() {
        return weekDays;
    }

    public void setWeekDays(String weekDays) {
        this.weekDays = weekDays;
    }

    public String getHours() {
        return hours;
    }

    public void setHours(String hours) {
        this.hours = hours;
    }

    public String getMinutes() {
        return minutes;
    }

    public void setMinutes(String minutes) {
        this.minutes = minutes;
    }
}
