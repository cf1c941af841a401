/*
 * Holds one port's violation counters as a serializable value object that Jackson maps to and from
 * JSON: a port reference, nineteen per-category counters and a total. Each field has a fluent
 * method that sets it and returns the same instance so calls can be chained, along with a plain
 * getter and setter. Jackson reads and writes the fields under the keys named in their
 * JsonProperty annotations. equals, hashCode and toString all cover the same twenty-one fields, so
 * two instances are equal only when every field matches. No method keeps the counters consistent
 * with one another, and each value is stored exactly as supplied.
 */
package com.obroren.swagger.model.fault.shared;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Objects;

/**
 * Implementing Serializable means Java serialization of an instance also serializes the object
 * held in mapsViolationsPort. That object's runtime class must therefore be serializable too, or
 * writing fails with NotSerializableException.
 */
public class MapsPortHealthViolationCount  implements Serializable {
    /**
     * This field starts as null, unlike the counters. An instance built with the no-argument
     * constructor has no port until one is set, and toString prints "null" for it.
     */
    @JsonProperty("mapsViolationsPort")
    private MapsViolationPort mapsViolationsPort = null;
    /**
     * Each counter starts at 0 rather than null. A new instance, or one read from JSON that leaves
     * a key out, therefore reports zero for that category. The fields are boxed Long, so a setter
     * or an explicit JSON null can still store null; the getter then returns null, and unboxing it
     * to long throws NullPointerException.
     */
    @JsonProperty("crcErrorsCount")
    private Long crcErrorsCount = 0L;
    @JsonProperty("invalidTxWordsCount")
    private Long invalidTxWordsCount = 0L;
    @JsonProperty("lossOfSyncCount")
    private Long lossOfSyncCount = 0L;
    @JsonProperty("linkFailureCount")
    private Long linkFailureCount = 0L;
    @JsonProperty("lossOfSignalsCount")
    private Long lossOfSignalsCount = 0L;
    @JsonProperty("protocolErrorsCount")
    private Long protocolErrorsCount = 0L;
    @JsonProperty("linkResetCount")
    private Long linkResetCount = 0L;
    @JsonProperty("c3TimeoutsCount")
    private Long c3TimeoutsCount = 0L;
    @JsonProperty("stateChangesCount")
    private Long stateChangesCount = 0L;
    @JsonProperty("sfpCurrentCount")
    private Long sfpCurrentCount = 0L;
    @JsonProperty("sfpRxPowerCount")
    private Long sfpRxPowerCount = 0L;
    @JsonProperty("sfpTxPowerCount")
    private Long sfpTxPowerCount = 0L;
    @JsonProperty("sfpVoltageCount")
    private Long sfpVoltageCount = 0L;
    @JsonProperty("sfpTemperatureCount")
    private Long sfpTemperatureCount = 0L;
    @JsonProperty("sfpPowerOnHoursCount")
    private Long sfpPowerOnHoursCount = 0L;
    /**
     * The JSON key is exactly the annotation value. Renaming the Java field alone leaves the wire
     * name unchanged, but editing the annotation changes what clients must send and receive.
     */
    @JsonProperty("abnorframeterCount")
    private Long abnorframeterCount = 0L;
    @JsonProperty("symbolErrorCount")
    private Long symbolErrorCount = 0L;
    @JsonProperty("ifgErrorCount")
    private Long ifgErrorCount = 0L;
    @JsonProperty("portFenceCount")
    private Long portFenceCount = 0L;
    /**
     * Nothing in the class adds up the other counters. totalCount holds only what is set on it, so
     * changing any category count leaves it untouched, and callers must keep it in step
     * themselves.
     */
    @JsonProperty("totalCount")
    private Long totalCount = 0L;
    /**
     * This fluent form assigns the value and returns this, so calls chain. For example, new
     * MapsPortHealthViolationCount().crcErrorsCount(3L).totalCount(3L) sets both fields and yields
     * that same object.
     */
    public MapsPortHealthViolationCount mapsViolationsPort(MapsViolationPort mapsViolationsPort) {
        this.mapsViolationsPort = mapsViolationsPort;
        return this;
    }

    /**
     * The annotation has an empty value, so it lists the property in the generated API model with
     * no description text. It has no effect on how Jackson serializes the field.
     */
    @ApiModelProperty(value = "")
    public MapsViolationPort getMapsViolationsPort() {
        return mapsViolationsPort;
    }

    /**
     * This bean-style counterpart of the fluent method makes the same assignment but returns
     * nothing, so it cannot be chained.
     */
    public void setMapsViolationsPort(MapsViolationPort mapsViolationsPort) {
        this.mapsViolationsPort = mapsViolationsPort;
    }
    /**
     * Like every counter method in the class, it stores null or negative values as given, with no
     * check.
     */
    public MapsPortHealthViolationCount crcErrorsCount(Long crcErrorsCount) {
        this.crcErrorsCount = crcErrorsCount;
        return this;
    }

    @ApiModelProperty(value = "")
    public Long getCrcErrorsCount() {
        return crcErrorsCount;
    }

    public void setCrcErrorsCount(Long crcErrorsCount) {
        this.crcErrorsCount = crcErrorsCount;
    }
    public MapsPortHealthViolationCount invalidTxWordsCount(Long invalidTxWordsCount) {
        this.invalidTxWordsCount = invalidTxWordsCount;
        return this;
    }

    @ApiModelProperty(value = "")
    public Long getInvalidTxWordsCount() {
        return invalidTxWordsCount;
    }

    public void setInvalidTxWordsCount(Long invalidTxWordsCount) {
        this.invalidTxWordsCount = invalidTxWordsCount;
    }
    public MapsPortHealthViolationCount lossOfSyncCount(Long lossOfSyncCount) {
        this.lossOfSyncCount = lossOfSyncCount;
        return this;
    }

    @ApiModelProperty(value = "")
    public Long getLossOfSyncCount() {
        return lossOfSyncCount;
    }

    public void setLossOfSyncCount(Long lossOfSyncCount) {
        this.lossOfSyncCount = lossOfSyncCount;
    }
    public MapsPortHealthViolationCount linkFailureCount(Long linkFailureCount) {
        this.linkFailureCount = linkFailureCount;
        return this;
    }

    @ApiModelProperty(value = "")
    public Long getLinkFailureCount() {
        return linkFailureCount;
    }

    public void setLinkFailureCount(Long linkFailureCount) {
        this.linkFailureCount = linkFailureCount;
    }
    public MapsPortHealthViolationCount lossOfSignalsCount(Long lossOfSignalsCount) {
        this.lossOfSignalsCount = lossOfSignalsCount;
        return this;
    }

    @ApiModelProperty(value = "")
    public Long getLossOfSignalsCount() {
        return lossOfSignalsCount;
    }

    public void setLossOfSignalsCount(Long lossOfSignalsCount) {
        this.lossOfSignalsCount = lossOfSignalsCount;
    }
    public MapsPortHealthViolationCount protocolErrorsCount(Long protocolErrorsCount) {
        this.protocolErrorsCount = protocolErrorsCount;
        return this;
    }

    @ApiModelProperty(value = "")
    public Long getProtocolErrorsCount() {
        return protocolErrorsCount;
    }

    public void setProtocolErrorsCount(Long protocolErrorsCount) {
        this.protocolErrorsCount = protocolErrorsCount;
    }
    public MapsPortHealthViolationCount linkResetCount(Long linkResetCount) {
        this.linkResetCount = linkResetCount;
        return this;
    }

    @ApiModelProperty(value = "")
    public Long getLinkResetCount() {
        return linkResetCount;
    }

    public void setLinkResetCount(Long linkResetCount) {
        this.linkResetCount = linkResetCount;
    }
    public MapsPortHealthViolationCount c3TimeoutsCount(Long c3TimeoutsCount) {
        this.c3TimeoutsCount = c3TimeoutsCount;
        return this;
    }

    @ApiModelProperty(value = "")
    public Long getC3TimeoutsCount() {
        return c3TimeoutsCount;
    }

    public void setC3TimeoutsCount(Long c3TimeoutsCount) {
        this.c3TimeoutsCount = c3TimeoutsCount;
    }
    public MapsPortHealthViolationCount stateChangesCount(Long stateChangesCount) {
        this.stateChangesCount = stateChangesCount;
        return this;
    }

    @ApiModelProperty(value = "")
    public Long getStateChangesCount() {
        return stateChangesCount;
    }

    public void setStateChangesCount(Long stateChangesCount) {
        this.stateChangesCount = stateChangesCount;
    }
    public MapsPortHealthViolationCount sfpCurrentCount(Long sfpCurrentCount) {
        this.sfpCurrentCount = sfpCurrentCount;
        return this;
    }

    @ApiModelProperty(value = "")
    public Long getSfpCurrentCount() {
        return sfpCurrentCount;
    }

    public void setSfpCurrentCount(Long sfpCurrentCount) {
        this.sfpCurrentCount = sfpCurrentCount;
    }
    public MapsPortHealthViolationCount sfpRxPowerCount(Long sfpRxPowerCount) {
        this.sfpRxPowerCount = sfpRxPowerCount;
        return this;
    }

    @ApiModelProperty(value = "")
    public Long getSfpRxPowerCount() {
        return sfpRxPowerCount;
    }

    public void setSfpRxPowerCount(Long sfpRxPowerCount) {
        this.sfpRxPowerCount = sfpRxPowerCount;
    }
    public MapsPortHealthViolationCount sfpTxPowerCount(Long sfpTxPowerCount) {
        this.sfpTxPowerCount = sfpTxPowerCount;
        return this;
    }

    @ApiModelProperty(value = "")
    public Long getSfpTxPowerCount() {
        return sfpTxPowerCount;
    }

    public void setSfpTxPowerCount(Long sfpTxPowerCount) {
        this.sfpTxPowerCount = sfpTxPowerCount;
    }
    public MapsPortHealthViolationCount sfpVoltageCount(Long sfpVoltageCount) {
        this.sfpVoltageCount = sfpVoltageCount;
        return this;
    }

    @ApiModelProperty(value = "")
    public Long getSfpVoltageCount() {
        return sfpVoltageCount;
    }

    public void setSfpVoltageCount(Long sfpVoltageCount) {
        this.sfpVoltageCount = sfpVoltageCount;
    }
    public MapsPortHealthViolationCount sfpTemperatureCount(Long sfpTemperatureCount) {
        this.sfpTemperatureCount = sfpTemperatureCount;
        return this;
    }

    @ApiModelProperty(value = "")
    public Long getSfpTemperatureCount() {
        return sfpTemperatureCount;
    }

    public void setSfpTemperatureCount(Long sfpTemperatureCount) {
        this.sfpTemperatureCount = sfpTemperatureCount;
    }
    public MapsPortHealthViolationCount sfpPowerOnHoursCount(Long sfpPowerOnHoursCount) {
        this.sfpPowerOnHoursCount = sfpPowerOnHoursCount;
        return this;
    }

    @ApiModelProperty(value = "")
    public Long getSfpPowerOnHoursCount() {
        return sfpPowerOnHoursCount;
    }

    public void setSfpPowerOnHoursCount(Long sfpPowerOnHoursCount) {
        this.sfpPowerOnHoursCount = sfpPowerOnHoursCount;
    }
    public MapsPortHealthViolationCount abnorframeterCount(Long abnorframeterCount) {
        this.abnorframeterCount = abnorframeterCount;
        return this;
    }

    @ApiModelProperty(value = "")
    public Long getAbnorframeterCount() {
        return abnorframeterCount;
    }

    public void setAbnorframeterCount(Long abnorframeterCount) {
        this.abnorframeterCount = abnorframeterCount;
    }
    public MapsPortHealthViolationCount symbolErrorCount(Long symbolErrorCount) {
        this.symbolErrorCount = symbolErrorCount;
        return this;
    }

    @ApiModelProperty(value = "")
    public Long getSymbolErrorCount() {
        return symbolErrorCount;
    }

    public void setSymbolErrorCount(Long symbolErrorCount) {
        this.symbolErrorCount = symbolErrorCount;
    }
    public MapsPortHealthViolationCount ifgErrorCount(Long ifgErrorCount) {
        this.ifgErrorCount = ifgErrorCount;
        return this;
    }

    @ApiModelProperty(value = "")
    public Long getIfgErrorCount() {
        return ifgErrorCount;
    }

    public void setIfgErrorCount(Long ifgErrorCount) {
        this.ifgErrorCount = ifgErrorCount;
    }
    public MapsPortHealthViolationCount portFenceCount(Long portFenceCount) {
        this.portFenceCount = portFenceCount;
        return this;
    }

    @ApiModelProperty(value = "")
    public Long getPortFenceCount() {
        return portFenceCount;
    }

    public void setPortFenceCount(Long portFenceCount) {
        this.portFenceCount = portFenceCount;
    }
    /**
     * This sets only the total; no category counter is read or changed.
     */
    public MapsPortHealthViolationCount totalCount(Long totalCount) {
        this.totalCount = totalCount;
        return this;
    }

    @ApiModelProperty(value = "")
    public Long getTotalCount() {
        // Returns the stored Long itself, which is null if null was set.
        return totalCount;
    }

    public void setTotalCount(Long totalCount) {
        this.totalCount = totalCount;
    }
    @Override
    public boolean equals(Object o) {
        // The identity check returns true for the same reference without comparing any fields.
        if (this == o) return true;
        // Comparing getClass() rather than using instanceof means a subclass instance is never
        // equal to a base-class instance, even when all fields match.
        if (o == null || getClass() != o.getClass()) return false;
        MapsPortHealthViolationCount mapsPortHealthViolationCount = (MapsPortHealthViolationCount) o;
        // Objects.equals treats two nulls as equal and compares Long values by value, so two
        // separate Long objects holding 5 still match. The chain stops at the first field that
        // differs.
        return
                Objects.equals(mapsViolationsPort, mapsPortHealthViolationCount.mapsViolationsPort) &&
                        Objects.equals(crcErrorsCount, mapsPortHealthViolationCount.crcErrorsCount) &&
                        Objects.equals(invalidTxWordsCount, mapsPortHealthViolationCount.invalidTxWordsCount) &&
                        Objects.equals(lossOfSyncCount, mapsPortHealthViolationCount.lossOfSyncCount) &&
                        Objects.equals(linkFailureCount, mapsPortHealthViolationCount.linkFailureCount) &&
                        Objects.equals(lossOfSignalsCount, mapsPortHealthViolationCount.lossOfSignalsCount) &&
                        Objects.equals(protocolErrorsCount, mapsPortHealthViolationCount.protocolErrorsCount) &&
                        Objects.equals(linkResetCount, mapsPortHealthViolationCount.linkResetCount) &&
                        Objects.equals(c3TimeoutsCount, mapsPortHealthViolationCount.c3TimeoutsCount) &&
                        Objects.equals(stateChangesCount, mapsPortHealthViolationCount.stateChangesCount) &&
                        Objects.equals(sfpCurrentCount, mapsPortHealthViolationCount.sfpCurrentCount) &&
                        Objects.equals(sfpRxPowerCount, mapsPortHealthViolationCount.sfpRxPowerCount) &&
                        Objects.equals(sfpTxPowerCount, mapsPortHealthViolationCount.sfpTxPowerCount) &&
                        Objects.equals(sfpVoltageCount, mapsPortHealthViolationCount.sfpVoltageCount) &&
                        Objects.equals(sfpTemperatureCount, mapsPortHealthViolationCount.sfpTemperatureCount) &&
                        Objects.equals(sfpPowerOnHoursCount, mapsPortHealthViolationCount.sfpPowerOnHoursCount) &&
                        Objects.equals(abnorframeterCount, mapsPortHealthViolationCount.abnorframeterCount) &&
                        Objects.equals(symbolErrorCount, mapsPortHealthViolationCount.symbolErrorCount) &&
                        Objects.equals(ifgErrorCount, mapsPortHealthViolationCount.ifgErrorCount) &&
                        Objects.equals(portFenceCount, mapsPortHealthViolationCount.portFenceCount) &&
                        Objects.equals(totalCount, mapsPortHealthViolationCount.totalCount);
    }

    @Override
    public int hashCode() {
        // Hashes the same twenty-one fields as equals checks, so equal objects get equal hash
        // codes, and a null field contributes 0. Any field added to equals must also be added
        // here. The fields are mutable, so changing one after the object is put in a HashSet or
        // used as a HashMap key changes its hash, and lookups then miss it.
        return Objects.hash(mapsViolationsPort, crcErrorsCount, invalidTxWordsCount, lossOfSyncCount, linkFailureCount, lossOfSignalsCount, protocolErrorsCount, linkResetCount, c3TimeoutsCount, stateChangesCount, sfpCurrentCount, sfpRxPowerCount, sfpTxPowerCount, sfpVoltageCount, sfpTemperatureCount, sfpPowerOnHoursCount, abnorframeterCount, symbolErrorCount, ifgErrorCount, portFenceCount, totalCount);
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // Output is one line per field between braces, for example "class
        // MapsPortHealthViolationCount {\n    mapsViolationsPort: null\n    crcErrorsCount: 0\n
        // ... }".
        sb.append("class MapsPortHealthViolationCount {\n");

        // The port object's own toString may span several lines. Passing it through
        // toIndentedString shifts its later lines four spaces right so they nest under this label.
        sb.append("    mapsViolationsPort: ").append(toIndentedString(mapsViolationsPort)).append("\n");
        sb.append("    crcErrorsCount: ").append(toIndentedString(crcErrorsCount)).append("\n");
        sb.append("    invalidTxWordsCount: ").append(toIndentedString(invalidTxWordsCount)).append("\n");
        sb.append("    lossOfSyncCount: ").append(toIndentedString(lossOfSyncCount)).append("\n");
        sb.append("    linkFailureCount: ").append(toIndentedString(linkFailureCount)).append("\n");
        sb.append("    lossOfSignalsCount: ").append(toIndentedString(lossOfSignalsCount)).append("\n");
        sb.append("    protocolErrorsCount: ").append(toIndentedString(protocolErrorsCount)).append("\n");
        sb.append("    linkResetCount: ").append(toIndentedString(linkResetCount)).append("\n");
        sb.append("    c3TimeoutsCount: ").append(toIndentedString(c3TimeoutsCount)).append("\n");
        sb.append("    stateChangesCount: ").append(toIndentedString(stateChangesCount)).append("\n");
        sb.append("    sfpCurrentCount: ").append(toIndentedString(sfpCurrentCount)).append("\n");
        sb.append("    sfpRxPowerCount: ").append(toIndentedString(sfpRxPowerCount)).append("\n");
        sb.append("    sfpTxPowerCount: ").append(toIndentedString(sfpTxPowerCount)).append("\n");
        sb.append("    sfpVoltageCount: ").append(toIndentedString(sfpVoltageCount)).append("\n");
        sb.append("    sfpTemperatureCount: ").append(toIndentedString(sfpTemperatureCount)).append("\n");
        sb.append("    sfpPowerOnHoursCount: ").append(toIndentedString(sfpPowerOnHoursCount)).append("\n");
        sb.append("    abnorframeterCount: ").append(toIndentedString(abnorframeterCount)).append("\n");
        sb.append("    symbolErrorCount: ").append(toIndentedString(symbolErrorCount)).append("\n");
        sb.append("    ifgErrorCount: ").append(toIndentedString(ifgErrorCount)).append("\n");
        sb.append("    portFenceCount: ").append(toIndentedString(portFenceCount)).append("\n");
        sb.append("    totalCount: ").append(toIndentedString(totalCount)).append("\n");
        sb.append("}");
        // No newline follows the closing brace. When this text is nested in another object's
        // toString, the brace lines up with the indentation that toIndentedString adds there.
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(Object o) {
        // A null field prints as the word null, because calling toString on null would throw
        // NullPointerException.
        if (o == null) {
            return "null";
        }
        // Every line after the first gains four spaces; the first stays as is because it follows
        // the label on the same line. For example, "class X {\n  a: 1\n}" becomes "class X {\n
        // a: 1\n    }".
        return o.toString().replace("\n", "\n    ");
    }
}
