package com.obroren.dcm.domain.container;

import java.io.Serializable;

/**
 * An ISL trunk, sent in the trunk messages. No member of it is read or written.
 */
public class IslTrunkContainer implements Serializable {
    /**
     * A fixed id keeps older serialized instances readable after compatible changes.
     */
    private static final long serialVersionUID = 1L;
}
