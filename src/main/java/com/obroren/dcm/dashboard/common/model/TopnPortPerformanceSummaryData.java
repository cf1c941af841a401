/*
 * Carries one record that pairs fabric, switch, port, circuit and tunnel identifiers with a
 * BigDecimal value, rx and tx min/value/max readings, a direction, a unit and a list of extra
 * measure entries. Jackson maps each field to a JSON key of the same name. Fields start as null,
 * except the list, which starts empty. Callers fill an instance either by chaining the fluent
 * methods, each of which assigns one field and returns the same object, or through the void
 * setters, and getters hand back the stored references. equals, hashCode and toString all walk the
 * same 19 fields, so a field added later must be added to all three to keep them consistent.
 */
package com.obroren.dcm.dashboard.common.model;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Because the class is Serializable, Java serialization writes every field, including each element
 * of additionalMeasureData, so that element type must also be serializable or writing an instance
 * fails with NotSerializableException.
 */
public class TopnPortPerformanceSummaryData implements Serializable {

    @JsonProperty("fabricGuid")
    private String fabricGuid = null;

    @JsonProperty("switchId")
    private Integer switchId = null;

    @JsonProperty("switchGuid")
    private String switchGuid = null;

    @JsonProperty("portId")
    private Integer portId = null;

    @JsonProperty("portGuid")
    private String portGuid = null;

    @JsonProperty("portIdentifier")
    private String portIdentifier = null;

    @JsonProperty("circuitId")
    private Integer circuitId = null;

    @JsonProperty("tunnelId")
    private Integer tunnelId = null;

    /**
     * Held as a plain String: nothing in this class checks it against the target types listed on
     * the getter, so any text, including null, is accepted and round-trips unchanged.
     */
    @JsonProperty("targetType")
    private String targetType = null;

    /**
     * Unlike the rx and tx readings this is a BigDecimal, so equality is scale sensitive: 1.0 and
     * 1.00 make two otherwise identical records unequal.
     */
    @JsonProperty("value")
    private BigDecimal value = null;

    /**
     * The rx and tx triples are boxed Doubles that may each be null independently, and no code
     * here keeps min at or below value at or below max.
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

    /**
     * Stored as any Integer or null; no allowed range is enforced in this class.
     */
    @JsonProperty("direction")
    private Integer direction = null;

    @JsonProperty("unit")
    private String unit = null;

    /**
     * Starts as an empty list so addAdditionalMeasureDataItem works on a fresh instance and the
     * field serializes as an empty array. With default Jackson settings, JSON that carries an
     * explicit null for this key replaces the list with null.
     */
    @JsonProperty("additionalMeasureData")
    private List<TopnPortPerformanceAdditionalMeasureData> additionalMeasureData = new ArrayList<TopnPortPerformanceAdditionalMeasureData>();
    /**
     * Fluent form of setFabricGuid: it assigns the field and returns this, so calls chain. For
     * example, new TopnPortPerformanceSummaryData().fabricGuid("f1").switchId(7) yields one object
     * with both fields set. Every other single-value fluent method here follows the same pattern.
     */
    public TopnPortPerformanceSummaryData fabricGuid(String fabricGuid) {
        this.fabricGuid = fabricGuid;
        return this;
    }

     /**
     * The globally unique identifier of the fabric
     * @return fabricGuid
    **/
    @ApiModelProperty("The globally unique identifier of the fabric")
    public String getFabricGuid() {
        return fabricGuid;
    }

    /**
     * Void JavaBean-style setter with the same effect as the fluent method, for frameworks that
     * look for setX methods.
     */
    public void setFabricGuid(String fabricGuid) {
        this.fabricGuid = fabricGuid;
    }

    public TopnPortPerformanceSummaryData switchId(Integer switchId) {
        this.switchId = switchId;
        return this;
    }

     /**
     * The database id of the switch
     * @return switchId
    **/
    @ApiModelProperty("The database id of the switch")
    public Integer getSwitchId() {
        return switchId;
    }

    public void setSwitchId(Integer switchId) {
        this.switchId = switchId;
    }

    public TopnPortPerformanceSummaryData switchGuid(String switchGuid) {
        this.switchGuid = switchGuid;
        return this;
    }

     /**
     * The globally unique identifier of the switch
     * @return switchGuid
    **/
    @ApiModelProperty("The globally unique identifier of the switch")
    public String getSwitchGuid() {
        return switchGuid;
    }

    public void setSwitchGuid(String switchGuid) {
        this.switchGuid = switchGuid;
    }

    public TopnPortPerformanceSummaryData portId(Integer portId) {
        this.portId = portId;
        return this;
    }

     /**
     * Get portId
     * @return portId
    **/
    @ApiModelProperty("")
    public Integer getPortId() {
        return portId;
    }

    public void setPortId(Integer portId) {
        this.portId = portId;
    }

    public TopnPortPerformanceSummaryData portGuid(String portGuid) {
        this.portGuid = portGuid;
        return this;
    }

     /**
     * The globally unique identifier of the port
     * @return portGuid
    **/
    @ApiModelProperty("The globally unique identifier of the port")
    public String getPortGuid() {
        return portGuid;
    }

    public void setPortGuid(String portGuid) {
        this.portGuid = portGuid;
    }

    public TopnPortPerformanceSummaryData portIdentifier(String portIdentifier) {
        this.portIdentifier = portIdentifier;
        return this;
    }

     /**
     * Port Identifier will be either port name, user port number, circuit name, or tunnel name 
     * @return portIdentifier
    **/
    @ApiModelProperty("Port Identifier will be either port name, user port number, circuit name, or tunnel name ")
    public String getPortIdentifier() {
        return portIdentifier;
    }

    public void setPortIdentifier(String portIdentifier) {
        this.portIdentifier = portIdentifier;
    }

    public TopnPortPerformanceSummaryData circuitId(Integer circuitId) {
        this.circuitId = circuitId;
        return this;
    }

     /**
     * Get circuitId
     * @return circuitId
    **/
    @ApiModelProperty("")
    public Integer getCircuitId() {
        return circuitId;
    }

    public void setCircuitId(Integer circuitId) {
        this.circuitId = circuitId;
    }

    public TopnPortPerformanceSummaryData tunnelId(Integer tunnelId) {
        this.tunnelId = tunnelId;
        return this;
    }

     /**
     * Get tunnelId
     * @return tunnelId
    **/
    @ApiModelProperty("")
    public Integer getTunnelId() {
        return tunnelId;
    }

    public void setTunnelId(Integer tunnelId) {
        this.tunnelId = tunnelId;
    }

    public TopnPortPerformanceSummaryData targetType(String targetType) {
        this.targetType = targetType;
        return this;
    }

     /**
     * Target Type will be FC_PORT, TE_PORT, GE_PORT, FCIP_TUNNEL, OR FCIP_CIRCUIT
     * @return targetType
    **/
    @ApiModelProperty("Target Type will be FC_PORT, TE_PORT, GE_PORT, FCIP_TUNNEL, OR FCIP_CIRCUIT")
    public String getTargetType() {
        return targetType;
    }

    public void setTargetType(String targetType) {
        this.targetType = targetType;
    }

    /**
     * Stores the BigDecimal as given, without rounding or rescaling, so the scale the caller
     * passes is the scale that equals compares and toString prints.
     */
    public TopnPortPerformanceSummaryData value(BigDecimal value) {
        this.value = value;
        return this;
    }

     /**
     * Get value
     * @return value
    **/
    @ApiModelProperty("")
    public BigDecimal getValue() {
        return value;
    }

    public void setValue(BigDecimal value) {
        this.value = value;
    }

    public TopnPortPerformanceSummaryData rxMinValue(Double rxMinValue) {
        this.rxMinValue = rxMinValue;
        return this;
    }

     /**
     * Get rxMinValue
     * @return rxMinValue
    **/
    @ApiModelProperty("")
    public Double getRxMinValue() {
        return rxMinValue;
    }

    public void setRxMinValue(Double rxMinValue) {
        this.rxMinValue = rxMinValue;
    }

    public TopnPortPerformanceSummaryData rxValue(Double rxValue) {
        this.rxValue = rxValue;
        return this;
    }

     /**
     * Get rxValue
     * @return rxValue
    **/
    @ApiModelProperty("")
    public Double getRxValue() {
        return rxValue;
    }

    public void setRxValue(Double rxValue) {
        this.rxValue = rxValue;
    }

    public TopnPortPerformanceSummaryData rxMaxValue(Double rxMaxValue) {
        this.rxMaxValue = rxMaxValue;
        return this;
    }

     /**
     * Get rxMaxValue
     * @return rxMaxValue
    **/
    @ApiModelProperty("")
    public Double getRxMaxValue() {
        return rxMaxValue;
    }

    public void setRxMaxValue(Double rxMaxValue) {
        this.rxMaxValue = rxMaxValue;
    }

    public TopnPortPerformanceSummaryData txMinValue(Double txMinValue) {
        this.txMinValue = txMinValue;
        return this;
    }

     /**
     * Get txMinValue
     * @return txMinValue
    **/
    @ApiModelProperty("")
    public Double getTxMinValue() {
        return txMinValue;
    }

    public void setTxMinValue(Double txMinValue) {
        this.txMinValue = txMinValue;
    }

    public TopnPortPerformanceSummaryData txValue(Double txValue) {
        this.txValue = txValue;
        return this;
    }

     /**
     * Get txValue
     * @return txValue
    **/
    @ApiModelProperty("")
    public Double getTxValue() {
        return txValue;
    }

    public void setTxValue(Double txValue) {
        this.txValue = txValue;
    }

    public TopnPortPerformanceSummaryData txMaxValue(Double txMaxValue) {
        this.txMaxValue = txMaxValue;
        return this;
    }

     /**
     * Get txMaxValue
     * @return txMaxValue
    **/
    @ApiModelProperty("")
    public Double getTxMaxValue() {
        return txMaxValue;
    }

    public void setTxMaxValue(Double txMaxValue) {
        this.txMaxValue = txMaxValue;
    }

    public TopnPortPerformanceSummaryData direction(Integer direction) {
        this.direction = direction;
        return this;
    }

     /**
     * Get direction
     * @return direction
    **/
    @ApiModelProperty("")
    public Integer getDirection() {
        return direction;
    }

    public void setDirection(Integer direction) {
        this.direction = direction;
    }

    public TopnPortPerformanceSummaryData unit(String unit) {
        this.unit = unit;
        return this;
    }

     /**
     * Get unit
     * @return unit
    **/
    @ApiModelProperty("")
    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    /**
     * Replaces the list with the caller's own reference rather than a copy, so later changes the
     * caller makes to that list show up in this object. Null is accepted.
     */
    public TopnPortPerformanceSummaryData additionalMeasureData(List<TopnPortPerformanceAdditionalMeasureData> additionalMeasureData) {
        this.additionalMeasureData = additionalMeasureData;
        return this;
    }

    /**
     * Appends to whatever list is currently held. If that list was replaced with null this throws
     * NullPointerException, and if it was replaced with a list that does not support add, such as
     * one from List.of, it throws UnsupportedOperationException.
     */
    public TopnPortPerformanceSummaryData addAdditionalMeasureDataItem(TopnPortPerformanceAdditionalMeasureData additionalMeasureDataItem) {
        this.additionalMeasureData.add(additionalMeasureDataItem);
        return this;
    }

     /**
     * Get additionalMeasureData
     * @return additionalMeasureData
    **/
    @ApiModelProperty("")
    public List<TopnPortPerformanceAdditionalMeasureData> getAdditionalMeasureData() {
        // Returns the live list, not a copy, so adding to or clearing the result changes this
        // object and therefore its equals and hashCode.
        return additionalMeasureData;
    }

    /**
     * Same aliasing as the fluent method: the list is stored by reference.
     */
    public void setAdditionalMeasureData(List<TopnPortPerformanceAdditionalMeasureData> additionalMeasureData) {
        this.additionalMeasureData = additionalMeasureData;
    }


    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // Uses getClass rather than instanceof, so an instance of a subclass never equals an
        // instance of this class, even with identical field values.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        TopnPortPerformanceSummaryData topnPortPerformanceSummaryData = (TopnPortPerformanceSummaryData) o;
        // Objects.equals treats two nulls as equal and otherwise defers to each field's own
        // equals. Double.equals counts NaN equal to NaN but 0.0 unequal to -0.0. The list compares
        // element by element in order, so the same items in a different order are unequal.
        return Objects.equals(this.fabricGuid, topnPortPerformanceSummaryData.fabricGuid) &&
                Objects.equals(this.switchId, topnPortPerformanceSummaryData.switchId) &&
                Objects.equals(this.switchGuid, topnPortPerformanceSummaryData.switchGuid) &&
                Objects.equals(this.portId, topnPortPerformanceSummaryData.portId) &&
                Objects.equals(this.portGuid, topnPortPerformanceSummaryData.portGuid) &&
                Objects.equals(this.portIdentifier, topnPortPerformanceSummaryData.portIdentifier) &&
                Objects.equals(this.circuitId, topnPortPerformanceSummaryData.circuitId) &&
                Objects.equals(this.tunnelId, topnPortPerformanceSummaryData.tunnelId) &&
                Objects.equals(this.targetType, topnPortPerformanceSummaryData.targetType) &&
                Objects.equals(this.value, topnPortPerformanceSummaryData.value) &&
                Objects.equals(this.rxMinValue, topnPortPerformanceSummaryData.rxMinValue) &&
                Objects.equals(this.rxValue, topnPortPerformanceSummaryData.rxValue) &&
                Objects.equals(this.rxMaxValue, topnPortPerformanceSummaryData.rxMaxValue) &&
                Objects.equals(this.txMinValue, topnPortPerformanceSummaryData.txMinValue) &&
                Objects.equals(this.txValue, topnPortPerformanceSummaryData.txValue) &&
                Objects.equals(this.txMaxValue, topnPortPerformanceSummaryData.txMaxValue) &&
                Objects.equals(this.direction, topnPortPerformanceSummaryData.direction) &&
                Objects.equals(this.unit, topnPortPerformanceSummaryData.unit) &&
                Objects.equals(this.additionalMeasureData, topnPortPerformanceSummaryData.additionalMeasureData);
    }

    @Override
    public int hashCode() {
        // Hashes the same fields in the same order that equals compares, so equal objects get
        // equal hash codes. Since every field is mutable, changing one after the object is placed
        // in a HashSet or used as a HashMap key changes its hash, and the entry can no longer be
        // found.
        return Objects.hash(fabricGuid, switchId, switchGuid, portId, portGuid, portIdentifier, circuitId, tunnelId, targetType, value, rxMinValue, rxValue, rxMaxValue, txMinValue, txValue, txMaxValue, direction, unit, additionalMeasureData);
    }


    @Override
    public String toString() {
        // Builds a multi-line dump with one indented "name: value" line per field, wrapped in a
        // class header and a closing brace. Nested objects go through toIndentedString so their
        // own lines stay indented under this one.
        StringBuilder sb = new StringBuilder();
        sb.append("class TopnPortPerformanceSummaryData {\n");
        
        sb.append("    fabricGuid: ").append(toIndentedString(fabricGuid)).append("\n");
        sb.append("    switchId: ").append(toIndentedString(switchId)).append("\n");
        sb.append("    switchGuid: ").append(toIndentedString(switchGuid)).append("\n");
        sb.append("    portId: ").append(toIndentedString(portId)).append("\n");
        sb.append("    portGuid: ").append(toIndentedString(portGuid)).append("\n");
        sb.append("    portIdentifier: ").append(toIndentedString(portIdentifier)).append("\n");
        sb.append("    circuitId: ").append(toIndentedString(circuitId)).append("\n");
        sb.append("    tunnelId: ").append(toIndentedString(tunnelId)).append("\n");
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
    private String toIndentedString(java.lang.Object o) {
        // A null field prints as the text null instead of throwing on toString.
        if (o == null) {
            return "null";
        }
        // Indents every line after the first by inserting four spaces after each newline. A nested
        // value that prints as "a\nb" becomes "a\n    b", which lines its second line up under the
        // four-space field indent.
        return o.toString().replace("\n", "\n    ");
    }
}
