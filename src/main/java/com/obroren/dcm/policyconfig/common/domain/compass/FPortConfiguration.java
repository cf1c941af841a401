/*
 * Carries six optional integer settings as the configuration element with type id 18. Each setting
 * is an Integer, so an unset value stays null and is kept apart from 0. equals requires all six to
 * match, with null matching only null, and hashCode mixes the same six fields so that equal
 * objects hash alike. The completeness flag is set by callers and is ignored by both.
 */
package com.obroren.dcm.policyconfig.common.domain.compass;

import com.obroren.dcm.policyconfig.common.domain.ConfigurationElement;

import java.io.Serializable;

public class FPortConfiguration extends ConfigurationElement implements Serializable {

	private static final long serialVersionUID = 1L;
	private static final String CONFIG_KEY = "FPortConfiguration";
	public static final int CONFIG_SETTING_TYPE_ID = 18;
	
	/**
	 * Set from outside through setSettingComplete; nothing in this class derives it from the six
	 * values.
	 */
	private boolean isSettingComplete;
	/**
	 * All six values are nullable; null means the value was not given and compares unequal to any
	 * number, 0 included.
	 */
	private Integer maxLoginsPerSwitch;
	private Integer maxFlogiRatePerSwitch;
	private Integer loginStageInterval;
	private Integer stageFdiscLogins;
	private Integer enforceLogin;
	private Integer maxFlogiRatePerPort;
	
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

	public Integer getMaxLoginsPerSwitch() {
		return maxLoginsPerSwitch;
	}

	public void setMaxLoginsPerSwitch(Integer maxLoginsPerSwitch) {
		this.maxLoginsPerSwitch = maxLoginsPerSwitch;
	}

	public Integer getMaxFlogiRatePerSwitch() {
		return maxFlogiRatePerSwitch;
	}

	public void setMaxFlogiRatePerSwitch(Integer maxFlogiRatePerSwitch) {
		this.maxFlogiRatePerSwitch = maxFlogiRatePerSwitch;
	}

	public Integer getLoginStageInterval() {
		return loginStageInterval;
	}

	public void setLoginStageInterval(Integer loginStageInterval) {
		this.loginStageInterval = loginStageInterval;
	}

	public Integer getStageFdiscLogins() {
		return stageFdiscLogins;
	}

	public void setStageFdiscLogins(Integer stageFdiscLogins) {
		this.stageFdiscLogins = stageFdiscLogins;
	}

	public Integer getEnforceLogin() {
		return enforceLogin;
	}

	public void setEnforceLogin(Integer enforceLogin) {
		this.enforceLogin = enforceLogin;
	}

	public Integer getMaxFlogiRatePerPort() {
		return maxFlogiRatePerPort;
	}

	public void setMaxFlogiRatePerPort(Integer maxFlogiRatePerPort) {
		this.maxFlogiRatePerPort = maxFlogiRatePerPort;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("maxLoginsPerSwitch: ").append(maxLoginsPerSwitch)
		.append("maxFlogiRatePerSwitch: ").append(maxFlogiRatePerSwitch)
		.append("loginStageInterval: ").append(loginStageInterval)
		.append("stageFdiscLogins: ").append(stageFdiscLogins)
		.append("enforceLogin: ").append(enforceLogin)
		.append("maxFlogiRatePerPort: ").append(maxFlogiRatePerPort);
		return sb.toString();
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		// Starts from 11 and folds in each field in declaration order, a null adding 0.
		// Integer.hashCode is the int value itself, so maxLoginsPerSwitch 5 gives 31*11+5 = 346
		// after the first step. Each later field multiplies by 31 again, and int arithmetic wraps
		// silently once the value passes the int range.
		int result = 11;
		result = prime * result + ((maxLoginsPerSwitch == null) ? 0 : maxLoginsPerSwitch.hashCode());
		result = prime * result + ((maxFlogiRatePerSwitch == null) ? 0 : maxFlogiRatePerSwitch.hashCode());
		result = prime * result + ((loginStageInterval == null) ? 0 : loginStageInterval.hashCode());
		result = prime * result + ((stageFdiscLogins == null) ? 0 : stageFdiscLogins.hashCode());
		result = prime * result + ((enforceLogin == null) ? 0 : enforceLogin.hashCode());
		result = prime * result + ((maxFlogiRatePerPort == null) ? 0 : maxFlogiRatePerPort.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		// The identity and exact-class checks come first, so the cast below cannot fail and a
		// subclass instance never compares equal to this class.
		if (this == obj) {
			return true;
		}
		if (obj == null || (this.getClass() != obj.getClass())) {
			return false;
		}
		
		FPortConfiguration other = (FPortConfiguration) obj;
		// Each of the six blocks follows one pattern: a null field matches only a null field, and
		// a non-null field needs the other side non-null with Integer.equals holding. The first
		// mismatch returns false without looking at later fields.
		if (maxLoginsPerSwitch == null) {
			if(other.maxLoginsPerSwitch != null) {
				return false;
			}
		} else {
			//check other null , if not null then check for equality else return false
			if (other.maxLoginsPerSwitch == null) {
				return false;
			}
			
			if (!maxLoginsPerSwitch.equals(other.maxLoginsPerSwitch)) {
				return false;
			}
		}
		
		if (maxFlogiRatePerSwitch == null) {
			if(other.maxFlogiRatePerSwitch != null) {
				return false;
			}
		} else {
			if (other.maxFlogiRatePerSwitch == null) {
				return false;
			}
			
			if (!maxFlogiRatePerSwitch.equals(other.maxFlogiRatePerSwitch)) {
				return false;
			}
		}
		
		if (loginStageInterval == null) {
			if(other.loginStageInterval != null) {
				return false;
			}
		} else {
			if (other.loginStageInterval == null) {
				return false;
			}
			
			if (!loginStageInterval.equals(other.loginStageInterval)) {
				return false;
			}
		}
		
		if (stageFdiscLogins == null) {
			if(other.stageFdiscLogins != null) {
				return false;
			}
		} else {
			if (other.stageFdiscLogins == null) {
				return false;
			}
			
			if (!stageFdiscLogins.equals(other.stageFdiscLogins)) {
				return false;
			}
		}
		
		if (enforceLogin == null) {
			if(other.enforceLogin != null) {
				return false;
			}
		} else {
			if (other.enforceLogin == null) {
				return false;
			}
			
			if (!enforceLogin.equals(other.enforceLogin)) {
				return false;
			}
		}
		
		if (maxFlogiRatePerPort == null) {
			if(other.maxFlogiRatePerPort != null) {
				return false;
			}
		} else {
			if (other.maxFlogiRatePerPort == null) {
				return false;
			}
			
			if (!maxFlogiRatePerPort.equals(other.maxFlogiRatePerPort)) {
				return false;
			}
		}
		// Reached only when all six pairs matched, null with null or equal value with equal value.
		return true;
	}
	
	

}
