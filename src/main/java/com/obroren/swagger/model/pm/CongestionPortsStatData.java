/*
 * Holds one port's congestion statistics: an Integer port id plus fifteen Double measures for
 * utilization, rates, errors, discards, latency and per-state congestion counts. Each field has a
 * fluent method that returns this for chaining, plus a plain getter and setter, and every field
 * starts null. equals and hashCode read the same sixteen fields. toString lists them in
 * declaration order through toIndentedString.
 */
package com.obroren.swagger.model.pm;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Objects;

/**
 * CongestionPortsStatData
 */
public class CongestionPortsStatData implements Serializable {
    /**
     * Boxed Integer rather than int, so an absent port id stays null instead of becoming 0; equals
     * treats two null ids as equal.
     */
    @JsonProperty("portId")
    private Integer portId = null;

    /**
     * Every measure is a boxed Double: null means the value was not supplied, which stays distinct
     * from a measured 0.0.
     */
    @JsonProperty("fcPortRxUtil")
    private Double fcPortRxUtil = null;

    @JsonProperty("fcPortTxUtil")
    private Double fcPortTxUtil = null;

    @JsonProperty("fcPortRxRate")
    private Double fcPortRxRate = null;

    @JsonProperty("fcPortTxRate")
    private Double fcPortTxRate = null;

    @JsonProperty("linkFailureRate")
    private Double linkFailureRate = null;

    /**
     * Though named as a count, it is held as a Double, so a count of 7 prints as 7.0 in toString;
     * the other count fields below follow the same pattern.
     */
    @JsonProperty("crcErrorsWithBadEofCnt")
    private Double crcErrorsWithBadEofCnt = null;

    @JsonProperty("c3DiscardRxTimeoutRate")
    private Double c3DiscardRxTimeoutRate = null;

    @JsonProperty("c3DiscardTxTimeoutRate")
    private Double c3DiscardTxTimeoutRate = null;

    @JsonProperty("txqLatency")
    private Double txqLatency = null;

    @JsonProperty("bbCreditZeroCnt")
    private Double bbCreditZeroCnt = null;

    /**
     * This field and the next four hold one count per congestion state, running from Severe down
     * to Info in declaration order.
     */
    @JsonProperty("frameLossCount")
    private Double frameLossCount = null;

    @JsonProperty("ioPerfImpactCount")
    private Double ioPerfImpactCount = null;

    @JsonProperty("mediumCount")
    private Double mediumCount = null;

    @JsonProperty("lowCount")
    private Double lowCount = null;

    @JsonProperty("infoCount")
    private Double infoCount = null;

    /**
     * Assigns and returns this so calls chain; for example, new
     * CongestionPortsStatData().portId(12).fcPortRxUtil(0.8) yields a record with those two fields
     * set and the other fourteen still null.
     */
    public CongestionPortsStatData portId(Integer portId) {
        this.portId = portId;
        return this;
    }

    /**
     * port id
     * @return portId
     **/
    @ApiModelProperty(value = "port id")

    public Integer getPortId() {
        return portId;
    }

    /**
     * Void setter for bean-style access; unlike portId(Integer) it returns nothing and cannot be
     * chained.
     */
    public void setPortId(Integer portId) {
        this.portId = portId;
    }

    public CongestionPortsStatData fcPortRxUtil(Double fcPortRxUtil) {
        this.fcPortRxUtil = fcPortRxUtil;
        return this;
    }

    /**
     * avg rx util
     * @return fcPortRxUtil
     **/
    @ApiModelProperty(value = "avg rx util")

    public Double getFcPortRxUtil() {
        return fcPortRxUtil;
    }

    public void setFcPortRxUtil(Double fcPortRxUtil) {
        this.fcPortRxUtil = fcPortRxUtil;
    }

    public CongestionPortsStatData fcPortTxUtil(Double fcPortTxUtil) {
        this.fcPortTxUtil = fcPortTxUtil;
        return this;
    }

    /**
     * avg tx util
     * @return fcPortTxUtil
     **/
    @ApiModelProperty(value = "avg tx util")

    public Double getFcPortTxUtil() {
        return fcPortTxUtil;
    }

    public void setFcPortTxUtil(Double fcPortTxUtil) {
        this.fcPortTxUtil = fcPortTxUtil;
    }

    public CongestionPortsStatData fcPortRxRate(Double fcPortRxRate) {
        this.fcPortRxRate = fcPortRxRate;
        return this;
    }

    /**
     * avg rx rate
     * @return fcPortRxRate
     **/
    @ApiModelProperty(value = "avg rx rate")

    public Double getFcPortRxRate() {
        return fcPortRxRate;
    }

    public void setFcPortRxRate(Double fcPortRxRate) {
        this.fcPortRxRate = fcPortRxRate;
    }

    public CongestionPortsStatData fcPortTxRate(Double fcPortTxRate) {
        this.fcPortTxRate = fcPortTxRate;
        return this;
    }

    /**
     * avg tx rate
     * @return fcPortTxRate
     **/
    @ApiModelProperty(value = "avg tx rate")

    public Double getFcPortTxRate() {
        return fcPortTxRate;
    }

    public void setFcPortTxRate(Double fcPortTxRate) {
        this.fcPortTxRate = fcPortTxRate;
    }

    /**
     * Like the other fluent methods, it accepts null and so can clear a value that was set
     * earlier.
     */
    public CongestionPortsStatData linkFailureRate(Double linkFailureRate) {
        this.linkFailureRate = linkFailureRate;
        return this;
    }

    /**
     * link failure rate
     * @return linkFailureRate
     **/
    @ApiModelProperty(value = "link failure rate")

    public Double getLinkFailureRate() {
        return linkFailureRate;
    }

    public void setLinkFailureRate(Double linkFailureRate) {
        this.linkFailureRate = linkFailureRate;
    }

    public CongestionPortsStatData crcErrorsWithBadEofCnt(Double crcErrorsWithBadEofCnt) {
        this.crcErrorsWithBadEofCnt = crcErrorsWithBadEofCnt;
        return this;
    }

    /**
     * cr errors with bad end of frame count
     * @return crcErrorsWithBadEofCnt
     **/
    @ApiModelProperty(value = "cr errors with bad end of frame count")

    public Double getCrcErrorsWithBadEofCnt() {
        return crcErrorsWithBadEofCnt;
    }

    public void setCrcErrorsWithBadEofCnt(Double crcErrorsWithBadEofCnt) {
        this.crcErrorsWithBadEofCnt = crcErrorsWithBadEofCnt;
    }

    public CongestionPortsStatData c3DiscardRxTimeoutRate(Double c3DiscardRxTimeoutRate) {
        this.c3DiscardRxTimeoutRate = c3DiscardRxTimeoutRate;
        return this;
    }

    /**
     * avg c3 discard rx timeout rate
     * @return c3DiscardRxTimeoutRate
     **/
    @ApiModelProperty(value = "avg c3 discard rx timeout rate")

    public Double getC3DiscardRxTimeoutRate() {
        return c3DiscardRxTimeoutRate;
    }

    public void setC3DiscardRxTimeoutRate(Double c3DiscardRxTimeoutRate) {
        this.c3DiscardRxTimeoutRate = c3DiscardRxTimeoutRate;
    }

    public CongestionPortsStatData c3DiscardTxTimeoutRate(Double c3DiscardTxTimeoutRate) {
        this.c3DiscardTxTimeoutRate = c3DiscardTxTimeoutRate;
        return this;
    }

    /**
     * avg c3 discard tx timeout rate
     * @return c3DiscardTxTimeoutRate
     **/
    @ApiModelProperty(value = "avg c3 discard tx timeout rate")

    public Double getC3DiscardTxTimeoutRate() {
        return c3DiscardTxTimeoutRate;
    }

    public void setC3DiscardTxTimeoutRate(Double c3DiscardTxTimeoutRate) {
        this.c3DiscardTxTimeoutRate = c3DiscardTxTimeoutRate;
    }

    public CongestionPortsStatData txqLatency(Double txqLatency) {
        this.txqLatency = txqLatency;
        return this;
    }

    /**
     * tx queue latency
     * @return txqLatency
     **/
    @ApiModelProperty(value = "tx queue latency")

    public Double getTxqLatency() {
        return txqLatency;
    }

    public void setTxqLatency(Double txqLatency) {
        this.txqLatency = txqLatency;
    }

    public CongestionPortsStatData bbCreditZeroCnt(Double bbCreditZeroCnt) {
        this.bbCreditZeroCnt = bbCreditZeroCnt;
        return this;
    }

    /**
     * bb credit zero count
     * @return bbCreditZeroCnt
     **/
    @ApiModelProperty(value = "bb credit zero count")

    public Double getBbCreditZeroCnt() {
        return bbCreditZeroCnt;
    }

    public void setBbCreditZeroCnt(Double bbCreditZeroCnt) {
        this.bbCreditZeroCnt = bbCreditZeroCnt;
    }

    /**
     * Severity is carried only by which field holds the number; no code here compares or ranks
     * these counts.
     */
    public CongestionPortsStatData frameLossCount(Double frameLossCount) {
        this.frameLossCount = frameLossCount;
        return this;
    }

    /**
     * frame loss count (congestion state - Severe)
     * @return frameLossCount
     **/
    @ApiModelProperty(value = "frame loss count (congestion state - Severe)")

    public Double getFrameLossCount() {
        return frameLossCount;
    }

    public void setFrameLossCount(Double frameLossCount) {
        this.frameLossCount = frameLossCount;
    }

    public CongestionPortsStatData ioPerfImpactCount(Double ioPerfImpactCount) {
        this.ioPerfImpactCount = ioPerfImpactCount;
        return this;
    }

    /**
     * io perf impact count (congestion state - Moderate)
     * @return ioPerfImpactCount
     **/
    @ApiModelProperty(value = "io perf impact count (congestion state - Moderate)")

    public Double getIoPerfImpactCount() {
        return ioPerfImpactCount;
    }

    public void setIoPerfImpactCount(Double ioPerfImpactCount) {
        this.ioPerfImpactCount = ioPerfImpactCount;
    }

    public CongestionPortsStatData mediumCount(Double mediumCount) {
        this.mediumCount = mediumCount;
        return this;
    }

    /**
     * congestion state - Medium count
     * @return mediumCount
     **/
    @ApiModelProperty(value = "congestion state - Medium count")

    public Double getMediumCount() {
        return mediumCount;
    }

    public void setMediumCount(Double mediumCount) {
        this.mediumCount = mediumCount;
    }

    public CongestionPortsStatData lowCount(Double lowCount) {
        this.lowCount = lowCount;
        return this;
    }

    /**
     * congestion state - Low count
     * @return lowCount
     **/
    @ApiModelProperty(value = "congestion state - Low count")

    public Double getLowCount() {
        return lowCount;
    }

    public void setLowCount(Double lowCount) {
        this.lowCount = lowCount;
    }

    /**
     * Last of the fluent methods. A new field needs its own fluent method, getter and setter, and
     * an entry in equals, hashCode and toString; otherwise comparison and printing skip it.
     */
    public CongestionPortsStatData infoCount(Double infoCount) {
        this.infoCount = infoCount;
        return this;
    }

    /**
     * congestion state - Info count
     * @return infoCount
     **/
    @ApiModelProperty("congestion state - Info count")
    public Double getInfoCount() {
        return infoCount;
    }

    public void setInfoCount(Double infoCount) {
        this.infoCount = infoCount;
    }


    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass rather than using instanceof means a subclass instance never equals a
        // plain CongestionPortsStatData, even when every field matches.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CongestionPortsStatData congestionPortsStatData = (CongestionPortsStatData) o;
        // Objects.equals on Double fields uses Double.equals: two NaN values count as equal, while
        // 0.0 and -0.0 do not.
        return Objects.equals(this.portId, congestionPortsStatData.portId) &&
                Objects.equals(this.fcPortRxUtil, congestionPortsStatData.fcPortRxUtil) &&
                Objects.equals(this.fcPortTxUtil, congestionPortsStatData.fcPortTxUtil) &&
                Objects.equals(this.fcPortRxRate, congestionPortsStatData.fcPortRxRate) &&
                Objects.equals(this.fcPortTxRate, congestionPortsStatData.fcPortTxRate) &&
                Objects.equals(this.linkFailureRate, congestionPortsStatData.linkFailureRate) &&
                Objects.equals(this.crcErrorsWithBadEofCnt, congestionPortsStatData.crcErrorsWithBadEofCnt) &&
                Objects.equals(this.c3DiscardRxTimeoutRate, congestionPortsStatData.c3DiscardRxTimeoutRate) &&
                Objects.equals(this.c3DiscardTxTimeoutRate, congestionPortsStatData.c3DiscardTxTimeoutRate) &&
                Objects.equals(this.txqLatency, congestionPortsStatData.txqLatency) &&
                Objects.equals(this.bbCreditZeroCnt, congestionPortsStatData.bbCreditZeroCnt) &&
                Objects.equals(this.frameLossCount, congestionPortsStatData.frameLossCount) &&
                Objects.equals(this.ioPerfImpactCount, congestionPortsStatData.ioPerfImpactCount) &&
                Objects.equals(this.mediumCount, congestionPortsStatData.mediumCount) &&
                Objects.equals(this.lowCount, congestionPortsStatData.lowCount) &&
                Objects.equals(this.infoCount, congestionPortsStatData.infoCount);
    }

    @Override
    public int hashCode() {
        // Hashes the same sixteen fields used by equals, so equal objects get equal hash codes.
        // Changing a field after the object is stored in a HashSet or as a HashMap key changes
        // this value, and the entry can then no longer be found.
        return Objects.hash(portId, fcPortRxUtil, fcPortTxUtil, fcPortRxRate, fcPortTxRate, linkFailureRate, crcErrorsWithBadEofCnt, c3DiscardRxTimeoutRate, c3DiscardTxTimeoutRate, txqLatency, bbCreditZeroCnt, frameLossCount, ioPerfImpactCount, mediumCount, lowCount, infoCount);
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class CongestionPortsStatData {\n");

        // Each field line starts with four spaces and ends with a newline, so the fields print as
        // an indented block inside the braces.
        sb.append("    portId: ").append(toIndentedString(portId)).append("\n");
        sb.append("    fcPortRxUtil: ").append(toIndentedString(fcPortRxUtil)).append("\n");
        sb.append("    fcPortTxUtil: ").append(toIndentedString(fcPortTxUtil)).append("\n");
        sb.append("    fcPortRxRate: ").append(toIndentedString(fcPortRxRate)).append("\n");
        sb.append("    fcPortTxRate: ").append(toIndentedString(fcPortTxRate)).append("\n");
        sb.append("    linkFailureRate: ").append(toIndentedString(linkFailureRate)).append("\n");
        sb.append("    crcErrorsWithBadEofCnt: ").append(toIndentedString(crcErrorsWithBadEofCnt)).append("\n");
        sb.append("    c3DiscardRxTimeoutRate: ").append(toIndentedString(c3DiscardRxTimeoutRate)).append("\n");
        sb.append("    c3DiscardTxTimeoutRate: ").append(toIndentedString(c3DiscardTxTimeoutRate)).append("\n");
        sb.append("    txqLatency: ").append(toIndentedString(txqLatency)).append("\n");
        sb.append("    bbCreditZeroCnt: ").append(toIndentedString(bbCreditZeroCnt)).append("\n");
        sb.append("    frameLossCount: ").append(toIndentedString(frameLossCount)).append("\n");
        sb.append("    ioPerfImpactCount: ").append(toIndentedString(ioPerfImpactCount)).append("\n");
        sb.append("    mediumCount: ").append(toIndentedString(mediumCount)).append("\n");
        sb.append("    lowCount: ").append(toIndentedString(lowCount)).append("\n");
        sb.append("    infoCount: ").append(toIndentedString(infoCount)).append("\n");
        // The closing brace carries no indent; when printed inside CongestionPortsResponse, that
        // class's toIndentedString shifts it four spaces right.
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        // A null field prints as the text null instead of failing on toString.
        if (o == null) {
            return "null";
        }
        // Each newline becomes a newline plus four spaces, so "a\nb" turns into "a\n    b". A
        // Double or Integer prints with no newline, so these fields come out unchanged.
        return o.toString().replace("\n", "\n    ");
    }
}
