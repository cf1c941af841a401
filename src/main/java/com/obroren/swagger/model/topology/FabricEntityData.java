/*
 * Jackson-bound fabric record: an EntityIdentifier plus descriptive strings, integer status values
 * and an alarm figure. Every field starts null, and each JSON key must match its annotation
 * exactly. Each property has a fluent setter that returns this, plus a plain getter and setter, so
 * instances can be filled by chaining or by Jackson. No validation runs, so any value, including
 * null, is stored as given.
 */
package com.obroren.swagger.model.topology;

import com.fasterxml.jackson.annotation.JsonProperty;
import io.swagger.annotations.ApiModelProperty;

/**
 * A fabric node of the topology.
 */
public class FabricEntityData {
  /**
   * Holds the type id and id through a nested EntityIdentifier, stored by reference. It stays null
   * when unset.
   */
  @JsonProperty("entity")
  private EntityIdentifier entity = null;

  @JsonProperty("entityName")
  private String entityName = null;

  /**
   * Integer rather than boolean, and its codes are not defined here. Null means the value was
   * never set.
   */
  @JsonProperty("monitored")
  private Integer monitored = null;

  /**
   * Free-form string. Nothing here limits it to a fixed set of states.
   */
  @JsonProperty("state")
  private String state = null;

  /**
   * A single String, unlike BaseTemplate's list, so several tags must share one string in whatever
   * format the producer uses.
   */
  @JsonProperty("tags")
  private String tags = null;

  /**
   * Boxed Integer with no range check. It stays null if the source omits it.
   */
  @JsonProperty("health")
  private Integer health = null;

  @JsonProperty("principalSwitchWwn")
  private String principalSwitchWwn = null;

  @JsonProperty("seedSwitchWwn")
  private String seedSwitchWwn = null;

  /**
   * The key uses a lower-case "ip", so JSON written as "seedSwitchIpAddress" would not bind to
   * this field.
   */
  @JsonProperty("seedSwitchipAddress")
  private String seedSwitchipAddress = null;

  /**
   * Boxed, so an absent value stays null rather than reading as 0.
   */
  @JsonProperty("alarms")
  private Integer alarms = null;

  /**
   * Returns this so entity(...).entityName(...) and further setters can be chained on one line.
   */
  public FabricEntityData entity(EntityIdentifier entity) {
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

  public FabricEntityData entityName(String entityName) {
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

  public FabricEntityData monitored(Integer monitored) {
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

  public FabricEntityData state(String state) {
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

  public FabricEntityData tags(String tags) {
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

  public FabricEntityData health(Integer health) {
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

  public FabricEntityData principalSwitchWwn(String principalSwitchWwn) {
    this.principalSwitchWwn = principalSwitchWwn;
    return this;
  }

  @ApiModelProperty(value = "")
  public String getPrincipalSwitchWwn() {
    return principalSwitchWwn;
  }

  public void setPrincipalSwitchWwn(String principalSwitchWwn) {
    this.principalSwitchWwn = principalSwitchWwn;
  }

  public FabricEntityData seedSwitchWwn(String seedSwitchWwn) {
    this.seedSwitchWwn = seedSwitchWwn;
    return this;
  }

  @ApiModelProperty(value = "")
  public String getSeedSwitchWwn() {
    return seedSwitchWwn;
  }

  public void setSeedSwitchWwn(String seedSwitchWwn) {
    this.seedSwitchWwn = seedSwitchWwn;
  }

  public FabricEntityData seedSwitchipAddress(String seedSwitchipAddress) {
    this.seedSwitchipAddress = seedSwitchipAddress;
    return this;
  }

  @ApiModelProperty(value = "")
  public String getSeedSwitchipAddress() {
    return seedSwitchipAddress;
  }

  public void setSeedSwitchipAddress(String seedSwitchipAddress) {
    this.seedSwitchipAddress = seedSwitchipAddress;
  }

  public FabricEntityData alarms(Integer alarms) {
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
