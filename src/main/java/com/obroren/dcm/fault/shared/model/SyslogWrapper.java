/*
 * Pairs a raw syslog message with an EventDetails object. Both start null and are set separately,
 * and toString nests the toString of each.
 */
package com.obroren.dcm.fault.shared.model;

import java.io.Serializable;

/**
 * This class wraps a raw syslog message together with its event details.
 */
public class SyslogWrapper implements Serializable {
	private static final long serialVersionUID = 1L;
	
	private SyslogRawMessage syslogRawMessage;
	/**
	 * Stays null until setAppEventDetails is called; nothing here checks that it matches
	 * syslogRawMessage.
	 */
	private EventDetails appEventDetails;
	
	
	
	public SyslogRawMessage getSyslogRawMessage() {
		return syslogRawMessage;
	}
	public void setSyslogRawMessage(SyslogRawMessage syslogRawMessage) {
		this.syslogRawMessage = syslogRawMessage;
	}
	public EventDetails getAppEventDetails() {
		return appEventDetails;
	}
	public void setAppEventDetails(EventDetails appEventDetails) {
		this.appEventDetails = appEventDetails;
	}
	
	
	@Override
	public String toString() {
		return "SyslogWrapper [syslogRawMessage=" + syslogRawMessage
				+ ", appEventDetails=" + appEventDetails + "]";
	}
}
