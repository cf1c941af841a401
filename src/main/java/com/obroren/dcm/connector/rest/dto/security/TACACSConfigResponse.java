/*
 * Carries a list of TACACSConfig entries under the JSON key tacacs-server as the envelope a reply
 * is read into, and omits a null list on writing.
 */
package com.obroren.dcm.connector.rest.dto.security;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;
import com.fasterxml.jackson.annotation.JsonRootName;

import java.util.List;

/**
 * Response is used as the wrapping key only if the ObjectMapper has WRAP_ROOT_VALUE or
 * UNWRAP_ROOT_VALUE turned on.
 */
@JsonAutoDetect
@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonRootName(value = "Response")
@JsonPropertyOrder({ "tacacsConfigs" })
public class TACACSConfigResponse {

  @JsonProperty("tacacs-server")
  private List<TACACSConfig> tacacsConfigs;

  @JsonProperty("tacacs-server")
  public List<TACACSConfig> getTacacsConfigs() {
    return tacacsConfigs;
  }

  @JsonProperty("tacacs-server")
  public void setTacacsConfigs(List<TACACSConfig> tacacsConfigs) {
    this.tacacsConfigs = tacacsConfigs;
  }

  @Override
  public String toString() {
    return "TACACSConfigResponse [tacacsConfigs=" + tacacsConfigs + "]";
  }

}
