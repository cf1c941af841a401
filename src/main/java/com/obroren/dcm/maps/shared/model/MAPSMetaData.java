/*
 * Holds limits and lookup lists as a plain mutable bean: a severity flag, the rule name length and
 * five limits kept as Strings, and three lists of measure and group entries. Each setter stores
 * the given reference and each getter returns that same reference, so lists passed in or out stay
 * shared with the caller. Every field stays null or false until set.
 */
package com.obroren.dcm.maps.shared.model;

import java.util.List;

public class MAPSMetaData {
	private String switchSupportedActions;
	private boolean isisSeveritySupported;
	/**
	 * These lengths and limits are Strings, so any numeric check needs parsing by the caller; null
	 * means the value was never set.
	 */
	private String ruleNameLength;
	private String  maxPolicy;
	private String  maxUDRules;
	private String  maxRORInPolicy;
	private String  maxRuleInPolicy;
	private String  maxUDGroups;
	private List<MeasureDetailsList> mslist;
	private List<GroupDetailsList> groupnamelist;
	private List<MeasureDetailsList> rorlist;
	
	
	public List<MeasureDetailsList> getRorlist() {
		return rorlist;
	}

	public void setRorlist(List<MeasureDetailsList> rorlist) {
		this.rorlist = rorlist;
	}

	public List<GroupDetailsList> getGroupnamelist() {
		return groupnamelist;
	}

	public void setGroupnamelist(List<GroupDetailsList> groupnamelist) {
		this.groupnamelist = groupnamelist;
	}

	public String getSwitchSupportedActions() {
		return switchSupportedActions;
	}

	public void setSwitchSupportedActions(String switchSupportedActions) {
		this.switchSupportedActions = switchSupportedActions;
	}

	/**
	 * isIsSeveritySupported and isIsisSeveritySupported both read the same field, and
	 * setIsisSeveritySupported is its only writer.
	 */
	public boolean isIsSeveritySupported() {
		return isisSeveritySupported;
	}

	public void setIsisSeveritySupported(boolean isSeveritySupported) {
		this.isisSeveritySupported = isSeveritySupported;
	}

	public String getRuleNameLength() {
		return ruleNameLength;
	}

	public void setRuleNameLength(String ruleNameLength) {
		this.ruleNameLength = ruleNameLength;
	}

	public List<MeasureDetailsList> getMslist() {
		return mslist;
	}

	public void setMslist(List<MeasureDetailsList> mslist) {
		this.mslist = mslist;
	}

	public String getMaxPolicy() {
		return maxPolicy;
	}

	public void setMaxPolicy(String maxPolicy) {
		this.maxPolicy = maxPolicy;
	}

	public String getMaxUDRules() {
		return maxUDRules;
	}

	public void setMaxUDRules(String maxUDRules) {
		this.maxUDRules = maxUDRules;
	}

	public String getMaxRORInPolicy() {
		return maxRORInPolicy;
	}

	public void setMaxRORInPolicy(String maxRORInPolicy) {
		this.maxRORInPolicy = maxRORInPolicy;
	}

	public String getMaxRuleInPolicy() {
		return maxRuleInPolicy;
	}

	public void setMaxRuleInPolicy(String maxRuleInPolicy) {
		this.maxRuleInPolicy = maxRuleInPolicy;
	}

	public String getMaxUDGroups() {
		return maxUDGroups;
	}

	public void setMaxUDGroups(String maxUDGroups) {
		this.maxUDGroups = maxUDGroups;
	}

	public boolean isIsisSeveritySupported() {
		return isisSeveritySupported;
	}

	@Override
	public String toString() {
		// List fields print through their elements' toString. MeasureDetailsList entries show
		// measureId, defaultLogicalSwitch and measureObject. GroupDetailsList has no toString of
		// its own, so it prints in Object's class-name-and-hash form. A null list prints as null.
		return "MAPSMetaData [switchSupportedActions=" + switchSupportedActions
				+ ", isisSeveritySupported=" + isisSeveritySupported
				+ ", ruleNameLength=" + ruleNameLength + ", maxPolicy="
				+ maxPolicy + ", maxUDRules=" + maxUDRules
				+ ", maxRORInPolicy=" + maxRORInPolicy + ", maxRuleInPolicy="
				+ maxRuleInPolicy + ", maxUDGroups=" + maxUDGroups
				+ ", mslist=" + mslist + ", groupnamelist=" + groupnamelist
				+ ", rorlist=" + rorlist + "]";
	}
		
}
