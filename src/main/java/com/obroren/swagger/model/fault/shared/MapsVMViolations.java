/*
 * Bundles the identifiers, names and addresses of one virtual machine and its host into a
 * JSON-mapped, Serializable value object that only stores and compares them. All nine fields start
 * as null and stay null until set, so callers and serializers must expect any of them to be
 * absent. Each field has a fluent setter that returns this for chaining, plus a plain getter and
 * setter, and the JsonProperty names match the field names. equals, hashCode and toString each
 * cover all nine fields in declared order.
 */
package com.obroren.swagger.model.fault.shared;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.Objects;

public class MapsVMViolations implements Serializable {
	@JsonProperty("hostGuid")
	private String hostGuid = null;

	@JsonProperty("vmGuid")
	private String vmGuid = null;

	/**
	 * The only numeric field; it is an Integer rather than an int, so an unset id stays null
	 * instead of reading as zero.
	 */
	@JsonProperty("vmId")
	private Integer vmId = null;

	@JsonProperty("vmName")
	private String vmName = null;

	@JsonProperty("vmIpAddress")
	private String vmIpAddress = null;

	@JsonProperty("hostName")
	private String hostName = null;

	@JsonProperty("hostIpAddress")
	private String hostIpAddress = null;

	@JsonProperty("vmUuid")
	private String vmUuid = null;

	@JsonProperty("vcenterUuid")
	private String vcenterUuid = null;

	/**
	 * Chaining form of setHostGuid: new MapsVMViolations().hostGuid("h1").vmId(7).vmName("web")
	 * fills three fields in one expression.
	 */
	public MapsVMViolations hostGuid(String hostGuid) {
		this.hostGuid = hostGuid;
		return this;
	}

	@ApiModelProperty("")
	public String getHostGuid() {
		return hostGuid;
	}

	public void setHostGuid(String hostGuid) {
		this.hostGuid = hostGuid;
	}

	public MapsVMViolations vmGuid(String vmGuid) {
		this.vmGuid = vmGuid;
		return this;
	}

	@ApiModelProperty("")
	public String getVmGuid() {
		return vmGuid;
	}

	public void setVmGuid(String vmGuid) {
		this.vmGuid = vmGuid;
	}

	public MapsVMViolations vmId(Integer vmId) {
		this.vmId = vmId;
		return this;
	}

	@ApiModelProperty("")
	public Integer getVmId() {
		return vmId;
	}

	public void setVmId(Integer vmId) {
		this.vmId = vmId;
	}

	public MapsVMViolations vmName(String vmName) {
		this.vmName = vmName;
		return this;
	}

	@ApiModelProperty("")
	public String getVmName() {
		return vmName;
	}

	public void setVmName(String vmName) {
		this.vmName = vmName;
	}

	public MapsVMViolations vmIpAddress(String vmIpAddress) {
		this.vmIpAddress = vmIpAddress;
		return this;
	}

	@ApiModelProperty("")
	public String getVmIpAddress() {
		return vmIpAddress;
	}

	public void setVmIpAddress(String vmIpAddress) {
		this.vmIpAddress = vmIpAddress;
	}

	public MapsVMViolations hostName(String hostName) {
		this.hostName = hostName;
		return this;
	}

	@ApiModelProperty("")
	public String getHostName() {
		return hostName;
	}

	public void setHostName(String hostName) {
		this.hostName = hostName;
	}

	public MapsVMViolations hostIpAddress(String hostIpAddress) {
		this.hostIpAddress = hostIpAddress;
		return this;
	}

	@ApiModelProperty("")
	public String getHostIpAddress() {
		return hostIpAddress;
	}

	public void setHostIpAddress(String hostIpAddress) {
		this.hostIpAddress = hostIpAddress;
	}

	public MapsVMViolations vmUuid(String vmUuid) {
		this.vmUuid = vmUuid;
		return this;
	}

	@ApiModelProperty("")
	public String getVmUuid() {
		return vmUuid;
	}

	public void setVmUuid(String vmUuid) {
		this.vmUuid = vmUuid;
	}

	public MapsVMViolations vcenterUuid(String vcenterUuid) {
		this.vcenterUuid = vcenterUuid;
		return this;
	}

	@ApiModelProperty("")
	public String getVcenterUuid() {
		return vcenterUuid;
	}

	public void setVcenterUuid(String vcenterUuid) {
		this.vcenterUuid = vcenterUuid;
	}

	@Override
	public boolean equals(java.lang.Object o) {
		if (this == o) {
			return true;
		}
		// Uses exact class equality, so an object of a subclass compares unequal even when its
		// field values are identical.
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		MapsVMViolations mapsVMViolations = (MapsVMViolations) o;
		// All nine fields must match, so two instances that differ only in vmIpAddress are not
		// equal.
		return Objects.equals(this.hostGuid, mapsVMViolations.hostGuid)
				&& Objects.equals(this.vmGuid, mapsVMViolations.vmGuid)
				&& Objects.equals(this.vmId, mapsVMViolations.vmId)
				&& Objects.equals(this.vmName, mapsVMViolations.vmName)
				&& Objects.equals(this.vmIpAddress, mapsVMViolations.vmIpAddress)
				&& Objects.equals(this.hostName, mapsVMViolations.hostName)
				&& Objects.equals(this.hostIpAddress, mapsVMViolations.hostIpAddress)
				&& Objects.equals(this.vmUuid, mapsVMViolations.vmUuid)
				&& Objects.equals(this.vcenterUuid, mapsVMViolations.vcenterUuid);
	}

	@Override
	public int hashCode() {
		// Hashes the same nine fields that equals compares; changing one list without the other
		// breaks HashMap and HashSet lookups.
		return Objects.hash(hostGuid, vmGuid, vmId, vmName, vmIpAddress, hostName, hostIpAddress, vmUuid, vcenterUuid);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("class MapsVMViolations {\n");

		// Each field goes on its own line with a four-space indent, so if only hostGuid is set,
		// the output lists hostGuid with its value and prints the other eight fields as null.
		sb.append("    hostGuid: ").append(toIndentedString(hostGuid)).append("\n");
		sb.append("    vmGuid: ").append(toIndentedString(vmGuid)).append("\n");
		sb.append("    vmId: ").append(toIndentedString(vmId)).append("\n");
		sb.append("    vmName: ").append(toIndentedString(vmName)).append("\n");
		sb.append("    vmIpAddress: ").append(toIndentedString(vmIpAddress)).append("\n");
		sb.append("    hostName: ").append(toIndentedString(hostName)).append("\n");
		sb.append("    hostIpAddress: ").append(toIndentedString(hostIpAddress)).append("\n");
		sb.append("    vmUuid: ").append(toIndentedString(vmUuid)).append("\n");
		sb.append("    vcenterUuid: ").append(toIndentedString(vcenterUuid)).append("\n");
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
		// String.replace changes every newline, so a value a, line break, b prints b on the next
		// line with four extra spaces.
		return o.toString().replace("\n", "\n    ");
	}
}
