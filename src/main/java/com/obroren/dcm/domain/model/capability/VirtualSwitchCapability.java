package com.obroren.dcm.domain.model.capability;

import java.io.Serializable;

/**
 * Capabilities of a logical switch, carried by the FAS messages.
 */
public class VirtualSwitchCapability implements Serializable {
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
