/*
 * Collector kinds, each carrying a fixed numeric id, with a reverse lookup by id.
 */
package com.obroren.dcm.perfmon.common.util;

public enum CollectorType {
    FC_PORT(11), TE_PORT(12), GE_PORT(22), SWITCH(15), FCIP_TUNNEL(13), FCIP_CIRCUIT(29), E_F_PORT_TRUNK(14), NONE(-1);
    private int id;
    
    private CollectorType(int id) {
        this.id = id;
    }
    
    public int getId() {
        return id;
    }

    /**
     * Linear scan over all constants; 22 gives GE_PORT, while an id with no match, such as 99,
     * returns NONE instead of null.
     */
    public static CollectorType getCollectorTypeById(int id) {
        CollectorType found = NONE;
        for (CollectorType collectorType : values()) {
            if (collectorType.getId() == id) {
                found = collectorType;
                break;
            }
        }
        return found;
    }

}
