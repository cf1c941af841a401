/*
 * Groups topology entities into two lists, physical and logical, which Jackson maps to JSON keys
 * of the same names. Both lists start empty and follow the same replace, append, get and set
 * pattern as TopologyData, with getters returning the live list. equals, hashCode and toString
 * cover both lists in the same order.
 */
package com.obroren.swagger.model.topology;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Topology Entities.
 */
@ApiModel(description = "Topology Entities.")
public class TopologyEntities {
  /**
   * Both lists hold the same element type, so nothing here stops one entity from being added to
   * both.
   */
  @JsonProperty("physicalEntities")
  private List<TopologyEntity> physicalEntities = new ArrayList<>();

  @JsonProperty("logicalEntities")
  private List<TopologyEntity> logicalEntities = new ArrayList<>();

  /**
   * Stores the caller's list reference. After a null argument, addPhysicalEntitiesItem would throw
   * NullPointerException.
   */
  public TopologyEntities physicalEntities(List<TopologyEntity> physicalEntities) {
    this.physicalEntities = physicalEntities;
    return this;
  }

  /**
   * Appends to the stored list and returns this. For example, two chained calls with p1 then p2
   * give [p1, p2].
   */
  public TopologyEntities addPhysicalEntitiesItem(TopologyEntity physicalEntitiesItem) {
    this.physicalEntities.add(physicalEntitiesItem);
    return this;
  }

  /**
   * Get physicalEntities
   * @return physicalEntities
   */
  @ApiModelProperty(value = "")
  public List<TopologyEntity> getPhysicalEntities() {
    // Returns the live list, so edits through it change equality and hash.
    return physicalEntities;
  }

  public void setPhysicalEntities(List<TopologyEntity> physicalEntities) {
    this.physicalEntities = physicalEntities;
  }

  public TopologyEntities logicalEntities(List<TopologyEntity> logicalEntities) {
    this.logicalEntities = logicalEntities;
    return this;
  }

  public TopologyEntities addLogicalEntitiesItem(TopologyEntity logicalEntitiesItem) {
    this.logicalEntities.add(logicalEntitiesItem);
    return this;
  }

  /**
   * Get logicalEntities
   * @return logicalEntities
   */
  @ApiModelProperty(value = "")
  public List<TopologyEntity> getLogicalEntities() {
    return logicalEntities;
  }

  public void setLogicalEntities(List<TopologyEntity> logicalEntities) {
    this.logicalEntities = logicalEntities;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // A subclass instance is never equal here, because the classes must match exactly.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    TopologyEntities topologyEntities = (TopologyEntities) o;
    // List.equals compares by position, so the same entities in a different order are unequal.
    return Objects.equals(this.physicalEntities, topologyEntities.physicalEntities) &&
        Objects.equals(this.logicalEntities, topologyEntities.logicalEntities);
  }

  @Override
  public int hashCode() {
    // Uses the same two fields as equals, keeping equal objects' hashes equal.
    return Objects.hash(physicalEntities, logicalEntities);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class TopologyEntities {\n");
    
    sb.append("    physicalEntities: ").append(toIndentedString(physicalEntities)).append("\n");
    sb.append("    logicalEntities: ").append(toIndentedString(logicalEntities)).append("\n");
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
    // Shifts nested lines four spaces right so that they sit under the field label.
    return o.toString().replace("\n", "\n    ");
  }
}
