/*
 * Serializable holder for one SNMP v1 trap destination: a destination string, a severity, an
 * index, a system name and a port, each read and written through plain getters and setters that do
 * no checking.
 */
package com.obroren.dcm.connector.cal.dto;

import java.io.Serializable;

/**
 * snmp v1 trap destination.
 * 
 *
 */
public class SnmpV1TrapDestination implements Serializable
{
	private String trapDestination = "";
	private int severity = 0;
	/**
	 * Index and port start at -1 while severity starts at 0, and the two strings start empty
	 * rather than null.
	 */
	private int index = -1;
	private String systemName = "";
	private int portNumber = -1;
	public int getIndex() {
		return index;
	}
	public void setIndex(int index) {
		this.index = index;
	}
	public int getSeverity() {
		return severity;
	}
	public void setSeverity(int severity) {
		this.severity = severity;
	}
	public String getTrapDestination() {
		return trapDestination;
	}
	public void setTrapDestination(String trapDestination) {
		this.trapDestination = trapDestination;
	}
	public String getSystemName() {
		return systemName;
	}
	public void setSystemName(String systemName) {
		this.systemName = systemName;
	}
	public int getPortNumber() {
		return portNumber;
	}
	public void setPortNumber(int portNumber) {
		this.portNumber = portNumber;
	}
}
