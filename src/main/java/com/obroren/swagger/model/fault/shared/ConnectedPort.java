/*
 * Serializable data model of a connected port: its type, port GUID, port name and fabric GUID,
 * each bound by Jackson to a JSON property of the same name. Each field has a getter, a setter,
 * and a fluent method that sets the field and returns this so calls can be chained. equals,
 * hashCode and toString all use the four fields.
 */
package com.obroren.swagger.model.fault.shared;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Objects;

/**
 * ConnectedPort
 */
public class ConnectedPort   implements Serializable {
  /**
   * Fields start as null, and Jackson reads and writes them under the names given in JsonProperty.
   */
  @JsonProperty("connectedPortType")
  private ConnectedPortType connectedPortType = null;

  @JsonProperty("portGuid")
  private String portGuid = null;

  @JsonProperty("portName")
  private String portName = null;

  @JsonProperty("fabricGuid")
  private String fabricGuid = null;

  /**
   * Returns this so calls chain, e.g. new ConnectedPort().portGuid(g).portName(n) sets two fields
   * and leaves the other two null.
   */
  public ConnectedPort connectedPortType(ConnectedPortType connectedPortType) {
    this.connectedPortType = connectedPortType;
    return this;
  }

  /**
   * Get connectedPortType
   * @return connectedPortType
  **/
  @ApiModelProperty(value = "")
  public ConnectedPortType getConnectedPortType() {
    return connectedPortType;
  }

  public void setConnectedPortType(ConnectedPortType connectedPortType) {
    this.connectedPortType = connectedPortType;
  }

  public ConnectedPort portGuid(String portGuid) {
    this.portGuid = portGuid;
    return this;
  }

  /**
   * Get portGuid
   * @return portGuid
  **/
  @ApiModelProperty(value = "")
  public String getPortGuid() {
    return portGuid;
  }

  public void setPortGuid(String portGuid) {
    this.portGuid = portGuid;
  }

  public ConnectedPort portName(String portName) {
    this.portName = portName;
    return this;
  }

  /**
   * Get portName
   * @return portName
  **/
  @ApiModelProperty(value = "")
  public String getPortName() {
    return portName;
  }

  public void setPortName(String portName) {
    this.portName = portName;
  }

  public ConnectedPort fabricGuid(String fabricGuid) {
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

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass rather than using instanceof means a subclass instance never equals a
    // ConnectedPort.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    ConnectedPort connectedPort = (ConnectedPort) o;
    // Objects.equals treats two nulls as equal, so two freshly created instances compare equal.
    return Objects.equals(this.connectedPortType, connectedPort.connectedPortType) &&
        Objects.equals(this.portGuid, connectedPort.portGuid) &&
        Objects.equals(this.portName, connectedPort.portName) &&
        Objects.equals(this.fabricGuid, connectedPort.fabricGuid);
  }

  @Override
  public int hashCode() {
    // Objects.hash over the same four fields keeps hashCode consistent with equals; a null field
    // hashes as 0.
    return Objects.hash(connectedPortType, portGuid, portName, fabricGuid);
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class ConnectedPort {\n");
    
    sb.append("    connectedPortType: ").append(toIndentedString(connectedPortType)).append("\n");
    sb.append("    portGuid: ").append(toIndentedString(portGuid)).append("\n");
    sb.append("    portName: ").append(toIndentedString(portName)).append("\n");
    sb.append("    fabricGuid: ").append(toIndentedString(fabricGuid)).append("\n");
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
    // Example: a nested value that prints "a\nb" becomes "a\n    b", so its later lines line up
    // under the field label.
    return o.toString().replace("\n", "\n    ");
  }

}
