/*
 * Envelope for audit settings, where the "audit" key maps to one AuditLogConfig. The "Response"
 * root name applies only when the ObjectMapper wraps or unwraps root values.
 */
package com.obroren.dcm.connector.rest.dto.logging;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonInclude.Include;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonRootName;

@JsonAutoDetect
@JsonInclude(Include.NON_NULL)
@JsonRootName("Response")
@JsonPropertyOrder({"auditLogConfig" })
public class AuditLogConfigResponse {
	// Null when the reply has no "audit" object, and NON_NULL then drops it on output, so an empty
	// envelope serializes as {}.
	@JsonProperty("audit")
	private AuditLogConfig auditLogConfig;

	@JsonProperty("audit")
	public AuditLogConfig getAuditLogConfig() {
		return auditLogConfig;
	}

	@JsonProperty("audit")
	public void setAuditLogConfig(AuditLogConfig auditLogConfig) {
		this.auditLogConfig = auditLogConfig;
	}

	@Override
	public String toString() {
		return "AuditLogConfigResponse [auditLogConfig=" + auditLogConfig + "]";
	}

}
