package com.obroren.dcm.domain.model.event;

import java.io.Serializable;

/**
 * Bean of the Ignite data grid.
 */
public class RasLog implements Serializable {
    /**
     * Fixed so serialized instances stay readable as members are added.
     */
    private static final long serialVersionUID = 1L;

}
