/*
 * Jackson and JAXB holder for one entry of a switch error reply, mapped to the hyphenated names
 * error-type, error-tag, error-message and error-path.
 */
package com.obroren.dcm.connector.rest.dto;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;

/**
 * One error of a switch error reply.
 */
@JsonAutoDetect
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({ "errorType", "errorTag", "errorMessage", "errorPath" })
@XmlAccessorType(XmlAccessType.FIELD)
public class Error {

	// The annotations on the private fields let Jackson and JAXB fill all four values, though only
	// error-message has a setter.
	@JsonProperty("error-type")
	@XmlElement(name = "error-type")
	private String errorType;

	@JsonProperty("error-tag")
	@XmlElement(name = "error-tag")
	private String errorTag;

	@JsonProperty("error-message")
	@XmlElement(name = "error-message")
	private String errorMessage;

	@JsonProperty("error-path")
	@XmlElement(name = "error-path")
	private String errorPath;

	@JsonProperty("error-type")
	public String getErrorType() {
		return errorType;
	}

	@JsonProperty("error-tag")
	public String getErrorTag() {
		return errorTag;
	}

	@JsonProperty("error-message")
	public String getErrorMessage() {
		return errorMessage;
	}

	// The only setter; the other three values are set solely through the annotated fields.
	@JsonProperty("error-message")
	public void setErrorMessage(String errorMessage) {
		this.errorMessage = errorMessage;
	}

	@JsonProperty("error-path")
	public String getErrorPath() {
		return errorPath;
	}

	// Prints all four fields, with null for any the reply left out.
	@Override
	public String toString() {
		return "Error [errorType=" + errorType + ", errorTag=" + errorTag + ", errorMessage=" + errorMessage
				+ ", errorPath=" + errorPath + "]";
	}
}
