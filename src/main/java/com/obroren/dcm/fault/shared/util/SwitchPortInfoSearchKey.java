/*
 * Value key that combines an IP address with a virtual fabric id and a port index, used as the
 * HashMap key in SwitchPortInfoCache; equals and hashCode read the same three fields, so equal
 * keys always hash alike.
 */
package com.obroren.dcm.fault.shared.util;

public class SwitchPortInfoSearchKey {

    private String ipAddress;
    private short vfId;
    private short portIndex;

    public SwitchPortInfoSearchKey(String ipAddress, short vfId, short portIndex) {
        super();
        this.ipAddress = ipAddress;
        this.vfId = vfId;
        this.portIndex = portIndex;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    /**
     * The setters change fields that hashCode reads, so a key must not be altered after it is put
     * in a map, or lookups for it will miss.
     */
    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public short getVfId() {
        return vfId;
    }

    public void setVfId(short vfId) {
        this.vfId = vfId;
    }

    public short getPortIndex() {
        return portIndex;
    }

    public void setPortIndex(short portIndex) {
        this.portIndex = portIndex;
    }

    @Override
    public int hashCode() {
        // Example: a null ipAddress, portIndex 2 and vfId 1 give 31, then 31*31+2=963, then
        // 31*963+1=29854; a null address contributes 0.
        final int prime = 31;
        int result = 1;
        result = prime * result + ((ipAddress == null) ? 0 : ipAddress.hashCode());
        result = prime * result + portIndex;
        result = prime * result + vfId;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null) {
            return false;
        }
        if (getClass() != obj.getClass()) {
            return false;
        }
        SwitchPortInfoSearchKey other = (SwitchPortInfoSearchKey) obj;
        // A null address equals only another null address; otherwise String.equals decides.
        if (ipAddress == null) {
            if (other.ipAddress != null) {
                return false;
            }
        } else if (!ipAddress.equals(other.ipAddress)) {
            return false;
        }
        if (portIndex != other.portIndex) {
            return false;
        }
        if (vfId != other.vfId) {
            return false;
        }
        return true;
    }

}
