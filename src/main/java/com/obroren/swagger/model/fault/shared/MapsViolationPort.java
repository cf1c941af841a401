/*
 * Describes one port as a JSON-mapped, Serializable value object: device identity, port identity
 * and naming, state and status strings, a TargetType value and a list of ConnectedPort entries.
 * Eleven of the twelve fields start null, while connectedPorts starts as an empty list, so
 * addConnectedPortsItem works on a fresh instance. Each field has a fluent setter that returns
 * this, plus a plain getter and setter, and the JsonProperty names match the field names,
 * including the GuId spelling. equals, hashCode and toString cover all twelve fields in declared
 * order, so a new field needs adding to all three.
 */
package com.obroren.swagger.model.fault.shared;

import com.fasterxml.jackson.annotation.JsonProperty;

import io.swagger.annotations.ApiModelProperty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class MapsViolationPort implements Serializable {
	@JsonProperty("targetKey")
	private String targetKey = null;

	/**
	 * Equality on this field goes through TargetType's own equals, via Objects.equals.
	 */
	@JsonProperty("targetType")
	private TargetType targetType = null;

	@JsonProperty("deviceGuId")
	private String deviceGuId = null;

	@JsonProperty("deviceName")
	private String deviceName = null;

	/**
	 * portId and portNumber are separate Integer fields that are compared and hashed
	 * independently; both stay null until set rather than defaulting to zero.
	 */
	@JsonProperty("portId")
	private Integer portId = null;

	@JsonProperty("switchPortGuId")
	private String switchPortGuId = null;

	@JsonProperty("portName")
	private String portName = null;

	@JsonProperty("fruName")
	private String fruName = null;

	/**
	 * portState and portStatus are free-form strings whose values are never checked, and equals
	 * compares them case-sensitively.
	 */
	@JsonProperty("portState")
	private String portState = null;

	@JsonProperty("portStatus")
	private String portStatus = null;

	@JsonProperty("portNumber")
	private Integer portNumber = null;

	/**
	 * Starts as an empty ArrayList, so a newly built port reads as having no connected ports and
	 * accepts addConnectedPortsItem straight away.
	 */
	@JsonProperty("connectedPorts")
	private List<ConnectedPort> connectedPorts = new ArrayList<ConnectedPort>();

	public MapsViolationPort targetKey(String targetKey) {
		this.targetKey = targetKey;
		return this;
	}

	@ApiModelProperty("")
	public String getTargetKey() {
		return targetKey;
	}

	public void setTargetKey(String targetKey) {
		this.targetKey = targetKey;
	}

	public MapsViolationPort targetType(TargetType targetType) {
		this.targetType = targetType;
		return this;
	}

	@ApiModelProperty("")
	public TargetType getTargetType() {
		return targetType;
	}

	public void setTargetType(TargetType targetType) {
		this.targetType = targetType;
	}

	public MapsViolationPort deviceGuId(String deviceGuId) {
		this.deviceGuId = deviceGuId;
		return this;
	}

	@ApiModelProperty("")
	public String getDeviceGuId() {
		return deviceGuId;
	}

	public void setDeviceGuId(String deviceGuId) {
		this.deviceGuId = deviceGuId;
	}

	public MapsViolationPort deviceName(String deviceName) {
		this.deviceName = deviceName;
		return this;
	}

	@ApiModelProperty("")
	public String getDeviceName() {
		return deviceName;
	}

	public void setDeviceName(String deviceName) {
		this.deviceName = deviceName;
	}

	public MapsViolationPort portId(Integer portId) {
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

	public MapsViolationPort switchPortGuId(String switchPortGuId) {
		this.switchPortGuId = switchPortGuId;
		return this;
	}

	@ApiModelProperty("")
	public String getSwitchPortGuId() {
		return switchPortGuId;
	}

	public void setSwitchPortGuId(String switchPortGuId) {
		this.switchPortGuId = switchPortGuId;
	}

	public MapsViolationPort portName(String portName) {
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

	public MapsViolationPort fruName(String fruName) {
		this.fruName = fruName;
		return this;
	}

	@ApiModelProperty("")
	public String getFruName() {
		return fruName;
	}

	public void setFruName(String fruName) {
		this.fruName = fruName;
	}

	public MapsViolationPort portState(String portState) {
		this.portState = portState;
		return this;
	}

	@ApiModelProperty("")
	public String getPortState() {
		return portState;
	}

	public void setPortState(String portState) {
		this.portState = portState;
	}

	public MapsViolationPort portStatus(String portStatus) {
		this.portStatus = portStatus;
		return this;
	}

	@ApiModelProperty("")
	public String getPortStatus() {
		return portStatus;
	}

	public void setPortStatus(String portStatus) {
		this.portStatus = portStatus;
	}

	public MapsViolationPort portNumber(Integer portNumber) {
		this.portNumber = portNumber;
		return this;
	}

	@ApiModelProperty("")
	public Integer getPortNumber() {
		return portNumber;
	}

	public void setPortNumber(Integer portNumber) {
		this.portNumber = portNumber;
	}

	/**
	 * Keeps the caller's list rather than a copy, so later adds through addConnectedPortsItem also
	 * change the caller's list, and the other way round.
	 */
	public MapsViolationPort connectedPorts(List<ConnectedPort> connectedPorts) {
		this.connectedPorts = connectedPorts;
		return this;
	}

	/**
	 * Appends to the list currently held; if connectedPorts was set to null, this throws
	 * NullPointerException until a list is set again.
	 */
	public MapsViolationPort addConnectedPortsItem(ConnectedPort connectedPortsItem) {
		this.connectedPorts.add(connectedPortsItem);
		return this;
	}

	@ApiModelProperty("")
	public List<ConnectedPort> getConnectedPorts() {
		return connectedPorts;
	}

	public void setConnectedPorts(List<ConnectedPort> connectedPorts) {
		this.connectedPorts = connectedPorts;
	}

	@Override
	public boolean equals(java.lang.Object o) {
		if (this == o) {
			return true;
		}
		if (o == null || getClass() != o.getClass()) {
			return false;
		}
		MapsViolationPort mapsViolationPort = (MapsViolationPort) o;
		// All twelve fields must match, and connectedPorts compares its elements pairwise in order
		// using ConnectedPort's equals.
		return Objects.equals(this.targetKey, mapsViolationPort.targetKey)
				&& Objects.equals(this.targetType, mapsViolationPort.targetType)
				&& Objects.equals(this.deviceGuId, mapsViolationPort.deviceGuId)
				&& Objects.equals(this.deviceName, mapsViolationPort.deviceName)
				&& Objects.equals(this.portId, mapsViolationPort.portId)
				&& Objects.equals(this.switchPortGuId, mapsViolationPort.switchPortGuId)
				&& Objects.equals(this.portName, mapsViolationPort.portName)
				&& Objects.equals(this.fruName, mapsViolationPort.fruName)
				&& Objects.equals(this.portState, mapsViolationPort.portState)
				&& Objects.equals(this.portStatus, mapsViolationPort.portStatus)
				&& Objects.equals(this.portNumber, mapsViolationPort.portNumber)
				&& Objects.equals(this.connectedPorts, mapsViolationPort.connectedPorts);
	}

	@Override
	public int hashCode() {
		// Uses the same twelve fields that equals compares, so equal objects produce the same
		// hash.
		return Objects.hash(targetKey, targetType, deviceGuId, deviceName, portId, switchPortGuId, portName, fruName,
				portState, portStatus, portNumber, connectedPorts);
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("class MapsViolationPort {\n");

		sb.append("    targetKey: ").append(toIndentedString(targetKey)).append("\n");
		// targetType prints through its own toString, and a null prints as the word null.
		sb.append("    targetType: ").append(toIndentedString(targetType)).append("\n");
		sb.append("    deviceGuId: ").append(toIndentedString(deviceGuId)).append("\n");
		sb.append("    deviceName: ").append(toIndentedString(deviceName)).append("\n");
		sb.append("    portId: ").append(toIndentedString(portId)).append("\n");
		sb.append("    switchPortGuId: ").append(toIndentedString(switchPortGuId)).append("\n");
		sb.append("    portName: ").append(toIndentedString(portName)).append("\n");
		sb.append("    fruName: ").append(toIndentedString(fruName)).append("\n");
		sb.append("    portState: ").append(toIndentedString(portState)).append("\n");
		sb.append("    portStatus: ").append(toIndentedString(portStatus)).append("\n");
		sb.append("    portNumber: ").append(toIndentedString(portNumber)).append("\n");
		// The list prints in brackets with its elements separated by commas, and each extra line
		// of a multi-line element gets four more spaces of indent from toIndentedString.
		sb.append("    connectedPorts: ").append(toIndentedString(connectedPorts)).append("\n");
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
		// For nested text made of class X {, then a line with a four-space a: 1, then }, each line
		// after the first gains four spaces, which puts a: 1 at eight and the closing brace at
		// four, lined up under this class's field label.
		return o.toString().replace("\n", "\n    ");
	}
}
