/*
 * Carries one operation's name, a class name string for it and its property map keyed by property
 * name; all three fields are plain get/set pairs, and the map is stored as given, not copied.
 */
package com.obroren.dcm.connector.cal.dto;

import java.io.Serializable;
import java.util.Map;

public class OpProperties implements Serializable {

	private String opName;
	private String opSpecificClassName;
	private Map<String, Property> properties;

	public String getOpName() {
		return opName;
	}

	public void setOpName(String opName) {
		this.opName = opName;
	}

	public String getOpSpecificClassName() {
		return opSpecificClassName;
	}

	public void setOpSpecificClassName(String opSpecificClassName) {
		this.opSpecificClassName = opSpecificClassName;
	}

	public Map<String, Property> getProperties() {
		return properties;
	}

	public void setProperties(Map<String, Property> props) {
		this.properties = props;
	}
}
