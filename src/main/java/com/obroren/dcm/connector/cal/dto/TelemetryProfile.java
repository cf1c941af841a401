/*
 * Serializable value object for a telemetry profile: its name, schema and stream servers, feature,
 * interval, configuration state and operational status. equals and hashCode both use all seven
 * fields, with null matching only null, so two profiles are equal only when every field matches.
 * toString prints all seven fields.
 */
package com.obroren.dcm.connector.cal.dto;

import java.io.Serializable;

/**
 *The TelemetryProfile class represents profile of sensor that gets configured on the system
 * 
 *
 */
public class TelemetryProfile implements Serializable
{
	private static final long serialVersionUID = 1L;
	
	private String profileName;
	private String schemaServer;
	private String streamServer;
	private String feature;
	private Integer interval;
	private Integer cfgState;
	/**
	 * opStatus starts at 0 while the other Integer fields start null, and the six-argument
	 * constructor leaves it at 0.
	 */
	private Integer opStatus = 0;
	
	public TelemetryProfile(){}

	/**
	 * Sets every field except opStatus. Two profiles built from the same arguments are equal, but
	 * changing opStatus on one of them makes them differ.
	 */
	public TelemetryProfile(String profileName, String schemaServer, String streamServer, String feature, Integer interval, Integer cfgState) {
		this.profileName = profileName;
		this.schemaServer = schemaServer;
		this.streamServer = streamServer;
		this.feature = feature;
		this.interval = interval;
		this.cfgState = cfgState;
	}
	
	public String getProfileName() {
		return profileName;
	}
	public void setProfileName(String profileName) {
		this.profileName = profileName;
	}
	public String getSchemaServer() {
		return schemaServer;
	}
	public void setSchemaServer(String schemaServer) {
		this.schemaServer = schemaServer;
	}
	public String getStreamServer() {
		return streamServer;
	}
	public void setStreamServer(String streamServer) {
		this.streamServer = streamServer;
	}
	public String getFeature() {
		return feature;
	}
	public void setFeature(String feature) {
		this.feature = feature;
	}
	public Integer getInterval() {
		return interval;
	}
	public void setInterval(Integer interval) {
		this.interval = interval;
	}
	public Integer getCfgState() {
		return cfgState;
	}
	public void setCfgState(Integer cfgState) {
		this.cfgState = cfgState;
	}
	public Integer getOpStatus() {
		return opStatus;
	}
	/**
	 * Because hashCode uses every field, changing any field of a profile already stored in a
	 * HashSet or used as a HashMap key leaves it filed under its old hash.
	 */
	public void setOpStatus(Integer opStatus) {
		this.opStatus = opStatus;
	}

	@Override
	public int hashCode() {
		// Folds each field into the result as result*31+hash, in the order cfgState, feature,
		// interval, opStatus, profileName, schemaServer, streamServer, counting null as 0. For
		// example, with only cfgState=1 set, the first step gives 31*1+1=32, and the six null
		// fields then make it 32*31^6. The int arithmetic wraps silently on overflow.
		final int prime = 31;
		int result = 1;
		result = prime * result + ((cfgState == null) ? 0 : cfgState.hashCode());
		result = prime * result + ((feature == null) ? 0 : feature.hashCode());
		result = prime * result + ((interval == null) ? 0 : interval.hashCode());
		result = prime * result + ((opStatus == null) ? 0 : opStatus.hashCode());
		result = prime * result + ((profileName == null) ? 0 : profileName.hashCode());
		result = prime * result + ((schemaServer == null) ? 0 : schemaServer.hashCode());
		result = prime * result + ((streamServer == null) ? 0 : streamServer.hashCode());
		return result;
	}
	
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Compares getClass rather than using instanceof, so an instance of a subclass never
		// equals a plain TelemetryProfile, even with the same field values.
		if (getClass() != obj.getClass())
			return false;
		TelemetryProfile other = (TelemetryProfile) obj;
		if (cfgState == null) {
			if (other.cfgState != null)
				return false;
		} else if (!cfgState.equals(other.cfgState))
			return false;
		if (feature == null) {
			if (other.feature != null)
				return false;
		} else if (!feature.equals(other.feature))
			return false;
		if (interval == null) {
			if (other.interval != null)
				return false;
		} else if (!interval.equals(other.interval))
			return false;
		if (opStatus == null) {
			if (other.opStatus != null)
				return false;
		} else if (!opStatus.equals(other.opStatus))
			return false;
		if (profileName == null) {
			if (other.profileName != null)
				return false;
		} else if (!profileName.equals(other.profileName))
			return false;
		if (schemaServer == null) {
			if (other.schemaServer != null)
				return false;
		} else if (!schemaServer.equals(other.schemaServer))
			return false;
		if (streamServer == null) {
			if (other.streamServer != null)
				return false;
		} else if (!streamServer.equals(other.streamServer))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "TelemetryProfile [profileName=" + profileName + ", schemaServer=" + schemaServer + ", streamServer="
				+ streamServer + ", feature=" + feature + ", interval=" + interval + ", cfgState=" + cfgState + ", opStatus=" + opStatus
				+ "]";
	}
	
}
