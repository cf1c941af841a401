package com.obroren.dcm.domain.model.fabric;

import java.io.Serializable;

/**
 * The grid-wide lock entry of a fabric (cache XFabricLockCache), one per fabric id.
 */
public class FabricLock implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Set only by the constructor and never changed; being an int it cannot be null.
     */
    private int fabricId;

    /**
     * The only constructor, so every lock has a fabric id.
     */
    public FabricLock(int fabricId) {
        this.fabricId = fabricId;
    }

    public int getFabricId() {
        return fabricId;
    }
}
