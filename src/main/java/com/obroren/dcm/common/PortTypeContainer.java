/*
 * Pairs one local port key with a list of remote port keys; equality and hash cover both fields,
 * so it works as a map key while neither changes.
 */
package com.obroren.dcm.common;

import com.obroren.dcm.common.keys.PortKey;

import java.io.Serializable;
import java.util.List;

public class PortTypeContainer implements Serializable {

    private static final long serialVersionUID = 1L;
    
    private PortKey localPortKey;
    private List<PortKey> remotePortKey;
    
    /**
     * The list is stored as passed, so later changes the caller makes to it show through
     * getRemotePortKey and alter hashCode.
     */
    public PortTypeContainer(PortKey localPortKey, List<PortKey> remotePortKey) {
        this.localPortKey = localPortKey;
        this.remotePortKey = remotePortKey;
    }
    
    public PortKey getLocalPortKey() {
        return localPortKey;
    }
    
    public List<PortKey> getRemotePortKey() {
        return remotePortKey;
    }
    
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // A null field contributes 0; with both fields null the result is 31 * (31 * 1 + 0) + 0 =
        // 961.
        result = prime * result + ((localPortKey == null) ? 0 : localPortKey.hashCode());
        result = prime * result + ((remotePortKey == null) ? 0 : remotePortKey.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        PortTypeContainer other = (PortTypeContainer) obj;
        if (localPortKey == null) {
            if (other.localPortKey != null)
                return false;
        } else if (!localPortKey.equals(other.localPortKey))
            return false;
        // List equality compares elements in order, so the same keys in a different order are not
        // equal.
        if (remotePortKey == null) {
            if (other.remotePortKey != null)
                return false;
        } else if (!remotePortKey.equals(other.remotePortKey))
            return false;
        return true;
    }

    @Override
    public String toString() {
        return "PortTypeContainer [localPortKey=" + localPortKey + ", remotePortKey=" + remotePortKey + "]";
    }
        
}
