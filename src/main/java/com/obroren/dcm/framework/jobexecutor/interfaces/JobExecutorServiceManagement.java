package com.obroren.dcm.framework.jobexecutor.interfaces;

import com.obroren.dcm.framework.jobexecutor.metrics.JobExecutorMetrics;

import javax.management.MXBean;

/**
 * Interface specifying the functionality exposed by the JobExecutorService for enabling management and monitoring capabilities.
 *
 */
@MXBean(true)
public interface JobExecutorServiceManagement {

    /**
     * start
     * Perform startup activities for the service.
     */
    void start() throws Exception;

    /**
     * stop
     * Stop the service
     */
    void stop();

    /**
     * getMetrics
     * Expose various metrics about the service
     * @return a JobExecutorMetrics instance
     */
    JobExecutorMetrics getMetrics();


}
