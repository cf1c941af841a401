package com.obroren.dcm.healthsummarydashboard.shared.util;

import java.io.Serializable;
import java.util.Arrays;

/**
 * The reasons behind one entity's health score: the status, events and configuration findings that
 * lowered it. Stored as JSON (Gson) in the health summary's details.
 */
public class HealthSummaryScoreDetails implements Serializable {

	/**
	 * Kept fixed so serialized instances stay compatible while the fields are unchanged.
	 */
	private static final long serialVersionUID = 1L;
	private String[] status;
	private String[] events;
	private String[] config;

	public String[] getStatus() {
		return status;
	}
	public void setStatus(String[] status) {
		this.status = status;
	}
	public String[] getEvents() {
		return events;
	}
	public void setEvents(String[] events) {
		this.events = events;
	}
	public String[] getConfig() {
		return config;
	}
	public void setConfig(String[] config) {
		this.config = config;
	}

	@Override
	public String toString() {
		// Arrays.toString prints a null array as "null", so fields that were never set do not
		// throw here.
		return "HealthSummaryScoreDetails [status=" + Arrays.toString(status) + ", events=" + Arrays.toString(events)
				+ ", config=" + Arrays.toString(config) + "]";
	}
}
