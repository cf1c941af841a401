package com.obroren.dcm.domain.model.maps;

import java.io.Serializable;

/**
 * Bean of the Ignite data grid.
 */
public class MapsGroupDetailsCacheObject implements Serializable {
    /**
     * Kept at 1L; a different value rejects instances serialized under this one.
     */
    private static final long serialVersionUID = 1L;

}
