/*
 * Exposes the job executor framework as a manageable service. start initializes the shared
 * JobExecutorFramework singleton with a null argument, stop does nothing, and getMetrics reads
 * from that same singleton, so metrics reflect whatever that instance has gathered since it was
 * initialized.
 */
package com.obroren.dcm.framework.jobexecutor;

import com.obroren.dcm.framework.jobexecutor.interfaces.JobExecutorServiceManagement;
import com.obroren.dcm.framework.jobexecutor.metrics.JobExecutorMetrics;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

public class JobExecutorService implements JobExecutorServiceManagement {
    private static final Logger log = LoggerFactory.getLogger(JobExecutorService.class.getName());
    
    @Override
    public void start()  throws RuntimeException {
        log.debug("Staring JobExecutorFramework");
        JobExecutorFramework jobExecutorFramework = JobExecutorFramework.getInstance();
        jobExecutorFramework.initialize(null);
        log.info("Initialized JobExecutorFramework");
    }

    @Override
    public void stop() {
    }

    @Override
    public JobExecutorMetrics getMetrics() {
        return JobExecutorFramework.getInstance().getMetrics();
    }

}
