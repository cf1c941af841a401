/*
 * Wraps the list of switch records found under the "fibrechannel-switch" key. The "Response" root
 * name takes effect only when the ObjectMapper has root wrapping or unwrapping enabled.
 */
package com.obroren.dcm.connector.rest.dto.fcswitch;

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
@JsonPropertyOrder({"fcSwitch" })
public class FibreChannelSwitchResponse {
	// Stays null when the key is absent, so callers must check before iterating; the getter hands
	// back this stored list itself, so changes made by callers show here.
	@JsonProperty("fibrechannel-switch")
	private List<FibreChannelSwitch> fcSwitch;

	@JsonProperty("fibrechannel-switch")
	public List<FibreChannelSwitch> getFcSwitch() {
		return fcSwitch;
	}

	@JsonProperty("fibrechannel-switch")
	public void setFcSwitch(List<FibreChannelSwitch> fcSwitch) {
		this.fcSwitch = fcSwitch;
	}

	@Override
	public String toString() {
		return "FibreChannelSwitchResponse [fcSwitch=" + fcSwitch + "]";
	}

}
