package com.obroren.dcm.framework.jobexecutor.service;

import com.obroren.dcm.framework.jobexecutor.exception.DcmSchedulerException;
import com.obroren.dcm.framework.jobexecutor.model.ScheduleJobDetails;

import java.util.List;

import org.apache.ignite.services.Service;
import org.quartz.JobDataMap;
import org.quartz.Trigger;

/**
 * The Interface ScheduledJobExecutorService.
 */
public interface ScheduledJobExecutorService extends Service {

    /**
     * Delete the scheduled job.
     *
     * @param jobName the job name
     * @param jobGroup the job group
     * @return the boolean
     * @throws DcmSchedulerException the DCM scheduler exception
     */

    Boolean deleteJobSchedule(String jobName, String jobGroup) throws DcmSchedulerException;

    /**
     * Get the details of job along with triggers for job.
     *
     * @param jobName     the job name
     * @param jobGroup the group name
     * @return the current schedules.
     * @throws DcmSchedulerException the DCM scheduler exception
     */
    List<Trigger> getCurrentSchedules(String jobName, String jobGroup) throws DcmSchedulerException;

    /**
     * Check Job exists for job name and job group.
     *
     * @param jobName          the job name
     * @param jobGroup the job group
     * @return true if the job exists otherwise false.
     * @throws DcmSchedulerException the DCM scheduler exception
     */
    Boolean checkJobExists(String jobName, String jobGroup) throws DcmSchedulerException;

    /**
     * Get the job details
     *
     * @param jobName the jobName
     * @param jobGroup the job group
     * @return the job data map associated with job detail.
     * @throws DcmSchedulerException the DCM scheduler exception
     */
    JobDataMap getJobDetails(String jobName, String jobGroup) throws DcmSchedulerException;

    /**
     * Schedule the job with given jobName and jobGroup with the trigger specification.
     *
     * @param jobDetails the {@link ScheduleJobDetails}
     * @param trigger         the {@link Trigger}
     * @return true if successfully schedule job otherwise false.
     * @throws DcmSchedulerException the DCM scheduler exception while scheduling the job.
     */
    Boolean scheduleJob(ScheduleJobDetails jobDetails, Trigger trigger) throws DcmSchedulerException;
}
