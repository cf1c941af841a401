/*
 * Describes a fabric by its id and name, the seed switch's IP address, WWN and name, and an
 * activeZone string. Each property has a chaining method returning this, a void setter, and a
 * getter carrying a Swagger ApiModelProperty description. equals and hashCode both depend on all
 * six fields, and toString prints them in declaration order through toIndentedString.
 */
package com.obroren.swagger.model.zoning;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Objects;

public class Fabricview implements Serializable {
  private String id = null;

  private String name = null;

  private String seedSwitchIP = null;

  private String seedSwitchWWN = null;

  private String seedSwitchName = null;

  /**
   * Plain String with no parsing or validation here; whatever value is set is returned unchanged
   * by getActiveZone.
   */
  private String activeZone = null;

  /**
   * Returns this after the assignment, so for example new Fabricview().id("f1").name("n1") yields
   * one object with both fields set.
   */
  public Fabricview id(String id) {
    this.id = id;
    return this;
  }

   /**
   * Fabric unique identifier.
   * @return id
  **/
  @ApiModelProperty(value = "Fabric unique identifier.")
  public String getId() {
    return id;
  }

  /**
   * Same assignment as id(String) but returns void, following the JavaBean pattern of a setX
   * method paired with getX.
   */
  public void setId(String id) {
    this.id = id;
  }

  public Fabricview name(String name) {
    this.name = name;
    return this;
  }

   /**
   * Fabric Name.
   * @return name
  **/
  @ApiModelProperty(value = "Fabric Name.")
  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public Fabricview seedSwitchIP(String seedSwitchIP) {
    this.seedSwitchIP = seedSwitchIP;
    return this;
  }

   /**
   * IP Address of the seed switch
   * @return seedSwitchIP
  **/
  @ApiModelProperty(value = "IP Address of the seed switch")
  public String getSeedSwitchIP() {
    return seedSwitchIP;
  }

  public void setSeedSwitchIP(String seedSwitchIP) {
    this.seedSwitchIP = seedSwitchIP;
  }

  public Fabricview seedSwitchWWN(String seedSwitchWWN) {
    this.seedSwitchWWN = seedSwitchWWN;
    return this;
  }

   /**
   * Seed Switch WWN
   * @return seedSwitchWWN
  **/
  @ApiModelProperty(value = "Seed Switch WWN")
  public String getSeedSwitchWWN() {
    return seedSwitchWWN;
  }

  public void setSeedSwitchWWN(String seedSwitchWWN) {
    this.seedSwitchWWN = seedSwitchWWN;
  }

  public Fabricview seedSwitchName(String seedSwitchName) {
    this.seedSwitchName = seedSwitchName;
    return this;
  }

   /**
   * Seed Switch Name
   * @return seedSwitchName
  **/
  @ApiModelProperty(value = "Seed Switch Name")
  public String getSeedSwitchName() {
    return seedSwitchName;
  }

  public void setSeedSwitchName(String seedSwitchName) {
    this.seedSwitchName = seedSwitchName;
  }

  public Fabricview activeZone(String activeZone) {
    this.activeZone = activeZone;
    return this;
  }

   /**
   * Whether fabric tracking is on or off
   * @return activeZone
  **/
  @ApiModelProperty(value = "Whether fabric tracking is on or off")
  public String getActiveZone() {
    return activeZone;
  }

  public void setActiveZone(String activeZone) {
    this.activeZone = activeZone;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Rejects null and any object whose runtime class differs, so the cast on the next line cannot
    // throw ClassCastException.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Fabricview fabricview = (Fabricview) o;
    // All six fields must match; two objects that leave the same fields null still compare equal.
    return Objects.equals(this.id, fabricview.id) &&
        Objects.equals(this.name, fabricview.name) &&
        Objects.equals(this.seedSwitchIP, fabricview.seedSwitchIP) &&
        Objects.equals(this.seedSwitchWWN, fabricview.seedSwitchWWN) &&
        Objects.equals(this.seedSwitchName, fabricview.seedSwitchName) &&
        Objects.equals(this.activeZone, fabricview.activeZone);
  }

  @Override
  public int hashCode() {
    // Must list the same fields as equals; if one side gains a field and the other does not, equal
    // objects may hash differently.
    return Objects.hash(id, name, seedSwitchIP, seedSwitchWWN, seedSwitchName, activeZone);
  }

  
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class Fabricview {\n");
    
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    seedSwitchIP: ").append(toIndentedString(seedSwitchIP)).append("\n");
    sb.append("    seedSwitchWWN: ").append(toIndentedString(seedSwitchWWN)).append("\n");
    sb.append("    seedSwitchName: ").append(toIndentedString(seedSwitchName)).append("\n");
    sb.append("    activeZone: ").append(toIndentedString(activeZone)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // Returns the text null for unset fields instead of calling toString on a null reference.
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
