package com.obroren.dcm.domain.model.device;

import java.io.Serializable;

/**
 * Asset change payload of the FAS messages; only the members the messaging code reads.
 */
public class DeviceNodeInfo implements Serializable {
    /**
     * Fixed so serialized instances stay readable as members are added.
     */
    private static final long serialVersionUID = 1L;
}
