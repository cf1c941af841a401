/*
 * A mutable holder that the job executor fills to report its state. It has nine int counters set
 * through setters, five maps and one list that are final and filled in place through their
 * getters, and two metrics maps that a setter can replace outright. Nothing here computes or
 * cross-checks values, so a total such as pendingJobCount is whatever the caller stores, with no
 * guarantee it matches the per-key maps. JAXB binds the fields directly, and toString prints every
 * field, including each collection's contents.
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
 * A snapshot of the job executor framework: job and lot counts, pending and blocked jobs by task,
 * the per-task and per-lot metrics and the details of each active lot. The maps and the list are
 * live; the framework fills them.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "JobExecutorMetrics")
public class JobExecutorMetrics {

    /**
     * Every counter starts at 0, so a snapshot taken before the framework sets one reports 0,
     * which looks the same as a real zero.
     */
    private int jobManagerCount = 0;
    private int jobLotsCount = 0;
    private int submittedJobsCount = 0;
    private int rejectedJobsCount = 0;
    private int completedJobsCount = 0;
    private int busyEntitiesCount = 0;
    private int timedOutJobCount = 0;
    private int cancelledJobsCount = 0;
    private int pendingJobCount = 0;

    /**
     * Final and without setters: callers update these by putting into the map the getter returns.
     * A key with no entry reads as null, not 0.
     */
    private final Map<String, Integer> jobCountByManager = new HashMap<String, Integer>();
    private final Map<String, Integer> jobLotCountByManager = new HashMap<String, Integer>();
    private final Map<String, Integer> pendingInJEFramework = new HashMap<String, Integer>();
    private final Map<String, Integer> pendingInCEFramework = new HashMap<String, Integer>();
    private final Map<String, Integer> blockedJobs = new HashMap<String, Integer>();
    /**
     * Each element is an ActiveJobLotMetrics whose own collections are live too, so this list
     * holds references to lot state, not copies of it.
     */
    private final List<ActiveJobLotMetrics> joblotDetails = new ArrayList<ActiveJobLotMetrics>();

    /**
     * Unlike the maps above, these two are not final. Their setters replace the whole map, so a
     * reference taken earlier from the getter keeps pointing at the old map.
     */
    private Map<String, JobMetrics> jobsMetrics = new HashMap<String, JobMetrics>();
    private Map<String, JobLotMetrics> jobLotsMetrics = new HashMap<String, JobLotMetrics>();

    public int getJobManagerCount() {
        return jobManagerCount;
    }

    public void setJobManagerCount(int jobManagerCount) {
        this.jobManagerCount = jobManagerCount;
    }

    public int getJobLotsCount() {
        return jobLotsCount;
    }

    public void setJobLotsCount(int jobLotsCount) {
        this.jobLotsCount = jobLotsCount;
    }

    public int getSubmittedJobsCount() {
        return submittedJobsCount;
    }

    public void setSubmittedJobsCount(int submittedJobsCount) {
        this.submittedJobsCount = submittedJobsCount;
    }

    public int getRejectedJobsCount() {
        return rejectedJobsCount;
    }

    public void setRejectedJobsCount(int rejectedJobsCount) {
        this.rejectedJobsCount = rejectedJobsCount;
    }

    public int getCompletedJobsCount() {
        return completedJobsCount;
    }

    public void setCompletedJobsCount(int completedJobsCount) {
        this.completedJobsCount = completedJobsCount;
    }

    public int getBusyEntitiesCount() {
        return busyEntitiesCount;
    }

    public void setBusyEntitiesCount(int busyEntitiesCount) {
        this.busyEntitiesCount = busyEntitiesCount;
    }

    public int getTimedOutJobCount() {
        return timedOutJobCount;
    }

    public void setTimedOutJobCount(int timedOutJobCount) {
        this.timedOutJobCount = timedOutJobCount;
    }

    public int getCancelledJobsCount() {
        return cancelledJobsCount;
    }

    public void setCancelledJobsCount(int cancelledJobsCount) {
        this.cancelledJobsCount = cancelledJobsCount;
    }

    public int getPendingJobCount() {
        return pendingJobCount;
    }

    public void setPendingJobCount(int pendingJobCount) {
        this.pendingJobCount = pendingJobCount;
    }

    /**
     * Returns the live map; entries put into it become part of this object's state.
     */
    public Map<String, Integer> getJobCountByManager() {
        return jobCountByManager;
    }

    public Map<String, Integer> getJobLotCountByManager() {
        return jobLotCountByManager;
    }

    public Map<String, Integer> getPendingInJEFramework() {
        return pendingInJEFramework;
    }

    public Map<String, Integer> getPendingInCEFramework() {
        return pendingInCEFramework;
    }

    public Map<String, Integer> getBlockedJobs() {
        return blockedJobs;
    }

    public List<ActiveJobLotMetrics> getJoblotDetails() {
        return joblotDetails;
    }

    public Map<String, JobMetrics> getJobsMetrics() {
        return jobsMetrics;
    }

    public void setJobsMetrics(Map<String, JobMetrics> jobsMetrics) {
        // Stores the given map itself, without copying. Null is accepted; the getter then returns
        // null and toString prints null.
        this.jobsMetrics = jobsMetrics;
    }

    public Map<String, JobLotMetrics> getJobLotsMetrics() {
        return jobLotsMetrics;
    }

    public void setJobLotsMetrics(Map<String, JobLotMetrics> jobLotsMetrics) {
        this.jobLotsMetrics = jobLotsMetrics;
    }

    @Override
    public String toString() {
        // Relies on each map's and list's own toString, so nested ActiveJobLotMetrics, JobMetrics
        // and JobLotMetrics values print through their own toString.
        return "JobExecutorMetrics [jobManagerCount=" + jobManagerCount + ", jobLotsCount=" + jobLotsCount
                + ", submittedJobsCount=" + submittedJobsCount + ", rejectedJobsCount=" + rejectedJobsCount
                + ", completedJobsCount=" + completedJobsCount + ", busyEntitiesCount=" + busyEntitiesCount
                + ", timedOutJobCount=" + timedOutJobCount + ", cancelledJobsCount=" + cancelledJobsCount
                + ", pendingJobCount=" + pendingJobCount + ", jobCountByManager=" + jobCountByManager
                + ", jobLotCountByManager=" + jobLotCountByManager + ", pendingInJEFramework=" + pendingInJEFramework
                + ", pendingInCEFramework=" + pendingInCEFramework + ", blockedJobs=" + blockedJobs
                + ", joblotDetails=" + joblotDetails + ", jobsMetrics=" + jobsMetrics + ", jobLotsMetrics="
                + jobLotsMetrics + "]";
    }
}
