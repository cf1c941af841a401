/*
 * Carries a whole authentication configuration: primary and secondary auth types, Windows and NIS
 * domain details, when to switch to the second type, and per-protocol server lists for LDAP,
 * RADIUS and TACACS+. The type is a mutable Serializable bean. Each setter stores the given
 * reference as is and each getter hands that same reference back, so lists and maps are shared
 * with the caller rather than copied. The server list elements are the ServerInfo subclasses in
 * this package, and their own toString output is reused when the settings are printed.
 */
package com.obroren.dcm.authentication.common.domain;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class AuthSettings implements Serializable {

	/**
	 * Serialization version ID; changing it breaks reading settings serialized under the old
	 * value.
	 */
	private static final long serialVersionUID = 20080303L;
	private String primaryAuthType;
	private String secondaryAuthType;
	private String windowsDomain;
	private String nisDomain;
	private String nisServer;
	private String switchToSecondAuthType;
	
	private List<String> switchList;
	private List<LDAPServerInfo> ldapServerList;
	private List<RadiusServerInfo> radiusServerList;
	private List<TacacsPlusServerInfo> tacacsplusServerList;
	/**
	 * Starts false on every new instance and changes only when setAAAserverUpdated is called.
	 */
	private boolean isAAAserverUpdated = false;
	
	/**
	 * Both maps are String-to-String and stored as given; no key set is enforced here, and null is
	 * allowed.
	 */
	private Map<String, String> authorizationPreferenceMap;
	private Map<String, String> failOverOptions;
	
	
	public String getPrimaryAuthType() {
		return primaryAuthType;
	}
	public void setPrimaryAuthType(String primaryAuthType) {
		this.primaryAuthType = primaryAuthType;
	}
	public String getSecondaryAuthType() {
		return secondaryAuthType;
	}
	public void setSecondaryAuthType(String secondaryAuthType) {
		this.secondaryAuthType = secondaryAuthType;
	}
	public String getWindowsDomain() {
		return windowsDomain;
	}
	public void setWindowsDomain(String windowsDomain) {
		this.windowsDomain = windowsDomain;
	}
	public String getNisDomain() {
		return nisDomain;
	}
	public void setNisDomain(String nisDomain) {
		this.nisDomain = nisDomain;
	}
	public String getNisServer() {
		return nisServer;
	}
	public void setNisServer(String nisServer) {
		this.nisServer = nisServer;
	}
	/**
	 * Returns the stored list itself, so adding or removing through the result changes these
	 * settings.
	 */
	public List<String> getSwitchList() {
		return switchList;
	}
	public void setSwitchList(List<String> switchList) {
		this.switchList = switchList;
	}
	public List<LDAPServerInfo> getLdapServerList() {
		return ldapServerList;
	}
	public void setLdapServerList(List<LDAPServerInfo> ldapServerList) {
		this.ldapServerList = ldapServerList;
	}
	public List<RadiusServerInfo> getRadiusServerList() {
		return radiusServerList;
	}
	public void setRadiusServerList(List<RadiusServerInfo> radiusServerList) {
		this.radiusServerList = radiusServerList;
	}
	public List<TacacsPlusServerInfo> getTacacsplusServerList() {
		return tacacsplusServerList;
	}
	public void setTacacsplusServerList(List<TacacsPlusServerInfo> tacacsplusServerList) {
		this.tacacsplusServerList = tacacsplusServerList;
	}
	public String getSwitchToSecondAuthType() {
		return switchToSecondAuthType;
	}
	public void setSwitchToSecondAuthType(String switchToSecondAuthType) {
		this.switchToSecondAuthType = switchToSecondAuthType;
	}
	
	public Map<String, String> getAuthorizationPreferenceMap() {
		return authorizationPreferenceMap;
	}
	
	public void setAuthorizationPreferenceMap(Map<String, String> authorizationPreferenceMap) {
		this.authorizationPreferenceMap = authorizationPreferenceMap;
	}
	public Map<String, String> getFailOverOptions() {
		return failOverOptions;
	}
	public void setFailOverOptions(Map<String, String> failOverOptions) {
		this.failOverOptions = failOverOptions;
	}
	public boolean isAAAserverUpdated() {
		return isAAAserverUpdated;
	}
	/**
	 * The setter name drops the is prefix of the field, matching the boolean bean pattern whose
	 * getter is isAAAserverUpdated.
	 */
	public void setAAAserverUpdated (boolean isAAAserverUpdated) {
		this.isAAAserverUpdated = isAAAserverUpdated;
	}
	/**
	 * Lists and maps are appended through their own toString, so each server entry prints via its
	 * class's toString, and those classes mask the RADIUS and TACACS+ shared secrets.
	 */
	public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(AuthSettings.class.getName()).append(": ");
        sb.append("primaryAuthType='").append(primaryAuthType).append("', ");
        sb.append("secondaryAuthType='").append(secondaryAuthType).append("', ");
        sb.append("windowsDomain='").append(windowsDomain).append("', ");
        sb.append("nisDomain='").append(nisDomain).append("', ");
        sb.append("nisServer='").append(nisServer).append("', ");
        sb.append("switchList='").append(switchList).append("', ");
        sb.append("ldapServerList='").append(ldapServerList).append("', ");
        sb.append("radiusServerList='").append(radiusServerList).append("'");
        sb.append("tacacsplusServerList='").append(tacacsplusServerList).append("'");
        sb.append("switchToSecondAuthType='").append(switchToSecondAuthType).append("', ");
        sb.append("authorizationPreferenceMap ='").append(authorizationPreferenceMap).append("'");
        
        return sb.toString();
    }

}
