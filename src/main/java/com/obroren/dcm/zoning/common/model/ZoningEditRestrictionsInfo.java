/*
 * Holds a fabric id and its change count, both set in the constructor and then only read, since
 * there are no setters.
 */
package com.obroren.dcm.zoning.common.model;

import java.io.Serializable;

public class ZoningEditRestrictionsInfo implements Serializable {

    private static final long serialVersionUID = 7093765749222734351L;

    private int changeCount;

    private int fabricId;

    public ZoningEditRestrictionsInfo(int fabricId, int changeCount) {

        this.fabricId = fabricId;
        this.changeCount = changeCount;

    }

    public int getChangeCount() {
        return changeCount;
    }

    public int getFabricId() {
        return fabricId;
    }
}
