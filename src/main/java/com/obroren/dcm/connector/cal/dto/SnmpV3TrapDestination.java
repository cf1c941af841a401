/*
 * Serializable holder for one SNMP v3 trap destination, with the same fields as the v1 holder plus
 * a USM index and an informs flag. Every field is read and written through getters and setters
 * that do no checking.
 */
package com.obroren.dcm.connector.cal.dto;

import java.io.Serializable;

/**
 * snmp v3 trap destination.
 * 
 *
 */
public class SnmpV3TrapDestination implements Serializable
{
   private static final long serialVersionUID = 1L;
   
   	private String trapDestination = "";
	private int severity = 0;
	private int index = -1;
	private String systemName = "";
	/**
	 * usmIndex starts at -1 like index and port, while severity starts at 0.
	 */
	private int usmIndex = -1;
	private int portNumber = -1;
	/**
	 * A Boolean object with no default, so getInformsEnabled returns null until it is set, and
	 * unboxing that null into a boolean throws NullPointerException.
	 */
	private Boolean informsEnabled;
	
	public int getUsmIndex()
	{
		return usmIndex;
	}
	
	public void setUsmIndex(int usmIndex)
	{
		this.usmIndex = usmIndex;
	}
	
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
	
	public Boolean getInformsEnabled()
	{
		return informsEnabled;
	}
	
	public void setInformsEnabled(Boolean informsEnabled)
	{
		this.informsEnabled = informsEnabled;
	}
}
