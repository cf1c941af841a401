/*
 * Carries an ordered list of ADLDAPConfiguration entries as the configuration element with type id
 * 9. Entries arrive through the setter or through addAdldapConfig, which creates the list on first
 * use and skips nulls. equals and hashCode depend only on the list, so order matters and element
 * comparison is whatever ADLDAPConfiguration.equals does. The completeness flag is set by callers
 * and is ignored by both.
 */
package com.obroren.dcm.policyconfig.common.domain.compass;

import com.obroren.dcm.policyconfig.common.domain.ConfigurationElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class ADLDAPConfigurationList extends ConfigurationElement {
	private static final long serialVersionUID = 5467952106398800675L;
	private static final String ADLDAP_CONFIG_KEY = "ADLDAPConfigurationList";
	public static final int CONFIG_SETTING_TYPE_ID = 9;

	/**
	 * Null until it is assigned or until a non-null entry is added; equals treats null and an
	 * empty list as different.
	 */
	private List<ADLDAPConfiguration> adldapConfigEntries;
	private boolean isSettingComplete;
	
	@Override
	public String getConfigKey() {
		return ADLDAP_CONFIG_KEY;
	}

	@Override
	public int getConfigSettingTypeId() {
		return CONFIG_SETTING_TYPE_ID;
	}

	public List<ADLDAPConfiguration> getAdldapConfigEntries() {
		return adldapConfigEntries;
	}

	/**
	 * Keeps the caller's list object itself rather than a copy, so later changes the caller makes
	 * to that list show up here and in equals.
	 */
	public void setAdldapConfigEntries(List<ADLDAPConfiguration> adladapConfigEntries) {
		this.adldapConfigEntries = adladapConfigEntries;
	}

	@Override
	public boolean isSettingComplete() {
		return isSettingComplete;
	}
	public void setSettingComplete(boolean isSettingComplete) {
		this.isSettingComplete = isSettingComplete;
	}
	
	public void addAdldapConfig(ADLDAPConfiguration adldapConfig) {
		if (adldapConfig != null) {
			if (adldapConfigEntries == null) {
				adldapConfigEntries = new ArrayList<>();
			}
			adldapConfigEntries.add(adldapConfig);
		}
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + Objects.hashCode(adldapConfigEntries);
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
		
		ADLDAPConfigurationList other = (ADLDAPConfigurationList) obj;
		return Objects.equals(adldapConfigEntries, other.adldapConfigEntries);
	}

	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("ADLDAPConfigurationList [adladapConfigEntries=").append(Objects.toString(adldapConfigEntries))
				.append("]");
		return builder.toString();
	}
	
}
