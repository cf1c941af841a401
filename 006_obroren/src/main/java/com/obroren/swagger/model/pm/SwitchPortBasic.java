/*
 * Holds the basic identity of a switch port: its numeric id, uuid, world wide name, name and type,
 * plus the owning switch's name, id and guid, and the fabric guid. Each field has a getter, a
 * setter and a chained fluent setter, and no field depends on another. equals, hashCode and
 * toString all read all nine fields.
 */
package com.obroren.swagger.model.pm;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Objects;

public class SwitchPortBasic  implements Serializable {
  
  @JsonProperty("id")
  private Integer id = null;
  @JsonProperty("uuid")
  private String uuid = null;
  @JsonProperty("wwn")
  private String wwn = null;
  @JsonProperty("name")
  private String name = null;
  @JsonProperty("type")
  private String type = null;
  @JsonProperty("switchName")
  private String switchName = null;
  @JsonProperty("switchId")
  private Integer switchId = null;
  @JsonProperty("switchGuid")
  private String switchGuid = null;
  @JsonProperty("fabricGuid")
  private String fabricGuid = null;

  /**
   * Port unique identifier
   * @return id
  **/
  @ApiModelProperty(value = "Port unique identifier")
  public Integer getId() {
    return id;
  }
  public void setId(Integer id) {
    this.id = id;
  }
  /**
   * Fluent form of setId that returns this, so a port can be built as new
   * SwitchPortBasic().id(12).name("p1").switchId(4).
   */
  public SwitchPortBasic id(Integer id) {
    this.id = id;
    return this;
  }
  /**
   * Unique identifier of the port object
   * @return uuid
  **/
  @ApiModelProperty(value = "Unique identifier of the port object")
  public String getUuid() {
    return uuid;
  }
  public void setUuid(String uuid) {
    this.uuid = uuid;
  }
  public SwitchPortBasic uuid(String uuid) {
    this.uuid = uuid;
    return this;
  }
  /**
   * World wide name of the port
   * @return wwn
  **/
  @ApiModelProperty(value = "World wide name of the port")
  public String getWwn() {
    return wwn;
  }
  public void setWwn(String wwn) {
    this.wwn = wwn;
  }
  public SwitchPortBasic wwn(String wwn) {
    this.wwn = wwn;
    return this;
  }
  /**
   * Port name
   * @return name
  **/
  @ApiModelProperty(readOnly = true, value = "Port name")
  public String getName() {
    // readOnly in @ApiModelProperty only marks the field in the generated API docs. The setter
    // still works and Jackson still reads and writes name, and the same holds for the other
    // readOnly fields below.
    return name;
  }
  public void setName(String name) {
    this.name = name;
  }
  public SwitchPortBasic name(String name) {
    this.name = name;
    return this;
  }
  /**
   * Port type
   * @return type
  **/
  @ApiModelProperty(readOnly = true, value = "Port type")
  public String getType() {
    return type;
  }
  public void setType(String type) {
    this.type = type;
  }
  public SwitchPortBasic type(String type) {
    this.type = type;
    return this;
  }
  /**
   * Switch name
   * @return switchName
  **/
  @ApiModelProperty(readOnly = true, value = "Switch name")
  public String getSwitchName() {
    return switchName;
  }
  public void setSwitchName(String switchName) {
    this.switchName = switchName;
  }
  public SwitchPortBasic switchName(String switchName) {
    this.switchName = switchName;
    return this;
  }
  /**
   * Switch numeric identifier
   * @return switchId
  **/
  @ApiModelProperty(readOnly = true, value = "Switch numeric identifier")
  public Integer getSwitchId() {
    return switchId;
  }
  public void setSwitchId(Integer switchId) {
    this.switchId = switchId;
  }
  public SwitchPortBasic switchId(Integer switchId) {
    this.switchId = switchId;
    return this;
  }
  /**
   * Switch unique identifier
   * @return switchGuid
  **/
  @ApiModelProperty(readOnly = true, value = "Switch unique identifier")
  public String getSwitchGuid() {
    return switchGuid;
  }
  public void setSwitchGuid(String switchGuid) {
    this.switchGuid = switchGuid;
  }
  public SwitchPortBasic switchGuid(String switchGuid) {
    this.switchGuid = switchGuid;
    return this;
  }
  /**
   * Fabric unique identifier
   * @return fabricGuid
  **/
  @ApiModelProperty(readOnly = true, value = "Fabric unique identifier")
  public String getFabricGuid() {
    return fabricGuid;
  }
  public void setFabricGuid(String fabricGuid) {
    this.fabricGuid = fabricGuid;
  }
  public SwitchPortBasic fabricGuid(String fabricGuid) {
    this.fabricGuid = fabricGuid;
    return this;
  }

  /**
   * Equal only when both objects are exactly SwitchPortBasic and all nine fields match under
   * Objects.equals, so two ports with the same id but different names are unequal.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SwitchPortBasic switchPortBasic = (SwitchPortBasic) o;
    return Objects.equals(this.id, switchPortBasic.id) &&
        Objects.equals(this.uuid, switchPortBasic.uuid) &&
        Objects.equals(this.wwn, switchPortBasic.wwn) &&
        Objects.equals(this.name, switchPortBasic.name) &&
        Objects.equals(this.type, switchPortBasic.type) &&
        Objects.equals(this.switchName, switchPortBasic.switchName) &&
        Objects.equals(this.switchId, switchPortBasic.switchId) &&
        Objects.equals(this.switchGuid, switchPortBasic.switchGuid) &&
        Objects.equals(this.fabricGuid, switchPortBasic.fabricGuid);
  }

  @Override
  public int hashCode() {
    // Combines the same nine fields as equals, so equal ports hash alike; changing any field after
    // storing the port in a hash-based collection breaks lookups.
    return Objects.hash(id, uuid, wwn, name, type, switchName, switchId, switchGuid, fabricGuid);
  }


  /**
   * Prints one line per field, indented four spaces, between class SwitchPortBasic { and }; an
   * unset field shows as null, as in "    wwn: null".
   */
  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    sb.append("class SwitchPortBasic {\n");
    
    sb.append("    id: ").append(toIndentedString(id)).append("\n");
    sb.append("    uuid: ").append(toIndentedString(uuid)).append("\n");
    sb.append("    wwn: ").append(toIndentedString(wwn)).append("\n");
    sb.append("    name: ").append(toIndentedString(name)).append("\n");
    sb.append("    type: ").append(toIndentedString(type)).append("\n");
    sb.append("    switchName: ").append(toIndentedString(switchName)).append("\n");
    sb.append("    switchId: ").append(toIndentedString(switchId)).append("\n");
    sb.append("    switchGuid: ").append(toIndentedString(switchGuid)).append("\n");
    sb.append("    fabricGuid: ").append(toIndentedString(fabricGuid)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Turns null into the text null and indents every line after the first of o.toString() by four
   * spaces; the values here are Strings and Integers, so a newline can only come from a string
   * field that contains one.
   */
  private String toIndentedString(java.lang.Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }
}
