/*
 * The two outcomes a job run can report: it finished normally, or it ended with an exception.
 */
package com.obroren.dcm.framework.asyncjobscheduler.model;

import java.io.Serializable;

public enum JobExecutionStatus implements Serializable {
	SUCCESS, EXCEPTION_OCCURRED
}
