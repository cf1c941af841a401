/*
 * Combines a user ID, a NetworkScopeKey, a PortTypeCriteria and an EntityType into one value key.
 * Its equals and hashCode cover all four fields, nulls included, so two lookups for the same user,
 * scope, criteria and entity kind land on one entry.
 */
package com.obroren.dcm.common.keys;

import com.obroren.dcm.common.PortTypeCriteria;

import java.io.Serializable;

public class NetworkScopeCacheKey implements Serializable {

	private static final long serialVersionUID = 1L;
	private final Integer userId;
	private final NetworkScopeKey scopeKey;
	private final PortTypeCriteria portCriteria;
	private final EntityType entityType;

	public NetworkScopeCacheKey(Integer userId, NetworkScopeKey scopeKey, PortTypeCriteria portCriteria, EntityType entityType) {
        this.userId = userId;
		this.scopeKey = scopeKey;
		this.portCriteria = portCriteria;
		this.entityType = entityType;
	}

	/**
	 * The entity kind tells apart keys that share the other three fields.
	 */
	public static enum EntityType implements Serializable {
        SAN_FABRIC,SAN_SWITCH,SAN_PORT
    }

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// A null field adds 0 before the next multiply by 31, so the field order here fixes the
		// hash; equals checks the same four fields.
		result = prime * result + ((userId == null) ? 0 : userId.hashCode());
		result = prime * result
				+ ((entityType == null) ? 0 : entityType.hashCode());
		result = prime * result
				+ ((portCriteria == null) ? 0 : portCriteria.hashCode());
		result = prime * result
				+ ((scopeKey == null) ? 0 : scopeKey.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// instanceof lets a subclass instance equal this key. scopeKey has setters, so changing it
		// after this key is stored in a hash-based map changes this key's hash.
		if (!(obj instanceof NetworkScopeCacheKey))
			return false;
		NetworkScopeCacheKey other = (NetworkScopeCacheKey) obj;
		if (entityType != other.entityType)
			return false;
		if (userId == null) {
			if (other.userId != null)
				return false;
		} else if (!userId.equals(other.userId))
			return false;
		if (portCriteria == null) {
			if (other.portCriteria != null)
				return false;
		} else if (!portCriteria.equals(other.portCriteria))
			return false;
		if (scopeKey == null) {
			if (other.scopeKey != null)
				return false;
		} else if (!scopeKey.equals(other.scopeKey))
			return false;
		return true;
	}

	@Override
	public String toString() {
		return "NetworkScopeCacheKey [scopeKey=" + scopeKey
				+ ", portCriteria=" + portCriteria + ", entityType="
				+ entityType + ", userId=" + userId + "]";
	}
	
}
