package com.obroren.dcm.common.licensing.util;

/**
 * POJO Class for FabricCount Json objects.
 */
public class FabricCountInfo {

    /**
     * All four fields take part in equals and hashCode, so changing any of them while the object
     * is in a HashSet leaves it in the wrong bucket.
     */
    private int fabricId;
    private String fabricName;
    private int switchCount;
    private int portCount;
    /**
     * Constructor for FabricCountInfo.
     */
    public FabricCountInfo() {
    }
    /**
     * Constructor for FabricCountInfo.
     * @param fabricId This variable is used to set the FabricId information.
     *   @param fabricName This variable is used to set the FabricName information.
     *   @param switchCount This variable is used to set the  SwitchCount information.
     *   @param portCount This variable is used to set the PortCount information.
     */
    public FabricCountInfo(int fabricId, String fabricName, int switchCount,
            int portCount) {
        // The name is stored as given and may be null.
        super();
        this.fabricId = fabricId;
        this.fabricName = fabricName;
        this.switchCount = switchCount;
        this.portCount = portCount;
    }
    /**
     * getters and setters.
     * @return this method returns the fabric identifier
     */
    public int getFabricId() {
        return fabricId;
    }
    /**
     * This function is used to set the fabric Id
        @param fabricId This variable is used to set the FabricId information
     */
    public void setFabricId(int fabricId) {
        this.fabricId = fabricId;
    }
    /**
     * Function used to get the Fabric Name.
     * @return returns the name of the fabric
     */
    public String getFabricName() {
        return fabricName;
    }
    /**
     * This function is used to set the fabric Name
        @param fabricName This variable is used to set the fabric name information
     */
    public void setFabricName(String fabricName) {
        this.fabricName = fabricName;
    }
    /**
     * This function is used to get the switch count in the Fabric
     * @return returns switch CountInfo
     */
    public int getSwitchCount() {
        return switchCount;
    }
    /**
     * This function is used to set the switch count Information in the Fabric
        @param switchCount This variable is used to set the switch count information
     */
    public void setSwitchCount(int switchCount) {
        this.switchCount = switchCount;
    }
    /**
     * This function is used to get the port count in the Fabric
     * @return returns port count
     */
    public int getPortCount() {
        return portCount;
    }
    /**
     * This function is used to set the port count Information in the Fabric
        @param portCount This variable is used to set the port count information
     */
    public void setPortCount(int portCount) {
        this.portCount = portCount;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#hashCode()
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Every field that equals compares is hashed here; adding a field to one method needs the
        // same change in the other, or sets of these objects lose entries.
        result = prime * result + fabricId;
        // A null name adds 0, matching equals, which treats two null names as equal.
        result = prime * result
                + ((fabricName == null) ? 0 : fabricName.hashCode());
        result = prime * result + portCount;
        result = prime * result + switchCount;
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
       
        // Exact class comparison, so subclasses never compare equal to this class.
        if (getClass() != obj.getClass()) {
            return false;
        }
        FabricCountInfo other = (FabricCountInfo) obj;
        // The cheap int compare runs first, before the string compare.
        if (fabricId != other.fabricId) {
            return false;
        }
        if (fabricName == null) {
            if (other.fabricName != null) {
                return false;
            }
        } else if (!fabricName.equals(other.fabricName)) {
            return false;
        }
        if (portCount != other.portCount) {
            return false;
        }
        if (switchCount != other.switchCount) {
            return false;
        }
        return true;
    }

    /* (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {
        // Used when a DiscoveredCountInfo prints its sets.
        return "FabricCountInfo [fabricId=" + fabricId + ", fabricName="
                + fabricName + ", switchCount=" + switchCount + ", portCount="
                + portCount + "]";
    }

   
}
