/*
 * Shared string constants for the job scheduler: result topic and queue names, the scheduling
 * service's paths, name and port, and active flags.
 */
package com.obroren.dcm.framework.asyncjobscheduler.util;

public interface JobExecutorConstants {
	
	String JOB_EXECUTION_RESPONSE_TOPIC = "DcmJobExecutionResultTopic";
	String JOB_SCHEDULER_IGNITE_QUEUE_GRP = "DcmJobSchedulerQueueGrp";
	String JOB_SCHEDULER_IGNITE_QUEUE = "DcmJobSchedulerQueue";

	String JOBSCHEDULER_PATH = "/dcmjobscheduler/schedule";
	String JOBSCHEDULER_ONETIMEJOB_PATH = "/dcmjobscheduler/scheduleOneTimeJob";
	String JOBSCHEDULER_SERVICE = "asyncjobscheduler-manager";
	String JOBSCHEDULER_PORT = "7052";

	/**
	 * The active and inactive flags are string digits, not booleans.
	 */
	String ACTIVE = "1";
	String INACTIVE = "0";

}
