/*
 * Builds and parses job keys for real-time investigation data requests. A key is the websocket ID,
 * a fixed tag and the current epoch second, separated by colons. Example: "ws1" at 1234 s gives
 * "ws1:RealTimeInvestigationView:1234", and getWebSockerIdFromJobKey returns "ws1".
 */
package com.obroren.dcm.perfmon.middleware.util;

import com.obroren.swagger.model.pm.TimeseriesDataRequest;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PerfmonInvestigationViewUtil {
	
	private static final Logger LOGGER = LoggerFactory.getLogger(PerfmonInvestigationViewUtil.class);
	
	private static final String JOB_KEY_DELIMITER = ":";
	private static final String REAL_TIME_JOB_KEY_CONST = "RealTimeInvestigationView";

	
	/**
	 * Create a job key for realtime investigation data view request
	 * @param request
	 * @param webSocketId
	 * @return jobKey
	 */
	public static String getRealTimeDataCollectionJobKey(TimeseriesDataRequest request, String webSocketId) {
		StringBuffer sb = new StringBuffer();
		sb.append(webSocketId);
		sb.append(JOB_KEY_DELIMITER);
		sb.append(REAL_TIME_JOB_KEY_CONST);
		sb.append(JOB_KEY_DELIMITER);
		// Second-level precision means two keys built for the same websocket in the same second
		// are identical.
		sb.append(System.currentTimeMillis()/1000);
		
		LOGGER.info("JobKey {} is returned for request: {}", sb.toString(), request.toString());
		return sb.toString();
	}

	public static String getWebSockerIdFromJobKey(String jobKey) {
		String[] splits = jobKey.split(JOB_KEY_DELIMITER);
		// Takes the text before the first colon.
		return splits[0];
	}
}
