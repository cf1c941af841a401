/*
 * Pairs a fabric id and a fabric GUID string with two untyped values, one held under offlineDb and
 * one under onlineDb, as a serializable value object with no behaviour beyond storing them. Fields
 * start null and are set either with a fluent call that returns this, allowing chains like new
 * CompareZoneDbObject().fabricid(id).onlineDb(value), or with a setter. equals, hashCode and
 * toString all cover the four fields.
 */
package com.obroren.swagger.model.zoning;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Objects;

/**
 * CompareZoneDbObject
 */
public class CompareZoneDbObject implements Serializable {
  private String fabricid = null;
 private String fabricGuid = null;
 /**
  * Object-typed, as onlineDb is. Any value is accepted without checks, equality is delegated to
  * the stored value's equals, and serializing this instance succeeds only if the stored value is
  * itself Serializable.
  */
 private Object offlineDb = null;
 private Object onlineDb = null;

  public CompareZoneDbObject fabricid(String fabricid) {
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

  public CompareZoneDbObject fabricGuid(String fabricGuid) {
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

  public CompareZoneDbObject offlineDb(Object offlineDb) {
    this.offlineDb = offlineDb;
    return this;
  }

   /**
   * Get offlineDb
   * @return offlineDb
  **/
  @ApiModelProperty(value = "")
  public Object getOfflineDb() {
    // Returns the stored reference itself, so a mutable value altered through it changes this
    // object's equals and hashCode results.
    return offlineDb;
  }

  public void setOfflineDb(Object offlineDb) {
    this.offlineDb = offlineDb;
  }

  public CompareZoneDbObject onlineDb(Object onlineDb) {
    this.onlineDb = onlineDb;
    return this;
  }

   /**
   * Get onlineDb
   * @return onlineDb
  **/
  @ApiModelProperty(value = "")
  public Object getOnlineDb() {
    return onlineDb;
  }

  public void setOnlineDb(Object onlineDb) {
    this.onlineDb = onlineDb;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // getClass comparison rejects subclasses as well as other types, so equality holds only
    // between exact CompareZoneDbObject instances.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    CompareZoneDbObject compareZoneDbObject = (CompareZoneDbObject) o;
    return Objects.equals(this.fabricid, compareZoneDbObject.fabricid) &&
        Objects.equals(this.fabricGuid, compareZoneDbObject.fabricGuid) &&
        Objects.equals(this.offlineDb, compareZoneDbObject.offlineDb) &&
        Objects.equals(this.onlineDb, compareZoneDbObject.onlineDb);
  }

  @Override
  public int hashCode() {
    // Objects.hash runs Arrays.hashCode over the four fields. With all of them null it starts at 1
    // and multiplies by 31 four times, giving 923521 for every empty instance.
    return Objects.hash(fabricid, fabricGuid, offlineDb, onlineDb);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class CompareZoneDbObject {\n");
    
    sb.append("    fabricid: ").append(toIndentedString(fabricid)).append("\n");
    sb.append("    fabricGuid: ").append(toIndentedString(fabricGuid)).append("\n");
    sb.append("    offlineDb: ").append(toIndentedString(offlineDb)).append("\n");
    sb.append("    onlineDb: ").append(toIndentedString(onlineDb)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // A null field prints as the word null rather than causing a NullPointerException from
    // toString().
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

}
