/*
 * Models a saved topology definition for JSON exchange: an id, name and description, a creator and
 * creation time, two integer flags, a list of tags and a DefinitionCustomization object. Each
 * field starts null and is written by a chaining method that returns this or by a setter, then
 * read by getters published to Swagger. No value is checked or derived.
 */
package com.obroren.swagger.model.topology;

import com.fasterxml.jackson.annotation.JsonProperty;
import io.swagger.annotations.ApiModelProperty;
import java.util.List;

/**
 * A saved topology definition: its context and customizations.
 */
public class TopologyDefinition {
  @JsonProperty("id")
  private Integer id = null;

  @JsonProperty("name")
  private String name = null;

  @JsonProperty("description")
  private String description = null;

  /**
   * createdBy is an Integer, so it refers to a creator by number, not by name.
   */
  @JsonProperty("createdBy")
  private Integer createdBy = null;

  /**
   * creationTime is a boxed Long; nothing here fixes its unit or epoch, so it is stored as
   * whatever JSON number arrives.
   */
  @JsonProperty("creationTime")
  private Long creationTime = null;

  /**
   * shared and isSystem are Integer, not Boolean, so this class accepts any integer or null for
   * them; a null must be checked before unboxing.
   */
  @JsonProperty("shared")
  private Integer shared = null;

  @JsonProperty("isSystem")
  private Integer isSystem = null;

  /**
   * tags is a List<String>, unlike the single tags string of the node classes, and starts null
   * rather than empty.
   */
  @JsonProperty("tags")
  private List<String> tags = null;

  @JsonProperty("customizations")
  private DefinitionCustomization customizations = null;

  public TopologyDefinition id(Integer id) {
    this.id = id;
    return this;
  }

  @ApiModelProperty(value = "")
  public Integer getId() {
    return id;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public TopologyDefinition name(String name) {
    this.name = name;
    return this;
  }

  @ApiModelProperty(value = "")
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public TopologyDefinition description(String description) {
    this.description = description;
    return this;
  }

  @ApiModelProperty(value = "")
  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public TopologyDefinition createdBy(Integer createdBy) {
    this.createdBy = createdBy;
    return this;
  }

  @ApiModelProperty(value = "")
  public Integer getCreatedBy() {
    return createdBy;
  }

  public void setCreatedBy(Integer createdBy) {
    this.createdBy = createdBy;
  }

  public TopologyDefinition creationTime(Long creationTime) {
    this.creationTime = creationTime;
    return this;
  }

  @ApiModelProperty(value = "")
  public Long getCreationTime() {
    return creationTime;
  }

  public void setCreationTime(Long creationTime) {
    this.creationTime = creationTime;
  }

  public TopologyDefinition shared(Integer shared) {
    this.shared = shared;
    return this;
  }

  @ApiModelProperty(value = "")
  public Integer getShared() {
    return shared;
  }

  public void setShared(Integer shared) {
    this.shared = shared;
  }

  public TopologyDefinition isSystem(Integer isSystem) {
    this.isSystem = isSystem;
    return this;
  }

  @ApiModelProperty(value = "")
  public Integer getIsSystem() {
    return isSystem;
  }

  public void setIsSystem(Integer isSystem) {
    this.isSystem = isSystem;
  }

  /**
   * The list is stored by reference, so later changes to the caller's list show through getTags.
   */
  public TopologyDefinition tags(List<String> tags) {
    this.tags = tags;
    return this;
  }

  @ApiModelProperty(value = "")
  public List<String> getTags() {
    return tags;
  }

  public void setTags(List<String> tags) {
    this.tags = tags;
  }

  /**
   * Stores the given DefinitionCustomization as is; passing null clears it.
   */
  public TopologyDefinition customizations(DefinitionCustomization customizations) {
    this.customizations = customizations;
    return this;
  }

  @ApiModelProperty(value = "")
  public DefinitionCustomization getCustomizations() {
    return customizations;
  }

  public void setCustomizations(DefinitionCustomization customizations) {
    this.customizations = customizations;
  }
}
