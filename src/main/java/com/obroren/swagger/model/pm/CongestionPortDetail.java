/*
 * Holds one record of per-port values (identifiers, names, severity, a set of counters, two
 * utilization figures and a cause string) as a mutable bean that Jackson maps to and from JSON
 * using the key named in each field's @JsonProperty. Every field starts as null. A field is set
 * either through its chained method, which assigns and returns this so calls can be strung
 * together, or through its void setter. Both forms write the same field, so the last call wins.
 * equals, hashCode and toString all read the same 23 fields, so adding a field means adding it to
 * each of those three as well as to the accessors. toString builds a multi-line listing and passes
 * each value through toIndentedString so that multi-line text keeps its indentation.
 */
package com.obroren.swagger.model.pm;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Objects;

/**
 * Serializable lets instances pass through Java object streams. Every field type here (Integer,
 * String, Double) is itself Serializable, so no field stands in the way of that.
 */
public class CongestionPortDetail implements Serializable {

    /**
     * The JSON key "id" is bound to this field by the annotation, so renaming the Java field does
     * not change the key on the wire. The null initializer matches Java's default and means a key
     * that is absent from the JSON reads back as null.
     */
    @JsonProperty("id")
    private Integer id = null;

    @JsonProperty("portName")
    private String portName = null;

    @JsonProperty("portType")
    private String portType = null;

    @JsonProperty("portId")
    private Integer portId = null;

    /**
     * portGuid and fabricGuid are kept as plain Strings, so their format is neither checked nor
     * normalized here, and equals compares them case-sensitively.
     */
    @JsonProperty("portGuid")
    private String portGuid = null;

    @JsonProperty("fabricGuid")
    private String fabricGuid = null;

    @JsonProperty("switchId")
    private Integer switchId = null;

    /**
     * A null and a 0 are different values to equals and hashCode, so an object whose key was
     * absent does not match one that was given an explicit 0.
     */
    @JsonProperty("virtualFabricId")
    private Integer virtualFabricId = null;

    /**
     * Any text is accepted for severity; no set of allowed values is checked in this class.
     */
    @JsonProperty("severity")
    private String severity = null;

    @JsonProperty("switchName")
    private String switchName = null;

    @JsonProperty("connectedDeviceName")
    private String connectedDeviceName = null;

    /**
     * The counters from here through bbCredZeroCount are boxed Integers. A caller that unboxes a
     * getter result into an int gets a NullPointerException when the key was missing from the
     * JSON.
     */
    @JsonProperty("frameLossCount")
    private Integer frameLossCount = null;

    @JsonProperty("ioPerfImpactCount")
    private Integer ioPerfImpactCount = null;

    @JsonProperty("mediumCount")
    private Integer mediumCount = null;

    @JsonProperty("lowCount")
    private Integer lowCount = null;

    @JsonProperty("infoCount")
    private Integer infoCount = null;

    @JsonProperty("c3TxTimeOutCount")
    private Integer c3TxTimeOutCount = null;

    @JsonProperty("c3RxTimeOutCount")
    private Integer c3RxTimeOutCount = null;

    @JsonProperty("avgLatency")
    private Integer avgLatency = null;

    /**
     * This is a Double, unlike the counters. equals goes through Double.equals, so two NaN values
     * compare equal while 0.0 and -0.0 do not.
     */
    @JsonProperty("txUtilization")
    private Double txUtilization = null;

    @JsonProperty("rxUtilization")
    private Double rxUtilization = null;

    @JsonProperty("bbCredZeroCount")
    private Integer bbCredZeroCount = null;

    /**
     * cause is stored exactly as given; no length or content rule is applied.
     */
    @JsonProperty("cause")
    private String cause = null;

    /**
     * Chained form of setId, and every chained method below follows the same pattern. For example,
     * new CongestionPortDetail().id(7).portName("p1") yields an object with those two fields set
     * and the other 21 still null. No argument is checked, so passing null clears the field.
     */
    public CongestionPortDetail id(Integer id) {
        this.id = id;
        return this;
    }


    @ApiModelProperty("")
    public Integer getId() {
        return id;
    }

    /**
     * Void form of the same assignment, for callers that use getter and setter conventions. It is
     * interchangeable with id(...).
     */
    public void setId(Integer id) {
        this.id = id;
    }

    public CongestionPortDetail portName(String portName) {
        this.portName = portName;
        return this;
    }


    @ApiModelProperty("")
    public String getPortName() {
        return portName;
    }

    public void setPortName(String portName) {
        this.portName = portName;
    }

    public CongestionPortDetail portType(String portType) {
        this.portType = portType;
        return this;
    }


    @ApiModelProperty("")
    public String getPortType() {
        return portType;
    }

    public void setPortType(String portType) {
        this.portType = portType;
    }

    public CongestionPortDetail portId(Integer portId) {
        this.portId = portId;
        return this;
    }


    @ApiModelProperty("")
    public Integer getPortId() {
        return portId;
    }

    public void setPortId(Integer portId) {
        this.portId = portId;
    }

    /**
     * portGuid and portName are independent fields; setting one never fills in or checks the
     * other.
     */
    public CongestionPortDetail portGuid(String portGuid) {
        this.portGuid = portGuid;
        return this;
    }


    @ApiModelProperty("")
    public String getPortGuid() {
        return portGuid;
    }

    public void setPortGuid(String portGuid) {
        this.portGuid = portGuid;
    }

    public CongestionPortDetail fabricGuid(String fabricGuid) {
        this.fabricGuid = fabricGuid;
        return this;
    }


    @ApiModelProperty("")
    public String getFabricGuid() {
        return fabricGuid;
    }

    public void setFabricGuid(String fabricGuid) {
        this.fabricGuid = fabricGuid;
    }

    public CongestionPortDetail switchId(Integer switchId) {
        this.switchId = switchId;
        return this;
    }


    @ApiModelProperty("")
    public Integer getSwitchId() {
        return switchId;
    }

    public void setSwitchId(Integer switchId) {
        this.switchId = switchId;
    }

    public CongestionPortDetail virtualFabricId(Integer virtualFabricId) {
        this.virtualFabricId = virtualFabricId;
        return this;
    }


    @ApiModelProperty("")
    public Integer getVirtualFabricId() {
        return virtualFabricId;
    }

    public void setVirtualFabricId(Integer virtualFabricId) {
        this.virtualFabricId = virtualFabricId;
    }

    public CongestionPortDetail severity(String severity) {
        this.severity = severity;
        return this;
    }


    @ApiModelProperty("")
    public String getSeverity() {
        return severity;
    }

    public void setSeverity(String severity) {
        this.severity = severity;
    }

    public CongestionPortDetail switchName(String switchName) {
        this.switchName = switchName;
        return this;
    }


    @ApiModelProperty("")
    public String getSwitchName() {
        return switchName;
    }

    public void setSwitchName(String switchName) {
        this.switchName = switchName;
    }

    public CongestionPortDetail connectedDeviceName(String connectedDeviceName) {
        this.connectedDeviceName = connectedDeviceName;
        return this;
    }


    @ApiModelProperty("")
    public String getConnectedDeviceName() {
        return connectedDeviceName;
    }

    public void setConnectedDeviceName(String connectedDeviceName) {
        this.connectedDeviceName = connectedDeviceName;
    }

    /**
     * Chained setter for a counter. Negative or zero values are stored as given, since nothing
     * here enforces a range.
     */
    public CongestionPortDetail frameLossCount(Integer frameLossCount) {
        this.frameLossCount = frameLossCount;
        return this;
    }


    @ApiModelProperty("")
    public Integer getFrameLossCount() {
        return frameLossCount;
    }

    public void setFrameLossCount(Integer frameLossCount) {
        this.frameLossCount = frameLossCount;
    }

    public CongestionPortDetail ioPerfImpactCount(Integer ioPerfImpactCount) {
        this.ioPerfImpactCount = ioPerfImpactCount;
        return this;
    }


    @ApiModelProperty("")
    public Integer getIoPerfImpactCount() {
        return ioPerfImpactCount;
    }

    public void setIoPerfImpactCount(Integer ioPerfImpactCount) {
        this.ioPerfImpactCount = ioPerfImpactCount;
    }

    public CongestionPortDetail mediumCount(Integer mediumCount) {
        this.mediumCount = mediumCount;
        return this;
    }


    @ApiModelProperty("")
    public Integer getMediumCount() {
        return mediumCount;
    }

    public void setMediumCount(Integer mediumCount) {
        this.mediumCount = mediumCount;
    }

    public CongestionPortDetail lowCount(Integer lowCount) {
        this.lowCount = lowCount;
        return this;
    }


    @ApiModelProperty("")
    public Integer getLowCount() {
        return lowCount;
    }

    public void setLowCount(Integer lowCount) {
        this.lowCount = lowCount;
    }

    public CongestionPortDetail infoCount(Integer infoCount) {
        this.infoCount = infoCount;
        return this;
    }


    @ApiModelProperty("")
    public Integer getInfoCount() {
        return infoCount;
    }

    public void setInfoCount(Integer infoCount) {
        this.infoCount = infoCount;
    }

    public CongestionPortDetail c3TxTimeOutCount(Integer c3TxTimeOutCount) {
        this.c3TxTimeOutCount = c3TxTimeOutCount;
        return this;
    }


    @ApiModelProperty("")
    public Integer getC3TxTimeOutCount() {
        return c3TxTimeOutCount;
    }

    public void setC3TxTimeOutCount(Integer c3TxTimeOutCount) {
        this.c3TxTimeOutCount = c3TxTimeOutCount;
    }

    public CongestionPortDetail c3RxTimeOutCount(Integer c3RxTimeOutCount) {
        this.c3RxTimeOutCount = c3RxTimeOutCount;
        return this;
    }


    @ApiModelProperty("")
    public Integer getC3RxTimeOutCount() {
        return c3RxTimeOutCount;
    }

    public void setC3RxTimeOutCount(Integer c3RxTimeOutCount) {
        this.c3RxTimeOutCount = c3RxTimeOutCount;
    }

    public CongestionPortDetail avgLatency(Integer avgLatency) {
        this.avgLatency = avgLatency;
        return this;
    }


    @ApiModelProperty("")
    public Integer getAvgLatency() {
        return avgLatency;
    }

    public void setAvgLatency(Integer avgLatency) {
        this.avgLatency = avgLatency;
    }

    /**
     * The parameter is a boxed Double, so an int argument such as txUtilization(5) does not
     * compile and must be written as 5.0 or cast.
     */
    public CongestionPortDetail txUtilization(Double txUtilization) {
        this.txUtilization = txUtilization;
        return this;
    }


    @ApiModelProperty("")
    public Double getTxUtilization() {
        return txUtilization;
    }

    public void setTxUtilization(Double txUtilization) {
        this.txUtilization = txUtilization;
    }

    public CongestionPortDetail rxUtilization(Double rxUtilization) {
        this.rxUtilization = rxUtilization;
        return this;
    }


    @ApiModelProperty("")
    public Double getRxUtilization() {
        return rxUtilization;
    }

    public void setRxUtilization(Double rxUtilization) {
        this.rxUtilization = rxUtilization;
    }

    public CongestionPortDetail bbCredZeroCount(Integer bbCredZeroCount) {
        this.bbCredZeroCount = bbCredZeroCount;
        return this;
    }


    @ApiModelProperty("")
    public Integer getBbCredZeroCount() {
        return bbCredZeroCount;
    }

    public void setBbCredZeroCount(Integer bbCredZeroCount) {
        this.bbCredZeroCount = bbCredZeroCount;
    }

    /**
     * This is the last chained method. Like the others it returns the same instance rather than a
     * copy, so every step in a chain mutates one object.
     */
    public CongestionPortDetail cause(String cause) {
        this.cause = cause;
        return this;
    }


    @ApiModelProperty("")
    public String getCause() {
        return cause;
    }

    public void setCause(String cause) {
        this.cause = cause;
    }


    @Override
    public boolean equals(java.lang.Object o) {
        // A same-reference comparison returns true before any field is read.
        if (this == o) {
            return true;
        }
        // This uses an exact class match instead of instanceof, so a subclass instance never
        // equals a plain CongestionPortDetail, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CongestionPortDetail congestionPortDetail = (CongestionPortDetail) o;
        // Objects.equals treats two nulls as equal, so two freshly constructed instances with
        // nothing set are equal. The && chain stops at the first field that differs.
        return Objects.equals(this.id, congestionPortDetail.id) &&
                Objects.equals(this.portName, congestionPortDetail.portName) &&
                Objects.equals(this.portType, congestionPortDetail.portType) &&
                Objects.equals(this.portId, congestionPortDetail.portId) &&
                Objects.equals(this.portGuid, congestionPortDetail.portGuid) &&
                Objects.equals(this.fabricGuid, congestionPortDetail.fabricGuid) &&
                Objects.equals(this.switchId, congestionPortDetail.switchId) &&
                Objects.equals(this.virtualFabricId, congestionPortDetail.virtualFabricId) &&
                Objects.equals(this.severity, congestionPortDetail.severity) &&
                Objects.equals(this.switchName, congestionPortDetail.switchName) &&
                Objects.equals(this.connectedDeviceName, congestionPortDetail.connectedDeviceName) &&
                Objects.equals(this.frameLossCount, congestionPortDetail.frameLossCount) &&
                Objects.equals(this.ioPerfImpactCount, congestionPortDetail.ioPerfImpactCount) &&
                Objects.equals(this.mediumCount, congestionPortDetail.mediumCount) &&
                Objects.equals(this.lowCount, congestionPortDetail.lowCount) &&
                Objects.equals(this.infoCount, congestionPortDetail.infoCount) &&
                Objects.equals(this.c3TxTimeOutCount, congestionPortDetail.c3TxTimeOutCount) &&
                Objects.equals(this.c3RxTimeOutCount, congestionPortDetail.c3RxTimeOutCount) &&
                Objects.equals(this.avgLatency, congestionPortDetail.avgLatency) &&
                Objects.equals(this.txUtilization, congestionPortDetail.txUtilization) &&
                Objects.equals(this.rxUtilization, congestionPortDetail.rxUtilization) &&
                Objects.equals(this.bbCredZeroCount, congestionPortDetail.bbCredZeroCount) &&
                Objects.equals(this.cause, congestionPortDetail.cause);
    }

    @Override
    public int hashCode() {
        // Objects.hash covers the same 23 fields as equals, so equal objects hash alike. Because
        // the fields are mutable, changing one after the object is placed in a HashSet or used as
        // a HashMap key leaves it under a stale hash where lookups miss it.
        return Objects.hash(id, portName, portType, portId, portGuid, fabricGuid, switchId, virtualFabricId, severity, switchName, connectedDeviceName, frameLossCount, ioPerfImpactCount, mediumCount, lowCount, infoCount, c3TxTimeOutCount, c3RxTimeOutCount, avgLatency, txUtilization, rxUtilization, bbCredZeroCount, cause);
    }

    @Override
    public String toString() {
        // The output is a header line, then one "name: value" line per field in declaration order,
        // then a closing brace. A fresh instance prints 23 lines, each ending in null.
        StringBuilder sb = new StringBuilder();
        sb.append("class CongestionPortDetail {\n");

        sb.append("    id: ").append(toIndentedString(id)).append("\n");
        sb.append("    portName: ").append(toIndentedString(portName)).append("\n");
        sb.append("    portType: ").append(toIndentedString(portType)).append("\n");
        sb.append("    portId: ").append(toIndentedString(portId)).append("\n");
        sb.append("    portGuid: ").append(toIndentedString(portGuid)).append("\n");
        sb.append("    fabricGuid: ").append(toIndentedString(fabricGuid)).append("\n");
        sb.append("    switchId: ").append(toIndentedString(switchId)).append("\n");
        sb.append("    virtualFabricId: ").append(toIndentedString(virtualFabricId)).append("\n");
        sb.append("    severity: ").append(toIndentedString(severity)).append("\n");
        sb.append("    switchName: ").append(toIndentedString(switchName)).append("\n");
        sb.append("    connectedDeviceName: ").append(toIndentedString(connectedDeviceName)).append("\n");
        sb.append("    frameLossCount: ").append(toIndentedString(frameLossCount)).append("\n");
        sb.append("    ioPerfImpactCount: ").append(toIndentedString(ioPerfImpactCount)).append("\n");
        sb.append("    mediumCount: ").append(toIndentedString(mediumCount)).append("\n");
        sb.append("    lowCount: ").append(toIndentedString(lowCount)).append("\n");
        sb.append("    infoCount: ").append(toIndentedString(infoCount)).append("\n");
        sb.append("    c3TxTimeOutCount: ").append(toIndentedString(c3TxTimeOutCount)).append("\n");
        sb.append("    c3RxTimeOutCount: ").append(toIndentedString(c3RxTimeOutCount)).append("\n");
        sb.append("    avgLatency: ").append(toIndentedString(avgLatency)).append("\n");
        sb.append("    txUtilization: ").append(toIndentedString(txUtilization)).append("\n");
        sb.append("    rxUtilization: ").append(toIndentedString(rxUtilization)).append("\n");
        sb.append("    bbCredZeroCount: ").append(toIndentedString(bbCredZeroCount)).append("\n");
        sb.append("    cause: ").append(toIndentedString(cause)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        // A null field prints as the word null, so it cannot be told apart from a String field
        // that holds the text "null".
        if (o == null) {
            return "null";
        }
        // Every newline in the value's text gets four spaces after it. A portName of "a\nb" prints
        // as "a\n    b", so the continuation line lines up under the field lines.
        return o.toString().replace("\n", "\n    ");
    }
}
