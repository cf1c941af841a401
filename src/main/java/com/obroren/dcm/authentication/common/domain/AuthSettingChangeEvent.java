/*
 * Holds a before-and-after snapshot of authentication settings as plain strings, plus the time the
 * change was applied. Primary, secondary, fail-over option and authorization each appear once as a
 * previous value and once as a current value. Every field is set and read only through its own
 * accessor with no validation, so any field may be null until set. The object is Serializable, and
 * toString renders all nine values in a fixed order for logging.
 */
package com.obroren.dcm.authentication.common.domain;

import java.io.Serializable;

public class AuthSettingChangeEvent implements Serializable {

	/**
	 * Version ID checked when a serialized event is read back; changing it makes previously
	 * serialized events fail to deserialize.
	 */
	private static final long serialVersionUID = 20080308L;
	private String previousPrimary;
	private String previousSecondary;
	private String previousFailOverOption;
	private String previousAuthorization;
	private String currentPrimary;
	private String currentSecondary;
	private String currentFailOverOption;
	private String currentAuthorization;
	/**
	 * Kept as a String, so its format is whatever the caller supplies; nothing here parses or
	 * checks it.
	 */
	private String appliedTime;

	public String getPreviousPrimary() {
		return previousPrimary;
	}

	public void setPreviousPrimary(String previousPrimary) {
		this.previousPrimary = previousPrimary;
	}

	public String getPreviousFailOverOption() {
		return previousFailOverOption;
	}

	public void setPreviousFailOverOption(String prevFailOverOption) {
		this.previousFailOverOption = prevFailOverOption;
	}

	public String getPreviousAuthorization() {
		return previousAuthorization;
	}

	public void setPreviousAuthorization(String prevAuthorization) {
		this.previousAuthorization = prevAuthorization;
	}

	public String getCurrentFailOverOption() {
		return currentFailOverOption;
	}

	public void setCurrentFailOverOption(String currentFailOverOption) {
		this.currentFailOverOption = currentFailOverOption;
	}

	public String getCurrentAuthorization() {
		return currentAuthorization;
	}

	public void setCurrentAuthorization(String currentAuthorization) {
		this.currentAuthorization = currentAuthorization;
	}

	public String getPreviousSecondary() {
		return previousSecondary;
	}

	public void setPreviousSecondary(String previousSecondary) {
		this.previousSecondary = previousSecondary;
	}

	public String getCurrentPrimary() {
		return currentPrimary;
	}

	public void setCurrentPrimary(String currentPrimary) {
		this.currentPrimary = currentPrimary;
	}

	public String getCurrentSecondary() {
		return currentSecondary;
	}

	public void setCurrentSecondary(String currentSecondary) {
		this.currentSecondary = currentSecondary;
	}

	public String getAppliedTime() {
		return appliedTime;
	}

	public void setAppliedTime(String appliedTime) {
		this.appliedTime = appliedTime;
	}

	/**
	 * Each value is wrapped in single quotes and a null field prints as the text null, so an unset
	 * value can be told apart from an empty one, which prints as ''.
	 */
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append(AuthSettingChangeEvent.class.getName()).append(": ");
		sb.append("previousPrimary='").append(previousPrimary).append("', ");
		sb.append("previousSecondary='").append(previousSecondary).append("', ");
		sb.append("previousFailOverOption='").append(previousFailOverOption).append("', ");
		sb.append("previousAuthorization='").append(previousAuthorization).append("', ");
		sb.append("currentPrimary='").append(currentPrimary).append("', ");
		sb.append("currentSecondary='").append(currentSecondary).append("', ");
		sb.append("currentFailOverOption='").append(currentFailOverOption).append("', ");
		sb.append("currentAuthorization='").append(currentAuthorization).append("', ");
		sb.append("appliedTime='").append(appliedTime).append("'");

		return sb.toString();
	}
}
