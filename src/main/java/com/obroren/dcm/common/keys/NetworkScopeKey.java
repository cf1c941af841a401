/*
 * Identifies a network scope by its ID and its type ID, both nullable Integers. Equality is by
 * value over the pair, so it can key maps and be part of a NetworkScopeCacheKey.
 */
package com.obroren.dcm.common.keys;

import java.io.Serializable;

public class NetworkScopeKey implements Serializable {

	private static final long serialVersionUID = 1L;
	private Integer networkScopeId;
	private Integer networkScopeTypeId;
	
	public NetworkScopeKey(Integer networkScopeId, Integer networkScopeTypeId) {
		this.networkScopeId = networkScopeId;
		this.networkScopeTypeId = networkScopeTypeId;
	}

	/**
	 * @return the networkScopeId
	 */
	public final Integer getNetworkScopeId() {
		return networkScopeId;
	}

	/**
	 * @param networkScopeId the networkScopeId to set
	 */
	public final void setNetworkScopeId(Integer networkScopeId) {
		this.networkScopeId = networkScopeId;

	}

	/**
	 * @return the networkScopeTypeId
	 */
	public final Integer getNetworkScopeTypeId() {
		return networkScopeTypeId;
	}

	/**
	 * @param networkScopeTypeId
	 *            the networkScopeTypeId to set
	 */
	public final void setNetworkScopeTypeId(Integer networkScopeTypeId) {
		// The setters are final but the fields are not, so a key can change after it is stored in
		// a hash-based map, and its hash then no longer matches the bucket it sits in.
		this.networkScopeTypeId = networkScopeTypeId;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// With networkScopeId 2 and networkScopeTypeId 3: 31*1+2 = 33, then 31*33+3 = 1026; a null
		// field adds 0 instead.
		result = prime * result
				+ ((networkScopeId == null) ? 0 : networkScopeId.hashCode());
		result = prime
				* result
				+ ((networkScopeTypeId == null) ? 0 : networkScopeTypeId
						.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// instanceof lets a subclass instance compare equal when both IDs match.
		if (!(obj instanceof NetworkScopeKey))
			return false;
		NetworkScopeKey other = (NetworkScopeKey) obj;
		if (networkScopeId == null) {
			if (other.networkScopeId != null)
				return false;
		} else if (!networkScopeId.equals(other.networkScopeId))
			return false;
		if (networkScopeTypeId == null) {
			if (other.networkScopeTypeId != null)
				return false;
		} else if (!networkScopeTypeId.equals(other.networkScopeTypeId))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "NetworkScopeKey [networkScopeId=" + networkScopeId
				+ ", networkScopeTypeId=" + networkScopeTypeId + "]";
	}
	
	
}
