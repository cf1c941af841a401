/*
 * Serializable holder for a user's session and environment details. The constructor copies
 * identity, session, privilege and RBAC data from a UserProfile. Every other field, such as server
 * addresses, build information, license count and response code, keeps its Java default (null, 0
 * or false) until a setter assigns it. The maps are stored by reference and are not copied, so
 * changes made through the profile's map or a returned map show up in this object too.
 */
package com.obroren.dcm.authentication.server;

import com.obroren.dcm.authentication.common.domain.UserProfile;

import java.io.Serializable;
import java.util.Map;

public class UserDetails implements Serializable {

    /**
     * A fixed version id keeps serialized instances readable only while the field layout stays
     * compatible; change it when fields are changed in an incompatible way.
     */
    private static final long serialVersionUID = 1L;

    private String userName;
    private String sessionId;
    /**
     * Integer keys are mapped to privilege strings exactly as the profile supplies them; nothing
     * here checks their content.
     */
    private Map<Integer, String> privilegeMap;
    private int activeSessionCount;
    private boolean hasDashboardPrivilege;
    private boolean isMonitorVMEnabled;
    /**
     * Server addresses and ports are kept as plain strings, and no format or range is checked.
     */
    private String bnaServerIp;
    private String bnaPort;
    private String monitorServerIp;
    private String monitorPort;
    private String buildNumber;
    private String version;
    private String oemName;
    private String buildDate;
    private String applicationName;
    /**
     * Comes from the profile's RBAC map and uses Integer for both keys and values.
     */
    private Map<Integer, Integer> rbac;
    /**
     * Stays 0 unless set, so a reader cannot tell "no packages" from "not yet filled in".
     */
    private int licensePackages;
    private boolean hasIPProduct;
    private int userId;
    private boolean isLocallyAuthenticated;
    /**
     * Never set by the constructor, so it is null until setResponseCode is called.
     */
    private Map<String, Object> responseCode;

    /**
     * A null profile throws NullPointerException on its first getter call. Only eight fields are
     * filled here, and any field not listed keeps its default value.
     */
    public UserDetails(UserProfile userProfile) {
        this.userName = userProfile.getUserName();
        this.sessionId = userProfile.getSessionId();
        this.privilegeMap = userProfile.getPrivilegeMap();
        this.activeSessionCount = userProfile.getActiveSessionCount();
        this.hasDashboardPrivilege = userProfile.isHasDashboardPrivilege();
        this.rbac = userProfile.getRbacMap();
        this.userId = userProfile.getUserId();
        this.isLocallyAuthenticated = userProfile.isLocallyAuthenticated();
    }

    /**
     * Returns the stored map itself, so changes made by a caller change this object.
     */
    public Map<Integer, Integer> getRbac() {
        return rbac;
    }

    public void setRbac(Map<Integer, Integer> rbac) {
        this.rbac = rbac;
    }

    public String getBnaServerIp() {
        return bnaServerIp;
    }

    public void setBnaServerIp(String bnaServerIp) {
        this.bnaServerIp = bnaServerIp;
    }

    public String getBnaPort() {
        return bnaPort;
    }

    public void setBnaPort(String bnaPort) {
        this.bnaPort = bnaPort;
    }

    public String getMonitorServerIp() {
        return monitorServerIp;
    }

    public void setMonitorServerIp(String monitorServerIp) {
        this.monitorServerIp = monitorServerIp;
    }

    public String getMonitorPort() {
        return monitorPort;
    }

    public void setMonitorPort(String monitorPort) {
        this.monitorPort = monitorPort;
    }

    /**
     * @return the buildNumber
     */
    public String getBuildNumber() {
        return buildNumber;
    }

    /**
     * @param buildNumber
     *            the buildNumber to set
     */
    public void setBuildNumber(String buildNumber) {
        this.buildNumber = buildNumber;
    }

    /**
     * @return the version
     */
    public String getVersionNumber() {
        return version;
    }

    /**
     * @param version
     *            the version to set
     */
    public void setVersionNumber(String version) {
        this.version = version;
    }

    /**
     * @return the oemName
     */
    public String getOemName() {
        return oemName;
    }

    /**
     * @param oemName
     *            the oemName to set
     */
    public void setOemName(String oemName) {
        this.oemName = oemName;
    }

    /**
     * @return the buildDate
     */
    public String getBuildDate() {
        return buildDate;
    }

    /**
     * @param buildDate
     *            the buildDate to set
     */
    public void setBuildDate(String buildDate) {
        this.buildDate = buildDate;
    }

    /**
     * @return the isMonitorVMEnabled
     */
    public boolean isMonitorVMEnabled() {
        return isMonitorVMEnabled;
    }

    /**
     * @param isMonitorVMEnabled
     *            the isMonitorVMEnabled to set
     */
    public void setMonitorVMEnabled(boolean isMonitorVMEnabled) {
        this.isMonitorVMEnabled = isMonitorVMEnabled;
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

    public Map<Integer, String> getPrivilegeMap() {
        return privilegeMap;
    }

    public void setPrivilegeMap(Map<Integer, String> privilegeMap) {
        this.privilegeMap = privilegeMap;
    }

    public int getActiveSessionCount() {
        return activeSessionCount;
    }

    public void setActiveSessionCount(int activeSessionCount) {
        this.activeSessionCount = activeSessionCount;
    }

    /**
     * The doubled prefix means bean tools see this property as hasDashboardPrivilege.
     */
    public boolean isHasDashboardPrivilege() {
        return hasDashboardPrivilege;
    }

    public void setHasDashboardPrivilege(boolean hasDashboardPrivilege) {
        this.hasDashboardPrivilege = hasDashboardPrivilege;
    }

    /**
     * @return the licensePackages
     */
    public int getLicensePackages() {
        return licensePackages;
    }

    /**
     * @param licensePackages
     *            the licensePackages to set
     */
    public void setLicensePackages(int licensePackages) {
        this.licensePackages = licensePackages;
    }

    /**
     * Filled in by the constructor from the profile, so it reflects how that profile was
     * authenticated unless reset later.
     */
    public boolean isLocallyAuthenticated() {
        return isLocallyAuthenticated;
    }

    public void setLocallyAuthenticated(boolean isLocallyAuthenticated) {
        this.isLocallyAuthenticated = isLocallyAuthenticated;
    }

    public boolean isHasIPProduct() {
        return hasIPProduct;
    }

    public void setHasIPProduct(boolean hasIPProduct) {
        this.hasIPProduct = hasIPProduct;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public Map<String, Object> getResponseCode() {
        return responseCode;
    }

    /**
     * Stores the caller's map as it is given, with no copy made, and accepts null.
     */
    public void setResponseCode(Map<String, Object> responseCode) {
        this.responseCode = responseCode;
    }
}
