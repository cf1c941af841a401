/*
 * Jackson-bound pair of an Integer type id and a String entity id. The topology records use it for
 * their entity, a port's parent and a link's end points. Its fluent setters return this for
 * chaining.
 */
package com.obroren.swagger.model.topology;

import com.fasterxml.jackson.annotation.JsonProperty;
import io.swagger.annotations.ApiModelProperty;

/**
 * Identifies one topology entity: its type id and its id (a guid).
 */
public class EntityIdentifier {
  @JsonProperty("entityTypeId")
  private Integer entityTypeId = null;

  @JsonProperty("entityId")
  private String entityId = null;

  public EntityIdentifier entityTypeId(Integer entityTypeId) {
    this.entityTypeId = entityTypeId;
    return this;
  }

  /**
   * The empty ApiModelProperty value gives this getter no description in the generated Swagger
   * model.
   */
  @ApiModelProperty(value = "")
  public Integer getEntityTypeId() {
    return entityTypeId;
  }

  public void setEntityTypeId(Integer entityTypeId) {
    this.entityTypeId = entityTypeId;
  }

  public EntityIdentifier entityId(String entityId) {
    this.entityId = entityId;
    return this;
  }

  @ApiModelProperty(value = "")
  public String getEntityId() {
    return entityId;
  }

  public void setEntityId(String entityId) {
    this.entityId = entityId;
  }
}
