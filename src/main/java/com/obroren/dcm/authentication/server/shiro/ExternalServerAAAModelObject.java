/*
 * Holds, per thread, the outcome of an external-server login so that later code on the same thread
 * can read it: the AuthenticationInfo, the roles and AORs map, two flags and one status integer
 * per server type. Callers reach it through getInstance, which gives each thread its own object.
 * The LDAP login sets the flags and LDAP status first and writes the map and AuthenticationInfo at
 * its end.
 */
package com.obroren.dcm.authentication.server.shiro;

import java.util.List;
import java.util.Map;

import org.apache.shiro.authc.AuthenticationInfo;

/**
 * This POJO is used to store the AuthenticationInfo, the roles and AORs and
 * the authentication status of the external AAA servers (LDAP, Radius, Tacacs).
 * Each thread has its own, so a login sees only what its own realms stored.
 */
public class ExternalServerAAAModelObject {
    /**
     * withInitial creates the object lazily on a thread's first get. Nothing shown calls remove,
     * so on a reused thread the values from an earlier login stay until a setter overwrites them.
     */
    private static final ThreadLocal<ExternalServerAAAModelObject> instance = ThreadLocal.withInitial(ExternalServerAAAModelObject::new);
    private Map<String, List<String>> rolesAorsFromAAA;
    private boolean verifyLocalUser;
    private boolean isExternalUser;
    private AuthenticationInfo authenticationInfo;
    /**
     * Status values stay 0 until set; the LDAP realm writes 0, 1 or 2 here.
     */
    private int ldapStatus;
    private int radiusStatus;
    private int tacacsStatus;

    public static ExternalServerAAAModelObject getInstance() {
        return instance.get();
    }

    public int getLdapStatus() {
        return ldapStatus;
    }

    public void setLdapStatus(int status) {
        this.ldapStatus = status;
    }

    public int getRadiusStatus() {
        return radiusStatus;
    }

    public void setRadiusStatus(int status) {
        this.radiusStatus = status;
    }

    public int getTacacsStatus() {
        return tacacsStatus;
    }

    public void setTacacsStatus(int status) {
        this.tacacsStatus = status;
    }

    public AuthenticationInfo getAuthenticationInfo() {
        return authenticationInfo;
    }

    public void setAuthenticationInfo(AuthenticationInfo authenticationInfo) {
        this.authenticationInfo = authenticationInfo;
    }

    public Map<String, List<String>> getRolesAorsFromAAA() {
        return rolesAorsFromAAA;
    }

    public void setRolesAorsFromAAA(Map<String, List<String>> rolesAorsFromAAA) {
        this.rolesAorsFromAAA = rolesAorsFromAAA;
    }

    public boolean isVerifyLocalUser() {
        return verifyLocalUser;
    }

    public void setVerifyLocalUser(boolean verifyLocalUser) {
        this.verifyLocalUser = verifyLocalUser;
    }

    public boolean isExternalUser() {
        return isExternalUser;
    }

    public void setExternalUser(boolean isExternalUser) {
        this.isExternalUser = isExternalUser;
    }

}
