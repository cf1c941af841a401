package com.obroren.dcm.connector.cal.dto;

import java.io.Serializable;

/**
 * User DTO that reflects properties of Obroren_Account mapped to
 * Obroren_UserAccount in mof
 * 
 *
 */
public class UserAccount implements Serializable{
	/**
	 * Primitive int and boolean fields default to 0 and false, so an account whose values were
	 * never filled cannot be told apart from one holding real zeros.
	 */
	private String userID;
	private String role;
	private String description;
	private int status;
	private boolean promptChange;
	private boolean locked;
	private int minAge;
	private int maxAge;
	private int warningAge;
	/**
	 * The name is kept as spelled because the getter and setter expose it.
	 */
	private int lastChangee;
	private int lockThresh;
	private int lockDuration;
	private int loginFailCount;
	/**
	 * Stored as a plain int; no range is checked here.
	 */
	private int homeAD;
	/**
	 * @return the description
	 */
	public String getDescription() {
		return description;
	}
	/**
	 * @param description the description to set
	 */
	public void setDescription(String description) {
		this.description = description;
	}
	/**
	 * @return the homeAD
	 */
	public int getHomeAD() {
		return homeAD;
	}
	/**
	 * @param homeAD the homeAD to set
	 */
	public void setHomeAD(int homeAD) {
		this.homeAD = homeAD;
	}
	/**
	 * @return the lastChangee
	 */
	public int getLastChangee() {
		return lastChangee;
	}
	/**
	 * @param lastChangee the lastChangee to set
	 */
	public void setLastChangee(int lastChangee) {
		this.lastChangee = lastChangee;
	}
	/**
	 * @return the lockDuration
	 */
	public int getLockDuration() {
		return lockDuration;
	}
	/**
	 * @param lockDuration the lockDuration to set
	 */
	public void setLockDuration(int lockDuration) {
		this.lockDuration = lockDuration;
	}
	/**
	 * @return the lockThresh
	 */
	public int getLockThresh() {
		return lockThresh;
	}
	/**
	 * @param lockThresh the lockThresh to set
	 */
	public void setLockThresh(int lockThresh) {
		this.lockThresh = lockThresh;
	}
	/**
	 * @return the loginFailCount
	 */
	public int getLoginFailCount() {
		return loginFailCount;
	}
	/**
	 * @param loginFailCount the loginFailCount to set
	 */
	public void setLoginFailCount(int loginFailCount) {
		this.loginFailCount = loginFailCount;
	}
	/**
	 * @return the maxAge
	 */
	public int getMaxAge() {
		return maxAge;
	}
	/**
	 * @param maxAge the maxAge to set
	 */
	public void setMaxAge(int maxAge) {
		this.maxAge = maxAge;
	}
	/**
	 * @return the minAge
	 */
	public int getMinAge() {
		return minAge;
	}
	/**
	 * @param minAge the minAge to set
	 */
	public void setMinAge(int minAge) {
		this.minAge = minAge;
	}
	/**
	 * @return the role
	 */
	public String getRole() {
		return role;
	}
	/**
	 * @param role the role to set
	 */
	public void setRole(String role) {
		this.role = role;
	}
	/**
	 * @return the warningAge
	 */
	public int getWarningAge() {
		return warningAge;
	}
	/**
	 * @param warningAge the warningAge to set
	 */
	public void setWarningAge(int warningAge) {
		this.warningAge = warningAge;
	}
	/**
	 * @return the userID
	 */
	public String getUserID() {
		return userID;
	}
	/**
	 * @param userID the userID to set
	 */
	public void setUserID(String userID) {
		this.userID = userID;
	}

	/**
	 * @param status
	 *            the status to set
	 */
	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * 
	 * @return status
	 */
	public int getStatus() {
		return status;
	}

	/**
	 * @return the locked
	 */
	public boolean isLocked() {
		return locked;
	}

	/**
	 * @param locked
	 *            the locked to set
	 */
	public void setLocked(boolean locked) {
		this.locked = locked;
	}

	/**
	 * @return the promptChange
	 */
	public boolean isPromptChange() {
		return promptChange;
	}

	/**
	 * @param promptChange
	 *            the promptChange to set
	 */
	public void setPromptChange(boolean promptChange) {
		this.promptChange = promptChange;
	}
	
}
