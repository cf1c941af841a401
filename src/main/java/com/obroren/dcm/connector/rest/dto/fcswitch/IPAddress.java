/*
 * Carries the address strings found under an inner "ip-address" key, which sits inside the switch
 * record's own "ip-address" object.
 */
package com.obroren.dcm.connector.rest.dto.fcswitch;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonInclude.Include;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

import java.util.List;

@JsonAutoDetect
@JsonInclude(Include.NON_NULL)
@JsonPropertyOrder({"ipAddress" })
public class IPAddress {
	// Null and omitted on output when the key is missing, whereas an empty JSON array yields an
	// empty list that is written back as [].
	@JsonProperty("ip-address")
	private List<String> ipAddress;

	@JsonProperty("ip-address")
	public List<String> getIpAddress() {
		return ipAddress;
	}

	@JsonProperty("ip-address")
	public void setIpAddress(List<String> ipAddress) {
		this.ipAddress = ipAddress;
	}

	@Override
	public String toString() {
		return "IPAddress [ipAddress=" + ipAddress + "]";
	}

}
