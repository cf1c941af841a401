/*
 * Holds a timestamp, three total counts, and two nested CongestionPortSummaryDistributionData
 * breakdowns under the keys eports and fports, as a mutable bean mapped to JSON by Jackson.
 * Jackson reads and writes each nested breakdown as a JSON object through that class's own
 * @JsonProperty fields. Nothing here computes the totals or checks them against the nested counts;
 * each value is stored exactly as set. equals, hashCode and toString call into the nested objects'
 * own methods, so two instances match only when both breakdowns also match field by field.
 */
package com.obroren.swagger.model.pm;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Objects;

public class CongestionPortSummaryDistributionForTimestamp implements Serializable {

    /**
     * A boxed Long with no unit or conversion applied in this class. It is stored and compared
     * exactly as given.
     */
    @JsonProperty("timestamp")
    private Long timestamp = null;

    @JsonProperty("totalSevereCount")
    private Integer totalSevereCount = null;

    @JsonProperty("totalMildCount")
    private Integer totalMildCount = null;

    @JsonProperty("totalModerateCount")
    private Integer totalModerateCount = null;

    /**
     * Held by reference. The setter stores the passed object itself, so later changes made through
     * the caller's reference show up here, including in equals and hashCode.
     */
    @JsonProperty("eports")
    private CongestionPortSummaryDistributionData eports = null;

    @JsonProperty("fports")
    private CongestionPortSummaryDistributionData fports = null;

    /**
     * The parameter is a boxed Long, so an int argument such as timestamp(5) does not compile and
     * needs 5L.
     */
    public CongestionPortSummaryDistributionForTimestamp timestamp(Long timestamp) {
        this.timestamp = timestamp;
        return this;
    }


    @ApiModelProperty("")
    public Long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * The totals are independent of eports and fports. Setting them does not update the nested
     * counts, and setting the nested counts does not update them.
     */
    public CongestionPortSummaryDistributionForTimestamp totalSevereCount(Integer totalSevereCount) {
        this.totalSevereCount = totalSevereCount;
        return this;
    }


    @ApiModelProperty("")
    public Integer getTotalSevereCount() {
        return totalSevereCount;
    }

    public void setTotalSevereCount(Integer totalSevereCount) {
        this.totalSevereCount = totalSevereCount;
    }

    public CongestionPortSummaryDistributionForTimestamp totalMildCount(Integer totalMildCount) {
        this.totalMildCount = totalMildCount;
        return this;
    }


    @ApiModelProperty("")
    public Integer getTotalMildCount() {
        return totalMildCount;
    }

    public void setTotalMildCount(Integer totalMildCount) {
        this.totalMildCount = totalMildCount;
    }

    public CongestionPortSummaryDistributionForTimestamp totalModerateCount(Integer totalModerateCount) {
        this.totalModerateCount = totalModerateCount;
        return this;
    }


    @ApiModelProperty("")
    public Integer getTotalModerateCount() {
        return totalModerateCount;
    }

    public void setTotalModerateCount(Integer totalModerateCount) {
        this.totalModerateCount = totalModerateCount;
    }

    /**
     * Chained nesting, for example eports(new
     * CongestionPortSummaryDistributionData().severeCount(2)). Passing null removes the breakdown.
     */
    public CongestionPortSummaryDistributionForTimestamp eports(CongestionPortSummaryDistributionData eports) {
        this.eports = eports;
        return this;
    }


    @ApiModelProperty("")
    public CongestionPortSummaryDistributionData getEports() {
        return eports;
    }

    public void setEports(CongestionPortSummaryDistributionData eports) {
        this.eports = eports;
    }

    public CongestionPortSummaryDistributionForTimestamp fports(CongestionPortSummaryDistributionData fports) {
        this.fports = fports;
        return this;
    }


    @ApiModelProperty("")
    public CongestionPortSummaryDistributionData getFports() {
        return fports;
    }

    public void setFports(CongestionPortSummaryDistributionData fports) {
        this.fports = fports;
    }


    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // The exact class check keeps a subclass instance from ever equaling this type.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CongestionPortSummaryDistributionForTimestamp congestionPortSummaryDistributionForTimestamp = (CongestionPortSummaryDistributionForTimestamp) o;
        // For eports and fports, Objects.equals calls
        // CongestionPortSummaryDistributionData.equals, so it compares the three nested counts
        // rather than object identity.
        return Objects.equals(this.timestamp, congestionPortSummaryDistributionForTimestamp.timestamp) &&
                Objects.equals(this.totalSevereCount, congestionPortSummaryDistributionForTimestamp.totalSevereCount) &&
                Objects.equals(this.totalMildCount, congestionPortSummaryDistributionForTimestamp.totalMildCount) &&
                Objects.equals(this.totalModerateCount, congestionPortSummaryDistributionForTimestamp.totalModerateCount) &&
                Objects.equals(this.eports, congestionPortSummaryDistributionForTimestamp.eports) &&
                Objects.equals(this.fports, congestionPortSummaryDistributionForTimestamp.fports);
    }

    @Override
    public int hashCode() {
        // Objects.hash calls the nested hashCode, so changing a count inside eports or fports
        // changes this object's hash too.
        return Objects.hash(timestamp, totalSevereCount, totalMildCount, totalModerateCount, eports, fports);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class CongestionPortSummaryDistributionForTimestamp {\n");

        sb.append("    timestamp: ").append(toIndentedString(timestamp)).append("\n");
        sb.append("    totalSevereCount: ").append(toIndentedString(totalSevereCount)).append("\n");
        sb.append("    totalMildCount: ").append(toIndentedString(totalMildCount)).append("\n");
        sb.append("    totalModerateCount: ").append(toIndentedString(totalModerateCount)).append("\n");
        // The nested toString is multi-line, so toIndentedString shifts its inner lines four more
        // spaces. Its count lines then sit at eight spaces and its closing brace at four, under
        // the eports line.
        sb.append("    eports: ").append(toIndentedString(eports)).append("\n");
        sb.append("    fports: ").append(toIndentedString(fports)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        // A missing breakdown prints as the word null.
        if (o == null) {
            return "null";
        }
        return o.toString().replace("\n", "\n    ");
    }
}
