/*
 * Reports the outcome of a registration or de-registration attempt for one source. It carries the
 * same identifying fields as the request: source GUID, IP address, the isRegister direction and
 * regMode. isSuccess gives the result and message describes it, while snmpRegistered carries the
 * resulting registration flag. All values come from the single constructor and can later be
 * changed through setters.
 */
package com.obroren.dcm.fault.shared.model;

import java.io.Serializable;
import java.util.UUID;

/**
 * SNMP registration and de-registration response transfer object
 */
public class SnmpRegistrationResponse implements Serializable {
	
	private static final long serialVersionUID = 1L;
	private boolean isRegister;
	private boolean isSuccess;
	private String message;				//depending on the state of attempted snmp registration
	private String sourceIpAddress;
	private UUID sourceGuid;
	private boolean snmpRegistered;
	private RegMode regMode;
	
	
	
	
	/**
	 * isRegister and isSuccess are adjacent booleans, as are the later positions of sourceGuid and
	 * snmpRegistered relative to their neighbours. Swapping two arguments of the same type
	 * compiles without error, so check the order at call sites.
	 */
	public SnmpRegistrationResponse(final boolean isRegister, final boolean isSuccess,
			final String message, final String sourceIpAddress,
			final UUID sourceGuid, final boolean snmpRegistered,
			final RegMode regMode) {
		super();
		this.isRegister = isRegister;
		this.isSuccess = isSuccess;
		this.message = message;
		this.sourceIpAddress = sourceIpAddress;
		this.sourceGuid = sourceGuid;
		setSnmpRegistered(snmpRegistered);
		this.regMode = regMode;
	}

	public String getSourceIpAddress() {
		return sourceIpAddress;
	}

	public void setSourceIpAddress(String sourceIpAddress) {
		this.sourceIpAddress = sourceIpAddress;
	}

	public UUID getSourceGuid() {
		return sourceGuid;
	}

	public void setSourceGuid(UUID sourceGuid) {
		this.sourceGuid = sourceGuid;
	}

	public boolean isRegister() {
		return isRegister;
	}

	public void setRegister(boolean isRegister) {
		this.isRegister = isRegister;
	}

	public boolean isSuccess() {
		return isSuccess;
	}

	public void setSuccess(boolean isSuccess) {
		this.isSuccess = isSuccess;
	}

	public String getMessage() {
		return message;
	}

	public void setMessage(String message) {
		this.message = message;
	}

	public boolean isSnmpRegistered() {
		return snmpRegistered;
	}

	public void setSnmpRegistered(boolean snmpRegistered) {
		this.snmpRegistered = snmpRegistered;
	}

	/**
	 * Prints all seven instance fields, message included; unlike the request, nothing here is
	 * masked.
	 */
	@Override
	public String toString() {
		return "SnmpRegistrationResponse [isRegister=" + isRegister
				+ ", isSuccess=" + isSuccess + ", message=" + message
				+ ", sourceIpAddress=" + sourceIpAddress + ", sourceGuid="
				+ sourceGuid + ", snmpRegistered=" + snmpRegistered
				+ ", regMode=" + regMode + "]";
	}

	public RegMode getRegMode() {
		return regMode;
	}

	public void setRegMode(RegMode regMode) {
		this.regMode = regMode;
	}
	
}
