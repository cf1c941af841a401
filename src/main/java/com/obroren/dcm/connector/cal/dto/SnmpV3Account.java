/*
 * Mutable bean for one SNMPv3 user account; only name and index have getters, while the protocol,
 * secret, engine id, system name and read-only fields have setters only.
 */
package com.obroren.dcm.connector.cal.dto;

import java.io.Serializable;

/**
 * An SNMPv3 user account of a switch.
 */
public class SnmpV3Account implements Serializable {

	private static final long serialVersionUID = 1L;

	private String name;
	private int index;
	/**
	 * Both protocols are kept as plain int codes and stay 0 until set.
	 */
	private int authProtocol;
	private int privProtocol;
	private String authSecret;
	private String privSecret;
	private String managerEngineId;
	private String systemName;
	/**
	 * readOnly stays false unless setReadOnly(true) is called.
	 */
	private boolean readOnly;

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getIndex() {
		return index;
	}

	public void setIndex(int index) {
		this.index = index;
	}

	public void setAuthProtocol(int authProtocol) {
		this.authProtocol = authProtocol;
	}

	public void setPrivProtocol(int privProtocol) {
		this.privProtocol = privProtocol;
	}

	public void setAuthSecret(String authSecret) {
		this.authSecret = authSecret;
	}

	public void setPrivSecret(String privSecret) {
		this.privSecret = privSecret;
	}

	public void setManagerEngineId(String managerEngineId) {
		this.managerEngineId = managerEngineId;
	}

	public void setSystemName(String systemName) {
		this.systemName = systemName;
	}

	public void setReadOnly(boolean readOnly) {
		this.readOnly = readOnly;
	}
}
