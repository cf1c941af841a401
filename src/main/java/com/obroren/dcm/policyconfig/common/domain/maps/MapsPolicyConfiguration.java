/*
 * Holds a selected maps policy together with a virtual switch id, switch name, firmware version, a
 * policy container and two flags, as a configuration element keyed "MapsPolicyConfiguration" with
 * type id 11. Equality rests only on the selected policy: equals delegates to compareMapsPolicies,
 * hashCode hashes that same policy, and toString prints it. None of the other fields affect
 * whether two instances match.
 */
package com.obroren.dcm.policyconfig.common.domain.maps;

import com.obroren.dcm.maps.shared.domain.MapsPolicyContainer;
import com.obroren.dcm.maps.shared.domain.MapsPolicyDto;
import com.obroren.dcm.policyconfig.common.domain.ConfigurationElement;

public class MapsPolicyConfiguration extends ConfigurationElement {

	private static final long serialVersionUID = -4176578197313453792L;
	private static final String MAPS_POLICY_CONFIG_KEY = "MapsPolicyConfiguration";

	private static final int CONFIG_SETTING_TYPE_ID = 11;

	private Integer virtualSwitchId;
	private String switchName;
	private String firmWareVersion;

	private MapsPolicyDto selectedMapsPolicy;

	private MapsPolicyContainer mapsPolicyContainer;

	private boolean isSettingComplete;

	/**
	 * Defaults to 1 until setActivateMapsPolicy changes it; within this class only its getter
	 * reads it.
	 */
	private int activateMapsPolicy = 1;

	/**
	 * @return the configKey
	 */
	@Override
	public String getConfigKey() {
		return MAPS_POLICY_CONFIG_KEY;
	}

	/**
	 * @return the configSettingTypeId
	 */
	@Override
	public int getConfigSettingTypeId() {
		return CONFIG_SETTING_TYPE_ID;
	}

	/**
	 * @return the selectedMapsPolicy
	 */
	public MapsPolicyDto getSelectedMapsPolicy() {
		return selectedMapsPolicy;
	}

	/**
	 * @param selectedMapsPolicy
	 *            the selectedMapsPolicy to set
	 */
	public void setSelectedMapsPolicy(MapsPolicyDto selectedMapsPolicy) {
		this.selectedMapsPolicy = selectedMapsPolicy;
	}

	/**
	 * @return the virtualSwitchId
	 */
	public Integer getVirtualSwitchId() {
		return virtualSwitchId;
	}

	/**
	 * @param virtualSwitchId
	 *            the virtualSwitchId to set
	 */
	public void setVirtualSwitchId(Integer virtualSwitchId) {
		this.virtualSwitchId = virtualSwitchId;
	}

	/**
	 * @return the switchName
	 */
	public String getSwitchName() {
		return switchName;
	}

	/**
	 * @param switchName
	 *            the switchName to set
	 */
	public void setSwitchName(String switchName) {
		this.switchName = switchName;
	}

	public String getFirmWareVersion() {
		return firmWareVersion;
	}

	public void setFirmWareVersion(String firmWareVersion) {
		this.firmWareVersion = firmWareVersion;
	}

	/**
	 * @return the mapsPolicyContainer
	 */
	public MapsPolicyContainer getMapsPolicyContainer() {
		return mapsPolicyContainer;
	}

	/**
	 * @param mapsPolicyContainer
	 *            the mapsPolicyContainer to set
	 */
	public void setMapsPolicyContainer(MapsPolicyContainer mapsPolicyContainer) {
		this.mapsPolicyContainer = mapsPolicyContainer;
	}

	@Override
	public boolean isSettingComplete() {
		// Returns the stored flag as set through setSettingComplete; it is false until set.
		return this.isSettingComplete;
	}

	public void setSettingComplete(boolean isSettingComplete) {
		this.isSettingComplete = isSettingComplete;
	}

	/**
	 * @return the activateMapsPolicy
	 */
	public int getActivateMapsPolicy() {
		return activateMapsPolicy;
	}

	public void setActivateMapsPolicy(int activateMapsPolicy) {
		this.activateMapsPolicy = activateMapsPolicy;
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see java.lang.Object#equals(java.lang.Object)
	 */
	@Override
	public boolean equals(Object obj) {
		if (obj == null) {
			return false;
		}

		if (this == obj) {
			return true;
		}

		// Uses getClass rather than instanceof, so a subclass instance never equals a plain
		// MapsPolicyConfiguration.
		if (getClass() != obj.getClass()) {
			return false;
		}

		final MapsPolicyConfiguration other = (MapsPolicyConfiguration) obj;
		// Only selectedMapsPolicy decides equality; switch id, name, firmware, container and both
		// flags are ignored.
		return compareMapsPolicies(selectedMapsPolicy, other.selectedMapsPolicy);
	}

	/**
	 * Compares the given selected maps policies
	 *
	 * @param mapsPolicy1
	 *            MapsPolicyDto to compare
	 * @param mapsPolicy2
	 *            other MapsPolicyDto to compare
	 * @return true if both be alike
	 */
	private boolean compareMapsPolicies(MapsPolicyDto mapsPolicy1,
			MapsPolicyDto mapsPolicy2) {

		// Covers the same-instance and both-null cases before any getter is called.
		if (mapsPolicy1 == mapsPolicy2) {
			return true;
		}

		if (mapsPolicy1 == null) {
			if (mapsPolicy2 == null) {
				return true;
			} else {
				return false;
			}
		} else if (mapsPolicy2 == null) {
			return false;
		}

		// Names match ignoring case, so "Policy1" and "policy1" pass this step.
		if (!mapsPolicy1.getName().equalsIgnoreCase(mapsPolicy2.getName())) {
			return false;
		}

		// Default markers are compared as int values, so two distinct Integer objects holding the
		// same number still match.
		if (mapsPolicy1.getIsDefault().intValue() != mapsPolicy2.getIsDefault()
				.intValue()) {
			return false;
		}

		// A rule map present on one side only is a mismatch. When both are present they must be
		// equal by their own equals. When both are null, the policies match on name and default
		// marker alone.
		if (mapsPolicy1.getRuleMap() == null
				&& mapsPolicy2.getRuleMap() != null) {
			return false;
		}

		if (mapsPolicy1.getRuleMap() != null
				&& mapsPolicy2.getRuleMap() == null) {
			return false;
		}

		if (mapsPolicy1.getRuleMap() != null
				&& mapsPolicy2.getRuleMap() != null) {
			if (!mapsPolicy1.getRuleMap().equals(mapsPolicy2.getRuleMap())) {
				return false;
			}
		}
		return true;
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#hashCode()
	 */
	@Override
	public int hashCode() {
		// Hashes the selected policy by its own hashCode, or returns 0 when none is selected.
		return getSelectedMapsPolicy() == null ? 0 : getSelectedMapsPolicy().hashCode();
	}

	/* (non-Javadoc)
	 * @see java.lang.Object#toString()
	 */
	@Override
	public String toString() {
		// With no selected policy the result is "Selected MapsPolicy {  }", with the two spaces
		// left by the surrounding appends.
		StringBuilder mapsPolicyBuff = new StringBuilder();
		mapsPolicyBuff.append("Selected MapsPolicy { ");

		if (selectedMapsPolicy != null) {
			mapsPolicyBuff.append(selectedMapsPolicy.toString());
		}
		mapsPolicyBuff.append(" }");
		return mapsPolicyBuff.toString();
	}
}
