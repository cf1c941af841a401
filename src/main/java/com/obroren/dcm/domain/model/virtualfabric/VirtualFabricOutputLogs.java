package com.obroren.dcm.domain.model.virtualfabric;

import java.io.Serializable;

/**
 * Bean of the Ignite data grid.
 */
public class VirtualFabricOutputLogs implements Serializable {
    /**
     * Declares no fields; any two instances hold the same, empty state.
     */
    private static final long serialVersionUID = 1L;

}
