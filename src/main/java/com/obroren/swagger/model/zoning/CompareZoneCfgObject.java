/*
 * Groups a Boolean flag, two fabric identifier strings and two untyped values, one held as the
 * inactive and one as the active zone configuration, into a serializable value object. Every field
 * starts null and is set either through a fluent method that returns this or through a plain
 * setter. Nothing validates the fields or links them to one another. equals and hashCode cover all
 * five fields, and toString prints each one through toIndentedString.
 */
package com.obroren.swagger.model.zoning;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Objects;

/**
 * CompareZoneCfgObject
 */
public class CompareZoneCfgObject implements Serializable {
  /**
   * Boxed Boolean, so three states are possible: true, false, and null for not set. Callers that
   * unbox getIsModified() into a boolean get a NullPointerException while it is null.
   */
  private Boolean isModified = null;
 private String fabricid = null;
 private String fabricGuid = null;
 /**
  * Typed as Object so any structure can be held, here and in activeZoneCfg. Java serialization of
  * this instance fails with NotSerializableException if the held value is not Serializable, and
  * equals relies on the held value's own equals.
  */
 private Object inactiveZoneCfg = null;
 private Object activeZoneCfg = null;

  public CompareZoneCfgObject isModified(Boolean isModified) {
    this.isModified = isModified;
    return this;
  }

   /**
   * Get isModified
   * @return isModified
  **/
  @ApiModelProperty(value = "")
  public Boolean getIsModified() {
    return isModified;
  }

  public void setIsModified(Boolean isModified) {
    this.isModified = isModified;
  }

  public CompareZoneCfgObject fabricid(String fabricid) {
    this.fabricid = fabricid;
    return this;
  }

   /**
   * Get fabricid
   * @return fabricid
  **/
  @ApiModelProperty(value = "")
  public String getFabricid() {
    return fabricid;
  }

  public void setFabricid(String fabricid) {
    this.fabricid = fabricid;
  }

  public CompareZoneCfgObject fabricGuid(String fabricGuid) {
    this.fabricGuid = fabricGuid;
    return this;
  }

   /**
   * Get fabricGuid
   * @return fabricGuid
  **/
  @ApiModelProperty(value = "")
  public String getFabricGuid() {
    return fabricGuid;
  }

  public void setFabricGuid(String fabricGuid) {
    this.fabricGuid = fabricGuid;
  }

  public CompareZoneCfgObject inactiveZoneCfg(Object inactiveZoneCfg) {
    this.inactiveZoneCfg = inactiveZoneCfg;
    return this;
  }

   /**
   * Get inactiveZoneCfg
   * @return inactiveZoneCfg
  **/
  @ApiModelProperty(value = "")
  public Object getInactiveZoneCfg() {
    // Returns the stored reference itself, so changes made to a mutable value through it also
    // change what equals and hashCode see here.
    return inactiveZoneCfg;
  }

  public void setInactiveZoneCfg(Object inactiveZoneCfg) {
    this.inactiveZoneCfg = inactiveZoneCfg;
  }

  public CompareZoneCfgObject activeZoneCfg(Object activeZoneCfg) {
    this.activeZoneCfg = activeZoneCfg;
    return this;
  }

   /**
   * Get activeZoneCfg
   * @return activeZoneCfg
  **/
  @ApiModelProperty(value = "")
  public Object getActiveZoneCfg() {
    return activeZoneCfg;
  }

  public void setActiveZoneCfg(Object activeZoneCfg) {
    this.activeZoneCfg = activeZoneCfg;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CompareZoneCfgObject compareZoneCfgObject = (CompareZoneCfgObject) o;
    // Objects.equals treats two null fields as equal, so two freshly built instances with nothing
    // set compare equal.
    return Objects.equals(this.isModified, compareZoneCfgObject.isModified) &&
        Objects.equals(this.fabricid, compareZoneCfgObject.fabricid) &&
        Objects.equals(this.fabricGuid, compareZoneCfgObject.fabricGuid) &&
        Objects.equals(this.inactiveZoneCfg, compareZoneCfgObject.inactiveZoneCfg) &&
        Objects.equals(this.activeZoneCfg, compareZoneCfgObject.activeZoneCfg);
  }

  @Override
  public int hashCode() {
    // Hashes the same five fields that equals compares, so equal instances get equal hash codes.
    // If a mutable value held in either configuration field is altered after this object goes into
    // a HashSet or becomes a HashMap key, its hash changes.
    return Objects.hash(isModified, fabricid, fabricGuid, inactiveZoneCfg, activeZoneCfg);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class CompareZoneCfgObject {\n");
    
    sb.append("    isModified: ").append(toIndentedString(isModified)).append("\n");
    sb.append("    fabricid: ").append(toIndentedString(fabricid)).append("\n");
    sb.append("    fabricGuid: ").append(toIndentedString(fabricGuid)).append("\n");
    sb.append("    inactiveZoneCfg: ").append(toIndentedString(inactiveZoneCfg)).append("\n");
    sb.append("    activeZoneCfg: ").append(toIndentedString(activeZoneCfg)).append("\n");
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
    // A null field prints as the literal text null. Any other value gets four spaces after each
    // newline, so a two-line value "a\nb" prints as "a\n    b".
    return o.toString().replace("\n", "\n    ");
  }

}
