package com.obroren.dcm.domain.container;

import com.obroren.dcm.domain.model.sw.CoreSwitch;
import com.obroren.dcm.domain.model.sw.SwitchInfo;
import com.obroren.dcm.domain.model.sw.VirtualSwitch;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * A physical (core) switch with its virtual switches and the fabric id of each virtual switch (by WWN), as the asset
 * collection hands it on. The member is the switch the container stands for: the core switch with its first
 * virtual switch.
 */
public class SwitchContainer implements Serializable {
    private static final long serialVersionUID = 1L;

    private CoreSwitch coreSwitch;
    /**
     * Starts empty, so addVirtualSwitch works without calling a setter first. setVirtualSwitches
     * replaces the list itself, and a null passed there makes later adds throw.
     */
    private List<VirtualSwitch> virtualSwitches = new ArrayList<VirtualSwitch>();
    private Map<String, Integer> virtualSwitchFabricIds;

    public CoreSwitch getCoreSwitch() {
        return coreSwitch;
    }

    public void setCoreSwitch(CoreSwitch coreSwitch) {
        this.coreSwitch = coreSwitch;
    }

    public List<VirtualSwitch> getVirtualSwitches() {
        return virtualSwitches;
    }

    public void setVirtualSwitches(List<VirtualSwitch> virtualSwitches) {
        this.virtualSwitches = virtualSwitches;
    }

    public void addVirtualSwitch(VirtualSwitch virtualSwitch) {
        virtualSwitches.add(virtualSwitch);
    }

    public void setVirtualSwitchFabricIds(Map<String, Integer> virtualSwitchFabricIds) {
        this.virtualSwitchFabricIds = virtualSwitchFabricIds;
    }

    /**
     * Builds a new SwitchInfo on each call. With no virtual switches, its virtual switch is null.
     */
    public SwitchInfo getMember() {
        SwitchInfo member = new SwitchInfo();
        member.setCoreSwitch(coreSwitch);
        member.setVirtualSwitch(virtualSwitches.isEmpty() ? null : virtualSwitches.get(0));
        return member;
    }

    /** The fabric of the logical switch with this WWN. */
    public Integer getFabricId(String virtualSwitchWwn) {
        // Null when no map was set or when the WWN has no entry.
        return virtualSwitchFabricIds == null ? null : virtualSwitchFabricIds.get(virtualSwitchWwn);
    }
}
