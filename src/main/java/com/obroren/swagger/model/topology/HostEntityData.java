/*
 * Jackson-bound host record: an EntityIdentifier plus a name, an address string, a tags string and
 * integer type and health values, all null until set. Fluent setters return this for chaining,
 * while the plain getters and setters serve Jackson.
 */
package com.obroren.swagger.model.topology;

import com.fasterxml.jackson.annotation.JsonProperty;
import io.swagger.annotations.ApiModelProperty;

/**
 * A host node of the topology.
 */
public class HostEntityData {
  @JsonProperty("entity")
  private EntityIdentifier entity = null;

  @JsonProperty("entityName")
  private String entityName = null;

  /**
   * Plain String that is neither parsed nor checked, so any text is stored.
   */
  @JsonProperty("ipAddress")
  private String ipAddress = null;

  /**
   * A single String, so multiple tags must share it in whatever format the producer uses.
   */
  @JsonProperty("tags")
  private String tags = null;

  /**
   * Integer code whose values are not defined here. It is null when unknown.
   */
  @JsonProperty("type")
  private Integer type = null;

  /**
   * Boxed Integer with no range check. It is null if the source omitted it.
   */
  @JsonProperty("health")
  private Integer health = null;

  /**
   * Stores the identifier by reference and returns this for chaining.
   */
  public HostEntityData entity(EntityIdentifier entity) {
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

  public HostEntityData entityName(String entityName) {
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

  public HostEntityData ipAddress(String ipAddress) {
    this.ipAddress = ipAddress;
    return this;
  }

  @ApiModelProperty(value = "")
  public String getIpAddress() {
    return ipAddress;
  }

  public void setIpAddress(String ipAddress) {
    this.ipAddress = ipAddress;
  }

  public HostEntityData tags(String tags) {
    this.tags = tags;
    return this;
  }

  @ApiModelProperty(value = "")
  public String getTags() {
    return tags;
  }

  public void setTags(String tags) {
    this.tags = tags;
  }

  public HostEntityData type(Integer type) {
    this.type = type;
    return this;
  }

  @ApiModelProperty(value = "")
  public Integer getType() {
    return type;
  }

  public void setType(Integer type) {
    this.type = type;
  }

  public HostEntityData health(Integer health) {
    this.health = health;
    return this;
  }

  @ApiModelProperty(value = "")
  public Integer getHealth() {
    return health;
  }

  public void setHealth(Integer health) {
    this.health = health;
  }
}
