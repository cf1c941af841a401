package com.obroren.swagger.model.pm;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * PM historical data collection state
 */
@ApiModel(description = "PM historical data collection state")

public class CollectionState implements Serializable {

  @JsonProperty("sanState")
  private State sanState = null;

  /**
   * This starts as an empty list rather than null, so addFabricCollectionStateListItem works on a
   * new instance.
   */
  @JsonProperty("fabricCollectionStateList")
  private List<FabricCollectionState> fabricCollectionStateList = new ArrayList<FabricCollectionState>();

  /**
   * This is a boxed Boolean, so it can be null, which is distinct from false. A null means the
   * flag was not sent, and callers must handle that before unboxing.
   */
  @JsonProperty("includeNewFabrics")
  private Boolean includeNewFabrics = null;

  public CollectionState sanState(State sanState) {
    this.sanState = sanState;
    return this;
  }

   /**
   * Set this if data collection should be enabled or disabled for the entire SAN.
   * @return sanState
  **/
  @ApiModelProperty(value = "Set this if data collection should be enabled or disabled for the entire SAN.")
  public State getSanState() {
    return sanState;
  }

  public void setSanState(State sanState) {
    this.sanState = sanState;
  }

  /**
   * This stores the caller's list itself, not a copy. Later changes through either reference
   * affect this object, and passing null makes addFabricCollectionStateListItem throw
   * NullPointerException.
   */
  public CollectionState fabricCollectionStateList(List<FabricCollectionState> fabricCollectionStateList) {
    this.fabricCollectionStateList = fabricCollectionStateList;
    return this;
  }

  /**
   * This appends to whatever list is currently held. If that list was replaced with null or an
   * unmodifiable list, the call throws.
   */
  public CollectionState addFabricCollectionStateListItem(FabricCollectionState fabricCollectionStateListItem) {
    this.fabricCollectionStateList.add(fabricCollectionStateListItem);
    return this;
  }

   /**
   * Map of Fabric IDs to their collection state. | Set this if collection should be enabled/disabled only for a set of fabrics.
   * @return fabricCollectionStateList
  **/
  @ApiModelProperty(value = "Map of Fabric IDs to their collection state. | Set this if collection should be enabled/disabled only for a set of fabrics.")
  public List<FabricCollectionState> getFabricCollectionStateList() {
    // The live list is returned, so changes made by the caller alter this object, including its
    // equals and hashCode results.
    return fabricCollectionStateList;
  }

  public void setFabricCollectionStateList(List<FabricCollectionState> fabricCollectionStateList) {
    this.fabricCollectionStateList = fabricCollectionStateList;
  }

  public CollectionState includeNewFabrics(Boolean includeNewFabrics) {
    this.includeNewFabrics = includeNewFabrics;
    return this;
  }

   /**
   * True or False. Flag to specify if newly discovered fabrics should be included in the data collection. Set this when data collection is enabled for a specific set of fabrics.
   * @return includeNewFabrics
  **/
  @ApiModelProperty(value = "True or False. Flag to specify if newly discovered fabrics should be included in the data collection. Set this when data collection is enabled for a specific set of fabrics.")
  public Boolean getIncludeNewFabrics() {
    return includeNewFabrics;
  }

  public void setIncludeNewFabrics(Boolean includeNewFabrics) {
    this.includeNewFabrics = includeNewFabrics;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    // The list is compared with List.equals, which depends on element order and on
    // FabricCollectionState.equals. The same fabrics in a different order make two states unequal.
    CollectionState collectionState = (CollectionState) o;
    return Objects.equals(this.sanState, collectionState.sanState) &&
        Objects.equals(this.fabricCollectionStateList, collectionState.fabricCollectionStateList) &&
        Objects.equals(this.includeNewFabrics, collectionState.includeNewFabrics);
  }

  @Override
  public int hashCode() {
    // This uses the same three fields as equals. The list's hash changes whenever it is modified,
    // so an instance should not be mutated while it serves as a hash key.
    return Objects.hash(sanState, fabricCollectionStateList, includeNewFabrics);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class CollectionState {\n");
    
    sb.append("    sanState: ").append(toIndentedString(sanState)).append("\n");
    sb.append("    fabricCollectionStateList: ").append(toIndentedString(fabricCollectionStateList)).append("\n");
    sb.append("    includeNewFabrics: ").append(toIndentedString(includeNewFabrics)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // A null field prints as "null" rather than throwing.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

}
