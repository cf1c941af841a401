package com.obroren.dcm.domain.model.maps;

import java.io.Serializable;

/**
 * One detail object of a MAPS event.
 */
public class MapsEventDetails implements Serializable {
    /**
     * Fixed at 1L; changing it stops instances serialized under the old value from deserializing.
     */
    private static final long serialVersionUID = 1L;
}
