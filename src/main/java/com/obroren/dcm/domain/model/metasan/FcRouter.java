/*
 * Holds one FC router as read from a switch: its WWN, its neighbour IP addresses, its fabric and
 * backbone fabric and its virtual switch. Each value is set through its own setter.
 */
package com.obroren.dcm.domain.model.metasan;

import java.io.Serializable;

/**
 * FC routing data read from a switch.
 */
public class FcRouter implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * This is an Integer, unlike the int fabricId and virtualSwitchId below, so it can stay null,
     * while those ints read 0 until they are set.
     */
    private Integer bbFabricId;
    private int fabricId;
    private String neighbourIpadresses;
    private String routerWwn;
    private int virtualSwitchId;

    public void setBbFabricId(Integer bbFabricId) {
        this.bbFabricId = bbFabricId;
    }

    public void setFabricId(int fabricId) {
        this.fabricId = fabricId;
    }

    public void setNeighbourIpadresses(String neighbourIpadresses) {
        this.neighbourIpadresses = neighbourIpadresses;
    }

    public void setRouterWwn(String routerWwn) {
        this.routerWwn = routerWwn;
    }

    public void setVirtualSwitchId(int virtualSwitchId) {
        this.virtualSwitchId = virtualSwitchId;
    }
}
