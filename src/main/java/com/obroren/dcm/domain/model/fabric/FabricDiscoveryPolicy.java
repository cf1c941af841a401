package com.obroren.dcm.domain.model.fabric;

import java.io.Serializable;

/**
 * Discovery policy of a fabric: whether all members are discovered.
 */
public class FabricDiscoveryPolicy implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Boxed Short with no query annotation; may be null, meaning neither setting was stored.
     */
    private Short discoverAllMembers;

    public Short getDiscoverAllMembers() {
        return discoverAllMembers;
    }

    public void setDiscoverAllMembers(Short discoverAllMembers) {
        this.discoverAllMembers = discoverAllMembers;
    }
}
