/*
 * Carries the filter-class names of an audit config as plain strings under the "filter-class" key.
 */
package com.obroren.dcm.connector.rest.dto.logging;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonInclude.Include;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

@JsonAutoDetect
@JsonInclude(Include.NON_NULL)
@JsonPropertyOrder({"filterClass" })
public class AuditLogFilterClass {
	// No deduplication or validation is done, so repeated names in the input are kept in their
	// original order; the list is null when the key is absent.
	@JsonProperty("filter-class")
	private List<String> filterClass;

	@JsonProperty("filter-class")
	public List<String> getFilterClass() {
		return filterClass;
	}

	@JsonProperty("filter-class")
	public void setFilterClass(List<String> filterClass) {
		this.filterClass = filterClass;
	}

	@Override
	public String toString() {
		return "AuditLogFilterClass [filterClass=" + filterClass + "]";
	}

}
