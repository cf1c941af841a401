package com.obroren.dcm.connector.cal.dto;

import java.io.Serializable;

/**
 * A request-level error of a CAL/XML reply (the request as a whole failed).
 */
public class Error implements Serializable {

	private static final long serialVersionUID = 1L;

	private final String code;
	private final String description;

	/**
	 * Either value may be null, and toString then prints "null" for it. The code has no getter.
	 */
	public Error(String code, String description) {
		this.code = code;
		this.description = description;
	}

	public String getDescription() {
		return description;
	}

	@Override
	public String toString() {
		return "code=" + code + ", description=" + description;
	}
}
