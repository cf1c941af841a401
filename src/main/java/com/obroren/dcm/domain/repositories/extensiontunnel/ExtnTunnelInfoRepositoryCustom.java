/*
 * Declares the hand-written tunnel cache operations: lookups by switch GUID pair, HA peer
 * discovery, mapping config ids to tunnel ids, active and inactive lookups by switch, and clearing
 * the rows tied to a switch.
 */
package com.obroren.dcm.domain.repositories.extensiontunnel;

import com.obroren.dcm.domain.model.extensiontunnel.ExtnTunnelInfo;

import java.util.List;
import java.util.Set;
import java.util.UUID;

public interface ExtnTunnelInfoRepositoryCustom {

    public List<ExtnTunnelInfo> findTunnelBySwitchGuid(UUID srcSwitchGuid, UUID dstSwitchGuid);
    public Set<UUID> findHAConnectedSwitchGuidsBySwitchGuid(UUID switchGuid);
    List<Integer> deleteTunnelCacheBySwitch(int switchId);
    List<Integer> getTunnelIdBySrcOrDestConfigId(List<Integer> tunnerConfigIds);
    List<ExtnTunnelInfo> findInActiveTunnelBySwitchId(Integer intValue);
    List<ExtnTunnelInfo> findActiveTunnelBySwitchId(Integer intValue);
}
