package com.obroren.dcm.domain.container;

import java.io.Serializable;

/**
 * The capabilities of a switch, sent in the capability messages. No member of it is read or written.
 */
public class CapabilityContainer implements Serializable {
    /**
     * A fixed id keeps older serialized instances readable after compatible changes.
     */
    private static final long serialVersionUID = 1L;
}
