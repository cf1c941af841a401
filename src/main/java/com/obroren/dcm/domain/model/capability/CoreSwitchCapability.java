package com.obroren.dcm.domain.model.capability;

import java.io.Serializable;

/**
 * Capabilities of a chassis, carried by the FAS messages.
 */
public class CoreSwitchCapability implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * An Integer, so it stays null until setCoreSwitchId is called.
     */
    private Integer coreSwitchId;

    public Integer getCoreSwitchId() {
        return coreSwitchId;
    }

    public void setCoreSwitchId(Integer coreSwitchId) {
        this.coreSwitchId = coreSwitchId;
    }
}
