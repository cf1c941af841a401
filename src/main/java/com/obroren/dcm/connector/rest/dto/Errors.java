/*
 * Holds the parsed list of errors from a switch error reply, in JSON through Jackson and in XML
 * through JAXB, both under the element name error.
 */
package com.obroren.dcm.connector.rest.dto;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonRootName;

import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;

/**
 * Error reply of the switch: {"errors":{"error":[...]}} in JSON, <errors><error>...</error></errors> in XML.
 */
@JsonAutoDetect
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonRootName("errors")
@XmlRootElement(name = "errors")
@XmlAccessorType(XmlAccessType.FIELD)
public class Errors {

	/**
	 * Null when the reply has no error entries, and then left out of written JSON by NON_NULL; the
	 * errors wrapper in JSON is only read or written by a mapper with root wrapping enabled.
	 */
	@JsonProperty("error")
	@XmlElement(name = "error")
	private List<Error> errorList;

	@JsonProperty("error")
	public List<Error> getErrorList() {
		return errorList;
	}

	@JsonProperty("error")
	public void setErrorList(List<Error> errorList) {
		this.errorList = errorList;
	}

	@Override
	public String toString() {
		return "Errors [errorList=" + errorList + "]";
	}
}
