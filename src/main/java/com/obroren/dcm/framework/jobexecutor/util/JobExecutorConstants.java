package com.obroren.dcm.framework.jobexecutor.util;

/**
 * The Interface JobExecutorConstants.
 */
public interface JobExecutorConstants {

    /**
     * The Constant JOB_EXECUTION_RESPONSE_TOPIC.
     */
    public String JOB_EXECUTION_RESPONSE_TOPIC = "DcmJobExecutionResultTopic";
}
