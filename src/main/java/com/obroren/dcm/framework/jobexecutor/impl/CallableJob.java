/*
 * Wraps a Job as a callable unit that the executor framework schedules, runs and reports on. Each
 * wrapper carries a JobKey used for equality and hashing, an order used for sorting, the id of the
 * lot it was submitted in, a lifecycle status, and four timestamps that start at -1, meaning not
 * yet recorded. call runs the job only while the status is still NOT_SCHEDULED. It moves the
 * JobResult through STARTED and then to COMPLETED or EXCEPTION_OCCURRED, triggers the job's
 * success or failure callback through notifyJob, and reports completion to the
 * JobExecutorFramework singleton unless the wrapper was meanwhile marked timed out or cancelled.
 */
package com.obroren.dcm.framework.jobexecutor.impl;

import com.obroren.dcm.framework.asyncjobmanager.Job;
import com.obroren.dcm.framework.asyncjobmanager.JobResult;
import com.obroren.dcm.framework.asyncjobmanager.JobResult.JobStatus;
import com.obroren.dcm.framework.asyncjobmanager.JobResult.TaskStatus;
import com.obroren.dcm.framework.jobexecutor.JobExecutorFramework;
import com.obroren.dcm.framework.jobexecutor.interfaces.CallableJobInterface;
import com.obroren.dcm.framework.jobexecutor.util.JobExecutorConfigManager;
import com.obroren.dcm.framework.jobexecutor.util.JobKey;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.Date;
import java.util.UUID;

import javax.resource.spi.work.WorkListener;

public class CallableJob implements CallableJobInterface {

    private static final Logger log = LoggerFactory.getLogger(CallableJob.class);

    private UUID jobLotID; // To which lot does this job belong.
    private final Job job;
    private final JobKey jobKey;
    private final WorkListener workListener;
    /**
     * Lifecycle state of this wrapper; call runs the job only while this is NOT_SCHEDULED, and a
     * TIMED_OUT or CANCELLED value set elsewhere suppresses the completion report at the end of
     * call.
     */
    private CallableJobStatus status;
    /**
     * Sort key read by compareTo; lower values come first.
     */
    private Integer order;
    /**
     * Initialized from job.getJobResult(); call, notifyJob and JobRejectionHandler read and update
     * this object.
     */
    private JobResult jobResult;
    /**
     * Epoch milliseconds for each stage; -1 means the stage is not recorded yet, and the duration
     * getters then treat that stage as zero elapsed time.
     */
    private long timeSubmitted;
    private long timeScheduled;
    private long timeStarted;
    private long timeCompleted;

    /**
     * Wrapper lifecycle states, each paired with a display string that fromValue matches against.
     */
    public enum CallableJobStatus {
        NOT_SCHEDULED("Not Scheduled"), STARTED("Started"), REJECTED("Rejected"), 
        COMPLETED("Completed"), TIMED_OUT("Timed Out"), CANCELLED("Cancelled");

        private final String value;

        CallableJobStatus(String v) {
            value = v;
        }

        public String value() {
            return value;
        }

        /**
         * Matches the display string case-insensitively, so "timed out" gives TIMED_OUT; null or
         * an unknown string yields NOT_SCHEDULED instead of throwing.
         */
        public static CallableJobStatus fromValue(String v) {
            if (null != v) {
                for (CallableJobStatus c : CallableJobStatus.values()) {
                    if (c.value.equalsIgnoreCase(v)) {
                        return c;
                    }
                }
            }
            return NOT_SCHEDULED;
        }
    }

    /**
     * Assign a order of JobExecutorConfigManager.DEFAULT_ORDER
     * 
     * @param name
     *            prefix of the entity identifier
     * @param job
     * @param workListener
     */
    public CallableJob(String name, Job job, WorkListener workListener) {
        // The task identifier is the job's runtime class name, and the entity identifier appends a
        // random UUID to the given name, so two wrappers of the same job class under the same name
        // still get different key parts.
        final String taskIdentfier = job.getClass().getName();
        final String entityIdentifier = name + "_" + UUID.randomUUID().toString();
        jobKey = new JobKey(entityIdentifier, taskIdentfier);
        this.job = job;
        this.workListener = workListener;
        this.status = CallableJobStatus.NOT_SCHEDULED;
        this.jobLotID = null; // Not submitted yet
        this.order = JobExecutorConfigManager.DEFAULT_ORDER;
        this.jobResult = job.getJobResult();
        this.timeSubmitted = -1;
        this.timeScheduled = -1;
        this.timeStarted = -1;
        this.timeCompleted = -1;
    }

    /**
     * Job will be assigned a order of JobExecutorConfigManager.DEFAULT_ORDER
     * 
     * @param jobKey
     * @param job
     * @param workListener
     */
    public CallableJob(JobKey jobKey, Job job, WorkListener workListener) {
        // Unlike the name-based constructor, the caller supplies the key, so two wrappers can
        // share a key and then compare equal under equals and hashCode.
        this.jobKey = jobKey;
        this.job = job;
        this.workListener = workListener;
        this.status = CallableJobStatus.NOT_SCHEDULED;
        this.jobLotID = null; // Not submitted yet
        this.order = JobExecutorConfigManager.DEFAULT_ORDER;
        this.jobResult = job.getJobResult();
        this.timeSubmitted = -1;
        this.timeScheduled = -1;
        this.timeStarted = -1;
        this.timeCompleted = -1;
    }

    /**
     * Same as the key constructor, except that the default order is replaced by the given one.
     */
    public CallableJob(JobKey jobKey, Job job, WorkListener workListener, Integer order) {
        this(jobKey, job, workListener);
        this.order = order;
    }

    public UUID getJobLotID() {
        return jobLotID;
    }

    public void setJobLotID(UUID jobLotID) {
        this.jobLotID = jobLotID;
    }

    public JobKey getJobKey() {
        return jobKey;
    }

    public Job getJob() {
        return job;
    }

    public WorkListener getWorkListener() {
        return workListener;
    }

    public CallableJobStatus getStatus() {
        return status;
    }

    public void setStatus(CallableJobStatus status) {
        this.status = status;
    }

    public Integer getOrder() {
        return order;
    }

    public void setOrder(Integer order) {
        this.order = order;
    }

    public JobResult getJobResult() {
        return this.jobResult;
    }

    public void setJobResult(JobResult jobResult) {
        this.jobResult = jobResult;
    }

    public long getTimeSubmitted() {
        return timeSubmitted;
    }

    public void setTimeSubmitted(long timeSubmitted) {
        log.debug("Job {0} timeSubmitted {1}", this.jobKey, new Date(timeSubmitted).toString());
        this.timeSubmitted = timeSubmitted;
    }

    public long getTimeScheduled() {
        return timeScheduled;
    }

    public void setTimeScheduled(long timeScheduled) {
        log.debug("Job {0} timeScheduled {1}", this.jobKey, new Date(timeScheduled).toString());
        this.timeScheduled = timeScheduled;
    }

    public long getTimeCompleted() {
        return timeCompleted;
    }

    public void setTimeCompleted(long timeCompleted) {
        log.debug("Job {0} timeCompleted {1}", this.jobKey, new Date(timeCompleted).toString());
        this.timeCompleted = timeCompleted;
    }

    public long getTimeStarted() {
        return timeStarted;
    }

    public void setTimeStarted(long timeStarted) {
        this.timeStarted = timeStarted;
    }

    /**
     * Returns 0 when either timestamp is still -1; for example, submitted at 1000 and scheduled at
     * 1250 gives 250.
     */
    public long getTimeInMSecFromSubmitToSchedule() {
        long timeInmSecs = 0;
        if (-1 != this.timeScheduled && -1 != this.timeSubmitted)
            timeInmSecs = this.timeScheduled - this.timeSubmitted;
        return timeInmSecs;
    }

    public long getTimeInMSecFromScheduleToStart() {
        long timeInmSecs = 0;
        if (-1 != this.timeStarted && -1 != this.timeScheduled)
            timeInmSecs = this.timeStarted - this.timeScheduled;
        return timeInmSecs;
    }

    public long getTimeInMSecFromStartToComplete() {
        long timeInmSecs = 0;
        if (-1 != this.timeStarted && -1 != this.timeCompleted)
            timeInmSecs = this.timeCompleted - this.timeStarted;
        return timeInmSecs;
    }

    /**
     * Sum of the three stage durations. Each unrecorded stage adds 0, so a job that was never
     * marked scheduled reports only its schedule-free spans.
     */
    public long getTimeInMSecFromSubmitToComplete() {
        return getTimeInMSecFromStartToComplete() + getTimeInMSecFromScheduleToStart()
                + getTimeInMSecFromSubmitToSchedule();
    }

    /**
     * Routes the result's JobStatus to the job callback. COMPLETED calls workSucceeded, the five
     * failure states call workFailed, and STARTED or any other status calls nothing. An exception
     * from a callback is logged at debug level and swallowed, so it never escapes into call or the
     * rejection handler.
     */
    public void notifyJob() {
        try{
            JobStatus jobStatus = this.jobResult.getJobStatus();
            if (JobStatus.COMPLETED == jobStatus) {
                this.job.workSucceeded(this.jobResult);
            }
            if (JobStatus.STARTED == jobStatus) {
            }
            if (JobStatus.EXCEPTION_OCCURRED == jobStatus 
                    || JobStatus.REJECTED == jobStatus 
                    || JobStatus.TIMED_OUT == jobStatus 
                    || JobStatus.FAILED == jobStatus 
                    || JobStatus.INTERRUPTED == jobStatus) {
                this.job.workFailed(this.jobResult);
            }
        } catch(Exception exp){
            log.debug("Exception while making a callback on AsyncJob {0}", this.jobKey);
        }
    }

    @Override
    public Object call() throws Exception {

        // The start time is recorded before the status check, so it is set even when the job is
        // then skipped.
        setTimeStarted(System.currentTimeMillis());

        log.debug("Status of CallableJob = {0}", getStatus());

        // A wrapper already marked STARTED, REJECTED, TIMED_OUT, CANCELLED or COMPLETED is not run
        // again; call then returns null without touching the result.
        if (null != this.job && CallableJobStatus.NOT_SCHEDULED == this.status) {

            // Call the listener on the work started
            setStatus(CallableJobStatus.STARTED);
            this.jobResult.setJobStatus(JobStatus.STARTED);
            notifyJob();

            log.debug("Running job {0}", this.jobKey);
            try {

                // Any exception from run is caught below, so call does not propagate job failures.
                // In both paths, a TaskStatus the job set for itself during run is kept, and only
                // an unset one is filled in.
                this.job.run();
                // Call the listener on work completed
                if (null == this.jobResult.getTaskStatus())
                    this.jobResult.setTaskStatus(TaskStatus.SUCCEDDED);

                this.jobResult.setJobStatus(JobStatus.COMPLETED);
                notifyJob();

            } catch (Exception exp) {
                log.error("Exception from job {0}", this.jobKey);
                // Task status and error code are filled in only if the job left them unset, while
                // the job status and error message are overwritten in every case.
                if (null == this.jobResult.getTaskStatus()) {
                    this.jobResult.setTaskStatus(TaskStatus.EXCEPTION_OCCURRED);
                    this.jobResult.setErrorCode(TaskStatus.EXCEPTION_OCCURRED.toString());
                }

                this.jobResult.setJobStatus(JobStatus.EXCEPTION_OCCURRED);
                this.jobResult.setErrMessage(exp.toString());
                notifyJob();
            } finally {
                // Set status as completed, call back listener and move on to next job
                if (CallableJobStatus.TIMED_OUT != this.status
                        && CallableJobStatus.CANCELLED != this.status) {
                    // A wrapper timed out or cancelled while running is not reported to the
                    // framework again and gets no completion time, so its start-to-complete
                    // duration reads as 0.
                    setStatus(CallableJobStatus.COMPLETED);
                    JobExecutorFramework.getInstance().jobCompleted(this);
                    setTimeCompleted(System.currentTimeMillis());
                }
                log.debug("Time in msecs...SubmitToSchedule {0}, ScheduleToStart {1}, StartToComplete {2}, SubmitToComplete {3}"
                        , getTimeInMSecFromSubmitToSchedule()
                        , getTimeInMSecFromScheduleToStart()
                        , getTimeInMSecFromStartToComplete()
                        , getTimeInMSecFromSubmitToComplete());
            }
        }
        // Returns null in every case; outcomes travel through the JobResult and the job callbacks.
        return null;
    }

    /**
     * Orders wrappers by ascending order value, so sorting puts lower orders first. Key and lot
     * are only logged, so two wrappers with equal order compare as 0 even when equals says they
     * differ.
     */
    @Override
    public int compareTo(Object o) {
        CallableJob inputJob = (CallableJob) o;
        int thisOrder = this.getOrder();
        int inputOrder = inputJob.getOrder();
        log.debug("compareTo this jobs name {0} order {1} joblot {2}", this.jobKey, thisOrder, this.jobLotID);
        log.debug("compareTo input jobs name {0} order {1} joblot {2}", inputJob.jobKey, inputOrder, inputJob.getJobLotID());
        return this.getOrder().compareTo(inputJob.getOrder());
    }

    /**
     * Hash and equality depend only on jobKey and agree with each other; status, order and
     * timestamps can change without moving an instance within a hash-based collection.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + ((jobKey == null) ? 0 : jobKey.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        CallableJob other = (CallableJob) obj;
        if (jobKey == null) {
            if (other.jobKey != null)
                return false;
        } else if (!jobKey.equals(other.jobKey))
            return false;
        return true;
    }

    @Override
    public String toString() {
        return "CallableJob [jobLotID=" + jobLotID + ", job=" + job + ", jobKey=" + jobKey + ", status=" + status
                + ", order=" + order + ", jobResult=" + jobResult + ", timeSubmitted=" + timeSubmitted
                + ", timeScheduled=" + timeScheduled + ", timeStarted=" + timeStarted + ", timeCompleted="
                + timeCompleted + "]";
    }
}
