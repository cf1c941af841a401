/*
 * Maps one storage port of the topology to and from JSON. It holds its own EntityIdentifier and
 * its parent's, plain string ids for its adapter, fabric and storage, and fcAddress, symbolicName,
 * wwn, zoneAlias and tags strings. Every field starts null and is filled either by Jackson through
 * the setters or by callers through the chaining methods, which return this. No method checks or
 * converts a value, so whatever the JSON holds is stored as given.
 */
package com.obroren.swagger.model.topology;

import com.fasterxml.jackson.annotation.JsonProperty;
import io.swagger.annotations.ApiModelProperty;

/**
 * A storage port node of the topology.
 */
public class StoragePortEntityData {
  @JsonProperty("entity")
  private EntityIdentifier entity = null;

  @JsonProperty("entityName")
  private String entityName = null;

  @JsonProperty("entityType")
  private String entityType = null;

  /**
   * adapterId, fabricId and storageId are plain strings, so nothing here ties a port to a
   * StorageAdapterEntityData or StorageEntityData instance; any link between them is by value
   * only.
   */
  @JsonProperty("adapterId")
  private String adapterId = null;

  @JsonProperty("fabricId")
  private String fabricId = null;

  @JsonProperty("fcAddress")
  private String fcAddress = null;

  @JsonProperty("symbolicName")
  private String symbolicName = null;

  @JsonProperty("tags")
  private String tags = null;

  @JsonProperty("wwn")
  private String wwn = null;

  @JsonProperty("zoneAlias")
  private String zoneAlias = null;

  /**
   * parent and the string ids above are set independently, and no method keeps them consistent
   * with each other.
   */
  @JsonProperty("parent")
  private EntityIdentifier parent = null;

  @JsonProperty("storageId")
  private String storageId = null;

  /**
   * Each chaining method writes the same field as the matching setX method and differs only in
   * returning this, so calls can be strung together; a later call on the same field overwrites the
   * earlier value.
   */
  public StoragePortEntityData entity(EntityIdentifier entity) {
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

  public StoragePortEntityData entityName(String entityName) {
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

  public StoragePortEntityData entityType(String entityType) {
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

  public StoragePortEntityData adapterId(String adapterId) {
    this.adapterId = adapterId;
    return this;
  }

  @ApiModelProperty(value = "")
  public String getAdapterId() {
    return adapterId;
  }

  public void setAdapterId(String adapterId) {
    this.adapterId = adapterId;
  }

  public StoragePortEntityData fabricId(String fabricId) {
    this.fabricId = fabricId;
    return this;
  }

  @ApiModelProperty(value = "")
  public String getFabricId() {
    return fabricId;
  }

  public void setFabricId(String fabricId) {
    this.fabricId = fabricId;
  }

  public StoragePortEntityData fcAddress(String fcAddress) {
    this.fcAddress = fcAddress;
    return this;
  }

  @ApiModelProperty(value = "")
  public String getFcAddress() {
    return fcAddress;
  }

  public void setFcAddress(String fcAddress) {
    this.fcAddress = fcAddress;
  }

  public StoragePortEntityData symbolicName(String symbolicName) {
    this.symbolicName = symbolicName;
    return this;
  }

  @ApiModelProperty(value = "")
  public String getSymbolicName() {
    return symbolicName;
  }

  public void setSymbolicName(String symbolicName) {
    this.symbolicName = symbolicName;
  }

  public StoragePortEntityData tags(String tags) {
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

  public StoragePortEntityData wwn(String wwn) {
    this.wwn = wwn;
    return this;
  }

  @ApiModelProperty(value = "")
  public String getWwn() {
    return wwn;
  }

  public void setWwn(String wwn) {
    this.wwn = wwn;
  }

  public StoragePortEntityData zoneAlias(String zoneAlias) {
    this.zoneAlias = zoneAlias;
    return this;
  }

  @ApiModelProperty(value = "")
  public String getZoneAlias() {
    return zoneAlias;
  }

  public void setZoneAlias(String zoneAlias) {
    this.zoneAlias = zoneAlias;
  }

  public StoragePortEntityData parent(EntityIdentifier parent) {
    this.parent = parent;
    return this;
  }

  @ApiModelProperty(value = "")
  public EntityIdentifier getParent() {
    return parent;
  }

  public void setParent(EntityIdentifier parent) {
    this.parent = parent;
  }

  /**
   * Like every other chaining method here, passing null stores null and so clears any earlier
   * value.
   */
  public StoragePortEntityData storageId(String storageId) {
    this.storageId = storageId;
    return this;
  }

  @ApiModelProperty(value = "")
  public String getStorageId() {
    return storageId;
  }

  public void setStorageId(String storageId) {
    this.storageId = storageId;
  }
}
