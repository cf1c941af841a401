/*
 * Shares two fixed string constants that name the job executor service; the class has no state or
 * behavior.
 */
package com.obroren.dcm.framework.jobexecutor;

/** 
 * JOB Contsants
 *
 */
public class JobConstants {

    public static final String  JOB_EXECUTOR_SERVICE_JNDI_NAME   = "fw-jobexecutor/JobExecutorService";
    public static final String  JOB_EXECUTOR_SERVICE_OBJECT_NAME = "JobExecutorService";
}
