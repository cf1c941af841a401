/*
 * Wraps a single PasswordConfig under the JSON key password-cfg as the envelope of a password
 * policy reply, and leaves the key out when it is null.
 */
package com.obroren.dcm.connector.rest.dto.security;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonRootName;

/**
 * The root name Response applies only when the ObjectMapper has root wrapping or unwrapping
 * enabled. Otherwise the JSON is the bare {"password-cfg":{...}}.
 */
@JsonAutoDetect
@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonRootName(value = "Response")
@JsonPropertyOrder({ "passwordConfig" })
public class PasswordConfigResponse {

  @JsonProperty("password-cfg")
  private PasswordConfig passwordConfig;

  @JsonProperty("password-cfg")
  public PasswordConfig getPasswordConfig() {
    return passwordConfig;
  }

  @JsonProperty("password-cfg")
  public void setPasswordConfig(PasswordConfig passwordConfig) {
    this.passwordConfig = passwordConfig;
  }

  @Override
  public String toString() {
    return "PasswordConfigResponse [passwordConfig=" + passwordConfig + "]";
  }

}
