/*
 * Serializable value holder for four per-fabric zone numbers: a fabric id, a default zone status
 * code and two sizes. Every field is a boxed type, so each can be null, and toString then prints
 * the literal text "null" for that field.
 */
package com.obroren.dcm.healthsummarydashboard.shared.util;

import java.io.Serializable;

public class HSDZoneDetails implements Serializable {

	private static final long serialVersionUID = 1L;
	/**
	 * Fields stay null until their setter runs, so a caller that unboxes one, for example into an
	 * int, gets a NullPointerException when it was never set.
	 */
	private Integer fabricId;
	private Short defaultZoneStatus;
	private Integer zoneConfigSize;
	private Integer zoneAvailableSize;
	
	public Integer getFabricId() {
		return fabricId;
	}
	public void setFabricId(Integer fabricId) {
		this.fabricId = fabricId;
	}
	public Short getDefaultZoneStatus() {
		return defaultZoneStatus;
	}
	public void setDefaultZoneStatus(Short defaultZoneStatus) {
		this.defaultZoneStatus = defaultZoneStatus;
	}
	public Integer getZoneConfigSize() {
		return zoneConfigSize;
	}
	public void setZoneConfigSize(Integer zoneConfigSize) {
		this.zoneConfigSize = zoneConfigSize;
	}
	public Integer getZoneAvailableSize() {
		return zoneAvailableSize;
	}
	public void setZoneAvailableSize(Integer zoneAvailableSize) {
		this.zoneAvailableSize = zoneAvailableSize;
	}
	@Override
	public String toString() {
		return "HSDZoneDetails [fabricId=" + fabricId + ", defaultZoneStatus="
				+ defaultZoneStatus + ", zoneConfigSize=" + zoneConfigSize
				+ ", zoneAvailableSize=" + zoneAvailableSize + "]";
	}
	
}
