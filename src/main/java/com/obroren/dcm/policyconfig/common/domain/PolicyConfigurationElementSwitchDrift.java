/*
 * Carries one drift record: the configuration element a fabric configuration defines and the
 * element read from a switch, together with the monitor, configuration and switch identifiers, the
 * setting type and the time of the check. A record is built either with the full constructor or
 * with the no-argument constructor plus setters. Every accessor is final, so subclasses cannot
 * change how fields are read or written. getBytes turns a record into a Java serialization byte
 * stream, and toString renders every field for logging, printing "null" for absent values.
 */
package com.obroren.dcm.policyconfig.common.domain;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Date;
import java.util.Objects;

public class PolicyConfigurationElementSwitchDrift implements Serializable {

	private Integer fabricConfigMonitorId;
	private Integer fabricConfigurationId;
	private String fabricConfigurationName;
	private FabricConfigurationSettingType fabricConfigSettingType;
	private Integer vSwitchId;
	private String vSwitchName;
	private String vSwitchWWN;
	/**
	 * The fabric-side element, kept beside vSwitchConfigElement, the switch-side element of the
	 * same record; getBytes writes both out, so their runtime classes must be serializable.
	 */
	private ConfigurationElement fabricConfigElement;
	private ConfigurationElement vSwitchConfigElement;
	/**
	 * The constructor and the setter store the caller's Date object itself, so later changes made
	 * to that object show up in this record.
	 */
	private Date driftCheckTime;

	public PolicyConfigurationElementSwitchDrift() {
		super();
	}

	public PolicyConfigurationElementSwitchDrift(
			Integer fabricConfigMonitorId, Integer fabricConfigurationId,
			String fabricConfigurationName,
			FabricConfigurationSettingType fabricConfigSettingType,
			Integer vSwitchId, String vSwitchName, String vSwitchWWN,
			ConfigurationElement fabricConfigElement,
			ConfigurationElement vSwitchConfigElement, Date driftCheckTime) {
		super();
		this.fabricConfigMonitorId = fabricConfigMonitorId;
		this.fabricConfigurationId = fabricConfigurationId;
		this.fabricConfigurationName = fabricConfigurationName;
		this.fabricConfigSettingType = fabricConfigSettingType;
		this.vSwitchId = vSwitchId;
		this.vSwitchName = vSwitchName;
		this.vSwitchWWN = vSwitchWWN;
		this.fabricConfigElement = fabricConfigElement;
		this.vSwitchConfigElement = vSwitchConfigElement;
		this.driftCheckTime = driftCheckTime;
	}

	public final Integer getFabricConfigMonitorId() {
		return fabricConfigMonitorId;
	}

	public final void setFabricConfigMonitorId(Integer fabricConfigMonitorId) {
		this.fabricConfigMonitorId = fabricConfigMonitorId;
	}

	public final Integer getFabricConfigurationId() {
		return fabricConfigurationId;
	}

	public final void setFabricConfigurationId(Integer fabricConfigurationId) {
		this.fabricConfigurationId = fabricConfigurationId;
	}

	public final String getFabricConfigurationName() {
		return fabricConfigurationName;
	}

	public final void setFabricConfigurationName(
			String fabricConfigurationName) {
		this.fabricConfigurationName = fabricConfigurationName;
	}

	public final FabricConfigurationSettingType getFabricConfigSettingType() {
		return fabricConfigSettingType;
	}

	public final void setFabricConfigSettingType(
			FabricConfigurationSettingType fabricConfigSettingType) {
		this.fabricConfigSettingType = fabricConfigSettingType;
	}

	public final Integer getvSwitchId() {
		return vSwitchId;
	}

	public final void setvSwitchId(Integer vSwitchId) {
		this.vSwitchId = vSwitchId;
	}

	public final String getvSwitchName() {
		return vSwitchName;
	}

	public final void setvSwitchName(String vSwitchName) {
		this.vSwitchName = vSwitchName;
	}

	public final String getvSwitchWWN() {
		return vSwitchWWN;
	}

	public final void setvSwitchWWN(String vSwitchWWN) {
		this.vSwitchWWN = vSwitchWWN;
	}

	public final ConfigurationElement getFabricConfigElement() {
		return fabricConfigElement;
	}

	public final void setFabricConfigElement(
			ConfigurationElement fabricConfigElement) {
		this.fabricConfigElement = fabricConfigElement;
	}

	public final ConfigurationElement getvSwitchConfigElement() {
		return vSwitchConfigElement;
	}

	public final void setvSwitchConfigElement(
			ConfigurationElement vSwitchConfigElement) {
		this.vSwitchConfigElement = vSwitchConfigElement;
	}
	
	public final Date getDriftCheckTime() {
		return driftCheckTime;
	}

	public final void setDriftCheckTime(Date driftCheckTime) {
		this.driftCheckTime = driftCheckTime;
	}

	/**
	 * Serializes the whole record, both configuration elements included, with ObjectOutputStream.
	 * A null argument is rejected with IllegalArgumentException instead of producing an empty
	 * array, and any field value that is not serializable makes writeObject throw an IOException
	 * (NotSerializableException).
	 */
	public static final byte[] getBytes(PolicyConfigurationElementSwitchDrift fcpConfigurationElementSwitchDrift) throws IOException {
		
		byte[] bytes = null;
		
		if (fcpConfigurationElementSwitchDrift != null) {
		
			// The object stream wraps the byte stream, so try-with-resources closes oos first and
			// bos after it; the array is taken inside the block, before either stream is closed.
			try (ByteArrayOutputStream bos = new ByteArrayOutputStream();
			     ObjectOutputStream oos = new ObjectOutputStream(bos)) {
	
			  oos.writeObject(fcpConfigurationElementSwitchDrift);
			  // flush moves block-buffered data from the object stream into bos; without it
			  // toByteArray could miss the tail of the stream.
			  oos.flush();
			  bytes = bos.toByteArray();
			}
		
		} else {
			throw new IllegalArgumentException("Null/invalid FcpConfigurationElementSwitchDrift object passed");
		}
		
		return bytes;
		
	}

	@Override
	public String toString() {
		
		StringBuilder builder = new StringBuilder();
		// Objects.toString and StringBuilder.append both render a null field as "null", so a
		// partly filled record still prints without error.
		builder.append("FcpConfigurationElementSwitchDrift [fabCfgMonitorId=")
				.append(Objects.toString(this.fabricConfigMonitorId))
				.append(", fabCfgId=").append(Objects.toString(this.fabricConfigurationId))
				.append(", fabCfgName=").append(this.fabricConfigurationName)
				.append(", type=").append(Objects.toString(this.fabricConfigSettingType))
				.append(", switchId=").append(this.vSwitchId)
				.append(", switchName=").append(this.vSwitchName)
				.append(", switchWWN=").append(this.vSwitchWWN)
				.append(", cfgElement=").append(Objects.toString(this.fabricConfigElement))
				.append(", swCfgElement=").append(Objects.toString(this.vSwitchConfigElement))
				.append( ", driftCheckTime=").append(Objects.toString(this.driftCheckTime))
				.append("]");

		return builder.toString();

	}

}
