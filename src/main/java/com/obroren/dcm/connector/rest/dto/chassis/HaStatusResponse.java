/*
 * Wraps one HaStatus under the ha-status key as the top-level JSON object. The Response root name
 * applies only when the ObjectMapper wraps or unwraps root values, and toString labels the nested
 * value HAStatus.
 */
package com.obroren.dcm.connector.rest.dto.chassis;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonRootName;

@JsonAutoDetect
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonRootName(value = "Response")
@JsonPropertyOrder({
"haStatus"
})
public class HaStatusResponse {

@JsonProperty("ha-status")
private HaStatus haStatus;

@JsonProperty("ha-status")
public HaStatus getHaStatus() {
return haStatus;
}

@JsonProperty("ha-status")
public void setHaStatus(HaStatus haStatus) {
this.haStatus = haStatus;
}

@Override
public String toString() {
return "HaStatusResponse [HAStatus=" + haStatus + "]";
}
}
