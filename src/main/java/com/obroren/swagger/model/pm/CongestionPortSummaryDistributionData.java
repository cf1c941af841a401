/*
 * Holds three Integer counts (severe, mild and moderate) as a mutable bean mapped to JSON by
 * Jackson. Each count can be set through a chained method that returns this or through a void
 * setter. Instances appear as the nested eports and fports values of
 * CongestionPortSummaryDistributionForTimestamp, whose equals, hashCode and toString call the
 * methods here. All three methods cover all three fields.
 */
package com.obroren.swagger.model.pm;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Objects;

public class CongestionPortSummaryDistributionData implements Serializable {

    /**
     * null until set. An absent JSON key stays null, which equals treats as different from 0.
     */
    @JsonProperty("severeCount")
    private Integer severeCount = null;

    @JsonProperty("mildCount")
    private Integer mildCount = null;

    @JsonProperty("moderateCount")
    private Integer moderateCount = null;

    /**
     * Assigns and returns this, so new
     * CongestionPortSummaryDistributionData().severeCount(2).mildCount(0) leaves only
     * moderateCount null.
     */
    public CongestionPortSummaryDistributionData severeCount(Integer severeCount) {
        this.severeCount = severeCount;
        return this;
    }


    @ApiModelProperty("")
    public Integer getSevereCount() {
        return severeCount;
    }

    public void setSevereCount(Integer severeCount) {
        this.severeCount = severeCount;
    }

    public CongestionPortSummaryDistributionData mildCount(Integer mildCount) {
        this.mildCount = mildCount;
        return this;
    }


    @ApiModelProperty("")
    public Integer getMildCount() {
        return mildCount;
    }

    public void setMildCount(Integer mildCount) {
        this.mildCount = mildCount;
    }

    public CongestionPortSummaryDistributionData moderateCount(Integer moderateCount) {
        this.moderateCount = moderateCount;
        return this;
    }


    @ApiModelProperty("")
    public Integer getModerateCount() {
        return moderateCount;
    }

    public void setModerateCount(Integer moderateCount) {
        this.moderateCount = moderateCount;
    }


    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // The exact class check means a subclass instance never compares equal to this type.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        CongestionPortSummaryDistributionData congestionPortSummaryDistributionData = (CongestionPortSummaryDistributionData) o;
        return Objects.equals(this.severeCount, congestionPortSummaryDistributionData.severeCount) &&
                Objects.equals(this.mildCount, congestionPortSummaryDistributionData.mildCount) &&
                Objects.equals(this.moderateCount, congestionPortSummaryDistributionData.moderateCount);
    }

    @Override
    public int hashCode() {
        // This hashes the same three fields that equals compares, so equal objects hash alike.
        // Changing a count changes the hash.
        return Objects.hash(severeCount, mildCount, moderateCount);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class CongestionPortSummaryDistributionData {\n");

        sb.append("    severeCount: ").append(toIndentedString(severeCount)).append("\n");
        sb.append("    mildCount: ").append(toIndentedString(mildCount)).append("\n");
        sb.append("    moderateCount: ").append(toIndentedString(moderateCount)).append("\n");
        sb.append("}");
        return sb.toString();
    }

    /**
     * Convert the given object to string with each line indented by 4 spaces
     * (except the first line).
     */
    private String toIndentedString(java.lang.Object o) {
        // null prints as the word null rather than being left out.
        if (o == null) {
            return "null";
        }
        // Integer text has no newline, so here the value passes through unchanged.
        return o.toString().replace("\n", "\n    ");
    }
}
