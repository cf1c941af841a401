package com.obroren.dcm.domain.model.maps;

import java.io.Serializable;

/**
 * A MAPS policy of a virtual switch: its name and whether it is the active and the default one (1 or 0).
 */
public class MapsPolicy implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * A numeric id, unlike the UUID virtualSwitchGuid that MapsPolicyDetails holds.
     */
    private Integer virtualSwitchId;
    /**
     * Flags held as Integer 1 or 0, not boolean; either may be null, and unboxing a null throws
     * NullPointerException.
     */
    private Integer isActive;
    private Integer isDefault;
    private String name;

    public Integer getVirtualSwitchId() {
        return virtualSwitchId;
    }

    public void setVirtualSwitchId(Integer virtualSwitchId) {
        this.virtualSwitchId = virtualSwitchId;
    }

    public Integer getIsActive() {
        return isActive;
    }

    public void setIsActive(Integer isActive) {
        this.isActive = isActive;
    }

    public Integer getIsDefault() {
        return isDefault;
    }

    public void setIsDefault(Integer isDefault) {
        this.isDefault = isDefault;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
