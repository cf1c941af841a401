/*
 * Describes one syslog destination: an index, an address, a port and a secure-mode flag. equals
 * and hashCode use the address without regard to case, plus the port and secure mode, and leave
 * the index out. Two entries that differ only in index are therefore equal, although toString
 * shows the index.
 */
package com.obroren.dcm.policyconfig.common.domain.compass;

import java.io.Serializable;
import java.util.Objects;

public class SyslogConfiguration implements Serializable{
	
	private static final long serialVersionUID = 4141976733014322771L;
	/**
	 * The index is not used by equals or hashCode, so a list matched through equals ignores it.
	 */
	private int index;
	private String destinationIpAddress;
	private Integer port;
	private Boolean secureMode;
	public int getIndex() {
		return index;
	}
	public void setIndex(int index) {
		this.index = index;
	}
	public String getDestinationIpAddress() {
		return destinationIpAddress;
	}
	public void setDestinationIpAddress(String destinationIpAddress) {
		this.destinationIpAddress = destinationIpAddress;
	}
	public Integer getPort() {
		return port;
	}
	public void setPort(Integer port) {
		this.port = port;
	}
	public Boolean getSecureMode() {
		return secureMode;
	}
	public void setSecureMode(Boolean secureMode) {
		this.secureMode = secureMode;
	}
	
	@Override
	public String toString() {
		final StringBuilder sb= new StringBuilder();
		sb.append("Syslog destination index:").append(index);
		sb.append(", IpAddress:").append(Objects.toString(destinationIpAddress));
		sb.append(", port:").append(port).append(", secureMode:").append(secureMode);
		return sb.toString();
	}
	
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		
		// The lowercased address is hashed so that hashes agree with the case-insensitive address
		// check in equals.
		result = prime * result
				+ ((destinationIpAddress == null) ? 0 : destinationIpAddress.toLowerCase().hashCode());
		result = prime * result
				+ Objects.hashCode(port);
		result = prime * result
				+ Objects.hashCode(secureMode);
		
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		
		// The null and class check comes before the identity check; either order gives the same
		// result.
		if (obj == null || getClass() != obj.getClass())
            return false;
		if(this==obj){
			return true;
		}
		
		SyslogConfiguration other = (SyslogConfiguration) obj;
		if (this.destinationIpAddress == null) {
			if (other.destinationIpAddress != null)
				return false;
		} else if(!this.destinationIpAddress.equalsIgnoreCase(other.destinationIpAddress))
			return false;
		// The port and secure mode each equal only null when null; otherwise their boxed values
		// must be equal.
		if(this.port == null){
			if(other.port != null)
				return false;
		} else if(!this.port.equals(other.port))
			return false;
		if(this.secureMode == null){
			if(other.secureMode != null)
				return false;
		} else if(!this.secureMode.equals(other.secureMode))
			return false;
		
		return true;
	}	
}
