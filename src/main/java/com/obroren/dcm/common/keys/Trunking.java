/*
 * Holds string keys for trunk data: a group prefix, a message field, the master port, the master
 * user port, member ports and trunk info.
 */
package com.obroren.dcm.common.keys;

/**
 * Houses keys related to trunks
 */
public class Trunking {

	private Trunking() {

	}

	public static final String TRUNK_PREFIX = "TRUNK_GROUP";

	public static final String FIELD_MSG = "msg";
	public static final String MASTER_PORT = "masterPort";
	public static final String MASTER_USER_PORT = "masterUserPort";
	public static final String MEMBER_PORTS = "memberPorts";
	public static final String TRUNK_INFO = "TrunkInfo";
}
