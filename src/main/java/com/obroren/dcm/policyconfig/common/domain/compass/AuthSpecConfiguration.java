/*
 * Holds authentication settings for the configuration element with type id 16: a mode string,
 * three optional Boolean switches and a completeness flag set by callers. Equality and hashing use
 * only three fields: the mode, compared ignoring case, and the primaryLogMessages and backup
 * flags. activateNoLogout is carried and shown by toString but never compared, and neither is the
 * completeness flag.
 */
package com.obroren.dcm.policyconfig.common.domain.compass;

import com.obroren.dcm.policyconfig.common.domain.ConfigurationElement;

public class AuthSpecConfiguration extends ConfigurationElement {

	private static final long serialVersionUID = 1780399204280146151L;
	
	
	
	public static final String CONFIG_KEY = "AuthSpecConfiguration";
	public static final int CONFIG_SETTING_TYPE_ID = 16;
	
	private String authMode;
	/**
	 * The three flags are nullable: null means unset, and in equals it matches neither true nor
	 * false.
	 */
	private Boolean backup;
	private Boolean activateNoLogout;
	private Boolean primaryLogMessages;
	private boolean isSettingComplete;
	
	@Override
	public String getConfigKey() {
		return CONFIG_KEY;
	}

	@Override
	public int getConfigSettingTypeId() {
		return CONFIG_SETTING_TYPE_ID;
	}

	public String getAuthMode() {
		return authMode;
	}
	
	public void setAuthMode(String authMode) {
		this.authMode = authMode;
	}

	public Boolean getBackup() {
		return backup;
	}

	public void setBackup(Boolean backup) {
		this.backup = backup;
	}

	public Boolean getActivateNoLogout() {
		return activateNoLogout;
	}
	
	public void setActivateNoLogout(Boolean activateNoLogout) {
		this.activateNoLogout = activateNoLogout;
	}

	public Boolean getPrimaryLogMessages() {
		return primaryLogMessages;
	}

	public void setPrimaryLogMessages(Boolean primaryLogMessages) {
		this.primaryLogMessages = primaryLogMessages;
	}

	@Override
	public boolean isSettingComplete() {
		return isSettingComplete;
	}

	public void setSettingComplete(boolean isSettingComplete) {
		this.isSettingComplete = isSettingComplete;
	}

	@Override
	public String toString() {
		StringBuilder authSpecBuffer = new StringBuilder();
		authSpecBuffer.append("authMode: ").append(authMode).append(", activateNoLogout: ")
		.append(activateNoLogout).append(", primaryLogMessages: ").append(primaryLogMessages)
		.append(", backup: ").append(backup);
		return authSpecBuffer.toString();
	}

	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 11;
		// Only fields that equals checks feed the hash, so objects equal under equals get the same
		// value; modes "PAM" and "pam" both hash through "pam".
		result = prime * result + ((authMode == null) ? 0 : authMode.toLowerCase().hashCode());
		result = prime * result + ((primaryLogMessages == null) ? 0 : primaryLogMessages.hashCode());
		result = prime * result + ((backup == null) ? 0 : backup.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		boolean isEqual = true;
		//  self check 
		if (this == obj) {
			return true;
		}
		if (obj == null || (this.getClass() != obj.getClass())) {
			return false;
		}
		
		AuthSpecConfiguration other = (AuthSpecConfiguration)obj;
		// A mode mismatch only records false and keeps going, while the Boolean checks below
		// return at once; either way the overall result is the same.
		if (authMode == null) {
			if (other.authMode != null)
				 isEqual = false;
		} else if (!authMode.equalsIgnoreCase(other.authMode))
			 isEqual = false;
		
		// check for primaryLogMessages value 
		if (primaryLogMessages == null) {
			if (other.primaryLogMessages != null)
				return false;
		} else if (!primaryLogMessages.equals(other.primaryLogMessages))
			return false;
		
		// check for backup value
		if (backup == null) {
			if (other.backup != null)
				return false;
		} else if (!backup.equals(other.backup))
			return false;
		
		return isEqual;
	}
}
