package com.obroren.dcm.domain.model.vcs;

import java.io.Serializable;

/**
 * Key of a fabric to VCS cluster map entry, carried by the FCS messages.
 */
public class FabricVcsClusterMapKey implements Serializable {
    /**
     * With no fields and no equals override, two instances are equal only if identical.
     */
    private static final long serialVersionUID = 1L;
}
