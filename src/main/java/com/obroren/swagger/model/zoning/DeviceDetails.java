/*
 * Binds one device port record to JSON: a numeric id, a guid, the guid of its fabric, an alias
 * name, and the port's wwn and type. Each field starts null, can be set through a chaining method
 * that returns this or through a setter, and is read through a getter published to Swagger.
 */
package com.obroren.swagger.model.zoning;

import com.fasterxml.jackson.annotation.JsonProperty;
import io.swagger.annotations.ApiModelProperty;

/**
 * A zoned device port, as the zoning service answers it.
 */
public class DeviceDetails {
  /**
   * id is an Integer while guid and fabricGuid are strings; they are independent values, and
   * nothing here derives one from another.
   */
  @JsonProperty("id")
  private Integer id = null;

  @JsonProperty("guid")
  private String guid = null;

  @JsonProperty("fabricGuid")
  private String fabricGuid = null;

  @JsonProperty("aliasName")
  private String aliasName = null;

  @JsonProperty("devicePortWwn")
  private String devicePortWwn = null;

  /**
   * devicePortType is free text; no fixed set of port types is enforced here.
   */
  @JsonProperty("devicePortType")
  private String devicePortType = null;

  public DeviceDetails id(Integer id) {
    this.id = id;
    return this;
  }

  @ApiModelProperty(value = "")
  public Integer getId() {
    return id;
  }

  public void setId(Integer id) {
    this.id = id;
  }

  public DeviceDetails guid(String guid) {
    this.guid = guid;
    return this;
  }

  @ApiModelProperty(value = "")
  public String getGuid() {
    return guid;
  }

  public void setGuid(String guid) {
    this.guid = guid;
  }

  public DeviceDetails fabricGuid(String fabricGuid) {
    this.fabricGuid = fabricGuid;
    return this;
  }

  @ApiModelProperty(value = "")
  public String getFabricGuid() {
    return fabricGuid;
  }

  public void setFabricGuid(String fabricGuid) {
    this.fabricGuid = fabricGuid;
  }

  public DeviceDetails aliasName(String aliasName) {
    this.aliasName = aliasName;
    return this;
  }

  @ApiModelProperty(value = "")
  public String getAliasName() {
    return aliasName;
  }

  public void setAliasName(String aliasName) {
    this.aliasName = aliasName;
  }

  /**
   * devicePortWwn is stored as given, with no format or case normalisation, so comparisons of wwn
   * strings must allow for that.
   */
  public DeviceDetails devicePortWwn(String devicePortWwn) {
    this.devicePortWwn = devicePortWwn;
    return this;
  }

  @ApiModelProperty(value = "")
  public String getDevicePortWwn() {
    return devicePortWwn;
  }

  public void setDevicePortWwn(String devicePortWwn) {
    this.devicePortWwn = devicePortWwn;
  }

  public DeviceDetails devicePortType(String devicePortType) {
    this.devicePortType = devicePortType;
    return this;
  }

  @ApiModelProperty(value = "")
  public String getDevicePortType() {
    return devicePortType;
  }

  public void setDevicePortType(String devicePortType) {
    this.devicePortType = devicePortType;
  }
}
