/*
 * Holds one access entry, a host string with an integer control flag. equals and hashCode treat
 * the host without regard to letter case, so entries that differ only in host case compare equal.
 * getAccessLevelString and toString turn the flag into text, and isSettingComplete checks that
 * both parts are filled in.
 */
package com.obroren.dcm.policyconfig.common.domain.compass;

import java.io.Serializable;
import java.util.Objects;

public class ACLConfiguration implements Serializable{

	private static final long serialVersionUID = 6358371143866424859L;
	private String accessHost;
	private int accessControl;
	
	public String getAccessHost() {
		return accessHost;
	}
	public void setAccessHost(String accessHost) {
		this.accessHost = accessHost;
	}
	public int getAccessControl() {
		return accessControl;
	}
	public void setAccessControl(int accessControl) {
		this.accessControl = accessControl;
	}
	/**
	 * Zero maps to "Read Only", and any other value, negatives included, maps to "Read/Write".
	 */
	public String getAccessLevelString() {
		String accessLevel = "Read Only";
		if(accessControl != 0) {
			accessLevel = "Read/Write";
		}
		return accessLevel;
	}

	/**
	 * Needs a non-empty host and a non-zero flag, so an entry whose flag is 0 never counts as
	 * complete.
	 */
	public boolean isSettingComplete() {
		return (accessHost!=null)&& (!accessHost.isEmpty()) && (accessControl != 0);
	}
	@Override
	public String toString() {
		StringBuilder aclBuffer = new StringBuilder();
		aclBuffer.append("Access Host:").append(Objects.toString(accessHost));
		aclBuffer.append(", Access Control:").append(getAccessLevelString());
		return aclBuffer.toString();
	}
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// The host is lower-cased to line up with the equalsIgnoreCase check in equals; a null
		// host with flag 1 gives (31*1+0)*31+1 = 962.
		result = prime * result + ((accessHost == null) ? 0 : accessHost.toLowerCase().hashCode());
		result = prime * result + accessControl;
		return result;
	}
	@Override
	public boolean equals(Object obj) {
		boolean isEqual = true;
		if (obj == null || (this.getClass() != obj.getClass())) {
			return false;
		}
		
		if (this == obj) {
			//lets get in as self
			return true;
		}
		
		ACLConfiguration other = (ACLConfiguration) obj;
		if (accessHost == null) {
			if (other.accessHost != null)
				return false;
		} else if (!accessHost.equalsIgnoreCase(other.accessHost))
			isEqual = false;
	
		if(accessControl != other.accessControl) {
			isEqual = false;
		}
		return isEqual;
	}

}
