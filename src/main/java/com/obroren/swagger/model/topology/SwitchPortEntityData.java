/*
 * Models one switch port of the topology for JSON exchange with eighteen nullable fields. These
 * are an EntityIdentifier for the port and one for its parent, string references switchId and
 * fabricId, four numbering fields, and speed, state, status, wwn and tags strings. Jackson fills
 * it through the setters using the keys in the @JsonProperty annotations, while code that builds
 * one uses the chaining methods, each writing one field and returning this. Getters are published
 * to Swagger with empty descriptions. No method validates or derives a value.
 */
package com.obroren.swagger.model.topology;

import com.fasterxml.jackson.annotation.JsonProperty;
import io.swagger.annotations.ApiModelProperty;

/**
 * A switch port node of the topology.
 */
public class SwitchPortEntityData {
  @JsonProperty("entity")
  private EntityIdentifier entity = null;

  @JsonProperty("entityName")
  private String entityName = null;

  @JsonProperty("entityType")
  private String entityType = null;

  @JsonProperty("fabricId")
  private String fabricId = null;

  /**
   * switchId is a plain string while parent is an EntityIdentifier; both are set independently and
   * nothing here relates the two.
   */
  @JsonProperty("switchId")
  private String switchId = null;

  @JsonProperty("fcAddress")
  private String fcAddress = null;

  /**
   * health and alarms are Integer, so they stay null when the key is absent; unboxing them without
   * a check throws NullPointerException.
   */
  @JsonProperty("health")
  private Integer health = null;

  @JsonProperty("parent")
  private EntityIdentifier parent = null;

  /**
   * portIndex, portNumber, slotNumber and userPortNumber are four separate boxed Integers; none is
   * derived from another, so each must be set explicitly and any may be null.
   */
  @JsonProperty("portIndex")
  private Integer portIndex = null;

  @JsonProperty("portNumber")
  private Integer portNumber = null;

  @JsonProperty("slotNumber")
  private Integer slotNumber = null;

  @JsonProperty("userPortNumber")
  private Integer userPortNumber = null;

  /**
   * speed is kept as text, so no unit or numeric ordering applies here; comparing or sorting
   * speeds needs parsing by the caller.
   */
  @JsonProperty("speed")
  private String speed = null;

  /**
   * state and status are distinct free strings; this class gives neither a fixed set of values.
   */
  @JsonProperty("state")
  private String state = null;

  @JsonProperty("status")
  private String status = null;

  @JsonProperty("tags")
  private String tags = null;

  @JsonProperty("wwn")
  private String wwn = null;

  @JsonProperty("alarms")
  private Integer alarms = null;

  /**
   * The chaining methods allow one-expression construction, for example new
   * SwitchPortEntityData().switchId(s).slotNumber(1).portNumber(3); calling one twice keeps only
   * the last value.
   */
  public SwitchPortEntityData entity(EntityIdentifier entity) {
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

  public SwitchPortEntityData entityName(String entityName) {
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

  public SwitchPortEntityData entityType(String entityType) {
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

  public SwitchPortEntityData fabricId(String fabricId) {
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

  public SwitchPortEntityData switchId(String switchId) {
    this.switchId = switchId;
    return this;
  }

  @ApiModelProperty(value = "")
  public String getSwitchId() {
    return switchId;
  }

  public void setSwitchId(String switchId) {
    this.switchId = switchId;
  }

  public SwitchPortEntityData fcAddress(String fcAddress) {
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

  public SwitchPortEntityData health(Integer health) {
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

  /**
   * Replaces the stored parent reference; passing null clears it.
   */
  public SwitchPortEntityData parent(EntityIdentifier parent) {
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

  public SwitchPortEntityData portIndex(Integer portIndex) {
    this.portIndex = portIndex;
    return this;
  }

  @ApiModelProperty(value = "")
  public Integer getPortIndex() {
    return portIndex;
  }

  public void setPortIndex(Integer portIndex) {
    this.portIndex = portIndex;
  }

  public SwitchPortEntityData portNumber(Integer portNumber) {
    this.portNumber = portNumber;
    return this;
  }

  @ApiModelProperty(value = "")
  public Integer getPortNumber() {
    return portNumber;
  }

  public void setPortNumber(Integer portNumber) {
    this.portNumber = portNumber;
  }

  public SwitchPortEntityData slotNumber(Integer slotNumber) {
    this.slotNumber = slotNumber;
    return this;
  }

  @ApiModelProperty(value = "")
  public Integer getSlotNumber() {
    return slotNumber;
  }

  public void setSlotNumber(Integer slotNumber) {
    this.slotNumber = slotNumber;
  }

  public SwitchPortEntityData userPortNumber(Integer userPortNumber) {
    this.userPortNumber = userPortNumber;
    return this;
  }

  @ApiModelProperty(value = "")
  public Integer getUserPortNumber() {
    return userPortNumber;
  }

  public void setUserPortNumber(Integer userPortNumber) {
    this.userPortNumber = userPortNumber;
  }

  public SwitchPortEntityData speed(String speed) {
    this.speed = speed;
    return this;
  }

  @ApiModelProperty(value = "")
  public String getSpeed() {
    return speed;
  }

  public void setSpeed(String speed) {
    this.speed = speed;
  }

  public SwitchPortEntityData state(String state) {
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

  public SwitchPortEntityData status(String status) {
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

  /**
   * tags is a single string, unlike the List<String> tags of TopologyDefinition, so any number of
   * tags must share this one value.
   */
  public SwitchPortEntityData tags(String tags) {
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

  public SwitchPortEntityData wwn(String wwn) {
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

  public SwitchPortEntityData alarms(Integer alarms) {
    this.alarms = alarms;
    return this;
  }

  /**
   * Returns null, not zero, when no alarm count was set.
   */
  @ApiModelProperty(value = "")
  public Integer getAlarms() {
    return alarms;
  }

  public void setAlarms(Integer alarms) {
    this.alarms = alarms;
  }
}
