package com.obroren.dcm.common;

import java.io.Serializable;

/**
 * A network scope a user sees: its type (all, fabric, user defined), name and id. It travels in
 * report and widget requests (JSON), hence the setters. A scope made with the no-arg constructor is
 * of type ALL, so callers that fall back to an empty scope can still read getScopeType(). Scopes sort by
 * type (all, fabric, user defined), then by name.
 */
public class NetworkScope implements Serializable, Comparable<NetworkScope> {

	private static final long serialVersionUID = 1L;

	private NetworkScopeType scopeType = NetworkScopeType.ALL;
	private String name;
	private Integer id;

	public NetworkScope() {
	}

	public NetworkScope(NetworkScopeType scopeType, String name, Integer id) {
		this.scopeType = scopeType;
		this.name = name;
		this.id = id;
	}

	public NetworkScopeType getScopeType() {
		return scopeType;
	}

	public void setScopeType(NetworkScopeType scopeType) {
		this.scopeType = scopeType;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public Integer getId() {
		return id;
	}

	public void setId(Integer id) {
		this.id = id;
	}

	@Override
	public int compareTo(NetworkScope other) {
		// Enum compareTo follows the declaration order of NetworkScopeType. A null scope type on
		// either side throws a NullPointerException.
		int byType = scopeType.compareTo(other.scopeType);
		if (byType != 0) {
			return byType;
		}
		// A null name compares as the text "null", and the id is ignored. Scopes with the same
		// type and name (ignoring case) therefore compare as 0, and a sorted set keeps only one of
		// them.
		return String.valueOf(name).compareToIgnoreCase(String.valueOf(other.name));
	}
}
