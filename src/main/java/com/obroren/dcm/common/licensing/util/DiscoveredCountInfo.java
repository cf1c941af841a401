package com.obroren.dcm.common.licensing.util;

import java.util.Set;

/**
 * POJO Class for DiscoveredCount Json objects.
 */
public class DiscoveredCountInfo {

    /**
     * Both sets may be null; equals and hashCode treat null as a distinct value.
     */
    private Set<FabricCountInfo> fabricCountInfo;
    private Set<SwitchCountInfo> switchCountInfo;
    
    /**
     * Constructor for DiscoveredCountInfo.
     */
    public DiscoveredCountInfo() {
    }

    /**
     * Constructor for DiscoveredCountInfo.
     * @param fabricCountInfo This variable is used to set the fabric count information
     * @param switchCountInfo This variable is used to set the switch count information
     */
    public DiscoveredCountInfo(Set<FabricCountInfo> fabricCountInfo, Set<SwitchCountInfo> switchCountInfo) {
        // The sets are kept by reference, not copied, so later changes to them show through this
        // object.
        super();
        this.fabricCountInfo = fabricCountInfo;
        this.switchCountInfo = switchCountInfo;
    }
    /**
     * getters and setters.
     * @return returns the fabric count information
     */
    public Set<FabricCountInfo> getFabricCountInfo() {
        return fabricCountInfo;
    }
   /**
    * This function is used to set the Fabric Count information
    * @param fabricCountInfo This variable is used to set the fabric count information
    */
    public void setFabricCountInfo(Set<FabricCountInfo> fabricCountInfo) {
        this.fabricCountInfo = fabricCountInfo;
    }
   /**
    * This function is used to get the Switch Count Information
    * @return returns switch count information
    */
    public Set<SwitchCountInfo> getSwitchCountInfo() {
        return switchCountInfo;
    }
   /**
    * This function is used to set the switch count information
    *  @param switchCountInfo This variable is used to set the switch count information
    */
    public void setSwitchCountInfo(Set<SwitchCountInfo> switchCountInfo) {
        this.switchCountInfo = switchCountInfo;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        // Standard 31-multiplier hash over both sets; it stays consistent with equals because both
        // use the same two fields with the same null handling.
        final int prime = 31;
        int result = 1;
        // A Set's hash is the sum of its elements' hashes, so element order does not matter.
        result = prime * result
                + ((fabricCountInfo == null) ? 0 : fabricCountInfo.hashCode());
        result = prime * result
                + ((switchCountInfo == null) ? 0 : switchCountInfo.hashCode());
        return result;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#equals(java.lang.Object)
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
       
        if (obj == null) {
            return false;
        }
       
        // Exact class comparison, so a subclass instance never equals a DiscoveredCountInfo, which
        // keeps equals symmetric.
        if (getClass() != obj.getClass()) {
            return false;
        }
        DiscoveredCountInfo other = (DiscoveredCountInfo) obj;
        // Two null fields count as equal; a null and an empty set do not.
        if (fabricCountInfo == null) {
            if (other.fabricCountInfo != null) {
                return false;
            }
        } else if (!fabricCountInfo.equals(other.fabricCountInfo)) {
            return false;
        }
        if (switchCountInfo == null) {
            if (other.switchCountInfo != null) {
                return false;
            }
        } else if (!switchCountInfo.equals(other.switchCountInfo)) {
            return false;
        }
        return true;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Includes each element's toString, so output grows with the size of both sets.
        return "DiscoveredCountInfo [fabricCountInfo="
                + fabricCountInfo + ", switchCountInfo=" + switchCountInfo
                + "]";
    }

   
}
