/*
 * Holds a username and password for a login that uses either an AD identifier or a VF identifier,
 * filling in a default when the caller gives none.
 */
package com.obroren.dcm.connector.cal.dto;

import java.io.Serializable;

public class LoginCredentials implements Serializable {

    public static final String DEFAULT_AD = "0";
    /**
     * -1 means no VF identifier was chosen; any positive value passed to the vf-id constructor is
     * kept.
     */
    public static final int    DEFAULT_VF_ID = -1;

    String username;
    String password;
    String adid;

    public LoginCredentials() {
    }

    // With ad-id
    public LoginCredentials(final String username, final String password, final String adId) {
        this.username = username;
        this.password = password;

        if (adId == null) {
            this.adid = DEFAULT_AD;
        } else {
            this.adid = adId;
        }
        this.vfId = DEFAULT_VF_ID;
    }

    // With vf-id
    public LoginCredentials(final String username, final String password, final int vfId) {
        this.username = username;
        this.password = password;

        if (vfId <= 0) {
            this.vfId = DEFAULT_VF_ID;
        } else {
            this.vfId = vfId;
        }
    }

    /**
     * Although this initialiser appears after the constructors, it runs before every constructor
     * body, so the no-argument constructor also starts with -1.
     */
    int vfId = DEFAULT_VF_ID;

    public String getAdid() {
        return adid;
    }

    public void setAdid(final String adid) {
        this.adid = adid;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(final String password) {
        this.password = password;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(final String username) {
        this.username = username;
    }

    public int getVfId() {
        return vfId;
    }

    public void setVfId(final int vfId) {
        this.vfId = vfId;
    }
}
