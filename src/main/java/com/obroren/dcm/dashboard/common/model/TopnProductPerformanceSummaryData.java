/*
 * Carries one device's row in the Top-N product performance widget: the device id and name, its
 * fabric and switch GUIDs, the measured value with its maximum, a target type and a unit. Every
 * field is a nullable wrapper or String that starts as null, and each is read and written as JSON
 * under its own field name. Two rows count as equal only when all eight fields match, and hashCode
 * uses the same eight fields, so rows can be kept in hash sets and maps.
 */
package com.obroren.dcm.dashboard.common.model;

import com.fasterxml.jackson.annotation.JsonProperty;
import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Objects;

/**
 * One product row of the Top-N product performance widget.
 */
public class TopnProductPerformanceSummaryData implements Serializable {
  private static final long serialVersionUID = 1L;

  @JsonProperty("deviceId")
  private Integer deviceId = null;

  @JsonProperty("deviceName")
  private String deviceName = null;

  @JsonProperty("fabricGuid")
  private String fabricGuid = null;

  @JsonProperty("switchGuid")
  private String switchGuid = null;

  /**
   * The measured value is a BigDecimal while maxValue is a Double, so the two are compared or
   * divided only after converting one of them.
   */
  @JsonProperty("value")
  private BigDecimal value = null;

  @JsonProperty("maxValue")
  private Double maxValue = null;

  @JsonProperty("targetType")
  private Integer targetType = null;

  @JsonProperty("unit")
  private String unit = null;

  public Integer getDeviceId() {
    return deviceId;
  }

  public void setDeviceId(Integer deviceId) {
    this.deviceId = deviceId;
  }

  public String getDeviceName() {
    return deviceName;
  }

  public void setDeviceName(String deviceName) {
    this.deviceName = deviceName;
  }

  public String getFabricGuid() {
    return fabricGuid;
  }

  public void setFabricGuid(String fabricGuid) {
    this.fabricGuid = fabricGuid;
  }

  public String getSwitchGuid() {
    return switchGuid;
  }

  public void setSwitchGuid(String switchGuid) {
    this.switchGuid = switchGuid;
  }

  public BigDecimal getValue() {
    return value;
  }

  public void setValue(BigDecimal value) {
    this.value = value;
  }

  public Double getMaxValue() {
    return maxValue;
  }

  public void setMaxValue(Double maxValue) {
    this.maxValue = maxValue;
  }

  public Integer getTargetType() {
    return targetType;
  }

  public void setTargetType(Integer targetType) {
    this.targetType = targetType;
  }

  public String getUnit() {
    return unit;
  }

  public void setUnit(String unit) {
    this.unit = unit;
  }

  /**
   * Compares all eight fields with Objects.equals; since BigDecimal.equals also checks scale, rows
   * whose values are 1.0 and 1.00 are not equal.
   */
  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    TopnProductPerformanceSummaryData other = (TopnProductPerformanceSummaryData) o;
    return Objects.equals(this.deviceId, other.deviceId) &&
        Objects.equals(this.deviceName, other.deviceName) &&
        Objects.equals(this.fabricGuid, other.fabricGuid) &&
        Objects.equals(this.switchGuid, other.switchGuid) &&
        Objects.equals(this.value, other.value) &&
        Objects.equals(this.maxValue, other.maxValue) &&
        Objects.equals(this.targetType, other.targetType) &&
        Objects.equals(this.unit, other.unit);
  }

  /**
   * Hashes the same fields equals compares, which keeps equal rows in the same hash bucket.
   */
  @Override
  public int hashCode() {
    return Objects.hash(deviceId, deviceName, fabricGuid, switchGuid, value, maxValue, targetType, unit);
  }

  /**
   * Writes one indented "name: value" line per field, with unset fields shown as "null".
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class TopnProductPerformanceSummaryData {\n");
    sb.append("    deviceId: ").append(deviceId).append("\n");
    sb.append("    deviceName: ").append(deviceName).append("\n");
    sb.append("    fabricGuid: ").append(fabricGuid).append("\n");
    sb.append("    switchGuid: ").append(switchGuid).append("\n");
    sb.append("    value: ").append(value).append("\n");
    sb.append("    maxValue: ").append(maxValue).append("\n");
    sb.append("    targetType: ").append(targetType).append("\n");
    sb.append("    unit: ").append(unit).append("\n");
    sb.append("}");
    return sb.toString();
  }
}
