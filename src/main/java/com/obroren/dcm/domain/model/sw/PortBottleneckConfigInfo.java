package com.obroren.dcm.domain.model.sw;

import java.io.Serializable;

/**
 * Asset change payload of the FAS messages; only the members the messaging code reads.
 */
public class PortBottleneckConfigInfo implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized payloads readable across compatible class changes.
     */
    private static final long serialVersionUID = 1L;
}
