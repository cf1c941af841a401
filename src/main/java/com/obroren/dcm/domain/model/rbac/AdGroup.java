/*
 * Carries an Active Directory group's name, its email and the network address of the server it
 * came from, as a plain serializable bean. It has no Ignite SQL annotations, so it cannot be
 * queried in the grid. Every field is a String that reads as null until set.
 */
package com.obroren.dcm.domain.model.rbac;

import java.io.Serializable;

/**
 * Bean: an Active Directory group fetched from an LDAP server.
 */
public class AdGroup implements Serializable {
    private static final long serialVersionUID = 1L;

    private String name;
    private String email;
    private String sourceServerNetworkAddress;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getSourceServerNetworkAddress() {
        return sourceServerNetworkAddress;
    }

    public void setSourceServerNetworkAddress(String sourceServerNetworkAddress) {
        this.sourceServerNetworkAddress = sourceServerNetworkAddress;
    }
}
