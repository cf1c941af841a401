/*
 * Carries four Long counters as a JSON-mapped, Serializable value object, and each counter starts
 * at zero rather than null, so a fresh instance reads as all-zero counts. Each counter has a
 * fluent setter that returns this for chaining, plus a plain getter and setter that Jackson can
 * also use, and the JsonProperty names match the field names. equals, hashCode and toString all
 * read the same four fields, so a new counter must be added to all three.
 */
package com.obroren.swagger.model.fault.shared;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Objects;

public class MapsVMViolationCounter implements Serializable {
	@JsonProperty("usageViolationsCount")
	private Long usageViolationsCount = 0L;

	@JsonProperty("resetViolationsCount")
	private Long resetViolationsCount = 0L;

	@JsonProperty("abortViolationsCount")
	private Long abortViolationsCount = 0L;

	@JsonProperty("latencyViolationsCount")
	private Long latencyViolationsCount = 0L;

	/**
	 * Returns this so calls chain: new
	 * MapsVMViolationCounter().usageViolationsCount(3L).abortViolationsCount(1L) sets two counters
	 * in one expression.
	 */
	public MapsVMViolationCounter usageViolationsCount(Long usageViolationsCount) {
		this.usageViolationsCount = usageViolationsCount;
		return this;
	}

	@ApiModelProperty("")
	public Long getUsageViolationsCount() {
		return usageViolationsCount;
	}

	public void setUsageViolationsCount(Long usageViolationsCount) {
		this.usageViolationsCount = usageViolationsCount;
	}

	public MapsVMViolationCounter resetViolationsCount(Long resetViolationsCount) {
		this.resetViolationsCount = resetViolationsCount;
		return this;
	}

	@ApiModelProperty("")
	public Long getResetViolationsCount() {
		return resetViolationsCount;
	}

	public void setResetViolationsCount(Long resetViolationsCount) {
		this.resetViolationsCount = resetViolationsCount;
	}

	public MapsVMViolationCounter abortViolationsCount(Long abortViolationsCount) {
		this.abortViolationsCount = abortViolationsCount;
		return this;
	}

	@ApiModelProperty("")
	public Long getAbortViolationsCount() {
		return abortViolationsCount;
	}

	public void setAbortViolationsCount(Long abortViolationsCount) {
		this.abortViolationsCount = abortViolationsCount;
	}

	public MapsVMViolationCounter latencyViolationsCount(Long latencyViolationsCount) {
		this.latencyViolationsCount = latencyViolationsCount;
		return this;
	}

	@ApiModelProperty("")
	public Long getLatencyViolationsCount() {
		return latencyViolationsCount;
	}

	public void setLatencyViolationsCount(Long latencyViolationsCount) {
		this.latencyViolationsCount = latencyViolationsCount;
	}

	@Override
	public boolean equals(java.lang.Object o) {
		if (this == o) {
			return true;
		}
		// Comparing getClass instead of using instanceof means an instance of a subclass never
		// equals an instance of this class.
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		MapsVMViolationCounter mapsVMViolationCounter = (MapsVMViolationCounter) o;
		return Objects.equals(this.usageViolationsCount, mapsVMViolationCounter.usageViolationsCount)
				&& Objects.equals(this.resetViolationsCount, mapsVMViolationCounter.resetViolationsCount)
				&& Objects.equals(this.abortViolationsCount, mapsVMViolationCounter.abortViolationsCount)
				&& Objects.equals(this.latencyViolationsCount, mapsVMViolationCounter.latencyViolationsCount);
	}

	@Override
	public int hashCode() {
		// Hashes the same four fields that equals compares, so equal counters give equal hash
		// codes.
		return Objects.hash(usageViolationsCount, resetViolationsCount, abortViolationsCount, latencyViolationsCount);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("class MapsVMViolationCounter {\n");

		sb.append("    usageViolationsCount: ").append(toIndentedString(usageViolationsCount)).append("\n");
		sb.append("    resetViolationsCount: ").append(toIndentedString(resetViolationsCount)).append("\n");
		sb.append("    abortViolationsCount: ").append(toIndentedString(abortViolationsCount)).append("\n");
		sb.append("    latencyViolationsCount: ").append(toIndentedString(latencyViolationsCount)).append("\n");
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
		// A null field prints as the word null, and Long values contain no line breaks, so in this
		// class the replace leaves them as they are; for example, 3 prints as 3.
		return o.toString().replace("\n", "\n    ");
	}
}
