/*
 * Holds a single scheduler that reruns the license status check on a daemon timer. The constructor
 * reads the interval in hours from a classpath properties file. schedule() then starts
 * UpdateLicenseTask ten seconds later and runs it once per interval.
 */
package com.obroren.dcm.common.licensing.util;

import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.io.InputStream;
import java.util.Properties;
import java.util.Timer;
import java.util.TimerTask;

public class UpdateLicenseStatusInfo {
	
	private static final Logger LOG = LoggerFactory.getLogger(UpdateLicenseStatusInfo.class.getName());
	
	private Properties schedulerProperties = null;
	/**
	 * Interval constants are in milliseconds, so sixtyMin is 3,600,000.
	 */
	private long oneMin = 1000 * 60;
	private long sixtyMin = 60 * oneMin;	
	private String licenseUpdateIntervalKey = "licenseupdateinterval";
	private long licenseupdateinterval = 0;
	private static UpdateLicenseStatusInfo instance = null;
	
	public static UpdateLicenseStatusInfo getInstance() {
		if (instance == null) {
			instance = new UpdateLicenseStatusInfo();
		}
		return instance;
	}
	
	/**
	 * Sets the period in milliseconds that the next schedule() call passes to the timer; a timer
	 * already started keeps its old period.
	 */
	public void setThreadDumpInterval(long licenseupdateinterval) {
		this.licenseupdateinterval = licenseupdateinterval;
	}
	
	/**
	 * A property value of 24 gives 24 × 3,600,000 = 86,400,000 ms. If the file or key is missing
	 * or the value is not an integer, the error is logged and the interval stays 0.
	 */
	private UpdateLicenseStatusInfo() {
		schedulerProperties = new Properties();
		try {
			InputStream inStream = UpdateLicenseStatusInfo.class.getResourceAsStream("/licenseScheduler.properties");
			schedulerProperties.load(inStream);
			licenseupdateinterval = Integer.valueOf(schedulerProperties.getProperty(licenseUpdateIntervalKey)) * sixtyMin;
		} catch (Exception e) {
			LOG.error("Exception in loading shared details from properties - {0}", e);
		}
	}
	
	/**
	 * Each call makes a new daemon Timer and task, so calling it twice runs the check on two
	 * schedules. With an interval of 0, scheduleAtFixedRate throws IllegalArgumentException, which
	 * is logged, and nothing is scheduled.
	 */
	public void schedule() {
		try {
			TimerTask licenseTimerTask = new UpdateLicenseTask();
			Timer threadDumpTimer = new Timer(true);
			threadDumpTimer.scheduleAtFixedRate(licenseTimerTask, 10000, licenseupdateinterval);
			LOG.info("Started license status info update scheduler...");
		} catch (Exception e) {
			LOG.error("Exception in scheduling license status info update - {0}", e);
		}
	}

}
