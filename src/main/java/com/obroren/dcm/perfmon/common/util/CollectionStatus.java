/*
 * Collection on/off status with a short code, and a lookup from code back to status.
 */
package com.obroren.dcm.perfmon.common.util;

public enum CollectionStatus {
    DISABLED((short) 0),ENABLED((short) 1), NONE((short) -1);
    private short code;
    
    private CollectionStatus(short code) {
        this.code = code;
    }
    
    public short getCode() {
        return code;
    }

    /**
     * Scans for a matching code, so 1 gives ENABLED; an unmatched code such as 5 gives NONE, as
     * does -1.
     */
    public static CollectionStatus getCollectorStatus(short code) {
        CollectionStatus found = NONE;
        for (CollectionStatus collectionStatus : values()) {
            if (collectionStatus.getCode() == code) {
                found = collectionStatus;
                break;
            }
        }
        return found;
    }

}
