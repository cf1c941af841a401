/*
 * Envelope whose "log-setting" key maps to one LogSetting. The "Response" root name matters only
 * when the ObjectMapper wraps or unwraps root values.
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
@JsonPropertyOrder({"logSetting" })
public class LogSettingResponse {
	// Null when the reply lacks the "log-setting" key, in which case toString prints
	// "logSetting=null" and serialization omits the key.
	@JsonProperty("log-setting")
	private LogSetting logSetting;

	@JsonProperty("log-setting")
	public LogSetting getLogSetting() {
		return logSetting;
	}

	@JsonProperty("log-setting")
	public void setLogSetting(LogSetting logSetting) {
		this.logSetting = logSetting;
	}

	@Override
	public String toString() {
		return "LogSettingResponse [logSetting=" + logSetting + "]";
	}

}
