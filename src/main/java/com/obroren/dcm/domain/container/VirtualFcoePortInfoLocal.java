package com.obroren.dcm.domain.container;

import java.io.Serializable;

/**
 * A virtual FCoE port, sent in the virtual FCoE port messages. No member of it is read or written.
 */
public class VirtualFcoePortInfoLocal implements Serializable {
    /**
     * A fixed id keeps older serialized instances readable after compatible changes.
     */
    private static final long serialVersionUID = 1L;
}
