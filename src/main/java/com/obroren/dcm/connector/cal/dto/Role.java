/*
 * Mutable bean holding a role's name and whether it is an admin role and the default role; every
 * field starts false or null until set.
 */
package com.obroren.dcm.connector.cal.dto;

import java.io.Serializable;

/**
 * A role defined on a switch (Obroren_Role).
 */
public class Role implements Serializable {

	private static final long serialVersionUID = 1L;

	private String roleName;
	private boolean adminRole;
	private boolean isDefault;

	public String getRoleName() {
		return roleName;
	}

	public void setRoleName(String roleName) {
		this.roleName = roleName;
	}

	public boolean isAdminRole() {
		return adminRole;
	}

	public void setAdminRole(boolean adminRole) {
		this.adminRole = adminRole;
	}

	/**
	 * The getter isDefault and setter setDefault make bean tools see this property as "default",
	 * not "isDefault".
	 */
	public boolean isDefault() {
		return isDefault;
	}

	public void setDefault(boolean isDefault) {
		this.isDefault = isDefault;
	}
}
