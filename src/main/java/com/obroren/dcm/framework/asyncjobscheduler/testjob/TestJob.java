/*
 * A minimal job that prints the name given to its constructor when called and reports a success
 * status.
 */
package com.obroren.dcm.framework.asyncjobscheduler.testjob;

import com.obroren.dcm.framework.asyncjobscheduler.model.AsyncJob;
import com.obroren.dcm.framework.asyncjobscheduler.model.AsyncJobExecutionStatus;
import com.obroren.dcm.framework.asyncjobscheduler.model.JobExecutionStatus;

public class TestJob extends AsyncJob<AsyncJobExecutionStatus> {

	private String str;

	public TestJob(String str) {
		this.str = str;
	}

	@Override
	public AsyncJobExecutionStatus call() throws Exception {
		System.out.println("*** Job Executed *** Name: " + str);
		return new AsyncJobExecutionStatus(JobExecutionStatus.SUCCESS,
				new Exception());
	}
	
	@Override
	public boolean wantToBeNotifiedWhenJobExecutes() {
		return true;
	}

	@Override
	public String getJobKey() {
		return "Test Job";
	}
	
}
