/*
 * Holds the five identifiers that locate one FCIP circuit: tunnel interface index, circuit number,
 * tunnel number, circuit index and port index. It is a serializable, mutable bean whose equals and
 * hashCode both cover all five fields, so instances can key hash collections or be deduplicated.
 */
package com.obroren.dcm.perfmon.model;

import java.io.Serializable;

public class FcipCircuitInfo implements Serializable {
    /**
     * Explicit serial version keeps the stream identity fixed across recompiles of this class.
     */
    private static final long serialVersionUID = 1L;

    /**
     * The two index fields are strings while the other three are Integer; any field may be null,
     * and equals, hashCode and toString all accept that.
     */
    private String tunnelIfindex;
	private Integer circuitNumber;
	private Integer tunnelNumber;
	private String circuitIndex;
	private Integer portIndex;
	
	/**
	 * @return the tunnelIfindex
	 */
	public String getTunnelIfindex() {
		return tunnelIfindex;
	}
	/**
	 * @param tunnelIfindex the tunnelIfindex to set
	 */
	public void setTunnelIfindex(String tunnelIfindex) {
		this.tunnelIfindex = tunnelIfindex;
	}
	/**
	 * @return the circuitNumber
	 */
	public Integer getCircuitNumber() {
		return circuitNumber;
	}
	/**
	 * @param circuitNumber the circuitNumber to set
	 */
	public void setCircuitNumber(Integer circuitNumber) {
		this.circuitNumber = circuitNumber;
	}
	/**
	 * @return the tunnelNumber
	 */
	public Integer getTunnelNumber() {
		return tunnelNumber;
	}
	/**
	 * @param tunnelNumber the tunnelNumber to set
	 */
	public void setTunnelNumber(Integer tunnelNumber) {
		this.tunnelNumber = tunnelNumber;
	}
	/**
	 * @return the circuitIndex
	 */
	public String getCircuitIndex() {
		return circuitIndex;
	}
	/**
	 * @param circuitIndex the circuitIndex to set
	 */
	public void setCircuitIndex(String circuitIndex) {
		this.circuitIndex = circuitIndex;
	}
	/**
	 * @return the portIndex
	 */
	public Integer getPortIndex() {
		return portIndex;
	}
	/**
	 * @param portIndex the portIndex to set
	 */
	public void setPortIndex(Integer portIndex) {
		this.portIndex = portIndex;
	}
	
	
	/**
	 * Every field feeds the hash, so calling a setter on an instance already stored as a HashMap
	 * key or HashSet element leaves it under its old hash where lookups miss it.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		// With all five fields null each step adds 0, so the result is 31^5 = 28629151.
		int result = 1;
		result = prime * result + ((circuitIndex == null) ? 0 : circuitIndex.hashCode());
		result = prime * result + ((circuitNumber == null) ? 0 : circuitNumber.hashCode());
		result = prime * result + ((portIndex == null) ? 0 : portIndex.hashCode());
		result = prime * result + ((tunnelIfindex == null) ? 0 : tunnelIfindex.hashCode());
		result = prime * result + ((tunnelNumber == null) ? 0 : tunnelNumber.hashCode());
		return result;
	}
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// Exact class comparison means a subclass instance never equals a plain FcipCircuitInfo,
		// which keeps equals symmetric.
		if (getClass() != obj.getClass())
			return false;
		FcipCircuitInfo other = (FcipCircuitInfo) obj;
		// Each pair matches when both are null or both are equal; the fields compared are the same
		// five hashed above, so equal objects always give equal hashes.
		if (circuitIndex == null) {
			if (other.circuitIndex != null)
				return false;
		} else if (!circuitIndex.equals(other.circuitIndex))
			return false;
		if (circuitNumber == null) {
			if (other.circuitNumber != null)
				return false;
		} else if (!circuitNumber.equals(other.circuitNumber))
			return false;
		if (portIndex == null) {
			if (other.portIndex != null)
				return false;
		} else if (!portIndex.equals(other.portIndex))
			return false;
		if (tunnelIfindex == null) {
			if (other.tunnelIfindex != null)
				return false;
		} else if (!tunnelIfindex.equals(other.tunnelIfindex))
			return false;
		if (tunnelNumber == null) {
			if (other.tunnelNumber != null)
				return false;
		} else if (!tunnelNumber.equals(other.tunnelNumber))
			return false;
		return true;
	}
	@Override
	public String toString() {
		// Null fields print as the text null.
		return "FcipCircuitInfo [tunnelIfindex=" + tunnelIfindex + ", circuitNumber=" + circuitNumber + ", tunnelNumber="
				+ tunnelNumber + ", circuitIndex=" + circuitIndex + ", portIndex=" + portIndex + "]";
	}
	
	
}
