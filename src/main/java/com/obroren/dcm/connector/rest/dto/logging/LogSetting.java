/*
 * Holds a single syslog facility-level string read from and written to the "syslog-facility-level"
 * key.
 */
package com.obroren.dcm.connector.rest.dto.logging;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonInclude.Include;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonAutoDetect
@JsonInclude(Include.NON_NULL)
@JsonPropertyOrder({"syslogFacilityLevel" })
public class LogSetting {
	// Stored exactly as received, with no check on its value. When the key is missing it stays
	// null, so serializing an empty LogSetting yields {}.
	@JsonProperty("syslog-facility-level")
	private String syslogFacilityLevel;

	@JsonProperty("syslog-facility-level")
	public String getSyslogFacilityLevel() {
		return syslogFacilityLevel;
	}

	@JsonProperty("syslog-facility-level")
	public void setSyslogFacilityLevel(String syslogFacilityLevel) {
		this.syslogFacilityLevel = syslogFacilityLevel;
	}

	@Override
	public String toString() {
		return "LogSetting [syslogFacilityLevel=" + syslogFacilityLevel + "]";
	}

}
