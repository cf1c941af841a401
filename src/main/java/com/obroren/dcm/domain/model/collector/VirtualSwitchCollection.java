package com.obroren.dcm.domain.model.collector;

import java.io.Serializable;

/**
 * Asset change payload of the FAS messages; only the members the messaging code reads.
 */
public class VirtualSwitchCollection implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * An Integer, so it stays null until setVirtualSwitchId is called.
     */
    private Integer virtualSwitchId;

    public Integer getVirtualSwitchId() {
        return virtualSwitchId;
    }

    public void setVirtualSwitchId(Integer virtualSwitchId) {
        this.virtualSwitchId = virtualSwitchId;
    }
}
