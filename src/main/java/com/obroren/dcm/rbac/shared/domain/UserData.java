/*
 * Extends User with lists of integer ids to add and remove for Aor and role assignments, plus a
 * password-change flag. It can start empty or be seeded from an existing User by copying that
 * user's properties through the inherited setters.
 */
package com.obroren.dcm.rbac.shared.domain;

import com.obroren.dcm.domain.model.rbac.User;

import java.util.List;

public class UserData extends User{

	private static final long serialVersionUID = 20071019L;
	/**
	 * All four lists start null, and each setter keeps the caller's list reference, so a getter
	 * returns that same list and later changes made through either reference show up in both.
	 */
	private List<Integer> addAor;
	private List<Integer> removeAor;
	private List<Integer> addRole;
	private List<Integer> removeRole;
	/**
	 * Defaults to false; read through isPasswordChange and written through setPasswordChange.
	 */
	private boolean isPasswordChange;
	
	/**
	 * Leaves every inherited property at its default and all four lists null.
	 */
	public UserData(){
		
	}
	
	/**
	 * Copies each property named below from user; a null user throws NullPointerException on the
	 * first call, and the id lists and password-change flag stay unset.
	 */
	public UserData(User user){
		setDescription(user.getDescription());
		setEmail(user.getEmail());
		setFirstName(user.getFirstName());
		setId(user.getId());
		setInvalidLoginCount(user.getInvalidLoginCount());
		setLastName(user.getLastName());
		setLockedOutDatetime(user.getLockedOutDatetime());
		setNotificationEnabled(user.getNotificationEnabled());
		setPhoneNumber(user.getPhoneNumber());
		setPassword(user.getPassword());
		setSkipPasswordPolicy(user.getSkipPasswordPolicy());
		setSourceOfCreation(user.getSourceOfCreation());
		setStatus(user.getStatus());
		setTags(user.getTags());
		setUserAlias(user.getUserAlias());
	}

	public List<Integer> getAddAor() {
		return addAor;
	}

	public void setAddAor(List<Integer> addAor) {
		this.addAor = addAor;
	}

	public List<Integer> getRemoveAor() {
		return removeAor;
	}

	public void setRemoveAor(List<Integer> removeAor) {
		this.removeAor = removeAor;
	}

	public List<Integer> getAddRole() {
		return addRole;
	}

	public void setAddRole(List<Integer> addRole) {
		this.addRole = addRole;
	}

	public List<Integer> getRemoveRole() {
		return removeRole;
	}

	public void setRemoveRole(List<Integer> removeRole) {
		this.removeRole = removeRole;
	}

	public boolean isPasswordChange() {
		return isPasswordChange;
	}

	public void setPasswordChange(boolean isPasswordChange) {
		this.isPasswordChange = isPasswordChange;
	}
	
}
