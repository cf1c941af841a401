/*
 * Pairs a numeric entity type id with its name for JSON exchange, with a chaining method and a
 * setter per field and getters listed in the Swagger model.
 */
package com.obroren.swagger.model.topology;

import com.fasterxml.jackson.annotation.JsonProperty;
import io.swagger.annotations.ApiModelProperty;

/**
 * An entity type of the topology catalogue.
 */
public class TopologyEntity {
  /**
   * entityTypeId is a boxed Integer, so null means it was never set; unboxing it unchecked throws
   * NullPointerException.
   */
  @JsonProperty("entityTypeId")
  private Integer entityTypeId = null;

  @JsonProperty("entityName")
  private String entityName = null;

  public TopologyEntity entityTypeId(Integer entityTypeId) {
    this.entityTypeId = entityTypeId;
    return this;
  }

  @ApiModelProperty(value = "")
  public Integer getEntityTypeId() {
    return entityTypeId;
  }

  public void setEntityTypeId(Integer entityTypeId) {
    this.entityTypeId = entityTypeId;
  }

  /**
   * Stores the name as given; no check ties it to entityTypeId.
   */
  public TopologyEntity entityName(String entityName) {
    this.entityName = entityName;
    return this;
  }

  @ApiModelProperty(value = "")
  public String getEntityName() {
    return entityName;
  }

  public void setEntityName(String entityName) {
    this.entityName = entityName;
  }
}
