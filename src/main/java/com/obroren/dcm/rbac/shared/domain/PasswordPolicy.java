/*
 * Holds one password and login policy as a plain serializable bean: password length and
 * character-class minimums, repeat and sequence limits, history and ageing values, lockout
 * settings, login modes, an inactivity logout time and a dashboard keep-alive flag. Every setter
 * stores its argument unchanged and every getter returns it, with no range checks or rules between
 * fields, so any enforcement happens wherever the policy is read. Numeric fields start at 0,
 * booleans at false and strings at null until a setter is called.
 */
package com.obroren.dcm.rbac.shared.domain;

import java.io.Serializable;

public class PasswordPolicy implements Serializable{

	/**
	 * Fixed serialization version; changing it makes instances serialized under the old value fail
	 * to deserialize with InvalidClassException.
	 */
	private static final long serialVersionUID = 20071019L;
	/**
	 * Each int here accepts any value, including zero or negatives, and 0 is also the default, so
	 * a reader cannot tell an unset value from an explicit zero.
	 */
	private int passwordAge;
	private int warningPeriod;
	private int historyCount;
	private boolean allowEmptyPassword;
	private int minimumLength;
	private int minUpperCaseChars;
	private int minLowerCaseChars;
	private int minimumDigits;
	private int minPunctuations;
	private int maximumRepeats;
	private int maximumSequences;
	private int lockoutThreshold;
	private int lockoutDuration;
	/**
	 * Both login modes are free-form strings rather than enums, so any text or null is stored as
	 * given.
	 */
	private String loginmode;
	private String controlsinglemode;
	/**
	 * Exposed through getUserCliCredentialStatus and setUserCliCredentialStatus, so name-based
	 * bean mappers see the property as userCliCredentialStatus, not as this field's name.
	 */
	private boolean useUserCliCredential;
	/**
	 * Held as a String, unlike the int passwordAge, so no numeric range applies to it here.
	 */
	private String passwordExpires;
	private int inactiveLogoutTime;	
	private boolean dashboardKeepAlive;
	
	
	public boolean isDashboardKeepAlive() {
		return dashboardKeepAlive;
	}
	
	public void setDashboardKeepAlive(boolean dashboardKeepAlive) {
		this.dashboardKeepAlive = dashboardKeepAlive;
	}
	
	public String getPasswordExpires() {
		return passwordExpires;
	}
	
	public void setPasswordExpires(String passwordExpires) {
		this.passwordExpires = passwordExpires;
	}
	
	public boolean getUserCliCredentialStatus() {
		return useUserCliCredential;
	}
	
	public void setUserCliCredentialStatus(boolean userCliCredentialStatus) {
		this.useUserCliCredential = userCliCredentialStatus;
	}
	
	public int getPasswordAge(){
		return passwordAge;
	}
	
	public void setPasswordAge(int passwordAge){
		this.passwordAge = passwordAge;
	}
	
	public int getWarningPeriod(){
		return warningPeriod;
	}
	
	public void setWarningPeriod(int warningPeriod){
		this.warningPeriod = warningPeriod;	
	}
	
	public int getHistoryCount(){
		return historyCount;
	}
	
	public void setHistoryCount(int historyCount){
		this.historyCount = historyCount;
	}
	
	public boolean isEmptyPasswordAllowed(){
		return allowEmptyPassword;
	}
	
	/**
	 * Read back through isEmptyPasswordAllowed rather than an accessor named after this setter.
	 */
	public void setAllowEmptyPassword(boolean allowEmptyPwd){
		allowEmptyPassword = allowEmptyPwd;	
	}
	
	public int getMinimumLength(){
		return minimumLength;
	}
	
	public void setMinimumLength(int minLength){
		minimumLength = minLength;
	}
	
	public int getMinUpperCaseChars(){
		return minUpperCaseChars;
	}
	
	public void setMinUpperCaseChars(int minUpperCaseChars){
		this.minUpperCaseChars = minUpperCaseChars;
	}
	
	public int getMinimumDigits(){
		return minimumDigits;
	}
	
	public void setMinimumDigits(int minDigits){
		minimumDigits = minDigits;
	}
	
	public int getMinLowerCaseChars() {
		return minLowerCaseChars;
	}

	public void setMinLowerCaseChars(int minLowerCaseChars) {
		this.minLowerCaseChars = minLowerCaseChars;
	}

	public int getMinPunctuations(){
		return minPunctuations;
	}
	
	public void setMinPunctuations(int minPuntuatios){
		minPunctuations = minPuntuatios;
	}
	
	public int getMaximumRepeats(){
		return maximumRepeats;
	}
	
	public void setMaximumRepeats(int maxRepeats){
		maximumRepeats = maxRepeats;
	}
	
	public int getMaximumSequences(){
		return maximumSequences;
	}
	
	public void setMaximumSequences(int maxSequences){
		maximumSequences = maxSequences;
	}
	
	public int getLockoutTheshold(){
		return lockoutThreshold;
	}
	
	/**
	 * Read back through getLockoutTheshold; the value is stored as given, with no lower bound.
	 */
	public void setLockoutTheshold(int lockoutThreshold){
		this.lockoutThreshold = lockoutThreshold;
	}
	
	public int getLockoutDuration(){
		return lockoutDuration;
	}
	
	public void setLockoutDuration(int lockoutDuration){
		this.lockoutDuration = lockoutDuration;
	}

	public String getLoginMode(){
		return loginmode;
	}
	
	public void setLoginMode(String loginmode){
		this.loginmode = loginmode;
	}
	
	public String getControlSingleLoginMode(){
		return controlsinglemode;
	}
	
	public void setControlSingleLoginMode(String controlsinglemode){
		this.controlsinglemode = controlsinglemode;
	}
	
	public int getInactiveLogoutTime(){
		return inactiveLogoutTime;
	}
	
	/**
	 * Stored as given; nothing here fixes its unit, so every caller must use the same one.
	 */
	public void setInactiveLogoutTime(int inactiveLogoutTime){
		this.inactiveLogoutTime = inactiveLogoutTime;
	}
	
	
}
