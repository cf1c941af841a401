/*
 * Holds the status report found under ha-status, mapping hyphenated JSON names onto Java fields
 * and leaving out null fields when writing. Slots are boxed Integers and flags are boxed Booleans,
 * so a value absent from the JSON stays null rather than becoming 0 or false. Recovery type and
 * standby health have private accessors and are reachable only through Jackson and toString.
 */
package com.obroren.dcm.connector.rest.dto.chassis;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonAutoDetect
@JsonInclude(JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
"activeCp",
"standbyCp",
"activeSlot",
"standbySlot",
"recoveryType",
"standbyHealth",
"haEnabled",
"heartbeatUp",
"haSynchronized"
})


public class HaStatus {

@JsonProperty("active-cp")
private String activeCp;
@JsonProperty("standby-cp")
private String standbyCp;
// Unboxing getActiveSlot into an int throws NullPointerException when the slot was absent.
@JsonProperty("active-slot")
private Integer activeSlot;
@JsonProperty("standby-slot")
private Integer standbySlot;
@JsonProperty("recovery-type")
private String recoveryType;
@JsonProperty("standby-health")
private String standbyHealth;
// Null here means the key was absent, which differs from an explicit false.
@JsonProperty("ha-enabled")
private Boolean haEnabled;
@JsonProperty("heartbeat-up")
private Boolean heartbeatUp;
@JsonProperty("ha-synchronized")
private Boolean haSynchronized;



@JsonProperty("active-cp")
public String getActiveCp() {
return activeCp;
}

@JsonProperty("active-cp")
public void setActiveCp(String activeCp) {
this.activeCp = activeCp;
}

@JsonProperty("standby-cp")
public String getStandbyCp() {
return standbyCp;
}

@JsonProperty("standby-cp")
public void setStandbyCp(String standbyCp) {
this.standbyCp = standbyCp;
}

@JsonProperty("active-slot")
public Integer getActiveSlot() {
return activeSlot;
}

@JsonProperty("active-slot")
public void setActiveSlot(Integer activeSlot) {
this.activeSlot = activeSlot;
}

@JsonProperty("standby-slot")
public Integer getStandbySlot() {
return standbySlot;
}

@JsonProperty("standby-slot")
public void setStandbySlot(Integer standbySlot) {
this.standbySlot = standbySlot;
}

// Private, so only Jackson, through the annotation, and toString see this value.
@JsonProperty("recovery-type")
private String getRecoveryType() {
return recoveryType;
}

@JsonProperty("recovery-type")
private void setRecoveryType(String recoveryType) {
this.recoveryType = recoveryType;
}

// The getter's name differs from the setter's, but both carry the same @JsonProperty, so Jackson
// pairs them as one standby-health property.
@JsonProperty("standby-health")
private String getStandbyHealthe() {
return standbyHealth;
}

@JsonProperty("standby-health")
private void setStandbyHealth(String standbyHealth) {
this.standbyHealth = standbyHealth;
}

@JsonProperty("ha-enabled")
public Boolean getHaEnabled() {
return haEnabled;
}

@JsonProperty("ha-enabled")
public void setHaEnabled(Boolean haEnabled) {
this.haEnabled = haEnabled;
}

@JsonProperty("heartbeat-up")
public Boolean getHeartbeatUp() {
return heartbeatUp;
}

@JsonProperty("heartbeat-up")
public void setHeartbeatUp(Boolean heartbeatUp) {
this.heartbeatUp = heartbeatUp;
}

@JsonProperty("ha-synchronized")
public Boolean getHaSynchronized() {
return haSynchronized;
}

@JsonProperty("ha-synchronized")
public void setHaSynchronized(Boolean haSynchronized) {
this.haSynchronized = haSynchronized;
}

// Prints every field, including the two with private accessors, and shows null for unset values.
@Override
public String toString() {
StringBuilder sb = new StringBuilder();
sb.append("HaStatus [activeCp=").append(activeCp);
sb.append(", standbyCp=").append(standbyCp);
sb.append(", activeSlot=").append(activeSlot);
sb.append(", standbySlot=").append(standbySlot);
sb.append(", recoveryType=").append(recoveryType);
sb.append(", standbyHealth=").append(standbyHealth);
sb.append(", haEnabled=").append(haEnabled);
sb.append(", heartbeatUp=").append(heartbeatUp);
sb.append(", haSynchronized=").append(haSynchronized).append("]");
return sb.toString();
}
}
