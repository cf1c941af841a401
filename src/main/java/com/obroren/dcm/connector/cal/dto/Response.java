/*
 * Represents one reply from a call: the name of the class that answered, an error flag and a map
 * of properties keyed by property name. Constructors either take these values directly or read
 * "name" and "hasError" from SAX attributes, and properties then arrive through addProperty. Error
 * text, error code and the page marker for pagination are set separately after construction. The
 * explicit-argument constructors and setProperties reject a null map, so the map is only null if
 * the caller's own map is.
 */
package com.obroren.dcm.connector.cal.dto;

import com.obroren.dcm.connector.cal.CALUtil;
import com.obroren.dcm.connector.cal.IllegalDataException;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

import org.xml.sax.Attributes;

public class Response implements Serializable {
	private static final long serialVersionUID = 3544958744514672437L;

	private String calClassName;
	/**
	 * Starts as "", not null, so readers get an empty message when no error text was set.
	 */
	private String errorMessage ="";
	/**
	 * "0" is the default page marker until a caller sets one.
	 */
	private String nextPageId = "0" ;/* used for pagination */
	private String errorCode =null;

	private Map<String, Property> properties;

	private boolean hasError;

	public Response(String calClassName, boolean hasError) {
		if (calClassName == null) {
			throw new IllegalArgumentException("calClassName is null.");
		}

		this.calClassName = calClassName;
		this.hasError = hasError;
		this.properties = new HashMap<String, Property>();
	}

	/**
	 * Conversion of the raw attribute strings, including missing ones, is left to CALUtil; this
	 * path skips the null check on the class name done by the other constructors.
	 */
	public Response(Attributes attributes) {
		if (attributes == null) {
			throw new IllegalArgumentException("attributes is null.");
		}

		this.calClassName = CALUtil.getString(attributes.getValue("name"));
		this.hasError = CALUtil.getBoolean(attributes.getValue("hasError"));
		this.properties = new HashMap<String, Property>();
	}

	/**
	 * The given map is kept by reference, so later changes by the caller show up here.
	 */
	public Response(String calClassName, boolean hasError, Map<String, Property> properties) {
		if (calClassName == null) {
			throw new IllegalArgumentException("calClassName is null.");
		}
		if (properties == null) {
			throw new IllegalArgumentException("properties is null.");
		}

		this.calClassName = calClassName;
		this.hasError = hasError;
		this.properties = properties;
	}
	
	/**
	 * nextPageId is assigned without a null check and replaces the "0" default.
	 */
	public Response(String calClassName, boolean hasError, Map<String, Property> properties,String nextPageId) {
		if (calClassName == null) {
			throw new IllegalArgumentException("calClassName is null.");
		}
		if (properties == null) {
			throw new IllegalArgumentException("properties is null.");
		}

		this.calClassName = calClassName;
		this.hasError = hasError;
		this.properties = properties;
		this.nextPageId = nextPageId;
	}

	public String getCalClassName() {
		return calClassName;
	}

	public void setCalClassName(String calClassName) {
		if (calClassName == null) {
			throw new IllegalArgumentException("calClassName is null.");
		}

		this.calClassName = calClassName;
	}

	public Map<String, Property> getProperties() {
		return properties;
	}

	public void setProperties(Map<String, Property> properties) {
		if (properties == null) {
			throw new IllegalArgumentException("properties is null.");
		}

		this.properties = properties;
	}

	public void clearProperties() {
		if (this.properties != null) {
			this.properties.clear();
		}
	}

	/**
	 * Keyed by the property's name, so a second property with the same name replaces the first.
	 */
	public void addProperty(Property property) {
		if ((property == null) || (property.getName() == null)) {
			throw new IllegalDataException("Invalid property.");
		}

		this.properties.put(property.getName(), property);
	}

	/**
	 * With the default HashMap, a missing name gives null.
	 */
	public Property getProperty(String name) {
		return this.properties.get(name);
	}

	public boolean hasError() {
		return hasError;
	}

	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	public String getErrorMessage() {
		return errorMessage;
	}

	@Override
	public String toString() {
		// Only the class name, error flag and properties are printed; error message, code and page
		// marker are left out.
		final StringBuilder sb = new StringBuilder();
		sb.append(Response.class.getName()).append(": ");
		sb.append("calClassName='").append(calClassName).append("', ");
		sb.append("hasError='").append(hasError).append("', ");
		sb.append("properties='").append(properties).append("'");

		return sb.toString();
	}

	public String getErrorCode() {
		return errorCode;
	}

	public void setErrorCode(String errorCode) {
		this.errorCode = errorCode;
	}

	public String getNextPageId() {
		return nextPageId;
	}

	public void setNextPageId(String nextPageId) {
		this.nextPageId = nextPageId;
	}
}
