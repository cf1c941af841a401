/*
 * Holds three string keys for topology information: domain ID, domain reachability and link info.
 */
package com.obroren.dcm.common.keys;

public class Topology {
	private Topology() {
	}

	/**
	 * Topology info keys
	 */
	public static final String DOMAIN_ID = "DomainID";
	public static final String DOMAIN_REACHABLE = "DomainReachable";
	public static final String LINK_INFO = "linkinfo";
}
