/*
 * Holds one AD group's details for the API: its id, name, email, network address, tags and
 * description, the AOR and role ids mapped to it, separate lists of AOR and role ids added and
 * removed, a modified flag and a last-updated time. Each property has a chaining method that sets
 * the value and returns this, a getter, and a setter; each of the six list properties also has an
 * add…Item method that appends one id. equals and hashCode both use all fourteen fields, so they
 * agree. toString prints one field per line and uses toIndentedString to indent any nested
 * multi-line text.
 */
package com.obroren.swagger.model.rbac;

import io.swagger.annotations.ApiModelProperty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.joda.time.DateTime;

public class AdGroupDetails {
  /**
   * Boxed and null until set, so an unset id stays distinct from 0; equals treats two null ids as
   * equal.
   */
  private Integer id = null;

  private String name = null;

  private String email = null;

  private String networkAddress = null;

  private String tags = null;

  private String description = null;

  /**
   * Starts as an empty ArrayList, so addMappedAorItem works on a new object without calling a
   * setter first.
   */
  private List<Integer> mappedAor = new ArrayList<Integer>();

  private List<Integer> mappedRole = new ArrayList<Integer>();

  /**
   * Nothing here keeps one id out of both addedAor and removedAor, or checks either list against
   * mappedAor; callers must keep the lists consistent with each other.
   */
  private List<Integer> addedAor = new ArrayList<Integer>();

  private List<Integer> removedAor = new ArrayList<Integer>();

  private List<Integer> removedRole = new ArrayList<Integer>();

  private List<Integer> addedRole = new ArrayList<Integer>();

  /**
   * Three states: TRUE, FALSE and null. Under equals, null does not match FALSE.
   */
  private Boolean adGroupModified = null;

  /**
   * Joda DateTime equality compares the instant and the chronology, so the same instant in two
   * time zones makes two objects unequal.
   */
  private DateTime lastUpdated = null;

  public AdGroupDetails id(Integer id) {
    this.id = id;
    return this;
  }

   /**
   * AD group ID
   * @return id
  **/
  @ApiModelProperty(value = "AD group ID")
  public Integer getId() {
    return id;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public AdGroupDetails name(String name) {
    this.name = name;
    return this;
  }

   /**
   * Name of the LDAP group
   * @return name
  **/
  @ApiModelProperty(value = "Name of the LDAP group")
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public AdGroupDetails email(String email) {
    this.email = email;
    return this;
  }

   /**
   * Email address
   * @return email
  **/
  @ApiModelProperty(value = "Email address")
  public String getEmail() {
    return email;
  }

  public void setEmail(String email) {
    this.email = email;
  }

  public AdGroupDetails networkAddress(String networkAddress) {
    this.networkAddress = networkAddress;
    return this;
  }

   /**
   * Ldap server IP
   * @return networkAddress
  **/
  @ApiModelProperty(value = "Ldap server IP")
  public String getNetworkAddress() {
    return networkAddress;
  }

  public void setNetworkAddress(String networkAddress) {
    this.networkAddress = networkAddress;
  }

  public AdGroupDetails tags(String tags) {
    this.tags = tags;
    return this;
  }

   /**
   * Tags
   * @return tags
  **/
  @ApiModelProperty(value = "Tags")
  public String getTags() {
    return tags;
  }

  public void setTags(String tags) {
    this.tags = tags;
  }

  public AdGroupDetails description(String description) {
    this.description = description;
    return this;
  }

   /**
   * descriptions
   * @return description
  **/
  @ApiModelProperty(value = "descriptions")
  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  /**
   * Stores the caller's list reference as given, so later changes to that list show up here.
   * Passing null makes the next addMappedAorItem throw NullPointerException.
   */
  public AdGroupDetails mappedAor(List<Integer> mappedAor) {
    this.mappedAor = mappedAor;
    return this;
  }

  public AdGroupDetails addMappedAorItem(Integer mappedAorItem) {
    // Appends to the end and allows duplicates: adding 5 twice to an empty list gives [5, 5].
    this.mappedAor.add(mappedAorItem);
    return this;
  }

   /**
   * List of AOR assotiated Ad group
   * @return mappedAor
  **/
  @ApiModelProperty(value = "List of AOR assotiated Ad group")
  public List<Integer> getMappedAor() {
    // Returns the live list, so a caller that changes it also changes this object's equals and
    // hashCode results.
    return mappedAor;
  }

  public void setMappedAor(List<Integer> mappedAor) {
    this.mappedAor = mappedAor;
  }

  public AdGroupDetails mappedRole(List<Integer> mappedRole) {
    this.mappedRole = mappedRole;
    return this;
  }

  public AdGroupDetails addMappedRoleItem(Integer mappedRoleItem) {
    this.mappedRole.add(mappedRoleItem);
    return this;
  }

   /**
   * List of roles assotiated to Ad group
   * @return mappedRole
  **/
  @ApiModelProperty(value = "List of roles assotiated to Ad group")
  public List<Integer> getMappedRole() {
    return mappedRole;
  }

  public void setMappedRole(List<Integer> mappedRole) {
    this.mappedRole = mappedRole;
  }

  public AdGroupDetails addedAor(List<Integer> addedAor) {
    this.addedAor = addedAor;
    return this;
  }

  /**
   * If the stored list was replaced with an unmodifiable or fixed-size list, this add throws
   * UnsupportedOperationException.
   */
  public AdGroupDetails addAddedAorItem(Integer addedAorItem) {
    this.addedAor.add(addedAorItem);
    return this;
  }

   /**
   * List of AOR added to Ad group
   * @return addedAor
  **/
  @ApiModelProperty(value = "List of AOR added to Ad group")
  public List<Integer> getAddedAor() {
    return addedAor;
  }

  public void setAddedAor(List<Integer> addedAor) {
    this.addedAor = addedAor;
  }

  public AdGroupDetails removedAor(List<Integer> removedAor) {
    this.removedAor = removedAor;
    return this;
  }

  public AdGroupDetails addRemovedAorItem(Integer removedAorItem) {
    this.removedAor.add(removedAorItem);
    return this;
  }

   /**
   * List of AOR removed from Ad group
   * @return removedAor
  **/
  @ApiModelProperty(value = "List of AOR removed from Ad group")
  public List<Integer> getRemovedAor() {
    return removedAor;
  }

  public void setRemovedAor(List<Integer> removedAor) {
    this.removedAor = removedAor;
  }

  public AdGroupDetails removedRole(List<Integer> removedRole) {
    this.removedRole = removedRole;
    return this;
  }

  public AdGroupDetails addRemovedRoleItem(Integer removedRoleItem) {
    // Removed-role ids go only into this list; they are not taken out of mappedRole.
    this.removedRole.add(removedRoleItem);
    return this;
  }

   /**
   * List of roles removed from  Ad group
   * @return removedRole
  **/
  @ApiModelProperty(value = "List of roles removed from  Ad group")
  public List<Integer> getRemovedRole() {
    return removedRole;
  }

  public void setRemovedRole(List<Integer> removedRole) {
    this.removedRole = removedRole;
  }

  public AdGroupDetails addedRole(List<Integer> addedRole) {
    this.addedRole = addedRole;
    return this;
  }

  public AdGroupDetails addAddedRoleItem(Integer addedRoleItem) {
    // Added-role ids are not copied into mappedRole; the two lists are kept separately.
    this.addedRole.add(addedRoleItem);
    return this;
  }

   /**
   * List of roles added to Ad group
   * @return addedRole
  **/
  @ApiModelProperty(value = "List of roles added to Ad group")
  public List<Integer> getAddedRole() {
    return addedRole;
  }

  public void setAddedRole(List<Integer> addedRole) {
    this.addedRole = addedRole;
  }

  public AdGroupDetails adGroupModified(Boolean adGroupModified) {
    this.adGroupModified = adGroupModified;
    return this;
  }

   /**
   * Ad group details modified or not or not
   * @return adGroupModified
  **/
  @ApiModelProperty(value = "Ad group details modified or not or not")
  public Boolean getAdGroupModified() {
    return adGroupModified;
  }

  public void setAdGroupModified(Boolean adGroupModified) {
    this.adGroupModified = adGroupModified;
  }

  /**
   * Chaining form of setLastUpdated, e.g. new AdGroupDetails().id(3).name("ops").lastUpdated(now).
   */
  public AdGroupDetails lastUpdated(DateTime lastUpdated) {
    this.lastUpdated = lastUpdated;
    return this;
  }

   /**
   * User's last updated status
   * @return lastUpdated
  **/
  @ApiModelProperty(value = "User's last updated status")
  public DateTime getLastUpdated() {
    return lastUpdated;
  }

  public void setLastUpdated(DateTime lastUpdated) {
    this.lastUpdated = lastUpdated;
  }


  @Override
  public boolean equals(Object o) {
    // Identity shortcut: an object always equals itself, even while some fields are null.
    if (this == o) {
      return true;
    }
    // Uses a getClass comparison rather than instanceof, so an instance of a subclass never equals
    // an AdGroupDetails.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AdGroupDetails adGroupDetails = (AdGroupDetails) o;
    // Objects.equals is null-safe for each field. Lists compare element by element in order, so
    // [1, 2] and [2, 1] differ.
    return Objects.equals(this.id, adGroupDetails.id) &&
        Objects.equals(this.name, adGroupDetails.name) &&
        Objects.equals(this.email, adGroupDetails.email) &&
        Objects.equals(this.networkAddress, adGroupDetails.networkAddress) &&
        Objects.equals(this.tags, adGroupDetails.tags) &&
        Objects.equals(this.description, adGroupDetails.description) &&
        Objects.equals(this.mappedAor, adGroupDetails.mappedAor) &&
        Objects.equals(this.mappedRole, adGroupDetails.mappedRole) &&
        Objects.equals(this.addedAor, adGroupDetails.addedAor) &&
        Objects.equals(this.removedAor, adGroupDetails.removedAor) &&
        Objects.equals(this.removedRole, adGroupDetails.removedRole) &&
        Objects.equals(this.addedRole, adGroupDetails.addedRole) &&
        Objects.equals(this.adGroupModified, adGroupDetails.adGroupModified) &&
        Objects.equals(this.lastUpdated, adGroupDetails.lastUpdated);
  }

  @Override
  public int hashCode() {
    // Hashes the same fields that equals compares, so equal objects get equal hashes. Changing a
    // list after the object is stored in a hash set changes its hash, and the set can no longer
    // find it.
    return Objects.hash(id, name, email, networkAddress, tags, description, mappedAor, mappedRole, addedAor, removedAor, removedRole, addedRole, adGroupModified, lastUpdated);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    // The output has the form "class AdGroupDetails {", then one "    field: value" line per
    // field, then "}".
    sb.append("class AdGroupDetails {\n");
    
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    email: ").append(toIndentedString(email)).append("\n");
    sb.append("    networkAddress: ").append(toIndentedString(networkAddress)).append("\n");
    sb.append("    tags: ").append(toIndentedString(tags)).append("\n");
    sb.append("    description: ").append(toIndentedString(description)).append("\n");
    // A list prints through its own toString, e.g. "[1, 2]".
    sb.append("    mappedAor: ").append(toIndentedString(mappedAor)).append("\n");
    sb.append("    mappedRole: ").append(toIndentedString(mappedRole)).append("\n");
    sb.append("    addedAor: ").append(toIndentedString(addedAor)).append("\n");
    sb.append("    removedAor: ").append(toIndentedString(removedAor)).append("\n");
    sb.append("    removedRole: ").append(toIndentedString(removedRole)).append("\n");
    sb.append("    addedRole: ").append(toIndentedString(addedRole)).append("\n");
    sb.append("    adGroupModified: ").append(toIndentedString(adGroupModified)).append("\n");
    sb.append("    lastUpdated: ").append(toIndentedString(lastUpdated)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    // A null field prints as the text null instead of throwing.
    if (o == null) {
      return "null";
    }
    // Indents every line after the first by four spaces: "a\nb" becomes "a\n    b". The first line
    // is left as is because it follows the field label.
    return o.toString().replace("\n", "\n    ");
  }

}
