package com.obroren.dcm.connector.cal.dto;

import java.io.Serializable;

/**
 * A telemetry server configured on a switch: a Kafka stream server ("streamServer") or a schema server
 * ("schemaServer"), with its name and IP address.
 */
public class TelemetryServer implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private String ipAddress;
	private String serverType;
	/**
	 * Starts as FALSE, but the setter accepts null, so the getter can return null and unboxing it
	 * throws NullPointerException.
	 */
	private Boolean isSecuredSupported = Boolean.FALSE;

	/**
	 * Leaves serverType, name and address null until set.
	 */
	public TelemetryServer() {
	}

	public TelemetryServer(String serverType) {
		this.serverType = serverType;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getIpAddress() {
		return ipAddress;
	}

	public void setIpAddress(String ipAddress) {
		this.ipAddress = ipAddress;
	}

	public String getServerType() {
		return serverType;
	}

	public void setServerType(String serverType) {
		this.serverType = serverType;
	}

	public Boolean getIsSecuredSupported() {
		return isSecuredSupported;
	}

	public void setIsSecuredSupported(Boolean isSecuredSupported) {
		this.isSecuredSupported = isSecuredSupported;
	}
}
