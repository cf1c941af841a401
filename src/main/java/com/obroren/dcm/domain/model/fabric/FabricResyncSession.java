package com.obroren.dcm.domain.model.fabric;

import java.io.Serializable;

/**
 * Bean of the Ignite data grid.
 */
public class FabricResyncSession implements Serializable {
    /**
     * Has no fields, so a serialized instance carries only its class.
     */
    private static final long serialVersionUID = 1L;

}
