/*
 * Holds two strings, status and estimate, bound to JSON. Both are opaque text here, so any numeric
 * meaning must be parsed by the caller.
 */
package com.obroren.swagger.model.topology;

import com.fasterxml.jackson.annotation.JsonProperty;
import io.swagger.annotations.ApiModelProperty;

/**
 * Answer to an asynchronous topology data request.
 */
public class TopologyDataFetchResponse {
  @JsonProperty("status")
  private String status = null;

  /**
   * estimate is a String, not a number, so null or any text is stored as given.
   */
  @JsonProperty("estimate")
  private String estimate = null;

  public TopologyDataFetchResponse status(String status) {
    this.status = status;
    return this;
  }

  @ApiModelProperty(value = "")
  public String getStatus() {
    return status;
  }

  public void setStatus(String status) {
    this.status = status;
  }

  public TopologyDataFetchResponse estimate(String estimate) {
    this.estimate = estimate;
    return this;
  }

  @ApiModelProperty(value = "")
  public String getEstimate() {
    return estimate;
  }

  public void setEstimate(String estimate) {
    this.estimate = estimate;
  }
}
