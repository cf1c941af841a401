/*
 * Pairs a numeric context type id with its name for JSON exchange; both fields start null, are set
 * by chaining methods or setters, and are read by getters shown in the Swagger model.
 */
package com.obroren.swagger.model.topology;

import com.fasterxml.jackson.annotation.JsonProperty;
import io.swagger.annotations.ApiModelProperty;

/**
 * A context type of the topology catalogue.
 */
public class TopologyContext {
  /**
   * contextTypeId is a boxed Integer, so an absent key leaves it null rather than 0.
   */
  @JsonProperty("contextTypeId")
  private Integer contextTypeId = null;

  @JsonProperty("contextName")
  private String contextName = null;

  public TopologyContext contextTypeId(Integer contextTypeId) {
    this.contextTypeId = contextTypeId;
    return this;
  }

  @ApiModelProperty(value = "")
  public Integer getContextTypeId() {
    return contextTypeId;
  }

  public void setContextTypeId(Integer contextTypeId) {
    this.contextTypeId = contextTypeId;
  }

  public TopologyContext contextName(String contextName) {
    this.contextName = contextName;
    return this;
  }

  @ApiModelProperty(value = "")
  public String getContextName() {
    return contextName;
  }

  public void setContextName(String contextName) {
    this.contextName = contextName;
  }
}
