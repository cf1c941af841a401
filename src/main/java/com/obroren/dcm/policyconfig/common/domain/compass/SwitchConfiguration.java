/*
 * A configuration element of type 27 under the key "SwitchConfiguration" that holds three optional
 * switch settings: a WWN port-ID mode, an edge hold time and an area mode. equals and hashCode use
 * only these three values, and a null value equals only null. The setting-complete flag is left
 * out of both.
 */
package com.obroren.dcm.policyconfig.common.domain.compass;

import com.obroren.dcm.policyconfig.common.domain.ConfigurationElement;

import java.io.Serializable;
import java.util.Objects;

public class SwitchConfiguration extends ConfigurationElement implements Serializable{
	
	private static final long serialVersionUID = 1L;
	
	private static final String CONFIG_KEY = "SwitchConfiguration";
	
	public static final int CONFIG_SETTING_TYPE_ID = 27;
	
	private boolean isSettingComplete;
	
	/**
	 * Boxed types let a setting stay unset as null, which equality treats as different from any
	 * value.
	 */
	private Boolean wwnPortIdMode;
	private Integer edgeHoldTime;
	private Integer areaMode;
	
	@Override
	public String getConfigKey() {
		 
		return CONFIG_KEY;
	}

	@Override
	public int getConfigSettingTypeId() {
		
		return CONFIG_SETTING_TYPE_ID;
	}
	
	@Override
	public boolean isSettingComplete() {
		 
		return isSettingComplete;
	}

	public void setSettingComplete(boolean isSettingComplete) {
		this.isSettingComplete=isSettingComplete;
	}	
	
	public Boolean getWwnPortIdMode() {
		return wwnPortIdMode;
	}

	public void setWwnPortIdMode(Boolean wwnPortIdMode) {
		this.wwnPortIdMode = wwnPortIdMode;
	}
	
	public Integer getEdgeHoldTime() {
		return edgeHoldTime;
	}

	public void setEdgeHoldTime(Integer edgeHoldTime) {
		this.edgeHoldTime = edgeHoldTime;
	}
	
	public Integer getAreaMode() {
		return areaMode;
	}

	public void setAreaMode(Integer areaMode) {
		this.areaMode = areaMode;
	}	

	@Override
	public String toString() {
		StringBuilder sb= new StringBuilder();
		// The fields are appended with no separator between them, so the output reads like
		// "wwnPortIdMode: trueedgeHoldTime: 5areaMode: null".
		sb.append("wwnPortIdMode: ").append(wwnPortIdMode);
		sb.append("edgeHoldTime: ").append(edgeHoldTime);
		sb.append("areaMode: ").append(areaMode);
		
		return sb.toString();
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		// The hash starts from 11 and folds in each setting by multiplying by 31; a null setting
		// adds 0.
		int result = 11;
		result = prime * result
				+ Objects.hashCode(wwnPortIdMode);
		result = prime * result
				+ Objects.hashCode(edgeHoldTime);
		result = prime * result
				+ Objects.hashCode(areaMode);
		
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		
		if (this == obj)
            return true;
		if (obj == null || getClass() != obj.getClass())
            return false;
		
		SwitchConfiguration other = (SwitchConfiguration) obj;
		
		// Each of the three settings follows the same rule: null matches only null, and otherwise
		// the boxed values must be equal.
		if (this.wwnPortIdMode == null) {
			if (other.wwnPortIdMode != null)
				return false;
		} else if (other.wwnPortIdMode == null)
			return false;
		else if (!this.wwnPortIdMode.equals(other.wwnPortIdMode))
			return false;
		if (this.edgeHoldTime == null) {
			if (other.edgeHoldTime != null)
				return false;
		} else if (other.edgeHoldTime == null)
			return false;
		else if (!this.edgeHoldTime.equals(other.edgeHoldTime))
			return false;
		if (this.areaMode == null) {
			if (other.areaMode != null)
				return false;
		} else if (other.areaMode == null)
			return false;
		else if (!this.areaMode.equals(other.areaMode))
			return false;
		
		return true;
	}
	
}
