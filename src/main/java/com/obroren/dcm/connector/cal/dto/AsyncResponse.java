/*
 * Turns the property map of one reply class into a fixed id and status for an asynchronous switch
 * request.
 */
package com.obroren.dcm.connector.cal.dto;

import com.obroren.dcm.connector.cal.CALUtil;

import java.io.Serializable;
import java.util.Map;

/**
 * The Obroren_AsyncResponse a switch returns for an asynchronous request: its id and status.
 */
public class AsyncResponse implements Serializable {

	private static final long serialVersionUID = 1L;

	private final long id;
	private final String status;

	public AsyncResponse(Map<String, Property> properties) {
		Property idProperty = properties.get("id");
		// A missing "id" property yields 0 and a missing "status" yields null; only the "id" value
		// goes through CALUtil.getLong.
		this.id = idProperty == null ? 0 : CALUtil.getLong(idProperty.getValue());
		Property statusProperty = properties.get("status");
		this.status = statusProperty == null ? null : statusProperty.getValue();
	}

	public long getId() {
		return id;
	}

	public String getStatus() {
		return status;
	}
}
