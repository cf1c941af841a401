/*
 * Pairs a list of ImportAliasObject entries with a list of conflicting alias names held as
 * strings. Both lists start empty, so the add methods work on a new instance straight away. The
 * list setters and chaining methods replace the stored list with the caller's own reference.
 * Equality and hashing cover both lists.
 */
package com.obroren.swagger.model.zoning;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ImportAliasConflict implements Serializable {
  private List<ImportAliasObject> aliasObject = new ArrayList<ImportAliasObject>();

  private List<String> conflictedAlias = new ArrayList<String>();

  public ImportAliasConflict aliasObject(List<ImportAliasObject> aliasObject) {
    // Keeps the caller's list reference without copying, so later changes to that list show up
    // here; passing null makes addAliasObjectItem throw NullPointerException.
    this.aliasObject = aliasObject;
    return this;
  }

  public ImportAliasConflict addAliasObjectItem(ImportAliasObject aliasObjectItem) {
    // Appends to the current list and relies on it being non-null, which holds unless a setter
    // stored null.
    this.aliasObject.add(aliasObjectItem);
    return this;
  }

   /**
   * Get aliasObject
   * @return aliasObject
  **/
  @ApiModelProperty(value = "")
  public List<ImportAliasObject> getAliasObject() {
    return aliasObject;
  }

  public void setAliasObject(List<ImportAliasObject> aliasObject) {
    this.aliasObject = aliasObject;
  }

  public ImportAliasConflict conflictedAlias(List<String> conflictedAlias) {
    this.conflictedAlias = conflictedAlias;
    return this;
  }

  public ImportAliasConflict addConflictedAliasItem(String conflictedAliasItem) {
    this.conflictedAlias.add(conflictedAliasItem);
    return this;
  }

   /**
   * Get conflictedAlias
   * @return conflictedAlias
  **/
  @ApiModelProperty(value = "")
  public List<String> getConflictedAlias() {
    return conflictedAlias;
  }

  public void setConflictedAlias(List<String> conflictedAlias) {
    this.conflictedAlias = conflictedAlias;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ImportAliasConflict importAliasConflict = (ImportAliasConflict) o;
    // List equality is element by element and order-sensitive, so the same aliases in a different
    // order make two conflicts unequal.
    return Objects.equals(this.aliasObject, importAliasConflict.aliasObject) &&
        Objects.equals(this.conflictedAlias, importAliasConflict.conflictedAlias);
  }

  @Override
  public int hashCode() {
    // Hash codes come from the list contents, so mutating a list through getAliasObject after
    // storing this object in a hash-based set or map changes its hash.
    return Objects.hash(aliasObject, conflictedAlias);
  }

  
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ImportAliasConflict {\n");
    
    sb.append("    aliasObject: ").append(toIndentedString(aliasObject)).append("\n");
    sb.append("    conflictedAlias: ").append(toIndentedString(conflictedAlias)).append("\n");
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
    return o.toString().replace("\n", "\n    ");
  }
}
