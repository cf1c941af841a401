/*
 * Mutable holder for a scheduled backup request: the user, the recurrence, three content flags,
 * and the backup location and name. The flags are kept as Strings and nothing here parses or
 * validates them. toString lists every field.
 */
package com.obroren.dcm.backuprestore.model;

public class ScheduledBackupRequest {

	private Integer userId;
	/**
	 * Free text; this class does not restrict it to known recurrence values.
	 */
	private String scheduleRecurrenceType;
	/**
	 * Kept as text rather than boolean, so callers must agree on the values that mean yes and no.
	 */
	private String isHistoricalStats;
	private String isEvents;
	private String isReports;
	private String backupLocation;
	private String backupName;

	public Integer getUserId() {
		return userId;
	}

	public void setUserId(Integer userId) {
		this.userId = userId;
	}

	public String getScheduleRecurrenceType() {
		return scheduleRecurrenceType;
	}

	public void setScheduleRecurrenceType(String scheduleRecurrenceType) {
		this.scheduleRecurrenceType = scheduleRecurrenceType;
	}

	public String getIsHistoricalStats() {
		return isHistoricalStats;
	}

	public void setIsHistoricalStats(String isHistoricalStats) {
		this.isHistoricalStats = isHistoricalStats;
	}

	public String getIsEvents() {
		return isEvents;
	}

	public void setIsEvents(String isEvents) {
		this.isEvents = isEvents;
	}

	public String getIsReports() {
		return isReports;
	}

	public void setIsReports(String isReports) {
		this.isReports = isReports;
	}

	public String getBackupLocation() {
		return backupLocation;
	}

	public void setBackupLocation(String backupLocation) {
		this.backupLocation = backupLocation;
	}

	public String getBackupName() {
		return backupName;
	}

	public void setBackupName(String backupName) {
		this.backupName = backupName;
	}

	/**
	 * Null fields are printed as the word null. The backup location is included in full.
	 */
	@Override
	public String toString() {
		return "ScheduledBackupRequest [userId=" + userId + ", scheduleRecurrenceType=" + scheduleRecurrenceType
				+ ", isHistoricalStats=" + isHistoricalStats + ", isEvents=" + isEvents + ", isReports=" + isReports
				+ ", backupLocation=" + backupLocation + ", backupName=" + backupName + "]";
	}
}
