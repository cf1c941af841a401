/*
 * Contract for a collector that runs once and returns an AsyncJobExecutionResult.
 */
package com.obroren.dcm.perfmon.interfaces;

import com.obroren.dcm.asyncjobexecutor.model.AsyncJobExecutionResult;

public interface PerfmonStatsCollector {
	
	AsyncJobExecutionResult process();
}
