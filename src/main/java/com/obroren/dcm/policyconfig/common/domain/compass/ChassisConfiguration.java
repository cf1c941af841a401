/*
 * Records two optional chassis flags, vfEnabled and haEnabled, as the configuration element with
 * type id 25. Both flags take part in equals and hashCode, where null is treated as a value of its
 * own. The completeness flag is set by callers and left out of both.
 */
package com.obroren.dcm.policyconfig.common.domain.compass;

import com.obroren.dcm.policyconfig.common.domain.ConfigurationElement;

import java.io.Serializable;

public class ChassisConfiguration extends ConfigurationElement implements Serializable {

	private static final long serialVersionUID = 1L;
	private static final String CONFIG_KEY = "ChassisConfiguration";
	public static final int CONFIG_SETTING_TYPE_ID = 25;
	
	private boolean isSettingComplete;
	
	/**
	 * Nullable so that an unset flag can be told apart from false.
	 */
	private Boolean vfEnabled;
	private Boolean haEnabled;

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
		this.isSettingComplete = isSettingComplete;
	}

	public Boolean getVfEnabled() {
		return vfEnabled;
	}

	public void setVfEnabled(Boolean vfEnabled) {
		this.vfEnabled = vfEnabled;
	}

	public Boolean getHaEnabled() {
		return haEnabled;
	}

	public void setHaEnabled(Boolean haEnabled) {
		this.haEnabled = haEnabled;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("vfEnabled: ").append(vfEnabled).append("haEnabled: ").append(haEnabled);
		return sb.toString();
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 11;
		// Boolean.hashCode gives 1231 for true and 1237 for false, so vfEnabled true with
		// haEnabled null yields (31*11+1231)*31+0 = 48732.
		result = prime * result + ((vfEnabled == null) ? 0 : vfEnabled.hashCode());
		result = prime * result + ((haEnabled == null) ? 0 : haEnabled.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {		
		if (this == obj) {
			return true;
		}
		if (obj == null || (this.getClass() != obj.getClass())) {
			return false;
		}
		
		ChassisConfiguration other = (ChassisConfiguration)obj;
		
		// Each flag must match exactly, nullness included: true against null, or null against
		// false, makes the objects unequal.
		if (vfEnabled == null) {
			if (other.vfEnabled != null)
				return false;
		} else {
			if (other.vfEnabled == null) 
				return false;			
			if (!vfEnabled.equals(other.vfEnabled) )
				return false;
		}
		if (haEnabled == null) {
			if (other.haEnabled != null)
				return false;
		} else {
			if (other.haEnabled == null) 
				return false;
			if (!haEnabled.equals(other.haEnabled) )
				return false;
		}
		
		return true;
	}
	
}
