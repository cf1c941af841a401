package com.obroren.dcm.zoning.common.model;

/**
 * Object which contains the information about the zone database present on the
 * switch.The information is memory details, last update information etc
 *
 */
public class ZoningOperationalInfo {

    private int dbMaxMem;

    private int dbAvailMem;

    private int dbUsedMem;

    private int dbTransaction;

    private int dbTransToken;

    /**
     * Kept as a string exactly as given, so no time format is checked or converted here.
     */
    private String lastChangedTime;

    /**
     * Values are stored without checks. The constructor never enforces that used plus available
     * equals maximum.
     */
    public ZoningOperationalInfo(int dbMaxMem, int dbAvailMem, int dbUsedMem, int dbTransaction, int dbTransToken, String lastChangedTime) {
        super();
        this.dbMaxMem = dbMaxMem;
        this.dbAvailMem = dbAvailMem;
        this.dbUsedMem = dbUsedMem;
        this.dbTransaction = dbTransaction;
        this.dbTransToken = dbTransToken;
        this.lastChangedTime = lastChangedTime;
    }

    /**
     * Get the maximum memory available
     *
     * @return
     */
    public int getDbMaxMem() {
        return dbMaxMem;
    }
    /**
     * Set the maximum memory available
     *
     * @param dbMaxMem
     */
    public void setDbMaxMem(int dbMaxMem) {
        this.dbMaxMem = dbMaxMem;
    }
    /**
     * Get the available memory
     *
     * @return
     */
    public int getDbAvailMem() {
        return dbAvailMem;
    }
    /**
     * Set the available memory
     *
     * @param dbAvailMem
     */
    public void setDbAvailMem(int dbAvailMem) {
        this.dbAvailMem = dbAvailMem;
    }
    /**
     * Get the used memory
     *
     * @return
     */
    public int getDbUsedMem() {
        return dbUsedMem;
    }
    /**
     * Set the used memory
     *
     * @param dbUsedMem
     */
    public void setDbUsedMem(int dbUsedMem) {
        this.dbUsedMem = dbUsedMem;
    }
    /**
     * Get the zone database transaction information
     *
     * @return
     */
    public int getDbTransaction() {
        return dbTransaction;
    }
    /**
     * Set the zone database transaction information
     *
     * @param dbTransaction
     */
    public void setDbTransaction(int dbTransaction) {
        this.dbTransaction = dbTransaction;
    }
    /**
     * Get the zone database transaction token
     *
     * @return
     */
    public int getDbTransToken() {
        return dbTransToken;
    }
    /**
     * Set the zone database transaction token
     *
     * @param dbTransToken
     */
    public void setDbTransToken(int dbTransToken) {
        this.dbTransToken = dbTransToken;
    }
    /**
     * Get the last change time of zone database
     *
     * @return
     */
    public String getLastChangedTime() {
        return lastChangedTime;
    }
    /**
     * Set the last change time of zone database
     *
     * @param lastChangedTime
     */
    public void setLastChangedTime(String lastChangedTime) {
        this.lastChangedTime = lastChangedTime;
    }


    @Override
    public String toString() {
        // The initial capacity of 150 is only a sizing hint. Longer text still grows the buffer.
        StringBuffer sb = new StringBuffer(150);
        // One field per line, in constructor order. A null lastChangedTime prints as "null".
        sb.append("Maximum Memory : ").append(this.dbMaxMem);
        sb.append("\n Available Memory : ").append(this.dbAvailMem);
        sb.append("\n Used Memory : ").append(this.dbUsedMem);
        sb.append("\n Transaction : ").append(this.dbTransaction);
        sb.append("\n Transaction Token : ").append(this.dbTransToken);
        sb.append("\n Last Changed Time : ").append(this.lastChangedTime);
        return sb.toString();
    }

}
