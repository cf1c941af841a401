/*
 * Classifies a ContextIdentifier as an entity request and as a show-end-devices request. It also
 * wraps TopologyData in a WebsocketMessage whose header holds the module, the given submodule type
 * and, for batched sends, the batch count, then hands it to the producer. The batched publisher
 * reads the physical device ports of each fabric and splits them into host and storage batches.
 * TopologyContextHelper fills one TopologyData per batch, and one send per session is queued on
 * the task scheduler. The id sets handed to the helper are the sets it returns, so they gather ids
 * across all batches.
 */
package com.obroren.dcm.topology.middleware.service;

import com.obroren.dcm.common.kafka.messaging.WebsocketMessage;
import com.obroren.dcm.domain.model.device.DevicePortInfo;
import com.obroren.dcm.domain.repositories.device.DeviceEnclosureInfoRepository;
import com.obroren.dcm.domain.repositories.device.DevicePortInfoRepository;
import com.obroren.dcm.topology.middleware.common.TopologyConstants;
import com.obroren.dcm.topology.middleware.common.TopologyConstants.TopologyEntityEnum;
import com.obroren.dcm.topology.middleware.common.TopologyContextHelper;
import com.obroren.dcm.topology.middleware.common.TopologyViewDataMessageProducer;
import com.obroren.dcm.topology.middleware.exception.TopologyException;
import com.obroren.dcm.topology.middleware.provider.AbstractTopologyContextDataProvider;
import com.obroren.swagger.model.topology.ContextIdentifier;
import com.obroren.swagger.model.topology.TopologyData;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.scheduling.concurrent.ThreadPoolTaskScheduler;
import org.springframework.web.client.RestTemplate;

/**
 * Static helpers of the topology view: which kind of request a context is, and the publishing of topology data as
 * websocket messages (module "topology", submodule "view" or "status") on the topology topic.
 */
public final class TopologyViewServiceUtil {

    private static final Logger LOGGER = LoggerFactory.getLogger(TopologyViewServiceUtil.class);

    private TopologyViewServiceUtil() {
        throw new AssertionError("This is a static util!");
    }

    /**
     * An entity request (entity type and id given) rather than a context request.
     */
    public static boolean isEntityContext(ContextIdentifier contextIdentifier) {
        // Both the entity type id and the entity id must be non-null; with either missing the
        // context counts as a context request.
        return contextIdentifier.getEntityTypeId() != null && contextIdentifier.getEntityId() != null;
    }

    public static boolean isShowEndDevicesRequest(ContextIdentifier contextIdentifier) {
        // A null context or a null device-only flag gives false, so only an explicit true asks for
        // end devices.
        return contextIdentifier != null && contextIdentifier.getIsDeviceOnly() != null
                ? contextIdentifier.getIsDeviceOnly().booleanValue()
                : false;
    }

    public static void publishTopologyViewMessage(TopologyViewDataMessageProducer producer, String sessionId, String type,
            TopologyData topologyData) {
        // Passes no batch count, so the header gets no batch count entry.
        publishTopologyViewMessage(producer, sessionId, type, topologyData, null);
    }

    private static void publishTopologyViewMessage(TopologyViewDataMessageProducer producer, String sessionId, String type,
            TopologyData topologyData, Integer batchCount) {
        Map<String, String> header = new HashMap<>();
        header.put(TopologyConstants.MODULE_ID_KEY, TopologyConstants.MODULE_ID_VALUE);
        header.put(TopologyConstants.SUB_MODULE_ID_KEY, type);
        // Only the batched publisher passes a count; otherwise the key is left out rather than
        // sent with a null value.
        if (batchCount != null) {
            header.put(TopologyConstants.BATCH_CNT_KEY, batchCount.toString());
        }
        producer.sendMessage(new WebsocketMessage(sessionId, header, topologyData));
    }

    /**
     * Publishes the physical device ports of the given fabrics with their host or storage, the switch port and switch
     * they log in to and the fabric, to every session of the provider: hosts (initiators) first, then storages
     * (targets), each in batches of the context's host/storage batch size (-1 or none: one batch); each message
     * carries the number of batches in its "batchcount" header.
     *
     * @return the entity ids published, by entity type (the given fabrics included).
     */
    public static Map<TopologyEntityEnum, Set<String>> publishPhysicalDeviceConnectivityTopologyViewMessageInBatches(
            AbstractTopologyContextDataProvider provider, String type, TopologyViewDataMessageProducer producer,
            RestTemplate restTemplate, DevicePortInfoRepository devicePortInfoRepository,
            ThreadPoolTaskScheduler threadPoolTaskScheduler, TopologyContextHelper topologyContextHelper,
            DeviceEnclosureInfoRepository deviceEnclosureInfoRepository, Set<String> fabricGuids) {
        // A copy of the caller's fabric guids; this copy is what the helper receives and what the
        // result holds under FABRIC_ENTITY.
        Set<String> fabricGuidSet = new HashSet<>(fabricGuids);
        Set<String> switchGuidSet = new HashSet<>();
        Set<String> switchPortGuidSet = new HashSet<>();
        // Each set in this map is created once and passed to the helper for every port of every
        // batch, so the returned sets hold the ids of all batches together.
        Map<TopologyEntityEnum, Set<String>> entityIds = new HashMap<>();
        entityIds.put(TopologyEntityEnum.FABRIC_ENTITY, fabricGuidSet);
        entityIds.put(TopologyEntityEnum.SWITCH_ENTITY, switchGuidSet);
        entityIds.put(TopologyEntityEnum.SWITCH_PORT_ENTITY, switchPortGuidSet);
        entityIds.put(TopologyEntityEnum.HOST_ENTITY, new HashSet<>());
        entityIds.put(TopologyEntityEnum.STORAGE_ENTITY, new HashSet<>());

        List<DevicePortInfo> hostPorts = new ArrayList<>();
        List<DevicePortInfo> storagePorts = new ArrayList<>();
        // One repository query per fabric, with the PHYSICAL device port type id and 0 as
        // arguments; UUID.fromString throws IllegalArgumentException for a guid not in UUID form,
        // which ends the whole call.
        for (String fabricGuid : fabricGuids) {
            for (DevicePortInfo devicePort : devicePortInfoRepository
                    .findByFabricGuidAndNpvPhysicalAndLoggedToAgOrderBySwitchIdAscPortRoleAsc(UUID.fromString(fabricGuid),
                            (short) TopologyConstants.DevicePortTypeEnum.PHYSICAL.getDevicePortTypeId(), (short) 0)) {
                // Roles are compared ignoring case; a port that is neither initiator nor target is
                // left out of every batch.
                if (TopologyConstants.DEVICE_TYPE_INITIATOR.equalsIgnoreCase(devicePort.getPortRole())) {
                    hostPorts.add(devicePort);
                } else if (TopologyConstants.DEVICE_TYPE_TARGET.equalsIgnoreCase(devicePort.getPortRole())) {
                    storagePorts.add(devicePort);
                }
            }
        }
        ContextIdentifier context = provider.getContextIdentifier();
        List<List<DevicePortInfo>> batches = new ArrayList<>();
        // Host batches come first, then storage batches, each list split by its own size. Example:
        // 5 host ports with size 2 and 3 storage ports with no size give batches of 2, 2, 1 and 3,
        // so batchCount is 4.
        batches.addAll(split(hostPorts, context.getHostBatchSize()));
        batches.addAll(split(storagePorts, context.getStorageBatchSize()));
        for (List<DevicePortInfo> batch : batches) {
            TopologyData topologyData = new TopologyData();
            // Fresh for each batch, unlike the id sets, which run across batches.
            Set<Integer> fabricIdSet = new HashSet<>();
            for (DevicePortInfo devicePort : batch) {
                // Only initiator and target ports reach here, so any role other than initiator
                // means a storage.
                Set<String> deviceGuidSet = entityIds.get(TopologyConstants.DEVICE_TYPE_INITIATOR.equalsIgnoreCase(
                        devicePort.getPortRole()) ? TopologyEntityEnum.HOST_ENTITY : TopologyEntityEnum.STORAGE_ENTITY);
                try {
                    topologyContextHelper.populateDevicePortConnectivity(devicePort, fabricIdSet, fabricGuidSet,
                            switchGuidSet, switchPortGuidSet, deviceGuidSet, topologyData, provider);
                } catch (TopologyException e) {
                    // A port whose data cannot be built is logged and skipped; the rest of its
                    // batch is still published.
                    LOGGER.info("Device port {} left out of the topology: {}", devicePort.getWwn(), e.getMessage());
                }
            }
            topologyContextHelper.populateHealthForEntities(topologyData);
            Integer batchCount = batches.size();
            // Each session's send is queued on the scheduler and may run after this method has
            // returned; the lambda captures this batch's topologyData and the total batchCount.
            provider.getSessionIdList().forEach(sessionId -> threadPoolTaskScheduler.submit(
                    () -> publishTopologyViewMessage(producer, sessionId, type, topologyData, batchCount)));
        }
        return entityIds;
    }

    private static List<List<DevicePortInfo>> split(List<DevicePortInfo> ports, Integer batchSize) {
        List<List<DevicePortInfo>> batches = new ArrayList<>();
        // A null, zero or negative size puts the whole list in one batch; Math.max keeps the step
        // at least 1, and an empty list gives no batches. Example: 5 ports with size 2 give ranges
        // 0-2, 2-4 and 4-5.
        int size = batchSize == null || batchSize <= 0 ? Math.max(ports.size(), 1) : batchSize;
        for (int i = 0; i < ports.size(); i += size) {
            // subList returns views of ports, not copies; the port lists are not changed after
            // splitting, so the views stay valid.
            batches.add(ports.subList(i, Math.min(i + size, ports.size())));
        }
        return batches;
    }
}
