/*
 * Holds one job lot's counters and two collections for a metrics report. The int counts start at 0
 * and are replaced wholesale by their setters. The type-count map and the pending list are created
 * once and filled in place, through the getter and through addLongPendingJobs. Because field
 * access is declared for JAXB, the fields themselves, not the accessors, define the XML form.
 */
package com.obroren.dcm.framework.jobexecutor.metrics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlType;

/**
 * The details of one job lot still held by the framework: its jobs by type and the entities of
 * the jobs pending for an hour or more.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ActiveJobLotMetrics")
public class ActiveJobLotMetrics {

    private String name;
    private String details;
    private int totalJobs = 0;
    private int submittedJobs = 0;
    private int waitingJobResults = 0;
    /**
     * Keyed by job type. A type with no entry makes get return null rather than 0.
     */
    private final Map<String, Integer> jobsCountByType = new HashMap<String, Integer>();
    /**
     * Final and never replaced, and it has no setter. addLongPendingJobs appends, so an entity id
     * added twice appears twice.
     */
    private final List<String> longPendingJobs = new ArrayList<String>();

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDetails() {
        return details;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public int getTotalJobs() {
        return totalJobs;
    }

    public void setTotalJobs(int totalJobs) {
        this.totalJobs = totalJobs;
    }

    public int getSubmittedJobs() {
        return submittedJobs;
    }

    public void setSubmittedJobs(int submittedJobs) {
        this.submittedJobs = submittedJobs;
    }

    public int getWaitingJobResults() {
        return waitingJobResults;
    }

    public void setWaitingJobResults(int waitingJobResults) {
        this.waitingJobResults = waitingJobResults;
    }

    /**
     * Returns the live map, which the job lot fills.
     */
    public Map<String, Integer> getJobsCountByType() {
        return jobsCountByType;
    }

    public List<String> getLongPendingJobs() {
        return longPendingJobs;
    }

    public void addLongPendingJobs(String entityId) {
        longPendingJobs.add(entityId);
    }

    @Override
    public String toString() {
        // Includes the full contents of the map and the list, so the string grows with the number
        // of long-pending entities.
        return "ActiveJobLotMetrics [name=" + name + ", details=" + details + ", totalJobs=" + totalJobs
                + ", submittedJobs=" + submittedJobs + ", waitingJobResults=" + waitingJobResults
                + ", jobsCountByType=" + jobsCountByType + ", longPendingJobs=" + longPendingJobs + "]";
    }
}
