package com.obroren.dcm.san.model;

import com.obroren.dcm.domain.model.sw.SnmpCredentials;

import java.io.Serializable;
import java.util.List;

/**
 * This class used to capture the incoming fabric discovery request details
 */
public class FabricDiscoveryRequest implements Serializable {

    /** SUID */
    private static final long serialVersionUID = -930645192120090343L;
    private String fabricName;
    private String ipOrName;
    private String swUserName;
    private String swPassword;
    private String efcmUserName;
    /**
     * Minus one is the unset value for vfid, nicProfileId and partialFabricId.
     */
    private int vfid = -1;
    private SnmpCredentials snmpCredentials;
    private int nicProfileId = -1;
    private int partialFabricId = -1;
    private FabricDiscoveryPolicyContainer discoveryPolicy;
    private List<String> swUserNames;
    private List<String> swPasswords;
    //Flag to determine if Auto Snmp needs to be done for this request/discovery
    private Short autoSnmpEnabled = 1;
    private boolean sanDiscovery = true;
    private boolean autoRediscovery = false;
    private String wsSessionID;

    /**
     * @return the fabricName
     */
    public String getFabricName() {
        return fabricName;
    }

    /**
     * @param fabricName the fabricName to set
     */
    public void setFabricName(String fabricName) {
        this.fabricName = fabricName;
    }

    /**
     * @return the ipOrName
     */
    public String getIpOrName() {
        return ipOrName;
    }

    /**
     * @param ipOrName the ipOrName to set
     */
    public void setIpOrName(String ipOrName) {
        this.ipOrName = ipOrName;
    }

    /**
     * @return the swUserName
     */
    public String getSwUserName() {
        return swUserName;
    }

    /**
     * @param swUserName the swUserName to set
     */
    public void setSwUserName(String swUserName) {
        this.swUserName = swUserName;
    }

    /**
     * @return the swPassword
     */
    public String getSwPassword() {
        return swPassword;
    }

    /**
     * @param swPassword the swPassword to set
     */
    public void setSwPassword(String swPassword) {
        this.swPassword = swPassword;
    }

    /**
     * @return the efcmUserName
     */
    public String getEfcmUserName() {
        return efcmUserName;
    }

    /**
     * @param efcmUserName the efcmUserName to set
     */
    public void setEfcmUserName(String efcmUserName) {
        this.efcmUserName = efcmUserName;
    }

    /**
     * @return the vfid
     */
    public int getVfid() {
        return vfid;
    }

    /**
     * @param vfid the vfid to set
     */
    public void setVfid(int vfid) {
        this.vfid = vfid;
    }

    /**
     * @return the snmpCredentials
     */
    public SnmpCredentials getSnmpCredentials() {
        return snmpCredentials;
    }

    /**
     * @param snmpCreds the snmpCredentials to set
     */
    public void setSnmpCredentials(SnmpCredentials snmpCreds) {
        this.snmpCredentials = snmpCreds;
    }

    /**
     * @return the discoveryPolicy
     */
    public FabricDiscoveryPolicyContainer getDiscoveryPolicy() {
        return discoveryPolicy;
    }

    /**
     * @param discoveryPolicy the discoveryPolicy to set
     */
    public void setDiscoveryPolicy(FabricDiscoveryPolicyContainer discoveryPolicy) {
        this.discoveryPolicy = discoveryPolicy;
    }

    /**
     * Getter method for nicProfileId.
     * @return the nicProfileId
     */
    public int getNicProfileId() {
        return nicProfileId;
    }

    /**
     * Setter method for nicProfileId.
     * @param nicProfileId the nicProfileId to set
     */
    public void setNicProfileId(int nicProfileId) {
        this.nicProfileId = nicProfileId;
    }

    /**
     * @return the swUserNames
     */
    public List<String> getSwUserNames() {
        return swUserNames;
    }

    /**
     * @param swUserNames the swUserNames to set
     */
    public void setSwUserNames(List<String> swUserNames) {
        this.swUserNames = swUserNames;
    }

    /**
     * @return the swPasswords
     */
    public List<String> getSwPasswords() {
        return swPasswords;
    }

    /**
     * @param swPasswords the swPasswords to set
     */
    public void setSwPasswords(List<String> swPasswords) {
        this.swPasswords = swPasswords;
    }

    /**
     * Getter for partialFabricId.
     *
     * @return int
     */
    public int getPartialFabricId() {
        return partialFabricId;
    }

    /**
     * Setter for partialFabricId.
     *
     * @param partialFabricId the partialFabricId to set
     */
    public void setPartialFabricId(int partialFabricId) {
        this.partialFabricId = partialFabricId;
    }

    /**
     * Getter for autoSnmpEnabled.
     *
     * @return Short
     */
    public Short isAutoSnmpEnabled() {
        return autoSnmpEnabled;
    }

    /**
     * Setter for autoSnmpEnabled.
     *
     * @param autoSnmpEnabled the autoSnmpEnabled value to set
     */
    public void setAutoSnmpEnabled(Short autoSnmpEnabled) {
        this.autoSnmpEnabled = autoSnmpEnabled;
    }

    /**
     * Indicates if this is a fabric or switch discovery
     *
     * @return boolean
     */
    public boolean isSanDiscovery() {
        return sanDiscovery;
    }

    /**
     * Set the value of the SAN discovery flag.
     *
     * @param sanDiscovery
     */
    public void setSanDiscovery(boolean sanDiscovery) {
        this.sanDiscovery = sanDiscovery;
    }

    /**
     * @return the autoSnmpEnabled
     */
    public Short getAutoSnmpEnabled() {
        return autoSnmpEnabled;
    }

    /**
     * @return the autoRediscovery
     */
    public boolean isAutoRediscovery() {
        return autoRediscovery;
    }

    /**
     * @param autoRediscovery the autoRediscovery to set
     */
    public void setAutoRediscovery(boolean autoRediscovery) {
        this.autoRediscovery = autoRediscovery;
    }

    /**
     * @return the wsSessionID
     */
    public String getWsSessionID() {
        return wsSessionID;
    }

    /**
     * @param wsSessionID the wsSessionID to set
     */
    public void setWsSessionID(String wsSessionID) {
        this.wsSessionID = wsSessionID;
    }

    /**
     * Generate the HashCode
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Every field compared in equals must feed this hash so that equal requests hash alike;
        // partialFabricId, the user name and password lists and autoRediscovery are left out of
        // both.
        result = prime * result + ((discoveryPolicy == null) ? 0 : discoveryPolicy.hashCode());
        result = prime * result + ((efcmUserName == null) ? 0 : efcmUserName.hashCode());
        result = prime * result + ((fabricName == null) ? 0 : fabricName.hashCode());
        result = prime * result + ((ipOrName == null) ? 0 : ipOrName.hashCode());
        result = prime * result + nicProfileId;
        result = prime * result + ((wsSessionID == null) ? 0 : wsSessionID.hashCode());
        result = prime * result + ((snmpCredentials == null) ? 0 : snmpCredentials.hashCode());
        result = prime * result + ((swPassword == null) ? 0 : swPassword.hashCode());
        result = prime * result + ((swUserName == null) ? 0 : swUserName.hashCode());
        result = prime * result + vfid;
        // The Short is unboxed and added as its numeric value, for example 31 * result + 1 when
        // enabled.
        result = prime * result + autoSnmpEnabled;
        // The flag adds 1 or 0 here, unlike SwitchPortState which uses 1231 and 1237.
        result = prime * result + (sanDiscovery ? 1 : 0);
        return result;
    }

    /**
     * Equals method
     * @param obj
     * @return boolean
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        // The class check above makes this cast hold for exact FabricDiscoveryRequest instances
        // only, never subclasses.
        FabricDiscoveryRequest other = (FabricDiscoveryRequest) obj;
        if (discoveryPolicy == null) {
            if (other.discoveryPolicy != null)
                return false;
        } else if (!discoveryPolicy.equals(other.discoveryPolicy))
            return false;
        if (efcmUserName == null) {
            if (other.efcmUserName != null)
                return false;
        } else if (!efcmUserName.equals(other.efcmUserName))
            return false;
        if (fabricName == null) {
            if (other.fabricName != null)
                return false;
        } else if (!fabricName.equals(other.fabricName))
            return false;
        if (ipOrName == null) {
            if (other.ipOrName != null)
                return false;
        } else if (!ipOrName.equals(other.ipOrName))
            return false;
        if (nicProfileId != other.nicProfileId)
            return false;
        if (wsSessionID == null) {
            if (other.wsSessionID != null)
                return false;
        } else if (!wsSessionID.equals(other.wsSessionID))
            return false;        
        if (snmpCredentials == null) {
            if (other.snmpCredentials != null)
                return false;
        } else if (!snmpCredentials.equals(other.snmpCredentials))
            return false;
        if (swPassword == null) {
            if (other.swPassword != null)
                return false;
        } else if (!swPassword.equals(other.swPassword))
            return false;
        if (swUserName == null) {
            if (other.swUserName != null)
                return false;
        } else if (!swUserName.equals(other.swUserName))
            return false;
        if (vfid != other.vfid)
            return false;
        // autoSnmpEnabled is compared by value through equals, not by reference, since boxed
        // Shorts need not be the same object.
        if (!autoSnmpEnabled.equals(other.autoSnmpEnabled))
            return false;
        if (sanDiscovery != other.sanDiscovery)
            return false;
        return true;
    }

    @Override
    public String toString() {
        // The password fields are left out so the string can go to logs without exposing
        // credentials.
        StringBuilder sb = new StringBuilder();
        sb.append("ipOrName: ").append(ipOrName).append(";");
        sb.append(";fabricName: ").append(fabricName);
        sb.append(";efcmUserName ").append(efcmUserName);
        sb.append(";nicProfileId ").append(nicProfileId);
        sb.append(";swUserName: ").append(swUserName);
        sb.append(";vfid").append(vfid);
        sb.append(";partialFabricId").append(partialFabricId);
        sb.append(";snmpCredentials").append(snmpCredentials);
        sb.append(";autoSnmpEnabled").append(autoSnmpEnabled);
        sb.append(";sanDiscovery").append(sanDiscovery);
        return sb.toString();
    }

}
