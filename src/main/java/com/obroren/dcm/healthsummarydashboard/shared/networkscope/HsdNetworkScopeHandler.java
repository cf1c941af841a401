/*
 * Works out which entity GUIDs a dashboard widget may show by matching the session's AOR against a
 * network scope. The one public method branches first on the scope type (ALL, FABRIC or
 * USER_DEFINED) and then on the entity type (FABRIC, SWITCH, HOST or STORAGE). Every lookup goes
 * through HsdNetworkScopeCacheUtil and HostHealthSummaryCacheUtil instances that are built fresh
 * on each call. Results collect in one set, so the same GUID reached from different sources is
 * kept once. Any exception is logged and the GUIDs gathered up to that point are returned.
 */
package com.obroren.dcm.healthsummarydashboard.shared.networkscope;

import com.obroren.dcm.common.NetworkScope;
import com.obroren.dcm.common.NetworkScopeType;
import com.obroren.dcm.common.PortType;
import com.obroren.dcm.common.keys.NetworkScopeKey;
import com.obroren.dcm.domain.model.device.DevicePortInfo;
import com.obroren.dcm.domain.model.device.LiteDevicePortInfo;
import com.obroren.dcm.domain.model.sw.SwitchInfo;
import com.obroren.dcm.healthsummarydashboard.shared.cacheutil.HostHealthSummaryCacheUtil;
import com.obroren.dcm.healthsummarydashboard.shared.util.HealthSummaryConstants.EntityType;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.springframework.stereotype.Service;

/**
 * The only field is the static logger, so instances carry no state between calls. The providers in
 * this document create the handler with new rather than having it injected.
 */
@Service
public class HsdNetworkScopeHandler {

    private static final Logger LOGGER = LoggerFactory.getLogger(HsdNetworkScopeHandler.class);

    /**
     * Returns the GUIDs of entities of the given type that lie within both the
     * session's area of responsibility and the given network scope.
     */
    public Set<String> applyAorAndNetworkScope(NetworkScope networkScope, String sessionId, EntityType entityType, int userId) {
        LOGGER.info("In applyAorAndNetworkScope. NetworkScopeType : {0}, NetworkScopeId : {1}, SessionId : {2}, EntityType : {3}", new Object[] {networkScope.getScopeType().toString(), networkScope.getId(), sessionId, entityType.toString()});
        // Both cache helpers are local to this call and this class keeps no reference to them
        // afterwards.
        HsdNetworkScopeCacheUtil cacheUtil = new HsdNetworkScopeCacheUtil();
        HostHealthSummaryCacheUtil hostCache = new HostHealthSummaryCacheUtil();
        // A set is used, so an enclosure reached through several ports, or a host found both in
        // the ESXi list and through a device port, appears once.
        Set<String> finalGuids = new HashSet<>();

        try {
            // The key pairs the scope id with the scope type's id, using -1 when no type is set.
            // It feeds the device-port, fabric and switch scope lookups below.
            NetworkScopeKey networkScopeKey = new NetworkScopeKey(networkScope.getId(),
                    networkScope.getScopeType() == null ? -1 : networkScope.getScopeType().getId());
            LOGGER.info("Networkscope key :{0}", new Object[] {networkScopeKey.toString()});
            LOGGER.info("Fetching network scope details for userID :{0}", new Object[] {userId});
            // The ALL scope narrows nothing for fabrics and switches: the session's AOR lists for
            // those are returned as they are.
            if (networkScope.getScopeType().equals(NetworkScopeType.ALL)) {
                if (entityType.equals(EntityType.FABRIC)) {
                    finalGuids.addAll(cacheUtil.getFabricGuids(sessionId));    
                } else if (entityType.equals(EntityType.SWITCH)) {
                    finalGuids.addAll(cacheUtil.getAllSwitchGuids(sessionId));
                } else if (entityType.equals(EntityType.HOST) || entityType.equals(EntityType.STORAGE)) {

                    // For HOST only, ESXi host GUIDs from the host cache are added directly. The
                    // fabric check below applies to device ports, not to this list.
                    if (entityType.equals(EntityType.HOST)) {
                        //VMware data handle
                        List<String> esxiHostsGuidList = hostCache.getESXiHostsGuidList();
                        if (esxiHostsGuidList != null && esxiHostsGuidList.size() > 0) {
                            finalGuids.addAll(esxiHostsGuidList);
                        }
                    }

                    // Device port ids come from the scope cache, keyed by user and scope key. The
                    // port type selects host-side or storage-side FC device ports.
                    List<Integer> devicePortIds = cacheUtil.getDeviceNetworkScope(userId, networkScopeKey, 
                            entityType.equals(EntityType.HOST) ? PortType.FC_DEVICE_HOST : PortType.FC_DEVICE_STORAGE);
                    List<DevicePortInfo> portInfoList = cacheUtil.getDevicePortInfobyId(devicePortIds);
                    if (!portInfoList.isEmpty()) {
                        List<String> fabAorGuids = cacheUtil.getFabricGuids(sessionId);
                        for (DevicePortInfo info : portInfoList) {
                            // A port counts only if its fabric GUID is in the session's AOR and it
                            // has an enclosure GUID. The enclosure GUID, not the port, is
                            // returned. Example: with ports on fabrics A and B and an AOR of {A},
                            // only the enclosure of the A port is kept.
                            if (fabAorGuids.contains(info.getFabricGuid().toString()) && info.getDeviceEnclosureGuid() != null) {
                                finalGuids.add(info.getDeviceEnclosureGuid().toString());
                            }
                        }
                    }
                }
                LOGGER.info("Network scope type is ALL. ScopeGUIDs are: {0}. entityType : {1}", new Object[] {finalGuids, entityType.toString()});
            } else if (networkScope.getScopeType().equals(NetworkScopeType.FABRIC)) {
                List<String> fabAorGuids = new ArrayList<>();
                fabAorGuids = cacheUtil.getFabricGuids(sessionId);
                // For a fabric scope, the scope id is a fabric id. It is turned into a GUID string
                // so it can be compared with the AOR list of GUID strings.
                String inputFabricGuid = cacheUtil.getFabricGuidById(networkScope.getId()).toString();

                // A fabric scope yields at most one fabric: the scope's own, and only when the
                // session's AOR contains it.
                if (entityType.equals(EntityType.FABRIC)) {
                    if (fabAorGuids.contains(inputFabricGuid)) {
                        finalGuids.add(inputFabricGuid);
                    }
                } else if (entityType.equals(EntityType.SWITCH)) {

                    if (fabAorGuids.contains(inputFabricGuid)) {
                        // The scoped fabric's switches are read from the cache. Any switch whose
                        // maintenance mode value is 1 is left out.
                        List<SwitchInfo> switches = cacheUtil.getSwitchInfoByFabricId(UUID.fromString(inputFabricGuid));
                        LOGGER.info("Count of switches fetched from Network Scope Cache: {0}", new Object[] {switches.size()});
                        if (!switches.isEmpty()) {
                            for (SwitchInfo info : switches) {
                                if (info.getMaintenanceMode() != 1) {
                                    finalGuids.add(info.getGuid().toString());
                                }
                            }
                        }
                    }

                } else if (entityType.equals(EntityType.HOST) || entityType.equals(EntityType.STORAGE)) {

                    if (entityType.equals(EntityType.HOST)) {
                        //VMware data handle
                        List<String> esxiHostsGuidList = hostCache.getESXiHostsGuidList();
                        if (esxiHostsGuidList != null && esxiHostsGuidList.size() > 0) {
                            finalGuids.addAll(esxiHostsGuidList);
                        }
                    }

                    // Both lists are filled in the same pass over the ports, but only the one that
                    // matches the entity type is added to the result.
                    List<String> hostGuids = new ArrayList<>();
                    List<String> storageGuids = new ArrayList<>();
                    // The ports here are every device port on the scoped fabric rather than the
                    // result of a user scope lookup. The AOR check is therefore made once, on the
                    // fabric itself.
                    if (fabAorGuids.contains(inputFabricGuid)) {
                        List<LiteDevicePortInfo> devicePorts = cacheUtil.getDevicePortInfoByFabricGuid(UUID.fromString(inputFabricGuid));
                        if (!devicePorts.isEmpty()) {
                            for (LiteDevicePortInfo info : devicePorts) {
                                // Port roles split the devices: Initiator ports stand for hosts
                                // and Target ports for storage, compared ignoring case. Ports
                                // without an enclosure GUID are skipped.
                                if (entityType.equals(EntityType.HOST) && info.getPortRole().equalsIgnoreCase("Initiator") && info.getDeviceEnclosureGuid() != null) {
                                    hostGuids.add(info.getDeviceEnclosureGuid().toString());
                                } else if (entityType.equals(EntityType.STORAGE) && info.getPortRole().equalsIgnoreCase("Target") && info.getDeviceEnclosureGuid() != null) {
                                    storageGuids.add(info.getDeviceEnclosureGuid().toString());
                                }
                            }
                            if (entityType.equals(EntityType.HOST)) {
                                finalGuids.addAll(hostGuids);
                            } else {
                                finalGuids.addAll(storageGuids);
                            }
                        }
                    }

                }
                LOGGER.info("Network scope type is FABRIC. ScopeGUIDs are: {0}. entityType : {1}", new Object[] {finalGuids, entityType.toString()});

            } else if (networkScope.getScopeType().equals(NetworkScopeType.USER_DEFINED)) {
                List<String> fabAorGuids = new ArrayList<>();
                fabAorGuids = cacheUtil.getFabricGuids(sessionId);

                if (entityType.equals(EntityType.FABRIC)) {
                    //fabricId set from Network scope
                    Collection<Integer> fabricIds = cacheUtil.getNetworkScopeFabrics(userId, networkScopeKey);
                    LOGGER.info("Count of fabrics fetched from Network Scope Cache: {0}", new Object[] {fabricIds.size()});

                    if (fabricIds != null && !fabricIds.isEmpty()) {

                        // Each scope fabric id is turned into a GUID and kept only if the AOR
                        // contains it. Example: scope fabrics {3, 7}, with only fabric 7's GUID in
                        // the AOR, yield one GUID.
                        for (int id : fabricIds) {
                            String fabricGuid = cacheUtil.getFabricGuidById(id);
                            if (fabAorGuids.contains(fabricGuid)) {
                                finalGuids.add(fabricGuid);
                            }
                        }
                    }
                } else if (entityType.equals(EntityType.SWITCH)) {
                    List<String> switchAorGuids = new ArrayList<>();
                    switchAorGuids = cacheUtil.getAllSwitchGuids(sessionId);

                    Collection<Integer> switchMeIdColl = cacheUtil.getNetworkScopeSwitches(userId, networkScopeKey);
                    LOGGER.info("Count of switches fetched from Network Scope Cache: {0}", new Object[] {switchMeIdColl.size()});

                    if (switchMeIdColl != null) {
                        // Switches are looked up by managed-element id, and ids with no cached
                        // switch are skipped. The rest must appear in the session's switch AOR
                        // list. No maintenance-mode filter is applied here, unlike the FABRIC
                        // branch.
                        for (int meId : switchMeIdColl) {
                            SwitchInfo switchInfo = cacheUtil.getSwitchInfoBymanagedElementId(meId);
                            if (switchInfo != null) {
                                if (switchAorGuids.contains(switchInfo.getGuid().toString())) {
                                    finalGuids.add(switchInfo.getGuid().toString());
                                }
                            }
                        }
                    }

                } else if (entityType.equals(EntityType.HOST) || entityType.equals(EntityType.STORAGE)) {

                    if (entityType.equals(EntityType.HOST)) {
                        //VMware data handle
                        List<String> esxiHostsGuidList = hostCache.getESXiHostsGuidList();
                        if (esxiHostsGuidList != null && esxiHostsGuidList.size() > 0) {
                            finalGuids.addAll(esxiHostsGuidList);
                        }
                    }

                    List<Integer> devicePortIds = cacheUtil.getDeviceNetworkScope(userId, networkScopeKey, 
                            entityType.equals(EntityType.HOST) ? PortType.FC_DEVICE_HOST : PortType.FC_DEVICE_STORAGE);
                    List<DevicePortInfo> portInfoList = cacheUtil.getDevicePortInfobyId(devicePortIds);
                    // This is the same filter as in the ALL branch: the port's fabric must be in
                    // the AOR and the port must name an enclosure.
                    for (DevicePortInfo info : portInfoList) {
                        if (fabAorGuids.contains(info.getFabricGuid().toString()) && info.getDeviceEnclosureGuid() != null) {
                            finalGuids.add(info.getDeviceEnclosureGuid().toString());
                        }
                    }
                }
                LOGGER.info("Network scope type is USER_DEFINED. ScopeGUIDs are: {0}. entityType : {1}", new Object[] {finalGuids, entityType.toString()});
            }

        } catch (Exception e) {
            // The exception is logged and not rethrown, so the caller gets whatever was added
            // before the failure.
            LOGGER.error(
                    "Error in applyAorAndNetworkScope. NetworkScopeType : {0}, NetworkScopeId : {1}, SessionId : {2}, EntityType : {3}, ",
                    new Object[] { networkScope.getScopeType().toString(), networkScope.getId(), sessionId, entityType.toString(), e });
        }

        // The set is empty when nothing falls in scope, when the scope type matches no branch, and
        // when a failure happens before anything is added.
        return finalGuids;
    }

}
