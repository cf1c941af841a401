/*
 * Composite key built from an ifIndex string, a SwitchPort, a port index and a tunnel number,
 * compared field by field with null-safe equality and hashed consistently with that comparison.
 */
package com.obroren.dcm.perfmon.model;

public class TunnelKey {
	String ifIndex;
	SwitchPort switchPort;
	Integer portIndex;
	Integer tunnelNumner;

	/**
	 * portIndex and tunnelNumner stay null until their setters are called.
	 */
	public TunnelKey (String ifIndex, SwitchPort switchPort) {
		this.ifIndex = ifIndex;
		this.switchPort = switchPort;
	}
	
	public String getIfIndex() {
		return ifIndex;
	}

	public void setIfIndex(String ifIndex) {
		this.ifIndex = ifIndex;
	}
	
	public SwitchPort getSwitchPort() {
		return switchPort;
	}
	
	public void setSwitchPort(SwitchPort switchPort) {
		this.switchPort = switchPort;
	}
	
	public Integer getTunnelNumner() {
		return tunnelNumner;
	}

	public void setTunnelNumner(Integer tunnelNumner) {
		this.tunnelNumner = tunnelNumner;
	}
	
	public Integer getPortIndex() {
		return portIndex;
	}

	public void setPortIndex(Integer portIndex) {
		this.portIndex = portIndex;
	}

	/**
	 * All four fields feed the hash and every setter changes one of them, so a key mutated while
	 * stored in a hash-based collection can no longer be found there.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((ifIndex == null) ? 0 : ifIndex.hashCode());
		result = prime * result + ((portIndex == null) ? 0 : portIndex.hashCode());
		// Uses SwitchPort's own hashCode; null fields add 0, so a key with all fields null hashes
		// to 31^4 = 923521.
		result = prime * result + ((switchPort == null) ? 0 : switchPort.hashCode());
		result = prime * result + ((tunnelNumner == null) ? 0 : tunnelNumner.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj) {return true;}
		if (obj == null) {return false;}
		// Requires the exact same class, so a subclass instance never equals a TunnelKey.
		if (getClass() != obj.getClass()) {return false;}
		TunnelKey other = (TunnelKey) obj;
		if (ifIndex == null) {
			if (other.ifIndex != null) {return false;}
		} else if (!ifIndex.equals(other.ifIndex)) {return false;}
		if (portIndex == null) {
			if (other.portIndex != null) {return false;}
		} else if (!portIndex.equals(other.portIndex)) {return false;}
		if (switchPort == null) {
			if (other.switchPort != null) {return false;}
		} else if (!switchPort.equals(other.switchPort)) {return false;}
		if (tunnelNumner == null) {
			if (other.tunnelNumner != null) {return false;}
		} else if (!tunnelNumner.equals(other.tunnelNumner)) {return false;}
		return true;
	}

	@Override
	public String toString() {
		return "TunnelKey [ifIndex=" + ifIndex + ", switchPort=" + switchPort + ", portIndex=" + portIndex + ", tunnelNumner="
				+ tunnelNumner + "]";
	}
}
