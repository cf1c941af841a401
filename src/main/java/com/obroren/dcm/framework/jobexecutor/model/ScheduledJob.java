package com.obroren.dcm.framework.jobexecutor.model;

/**
 * Marker interface for jobs run by the Quartz scheduler.
 */
public interface ScheduledJob extends org.quartz.Job {

}
