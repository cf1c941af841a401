/*
 * Mutable holder for one switch's port-count details: its id and name, the fabric it belongs to,
 * its port count, whether it is a seed switch and its model type. Value equality covers all seven
 * fields, so an instance can serve as a set or map key only while none of them is changed.
 */
package com.obroren.dcm.common.licensing.util;

public class SwitchCountInfo {

	private int switchId;
	private String switchName;
	private int fabricId;
	private String fabricName;
	private int portCount;
	private boolean seedSwitch;
	private String modelType;

	/**
	 * Leaves the ints at 0, the flag false and all three strings null until the setters fill them
	 * in.
	 */
	public SwitchCountInfo() {
	}

	public SwitchCountInfo(int switchId, String switchName, int fabricId, String fabricName, int portCount,
			boolean seedSwitch, String modelType) {
		super();
		this.switchId = switchId;
		this.switchName = switchName;
		this.fabricId = fabricId;
		this.fabricName = fabricName;
		this.portCount = portCount;
		this.seedSwitch = seedSwitch;
		this.modelType = modelType;
	}

	public int getSwitchId() {
		return switchId;
	}

	public void setSwitchId(int switchId) {
		this.switchId = switchId;
	}

	public String getSwitchName() {
		return switchName;
	}

	public void setSwitchName(String switchName) {
		this.switchName = switchName;
	}

	public int getFabricId() {
		return fabricId;
	}

	public void setFabricId(int fabricId) {
		this.fabricId = fabricId;
	}

	public String getFabricName() {
		return fabricName;
	}

	public void setFabricName(String fabricName) {
		this.fabricName = fabricName;
	}

	public int getPortCount() {
		return portCount;
	}

	public void setPortCount(int portCount) {
		this.portCount = portCount;
	}

	public boolean isSeedSwitch() {
		return seedSwitch;
	}

	public void setSeedSwitch(boolean seedSwitch) {
		this.seedSwitch = seedSwitch;
	}
	
	public String getModelType() {
		return modelType;
	}

	public void setModelType(String modelType) {
		this.modelType = modelType;
	}

	/**
	 * Combines all seven fields with the usual multiply-by-31 scheme. Null strings count as 0, and
	 * the boolean uses 1231 and 1237, the same values Boolean.hashCode gives. Integer overflow
	 * simply wraps, which does no harm to hashing.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + fabricId;
		result = prime * result + ((fabricName == null) ? 0 : fabricName.hashCode());
		result = prime * result + ((modelType == null) ? 0 : modelType.hashCode());
		result = prime * result + portCount;
		result = prime * result + (seedSwitch ? 1231 : 1237);
		result = prime * result + switchId;
		result = prime * result + ((switchName == null) ? 0 : switchName.hashCode());
		return result;
	}

	/**
	 * Two instances are equal only when every field matches, with strings compared by equals and
	 * null equal to null. A subclass instance is never equal because the classes must be
	 * identical. So the same switchId with a different portCount is a different value.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		SwitchCountInfo other = (SwitchCountInfo) obj;
		if (fabricId != other.fabricId)
			return false;
		if (fabricName == null) {
			if (other.fabricName != null)
				return false;
		} else if (!fabricName.equals(other.fabricName))
			return false;
		if (modelType == null) {
			if (other.modelType != null)
				return false;
		} else if (!modelType.equals(other.modelType))
			return false;
		if (portCount != other.portCount)
			return false;
		if (seedSwitch != other.seedSwitch)
			return false;
		if (switchId != other.switchId)
			return false;
		if (switchName == null) {
			if (other.switchName != null)
				return false;
		} else if (!switchName.equals(other.switchName))
			return false;
		return true;
	}

	/**
	 * Lists every field in declaration order and prints null strings as null.
	 */
	@Override
	public String toString() {
		return "SwitchCountInfo [switchId=" + switchId + ", switchName=" + switchName + ", fabricId=" + fabricId
				+ ", fabricName=" + fabricName + ", portCount=" + portCount + ", seedSwitch=" + seedSwitch
				+ ", modelType=" + modelType + "]";
	}

}
