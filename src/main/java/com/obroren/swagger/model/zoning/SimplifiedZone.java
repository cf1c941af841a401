/*
 * Holds one zone record for the zoning API: six scalar attributes plus two member lists, host
 * ports and storage ports. Each property has a chaining method that sets it and returns the same
 * object, and a plain getter and setter; Swagger reads the getter annotations for the API docs.
 * The two lists start empty, can be grown with the add methods, and are kept by reference rather
 * than copied. equals, hashCode and toString all read the same eight fields.
 */
package com.obroren.swagger.model.zoning;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * SimplifiedZone
 */
public class SimplifiedZone  implements Serializable  {
  /**
   * Every scalar field starts null, meaning unset; equals and toString treat null as an ordinary
   * value rather than an error.
   */
  private String zoneid = null;

  private String zonename = null;

  private String description = null;

  private String tags = null;

  /**
   * Stored as given; nothing here recomputes it from hostports and storageports, so it can differ
   * from their combined size.
   */
  private Long membercount = null;

  /**
   * Kept as free text; no value is checked against the codes listed on the getter.
   */
  private String simplifiedzonetype = null;

  /**
   * Starts as an empty list so addHostportsItem works on a fresh object without any prior set
   * call.
   */
  private List<HostPort> hostports = new ArrayList<HostPort>();

  private List<StoragePort> storageports = new ArrayList<StoragePort>();

  /**
   * Chaining form of setZoneid: sets the field and returns this, so calls can be strung, e.g. new
   * SimplifiedZone().zoneid("z1").zonename("n1").
   */
  public SimplifiedZone zoneid(String zoneid) {
    this.zoneid = zoneid;
    return this;
  }

  /**
   * Zone Id
   * @return zoneid
   **/
  @ApiModelProperty("Zone Id")
  public String getZoneid() {
    return zoneid;
  }

  public void setZoneid(String zoneid) {
    this.zoneid = zoneid;
  }

  public SimplifiedZone zonename(String zonename) {
    this.zonename = zonename;
    return this;
  }

  /**
   * Zone Name
   * @return zonename
   **/
  @ApiModelProperty("Zone Name")
  public String getZonename() {
    return zonename;
  }

  public void setZonename(String zonename) {
    this.zonename = zonename;
  }

  public SimplifiedZone description(String description) {
    this.description = description;
    return this;
  }

  /**
   * Description about zone
   * @return description
   **/
  @ApiModelProperty("Description about zone")
  public String getDescription() {
    return description;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public SimplifiedZone tags(String tags) {
    this.tags = tags;
    return this;
  }

  /**
   * Tags associated to zone
   * @return tags
   **/
  @ApiModelProperty("Tags associated to zone")
  public String getTags() {
    return tags;
  }

  public void setTags(String tags) {
    this.tags = tags;
  }

  public SimplifiedZone membercount(Long membercount) {
    this.membercount = membercount;
    return this;
  }

  /**
   * Get membercount
   * @return membercount
   **/
  @ApiModelProperty("")
  public Long getMembercount() {
    return membercount;
  }

  public void setMembercount(Long membercount) {
    this.membercount = membercount;
  }

  public SimplifiedZone simplifiedzonetype(String simplifiedzonetype) {
    this.simplifiedzonetype = simplifiedzonetype;
    return this;
  }

  /**
   * Set according to how simplified zone is created.  1 - Host page Zoning  2 - Host Port page Zoning 3 - Storage Port page Zoning
   * @return simplifiedzonetype
   **/
  @ApiModelProperty("Set according to how simplified zone is created.  1 - Host page Zoning  2 - Host Port page Zoning 3 - Storage Port page Zoning")
  public String getSimplifiedzonetype() {
    return simplifiedzonetype;
  }

  public void setSimplifiedzonetype(String simplifiedzonetype) {
    this.simplifiedzonetype = simplifiedzonetype;
  }

  /**
   * Stores the caller's list itself, not a copy, so later changes to it show up here; passing null
   * makes a later addHostportsItem throw NullPointerException.
   */
  public SimplifiedZone hostports(List<HostPort> hostports) {
    this.hostports = hostports;
    return this;
  }

  /**
   * Appends to whatever list is current, including one a caller passed in; that list must support
   * add, so a list from Arrays.asList or List.of throws UnsupportedOperationException here.
   */
  public SimplifiedZone addHostportsItem(HostPort hostportsItem) {
    this.hostports.add(hostportsItem);
    return this;
  }

  /**
   * Host or Host Port member list
   * @return hostports
   **/
  @ApiModelProperty("Host or Host Port member list")
  public List<HostPort> getHostports() {
    // Returns the live list, so callers can change this zone's members through it.
    return hostports;
  }

  public void setHostports(List<HostPort> hostports) {
    this.hostports = hostports;
  }

  public SimplifiedZone storageports(List<StoragePort> storageports) {
    this.storageports = storageports;
    return this;
  }

  public SimplifiedZone addStorageportsItem(StoragePort storageportsItem) {
    this.storageports.add(storageportsItem);
    return this;
  }

  /**
   * Storage Port member list
   * @return storageports
   **/
  @ApiModelProperty("Storage Port member list")
  public List<StoragePort> getStorageports() {
    return storageports;
  }

  public void setStorageports(List<StoragePort> storageports) {
    this.storageports = storageports;
  }


  /**
   * Equal only when both are exactly SimplifiedZone (getClass, so subclasses never match) and all
   * eight fields match via null-safe Objects.equals; lists compare element by element in order, so
   * [a, b] and [b, a] differ.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SimplifiedZone simplifiedZone = (SimplifiedZone) o;
    return Objects.equals(this.zoneid, simplifiedZone.zoneid) &&
        Objects.equals(this.zonename, simplifiedZone.zonename) &&
        Objects.equals(this.description, simplifiedZone.description) &&
        Objects.equals(this.tags, simplifiedZone.tags) &&
        Objects.equals(this.membercount, simplifiedZone.membercount) &&
        Objects.equals(this.simplifiedzonetype, simplifiedZone.simplifiedzonetype) &&
        Objects.equals(this.hostports, simplifiedZone.hostports) &&
        Objects.equals(this.storageports, simplifiedZone.storageports);
  }

  /**
   * Uses the same eight fields as equals, so equal zones hash alike; because the mutable lists are
   * included, adding a port after the zone is put in a HashSet changes its hash and the entry is
   * no longer found.
   */
  @Override
  public int hashCode() {
    return Objects.hash(zoneid, zonename, description, tags, membercount, simplifiedzonetype, hostports, storageports);
  }

  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class SimplifiedZone {\n");
    
    sb.append("    zoneid: ").append(toIndentedString(zoneid)).append("\n");
    sb.append("    zonename: ").append(toIndentedString(zonename)).append("\n");
    sb.append("    description: ").append(toIndentedString(description)).append("\n");
    sb.append("    tags: ").append(toIndentedString(tags)).append("\n");
    sb.append("    membercount: ").append(toIndentedString(membercount)).append("\n");
    sb.append("    simplifiedzonetype: ").append(toIndentedString(simplifiedzonetype)).append("\n");
    sb.append("    hostports: ").append(toIndentedString(hostports)).append("\n");
    sb.append("    storageports: ").append(toIndentedString(storageports)).append("\n");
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
    // Indents every line after the first, e.g. "a\nb" becomes "a\n    b", so a nested object's
    // lines sit under its field name.
    return o.toString().replace("\n", "\n    ");
  }
}
