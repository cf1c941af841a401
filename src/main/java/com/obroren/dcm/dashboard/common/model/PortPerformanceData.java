/*
 * Carries one port's performance readings as a mutable JSON bean. It holds identifiers for the
 * device and port, a single value with optional receive and transmit minimum, current and maximum
 * figures, a direction and unit, and a list of extra measurement entries. Jackson reads and writes
 * each field under the name in its @JsonProperty, and Swagger describes the getters. Each property
 * can be set through a fluent method that returns this, so calls chain, or through a plain setter;
 * every scalar field starts null and the list starts empty. equals, hashCode and toString all
 * cover the same fourteen fields, so two instances filled alike compare equal and print alike.
 */
package com.obroren.dcm.dashboard.common.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * PortPerformanceData
 */

public class PortPerformanceData  implements Serializable {
  /**
   * Every Integer and Double field is boxed and defaults to null, so a property missing from the
   * JSON stays distinguishable from a zero reading.
   */
  @JsonProperty("deviceId")
  private Integer deviceId = null;

  @JsonProperty("portId")
  private Integer portId = null;

  @JsonProperty("portIdentifier")
  private String portIdentifier = null;

  @JsonProperty("targetType")
  private Integer targetType = null;

  @JsonProperty("value")
  private Double value = null;

  /**
   * The rx and tx triples are independent: nothing here checks that a minimum is at most its value
   * or maximum, or how any of them relate to value.
   */
  @JsonProperty("rxMinValue")
  private Double rxMinValue = null;

  @JsonProperty("rxValue")
  private Double rxValue = null;

  @JsonProperty("rxMaxValue")
  private Double rxMaxValue = null;

  @JsonProperty("txMinValue")
  private Double txMinValue = null;

  @JsonProperty("txValue")
  private Double txValue = null;

  @JsonProperty("txMaxValue")
  private Double txMaxValue = null;

  @JsonProperty("direction")
  private Integer direction = null;

  @JsonProperty("unit")
  private String unit = null;


  /**
   * Starts as an empty ArrayList rather than null, so addAdditionalMeasureDataItem works on a
   * fresh instance and JSON without this property yields an empty list.
   */
  @JsonProperty("additionalMeasureData")
  private List<TopnPortPerformanceAdditionalMeasureData> additionalMeasureData = new ArrayList<>();

  /**
   * Fluent form of setDeviceId that stores the value and returns this; for example, new
   * PortPerformanceData().deviceId(3).portId(7) fills two fields in one expression.
   */
  public PortPerformanceData deviceId(Integer deviceId) {
    this.deviceId = deviceId;
    return this;
  }

   /**
   * Get deviceId
   * @return deviceId
  **/
  @ApiModelProperty(value = "")
  public Integer getDeviceId() {
    return deviceId;
  }

  public void setDeviceId(Integer deviceId) {
    this.deviceId = deviceId;
  }

  public PortPerformanceData portId(Integer portId) {
    this.portId = portId;
    return this;
  }

   /**
   * Get portId
   * @return portId
  **/
  @ApiModelProperty(value = "")
  public Integer getPortId() {
    return portId;
  }

  public void setPortId(Integer portId) {
    this.portId = portId;
  }

  public PortPerformanceData portIdentifier(String portIdentifier) {
    this.portIdentifier = portIdentifier;
    return this;
  }

   /**
   * Get portIdentifier
   * @return portIdentifier
  **/
  @ApiModelProperty(value = "")
  public String getPortIdentifier() {
    return portIdentifier;
  }

  public void setPortIdentifier(String portIdentifier) {
    this.portIdentifier = portIdentifier;
  }

  public PortPerformanceData targetType(Integer targetType) {
    this.targetType = targetType;
    return this;
  }

   /**
   * Get targetType
   * @return targetType
  **/
  @ApiModelProperty(value = "")
  public Integer getTargetType() {
    return targetType;
  }

  public void setTargetType(Integer targetType) {
    this.targetType = targetType;
  }

  public PortPerformanceData value(Double value) {
    this.value = value;
    return this;
  }

   /**
   * Get value
   * @return value
  **/
  @ApiModelProperty(value = "")
  public Double getValue() {
    return value;
  }

  public void setValue(Double value) {
    this.value = value;
  }



  public PortPerformanceData rxMinValue(Double rxMinValue) {
    this.rxMinValue = rxMinValue;
    return this;
  }

  /**
   * Get rxMinValue
   * @return rxMinValue
   **/
  @ApiModelProperty(value = "")
  public Double getRxMinValue() {
    return rxMinValue;
  }

  public void setRxMinValue(Double rxMinValue) {
    this.rxMinValue = rxMinValue;
  }

  public PortPerformanceData rxValue(Double rxValue) {
    this.rxValue = rxValue;
    return this;
  }

  /**
   * Get rxValue
   * @return rxValue
   **/
  @ApiModelProperty(value = "")
  public Double getRxValue() {
    return rxValue;
  }

  public void setRxValue(Double rxValue) {
    this.rxValue = rxValue;
  }

  public PortPerformanceData rxMaxValue(Double rxMaxValue) {
    this.rxMaxValue = rxMaxValue;
    return this;
  }

  /**
   * Get rxMaxValue
   * @return rxMaxValue
   **/
  @ApiModelProperty(value = "")
  public Double getRxMaxValue() {
    return rxMaxValue;
  }

  public void setRxMaxValue(Double rxMaxValue) {
    this.rxMaxValue = rxMaxValue;
  }

  public PortPerformanceData txMinValue(Double txMinValue) {
    this.txMinValue = txMinValue;
    return this;
  }

  /**
   * Get txMinValue
   * @return txMinValue
   **/
  @ApiModelProperty(value = "")
  public Double getTxMinValue() {
    return txMinValue;
  }

  public void setTxMinValue(Double txMinValue) {
    this.txMinValue = txMinValue;
  }

  public PortPerformanceData txValue(Double txValue) {
    this.txValue = txValue;
    return this;
  }

  /**
   * Get txValue
   * @return txValue
   **/
  @ApiModelProperty(value = "")
  public Double getTxValue() {
    return txValue;
  }

  public void setTxValue(Double txValue) {
    this.txValue = txValue;
  }

  public PortPerformanceData txMaxValue(Double txMaxValue) {
    this.txMaxValue = txMaxValue;
    return this;
  }

  /**
   * Get txMaxValue
   * @return txMaxValue
   **/
  @ApiModelProperty(value = "")
  public Double getTxMaxValue() {
    return txMaxValue;
  }

  public void setTxMaxValue(Double txMaxValue) {
    this.txMaxValue = txMaxValue;
  }

  public PortPerformanceData direction(Integer direction) {
    this.direction = direction;
    return this;
  }

  /**
   * Get direction
   * @return direction
   **/
  @ApiModelProperty(value = "")
  public Integer getDirection() {
    return direction;
  }

  public void setDirection(Integer direction) {
    this.direction = direction;
  }

  public PortPerformanceData unit(String unit) {
    this.unit = unit;
    return this;
  }

  /**
   * Get unit
   * @return unit
   **/
  @ApiModelProperty(value = "")
  public String getUnit() {
    return unit;
  }

  public void setUnit(String unit) {
    this.unit = unit;
  }

  /**
   * Keeps the caller's list itself, not a copy, so later changes to that list show through here;
   * passing null leaves the field null.
   */
  public PortPerformanceData additionalMeasureData(List<TopnPortPerformanceAdditionalMeasureData> additionalMeasureData) {
    this.additionalMeasureData = additionalMeasureData;
    return this;
  }

  /**
   * Appends to whatever list the field holds now. After a null was set this throws
   * NullPointerException, and after an unmodifiable list was set the add throws
   * UnsupportedOperationException.
   */
  public PortPerformanceData addAdditionalMeasureDataItem(TopnPortPerformanceAdditionalMeasureData additionalMeasureDataItem) {
    this.additionalMeasureData.add(additionalMeasureDataItem);
    return this;
  }

   /**
   * Get additionalMeasureData
   * @return additionalMeasureData
  **/
  @ApiModelProperty(value = "")
  public List<TopnPortPerformanceAdditionalMeasureData> getAdditionalMeasureData() {
    // Returns the live list, so callers that add or remove entries change this object and its
    // equals and hashCode results.
    return additionalMeasureData;
  }

  public void setAdditionalMeasureData(List<TopnPortPerformanceAdditionalMeasureData> additionalMeasureData) {
    this.additionalMeasureData = additionalMeasureData;
  }

  /**
   * The getClass test means an instance of a subclass is never equal to a plain
   * PortPerformanceData, even when every field matches.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    PortPerformanceData portPerformanceData = (PortPerformanceData) o;
    // Objects.equals treats two nulls as equal. For the Double fields it uses Double.equals, so
    // two NaN readings match while 0.0 and -0.0 do not. The list is compared element by element,
    // in order.
    return Objects.equals(this.deviceId, portPerformanceData.deviceId) &&
        Objects.equals(this.portId, portPerformanceData.portId) &&
        Objects.equals(this.portIdentifier, portPerformanceData.portIdentifier) &&
        Objects.equals(this.targetType, portPerformanceData.targetType) &&
        Objects.equals(this.value, portPerformanceData.value) &&
        Objects.equals(this.rxMinValue, portPerformanceData.rxMinValue) &&
        Objects.equals(this.rxValue, portPerformanceData.rxValue) &&
        Objects.equals(this.rxMaxValue, portPerformanceData.rxMaxValue) &&
        Objects.equals(this.txMinValue, portPerformanceData.txMinValue) &&
        Objects.equals(this.txValue, portPerformanceData.txValue) &&
        Objects.equals(this.txMaxValue, portPerformanceData.txMaxValue) &&
        Objects.equals(this.direction, portPerformanceData.direction) &&
        Objects.equals(this.unit, portPerformanceData.unit) &&
        Objects.equals(this.additionalMeasureData, portPerformanceData.additionalMeasureData);
  }

  @Override
  public int hashCode() {
    // Hashes the same fields that equals compares, so equal objects hash alike. Because the fields
    // are mutable, changing one after the object went into a HashSet or became a HashMap key
    // leaves it under a stale hash.
    return Objects.hash(deviceId, portId, portIdentifier, targetType, value, rxMinValue, rxValue, rxMaxValue, txMinValue, txValue, txMaxValue, direction, unit, additionalMeasureData);
  }


  @Override
  public String toString() {
    // Each field goes on its own line, indented four spaces, and a null prints as the word null.
    // Nested values pass through toIndentedString so their own lines line up under this block.
    StringBuilder sb = new StringBuilder();
    sb.append("class PortPerformanceData {\n");
    
    sb.append("    deviceId: ").append(toIndentedString(deviceId)).append("\n");
    sb.append("    portId: ").append(toIndentedString(portId)).append("\n");
    sb.append("    portIdentifier: ").append(toIndentedString(portIdentifier)).append("\n");
    sb.append("    targetType: ").append(toIndentedString(targetType)).append("\n");
    sb.append("    value: ").append(toIndentedString(value)).append("\n");
    sb.append("    rxMinValue: ").append(toIndentedString(rxMinValue)).append("\n");
    sb.append("    rxValue: ").append(toIndentedString(rxValue)).append("\n");
    sb.append("    rxMaxValue: ").append(toIndentedString(rxMaxValue)).append("\n");
    sb.append("    txMinValue: ").append(toIndentedString(txMinValue)).append("\n");
    sb.append("    txValue: ").append(toIndentedString(txValue)).append("\n");
    sb.append("    txMaxValue: ").append(toIndentedString(txMaxValue)).append("\n");
    sb.append("    direction: ").append(toIndentedString(direction)).append("\n");
    sb.append("    unit: ").append(toIndentedString(unit)).append("\n");
    sb.append("    additionalMeasureData: ").append(toIndentedString(additionalMeasureData)).append("\n");
    sb.append("}");
    return sb.toString();
  }

  /**
   * Convert the given object to string with each line indented by 4 spaces
   * (except the first line).
   */
  private String toIndentedString(Object o) {
    if (o == null) {
      return "null";
    }
    // Adds four spaces after each newline of the nested text, so a nested block sits one level
    // deeper. For example, "class X {\n    a: 1\n}" becomes "class X {\n        a: 1\n    }". The
    // first line is left as is because it follows the field label.
    return o.toString().replace("\n", "\n    ");
  }
}
