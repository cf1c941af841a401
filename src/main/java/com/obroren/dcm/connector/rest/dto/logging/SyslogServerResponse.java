/*
 * Envelope for the "syslog-server" key, binding each array element to a SyslogServer. The
 * "Response" root name applies only with root wrapping or unwrapping enabled on the ObjectMapper.
 */
package com.obroren.dcm.connector.rest.dto.logging;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonInclude.Include;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonRootName;

import java.util.List;

@JsonAutoDetect
@JsonInclude(Include.NON_NULL)
@JsonRootName("Response")
@JsonPropertyOrder({ "syslogServers" })
public class SyslogServerResponse {
	
	// The singular JSON key maps to a whole list. A missing key leaves the field null, and
	// toString then prints "syslogServers=null".
	@JsonProperty("syslog-server")
	private List<SyslogServer> syslogServers;

	@JsonProperty("syslog-server")
	public List<SyslogServer> getSyslogServers() {
		return syslogServers;
	}

	@JsonProperty("syslog-server")
	public void setSyslogServers(List<SyslogServer> syslogServers) {
		this.syslogServers = syslogServers;
	}

	@Override
	public String toString() {
		return "SyslogServerResponse [syslogServers=" + syslogServers + "]";
	}
}
