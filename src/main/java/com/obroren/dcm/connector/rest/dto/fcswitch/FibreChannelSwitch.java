/*
 * Holds one switch record from a REST payload, mapping each hyphenated JSON key such as
 * "domain-id" or "fcid-hex" onto a camelCase field through Jackson, which reads and writes it via
 * the annotated getters and setters. Numeric fields are boxed, so a key missing from the input
 * stays null instead of becoming zero. The NON_NULL rule then leaves such fields out when the
 * object is written back to JSON. The nested "ip-address" object binds to IPAddress.
 */
package com.obroren.dcm.connector.rest.dto.fcswitch;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonInclude.Include;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

@JsonAutoDetect
@JsonInclude(Include.NON_NULL)
@JsonPropertyOrder({"name", "domainId", "fcID", "fcIDHex", "userFriendlyName", "enabledState",
		"banner", "upTime", "domainName", "principal", "ipAddress", "model", "firmwareVersion", "vfId",
		"fabricUserFriendlyName", "agMode" })
public class FibreChannelSwitch {
	// Each JSON key is given on the field and again on its getter and setter, so a rename must
	// update all three annotations so they keep naming the same key.
	@JsonProperty("name")
	private String name;
	@JsonProperty("domain-id")
	private Integer domainId;
	// The "fcid" and "fcid-hex" values are bound independently of each other, and nothing in this
	// class checks that they agree.
	@JsonProperty("fcid")
	private Long fcID;
	@JsonProperty("fcid-hex")
	private String fcIDHex;
	@JsonProperty("user-friendly-name")
	private String userFriendlyName;
	@JsonProperty("enabled-state")
	private Integer enabledState;
	@JsonProperty("banner")
	private String banner;
	// Held as a Long, so an up-time value above 2147483647 (Integer.MAX_VALUE) still parses
	// without overflow.
	@JsonProperty("up-time")
	private Long upTime;
	@JsonProperty("domain-name")
	private String domainName;
	@JsonProperty("principal")
	private Integer principal;
	// This is an IPAddress wrapper, not a list, and its own "ip-address" key carries the strings,
	// so input nests the key twice, as in {"ip-address":{"ip-address":["x"]}}.
	@JsonProperty("ip-address")
	private IPAddress ipAddress;
	@JsonProperty("model")
	private String model;
	@JsonProperty("firmware-version")
	private String firmwareVersion;
	@JsonProperty("vf-id")
	private Integer vfId;
	@JsonProperty("fabric-user-friendly-name")
	private String fabricUserFriendlyName;
	@JsonProperty("ag-mode")
	private Integer agMode;

	@JsonProperty("name")
	public String getName() {
		return name;
	}

	@JsonProperty("name")
	public void setName(String name) {
		this.name = name;
	}

	@JsonProperty("domain-id")
	public Integer getDomainId() {
		return domainId;
	}

	@JsonProperty("domain-id")
	public void setDomainId(Integer domainId) {
		this.domainId = domainId;
	}

	@JsonProperty("fcid")
	public Long getFcID() {
		return fcID;
	}

	@JsonProperty("fcid")
	public void setFcID(Long fcID) {
		this.fcID = fcID;
	}

	@JsonProperty("fcid-hex")
	public String getFcIDHex() {
		return fcIDHex;
	}

	@JsonProperty("fcid-hex")
	public void setFcIDHex(String fcIDHex) {
		this.fcIDHex = fcIDHex;
	}

	@JsonProperty("user-friendly-name")
	public String getUserFriendlyName() {
		return userFriendlyName;
	}

	@JsonProperty("user-friendly-name")
	public void setUserFriendlyName(String userFriendlyName) {
		this.userFriendlyName = userFriendlyName;
	}

	@JsonProperty("enabled-state")
	public Integer getEnabledState() {
		return enabledState;
	}

	@JsonProperty("enabled-state")
	public void setEnabledState(Integer enabledState) {
		this.enabledState = enabledState;
	}

	@JsonProperty("banner")
	public String getBanner() {
		return banner;
	}

	@JsonProperty("banner")
	public void setBanner(String banner) {
		this.banner = banner;
	}

	@JsonProperty("up-time")
	public Long getUpTime() {
		return upTime;
	}

	@JsonProperty("up-time")
	public void setUpTime(Long upTime) {
		this.upTime = upTime;
	}

	@JsonProperty("domain-name")
	public String getDomainName() {
		return domainName;
	}

	@JsonProperty("domain-name")
	public void setDomainName(String domainName) {
		this.domainName = domainName;
	}

	@JsonProperty("principal")
	public Integer getPrincipal() {
		return principal;
	}

	@JsonProperty("principal")
	public void setPrincipal(Integer principal) {
		this.principal = principal;
	}

	@JsonProperty("ip-address")
	public IPAddress getIpAddress() {
		return ipAddress;
	}

	@JsonProperty("ip-address")
	public void setIpAddress(IPAddress ipAddress) {
		this.ipAddress = ipAddress;
	}

	@JsonProperty("model")
	public String getModel() {
		return model;
	}

	@JsonProperty("model")
	public void setModel(String model) {
		this.model = model;
	}

	@JsonProperty("firmware-version")
	public String getFirmwareVersion() {
		return firmwareVersion;
	}

	@JsonProperty("firmware-version")
	public void setFirmwareVersion(String firmwareVersion) {
		this.firmwareVersion = firmwareVersion;
	}

	@JsonProperty("vf-id")
	public Integer getVfId() {
		return vfId;
	}

	@JsonProperty("vf-id")
	public void setVfId(Integer vfId) {
		this.vfId = vfId;
	}

	@JsonProperty("fabric-user-friendly-name")
	public String getFabricUserFriendlyName() {
		return fabricUserFriendlyName;
	}

	@JsonProperty("fabric-user-friendly-name")
	public void setFabricUserFriendlyName(String fabricUserFriendlyName) {
		this.fabricUserFriendlyName = fabricUserFriendlyName;
	}

	@JsonProperty("ag-mode")
	public Integer getAgMode() {
		return agMode;
	}

	@JsonProperty("ag-mode")
	public void setAgMode(Integer agMode) {
		this.agMode = agMode;
	}

	@Override
	public String toString() {
		// The labels domainID and vfID differ in case from the fields domainId and vfId, which
		// matters when searching logs. The nested address prints as "ipAddress=IPAddress
		// [ipAddress=[x]]", and unset fields print as "null".
		return "FibreChannelSwitch [name=" + name + ", domainID=" + domainId + ", fcID=" + fcID + ", fcIDHex=" + fcIDHex + ", userFriendlyName=" + userFriendlyName + ", enabledState=" + enabledState + ", banner=" + banner + ", upTime=" + upTime + ", domainName=" + domainName + ", principal=" + principal + ", ipAddress=" + ipAddress + ", model=" + model + ", firmwareVersion=" + firmwareVersion + ", vfID=" + vfId + ", fabricUserFriendlyName=" + fabricUserFriendlyName + ", agMode=" + agMode + "]";
	}

}
