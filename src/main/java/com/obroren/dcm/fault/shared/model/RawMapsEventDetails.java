/*
 * Carries one event's details before processing: product, source and fabric identity, severity and
 * text, timing, and a map of variable bindings keyed by String. It only stores and returns values.
 * Unlike ProcessedEventWrapper it does no unescaping and computes no checksum, so checkSum holds
 * whatever a caller set. Because it is Serializable, writing an instance succeeds only if every
 * non-null field's runtime object, including the map and its values, the SourceType and the
 * VmInfo, is itself serializable.
 */
package com.obroren.dcm.fault.shared.model;

import java.io.Serializable;
import java.util.Map;
import java.util.UUID;

public class RawMapsEventDetails implements Serializable {
	/**
	 * Fixed at 1L; changing it makes instances serialized under the old value fail to deserialize
	 * with InvalidClassException.
	 */
	private static final long serialVersionUID = 1L;
	private long productUpTime;
	private String oid;
	private String messageId;
	private long serverTime;
	private String description;
	/**
	 * Kept by reference: the setter stores the caller's map and the getter returns that same
	 * object, so a change made through either side shows up in the other.
	 */
	private Map<String, SnmpVariableBinding> varBindsMap;
	/**
	 * vfId, sourceMeId and fabricId start at -1 rather than Java's default 0. An instance whose
	 * setter never ran therefore reads -1, and 0 can only come from an explicit set.
	 */
	private int vfId = -1;
	private String severity;
	private String origin;
	private long checkSum;
	private String productAddress;
	private String productName;
	private String sourceWwn;
	private SourceType sourceType;
	private VmInfo vmInfo;
	/**
	 * sourceGuid, fabricGuid and eventGuid are UUID objects here and stay null until set, whereas
	 * ProcessedEventWrapper holds sourceGuid and fabricGuid as Strings.
	 */
	private UUID sourceGuid;
	private int sourceMeId = -1;
	private UUID fabricGuid;
	private int fabricId = -1;
	private String fabricName;
	private UUID eventGuid;
	/**
	 * Unlike the id fields, maintenanceMode keeps the default 0.
	 */
	private int maintenanceMode;

	public int getMaintenanceMode() {
		return maintenanceMode;
	}

	public void setMaintenanceMode(int maintenanceMode) {
		this.maintenanceMode = maintenanceMode;
	}

	public long getProductUpTime() {
		return productUpTime;
	}

	public void setProductUpTime(long productUpTime) {
		this.productUpTime = productUpTime;
	}

	public String getOid() {
		return oid;
	}

	public void setOid(String oid) {
		this.oid = oid;
	}

	public String getMessageId() {
		return messageId;
	}

	public void setMessageId(String messageId) {
		this.messageId = messageId;
	}

	public long getServerTime() {
		return serverTime;
	}

	public void setServerTime(long serverTime) {
		this.serverTime = serverTime;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public Map<String, SnmpVariableBinding> getVarBindsMap() {
		return varBindsMap;
	}

	public void setVarBindsMap(Map<String, SnmpVariableBinding> varBindsMap) {
		this.varBindsMap = varBindsMap;
	}

	public int getVfId() {
		return vfId;
	}

	public void setVfId(int vfId) {
		this.vfId = vfId;
	}

	public String getSeverity() {
		return severity;
	}

	public void setSeverity(String severity) {
		this.severity = severity;
	}

	public String getOrigin() {
		return origin;
	}

	public void setOrigin(String origin) {
		this.origin = origin;
	}

	public long getCheckSum() {
		return checkSum;
	}

	public void setCheckSum(long checkSum) {
		this.checkSum = checkSum;
	}

	public String getProductAddress() {
		return productAddress;
	}

	public void setProductAddress(String productAddress) {
		this.productAddress = productAddress;
	}

	public String getProductName() {
		return productName;
	}

	public void setProductName(String productName) {
		this.productName = productName;
	}

	public String getSourceWwn() {
		return sourceWwn;
	}

	public void setSourceWwn(String sourceWwn) {
		this.sourceWwn = sourceWwn;
	}

	public SourceType getSourceType() {
		return sourceType;
	}

	public void setSourceType(SourceType sourceType) {
		this.sourceType = sourceType;
	}

	public VmInfo getVmInfo() {
		return vmInfo;
	}

	public void setVmInfo(VmInfo vmInfo) {
		this.vmInfo = vmInfo;
	}

	public UUID getSourceGuid() {
		return sourceGuid;
	}

	public void setSourceGuid(UUID sourceGuid) {
		this.sourceGuid = sourceGuid;
	}

	public int getSourceMeId() {
		return sourceMeId;
	}

	public void setSourceMeId(int sourceMeId) {
		this.sourceMeId = sourceMeId;
	}

	public UUID getFabricGuid() {
		return fabricGuid;
	}

	public void setFabricGuid(UUID fabricGuid) {
		this.fabricGuid = fabricGuid;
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

	public UUID getEventGuid() {
		return eventGuid;
	}

	public void setEventGuid(UUID eventGuid) {
		this.eventGuid = eventGuid;
	}

	@Override
	public String toString() {
		// Prints every field except serialVersionUID, in declaration order; varBindsMap and vmInfo
		// print through their own toString, and unset object fields print as "null".
		return "RawMapsEventDetails [productUpTime=" + productUpTime + ", oid=" + oid + ", messageId=" + messageId
				+ ", serverTime=" + serverTime + ", description=" + description + ", varBindsMap=" + varBindsMap
				+ ", vfId=" + vfId + ", severity=" + severity + ", origin=" + origin + ", checkSum=" + checkSum
				+ ", productAddress=" + productAddress + ", productName=" + productName + ", sourceWwn=" + sourceWwn
				+ ", sourceType=" + sourceType + ", vmInfo=" + vmInfo + ", sourceGuid=" + sourceGuid + ", sourceMeId="
				+ sourceMeId + ", fabricGuid=" + fabricGuid + ", fabricId=" + fabricId + ", fabricName=" + fabricName
				+ ", eventGuid=" + eventGuid + ", maintenanceMode=" + maintenanceMode + "]";
	}

}
