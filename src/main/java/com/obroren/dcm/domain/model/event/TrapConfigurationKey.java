/*
 * Serves as a value key made of ipAddress and port, with equals and hashCode built from both
 * fields so that equal keys hash alike.
 */
package com.obroren.dcm.domain.model.event;

import java.io.Serializable;
import java.util.Objects;

/**
 * Key of the Ignite cache entries; equal when all its fields are equal.
 */
public class TrapConfigurationKey implements Serializable {
    private static final long serialVersionUID = 1L;

    private String ipAddress;
    private Integer port;

    public TrapConfigurationKey() {
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public Integer getPort() {
        return port;
    }

    public void setPort(Integer port) {
        this.port = port;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof also admits subclasses and rejects null, so equals(null) returns false.
        if (!(o instanceof TrapConfigurationKey)) {
            return false;
        }
        TrapConfigurationKey other = (TrapConfigurationKey) o;
        // Objects.equals treats two nulls as equal, so two keys that both have a null ipAddress
        // and port 10 are equal.
        return Objects.equals(ipAddress, other.ipAddress) && Objects.equals(port, other.port);
    }

    @Override
    public int hashCode() {
        // Uses the same two fields as equals; changing either field after the key is stored in a
        // hash-based map makes that entry unfindable there.
        return Objects.hash(ipAddress, port);
    }
}
