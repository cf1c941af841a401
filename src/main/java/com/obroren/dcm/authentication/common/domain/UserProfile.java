/*
 * Describes an authenticated user's profile: identity and session ID, the resource group, whether
 * the user came through local authentication, and the privilege and product flags. The bean is
 * mutable and Serializable. Its setters store values unchecked, and its getters return the stored
 * lists and maps themselves rather than copies. Boolean flags default to false and int fields to 0
 * until set, so a freshly created profile reports every flag as false.
 */
package com.obroren.dcm.authentication.common.domain;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class UserProfile implements Serializable {

	/**
	 * Serialization version ID; changing it makes earlier serialized profiles unreadable.
	 */
	private static final long serialVersionUID = 20080215L;
	private int userId;
	private String userName;
	private String sessionId;
	/**
	 * Written by setAuthenticationSource rather than by a setter named after the field, and read
	 * by isLocallyAuthenticated.
	 */
	private boolean isLocallyAuthenticated;
	private int resourceGroupId;
	private String resourceGroup;
	/**
	 * Stored and returned as the same list reference; null until setAorList is called.
	 */
	private List<Integer> aorList;
	private boolean allResources;
	private boolean allProducts;
	/**
	 * Both maps are keyed by Integer and held by reference, so changes made through getRbacMap or
	 * getPrivilegeMap are seen by every holder of this profile.
	 */
	private Map<Integer, Integer> rbacMap;
	private Map<Integer, String> privilegeMap;
	/**
	 * A plain counter with no bounds check; nothing here increments it, so it holds whatever the
	 * last setActiveSessionCount call gave.
	 */
	private int activeSessionCount;
	private boolean hasSANPrivilege;
	private boolean hasDashboardPrivilege;
	private boolean hasIPPrivilege;
	private boolean hasSANProduct;
	private boolean hasIPProduct;
	private boolean hasHost;
	private boolean hasAllHosts;
	
	
	public int getUserId() {
		return userId;
	}

	public void setUserId(int userId) {
		this.userId = userId;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}

	public String getSessionId() {
		return sessionId;
	}

	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}

	public int getResourceGroupId() {
		return resourceGroupId;
	}

	public void setResourceGroupId(int resourceGroupId) {
		this.resourceGroupId = resourceGroupId;
	}

	public String getResourceGroup() {
		return resourceGroup;
	}

	public void setResourceGroup(String resourceGroup) {
		this.resourceGroup = resourceGroup;
	}

	public List<Integer> getAorList() {
		return aorList;
	}

	public void setAorList(List<Integer> aorList) {
		this.aorList = aorList;
	}

	public Map<Integer, Integer> getRbacMap() {
		return rbacMap;
	}

	public void setRbacMap(Map<Integer, Integer> rbacMap) {
		this.rbacMap = rbacMap;
	}

	public Map<Integer, String> getPrivilegeMap() {
		return privilegeMap;
	}

	public void setPrivilegeMap(Map<Integer, String> privilegeMap) {
		this.privilegeMap = privilegeMap;
	}
	
	public boolean isAllResources() {
		return allResources;
	}

	public void setAllResources(boolean allResources) {
		this.allResources = allResources;
	}
	
	public int getActiveSessionCount() {
		return activeSessionCount;
	}

	public void setActiveSessionCount(int activeSessionCount) {
		this.activeSessionCount = activeSessionCount;
	}
	
	public boolean isLocallyAuthenticated() {
		return isLocallyAuthenticated;
	}
	/**
	 * Pass true when the user was authenticated locally and false otherwise; the stored flag is
	 * what isLocallyAuthenticated returns.
	 */
	public void setAuthenticationSource(boolean isLocally) {
		this.isLocallyAuthenticated = isLocally;
	}
	
	/**
	 * Getters for these flags use a has prefix instead of is, so JavaBeans introspection, which
	 * looks for is or get accessors, does not see them as properties.
	 */
	public boolean hasSANPrivilege() {
		return hasSANPrivilege;
	}
	public void setHasSANPrivilege(boolean hasSANPrivilege) {
		this.hasSANPrivilege = hasSANPrivilege;
	}

	
	public boolean hasIPPrivilege() {
		return hasIPPrivilege;
	}
	public void setHasIPPrivilege(boolean hasIPPrivilege) {
		this.hasIPPrivilege = hasIPPrivilege;
	}
	
	
	public boolean hasSANProduct() {
		return hasSANProduct;
	}
	public void setHasSANProduct(boolean hasSANProduct) {
		this.hasSANProduct = hasSANProduct;
	}

	
	public boolean hasIPProduct() {
		return hasIPProduct;
	}
	public void setHasIPProduct(boolean hasIPProduct) {
		this.hasIPProduct = hasIPProduct;
	}
	
	public boolean hasAllHosts() {
		return hasAllHosts;
	}
	public void setHasAllHosts(boolean hasAllHosts) {
		this.hasAllHosts = hasAllHosts;
	}
	
	
	public boolean hasHost() {
		return hasHost;
	}
	public void setHasHost(boolean hasHost) {
		this.hasHost = hasHost;
	}
	
	public boolean isAllProducts() {
		return allProducts;
	}
	public void setAllProducts(boolean allProducts) {
		this.allProducts = allProducts;
	}

	/**
	 * Unlike the other has flags, this getter keeps the is prefix, giving the name
	 * isHasDashboardPrivilege.
	 */
	public boolean isHasDashboardPrivilege() {
		return hasDashboardPrivilege;
	}

	public void setHasDashboardPrivilege(boolean hasDashboardPrivilege) {
		this.hasDashboardPrivilege = hasDashboardPrivilege;
	}
	
	/**
	 * Collections print through their own toString, so an unset list or map shows as null, and a
	 * set one shows its elements in its own iteration order.
	 */
	public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(UserProfile.class.getName()).append(": ");
        sb.append("user ID='").append(userId).append("', ");
        sb.append("userName='").append(userName).append("', ");
        sb.append("sessionId='").append(sessionId).append("', ");
        sb.append("resourceGroupId='").append(resourceGroupId).append("', ");
        sb.append("resourceGroup='").append(resourceGroup).append("', ");
        sb.append("aorList='").append(aorList).append("', ");
        sb.append("allResources='").append(allResources).append("', ");
        sb.append("rbacMap='").append(rbacMap).append("', ");
        sb.append("privilegeMap='").append(privilegeMap).append("', ");
        sb.append("activeSessionCount='").append(activeSessionCount).append("', ");
        sb.append("hasSANPrivilege='").append(hasSANPrivilege).append("', ");
        sb.append("hasIPPrivilege='").append(hasIPPrivilege).append("', ");
        sb.append("hasSANProduct='").append(hasSANProduct).append("', ");
        sb.append("hasIPProduct='").append(hasIPProduct).append("', ");
        sb.append("hasHost='").append(hasHost).append("', ");
        sb.append("hasAllHosts='").append(hasAllHosts).append("'");
        sb.append("hasDashboardPrivilege='").append(hasDashboardPrivilege).append("'");
		return sb.toString();
    }
}
