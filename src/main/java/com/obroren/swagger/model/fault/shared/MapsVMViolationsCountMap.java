/*
 * Pairs one MapsVMViolations record with one MapsVMViolationCounter in a JSON-mapped, Serializable
 * value object. Both references start null and are stored as given, without copying, so changes
 * made through the held objects show up here too. equals and hashCode delegate to the nested
 * objects' own equals and hashCode.
 */
package com.obroren.swagger.model.fault.shared;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Objects;

public class MapsVMViolationsCountMap implements Serializable {
	@JsonProperty("mapsVmViolations")
	private MapsVMViolations mapsVmViolations = null;

	@JsonProperty("mapsViolationCounter")
	private MapsVMViolationCounter mapsViolationCounter = null;

	public MapsVMViolationsCountMap mapsVmViolations(MapsVMViolations mapsVmViolations) {
		this.mapsVmViolations = mapsVmViolations;
		return this;
	}

	@ApiModelProperty("")
	public MapsVMViolations getMapsVmViolations() {
		return mapsVmViolations;
	}

	public void setMapsVmViolations(MapsVMViolations mapsVmViolations) {
		this.mapsVmViolations = mapsVmViolations;
	}

	/**
	 * Stores the caller's reference without copying it, then returns this for chaining.
	 */
	public MapsVMViolationsCountMap mapsViolationCounter(MapsVMViolationCounter mapsViolationCounter) {
		this.mapsViolationCounter = mapsViolationCounter;
		return this;
	}

	@ApiModelProperty("")
	public MapsVMViolationCounter getMapsViolationCounter() {
		return mapsViolationCounter;
	}

	public void setMapsViolationCounter(MapsVMViolationCounter mapsViolationCounter) {
		this.mapsViolationCounter = mapsViolationCounter;
	}

	@Override
	public boolean equals(java.lang.Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		MapsVMViolationsCountMap mapsVMViolationsCountMap = (MapsVMViolationsCountMap) o;
		// Equality is deep: it holds only when both nested objects are equal by their own
		// field-by-field equals.
		return Objects.equals(this.mapsVmViolations, mapsVMViolationsCountMap.mapsVmViolations)
				&& Objects.equals(this.mapsViolationCounter, mapsVMViolationsCountMap.mapsViolationCounter);
	}

	@Override
	public int hashCode() {
		return Objects.hash(mapsVmViolations, mapsViolationCounter);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("class MapsVMViolationsCountMap {\n");

		// The nested object's multi-line toString is re-indented, so its field lines sit eight
		// spaces deep under mapsVmViolations: and its closing brace sits at four.
		sb.append("    mapsVmViolations: ").append(toIndentedString(mapsVmViolations)).append("\n");
		sb.append("    mapsViolationCounter: ").append(toIndentedString(mapsViolationCounter)).append("\n");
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
		return o.toString().replace("\n", "\n    ");
	}
}
