/*
 * Names three network scopes, each with a numeric id, a display name and a description, and maps
 * an id back to its scope by scanning the constants.
 */
package com.obroren.dcm.common;

import java.io.Serializable;

public enum NetworkScopeType implements Serializable {
	ALL(1, "All", "All Scope"), 
	FABRIC(2,"Fabric","Fabric Scope"),
	USER_DEFINED(3,"User Defined", "User Defined Network Scope");

	private int id;

	private String scopeName;
	private String description;

	NetworkScopeType(int scopeType, String scopeName, String description) {
		this.id = scopeType;
		this.scopeName = scopeName;
		this.description = description;
	}

	public int getId() {
		return id;
	}

	/**
	 * Enum constants are single shared instances, so changing an id here changes what
	 * getNetworkScopeType finds for every caller.
	 */
	public void setId(int scopeType) {
		this.id = scopeType;
	}

	public String getScopeName() {
		return scopeName;
	}
	public void setScopeName(String scopeName) {
		this.scopeName = scopeName;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}


	public static NetworkScopeType getNetworkScopeType(int scopeTypeID) {
		return getNetworkScopeType(scopeTypeID, ALL);
	}



	/**
	 * The first constant whose id matches wins; for an unknown id such as 7 the given default
	 * comes back, even when that default is null.
	 */
	public static NetworkScopeType getNetworkScopeType(int scopeTypeID, NetworkScopeType defaultScope) {

		for (NetworkScopeType scopeType : NetworkScopeType.values()) {
			if (scopeType.getId() == scopeTypeID) {
				return scopeType;
			}
		}
		return defaultScope;
	}



}
