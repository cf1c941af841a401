/*
 * Keeps a single banner text as the configuration element with type id 17, with equality and
 * hashing that ignore letter case. The completeness flag is set by callers and does not affect
 * equality.
 */
package com.obroren.dcm.policyconfig.common.domain.compass;

import com.obroren.dcm.policyconfig.common.domain.ConfigurationElement;

import java.io.Serializable;

public class BannerConfiguration extends ConfigurationElement implements Serializable {

	private static final long serialVersionUID = 1L;
	private static final String CONFIG_KEY = "BannerConfiguration";
	public static final int CONFIG_SETTING_TYPE_ID = 17;
	
	private boolean isSettingComplete;
	
	private String banner;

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

	public String getBanner() {
		return banner;
	}

	public void setBanner(String banner) {
		this.banner = banner;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("banner: ").append(banner);
		return sb.toString();
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 11;
		// Lower-cased to match the equalsIgnoreCase test in equals; a null banner gives 31*11+0 =
		// 341.
		result = prime * result + ((banner == null) ? 0 : banner.toLowerCase().hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		boolean isEqual = true;
		if (this == obj) {
			return true;
		}
		if (obj == null || (this.getClass() != obj.getClass())) {
			return false;
		}
		
		BannerConfiguration other = (BannerConfiguration) obj;
		// Two null banners are equal, and a null on only one side is not; otherwise "Welcome" and
		// "WELCOME" match.
		if (banner == null) {
			if (other.banner != null)
				isEqual = false;
		} else if (!banner.equalsIgnoreCase(other.banner))
			isEqual = false;
		return isEqual;
	}
	
	

}
