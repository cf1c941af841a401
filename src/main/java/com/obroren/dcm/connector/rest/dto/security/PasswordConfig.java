/*
 * Holds one password policy as a Jackson-bound bean, with every field a boxed value mapped to a
 * hyphenated JSON key. Each field is read and written through a getter and setter that carry the
 * same key. Writing skips every null field, so an object on which only some setters were called
 * becomes a partial JSON document, and a document missing a key reads back as null for that field.
 * The bean has no logic and no checks, and nothing ties one value to another, such as minimum age
 * to maximum age.
 */
package com.obroren.dcm.connector.rest.dto.security;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.JsonInclude;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.fasterxml.jackson.annotation.JsonPropertyOrder;

/**
 * Because only null is dropped, a bean built with just setMinimumLength(8) writes as
 * {"minimum-length":8}, while an explicit false or 0 is still written. The order list fixes the
 * key sequence of the written output, so a new field belongs in it as well as in its JSON name
 * annotations. Jackson creates instances through the implicit public no-argument constructor.
 */
@JsonAutoDetect
@JsonInclude(value = JsonInclude.Include.NON_NULL)
@JsonPropertyOrder({
    "hashType",
    "manualHashEnabled",
    "minimumLength",
    "charSet",
    "userNameAllowed",
    "minLowerCaseChar",
    "minUpperCaseChar",
    "minNumericCaseChar",
    "minSpecialCaseChar",
    "pastPasswordHistory",
    "minPasswordAge",
    "maxPasswordAge",
    "warnOnExpiry",
    "lockOutThreshold",
    "lockOutDuration",
    "adminLockEnabled",
    "repeatCharLimit",
    "seqCharLimit",
    "passwordConfigChanged",
    "reverseUserNameAllowed",
    "minDiff",
    "passwordAction",
    "enforceExpire"
})
public class PasswordConfig {

  // hash-type
  // manual-hash-enabled
  // minimum-length
  // character-set
  // user-name-allowed
  // minimum-lower-case-character
  // minimum-upper-case-character
  // minimum-numeric-character
  // minimum-special-character
  // past-password-history
  // minimum-password-age
  // maximum-password-age
  // warn-on-expire
  // lock-out-threshold
  // lock-out-duration
  // admin-lock-out-enabled
  // repeat-character-limit
  // sequence-character-limit
  // password-config-changed
  // reverse-user-name-allowed
  // minimum-difference
  // password-action
  // enforce-expire
  @JsonProperty("hash-type")
  private String hashType;

  @JsonProperty("manual-hash-enabled")
  private Boolean manualHashEnabled;

  // Boxed so that an absent key stays null rather than 0, which means int n = getMinimumLength()
  // throws NullPointerException when the JSON had no minimum-length.
  @JsonProperty("minimum-length")
  private Integer minimumLength;

  // An integer code under the character-set key, and the bean does not check it against any list
  // of allowed values.
  @JsonProperty("character-set")
  private Integer charSet;

  @JsonProperty("user-name-allowed")
  private Boolean userNameAllowed;

  // The four per-class minimum counts are stored separately and are neither summed nor compared
  // with minimumLength here. A policy asking for 3+3+3+3 characters with a minimum length of 8
  // therefore round-trips unchanged.
  @JsonProperty("minimum-lower-case-character")
  private Integer minLowerCaseChar;

  @JsonProperty("minimum-upper-case-character")
  private Integer minUpperCaseChar;

  // Only the annotation decides the wire key, so this field and its accessors can be renamed
  // without changing the JSON as long as the annotation stays.
  @JsonProperty("minimum-numeric-character")
  private Integer minNumericCaseChar;

  @JsonProperty("minimum-special-character")
  private Integer minSpecialCaseChar;

  @JsonProperty("past-password-history")
  private Integer pastPasswordHistory;

  // Minimum and maximum age are independent values, and nothing here rejects a minimum larger than
  // the maximum.
  @JsonProperty("minimum-password-age")
  private Integer minPasswordAge;

  @JsonProperty("maximum-password-age")
  private Integer maxPasswordAge;

  @JsonProperty("warn-on-expire")
  private Integer warnOnExpiry;

  @JsonProperty("lock-out-threshold")
  private Integer lockOutThreshold;

  @JsonProperty("lock-out-duration")
  private Integer lockOutDuration;

  // The field name differs from its accessors getAdminLockOutEnabled and setAdminLockOutEnabled.
  // The shared name admin-lock-out-enabled is what joins field, getter and setter into one JSON
  // property, so it must stay identical on all three.
  @JsonProperty("admin-lock-out-enabled")
  private Boolean adminLockEnabled;

  @JsonProperty("repeat-character-limit")
  private Integer repeatCharLimit;

  @JsonProperty("sequence-character-limit")
  private Integer seqCharLimit;

  @JsonProperty("password-config-changed")
  private Boolean passwordConfigChanged;

  @JsonProperty("reverse-user-name-allowed")
  private Boolean reverseUserNameAllowed;

  @JsonProperty("minimum-difference")
  private Integer minDiff;

  // Free text under password-action, and this class enforces no set of allowed values.
  @JsonProperty("password-action")
  private String passwordAction;

  @JsonProperty("enforce-expire")
  private Boolean enforceExpire;

  // Each accessor repeats its field's JSON name so Jackson links it to that field, and the getters
  // return the stored value as is, null included.
  @JsonProperty("hash-type")
  public String getHashType() {
    return hashType;
  }

  // Setters store the argument without checks, and passing null makes the key disappear on the
  // next serialization.
  @JsonProperty("hash-type")
  public void setHashType(String hashType) {
    this.hashType = hashType;
  }

  // Boolean getters use the get prefix and return a boxed Boolean, so three states reach the
  // caller: true, false, and null when the key was absent.
  @JsonProperty("manual-hash-enabled")
  public Boolean getManualHashEnabled() {
    return manualHashEnabled;
  }

  @JsonProperty("manual-hash-enabled")
  public void setManualHashEnabled(Boolean manualHashEnabled) {
    this.manualHashEnabled = manualHashEnabled;
  }

  @JsonProperty("minimum-length")
  public Integer getMinimumLength() {
    return minimumLength;
  }

  @JsonProperty("minimum-length")
  public void setMinimumLength(Integer minimumLength) {
    this.minimumLength = minimumLength;
  }

  @JsonProperty("character-set")
  public Integer getCharSet() {
    return charSet;
  }

  @JsonProperty("character-set")
  public void setCharSet(Integer charSet) {
    this.charSet = charSet;
  }

  @JsonProperty("user-name-allowed")
  public Boolean getUserNameAllowed() {
    return userNameAllowed;
  }

  @JsonProperty("user-name-allowed")
  public void setUserNameAllowed(Boolean userNameAllowed) {
    this.userNameAllowed = userNameAllowed;
  }

  @JsonProperty("minimum-lower-case-character")
  public Integer getMinLowerCaseChar() {        
    return minLowerCaseChar;
  }

  @JsonProperty("minimum-lower-case-character")
  public void setMinLowerCaseChar(Integer minLowerCaseChar) {
    this.minLowerCaseChar = minLowerCaseChar;
  }

  @JsonProperty("minimum-upper-case-character")
  public Integer getMinUpperCaseChar() {
    return minUpperCaseChar;
  }

  @JsonProperty("minimum-upper-case-character")
  public void setMinUpperCaseChar(Integer minUpperCaseChar) {
    this.minUpperCaseChar = minUpperCaseChar;
  }

  @JsonProperty("minimum-numeric-character")
  public Integer getMinNumericCaseChar() {
    return minNumericCaseChar;
  }

  @JsonProperty("minimum-numeric-character")
  public void setMinNumericCaseChar(Integer minNumericCaseChar) {
    this.minNumericCaseChar = minNumericCaseChar;
  }

  @JsonProperty("minimum-special-character")
  public Integer getMinSpecialCaseChar() {
    return minSpecialCaseChar;
  }

  @JsonProperty("minimum-special-character")
  public void setMinSpecialCaseChar(Integer minSpecialCaseChar) {
    this.minSpecialCaseChar = minSpecialCaseChar;
  }

  @JsonProperty("past-password-history")
  public Integer getPastPasswordHistory() {
    return pastPasswordHistory;
  }

  @JsonProperty("past-password-history")
  public void setPastPasswordHistory(Integer pastPasswordHistory) {
    this.pastPasswordHistory = pastPasswordHistory;
  }

  @JsonProperty("minimum-password-age")
  public Integer getMinPasswordAge() {
    return minPasswordAge;
  }

  @JsonProperty("minimum-password-age")
  public void setMinPasswordAge(Integer minPasswordAge) {
    this.minPasswordAge = minPasswordAge;
  }

  @JsonProperty("maximum-password-age")
  public Integer getMaxPasswordAge() {
    return maxPasswordAge;
  }

  @JsonProperty("maximum-password-age")
  public void setMaxPasswordAge(Integer maxPasswordAge) {
    this.maxPasswordAge = maxPasswordAge;
  }

  @JsonProperty("warn-on-expire")
  public Integer getWarnOnExpiry() {
    return warnOnExpiry;
  }

  @JsonProperty("warn-on-expire")
  public void setWarnOnExpiry(Integer warnOnExpiry) {
    this.warnOnExpiry = warnOnExpiry;
  }

  @JsonProperty("lock-out-threshold")
  public Integer getLockOutThreshold() {
    return lockOutThreshold;
  }

  @JsonProperty("lock-out-threshold")
  public void setLockOutThreshold(Integer lockOutThreshold) {
    this.lockOutThreshold = lockOutThreshold;
  }

  @JsonProperty("lock-out-duration")
  public Integer getLockOutDuration() {
    return lockOutDuration;
  }

  @JsonProperty("lock-out-duration")
  public void setLockOutDuration(Integer lockOutDuration) {
    this.lockOutDuration = lockOutDuration;
  }

  // Returns adminLockEnabled. Only this accessor name exists, so a reflective lookup for
  // getAdminLockEnabled finds nothing.
  @JsonProperty("admin-lock-out-enabled")
  public Boolean getAdminLockOutEnabled() {
    return adminLockEnabled;
  }

  // Writes adminLockEnabled, and Jackson calls it while reading because its annotation names
  // admin-lock-out-enabled.
  @JsonProperty("admin-lock-out-enabled")
  public void setAdminLockOutEnabled(Boolean adminLockEnabled) {
    this.adminLockEnabled = adminLockEnabled;
  }

  @JsonProperty("repeat-character-limit")
  public Integer getRepeatCharLimit() {
    return repeatCharLimit;
  }

  @JsonProperty("repeat-character-limit")
  public void setRepeatCharLimit(Integer repeatCharLimit) {
    this.repeatCharLimit = repeatCharLimit;
  }

  @JsonProperty("sequence-character-limit")
  public Integer getSeqCharLimit() {
    return seqCharLimit;
  }

  @JsonProperty("sequence-character-limit")
  public void setSeqCharLimit(Integer seqCharLimit) {
    this.seqCharLimit = seqCharLimit;
  }

  @JsonProperty("password-config-changed")
  public Boolean getPasswordConfigChanged() {
    return passwordConfigChanged;
  }

  @JsonProperty("password-config-changed")
  public void setPasswordConfigChanged(Boolean passwordConfigChanged) {
    this.passwordConfigChanged = passwordConfigChanged;
  }

  @JsonProperty("reverse-user-name-allowed")
  public Boolean getReverseUserNameAllowed() {
    return reverseUserNameAllowed;
  }

  @JsonProperty("reverse-user-name-allowed")
  public void setReverseUserNameAllowed(Boolean reverseUserNameAllowed) {
    this.reverseUserNameAllowed = reverseUserNameAllowed;
  }

  @JsonProperty("minimum-difference")
  public Integer getMinDiff() {
    return minDiff;
  }

  @JsonProperty("minimum-difference")
  public void setMinDiff(Integer minDiff) {
    this.minDiff = minDiff;
  }

  @JsonProperty("password-action")
  public String getPasswordAction() {
    return passwordAction;
  }

  @JsonProperty("password-action")
  public void setPasswordAction(String passwordAction) {
    this.passwordAction = passwordAction;
  }

  @JsonProperty("enforce-expire")
  public Boolean getEnforceExpire() {
    return enforceExpire;
  }

  @JsonProperty("enforce-expire")
  public void setEnforceExpire(Boolean enforceExpire) {
    this.enforceExpire = enforceExpire;
  }

  // Builds a one-line debug text from the fields in declaration order, with Java field names
  // instead of JSON keys and null printed for unset values, e.g. "PasswordConfig [hashType=null,
  // ...]". passwordAction is not among the listed fields.
  @Override
  public String toString() {
    return "PasswordConfig [hashType=" + hashType + ", manualHashEnabled="
        + manualHashEnabled + ", minimumLength=" + minimumLength + ", charSet="
        + charSet + ", userNameAllowed=" + userNameAllowed
        + ", minLowerCaseChar=" + minLowerCaseChar + ", minUpperCaseChar="
        + minUpperCaseChar + ", minNumericCaseChar=" + minNumericCaseChar
        + ", minSpecialCaseChar=" + minSpecialCaseChar
        + ", pastPasswordHistory=" + pastPasswordHistory + ", minPasswordAge="
        + minPasswordAge + ", maxPasswordAge=" + maxPasswordAge
        + ", warnOnExpiry=" + warnOnExpiry + ", lockOutThreshold="
        + lockOutThreshold + ", lockOutDuration=" + lockOutDuration
        + ", adminLockEnabled=" + adminLockEnabled + ", repeatCharLimit="
        + repeatCharLimit + ", seqCharLimit=" + seqCharLimit
        + ", passwordConfigChanged=" + passwordConfigChanged
        + ", reverseUserNameAllowed=" + reverseUserNameAllowed + ", minDiff="
        + minDiff + ", enforceExpire=" + enforceExpire + "]";
  }
}
