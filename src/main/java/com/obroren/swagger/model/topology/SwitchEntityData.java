/*
 * Models one switch of the topology for JSON exchange with fifteen nullable fields:
 * EntityIdentifier references for itself and its parent, string ids and states, and Integer
 * values. Each field is written either by a chaining method that returns this or by a setter, and
 * is read by a getter that Swagger publishes. No method validates or derives anything, so values
 * are stored exactly as given.
 */
package com.obroren.swagger.model.topology;

import com.fasterxml.jackson.annotation.JsonProperty;
import io.swagger.annotations.ApiModelProperty;

/**
 * A switch node of the topology.
 */
public class SwitchEntityData {
  @JsonProperty("entity")
  private EntityIdentifier entity = null;

  @JsonProperty("entityName")
  private String entityName = null;

  /**
   * entityType is a String here, whereas TopologyEntity keys entity types by an Integer
   * entityTypeId; nothing in this class converts between the two.
   */
  @JsonProperty("entityType")
  private String entityType = null;

  /**
   * coreSwitchId and fabricId refer to other nodes by string value only, while parent holds a
   * separate EntityIdentifier; no method keeps these consistent.
   */
  @JsonProperty("coreSwitchId")
  private String coreSwitchId = null;

  @JsonProperty("fabricId")
  private String fabricId = null;

  /**
   * vfId, health, monitored and alarms are boxed Integer, so each can be null; callers must check
   * before unboxing to int or they get a NullPointerException.
   */
  @JsonProperty("vfId")
  private Integer vfId = null;

  @JsonProperty("health")
  private Integer health = null;

  @JsonProperty("ipAddress")
  private String ipAddress = null;

  /**
   * managementState and state are separate free strings; neither is checked against a fixed set of
   * values here.
   */
  @JsonProperty("managementState")
  private String managementState = null;

  /**
   * monitored is an Integer rather than a boolean, and this class imposes no range on it, so any
   * integer, or null, is accepted.
   */
  @JsonProperty("monitored")
  private Integer monitored = null;

  @JsonProperty("parent")
  private EntityIdentifier parent = null;

  @JsonProperty("state")
  private String state = null;

  @JsonProperty("tags")
  private String tags = null;

  @JsonProperty("wwn")
  private String wwn = null;

  @JsonProperty("alarms")
  private Integer alarms = null;

  /**
   * Each chaining method assigns its field and returns this, so a switch can be built as new
   * SwitchEntityData().entity(id).entityName(name).fabricId(f); the setX methods do the same
   * without returning anything.
   */
  public SwitchEntityData entity(EntityIdentifier entity) {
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

  public SwitchEntityData entityName(String entityName) {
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

  public SwitchEntityData entityType(String entityType) {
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

  public SwitchEntityData coreSwitchId(String coreSwitchId) {
    this.coreSwitchId = coreSwitchId;
    return this;
  }

  @ApiModelProperty(value = "")
  public String getCoreSwitchId() {
    return coreSwitchId;
  }

  public void setCoreSwitchId(String coreSwitchId) {
    this.coreSwitchId = coreSwitchId;
  }

  public SwitchEntityData fabricId(String fabricId) {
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

  public SwitchEntityData vfId(Integer vfId) {
    this.vfId = vfId;
    return this;
  }

  @ApiModelProperty(value = "")
  public Integer getVfId() {
    return vfId;
  }

  public void setVfId(Integer vfId) {
    this.vfId = vfId;
  }

  public SwitchEntityData health(Integer health) {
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

  public SwitchEntityData ipAddress(String ipAddress) {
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

  public SwitchEntityData managementState(String managementState) {
    this.managementState = managementState;
    return this;
  }

  @ApiModelProperty(value = "")
  public String getManagementState() {
    return managementState;
  }

  public void setManagementState(String managementState) {
    this.managementState = managementState;
  }

  public SwitchEntityData monitored(Integer monitored) {
    this.monitored = monitored;
    return this;
  }

  @ApiModelProperty(value = "")
  public Integer getMonitored() {
    return monitored;
  }

  public void setMonitored(Integer monitored) {
    this.monitored = monitored;
  }

  public SwitchEntityData parent(EntityIdentifier parent) {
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

  public SwitchEntityData state(String state) {
    this.state = state;
    return this;
  }

  @ApiModelProperty(value = "")
  public String getState() {
    return state;
  }

  public void setState(String state) {
    this.state = state;
  }

  public SwitchEntityData tags(String tags) {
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

  public SwitchEntityData wwn(String wwn) {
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

  /**
   * alarms is stored as given; no range is enforced, so negative values are accepted too.
   */
  public SwitchEntityData alarms(Integer alarms) {
    this.alarms = alarms;
    return this;
  }

  @ApiModelProperty(value = "")
  public Integer getAlarms() {
    return alarms;
  }

  public void setAlarms(Integer alarms) {
    this.alarms = alarms;
  }
}
