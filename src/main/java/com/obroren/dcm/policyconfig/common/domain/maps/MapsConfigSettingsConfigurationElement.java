/*
 * Wraps a MapsSettingsConfig as a configuration element under the key "MapsConfigSettings" with
 * type id 14, so template and switch copies can be compared. areConfigsInSync compares two such
 * elements by their wrapped settings alone. equals and hashCode also fold in the completion flag
 * set through setSettingComplete.
 */
package com.obroren.dcm.policyconfig.common.domain.maps;

import com.obroren.dcm.policyconfig.common.domain.ConfigurationElement;

public class MapsConfigSettingsConfigurationElement extends ConfigurationElement{

	private static final long serialVersionUID = 1L;

	public static final String CONFIG_KEY = "MapsConfigSettings";
	private static final int CONFIG_SETTING_TYPE_ID = 14;

	private MapsSettingsConfig mapsSettingsConfig = null;
	private boolean isSettingComplete;

	/*
	 * (non-Javadoc)
	 * @see com.obroren.dcm.policyconfig.common.domain.ConfigurationElement#getConfigKey()
	 */
	@Override
	public String getConfigKey() {
		return CONFIG_KEY;
	}
	
	/**
	 * @return the configSettingTypeId
	 */
	@Override
	public int getConfigSettingTypeId() {
		return CONFIG_SETTING_TYPE_ID;
	}
	
	public MapsSettingsConfig getMapsSettingsConfig() {
		return mapsSettingsConfig;
	}

	public void setMapsSettingsConfig(MapsSettingsConfig mapsSettingsConfig) {
		this.mapsSettingsConfig = mapsSettingsConfig;
	}

	@Override
	public boolean isSettingComplete() {
		return false;
	}

	public void setSettingComplete(boolean isSettingComplete) {
		this.isSettingComplete = isSettingComplete;
	}	
	
	@Override
	public boolean areConfigsInSync(
			final ConfigurationElement templateConfigElement,
			final ConfigurationElement switchConfigElement) {
		
		// Starts false, so a null argument or elements of different concrete classes report out of
		// sync.
		boolean configsInSync = false;
		
		if( ( templateConfigElement != null ) &&
		    ( switchConfigElement != null ) &&
		    ( templateConfigElement.getClass() == switchConfigElement.getClass() ) ) {
			
			// The same instance is in sync by definition, and this path skips the casts and the
			// settings comparison.
			if( templateConfigElement == switchConfigElement) {
				configsInSync = true;
			} else {
				MapsConfigSettingsConfigurationElement templateMapsConfigsSettingsConfigurationElement =
						(MapsConfigSettingsConfigurationElement)templateConfigElement;
				
				MapsConfigSettingsConfigurationElement switchMapsConfigsSettingsConfigurationElement =
						(MapsConfigSettingsConfigurationElement)switchConfigElement;
								
				// Only the wrapped settings are compared here, by MapsSettingsConfig.equals; the
				// completion flag is not consulted, unlike in equals below.
				configsInSync =	templateMapsConfigsSettingsConfigurationElement.getMapsSettingsConfig().equals ( switchMapsConfigsSettingsConfigurationElement.getMapsSettingsConfig() );				
			}
		}
			
		return configsInSync;
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		// 1231 and 1237 are the values Boolean.hashCode uses for true and false. With false and
		// null settings the result is 31*1+1237 = 1268, then 31*1268+0 = 39308.
		result = prime * result + (isSettingComplete ? 1231 : 1237);
		result = prime
				* result
				+ ((mapsSettingsConfig == null) ? 0 : mapsSettingsConfig
						.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// instanceof, unlike the getClass check in areConfigsInSync, admits subclass instances.
		if (!(obj instanceof MapsConfigSettingsConfigurationElement))
			return false;
		MapsConfigSettingsConfigurationElement other = (MapsConfigSettingsConfigurationElement) obj;
		if (isSettingComplete != other.isSettingComplete)
			return false;
		if (mapsSettingsConfig == null) {
			if (other.mapsSettingsConfig != null)
				return false;
		} else if (!mapsSettingsConfig.equals(other.mapsSettingsConfig))
			return false;
		return true;
	}
}
