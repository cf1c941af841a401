package com.obroren.dcm.domain.repositories.extensiontunnel;

import java.util.List;

/**
 * Cache operations that the derived repository queries do not cover.
 */
public interface ExtnCircuitInfoRepositoryCustom {
    /**
     * Delete the Circuit tunnel cache for the given tunnelConfigId
     * @param tunnelConfigIds  tunnel Config Ids
     */
    void deleteCircuitCacheByTunnelConfigIds(List<Integer> tunnelConfigIds);
}
