/*
 * Carries the basic details of one switch port and of the switch and fabric it belongs to, as a
 * mutable serializable bean that Jackson reads and writes under the @JsonProperty names. Every
 * field starts null, and each has a chaining method that returns this plus a getter and a setter.
 * Partial objects such as new SwitchPortBasic().id(4) are therefore normal, and no value is
 * checked. equals, hashCode and toString each cover all nine fields.
 */
package com.obroren.swagger.model.pm;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Objects;

/**
 * Object detailing the basic information of a switch port.
 */

public class SwitchPortBasic implements Serializable{

  /**
   * id and switchId are boxed Integer and the other seven fields are String, so any property can
   * be absent as null.
   */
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
   * Assigns and returns this so calls chain; setId does the same assignment without returning
   * anything.
   */
  public SwitchPortBasic id(Integer id) {
    this.id = id;
    return this;
  }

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

  public SwitchPortBasic uuid(String uuid) {
    this.uuid = uuid;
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

  public SwitchPortBasic wwn(String wwn) {
    this.wwn = wwn;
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

  /**
   * name and the five switch and fabric properties after it are readOnly only in the Swagger
   * annotation, which shapes the generated API description. This method and the setter still
   * assign them, and Jackson still reads them from JSON.
   */
  public SwitchPortBasic name(String name) {
    this.name = name;
    return this;
  }

  /**
   * Port name
   * @return name
  **/
  @ApiModelProperty(readOnly = true, value = "Port name")

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  public SwitchPortBasic type(String type) {
    this.type = type;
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

  public SwitchPortBasic switchName(String switchName) {
    this.switchName = switchName;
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

  /**
   * switchId and switchGuid are stored independently, and nothing here keeps them consistent with
   * each other.
   */
  public SwitchPortBasic switchId(Integer switchId) {
    this.switchId = switchId;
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

  public SwitchPortBasic switchGuid(String switchGuid) {
    this.switchGuid = switchGuid;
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

  public SwitchPortBasic fabricGuid(String fabricGuid) {
    this.fabricGuid = fabricGuid;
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


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // The exact-class test means a subclass instance never equals a SwitchPortBasic, and null or
    // another type gives false.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SwitchPortBasic switchPortBasic = (SwitchPortBasic) o;
    // All nine fields must match, so id(4) and id(4).name("p4") are unequal even though they carry
    // the same port id.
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
    // Built from the same nine fields as equals, so equal ports hash alike; a new field must go
    // into equals, hashCode and toString together.
    return Objects.hash(id, uuid, wwn, name, type, switchName, switchId, switchGuid, fabricGuid);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class SwitchPortBasic {\n");
    
    // String values print without quotes, so a null name and a name of "null" look the same here.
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
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(java.lang.Object o) {
    // Keeps a null field from throwing on the toString call below.
    if (o == null) {
      return "null";
    }
    // Shifts each line break 4 spaces deeper; a value with no line break comes back unchanged.
    return o.toString().replace("\n", "\n    ");
  }
}
