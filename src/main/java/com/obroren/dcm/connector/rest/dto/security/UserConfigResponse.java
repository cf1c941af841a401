/*
 * Carries the list of UserConfig entries under the JSON key user-config as the envelope for user
 * account replies, with Response as the root name when the mapper wraps roots.
 */
package com.obroren.dcm.connector.rest.dto.security;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonRootName;

import java.util.List;

@JsonAutoDetect
@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonRootName("Response")
@JsonPropertyOrder({ "userConfigs" })
public class UserConfigResponse {

  // The field is package-private rather than private, so same-package code can reach it directly,
  // and the annotation still binds it to user-config.
  @JsonProperty("user-config")
  List<UserConfig> userConfigs;

  @JsonProperty("user-config")
  public List<UserConfig> getUserConfigs() {
    return userConfigs;
  }

  @JsonProperty("user-config")
  public void setUserConfigs(List<UserConfig> userConfigs) {
    this.userConfigs = userConfigs;
  }

  @Override
  public String toString() {
    return "UserConfigResponse [userConfigs=" + userConfigs + "]";
  }

}
