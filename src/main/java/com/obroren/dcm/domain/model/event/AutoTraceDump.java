/*
 * Collects seven values through setters only. The class offers no getters and no Ignite query
 * annotations, and its fields are private, so they can be reached only through serialization or
 * reflection.
 */
package com.obroren.dcm.domain.model.event;

import java.io.Serializable;

/**
 * Event configuration read from a switch.
 */
public class AutoTraceDump implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * coreSwitchId, enabled and protocol are primitives, so an unset one reads as 0 rather than
     * null.
     */
    private int coreSwitchId;
    private short enabled;
    private String ipAddress;
    private String location;
    private String password;
    private short protocol;
    private String userName;

    public void setCoreSwitchId(int coreSwitchId) {
        this.coreSwitchId = coreSwitchId;
    }

    public void setEnabled(short enabled) {
        this.enabled = enabled;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setProtocol(short protocol) {
        this.protocol = protocol;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
