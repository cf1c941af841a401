/*
 * Bundles the attributes of one switch user account (name, id, role, lock and password-ageing
 * settings, fail counts and a list of entries kept in adList) for transport as a serializable
 * object. It has no logic: every property is a plain getter and setter pair, and the class holds
 * no defaults beyond Java's own.
 */
package com.obroren.dcm.domain;

import java.io.Serializable;
import java.util.List;

/**
 * A user account of a switch, as its CAL agent reports it.
 */
public class UserAccount implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Reference fields stay null until set.
     */
    private String name;
    private String userId;
    /**
     * Both password fields are ordinary, non-transient fields, so their values are included
     * whenever the object is serialized.
     */
    private String oldPassword;
    private String newPassword;
    private String role;
    private String description;
    /**
     * The int and boolean fields start at 0 and false, so an account that is never filled in reads
     * as unlocked, with zero counts and zero ages.
     */
    private int status;
    private boolean promptChange;
    private boolean locked;
    private int minAge;
    private int maxAge;
    private int warningPeriod;
    private int lastChange;
    private int lockThresh;
    private int lockDuration;
    private int loginFailCount;
    private String homeAD;
    private boolean pfAdmin;
    /**
     * Starts as null, not as an empty list.
     */
    private List<String> adList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOldPassword() {
        return oldPassword;
    }

    public void setOldPassword(String oldPassword) {
        this.oldPassword = oldPassword;
    }

    public String getNewPassword() {
        return newPassword;
    }

    public void setNewPassword(String newPassword) {
        this.newPassword = newPassword;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public boolean isPromptChange() {
        return promptChange;
    }

    public void setPromptChange(boolean promptChange) {
        this.promptChange = promptChange;
    }

    public boolean isLocked() {
        return locked;
    }

    public void setLocked(boolean locked) {
        this.locked = locked;
    }

    public int getMinAge() {
        return minAge;
    }

    public void setMinAge(int minAge) {
        this.minAge = minAge;
    }

    public int getMaxAge() {
        return maxAge;
    }

    public void setMaxAge(int maxAge) {
        this.maxAge = maxAge;
    }

    public int getWarningPeriod() {
        return warningPeriod;
    }

    public void setWarningPeriod(int warningPeriod) {
        this.warningPeriod = warningPeriod;
    }

    public int getLastChange() {
        return lastChange;
    }

    public void setLastChange(int lastChange) {
        this.lastChange = lastChange;
    }

    public int getLockThresh() {
        return lockThresh;
    }

    public void setLockThresh(int lockThresh) {
        this.lockThresh = lockThresh;
    }

    public int getLockDuration() {
        return lockDuration;
    }

    public void setLockDuration(int lockDuration) {
        this.lockDuration = lockDuration;
    }

    public int getLoginFailCount() {
        return loginFailCount;
    }

    public void setLoginFailCount(int loginFailCount) {
        this.loginFailCount = loginFailCount;
    }

    public String getHomeAD() {
        return homeAD;
    }

    public void setHomeAD(String homeAD) {
        this.homeAD = homeAD;
    }

    public boolean isPfAdmin() {
        return pfAdmin;
    }

    public void setPfAdmin(boolean pfAdmin) {
        this.pfAdmin = pfAdmin;
    }

    /**
     * Returns the stored list itself, so changes made through it show in this account.
     */
    public List<String> getAdList() {
        return adList;
    }

    /**
     * Keeps the given list as it is, with no copy; a null stays null.
     */
    public void setAdList(List<String> adList) {
        this.adList = adList;
    }
}
