/*
 * Runs one performance-statistics collection as an asynchronous job. call() picks a collector by
 * the runtime type of the stored request, times that collector's process() call and returns its
 * result. A port request goes to PerfmonPortStatsCollector, a product request to
 * PerfmonProductStatsCollector and a real-time request to PerfmonIviewPortStatsCollecter, each
 * built with this job's key. Any other request, including null because instanceof is false for
 * null, becomes a FAILED AsyncJobExecutionResult carrying the job key, as does any Throwable
 * thrown while collecting.
 */
package com.obroren.dcm.perfmon.core;

import com.obroren.dcm.asyncjobexecutor.common.AsyncJob;
import com.obroren.dcm.asyncjobexecutor.model.AsyncJobExecutionResult;
import com.obroren.dcm.asyncjobexecutor.model.AsyncJobResult;
import com.obroren.dcm.perfmon.model.PerfmonStatsCollectionRequest;
import com.obroren.dcm.perfmon.model.PortPerfmonStatsCollectionRequest;
import com.obroren.dcm.perfmon.model.ProductPerfmonStatsCollectionRequest;
import com.obroren.dcm.perfmon.model.RealTimePerfmonStatsCollectionRequest;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

public class PerfmonStatsCollector implements AsyncJob {

	private static Logger LOGGER = LoggerFactory
			.getLogger(PerfmonStatsCollector.class);
	
	/**
	 * Set once by the constructor; its class decides the branch taken in call(), and its
	 * getRequestTimeout() value is what getTimeout() returns.
	 */
	private PerfmonStatsCollectionRequest request;
	private String jobKey;
	

	public PerfmonStatsCollector(PerfmonStatsCollectionRequest request, String key) {
		this.request = request;
		this.jobKey = key;
	}
	
	@Override
	public Object call() throws Exception {
		Object result;
		try {
			if (request instanceof PortPerfmonStatsCollectionRequest) {
				PerfmonPortStatsCollector coll = new PerfmonPortStatsCollector((PortPerfmonStatsCollectionRequest)request, jobKey);
				// Wall-clock milliseconds around process() only, not collector construction; for
				// example, a start of 1000 and an end of 1250 log 250.
				long start= System.currentTimeMillis();
				result = coll.process();
				long end= System.currentTimeMillis();
				LOGGER.debug("The Historical port  stats collector job is being executed by thread for switch " + request.getSwitchInfo().getSwitchIPAddress() 
						+ Thread.currentThread().getName()+" time take to process(ms) "+ (end-start)
						+ " protocol type " + ((PortPerfmonStatsCollectionRequest)request).getProtocolType());
			} else if (request instanceof ProductPerfmonStatsCollectionRequest) {
				PerfmonProductStatsCollector prodColl = new PerfmonProductStatsCollector((ProductPerfmonStatsCollectionRequest)request, jobKey);
				long start= System.currentTimeMillis();
				result = prodColl.process();
				long end= System.currentTimeMillis();
				LOGGER.debug("The Historical product stats collector job is being executed by thread  for switch "+request.getSwitchInfo().getSwitchIPAddress()
						+ Thread.currentThread().getName()+" time taken to process "+(end-start));
			} else if (request instanceof RealTimePerfmonStatsCollectionRequest) {
				PerfmonIviewPortStatsCollecter iViewColl = new PerfmonIviewPortStatsCollecter((RealTimePerfmonStatsCollectionRequest)request, jobKey);
				long start= System.currentTimeMillis();
				result = iViewColl.process();
				long end= System.currentTimeMillis();
				LOGGER.debug("The Real time collector job is being executed by thread  for job " + jobKey
						+ Thread.currentThread().getName()+" time take to process(ms) "+ (end-start)  );
			} else {
				String msg = "Invalid Request for Performance statistics collection";
				result =  new AsyncJobExecutionResult(AsyncJobResult.FAILED, getJobKey(), new Exception(msg));
				LOGGER.error("** " + msg);
			}
		} catch (Throwable t) {
			String msg = "Error or timeout occured while executing the StatsCollector job ";
			LOGGER.error(msg, t);
			result =  new AsyncJobExecutionResult(AsyncJobResult.FAILED, getJobKey(), new Exception(msg));
		}
		return result;
	}
	
	public String getJobKey() {
		return jobKey;
	}
	
	/**
	 * Reads straight from the request, so unlike call() this throws on a null request.
	 */
	public int getTimeout() {
		return request.getRequestTimeout();
	}
}
