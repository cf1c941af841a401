/*
 * Jackson-bound link record with its own EntityIdentifier, a string type and a list of end point
 * identifiers. Its fluent setters return this for chaining.
 */
package com.obroren.swagger.model.topology;

import com.fasterxml.jackson.annotation.JsonProperty;
import io.swagger.annotations.ApiModelProperty;
import java.util.List;

/**
 * A link of the topology between its end points (source first).
 */
public class LinkEntityData {
  @JsonProperty("entity")
  private EntityIdentifier entity = null;

  @JsonProperty("entityType")
  private String entityType = null;

  /**
   * Null rather than an empty list until set, so callers must null-check before iterating. The
   * list keeps the order it was given, and nothing here limits its size.
   */
  @JsonProperty("endPoints")
  private List<EntityIdentifier> endPoints = null;

  public LinkEntityData entity(EntityIdentifier entity) {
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

  public LinkEntityData entityType(String entityType) {
    this.entityType = entityType;
    return this;
  }

  @ApiModelProperty(value = "")
  public String getEntityType() {
    return entityType;
  }

  public void setEntityType(String entityType) {
    this.entityType = entityType;
  }

  public LinkEntityData endPoints(List<EntityIdentifier> endPoints) {
    // Stores the caller's list itself, so later edits to that list change this link's end points.
    this.endPoints = endPoints;
    return this;
  }

  @ApiModelProperty(value = "")
  public List<EntityIdentifier> getEndPoints() {
    return endPoints;
  }

  public void setEndPoints(List<EntityIdentifier> endPoints) {
    this.endPoints = endPoints;
  }
}
