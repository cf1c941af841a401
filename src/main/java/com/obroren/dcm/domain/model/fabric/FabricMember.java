/*
 * Plain serializable pair of a fabric id and a virtual switch id. No field carries @QuerySqlField,
 * so it is not exposed to Ignite SQL.
 */
package com.obroren.dcm.domain.model.fabric;

import java.io.Serializable;

/**
 * A switch of a fabric: the fabric and the virtual switch.
 */
public class FabricMember implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Both ids are Integer wrappers, so an unset member holds null rather than 0.
     */
    private Integer fabricId;
    private Integer virtualSwitchId;

    public Integer getFabricId() {
        return fabricId;
    }

    public void setFabricId(Integer fabricId) {
        this.fabricId = fabricId;
    }

    public Integer getVirtualSwitchId() {
        return virtualSwitchId;
    }

    public void setVirtualSwitchId(Integer virtualSwitchId) {
        this.virtualSwitchId = virtualSwitchId;
    }
}
