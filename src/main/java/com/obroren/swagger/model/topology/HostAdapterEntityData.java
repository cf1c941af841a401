/*
 * Minimal Jackson-bound record of an EntityIdentifier and a display name. Like the other topology
 * records, its fluent setters return this for chaining.
 */
package com.obroren.swagger.model.topology;

import com.fasterxml.jackson.annotation.JsonProperty;
import io.swagger.annotations.ApiModelProperty;

/**
 * An entry of the topology data (HostAdapterEntityData list); no provider fills it yet.
 */
public class HostAdapterEntityData {
  /**
   * Keeps the identifier object itself, so changes made to it after setting show through this
   * record.
   */
  @JsonProperty("entity")
  private EntityIdentifier entity = null;

  @JsonProperty("entityName")
  private String entityName = null;

  /**
   * Returns this so entity(...).entityName(...) chains in one expression.
   */
  public HostAdapterEntityData entity(EntityIdentifier entity) {
    this.entity = entity;
    return this;
  }

  @ApiModelProperty(value = "")
  public EntityIdentifier getEntity() {
    return entity;
  }

  public void setEntity(EntityIdentifier entity) {
    this.entity = entity;
  }

  public HostAdapterEntityData entityName(String entityName) {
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
