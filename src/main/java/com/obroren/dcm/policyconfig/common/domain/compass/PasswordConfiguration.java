package com.obroren.dcm.policyconfig.common.domain.compass;

import com.obroren.dcm.policyconfig.common.domain.ConfigurationElement;

/**
 * Holds password policy settings as nullable wrappers, so an unset value stays null and is kept
 * apart from an explicit zero or false.
 */
public class PasswordConfiguration extends ConfigurationElement {

	/**
	 * Changing this value breaks deserialization of instances serialized under the current one.
	 */
	private static final long serialVersionUID = 6307950550508856773L;
    public static final String CONFIG_KEY = "PasswordConfiguration";
    /**
     * Type id returned by getConfigSettingTypeId; each configuration element class shown here
     * returns its own distinct id.
     */
    private static final int CONFIG_SETTING_TYPE_ID = 24;

	// hashType - the password hash type - attribute
	private String hashType;
	
	// hashEnable used to set whether the hash is enabled or not  - attribute
	private Boolean manualHashEnabled;

	/**
     * minLength <n> - Specifies the minimum length for passwords. Default: The default minimum length for passwords is 8
     * characters.
     */
	private Integer minimumLength;

	/**
     * charSet <0-4> - Specifies the minimum number of character sets for passwords. Default: The default minimum character
     * set is 0.
     */
	private Integer charSet;

	/**
     * userNameLimit <0-1> - Specifies whether usernames are allowed in passwords. Default: Usernames are allowed in passwords.
     */
	private Boolean userNameAllowed;

	/**
     * lowercaseLimt <0-31) - Specifies the minimum number of lowercase characters for passwords. Default: The default minimum
     * number of lowercase characters is 0.
     */
	private Integer minLowerCaseChar;

	/**
     * uppercaseLimit <0-31> - Specifies the minimum number of uppercase characters for passwords. Default: The default minimum
     * number of uppercase characters is 0.
     */
	private Integer minUpperCaseChar;

	/**
     * numberLmit <0-31> - Specifies the minimum number of numeric characters for passwords. Default: The default minimum
     * number of numeric characters is 0.
     */
	private Integer minNumericCaseChar;

	/**
	 * specialLimit <0-31> - Specifies the minimum number of special
	 * characters for passwords. Default: The default minimum number of special
	 * characters is 0.
	 */
	private Integer minSpecialCaseChar;

	/**
	 * pwdHistLimit <0-24> - Specifies the number of past passwords to check.
	 * Default: Past password checking is 0. The range is 0-24 past passwords.
	 */
	private Integer pastPasswordHistory;

	/**
	 * minPwdAge <0-365> - Specifies the minimum age of passwords, in
	 * days.minPwdAge must be less than maxPwdAge. Default: The default minimum
	 * password age is 0 days.
	 */
	private Integer minPasswordAge;

	/**
	 * maxPwdAge <0-365> - Specifies the maximum age of passwords, in
	 * days.maxPwdAge must be greater than minPwdAge Default: The default
	 * maximum password age is 90 days.
	 */
	private Integer maxPasswordAge;

	/**
	 * warning <0-30> - Specifies the number of days before a password expires
	 * to warn the users of an impending expiration. Default: The default value
	 * for password age is 30 days.
	 */
	private Integer warnOnExpiry;

	/**
	 * failedCount <1-127> - Specifies the number of attempts to enter a correct
	 * password before an account is disabled. Default: The default value is 3
	 * attempts.
	 */
	private Integer lockOutThreshold;

	/**
	 * timeout <0-1000> - Specifies the number of minutes to disable an account;
	 * specify 0 to indefinitely disable the account. Default: The default value
	 * for account disabling is 10 minutes.
	 */
	private Integer lockOutDuration;

	/**
	 * expiration <0-1> - Specifies whether administrator disables the account.
	 * Default: The account is not disabled.
	 */
	private Boolean adminLockEnabled;

	/**
	 * repeatLimit <0-15> - Specifies the maximum number of consecutive
	 * repeating characters that are allowed in a password. Specify 0 to allow
	 * all consecutive repeating characters.
	 */
	private Integer repeatCharLimit;

	/**
	 * seqCharLimit <0-15> - Specifies the maximum number of consecutive
	 * sequenced alphabetical or numeric characters allowed in a password.
	 * Specify 0 to allow all consecutive sequenced characters.
	 */
	private Integer seqCharLimit;

	/**
	 * Flag to indicate the password setting has changed
	 */
	private Boolean passwordConfigChanged;

	/**
	 * reverseUserName <0-1> - Specifies whether reversed usernames are allowed
	 * in passwords. Default: Reversed usernames are allowed in passwords.
	 */
	private Boolean reverseUserNameAllowed;

	/**
	 * diff <0-15> - Specifies the minimum number of characters that must be
	 * different between the new and old passwords. Specify 0 to disable
	 * checking. The range is 0-15 characters.
	 */
	private Integer minDiff;

	/**
	 * enforceExpire <0-1> - Specifies whether users are forced to change their
	 * password upon initial login. Default: Users are required to change their
	 * password upon initial login.
	 */
	private Boolean enforceExpire;

	/**
	 * resetToDefaults - This flag is set only when rolbackd. Not part of the
	 * command.
	 */
	private Boolean resetToDefault;

	/**
	 * Primitive flag, so it starts false and stays outside toString, hashCode and equals.
	 */
	private boolean isSettingComplete;

	/**
	 * Key under which this element is identified; it matches the class name.
	 */
	@Override
	public String getConfigKey() {
		return CONFIG_KEY;
	}

	@Override
	public int getConfigSettingTypeId() {
		return CONFIG_SETTING_TYPE_ID;
	}

	/**
	 * Reports only the flag set through setSettingComplete; no field values are checked here.
	 */
	@Override
	public boolean isSettingComplete() {
		return isSettingComplete;
	}

	public void setSettingComplete(boolean isSettingComplete) {
		this.isSettingComplete = isSettingComplete;
	}

	public String getHashType() {
		return hashType;
	}

	public void setHashType(String hashType) {
		this.hashType = hashType;
	}

	public Boolean getManualHashEnabled() {
		return manualHashEnabled;
	}

	public void setManualHashEnabled(Boolean manualHashEnabled) {
		this.manualHashEnabled = manualHashEnabled;
	}

	public Integer getMinimumLength() {
		return minimumLength;
	}

	/**
	 * No range is enforced here; the limits in the field comments such as 0-31 or 1-127 are not
	 * checked by any setter in this class.
	 */
	public void setMinimumLength(Integer minimumLength) {
		this.minimumLength = minimumLength;
	}

	public Integer getCharSet() {
		return charSet;
	}

	public void setCharSet(Integer charSet) {
		this.charSet = charSet;
	}

	public Boolean getUserNameAllowed() {
		return userNameAllowed;
	}

	public void setUserNameAllowed(Boolean userNameAllowed) {
		this.userNameAllowed = userNameAllowed;
	}

	public Integer getMinLowerCaseChar() {
		return minLowerCaseChar;
	}

	public void setMinLowerCaseChar(Integer minLowerCaseChar) {
		this.minLowerCaseChar = minLowerCaseChar;
	}

	public Integer getMinUpperCaseChar() {
		return minUpperCaseChar;
	}

	public void setMinUpperCaseChar(Integer minUpperCaseChar) {
		this.minUpperCaseChar = minUpperCaseChar;
	}

	public Integer getMinNumericCaseChar() {
		return minNumericCaseChar;
	}

	public void setMinNumericCaseChar(Integer minNumericCaseChar) {
		this.minNumericCaseChar = minNumericCaseChar;
	}

	public Integer getMinSpecialCaseChar() {
		return minSpecialCaseChar;
	}

	public void setMinSpecialCaseChar(Integer minSpecialCaseChar) {
		this.minSpecialCaseChar = minSpecialCaseChar;
	}

	public Integer getPastPasswordHistory() {
		return pastPasswordHistory;
	}

	public void setPastPasswordHistory(Integer pastPasswordHistory) {
		this.pastPasswordHistory = pastPasswordHistory;
	}

	public Integer getMinPasswordAge() {
		return minPasswordAge;
	}

	/**
	 * Nothing here checks that minPasswordAge is below maxPasswordAge; the two setters are
	 * independent.
	 */
	public void setMinPasswordAge(Integer minPasswordAge) {
		this.minPasswordAge = minPasswordAge;
	}

	public Integer getMaxPasswordAge() {
		return maxPasswordAge;
	}

	public void setMaxPasswordAge(Integer maxPasswordAge) {
		this.maxPasswordAge = maxPasswordAge;
	}

	public Integer getWarnOnExpiry() {
		return warnOnExpiry;
	}

	public void setWarnOnExpiry(Integer warnOnExpiry) {
		this.warnOnExpiry = warnOnExpiry;
	}

	public Integer getLockOutThreshold() {
		return lockOutThreshold;
	}

	public void setLockOutThreshold(Integer lockOutThreshold) {
		this.lockOutThreshold = lockOutThreshold;
	}

	public Integer getLockOutDuration() {
		return lockOutDuration;
	}

	public void setLockOutDuration(Integer lockOutDuration) {
		this.lockOutDuration = lockOutDuration;
	}

	public Boolean getAdminLockEnabled() {
		return adminLockEnabled;
	}

	public void setAdminLockEnabled(Boolean adminLockEnabled) {
		this.adminLockEnabled = adminLockEnabled;
	}

	public Integer getRepeatCharLimit() {
		return repeatCharLimit;
	}

	public void setRepeatCharLimit(Integer repeatCharLimit) {
		this.repeatCharLimit = repeatCharLimit;
	}

	public Integer getSeqCharLimit() {
		return seqCharLimit;
	}

	public void setSeqCharLimit(Integer seqCharLimit) {
		this.seqCharLimit = seqCharLimit;
	}

	public Boolean getPasswordConfigChanged() {
		return passwordConfigChanged;
	}

	/**
	 * This change flag counts in both hashCode and equals.
	 */
	public void setPasswordConfigChanged(Boolean passwordConfigChanged) {
		this.passwordConfigChanged = passwordConfigChanged;
	}

	public Boolean getReverseUserNameAllowed() {
		return reverseUserNameAllowed;
	}

	public void setReverseUserNameAllowed(Boolean reverseUserNameAllowed) {
		this.reverseUserNameAllowed = reverseUserNameAllowed;
	}

	public Integer getMinDiff() {
		return minDiff;
	}

	public void setMinDiff(Integer minDiff) {
		this.minDiff = minDiff;
	}

	public Boolean getEnforceExpire() {
		return enforceExpire;
	}

	public void setEnforceExpire(Boolean enforceExpire) {
		this.enforceExpire = enforceExpire;
	}

	public Boolean getResetToDefault() {
		return resetToDefault;
	}

	/**
	 * resetToDefault and enforceExpire feed both hashCode and equals.
	 */
	public void setResetToDefault(Boolean resetToDefault) {
		this.resetToDefault = resetToDefault;
	}

	@Override
	public String toString() {
		// The label reads "mannualHashEnabled" while the field is manualHashEnabled; anything that
		// parses this text sees that spelling.
		return "PasswordConfiguration [hashType=" + hashType + ", mannualHashEnabled=" + manualHashEnabled + ", minimumLength=" + minimumLength + ", charSet="
				+ charSet + ", userNameAllowed=" + userNameAllowed + ", minLowerCaseChar=" + minLowerCaseChar + ", minUpperCaseChar=" + minUpperCaseChar
				+ ", minNumericCaseChar=" + minNumericCaseChar + ", minSpecialCaseChar=" + minSpecialCaseChar + ", pastPasswordHistory=" + pastPasswordHistory
				+ ", minPasswordAge=" + minPasswordAge + ", maxPasswordAge=" + maxPasswordAge + ", warnOnExpiry=" + warnOnExpiry + ", lockOutThreshold="
				+ lockOutThreshold + ", lockOutDuration=" + lockOutDuration + ", adminLockEnabled=" + adminLockEnabled + ", repeatCharLimit=" + repeatCharLimit
				+ ", seqCharLimit=" + seqCharLimit + ", passwordConfigChanged=" + passwordConfigChanged + ", reverseUserNameAllowed=" + reverseUserNameAllowed
				+ ", minDiff=" + minDiff + ", enforceExpire=" + enforceExpire + ", resetToDefault=" + resetToDefault + "]";
	}

	/**
	 * Combines 23 fields in a fixed order with multiplier 31; a null field adds 0, so
	 * {charSet=null} hashes the same as an all-null object at that step.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		// Starting at 1 rather than 0 makes the first field's contribution depend on its position.
		int result = 1;
		result = prime * result + ((adminLockEnabled == null) ? 0 : adminLockEnabled.hashCode());
		result = prime * result + ((charSet == null) ? 0 : charSet.hashCode());
		result = prime * result + ((hashType == null) ? 0 : hashType.hashCode());
		result = prime * result + ((lockOutDuration == null) ? 0 : lockOutDuration.hashCode());
		result = prime * result + ((lockOutThreshold == null) ? 0 : lockOutThreshold.hashCode());
		result = prime * result + ((manualHashEnabled == null) ? 0 : manualHashEnabled.hashCode());
		result = prime * result + ((maxPasswordAge == null) ? 0 : maxPasswordAge.hashCode());
		result = prime * result + ((minDiff == null) ? 0 : minDiff.hashCode());
		result = prime * result + ((minLowerCaseChar == null) ? 0 : minLowerCaseChar.hashCode());
		result = prime * result + ((minNumericCaseChar == null) ? 0 : minNumericCaseChar.hashCode());
		result = prime * result + ((minPasswordAge == null) ? 0 : minPasswordAge.hashCode());
		result = prime * result + ((minSpecialCaseChar == null) ? 0 : minSpecialCaseChar.hashCode());
		result = prime * result + ((minUpperCaseChar == null) ? 0 : minUpperCaseChar.hashCode());
		result = prime * result + ((minimumLength == null) ? 0 : minimumLength.hashCode());
		result = prime * result + ((passwordConfigChanged == null) ? 0 : passwordConfigChanged.hashCode());
		result = prime * result + ((pastPasswordHistory == null) ? 0 : pastPasswordHistory.hashCode());
		result = prime * result + ((repeatCharLimit == null) ? 0 : repeatCharLimit.hashCode());
		result = prime * result + ((reverseUserNameAllowed == null) ? 0 : reverseUserNameAllowed.hashCode());
		result = prime * result + ((seqCharLimit == null) ? 0 : seqCharLimit.hashCode());
		result = prime * result + ((userNameAllowed == null) ? 0 : userNameAllowed.hashCode());
		result = prime * result + ((warnOnExpiry == null) ? 0 : warnOnExpiry.hashCode());
		result = prime * result + ((enforceExpire == null) ? 0 : enforceExpire.hashCode());
		result = prime * result + ((resetToDefault == null) ? 0 : resetToDefault.hashCode());
		return result;
	}

	/**
	 * Requires the exact same runtime class, so a subclass instance never equals a
	 * PasswordConfiguration.
	 */
	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		PasswordConfiguration other = (PasswordConfiguration) obj;
		// The extra null branch for other.adminLockEnabled returns false early; the plain equals
		// call below would give the same result.
		if (adminLockEnabled == null) {
			if (other.adminLockEnabled != null)
				return false;
		} else if (other.adminLockEnabled == null) {
			return false;
		} else if (!adminLockEnabled.equals(other.adminLockEnabled))
			return false;
		if (charSet == null) {
			if (other.charSet != null)
				return false;
		} else if (!charSet.equals(other.charSet))
			return false;
		if (hashType == null) {
			if (other.hashType != null)
				return false;
		} else if (!hashType.equals(other.hashType))
			return false;
		if (lockOutDuration == null) {
			if (other.lockOutDuration != null)
				return false;
		} else if (!lockOutDuration.equals(other.lockOutDuration))
			return false;
		if (lockOutThreshold == null) {
			if (other.lockOutThreshold != null)
				return false;
		} else if (!lockOutThreshold.equals(other.lockOutThreshold))
			return false;
		if (manualHashEnabled == null) {
			if (other.manualHashEnabled != null)
				return false;
		} else if (!manualHashEnabled.equals(other.manualHashEnabled))
			return false;
		if (maxPasswordAge == null) {
			if (other.maxPasswordAge != null)
				return false;
		} else if (!maxPasswordAge.equals(other.maxPasswordAge))
			return false;
		if (minDiff == null) {
			if (other.minDiff != null)
				return false;
		} else if (!minDiff.equals(other.minDiff))
			return false;
		if (minLowerCaseChar == null) {
			if (other.minLowerCaseChar != null)
				return false;
		} else if (!minLowerCaseChar.equals(other.minLowerCaseChar))
			return false;
		if (minNumericCaseChar == null) {
			if (other.minNumericCaseChar != null)
				return false;
		} else if (!minNumericCaseChar.equals(other.minNumericCaseChar))
			return false;
		if (minPasswordAge == null) {
			if (other.minPasswordAge != null)
				return false;
		} else if (!minPasswordAge.equals(other.minPasswordAge))
			return false;
		if (minSpecialCaseChar == null) {
			if (other.minSpecialCaseChar != null)
				return false;
		} else if (!minSpecialCaseChar.equals(other.minSpecialCaseChar))
			return false;
		if (minUpperCaseChar == null) {
			if (other.minUpperCaseChar != null)
				return false;
		} else if (!minUpperCaseChar.equals(other.minUpperCaseChar))
			return false;
		if (minimumLength == null) {
			if (other.minimumLength != null)
				return false;
		} else if (!minimumLength.equals(other.minimumLength))
			return false;
		if (pastPasswordHistory == null) {
			if (other.pastPasswordHistory != null)
				return false;
		} else if (!pastPasswordHistory.equals(other.pastPasswordHistory))
			return false;
		if (repeatCharLimit == null) {
			if (other.repeatCharLimit != null)
				return false;
		} else if (!repeatCharLimit.equals(other.repeatCharLimit))
			return false;
		if (reverseUserNameAllowed == null) {
			if (other.reverseUserNameAllowed != null)
				return false;
		} else if (!reverseUserNameAllowed.equals(other.reverseUserNameAllowed))
			return false;
		if (seqCharLimit == null) {
			if (other.seqCharLimit != null)
				return false;
		} else if (!seqCharLimit.equals(other.seqCharLimit))
			return false;
		if (userNameAllowed == null) {
			if (other.userNameAllowed != null)
				return false;
		} else if (!userNameAllowed.equals(other.userNameAllowed))
			return false;
		if (warnOnExpiry == null) {
			if (other.warnOnExpiry != null)
				return false;
		} else if (!warnOnExpiry.equals(other.warnOnExpiry))
			return false;
		if (passwordConfigChanged == null) {
			if (other.passwordConfigChanged != null)
				return false;
		} else if (!passwordConfigChanged.equals(other.passwordConfigChanged))
			return false;
		if (enforceExpire == null) {
			if (other.enforceExpire != null)
				return false;
		} else if (!enforceExpire.equals(other.enforceExpire))
			return false;
		if (resetToDefault == null) {
			if (other.resetToDefault != null)
				return false;
		} else if (!resetToDefault.equals(other.resetToDefault))
			return false;
		// All compared fields matched; isSettingComplete never takes part in equality.
		return true;
	}

}
