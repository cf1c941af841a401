package com.obroren.dcm.framework.jobexecutor.interfaces;

/**
 * Local bean interface for the jobexecutor service.
 */
public interface JobExecutorServiceLocal {
}
