/*
 * Jackson-bound summary whose nine fields all start null and are accessed only through plain
 * getters and setters. equals, hashCode and toString each cover every field, so two summaries
 * match only when all fields agree, including the contents of the tags list. Template extends this
 * class and builds its own equality on top, which is why equals compares exact classes rather than
 * using instanceof.
 */
package com.obroren.swagger.model.template;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.io.Serializable;
import java.util.List;
import java.util.Objects;

/**
 * Summary of a saved template, as listed by the template API.
 */
public class BaseTemplate implements Serializable {
  private static final long serialVersionUID = 1L;

  @JsonProperty("id")
  private Integer id = null;

  @JsonProperty("name")
  private String name = null;

  @JsonProperty("description")
  private String description = null;

  @JsonProperty("createdBy")
  private String createdBy = null;

  @JsonProperty("creationTime")
  private Long creationTime = null;

  /**
   * Raw Integer code with no values defined here. An unset code stays null.
   */
  @JsonProperty("templateType")
  private Integer templateType = null;

  @JsonProperty("shared")
  private Integer shared = null;

  /**
   * Null rather than an empty list until set, so getTags can return null and callers must check
   * before iterating.
   */
  @JsonProperty("tags")
  private List<String> tags = null;

  @JsonProperty("isSystem")
  private Integer isSystem = null;

  public Integer getId() {
    return id;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public String getCreatedBy() {
    return createdBy;
  }

  public void setCreatedBy(String createdBy) {
    this.createdBy = createdBy;
  }

  public Long getCreationTime() {
    return creationTime;
  }

  public void setCreationTime(Long creationTime) {
    this.creationTime = creationTime;
  }

  public Integer getTemplateType() {
    return templateType;
  }

  public void setTemplateType(Integer templateType) {
    this.templateType = templateType;
  }

  public Integer getShared() {
    return shared;
  }

  public void setShared(Integer shared) {
    this.shared = shared;
  }

  public List<String> getTags() {
    return tags;
  }

  public void setTags(List<String> tags) {
    this.tags = tags;
  }

  public Integer getIsSystem() {
    return isSystem;
  }

  public void setIsSystem(Integer isSystem) {
    this.isSystem = isSystem;
  }

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // The exact class check keeps a BaseTemplate from equaling a Template with the same base
    // fields, which keeps equals symmetric with Template.equals.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    BaseTemplate other = (BaseTemplate) o;
    // Objects.equals treats two nulls as equal, so two freshly built instances compare equal.
    return Objects.equals(this.id, other.id) &&
        Objects.equals(this.name, other.name) &&
        Objects.equals(this.description, other.description) &&
        Objects.equals(this.createdBy, other.createdBy) &&
        Objects.equals(this.creationTime, other.creationTime) &&
        Objects.equals(this.templateType, other.templateType) &&
        Objects.equals(this.shared, other.shared) &&
        Objects.equals(this.tags, other.tags) &&
        Objects.equals(this.isSystem, other.isSystem);
  }

  @Override
  public int hashCode() {
    // Hashes the same fields that equals compares, so equal objects get equal hashes. Changing any
    // field changes the hash, so an instance used as a HashMap key must not be mutated.
    return Objects.hash(id, name, description, createdBy, creationTime, templateType, shared, tags, isSystem);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // The output spans several lines. Template.toString nests this text, and its extra indent
    // applies to the first line only.
    sb.append("class BaseTemplate {\n");
    sb.append("    id: ").append(id).append("\n");
    sb.append("    name: ").append(name).append("\n");
    sb.append("    description: ").append(description).append("\n");
    sb.append("    createdBy: ").append(createdBy).append("\n");
    sb.append("    creationTime: ").append(creationTime).append("\n");
    sb.append("    templateType: ").append(templateType).append("\n");
    sb.append("    shared: ").append(shared).append("\n");
    sb.append("    tags: ").append(tags).append("\n");
    sb.append("    isSystem: ").append(isSystem).append("\n");
    sb.append("}");
    return sb.toString();
  }
}
