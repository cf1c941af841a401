/*
 * Declares lookups and removals over the RBAC data in the Ignite cache "UserAorCache". Switches,
 * fabrics, integer fabric ids and fabric UUIDs can each be fetched by a session string, a web
 * socket id or an integer user id. Role and Aor records are removed by integer key.
 */
package com.obroren.dcm.domain.repositories.rbac;

import com.obroren.dcm.domain.model.fabric.FabricInfo;
import com.obroren.dcm.domain.model.sw.SwitchInfo;

import java.util.List;
import java.util.UUID;

import org.apache.ignite.springdata.repository.config.RepositoryConfig;

/**
 *
 * Custom repository operations for RBAC: Ignite caching framework
 */

@RepositoryConfig(cacheName = "UserAorCache")
public interface RbacCustomRepository {

    List<SwitchInfo> getSwitchesBySessionId(String sessionId);

    List<SwitchInfo> getSwitchesByWebSocketId(String webSocketId);

    List<SwitchInfo> getSwitchesBySession(String session);

    List<SwitchInfo> getSwitchesByUserId(int userId);

    List<FabricInfo> getFabricsBySessionId(String sessionId);

    List<FabricInfo> getFabricsByWebSocketId(String webSocketId);

    List<FabricInfo> getFabricsBySession(String session);

    List<FabricInfo> getFabricsByUserId(int userId);

    /**
     * This singular-named method has the same parameter and return types as getFabricIdsBySession,
     * yet each must be implemented separately.
     */
    List<Integer> getFabricIdBySession(String session);

    List<Integer> getFabricIdsByWebSocketId(String webSocketId);

    List<Integer> getFabricIdsBySession(String session);

    List<Integer> getFabricIdsByUserId(int userId);

    List<UUID> getFabricGuidBySession(String session);

    List<UUID> getFabricGuidsByWebSocketId(String webSocketId);

    List<UUID> getFabricGuidsBySession(String session);

    List<UUID> getFabricGuidsByUserId(int userId);

    /**
     * Each remove method returns a long rather than the removed entries.
     */
    long removeRoleByUserId(int userId);

    long removeRoleByRoleId(int roleId);

    long removeAorByUserId(int userId);

    long removeAoreByAorId(int aorId);

    long removeAorbyFabricId(int fabricId);
}
