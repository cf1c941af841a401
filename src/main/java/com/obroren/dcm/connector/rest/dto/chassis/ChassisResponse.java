/*
 * Wraps one Chassis under a chassis key as the top-level JSON object. The Response root name takes
 * effect only when the ObjectMapper wraps or unwraps root values, and toString delegates to
 * Chassis.toString.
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
"chassis"
})


public class ChassisResponse {

@JsonProperty("chassis")
private Chassis chassis;


@JsonProperty("chassis")
public Chassis getChassis() {
return chassis;
}

@JsonProperty("chassis")
public void setChassis(Chassis chassis) {
this.chassis = chassis;
}


@Override
public String toString() {
return "ChassisResponse [chassis=" + chassis + "]";
}

}
