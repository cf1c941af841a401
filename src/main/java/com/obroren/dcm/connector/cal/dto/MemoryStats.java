/*
 * Holds one memory snapshot of a device as integer counters plus the system name, stored in the
 * switchWwn field. The map constructor fills every field from a property map keyed by names such
 * as "MemTotal" or "SwapFree", going through CALUtil for the conversion. The no-argument
 * constructor leaves the counters at zero and the name null for callers that fill the fields
 * through the setters. toString prints every counter with a " KB" label, and equality is by
 * instance only.
 */
package com.obroren.dcm.connector.cal.dto;

import com.obroren.dcm.connector.cal.CALUtil;

import java.io.Serializable;
import java.util.Map;

public class MemoryStats implements Serializable {
	/**
	 * Fixed serial version, so serialized snapshots stay readable while the field layout matches.
	 */
	private static final long serialVersionUID = 3258133552746214452L;

	/**
	 * Filled from the "SystemName" property, not from a key named for the WWN.
	 */
	private String switchWwn;

	private int memTotal;

	private int memFree;

	private int buffers;

	private int cached;

	private int swapCached;

	private int active;

	private int inactive;

	private int highTotal;

	private int highFree;

	private int lowTotal;

	private int lowFree;

	private int swapTotal;

	private int swapFree;

	/**
	 * Leaves every counter at 0 and switchWwn null until the setters are called.
	 */
	public MemoryStats() {
	}

	/**
	 * Fails fast on a null map, so none of the fourteen lookups below run against null.
	 */
	public MemoryStats(Map<String, Property> properties) {
		if (properties == null) {
			throw new IllegalArgumentException("properties is null");
		}

		// Each setter is fed by one key lookup; the conversion of a missing or non-numeric entry
		// is left to CALUtil, so a maintainer adding a counter must add both the field and its key
		// here.
		this.setSwitchWwn(CALUtil.getPropertyStringValue(properties, "SystemName"));
		this.setMemTotal(CALUtil.getPropertyIntValue(properties, "MemTotal"));
		this.setMemFree(CALUtil.getPropertyIntValue(properties, "MemFree"));
		this.setBuffers(CALUtil.getPropertyIntValue(properties, "Buffers"));
		this.setCached(CALUtil.getPropertyIntValue(properties, "Cached"));
		this.setSwapCached(CALUtil.getPropertyIntValue(properties, "SwapCached"));
		this.setActive(CALUtil.getPropertyIntValue(properties, "Active"));
		this.setInactive(CALUtil.getPropertyIntValue(properties, "Inactive"));
		this.setHighTotal(CALUtil.getPropertyIntValue(properties, "HighTotal"));
		this.setHighFree(CALUtil.getPropertyIntValue(properties, "HighFree"));
		this.setLowTotal(CALUtil.getPropertyIntValue(properties, "LowTotal"));
		this.setLowFree(CALUtil.getPropertyIntValue(properties, "LowFree"));
		this.setSwapTotal(CALUtil.getPropertyIntValue(properties, "SwapTotal"));
		this.setSwapFree(CALUtil.getPropertyIntValue(properties, "SwapFree"));
	}
	public String getSwitchWwn() {
		return switchWwn;
	}

	public void setSwitchWwn(String wwn) {
		this.switchWwn = wwn;
	}
	public int getActive() {
		return active;
	}

	public int getBuffers() {
		return buffers;
	}

	public int getCached() {
		return cached;
	}

	public int getMemFree() {
		return memFree;
	}

	public int getHighFree() {
		return highFree;
	}

	public int getHighTotal() {
		return highTotal;
	}

	public int getInactive() {
		return inactive;
	}

	public int getLowFree() {
		return lowFree;
	}

	public int getLowTotal() {
		return lowTotal;
	}

	public int getSwapCached() {
		return swapCached;
	}

	public int getSwapFree() {
		return swapFree;
	}

	public int getSwapTotal() {
		return swapTotal;
	}

	public int getMemTotal() {
		return memTotal;
	}

	public void setActive(int active) {
		this.active = active;
	}

	public void setBuffers(int buffers) {
		this.buffers = buffers;
	}

	public void setCached(int cached) {
		this.cached = cached;
	}

	public void setMemFree(int memFree) {
		this.memFree = memFree;
	}

	public void setHighFree(int highFree) {
		this.highFree = highFree;
	}

	public void setHighTotal(int highTotal) {
		this.highTotal = highTotal;
	}

	public void setInactive(int inactive) {
		this.inactive = inactive;
	}

	public void setLowFree(int lowFree) {
		this.lowFree = lowFree;
	}

	public void setLowTotal(int lowTotal) {
		this.lowTotal = lowTotal;
	}

	public void setSwapCached(int swapCached) {
		this.swapCached = swapCached;
	}

	public void setSwapFree(int swapFree) {
		this.swapFree = swapFree;
	}

	public void setSwapTotal(int swapTotal) {
		this.swapTotal = swapTotal;
	}

	public void setMemTotal(int memTotal) {
		this.memTotal = memTotal;
	}

	/**
	 * equals returns true only for the same instance. Hash-based collections find a stored
	 * MemoryStats, and list removal by value matches only that instance.
	 */
	@Override
	public boolean equals(Object obj) {
		return this == obj;
	}

	/**
	 * A constant hash keeps the contract with identity equals, since two equal references always
	 * report the same hash; every instance lands in the same hash bucket.
	 */
	@Override
	public int hashCode() {
		return 0;
	}

	@Override
	public String toString() {
		// Output begins with the fully qualified class name, then each field as name='value', with
		// every counter labelled in KB and the last entry having no trailing comma.
		final StringBuilder sb = new StringBuilder();
		sb.append(MemoryStats.class.getName()).append(": ");
		sb.append("switchWwn='").append(switchWwn).append("', ");
		sb.append("memTotal='").append(memTotal).append(" KB', ");
		sb.append("memFree='").append(memFree).append(" KB', ");
		sb.append("buffers='").append(buffers).append(" KB', "); 
		sb.append("cached='").append(cached).append(" KB', ");
		sb.append("swapCached='").append(swapCached).append(" KB', ");
		sb.append("active='").append(active).append(" KB', ");
		sb.append("inactive='").append(inactive).append(" KB', ");
		sb.append("highTotal='").append(highTotal).append(" KB', ");
		sb.append("highFree='").append(highFree).append(" KB', ");
		sb.append("lowTotal='").append(lowTotal).append(" KB', ");
		sb.append("lowFree='").append(lowFree).append(" KB', ");
		sb.append("swapTotal='").append(swapTotal).append(" KB', ");
		sb.append("swapFree='").append(swapFree).append(" KB'");

		return sb.toString();
	}

}
