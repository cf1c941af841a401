package com.obroren.dcm.domain.model.device;

import java.io.Serializable;

/**
 * Bean of the Ignite data grid.
 */
public class DeviceEnclosure implements Serializable {
    private static final long serialVersionUID = 1L;

}
