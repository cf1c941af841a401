/*
 * Groups two lists of TopologyContext, physical and logical, into one JSON object; each list is
 * set whole through a chaining method or setter and returned by its getter.
 */
package com.obroren.swagger.model.topology;

import com.fasterxml.jackson.annotation.JsonProperty;
import io.swagger.annotations.ApiModelProperty;
import java.util.List;

/**
 * Topology contexts, physical and logical.
 */
public class TopologyContexts {
  /**
   * Both lists start null, not empty, so a caller iterating a list the JSON left out must check
   * for null first.
   */
  @JsonProperty("physicalContexts")
  private List<TopologyContext> physicalContexts = null;

  @JsonProperty("logicalContexts")
  private List<TopologyContext> logicalContexts = null;

  /**
   * The list reference is stored without copying, so later changes to the caller's list show
   * through the getter.
   */
  public TopologyContexts physicalContexts(List<TopologyContext> physicalContexts) {
    this.physicalContexts = physicalContexts;
    return this;
  }

  @ApiModelProperty(value = "")
  public List<TopologyContext> getPhysicalContexts() {
    return physicalContexts;
  }

  public void setPhysicalContexts(List<TopologyContext> physicalContexts) {
    this.physicalContexts = physicalContexts;
  }

  public TopologyContexts logicalContexts(List<TopologyContext> logicalContexts) {
    this.logicalContexts = logicalContexts;
    return this;
  }

  @ApiModelProperty(value = "")
  public List<TopologyContext> getLogicalContexts() {
    return logicalContexts;
  }

  public void setLogicalContexts(List<TopologyContext> logicalContexts) {
    this.logicalContexts = logicalContexts;
  }
}
