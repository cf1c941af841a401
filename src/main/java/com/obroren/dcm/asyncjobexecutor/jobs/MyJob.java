/*
 * Sample job that prints a banner and reports COMPLETED under its fixed key; it keeps the default
 * timeout of -1, so no time limit applies.
 */
package com.obroren.dcm.asyncjobexecutor.jobs;

import com.obroren.dcm.asyncjobexecutor.common.AsyncJob;
import com.obroren.dcm.asyncjobexecutor.model.AsyncJobExecutionResult;
import com.obroren.dcm.asyncjobexecutor.model.AsyncJobResult;

/**
 * Implementing the raw AsyncJob type lets call return AsyncJobExecutionResult.
 */
public class MyJob implements AsyncJob {

	@Override
	public AsyncJobExecutionResult call() throws Exception {
		System.out.println("**********  Hello Test Job ************");
		return new AsyncJobExecutionResult(AsyncJobResult.COMPLETED, this.getJobKey(), new Exception(""));
	}
	
	@Override
	public String getJobKey() {
		return "Test_Job_Go";
	}

}
