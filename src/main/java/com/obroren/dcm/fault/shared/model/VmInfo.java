/*
 * Carries a VM's identity, as both an int ID and a UUID, together with a rule violation: its
 * category, threshold type, rule name, rule condition and current value. All fields are set
 * through setters after the default constructor, and the string and UUID fields start null. No
 * toString is defined, so logging shows only the default object form.
 */
package com.obroren.dcm.fault.shared.model;

import java.io.Serializable;
import java.util.UUID;

/**
 * This class encapsulates information like vmId, violationCategory and ruleName (associated with a VM).
 */
public class VmInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	private String violationCategory;
	private String thresholdType;
	private UUID vmGuId;
	/**
	 * Starts at -1, which lets a caller tell that no int ID has been set yet.
	 */
	private int vmId = -1;
	private String ruleName;
	private String ruleCondition;
	private String currentValue;
	

	public String getViolationCategory() {
		return violationCategory;
	}
	public void setViolationCategory(String violationCategory) {
		this.violationCategory = violationCategory;
	}
	public int getVmId() {
		return vmId;
	}
	public void setVmId(int vmId) {
		this.vmId = vmId;
	}
	public String getRuleName() {
		return ruleName;
	}
	public void setRuleName(String ruleName) {
		this.ruleName = ruleName;
	}
	public String getRuleCondition() {
		return ruleCondition;
	}
	public void setRuleCondition(String ruleCondition) {
		this.ruleCondition = ruleCondition;
	}
	public String getCurrentValue() {
		return currentValue;
	}
	public void setCurrentValue(String currentValue) {
		this.currentValue = currentValue;
	}
	public String getThresholdType() {
		return thresholdType;
	}
	public void setThresholdType(String thresholdType) {
		this.thresholdType = thresholdType;
	}
	public UUID getVmGuId() {
		return vmGuId;
	}
	public void setVmGuId(UUID vmGuId) {
		this.vmGuId = vmGuId;
	}
}
