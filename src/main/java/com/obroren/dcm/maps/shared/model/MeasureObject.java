/*
 * Carries the descriptive data for one measure as a mutable bean. It holds text fields for group
 * type, category, description, threshold unit, operand value, datatype and time base, along with
 * two severity-default lists and a list of RorTimeBaseMap entries. It also holds a long action
 * value and the quiet-time support fields. Setters keep the passed reference and getters return
 * it, so lists are shared with callers rather than copied. toString flattens every field into one
 * line and relies on the element types' own toString for the lists.
 */
package com.obroren.dcm.maps.shared.model;

import java.util.List;

public class MeasureObject {
	
	private String groupType;
	private String category;
	private String description;
	/**
	 * The field name says OperandDefault but the element type is ThresholdOperandSeverity; the
	 * accessors follow the field name, as in getThresholdOperandDefaultSeverity.
	 */
	private List<ThresholdOperandSeverity> thresholdOperandDefaultSeverity;
	private List<ThresholdValueDefaultSeverity> thresholdValueDefaultSeverity;
	private String thresholdOperandValue;
	private String thresholdUnit;
	private String timeBase;
	/**
	 * Stored as a raw long with no interpretation here; 0 until set.
	 */
	private long action;
	/**
	 * quietTimeSupported starts false and minQuietTimeValue starts 0, so a measure never given
	 * these reads as unsupported with a zero minimum.
	 */
	private boolean quietTimeSupported;
	private int minQuietTimeValue;
	/**
	 * Null until setRorTimeBaseMap runs, in which case toString prints rorTimeBaseMap=null.
	 */
	private List<RorTimeBaseMap> rorTimeBaseMap;
	private String thresholdOperandDatatype;


	public String getThresholdOperandDatatype() {
		return thresholdOperandDatatype;
	}
	public void setThresholdOperandDatatype(String thresholdOperandDatatype) {
		this.thresholdOperandDatatype = thresholdOperandDatatype;
	}
	public List<RorTimeBaseMap> getRorTimeBaseMap() {
		return rorTimeBaseMap;
	}
	public void setRorTimeBaseMap(List<RorTimeBaseMap> rorTimeBaseMap) {
		this.rorTimeBaseMap = rorTimeBaseMap;
	}
	public String getGroupType() {
		return groupType;
	}
	public void setGroupType(String groupType) {
		this.groupType = groupType;
	}
	public String getCategory() {
		return category;
	}
	public void setCategory(String category) {
		this.category = category;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public List<ThresholdOperandSeverity> getThresholdOperandDefaultSeverity() {
		return thresholdOperandDefaultSeverity;
	}
	public void setThresholdOperandDefaultSeverity(
			List<ThresholdOperandSeverity> thresholdOperandDefaultSeverity) {
		this.thresholdOperandDefaultSeverity = thresholdOperandDefaultSeverity;
	}
	public String getThresholdOperandValue() {
		return thresholdOperandValue;
	}
	public void setThresholdOperandValue(String thresholdOperandValue) {
		this.thresholdOperandValue = thresholdOperandValue;
	}
	public String getThresholdUnit() {
		return thresholdUnit;
	}
	public void setThresholdUnit(String thresholdUnit) {
		this.thresholdUnit = thresholdUnit;
	}
	public boolean isQuietTimeSupported() {
		return quietTimeSupported;
	}
	public void setQuietTimeSupported(boolean quietTimeSupported) {
		this.quietTimeSupported = quietTimeSupported;
	}
	public int getMinQuietTimeValue() {
		return minQuietTimeValue;
	}
	public void setMinQuietTimeValue(int minQuietTimeValue) {
		this.minQuietTimeValue = minQuietTimeValue;
	}
	public String getTimeBase() {
		return timeBase;
	}
	public void setTimeBase(String timeBase) {
		this.timeBase = timeBase;
	}
	public long getAction() {
		return action;
	}
	/**
	 * Accepts any long, including negatives; no range check is made.
	 */
	public void setAction(long action) {
		this.action = action;
	}
	public List<ThresholdValueDefaultSeverity> getThresholdValueDefaultSeverity() {
		return thresholdValueDefaultSeverity;
	}
	public void setThresholdValueDefaultSeverity(
			List<ThresholdValueDefaultSeverity> thresholdValueDefaultSeverity) {
		this.thresholdValueDefaultSeverity = thresholdValueDefaultSeverity;
	}
	/**
	 * For a fresh instance the output reads, in part, MeasureObject [groupType=null, ... action=0,
	 * quietTimeSupported=false, minQuietTimeValue=0, ...].
	 */
	@Override
	public String toString() {
		return "MeasureObject [groupType=" + groupType + ", category="
				+ category + ", description=" + description
				+ ", thresholdOperandDefaultSeverity="
				+ thresholdOperandDefaultSeverity
				+ ", thresholdValueDefaultSeverity="
				+ thresholdValueDefaultSeverity + ", thresholdOperandValue="
				+ thresholdOperandValue + ", thresholdUnit=" + thresholdUnit
				+ ", timeBase=" + timeBase + ", action=" + action
				+ ", quietTimeSupported=" + quietTimeSupported
				+ ", minQuietTimeValue=" + minQuietTimeValue
				+ ", rorTimeBaseMap=" + rorTimeBaseMap
				+ ", thresholdOperandDatatype=" + thresholdOperandDatatype
				+ "]";
	}
	

}
