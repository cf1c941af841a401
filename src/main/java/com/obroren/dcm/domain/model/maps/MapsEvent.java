package com.obroren.dcm.domain.model.maps;

import java.io.Serializable;

/**
 * A MAPS event: its id, the fabric it came from and the managed element that raised it.
 */
public class MapsEvent implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * All three fields are boxed with no setters, so each getter can return null; callers must
     * check before unboxing.
     */
    private Long id;
    private Integer originFabricId;
    private Integer managedElementId;

    public Long getId() {
        return id;
    }

    public Integer getOriginFabricId() {
        return originFabricId;
    }

    public Integer getManagedElementId() {
        return managedElementId;
    }
}
