/*
 * Holds one entity's event tallies by severity, plus a total, as a mutable bean that Jackson maps
 * to and from JSON keys with the same names as the fields. Values are set either through the
 * chained methods, which return this so calls can be strung together, or through plain setters;
 * both write the same field. equals, hashCode and toString each read all six fields, so a field
 * added later must be added to all three to keep equal objects hashing alike.
 */
package com.obroren.swagger.model.fault.shared;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Objects;

public class EventEntityCount implements Serializable {

    /**
     * Every field stays null until set, and equals treats a null count and a count of 0 as
     * different values.
     */
    @JsonProperty("entityName")
    private String entityName = null;

    @JsonProperty("entityGuid")
    private String entityGuid = null;

    @JsonProperty("alertEventCount")
    private Integer alertEventCount = null;

    @JsonProperty("errorEventCount")
    private Integer errorEventCount = null;

    @JsonProperty("warningEventCount")
    private Integer warningEventCount = null;

    /**
     * Nothing in this class derives totalCount from the alert, error and warning counts or checks
     * that it equals their sum; each value is stored exactly as given.
     */
    @JsonProperty("totalCount")
    private Integer totalCount = null;
    
   

    /**
     * 
     * @param entityName entityName
     * @return entityName
     */
  
    public EventEntityCount entityName(String entityName) {
        // Returns this rather than the argument, so a caller can write new
        // EventEntityCount().entityName(n).entityGuid(g) and build the object in one expression.
        this.entityName = entityName;
        return this;
    }

  /**
   * 
   * @return entityName
   */
  @ApiModelProperty
  public String getEntityName() {
    return entityName;
  }

  /**
   * Does the same assignment as entityName(String) but returns nothing, which is the setX form
   * that bean-style tools look for.
   */
  public void setEntityName(String entityName) {
    this.entityName = entityName;
  }

    /**
     * 
     * @param entityGuid entityGuid
     * @return entityGuid
     */
  
    public EventEntityCount entityGuid(String entityGuid) {
        this.entityGuid = entityGuid;
        return this;
    }

  /**
   * 
   * @return entityGuid
   */
  @ApiModelProperty
  public String getEntityGuid() {
    return entityGuid;
  }

  public void setEntityGuid(String entityGuid) {
    this.entityGuid = entityGuid;
  }

    /**
     * 
     * @param alertEventCount alertEventCount
     * @return alertEventCount
     */
  
    public EventEntityCount alertEventCount(Integer alertEventCount) {
        this.alertEventCount = alertEventCount;
        return this;
    }

  /**
   * 
   * @return alertEventCount
   */
  @ApiModelProperty
  public Integer getAlertEventCount() {
    return alertEventCount;
  }

  public void setAlertEventCount(Integer alertEventCount) {
    this.alertEventCount = alertEventCount;
  }

    /**
     * 
     * @param errorEventCount errorEventCount
     * @return errorEventCount
     */
  
    public EventEntityCount errorEventCount(Integer errorEventCount) {
        this.errorEventCount = errorEventCount;
        return this;
    }

  /**
   * 
   * @return errorEventCount
   */
  @ApiModelProperty
  public Integer getErrorEventCount() {
    return errorEventCount;
  }

  public void setErrorEventCount(Integer errorEventCount) {
    this.errorEventCount = errorEventCount;
  }

    /**
     * 
     * @param warningEventCount warningEventCount
     * @return warningEventCount
     */
  
    public EventEntityCount warningEventCount(Integer warningEventCount) {
        this.warningEventCount = warningEventCount;
        return this;
    }

  /**
   * 
   * @return warningEventCount
   */
  @ApiModelProperty
  public Integer getWarningEventCount() {
    return warningEventCount;
  }

  public void setWarningEventCount(Integer warningEventCount) {
    this.warningEventCount = warningEventCount;
  }

    /**
     * 
     * @param totalCount totalCount
     * @return totalCount
     */
  
    public EventEntityCount totalCount(Integer totalCount) {
        this.totalCount = totalCount;
        return this;
    }

  /**
   * 
   * @return totalCount
   */
  @ApiModelProperty
  public Integer getTotalCount() {
    return totalCount;
  }

  public void setTotalCount(Integer totalCount) {
    this.totalCount = totalCount;
  }

  /**
   * Uses getClass() rather than instanceof, so an instance of a subclass is never equal to an
   * EventEntityCount, even when every field matches.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o)
      return true;
    if (o == null || getClass() != o.getClass())
      return false;
    EventEntityCount eventEntityCount = (EventEntityCount) o;
    // Each field is compared with Objects.equals, which counts two nulls as equal, and && stops at
    // the first field that differs.
    return Objects.equals(this.entityName, eventEntityCount.entityName) &&
        Objects.equals(this.entityGuid, eventEntityCount.entityGuid) &&
        Objects.equals(this.alertEventCount, eventEntityCount.alertEventCount) &&
        Objects.equals(this.errorEventCount, eventEntityCount.errorEventCount) &&
        Objects.equals(this.warningEventCount, eventEntityCount.warningEventCount) &&
        Objects.equals(this.totalCount, eventEntityCount.totalCount);
  }

  @Override
  public int hashCode() {
    // Hashes the same six fields that equals compares, so two equal objects get the same hash,
    // which HashMap and HashSet lookups depend on.
    return Objects.hash(entityName, entityGuid, alertEventCount, errorEventCount, warningEventCount, totalCount);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // Each field goes on its own line, indented four spaces under the class header, and a null
    // value prints as the word null.
    sb.append("class EventEntityCount {\n");
    
    sb.append("    entityName: ").append(toIndentedString(entityName)).append("\n");
    sb.append("    entityGuid: ").append(toIndentedString(entityGuid)).append("\n");
    sb.append("    alertEventCount: ").append(toIndentedString(alertEventCount)).append("\n");
    sb.append("    errorEventCount: ").append(toIndentedString(errorEventCount)).append("\n");
    sb.append("    warningEventCount: ").append(toIndentedString(warningEventCount)).append("\n");
    sb.append("    totalCount: ").append(toIndentedString(totalCount)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    // Indents continuation lines of a nested value. For example, a value whose text is "a\nb"
    // becomes "a\n    b", so the second line lines up under the field's own indentation.
    return o.toString().replace("\n", "\n    ");
  }
}
