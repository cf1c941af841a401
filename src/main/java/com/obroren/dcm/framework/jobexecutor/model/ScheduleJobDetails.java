package com.obroren.dcm.framework.jobexecutor.model;

import java.io.Serializable;
import java.util.Map;

/**
 * The job details like job name, job group, job data map.
 */
public class ScheduleJobDetails implements Serializable {

    /**
     * The Job data map.
     */
    private Map<String, Object> jobDataMap;

    /**
     * The Job name.
     */
    private String jobName;

    /**
     * The Job group.
     */
    private String jobGroup;

    /**
     * The Job class name.
     */
    private String jobClassName;

    /**
     * Gets job data map.
     *
     * @return the job data map
     */
    public final Map<String, Object> getJobDataMap() {
        // Returns the stored map itself, not a copy, so changes the caller makes show up in this
        // object. The map can be null if it was never set.
        return jobDataMap;
    }

    /**
     * Sets job data map.
     *
     * @param jobDataMap the job data map
     */
    public final void setJobDataMap(Map<String, Object> jobDataMap) {
        this.jobDataMap = jobDataMap;
    }

    /**
     * Gets job name.
     *
     * @return the job name
     */
    public final String getJobName() {
        return jobName;
    }

    /**
     * Sets job name.
     *
     * @param jobName the job name
     */
    public final void setJobName(String jobName) {
        this.jobName = jobName;
    }

    /**
     * Gets job group.
     *
     * @return the job group
     */
    public final String getJobGroup() {
        return jobGroup;
    }

    /**
     * Sets job group.
     *
     * @param jobGroup the job group
     */
    public final void setJobGroup(String jobGroup) {
        this.jobGroup = jobGroup;
    }

    /**
     * Gets job class name.
     *
     * @return the job class name
     */
    public final String getJobClassName() {
        return jobClassName;
    }

    /**
     * Sets job class name.
     *
     * @param jobClassName the job class name
     */
    public final void setJobClassName(String jobClassName) {
        this.jobClassName = jobClassName;
    }

    /**
     * Each field goes on its own line ending in a newline. The map is printed through its own
     * toString, so every key and value appears. Null fields print as "null".
     */
    @Override
    public String toString() {
        // StringBuffer is synchronized, which a local builder does not need, but the output is the
        // same as with StringBuilder.
        final StringBuffer sb = new StringBuffer();
        sb.append("jobDataMap: ").append(this.jobDataMap).append('\n');
        sb.append("jobName: ").append(this.jobName).append('\n');
        sb.append("jobGroup: ").append(this.jobGroup).append('\n');
        sb.append("jobClassName: ").append(this.jobClassName).append('\n');
        return sb.toString();
    }
}
