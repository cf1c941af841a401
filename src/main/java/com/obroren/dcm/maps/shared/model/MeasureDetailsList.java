package com.obroren.dcm.maps.shared.model;

/**
 * Describes one measure entry. measureObject is explicitly initialised to null and stays null
 * until it is set.
 */
public class MeasureDetailsList {

	private String measureId;
	
	private boolean defaultLogicalSwitch;
	
	private boolean readOnly;
	
	
	public boolean isReadOnly() {
		return readOnly;
	}
	/**
	 * The parameter's capital R keeps it distinct from the field.
	 */
	public void setReadOnly(boolean ReadOnly) {
		this.readOnly=ReadOnly;
	}
	private MeasureObject measureObject = null;
	
	/**
	 * @return the measureId
	 */
	public String getMeasureId() {
		return measureId;
	}
	/**
	 * @param measureId the measureId to set
	 */
	public void setMeasureId(String measureId) {
		this.measureId = measureId;
	}
	/**
	 * @return the defaultLogicalSwitch
	 */
	public boolean isDefaultLogicalSwitch() {
		return defaultLogicalSwitch;
	}
	/**
	 * @param defaultLogicalSwitch the defaultLogicalSwitch to set
	 */
	public void setDefaultLogicalSwitch(boolean defaultLogicalSwitch) {
		this.defaultLogicalSwitch = defaultLogicalSwitch;
	}
	/**
	 * @return the measureObject
	 */
	public MeasureObject getMeasureObject() {
		return measureObject;
	}
	/**
	 * @param measureObject the measureObject to set
	 */
	public void setMeasureObject(MeasureObject measureObject) {
		this.measureObject = measureObject;
	}
	/**
	 * This output leaves out readOnly, so two entries that differ only in that flag print the
	 * same.
	 */
	@Override
	public String toString() {
		return "MeasureDetailsList [measureId="
				+ measureId + ", defaultLogicalSwitch="
				+ defaultLogicalSwitch + ", measureObject=" + measureObject
				+ "]";
	}
	
}
