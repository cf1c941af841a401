/*
 * A mutable holder that pairs one fabric's response data with the list of its switch details, with
 * getters, setters and a toString that prints both.
 */
package com.obroren.dcm.helper;

import java.util.List;

public class FabricDetailsInfo {

    private DiscoveryFabricResponse fabric;
    private List<DiscoveryProductDetails> switches;

    public DiscoveryFabricResponse getFabric() {
        return fabric;
    }

    public void setFabric(DiscoveryFabricResponse fabric) {
        this.fabric = fabric;
    }

    public List<DiscoveryProductDetails> getSwitches() {
        return switches;
    }

    public void setSwitches(List<DiscoveryProductDetails> switches) {
        this.switches = switches;
    }

    @Override
    public String toString() {
        // Prints under the name FabricDetails and shows "null" for any field that was never set.
        return "FabricDetails [fabric=" + fabric + ", switches=" + switches + "]";
    }
}
