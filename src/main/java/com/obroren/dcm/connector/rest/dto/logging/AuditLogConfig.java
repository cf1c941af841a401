/*
 * Holds audit logging settings, made up of an on/off flag, a severity string and a nested
 * filter-class object, each bound by Jackson from a hyphenated key.
 */
package com.obroren.dcm.connector.rest.dto.logging;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonInclude.Include;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonAutoDetect
@JsonInclude(Include.NON_NULL)
@JsonPropertyOrder({"auditEnabled", "severityLevel", "filterClassList" })
public class AuditLogConfig {
	// Boolean rather than boolean, so an absent "audit-enabled" stays null and is left out on
	// output instead of defaulting to false.
	@JsonProperty("audit-enabled")
	private Boolean auditEnabled;
	// Kept as free text, with no set of allowed severity values enforced here.
	@JsonProperty("severity-level")
	private String severityLevel;
	// Despite its name, this is a single AuditLogFilterClass object whose "filter-class" key holds
	// the actual list of strings.
	@JsonProperty("filter-class-list")
	private AuditLogFilterClass filterClassList;

	@JsonProperty("audit-enabled")
	public Boolean getAuditEnabled() {
		return auditEnabled;
	}

	@JsonProperty("audit-enabled")
	public void setAuditEnabled(Boolean auditEnabled) {
		this.auditEnabled = auditEnabled;
	}

	@JsonProperty("severity-level")
	public String getSeverityLevel() {
		return severityLevel;
	}

	@JsonProperty("severity-level")
	public void setSeverityLevel(String severityLevel) {
		this.severityLevel = severityLevel;
	}

	@JsonProperty("filter-class-list")
	public AuditLogFilterClass getFilterClassList() {
		return filterClassList;
	}

	@JsonProperty("filter-class-list")
	public void setFilterClassList(AuditLogFilterClass filterClassList) {
		this.filterClassList = filterClassList;
	}

	@Override
	public String toString() {
		// The nested filter prints through its own toString, giving
		// "filterClassList=AuditLogFilterClass [filterClass=[...]]".
		return "AuditLogConfig [auditEnabled=" + auditEnabled + ", severityLevel=" + severityLevel + ", filterClassList=" + filterClassList + "]";
	}

}
