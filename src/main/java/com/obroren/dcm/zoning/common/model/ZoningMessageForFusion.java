package com.obroren.dcm.zoning.common.model;

/**
 * Zoning message holding the fabric WWN, a time stamp and the offline zone
 * database name
 *
 *
 */
public class ZoningMessageForFusion {

    /**
     * Fabric WWN as a string, stored exactly as given and never parsed or validated.
     */
    private String fabricWwn;

    private long timestamp;

    private String offlineZdbName;

    /**
     * None of the values is checked. The WWN and name may be null and the timestamp any long.
     */
    public ZoningMessageForFusion(String fabricWwn, long timestamp, String offlineZdbName) {
        super();
        this.fabricWwn = fabricWwn;
        this.timestamp = timestamp;
        this.offlineZdbName = offlineZdbName;
    }

    /**
     * Get the fabric WWN
     *
     * @return
     */
    public String getFabricWwn() {
        return fabricWwn;
    }

    /**
     * Get the time stamp
     *
     * @return
     */
    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Get the offline zone database name
     *
     * @return
     */
    public String getOfflineZdbName() {
        return offlineZdbName;
    }

    /**
     *
     * Set the fabric WWN
     *
     * @param fabricWwn
     */
    public void setFabricWwn(String fabricWwn) {
        this.fabricWwn = fabricWwn;
    }

    /**
     *
     * Set the time stamp
     *
     * @param timestamp
     */
    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     *
     * Set the offline zone database name
     *
     * @param offlineZdbName
     */
    public void setOfflineZdbName(String offlineZdbName) {
        this.offlineZdbName = offlineZdbName;
    }

}
