/*
 * Holds what is needed to register or de-register SNMP for one source, identified by GUID and IP
 * address, along with status flags carried with the request. The full constructor sets the
 * credentials: user name, authentication and privacy protocols, and their passwords. The shorter
 * constructor sets only the user name and leaves the protocols and passwords null. isRegister
 * selects registration or de-registration, while snmpRegistered, regMode and
 * isRecipientEntrySuccess carry further state. Every field can be changed through its setter.
 */
package com.obroren.dcm.fault.shared.model;

import java.io.Serializable;
import java.util.UUID;

/**
 * SNMP registration and de-registration request transfer object
 */
public class SnmpRegistrationRequest implements Serializable {
	
	private static final long serialVersionUID = 1L;
	private UUID sourceGuid;
	private String sourceIpAddress;
	/**
	 * Stored as a short, so values above 32767 cannot be held; this class does not fix the unit.
	 */
	private short snmpTimeout;
	private String snmpUserName;
	private String snmpAuthProtocol;
	/**
	 * Held as plain text in memory and written as-is when the object is serialized; only toString
	 * hides it.
	 */
	private String snmpAuthPassword;
	private String snmpPrivProtocol;
	/**
	 * Held as plain text in memory and written as-is when the object is serialized; only toString
	 * hides it.
	 */
	private String snmpPrivPassword;
	private boolean isRegister; //false for unregister
	/**
	 * Independent of isRegister; nothing in this class ties the two flags together, so callers
	 * must keep them consistent themselves.
	 */
	private boolean snmpRegistered;
	private RegMode regMode;
	/**
	 * Passed through unchanged from construction; this class never computes or checks it.
	 */
	private boolean isRecipientEntrySuccess;
	
	public SnmpRegistrationRequest(
			final UUID sourceGuid,
			final String sourceIpAddress,
			final short snmpTimeout,
			final String snmpUserName, 
			final String snmpAuthProtocol,
			final String snmpAuthPassword,
			final String snmpPrivProtocol, 
			final String snmpPrivPassword,
			final boolean isRegister,
			final boolean snmpRegistered, 
			final RegMode regMode, 
			final boolean isRecipientEntrySuccess) {
		this.sourceGuid = sourceGuid;
		this.sourceIpAddress = sourceIpAddress;		
		this.snmpTimeout = snmpTimeout;
		this.snmpUserName = snmpUserName;
		this.snmpAuthProtocol = snmpAuthProtocol;
		this.snmpAuthPassword = snmpAuthPassword;
		this.snmpPrivProtocol = snmpPrivProtocol;
		this.snmpPrivPassword = snmpPrivPassword;
		this.isRegister = isRegister;			
		this.snmpRegistered = snmpRegistered;
		this.regMode = regMode;
		this.isRecipientEntrySuccess = isRecipientEntrySuccess;		
	}
	
	/**
	 * Use this form when only a user name is supplied. snmpAuthProtocol, snmpAuthPassword,
	 * snmpPrivProtocol and snmpPrivPassword stay null unless set later, and toString then prints
	 * null for both passwords instead of the mask.
	 */
	public SnmpRegistrationRequest(
            final UUID sourceGuid,
            final String sourceIpAddress,
            final short snmpTimeout,
            final String snmpUserName,
            final boolean isRegister,
            final boolean snmpRegistered, 
            final RegMode regMode, 
            final boolean isRecipientEntrySuccess) {
        this.sourceGuid = sourceGuid;
        this.sourceIpAddress = sourceIpAddress;     
        this.snmpTimeout = snmpTimeout;
        this.snmpUserName = snmpUserName;
        this.isRegister = isRegister;           
        this.snmpRegistered = snmpRegistered;
        this.regMode = regMode;
        this.isRecipientEntrySuccess = isRecipientEntrySuccess;     
    }
	
	public UUID getSourceGuid() {
		return sourceGuid;
	}

	public void setSourceGuid(UUID sourceGuid) {
		this.sourceGuid = sourceGuid;
	}

	public String getSourceIpAddress() {
		return sourceIpAddress;
	}

	public void setSourceIpAddress(String sourceIpAddress) {
		this.sourceIpAddress = sourceIpAddress;
	}

	public String getSnmpUserName() {
		return snmpUserName;
	}

	public void setSnmpUserName(String snmpUserName) {
		this.snmpUserName = snmpUserName;
	}

	public String getSnmpAuthProtocol() {
		return snmpAuthProtocol;
	}

	public void setSnmpAuthProtocol(String snmpAuthProtocol) {
		this.snmpAuthProtocol = snmpAuthProtocol;
	}

	public String getSnmpAuthPassword() {
		return snmpAuthPassword;
	}

	public void setSnmpAuthPassword(String snmpAuthPassword) {
		this.snmpAuthPassword = snmpAuthPassword;
	}

	public String getSnmpPrivProtocol() {
		return snmpPrivProtocol;
	}

	public void setSnmpPrivProtocol(String snmpPrivProtocol) {
		this.snmpPrivProtocol = snmpPrivProtocol;
	}

	public String getSnmpPrivPassword() {
		return snmpPrivPassword;
	}

	public void setSnmpPrivPassword(String snmpPrivPassword) {
		this.snmpPrivPassword = snmpPrivPassword;
	}

	/**
	 * Returns the direction of the request: true for registration, false for de-registration.
	 */
	public boolean isRegister() {
		return isRegister;
	}

	public void setRegister(boolean isRegister) {
		this.isRegister = isRegister;
	}

	public short getSnmpTimeout() {
		return snmpTimeout;
	}

	public void setSnmpTimeout(short snmpTimeout) {
		this.snmpTimeout = snmpTimeout;
	}

	public boolean isSnmpRegistered() {
		return snmpRegistered;
	}

	public void setSnmpRegistered(boolean snmpRegistered) {
		this.snmpRegistered = snmpRegistered;
	}

	public RegMode getRegMode() {
		return regMode;
	}

	public void setRegMode(RegMode regMode) {
		this.regMode = regMode;
	}

	public boolean isRecipientEntrySuccess() {
		return isRecipientEntrySuccess;
	}

	public void setRecipientEntrySuccess(boolean isRecipientEntrySuccess) {
		this.isRecipientEntrySuccess = isRecipientEntrySuccess;
	}

	/**
	 * The output masks both passwords, so a log of this object does not carry them.
	 */
	@Override
	public String toString() {
		// A null password prints as "null" and any set one as "****". The log therefore shows
		// whether a password was supplied, but never its content or length.
		return "SnmpRegistrationRequest [sourceGuid=" + sourceGuid
				+ ", sourceIpAddress=" + sourceIpAddress + ", snmpTimeout="
				+ snmpTimeout + ", snmpUserName=" + snmpUserName
				+ ", snmpAuthProtocol=" + snmpAuthProtocol
				+ ", snmpAuthPassword=" + (snmpAuthPassword == null ? null : "****")
				+ ", snmpPrivProtocol=" + snmpPrivProtocol
				+ ", snmpPrivPassword=" + (snmpPrivPassword == null ? null : "****") + ", isRegister="
				+ isRegister + ", snmpRegistered=" + snmpRegistered
				+ ", regMode=" + regMode + ", isRecipientEntrySuccess="
				+ isRecipientEntrySuccess + "]";
	}
}
