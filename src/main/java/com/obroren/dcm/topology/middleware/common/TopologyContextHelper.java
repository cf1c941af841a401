/*
 * Builds and enriches the TopologyData graph for a topology view. It loads fabrics, switches,
 * switch ports, hosts, storage and their ports from the repositories, turns each record into an
 * entity through TopologyUtil, and appends entities and links to the caller's TopologyData.
 * Overloads that take caller-owned sets of GUID strings or link keys add a record only when its
 * key is absent and store the key afterwards, so the same sets must be passed through a whole
 * build to avoid duplicates. The device connectivity methods check a port's role and resolve its
 * switch port before adding anything, then add fabric, switch, port or device and the connecting
 * link. Alarm counts come from a REST call and health scores from the health summary caches, and
 * both are written onto entities already in the data.
 */
package com.obroren.dcm.topology.middleware.common;

import com.obroren.dcm.domain.model.dashboard.FabricHealthSummary;
import com.obroren.dcm.domain.model.dashboard.HostHealthSummary;
import com.obroren.dcm.domain.model.dashboard.StorageHealthSummary;
import com.obroren.dcm.domain.model.dashboard.SwitchHealthSummary;
import com.obroren.dcm.domain.model.device.DeviceEnclosureInfo;
import com.obroren.dcm.domain.model.device.DevicePortInfo;
import com.obroren.dcm.domain.model.fabric.FabricInfo;
import com.obroren.dcm.domain.model.isl.IslConnectionInfo;
import com.obroren.dcm.domain.model.metasan.IflConnection;
import com.obroren.dcm.domain.model.session.SessionInfoCache;
import com.obroren.dcm.domain.model.session.WebSocketCache;
import com.obroren.dcm.domain.model.sw.SwitchInfo;
import com.obroren.dcm.domain.model.sw.SwitchPortInfo;
import com.obroren.dcm.domain.repositories.device.DeviceEnclosureInfoRepository;
import com.obroren.dcm.domain.repositories.device.DevicePortInfoRepository;
import com.obroren.dcm.domain.repositories.extensiontunnel.ExtnTunnelInfoRepository;
import com.obroren.dcm.domain.repositories.fabric.FabricInfoRepository;
import com.obroren.dcm.domain.repositories.isl.IslConnectionInfoRepository;
import com.obroren.dcm.domain.repositories.metasan.IflConnectionRepository;
import com.obroren.dcm.domain.repositories.rbac.RbacCustomRepository;
import com.obroren.dcm.domain.repositories.session.SessionRepository;
import com.obroren.dcm.domain.repositories.session.WebSocketSessionRepository;
import com.obroren.dcm.domain.repositories.sw.SwitchInfoRepository;
import com.obroren.dcm.domain.repositories.sw.SwitchPortInfoRepository;
import com.obroren.dcm.domain.repositories.zoning.ZoneAliasRepository;
import com.obroren.dcm.healthsummarydashboard.shared.cacheutil.FabricHealthSummaryCacheUtil;
import com.obroren.dcm.healthsummarydashboard.shared.cacheutil.HostHealthSummaryCacheUtil;
import com.obroren.dcm.healthsummarydashboard.shared.cacheutil.StorageHealthSummaryCacheUtil;
import com.obroren.dcm.healthsummarydashboard.shared.cacheutil.SwitchHealthSummaryCacheUtil;
import com.obroren.dcm.topology.middleware.exception.TopologyException;
import com.obroren.swagger.model.fault.shared.EventCountDataTopologyRequest;
import com.obroren.swagger.model.topology.FabricEntityData;
import com.obroren.swagger.model.topology.HostEntityData;
import com.obroren.swagger.model.topology.HostPortEntityData;
import com.obroren.swagger.model.topology.LinkEntityData;
import com.obroren.swagger.model.topology.StorageEntityData;
import com.obroren.swagger.model.topology.StoragePortEntityData;
import com.obroren.swagger.model.topology.SwitchEntityData;
import com.obroren.swagger.model.topology.SwitchPortEntityData;
import com.obroren.swagger.model.topology.TopologyData;
import com.obroren.swagger.model.zoning.DeviceDetails;
import com.google.common.collect.Lists;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;
import org.springframework.web.client.RestTemplate;

@Service
public class TopologyContextHelper {

    @Autowired
    @Lazy
    private FabricInfoRepository fabricInfoRepository;

    @Autowired
    @Lazy
    private SwitchPortInfoRepository swPortInfoRepository;

    @Autowired
    @Lazy
    private SwitchInfoRepository swInfoRepository;

    @Autowired
    @Lazy
    private IflConnectionRepository iflConnectionRepository;

    @Autowired
    @Lazy
    private IslConnectionInfoRepository islConnectionInfoRepository;

    @Autowired
    @Lazy
    DeviceEnclosureInfoRepository deviceEnclosureInfoRepository;

    @Autowired
    @Lazy
    private DevicePortInfoRepository devicePortInfoRepository;

    /**
     * Used only by getAllFabricsByAOR to limit inter-fabric links to the fabrics the requesting
     * user may see.
     */
    @Autowired
    @Lazy
    private RbacCustomRepository rbacCustomRepository;

    @Autowired
    @Lazy
    private SessionRepository sessionRepository;

    /**
     * Together with sessionRepository, maps a websocket session id to a session and then to a user
     * in getUserId and getUserSession.
     */
    @Autowired
    @Lazy
    private WebSocketSessionRepository wsSessionRepository;

    /**
     * Used only by getZonedMembers, which picks the zoned-target or zoned-host query from the port
     * role.
     */
    @Autowired
    @Lazy
    private TopologyRestHelper topologyRestHelper;

    @Autowired
    @Lazy
    private ZoneAliasRepository zoneAliasRepository;

    /**
     * Used only by populateSwPortToSwPortLink to find the tunnel id for FCIP tunnel links.
     */
    @Autowired
    @Lazy
    private ExtnTunnelInfoRepository extnTunnelInfoRepo;

    /**
     * The four health cache utilities are created with new rather than injected, so each instance
     * of this service holds its own; the populate*Health methods read their summary lists from
     * them.
     */
    private FabricHealthSummaryCacheUtil fabricHealthSummaryCacheUtil = new FabricHealthSummaryCacheUtil();

    private SwitchHealthSummaryCacheUtil switchHealthSummaryCacheUtil = new SwitchHealthSummaryCacheUtil();

    private HostHealthSummaryCacheUtil hostHealthSummaryCacheUtil = new HostHealthSummaryCacheUtil();

    private StorageHealthSummaryCacheUtil storageHealthSummaryCacheUtil = new StorageHealthSummaryCacheUtil();

    public final static Logger LOGGER = LoggerFactory.getLogger(TopologyContextHelper.class);

    /**
     * Populate the fabric details for the fabric guid.
     *
     * @param fabricGuid
     * @param fabricGuidSet
     * @param topologyData
     * @return
     */
    public FabricEntityData populateFabricEntity(String fabricGuid, Set<String> fabricGuidSet, TopologyData topologyData) {
        // A null or empty GUID returns null with nothing added and the set untouched, so callers
        // must accept a null result.
        if (StringUtils.isEmpty(fabricGuid)) {
            return null;
        }

        // A fabric already seen in this build also returns null, not the earlier entity, so null
        // does not mean the fabric is missing.
        if (fabricGuidSet.contains(fabricGuid)) {
            return null;
        }

        // The GUID is stored only after populateFabric returns; a malformed GUID makes
        // UUID.fromString throw IllegalArgumentException and leaves the set unchanged, so a retry
        // is not blocked.
        FabricEntityData fabricEntityData = populateFabric(fabricGuid, topologyData);
        fabricGuidSet.add(fabricGuid);

        LOGGER.info("Populate Fabric. Guid [{}]", fabricGuid);
        return fabricEntityData;
    }

    public FabricEntityData populateFabric(String fabricGuid, TopologyData topologyData) {
        // No duplicate check here: every call appends a new fabric entity, so callers that may
        // meet a fabric twice go through populateFabricEntity or guard with their own set, as
        // populateInterFabricDetails does.
        FabricInfo fabricInfo = fabricInfoRepository.findByGuid(UUID.fromString(fabricGuid));
        FabricEntityData fabricEntityData = TopologyUtil.createFabricEntity(fabricInfo);
        topologyData.addFabricsItem(fabricEntityData);
        return fabricEntityData;
    }

    public void populateHostEntity(DeviceEnclosureInfo host, Set<String> hostGuidSet, TopologyData topologyData) {
        // The key is the enclosure GUID string; the entity is appended first and the key stored
        // after, so a failure while building the entity leaves no key behind.
        if (hostGuidSet.contains(host.getGuid().toString())) {
            return;
        }

        populateHostEntity(host, topologyData);
        hostGuidSet.add(host.getGuid().toString());
    }

    /**
     * Appends unconditionally; the set-taking overload above is the deduplicating entry point.
     */
    public HostEntityData populateHostEntity(DeviceEnclosureInfo host, TopologyData topologyData) {
        HostEntityData hostEntity = TopologyUtil.constructHostEntity(host);
        topologyData.addHostsItem(hostEntity);
        return hostEntity;
    }

    /**
     * Appends a host port entity with no duplicate check; populateRemoteDeviceConnectivity calls
     * it only after its own link-set check for ports that have no enclosure.
     */
    public HostPortEntityData populateHostPortEntity(DevicePortInfo hostPort, TopologyData topologyData) {
        HostPortEntityData hostPortEntity = TopologyUtil.constructHostPortEntity(hostPort);
        topologyData.addHostPortsItem(hostPortEntity);
        return hostPortEntity;
    }

    /**
     * Return Switch Port Info for the given WWN and Fabric Id.
     *
     * @param swPortWwn
     * @param fabricId
     * @return
     */
    public SwitchPortInfo getSwitchPort(String swPortWwn, Integer fabricId) {
        // An empty or null WWN returns null without a query; getConnectedSwitchPort and
        // populateRemoteDeviceConnectivity turn that null into a TopologyException.
        if (StringUtils.isEmpty(swPortWwn)) {
            return null;
        }

        return swPortInfoRepository.findByWwnAndFabricId(swPortWwn, fabricId);
    }

    /**
     * Generate the Switch Port details for the given Switch Port
     * and add into the Topology Data.
     *
     * @param swPortInfo
     * @param switchPortGuidSet
     * @param topologyData
     */
    public void populateConnectedSwitchPortDetails(SwitchPortInfo swPortInfo, Set<String> switchPortGuidSet, TopologyData topologyData) {
        // Null is accepted so a lookup result can be passed straight in without a check by the
        // caller.
        if (swPortInfo == null) {
            return;
        }

        // The switch port GUID string is the key; a port already in the set is neither added nor
        // logged again.
        String swPortGuid = swPortInfo.getGuid().toString();
        if (!switchPortGuidSet.contains(swPortGuid)) {
            populateSwitchPortEntity(swPortInfo, topologyData);
            switchPortGuidSet.add(swPortGuid);

            LOGGER.info("Populate Switch Port. Id [{}] Name [{}] Wwn [{}] Guid [{}]", swPortInfo.getId(),
                    swPortInfo.getName(), swPortInfo.getWwn(), swPortInfo.getGuid());
        }
    }

    /**
     * Port-level host link in host-to-switch direction with a caller-supplied link id; there is no
     * duplicate check, so repeated calls for one pair add repeated links.
     */
    public LinkEntityData populateHostPortToSwPortLink(String hostPortGuid, String swPortGuid,
                                                        String linkId, TopologyData topologyData) {
        LinkEntityData linkEntity = TopologyUtil.constructHostPortToSwitchPortLinkEntity(hostPortGuid, swPortGuid, linkId);
        topologyData.addLinksItem(linkEntity);
        return linkEntity;
    }

    /**
     * Enclosure-level link from host GUID to switch GUID; the callers deduplicate it through
     * deviceSideLinkSet keyed by getUniqueId(deviceGuid, switchGuid).
     */
    public LinkEntityData populateHostToSwLink(String hostGuid, String swGuid, String linkId, TopologyData topologyData) {
        LinkEntityData linkEntity = TopologyUtil.constructHostToSwitchLinkEntity(hostGuid, swGuid, linkId);
        topologyData.addLinksItem(linkEntity);
        return linkEntity;
    }

    /**
     * Port-level storage link with the storage port first, as used by
     * populateDevicePortConnectivity; populateSwPortToStoragePortLink builds the same pair with
     * the switch port first.
     */
    public LinkEntityData populateStoragePortToSwPortLink(String storagePortGuid, String swPortGuid,
                                                        String linkId, TopologyData topologyData) {
        LinkEntityData linkEntity = TopologyUtil.constructStoragePortToSwitchPortLinkEntity(storagePortGuid, swPortGuid, linkId);
        topologyData.addLinksItem(linkEntity);
        return linkEntity;
    }

    /**
     * Enclosure-level storage link from storage GUID to switch GUID, deduplicated by the callers
     * in the same way as the host link.
     */
    public LinkEntityData populateStorageToSwLink(String storageGuid, String swGuid, String linkId, TopologyData topologyData) {
        LinkEntityData linkEntity = TopologyUtil.constructStorageToSwitchLinkEntity(storageGuid, swGuid, linkId);
        topologyData.addLinksItem(linkEntity);
        return linkEntity;
    }


    /**
     * Generate Storage details for the given details and add into the Topology Data.
     *
     * @param storage
     * @param storageGuidSet
     * @param topologyData
     */
    public void populateStorageEntity(DeviceEnclosureInfo storage, Set<String> storageGuidSet, TopologyData topologyData) {
        // Same pattern as the host overload: key is the enclosure GUID string, checked before and
        // stored after the entity is appended.
        if (storageGuidSet.contains(storage.getGuid().toString())) {
            return;
        }

        populateStorageEntity(storage, topologyData);
        storageGuidSet.add(storage.getGuid().toString());
    }

    /**
     * Populate Host Port and Host details for the given Host Port details and add into Topology Data
     *
     * @param hostPort
     * @param hostGuidSet
     * @param topologyData
     */
    public void populateHostPortDetails(DevicePortInfo hostPort, Set<String> hostGuidSet, TopologyData topologyData) {
        // A null port is ignored quietly, unlike populateDevicePortConnectivity which throws for
        // it.
        if (hostPort == null) {
            return;
        }

        // The enclosure is looked up only when the port carries an enclosure GUID; otherwise null
        // goes to TopologyUtil.populateHostPort and no device entity is added below.
        DeviceEnclosureInfo deviceEnclosureInfo = null;
        UUID deviceId = hostPort.getDeviceEnclosureGuid();
        if (deviceId != null) {
            deviceEnclosureInfo = deviceEnclosureInfoRepository.findByGuid(deviceId);
        }

        // The port itself is added on every call with no set check; only its enclosure is
        // deduplicated, so the caller must not pass the same port twice.
        TopologyUtil.populateHostPort(hostPort, deviceEnclosureInfo, topologyData);
        LOGGER.info("Populate Host Port. Id [{}] Wwn [{}] Guid [{}]", hostPort.getId(), hostPort.getWwn(), hostPort.getGuid());

        // Add Device(Host/Storage) Entity
        if ((deviceEnclosureInfo != null) && (!hostGuidSet.contains(deviceId.toString()))) {
            // The set holds enclosure GUIDs and the entity comes from populateDeviceEntity, so
            // populateDevicePortConnectivity can pass one set for hosts and storage alike and each
            // enclosure appears once.
            TopologyUtil.populateDeviceEntity(deviceEnclosureInfo, topologyData);
            hostGuidSet.add(deviceId.toString());

            LOGGER.info("Populate Device. Id [{}] Name [{}] Guid [{}] Base Type [{}] Type [{}]", deviceEnclosureInfo.getId(),
                    deviceEnclosureInfo.getName(), deviceEnclosureInfo.getGuid(), deviceEnclosureInfo.getBaseType(),
                    deviceEnclosureInfo.getType());
        }
    }

    /**
     * Populate Storage Port and Storage details for the given Storage Port details and add into Topology Data
     *
     * @param storagePort
     * @param storageGuidSet
     * @param topologyData
     */
    public void populateStoragePortDetails(DevicePortInfo storagePort, Set<String> storageGuidSet, TopologyData topologyData) {
        // Mirrors populateHostPortDetails step for step; only the port entity is built through
        // TopologyUtil.populateStoragePort.
        if (storagePort == null) {
            return;
        }

        DeviceEnclosureInfo deviceEnclosureInfo = null;
        UUID deviceId = storagePort.getDeviceEnclosureGuid();
        if (deviceId != null) {
            deviceEnclosureInfo = deviceEnclosureInfoRepository.findByGuid(deviceId);
        }

        // As on the host side, the storage port is added on every call while only its enclosure is
        // guarded by storageGuidSet.
        TopologyUtil.populateStoragePort(storagePort, deviceEnclosureInfo, topologyData);
        LOGGER.info("Populate Storage Port. Id [{}] Wwn [{}] Guid [{}]", storagePort.getId(), storagePort.getWwn(),
                storagePort.getGuid());

        // Add Device(Host/Storage) Entity
        if ((deviceEnclosureInfo != null) && (!storageGuidSet.contains(deviceId.toString()))) {
            TopologyUtil.populateDeviceEntity(deviceEnclosureInfo, topologyData);
            storageGuidSet.add(deviceId.toString());

            LOGGER.info("Populate Device. Id [{}] Name [{}] Guid [{}] Base Type [{}] Type [{}]",
                    deviceEnclosureInfo.getId(), deviceEnclosureInfo.getName(), deviceEnclosureInfo.getGuid(),
                    deviceEnclosureInfo.getBaseType(), deviceEnclosureInfo.getType());
        }
    }

    /**
     * Switch port first, then storage port: the direction populateRemoteDeviceConnectivity uses
     * for ports that have no enclosure.
     */
    public LinkEntityData populateSwPortToStoragePortLink(String swPortGuid, String storagePortGuid,
                                                        String linkId, TopologyData topologyData) {
        LinkEntityData linkEntity = TopologyUtil.constructSwitchPortToStoragePortLinkEntity(swPortGuid, storagePortGuid, linkId);
        topologyData.addLinksItem(linkEntity);
        return linkEntity;
    }


    /**
     * Switch port first, then host port, used for enclosure-less remote initiator ports; no
     * duplicate check here.
     */
    public LinkEntityData populateSwPortToHostPortLink(String swPortGuid, String hostPortGuid, String linkId, TopologyData topologyData) {
        LinkEntityData linkEntity = TopologyUtil.constructSwitchPortToHostPortLinkEntity(swPortGuid, hostPortGuid, linkId);
        topologyData.addLinksItem(linkEntity);
        return linkEntity;
    }

    /**
     * Populate link between switch and fabric, add into Topology Data
     *
     * @param switchGuid
     * @param fabricGuid
     * @param linkId
     * @param topologyData
     */
    public LinkEntityData populateSwitchToFabricLink(String switchGuid, String fabricGuid, String linkId,
                                           TopologyData topologyData) {
        // Appends without any key check; the overload below guards with a key set.
        LinkEntityData linkEntity = TopologyUtil.createSwitchToFabricLinkEntity(switchGuid, fabricGuid, linkId);
        topologyData.addLinksItem(linkEntity);
        return linkEntity;
    }

    /**
     * Populate link between switch and fabric, add into Topology Data
     *
     * @param switchGuid
     * @param fabricGuid
     * @param swToFabricLinkSet
     * @param linkId
     * @param topologyData
     */
    public void populateSwitchToFabricLink(String switchGuid, String fabricGuid, Set<String> swToFabricLinkSet,
                                           String linkId, TopologyData topologyData) {

        // The key comes from getUniqueId(switchGuid, fabricGuid), separate from linkId, so a
        // switch–fabric pair gets one link per build whatever id each call passes; a repeat call
        // with a new linkId is dropped.
        String swToFabLinkId = TopologyUtil.getUniqueId(switchGuid, fabricGuid);
        if (!swToFabricLinkSet.contains(swToFabLinkId)) {
            LinkEntityData linkEntity = TopologyUtil.createSwitchToFabricLinkEntity(switchGuid, fabricGuid, linkId);
            topologyData.addLinksItem(linkEntity);
            swToFabricLinkSet.add(swToFabLinkId);

            LOGGER.info("Populate Link between Switch [{}] and Fabric [{}]", switchGuid, fabricGuid);
        }
    }

    /**
     * No duplicate check; checkAndAddSwitchLink and populateIslLinks are the guarded ways to add
     * switch-to-switch links.
     */
    public LinkEntityData populateSwToSwLink(String localSwitchGuid, String remoteSwitchGuid, String linkId, TopologyData topologyData) {
        LinkEntityData linkEntity = TopologyUtil.createSwitchLinkEntity(localSwitchGuid, remoteSwitchGuid, linkId);
        topologyData.addLinksItem(linkEntity);
        LOGGER.info("Populate Link between Local Switch [{}] and Remote Switch [{}]", localSwitchGuid, remoteSwitchGuid);
        return linkEntity;
    }

    /**
     * Prepare Storage Port entity details and add into topology data
     *
     * @param storagePort
     * @param topologyData
     */
    public StoragePortEntityData populateStoragePortEntity(DevicePortInfo storagePort, TopologyData topologyData) {
        // Appends with no duplicate check; callers guard with their own link set first.
        StoragePortEntityData storagePortEntity = TopologyUtil.constructStoragePortEntity(storagePort);
        topologyData.addStoragePortsItem(storagePortEntity);
        return storagePortEntity;
    }

    /**
     * Prepare Storage entity details and add into topology data
     *
     * @param storage
     * @param topologyData
     */
    public StorageEntityData populateStorageEntity(DeviceEnclosureInfo storage, TopologyData topologyData) {
        // Unconditional append; the set-taking overload is the deduplicating entry point.
        StorageEntityData storageEntity = TopologyUtil.constructStorageEntity(storage);
        topologyData.addStoragesItem(storageEntity);
        return storageEntity;
    }


    /**
     * Prepare Switch Port entity details and add into topology data
     *
     * @param swPortGuid
     * @param fabricGuid
     * @param topologyData
     */
    public SwitchPortInfo populateSwitchPortEntity(String swPortGuid, String fabricGuid, TopologyData topologyData) {
        // Looks the port up by both its GUID and its fabric GUID, appends the entity, and returns
        // the repository record rather than the entity so callers can read its switch and fabric
        // fields.
        SwitchPortInfo swPort = swPortInfoRepository.findByGuidAndFabricGuid(UUID.fromString(swPortGuid), UUID.fromString(fabricGuid));
        SwitchPortEntityData swPortEntity = TopologyUtil.createSwitchPortEntity(swPort);
        topologyData.addSwitchPortsItem(swPortEntity);
        return swPort;
    }

    /**
     * Prepare Switch Port entity details and add into topology data
     *
     * @param swPort
     * @param topologyData
     */
    public void populateSwitchPortEntity(SwitchPortInfo swPort, TopologyData topologyData) {
        // Unconditional append; the set overload below is used when the same port may be reached
        // more than once.
        SwitchPortEntityData swPortEntity = TopologyUtil.createSwitchPortEntity(swPort);
        topologyData.addSwitchPortsItem(swPortEntity);
    }

    /**
     * Prepare Switch Port entity details and add into topology data
     *
     * @param swPort
     * @param switchPortGuidSet
     * @param topologyData
     */
    public void populateSwitchPortEntity(SwitchPortInfo swPort, Set<String> switchPortGuidSet, TopologyData topologyData) {
        // The port GUID string is the key; unlike populateConnectedSwitchPortDetails this overload
        // takes no null check and logs nothing.
        String swPortGuid = swPort.getGuid().toString();
        if (!switchPortGuidSet.contains(swPortGuid)) {
            SwitchPortEntityData swPortEntity = TopologyUtil.createSwitchPortEntity(swPort);
            topologyData.addSwitchPortsItem(swPortEntity);
            switchPortGuidSet.add(swPortGuid);
        }
    }

    public LinkEntityData populateSwPortToSwPortLink(String srcSwPortGuid, String destSwPortGuid, TopologyData topologyData,
                                           TopologyContextDataProvider provider, Integer linkType, Integer srcPortId) {
        // The link id always comes from the provider's fabricated counter; the entity id may be
        // replaced below depending on linkType.
        LinkEntityData linkEntity = TopologyUtil.createSwitchPortLinkEntity(srcSwPortGuid, destSwPortGuid,
                provider.getNextAvailableFabricatedLinkId(), linkType);

        // For a trunk link, getTrunkIdForLink returns the id of the only ISL record whose source
        // port is srcPortId; with id 42 the entity id becomes "42". With zero, several or a failed
        // lookup it returns null and the entity id set by createSwitchPortLinkEntity stays.
        if (TopologyConstants.LinkTypeEnum.TRUNK.getLinkTypeId() == linkType) {
            Integer trunkDbId = getTrunkIdForLink(srcPortId);
            if (trunkDbId != null){
                linkEntity.getEntity().setEntityId(trunkDbId.toString());
            }
        } else if (TopologyConstants.LinkTypeEnum.FCIP_TUNNEL.getLinkTypeId() == linkType) {
            // The tunnel lookup is keyed by srcPortId alone; a null result leaves the entity id as
            // created.
            Integer tunnelId = extnTunnelInfoRepo.getTunnelIdBySrcOrDestPortId(srcPortId);
            if (tunnelId != null){
                linkEntity.getEntity().setEntityId(tunnelId.toString());
            }
        }

        // The link is appended only after its entity id is settled, so the stored entity already
        // carries the database id when one was found.
        topologyData.addLinksItem(linkEntity);
        return linkEntity;
    }

    /**
     * Populate Inter Fabric Details such as Inter Fabric Links, remote Fabric details.
     *
     * @param fabricGuidSet
     * @param topologyData
     * @param provider
     */
    public void populateInterFabricDetails(Set<String> fabricGuidSet, TopologyData topologyData, TopologyContextDataProvider provider) {
        LOGGER.info("Populate inter fabric details for {}", fabricGuidSet);

        // Checked after the log line, so a null set is logged as null before the early return.
        if ((fabricGuidSet == null) || (fabricGuidSet.isEmpty())) {
            return;
        }

        // Shared by all local fabrics in this call, so a backbone fabric reached from several
        // local fabrics is collected once and later loaded once.
        Set<String> remoteFabricGuidSet = new HashSet<>();
        fabricGuidSet.forEach(fabricGuid -> populateInterFabricLink(fabricGuid, remoteFabricGuidSet, topologyData, provider));

        // Update Remote Fabric details
        LOGGER.info("Populate fabric entities for {}", remoteFabricGuidSet);
        // Remote fabrics that are also local already have entities and are skipped; the rest go
        // through populateFabric, which has no dedupe of its own, but the set yields each GUID
        // once.
        remoteFabricGuidSet.forEach(remoteFabricId -> {
            if (!fabricGuidSet.contains(remoteFabricId)) {
                populateFabric(remoteFabricId, topologyData);
            }
        });
    }

    /**
     * Update inter fabric links for the given fabric Guid. Also update
     * the remote fabrics details which are connected with the given
     * fabric.
     *
     * @param fabricGuid
     * @param remoteFabricGuidSet
     * @param topologyData
     * @param provider
     */
    public void populateInterFabricLink(String fabricGuid, Set<String> remoteFabricGuidSet, TopologyData topologyData,
                                  TopologyContextDataProvider provider) {
        // The user's accessible fabrics are queried once per call, that is once per local fabric
        // when driven by populateInterFabricDetails.
        List<UUID> fabricsAccessibleToUser = getAllFabricsByAOR(provider.getUerId());
        // Local to this call: it ensures at most one link from this fabric to each backbone
        // fabric, even when several switches or IFL records reach the same one.
        Set<String> remoteFabricGuidLinkSet = new HashSet<>();

        // Get Switch list for the given fabric Id.
        List<SwitchInfo> swList = swInfoRepository.findByFabricGuid(UUID.fromString(fabricGuid));
        LOGGER.info("Populating inter fabric links. for fabric guid: {} and Remote Fabric Id Set {} ",
                fabricGuid, remoteFabricGuidSet);
        swList.forEach(sw -> {
            // IFL records are fetched per edge switch by its integer id, so the number of queries
            // grows with the switch count of the fabric.
            List<IflConnection> iflConnectionList = iflConnectionRepository.findByEdgeSwitchId(sw.getId());
            iflConnectionList.forEach(iflInfo -> {
                Integer bbFabricId = iflInfo.getBbFabricId();
                // getFabricGuidFromId returns null when no fabric has that id, and the null then
                // goes to the accessibility check as it is.
                String bbFabricGuid = getFabricGuidFromId(bbFabricId);
                if (!TopologyUtil.isFabricAccessibleToUser(bbFabricGuid, fabricsAccessibleToUser)) {
                    LOGGER.debug("Fabric [{}] not accessible to user", bbFabricGuid);
                    // This return leaves only the current lambda, skipping this IFL record; the
                    // loops go on with the next record and switch.
                    return;
                }

                // Example: fabric A's switches s1 and s2 both reach backbone B. s1 finds B in
                // neither set, so the else branch adds link A–B and B to both sets; s2 finds B in
                // both and adds nothing. Later fabric C reaching B finds B in the shared set but
                // not in its own link set, so link C–B is added here.
                if (remoteFabricGuidSet.contains(bbFabricGuid)) {
                    if (!remoteFabricGuidLinkSet.contains(bbFabricGuid)) {
                        // Create direct inter fabric link between Fabrics only if there is no
                        // fabricated link between fabric is already exist and
                        // the other fabric (bbFabricId) Id is present in the remoteFabricIdSet.
                        LOGGER.debug("Create INter Fabric Link between Fabric [{}] to BB Fabric [{}]", fabricGuid,
                                bbFabricId);
                        LinkEntityData linkEntityData = TopologyUtil.createInterFabricLinkEntity(fabricGuid, bbFabricGuid,
                                provider.getNextAvailableFabricatedLinkId());
                        topologyData.addLinksItem(linkEntityData);
                        remoteFabricGuidLinkSet.add(bbFabricGuid);
                    }
                } else {
                    // Populate inter fabric link
                    LinkEntityData linkEntityData = TopologyUtil.createInterFabricLinkEntity(fabricGuid, bbFabricGuid,
                            provider.getNextAvailableFabricatedLinkId());
                    LOGGER.debug("Create Inter Fabric Link between Fabric [{}] to BB Fabric [{}]", fabricGuid,
                            bbFabricGuid);
                    topologyData.addLinksItem(linkEntityData);

                    // Recording B in the shared set makes later local fabrics take the branch
                    // above, and in the link set stops repeats for this fabric.
                    remoteFabricGuidSet.add(bbFabricGuid);
                    remoteFabricGuidLinkSet.add(bbFabricGuid);
                }
            });
        });

        LOGGER.debug("End: Remote Fabric Id Set {} ", remoteFabricGuidSet);
    }

    /**
     * Add both fabrics to the given set when the local and remote fabric differ.
     * @param fcrFabricGuidSet
     * @param localFabricGuid
     * @param remoteFabricGuid
     */
    public void checkAndPopulateRemoteFabrics(Set<String> fcrFabricGuidSet, String localFabricGuid, String remoteFabricGuid) {
        // Same GUID on both sides means an intra-fabric connection and adds nothing; otherwise
        // both GUIDs go in, and the set ignores ones already present.
        if (!localFabricGuid.equals(remoteFabricGuid)) {
            fcrFabricGuidSet.add(localFabricGuid);
            fcrFabricGuidSet.add(remoteFabricGuid);
        }
    }

    /**
     * Populate and update the alarms data for the topology fabric entity and for the given fabricEntityDataList
     * and fabricGuIdSet.
     *
     * @param fabricEntityDataList
     * @param fabricGuIdSet
     * @param sessionId
     * @param restTemplate
     */
    public void populateAlarmsDataForFabrics(List<FabricEntityData> fabricEntityDataList,
                                            Set<String> fabricGuIdSet, String sessionId,
                                            RestTemplate restTemplate) {
        LOGGER.info("Populaitng alarms data for fabric: {}", fabricGuIdSet);
        // The check comes after the log, so an empty entity list still logs the GUID set before
        // returning.
        if (fabricEntityDataList == null || fabricEntityDataList.isEmpty()) {
            return;
        }

        // One REST request covers every GUID in fabricGuIdSet, not only those with an entity in
        // the list, so the map may hold ids that match nothing.
        EventCountDataTopologyRequest eventCountDataTopologyReq = TopologyUtil.getEventCountDataTopologyRequest(fabricGuIdSet,
                EventCountDataTopologyRequest.EntityTypeEnum.FABRIC);
        Map<String, Integer> entityIdToAlarmCountsMap = TopologyUtil.getAlarmsForEntity(eventCountDataTopologyReq, sessionId, restTemplate);

        // An empty result, such as no alarms at all, leaves every entity's alarm field as it was
        // built.
        if (entityIdToAlarmCountsMap.isEmpty()) {
            return;
        }

        fabricEntityDataList.forEach(fabricEntityData -> {
            // Matching is by the entity id string, so it only works when createFabricEntity set
            // the entity id in the same form as the GUIDs sent in the request; entities with no
            // entry keep their alarm value.
            Integer alarmCount = entityIdToAlarmCountsMap.get(fabricEntityData.getEntity().getEntityId());
            if (alarmCount != null) {
                fabricEntityData.setAlarms(alarmCount);
            }
        });
    }

    /**
     * Populate and update the alarms data for the topology switch entity and for the given switchEntityDataList
     * and switchGuIdSet.
     *
     * @param switchEntityDataList
     * @param coreSwitchGuIdSet
     * @param sessionId
     * @param restTemplate
     */
    public void populateAlarmsDataForSwitches(List<SwitchEntityData> switchEntityDataList,
                                             Set<String> coreSwitchGuIdSet, String sessionId,
                                             RestTemplate restTemplate) {
        LOGGER.info("Populaitng alarms data for switches: {}", coreSwitchGuIdSet);
        if (switchEntityDataList == null || switchEntityDataList.isEmpty()) {
            return;
        }

        // Switches are queried as VIRTUAL_SWITCH entities; otherwise the flow matches the fabric
        // version: one request, early return on an empty map, then match by entity id.
        EventCountDataTopologyRequest eventCountDataTopologyReq = TopologyUtil.getEventCountDataTopologyRequest(coreSwitchGuIdSet,
                EventCountDataTopologyRequest.EntityTypeEnum.VIRTUAL_SWITCH);
        Map<String, Integer> entityIdToAlarmCountsMap = TopologyUtil.getAlarmsForEntity(eventCountDataTopologyReq, sessionId, restTemplate);

        if (entityIdToAlarmCountsMap.isEmpty()) {
            return;
        }

        switchEntityDataList.forEach(switchEntityData -> {
            Integer alarmCount = entityIdToAlarmCountsMap.get(switchEntityData.getEntity().getEntityId());
            if (alarmCount != null) {
                switchEntityData.setAlarms(alarmCount);
            }
        });
    }

    /**
     * Populate and update the alarms data for the topology Switch Port entity and for the given switchPortEntityDataList
     * and switchPortGuIdSet.
     *
     * @param switchPortEntityDataList
     * @param switchPortGuIdSet
     * @param sessionId
     * @param restTemplate
     */
    public void populateAlarmsDataForSwitchPorts(List<SwitchPortEntityData> switchPortEntityDataList,
                                             Set<String> switchPortGuIdSet, String sessionId,
                                             RestTemplate restTemplate) {
        LOGGER.info("Populaitng alarms data for switch ports: {}", switchPortGuIdSet);
        if (switchPortEntityDataList == null || switchPortEntityDataList.isEmpty()) {
            return;
        }

        // Ports are queried as PORT entities; entities whose entity id is absent from the returned
        // map keep their alarm value.
        EventCountDataTopologyRequest eventCountDataTopologyReq = TopologyUtil.getEventCountDataTopologyRequest(switchPortGuIdSet,
                EventCountDataTopologyRequest.EntityTypeEnum.PORT);
        Map<String, Integer> entityIdToAlarmCountsMap = TopologyUtil.getAlarmsForEntity(eventCountDataTopologyReq, sessionId, restTemplate);

        if (entityIdToAlarmCountsMap.isEmpty()) {
            return;
        }

        switchPortEntityDataList.forEach(switchPortEntityData -> {
            Integer alarmCount = entityIdToAlarmCountsMap.get(switchPortEntityData.getEntity().getEntityId());
            if (alarmCount != null) {
                switchPortEntityData.setAlarms(alarmCount);
            }
        });
    }

    /**
     * Prepare a TopologyData and populate it with fabric, switch and switch port data,
     * their alarms data and health, and return it.
     *
     * @param entityToEntityIdsMap
     * @param sessionId
     * @param restTemplate
     * @return
     */
    public TopologyData get5minTopologyData(Map<TopologyConstants.TopologyEntityEnum, Set<String>> entityToEntityIdsMap, String sessionId, RestTemplate restTemplate) {
        LOGGER.info("Collecting 5 Min Data for : {}", entityToEntityIdsMap);
        // A fresh TopologyData: only the entity kinds present as keys with a non-empty GUID set
        // are filled, and no links, hosts or storage are added.
        TopologyData topologyData = new TopologyData();

        if(entityToEntityIdsMap.containsKey(TopologyConstants.TopologyEntityEnum.FABRIC_ENTITY)) {
            if (entityToEntityIdsMap.get(TopologyConstants.TopologyEntityEnum.FABRIC_ENTITY) == null ||
                    entityToEntityIdsMap.get(TopologyConstants.TopologyEntityEnum.FABRIC_ENTITY).isEmpty()) {
                // do nothing, entityToEntityIdsMap contains key but has no value for fabric
            } else {
                List<FabricEntityData> fabricEntityDataList = new ArrayList<>();
                // The GUID set is passed to the repository directly here, while
                // populateFabricEntities wraps it in a list first.
                List<FabricInfo> fabricInfoList = fabricInfoRepository.getFabricInfoByGuids(entityToEntityIdsMap.get(TopologyConstants.TopologyEntityEnum.FABRIC_ENTITY));
                fabricInfoList.forEach(fabricInfo -> {
                    fabricEntityDataList.add(TopologyUtil.createFabricEntity(fabricInfo));
                });
                populateAlarmsDataForFabrics(fabricEntityDataList, entityToEntityIdsMap.get(TopologyConstants.TopologyEntityEnum.FABRIC_ENTITY), sessionId, restTemplate);
                // Entities are built and given alarms before the list is set on the topology data.
                topologyData.fabrics(fabricEntityDataList);
            }
        }

        if(entityToEntityIdsMap.containsKey(TopologyConstants.TopologyEntityEnum.SWITCH_ENTITY)) {
            if (entityToEntityIdsMap.get(TopologyConstants.TopologyEntityEnum.SWITCH_ENTITY) == null ||
                    entityToEntityIdsMap.get(TopologyConstants.TopologyEntityEnum.SWITCH_ENTITY).isEmpty()) {
                // do nothing, entityToEntityIdsMap contains key but has no value for switch
            } else {
                // Switch records come from one query over the whole GUID set, not per switch.
                List<SwitchInfo> switchInfoList = swInfoRepository.getSwitchInfoByGuid(entityToEntityIdsMap.get(TopologyConstants.TopologyEntityEnum.SWITCH_ENTITY));
                List<SwitchEntityData> switchEntityDataList = new ArrayList<>();
                switchInfoList.forEach(switchInfo -> {
                    switchEntityDataList.add(TopologyUtil.createSwitchEntity(switchInfo));
                });
                populateAlarmsDataForSwitches(switchEntityDataList, entityToEntityIdsMap.get(TopologyConstants.TopologyEntityEnum.SWITCH_ENTITY), sessionId, restTemplate);
                topologyData.switches(switchEntityDataList);
            }
        }

        if(entityToEntityIdsMap.containsKey(TopologyConstants.TopologyEntityEnum.SWITCH_PORT_ENTITY)) {
            if (entityToEntityIdsMap.get(TopologyConstants.TopologyEntityEnum.SWITCH_PORT_ENTITY) == null ||
                    entityToEntityIdsMap.get(TopologyConstants.TopologyEntityEnum.SWITCH_PORT_ENTITY).isEmpty()) {
                // do nothing, entityToEntityIdsMap contains key but has no value for switch port
            } else {
                List<SwitchPortEntityData> switchPortEntityDataList = new ArrayList<>();
                // Port records come from one query over the whole GUID set; the Iterable is copied
                // into a list so the alarm step can walk it.
                Iterable<SwitchPortInfo> switchPortInfoIterable = swPortInfoRepository.getSwitchPortInfoByGuid(entityToEntityIdsMap.get(TopologyConstants.TopologyEntityEnum.SWITCH_PORT_ENTITY));
                switchPortInfoIterable.forEach(switchPortInfo -> {
                    switchPortEntityDataList.add(TopologyUtil.createSwitchPortEntity(switchPortInfo));
                });
                populateAlarmsDataForSwitchPorts(switchPortEntityDataList, entityToEntityIdsMap.get(TopologyConstants.TopologyEntityEnum.SWITCH_PORT_ENTITY), sessionId, restTemplate);
                topologyData.switchPorts(switchPortEntityDataList);

            }
        }
        // Since hosts and storages are never filled in this method, only fabric and switch health
        // apply; switch ports get alarms but no health score.
        populateHealthForEntities(topologyData);

        return topologyData;
    }

    /**
     * Prepare Switch Entity details and add into topology data
     *
     * @param switchGuidSet
     * @param topologyData
     */
    public void populateSwitchEntities(Set<String> switchGuidSet, TopologyData topologyData) {
        // A null or empty set adds nothing and makes no query.
        if ((switchGuidSet == null) || (switchGuidSet.isEmpty())) {
            return;
        }
        // Switch records are loaded in one query and appended with no check against switches
        // already in the topology data; checkAndAddSwitchEntities is the checking variant.
        Iterable<SwitchInfo> swInfos = swInfoRepository.getSwitchInfoByGuid(Lists.newArrayList(switchGuidSet));
        LOGGER.debug("Populating switch entities with Switch Id Set [{}]", switchGuidSet);
        for (SwitchInfo swInfo : swInfos) {
            topologyData.addSwitchesItem(TopologyUtil.createSwitchEntity(swInfo));
        }
    }

    public void checkAndAddSwitchEntities(Set<String> switchGuidSet, TopologyData topologyData) {
        LOGGER.info("Populating switch entities with Switch Guids [{}]", switchGuidSet);
        // Expects a non-null set; an empty one returns before the query.
        if (switchGuidSet.isEmpty()) {
            return;
        }
        Iterable<SwitchInfo> swInfos = swInfoRepository.getSwitchInfoByGuid(Lists.newArrayList(switchGuidSet));
        for (SwitchInfo swInfo : swInfos) {
            // Each record is checked against the switches already in the topology data by GUID, so
            // calling this after other population steps adds only switches not yet present.
            if (!TopologyUtil.isSwEntityExists(swInfo.getGuid().toString(), topologyData.getSwitches())) {
                topologyData.addSwitchesItem(TopologyUtil.createSwitchEntity(swInfo));
            }
        }
    }

    /**
     * Get Switch Details for the given switch Id and Fabric Id and
     * add into Topology Data.
     *
     * @param switchGuid
     * @param fabricGuid
     * @param switchGuidSet
     * @param topologyData
     */
    public void populateSwitchEntity(String switchGuid, UUID fabricGuid, Set<String> switchGuidSet, TopologyData topologyData) {
        // A null fabric UUID becomes a null string, which makes the String overload use the
        // managed-switch lookup by GUID alone.
        populateSwitchEntity(switchGuid, fabricGuid != null ? fabricGuid.toString() : null, switchGuidSet, topologyData);
    }

    /**
     * Populate Switch Details for the given Switch Details and add into Topology Data.
     *
     * @param swInfo
     * @param switchGuidSet
     * @param topologyData
     */
    public void populateSwitchEntity(SwitchInfo swInfo, Set<String> switchGuidSet, TopologyData topologyData) {
        // A null switch record adds nothing and leaves the set untouched.
        if (swInfo == null) {
            return;
        }

        // The key is the switch GUID string, the same key the String overloads use, so all
        // overloads can share one set.
        String swGuid = swInfo.getGuid().toString();
        if (!switchGuidSet.contains(swGuid)) {
            topologyData.addSwitchesItem(TopologyUtil.createSwitchEntity(swInfo));
            switchGuidSet.add(swGuid);

            LOGGER.info("Populate Switch Id [{}] Name [{}] Guid [{}] IP Address [{}] FID [{}] Type [{}]",
                    swInfo.getId(), swInfo.getName(), swGuid, swInfo.getIpAddress(),
                    swInfo.getVirtualFabricId(), swInfo.getType());
        }
    }

    /**
     * Populate Switch Details for the given Switch Id and add into Topology Data.
     *
     * @param switchGuid
     * @param fabricGuid
     * @param switchGuidSet
     * @param topologyData
     */
    public void populateSwitchEntity(String switchGuid, String fabricGuid, Set<String> switchGuidSet, TopologyData topologyData) {
        // The set is checked before the repository call, so a GUID already added costs no query on
        // later calls.
        if (!switchGuidSet.contains(switchGuid)) {
            // With no fabric GUID the switch is found through findManagedSwitchByGuid; with one,
            // by the pair of GUIDs. Malformed GUID strings make UUID.fromString throw
            // IllegalArgumentException.
            SwitchInfo swInfo = fabricGuid == null ?
                    swInfoRepository.findManagedSwitchByGuid(UUID.fromString(switchGuid)) :
                    swInfoRepository.findByGuidAndFabricGuid(UUID.fromString(switchGuid), UUID.fromString(fabricGuid));
            // A missing switch returns without storing the key, so a later call with the same GUID
            // queries again.
            if (swInfo == null) {
                return;
            }
            topologyData.addSwitchesItem(TopologyUtil.createSwitchEntity(swInfo));
            switchGuidSet.add(switchGuid);

            LOGGER.info("Populate Switch Id [{}] Name [{}] Guid [{}] IP Address [{}] FID [{}] Type [{}]",
                    swInfo.getId(), swInfo.getName(), switchGuid, swInfo.getIpAddress(),
                    swInfo.getVirtualFabricId(), swInfo.getType());
        }
    }

    /**
     * Populate Switch Details for the given Switch Id and add into Topology Data.
     *
     * @param switchGuid
     * @param fabricId
     * @param switchGuidSet
     * @param topologyData
     */
    public void populateSwitchEntity(String switchGuid, Integer fabricId, Set<String> switchGuidSet, TopologyData topologyData) {
        // Same flow as the String fabric overload, except the switch is found by GUID and integer
        // fabric id.
        if (!switchGuidSet.contains(switchGuid)) {
            SwitchInfo swInfo = swInfoRepository.findByGuidAndFabricId(UUID.fromString(switchGuid), fabricId);
            if (swInfo == null) {
                return;
            }
            topologyData.addSwitchesItem(TopologyUtil.createSwitchEntity(swInfo));
            switchGuidSet.add(switchGuid);

            LOGGER.info("Populate Switch Id [{}] Name [{}] Guid [{}] IP Address [{}] FID [{}] Type [{}]",
                    swInfo.getId(), swInfo.getName(), switchGuid, swInfo.getIpAddress(),
                    swInfo.getVirtualFabricId(), swInfo.getType());
        }
    }

    /**
     * Prepare Fabric Entity details and add into topology data.
     *
     * @param fabricGuidSet
     * @param topologyData
     */
    public void populateFabricEntities(Set<String> fabricGuidSet, TopologyData topologyData) {
        // A null or empty set makes no query.
        if (fabricGuidSet == null || fabricGuidSet.isEmpty()) {
            return;
        }
        // Fabric records are loaded in one query and appended with no check for fabrics already in
        // the topology data.
        List<FabricInfo> fabricInfos = fabricInfoRepository.getFabricInfoByGuids(Lists.newArrayList(fabricGuidSet));
        LOGGER.info("Populating fabric entities with Fabric Id Set [{}]", fabricGuidSet);
        for (FabricInfo fabricInfo : fabricInfos) {
            topologyData.addFabricsItem(TopologyUtil.createFabricEntity(fabricInfo));
        }
    }

    /**
     * Update Switch Links between the given Fabric and add into Topology Data.
     *
     * @param fabricGuid
     * @param topologyData
     * @param provider
     * @param swLinkSet
     */
    public void populateIslLinks(String fabricGuid, TopologyData topologyData,
                                       TopologyContextDataProvider provider, Set<String> swLinkSet) {
        // Get Fabric
        FabricInfo fabricInfo = fabricInfoRepository.findByGuid(UUID.fromString(fabricGuid));

        // Get ISL list
        List<IslConnectionInfo> islConnectionInfoList = islConnectionInfoRepository.findByFabricId(fabricInfo.getId());
        // The ISL list is keyed by the integer fabric id, so the fabric GUID is first resolved to
        // its record above.
        LOGGER.info("Isl Fabric Id[{}] Guid[{}] connection list size [{}] ", fabricInfo.getId(), fabricGuid, islConnectionInfoList.size());

        for (IslConnectionInfo islInfo : islConnectionInfoList) {
            Integer srcSwitchId = islInfo.getSourceSwitchId();
            Integer destSwitchId = islInfo.getDestSwitchId();
            // Example: an ISL from switch 3 to 7 builds keys getUniqueId(3, 7) and getUniqueId(7,
            // 3); both are stored below, so a later ISL from 7 to 3, or a second 3-to-7 ISL, is
            // skipped and each switch pair gets one link however many ISLs join it.
            String linkId = TopologyUtil.getUniqueId(srcSwitchId, destSwitchId);
            String reverseLinkId = TopologyUtil.getUniqueId(destSwitchId, srcSwitchId);
            if (swLinkSet.contains(linkId) || swLinkSet.contains(reverseLinkId)) {
                LOGGER.debug("Duplicate Isl link Source {} Dest {} ", srcSwitchId, destSwitchId);
                continue;
            }

            // Link endpoints use the switch GUIDs carried on the ISL record, so no further switch
            // queries are needed.
            String srcSwitchGuid = islInfo.getSrcSwitchGuid().toString();
            String destSwitchGuid = islInfo.getDestSwitchGuid().toString();
            // Each new link takes the next fabricated id from the provider; skipped duplicates do
            // not consume one.
            LinkEntityData linkEntityData = TopologyUtil.createSwitchLinkEntity(srcSwitchGuid, destSwitchGuid,
                    provider.getNextAvailableFabricatedLinkId());
            topologyData.addLinksItem(linkEntityData);
            swLinkSet.add(linkId);
            swLinkSet.add(reverseLinkId);

            LOGGER.debug("Populate ISL Link Source Guid [{}] Dest Guid [{}]", srcSwitchGuid, destSwitchGuid);
        }
    }

    /**
     * Each entity kind is filled only when its list is non-empty, so a kind with no entities does
     * not read its health cache.
     */
    public void populateHealthForEntities(TopologyData topologyData) {
        if(topologyData != null) {
            if (topologyData.getFabrics() != null && topologyData.getFabrics().size() > 0) {
                populateFabricHealth(topologyData);
            }
            if (topologyData.getSwitches() != null && topologyData.getSwitches().size() > 0) {
                populateSwitchHealth(topologyData);
            }
            if (topologyData.getHosts() != null && topologyData.getHosts().size() > 0) {
                populateHostHealth(topologyData);
            }
            if (topologyData.getStorages() != null && topologyData.getStorages().size() > 0) {
                populateStorageHealth(topologyData);
            }
        }
    }

    public void populateFabricHealth(TopologyData topologyData) {
        LOGGER.info("Populating health for fabric...");
        // The cache may return null, which leaves the map empty and every fabric's health
        // unchanged.
        List<FabricHealthSummary> fabricHealthSummaries = fabricHealthSummaryCacheUtil.getFabricHealthSummary();
        Map<String, FabricHealthSummary> fabricHealthMap = new HashMap<>();
        if (fabricHealthSummaries != null) {
            // Keys are trimmed GUID strings; a later summary with the same GUID replaces an
            // earlier one.
            fabricHealthSummaries.forEach(x -> fabricHealthMap.put(x.getGuid().toString().trim(), x));
        }
        LOGGER.debug("fabricHealthMap keys: {}", fabricHealthMap.keySet());
        if (topologyData.getFabrics() != null && !topologyData.getFabrics().isEmpty()) {
            for (FabricEntityData fabric : topologyData.getFabrics()) {
                LOGGER.debug("Populating fabric health for id :{}", fabric.getEntity().getEntityId());
                // The entity id is trimmed too, so ids with stray spaces still match; fabrics with
                // no summary keep their health value.
                if (fabricHealthMap.containsKey(fabric.getEntity().getEntityId().trim())) {
                    LOGGER.debug("health score :{}", fabricHealthMap.get(fabric.getEntity().getEntityId().trim()).getOverallScore());

                    fabric.setHealth(fabricHealthMap.get(fabric.getEntity().getEntityId().trim()).getOverallScore());
                }
            }
        }
    }

    public void populateSwitchHealth(TopologyData topologyData) {
        LOGGER.info("Populating health for switch...");
        // Same pattern as fabric health: map the cached summaries by trimmed GUID, then set the
        // overall score on each switch whose trimmed entity id matches.
        List<SwitchHealthSummary> switchHealthSummaries = switchHealthSummaryCacheUtil.getSwitchHealthSummary();
        Map<String, SwitchHealthSummary> switchHealthMap = new HashMap<>();
        if (switchHealthSummaries != null) {
            switchHealthSummaries.forEach(x -> switchHealthMap.put(x.getGuid().toString().trim(), x));
        }
        LOGGER.debug("switchHealthMap keys: {}", switchHealthMap.keySet());
        if (topologyData.getSwitches() != null && !topologyData.getSwitches().isEmpty()) {
            for (SwitchEntityData switchObj : topologyData.getSwitches()) {
                LOGGER.debug("Populating switch health for id :{}", switchObj.getEntity().getEntityId());
                if (switchHealthMap.containsKey(switchObj.getEntity().getEntityId().trim())) {
                    LOGGER.debug("health score :{}", switchHealthMap.get(switchObj.getEntity().getEntityId().trim()).getOverallScore());

                    switchObj.setHealth(switchHealthMap.get(switchObj.getEntity().getEntityId().trim()).getOverallScore());
                }
            }
        }
    }

    public void populateHostHealth(TopologyData topologyData) {
        LOGGER.info("Populating health for host...");
        // Host health follows the fabric pattern, with hosts whose trimmed entity id has no
        // summary left unchanged.
        List<HostHealthSummary> hostHealthSummaries = hostHealthSummaryCacheUtil.getHostHealthSummary();
        Map<String, HostHealthSummary> hostHealthMap = new HashMap<>();
        if (hostHealthSummaries != null) {
            hostHealthSummaries.forEach(x -> hostHealthMap.put(x.getGuid().toString().trim(), x));
        }
        LOGGER.debug("hostHealthMap keys: {}", hostHealthMap.keySet());
        if (topologyData.getHosts() != null && !topologyData.getHosts().isEmpty()) {
            for (HostEntityData host : topologyData.getHosts()) {
                LOGGER.debug("Populating host health for id :{}", host.getEntity().getEntityId());
                if (hostHealthMap.containsKey(host.getEntity().getEntityId().trim())) {
                    LOGGER.debug("health score :{}", hostHealthMap.get(host.getEntity().getEntityId().trim()).getOverallScore());

                    host.setHealth(hostHealthMap.get(host.getEntity().getEntityId().trim()).getOverallScore());
                }
            }
        }
    }

    public void populateStorageHealth(TopologyData topologyData) {
        LOGGER.info("Populating health for storage...");
        // Storage health follows the same pattern; a null summary list leaves every storage's
        // health as it was.
        List<StorageHealthSummary> storageHealthSummaries = storageHealthSummaryCacheUtil.getStorageHealthSummary();
        Map<String, StorageHealthSummary> storageHealthMap = new HashMap<>();
        if (storageHealthSummaries != null) {
            storageHealthSummaries.forEach(x -> storageHealthMap.put(x.getGuid().toString().trim(), x));
        }
        LOGGER.debug("storageHealthMap keys: {}", storageHealthMap.keySet());
        if (topologyData.getStorages() != null && !topologyData.getStorages().isEmpty()) {
            for (StorageEntityData storage : topologyData.getStorages()) {
                LOGGER.debug("Populating storage health for id :{}", storage.getEntity().getEntityId());
                if (storageHealthMap.containsKey(storage.getEntity().getEntityId().trim())) {
                    LOGGER.debug("health score :{}", storageHealthMap.get(storage.getEntity().getEntityId().trim()).getOverallScore());

                    storage.setHealth(storageHealthMap.get(storage.getEntity().getEntityId().trim()).getOverallScore());
                }
            }
        }
    }

    /**
     * Get Switch Guid for the given switch Id from Switch Repository.
     *
     * @param switchId
     * @param fabricId
     * @return
     */
    public String getSwitchGuid(Integer switchId, Integer fabricId) {
        // Returns null when no switch has this id in this fabric.
        SwitchInfo swInfo = swInfoRepository.findByIdAndFabricId(switchId, fabricId);
        if (swInfo == null) {
            return null;
        }
        return swInfo.getGuid().toString();
    }

    /**
     * Get Switch Guid for the given switch Id from Switch Repository.
     *
     * @param switchId
     * @param fabricGuid
     * @return
     */
    public String getSwitchGuid(Integer switchId, String fabricGuid) {
        // Looks the switch up by id within the fabric given by its GUID, then returns the switch's
        // GUID string.
        SwitchInfo swInfo = swInfoRepository.findByIdAndFabricGuid(switchId, UUID.fromString(fabricGuid));
        return swInfo.getGuid().toString();
    }

    /**
     * Get Switch Id for the given Switch GUID.
     *
     * @param switchGuid
     * @return
     */
    public Integer getSwitchId(String switchGuid) {
        // Found through the managed-switch lookup by GUID alone, with no fabric scope.
        SwitchInfo swInfo = swInfoRepository.findManagedSwitchByGuid(UUID.fromString(switchGuid));
        return swInfo.getId();
    }

    /**
     * Get Switch Id for the given Switch GUID.
     *
     * @param switchGuid
     * @param fabricGuid
     * @return
     */
    public Integer getSwitchId(String switchGuid, String fabricGuid) {
        // Scoped to the given fabric GUID, for switches whose GUID alone does not pick a single
        // record in that lookup.
        SwitchInfo swInfo = swInfoRepository.findByGuidAndFabricGuid(UUID.fromString(switchGuid), UUID.fromString(fabricGuid));
        return swInfo.getId();
    }

    /**
     * Return Switch Port Info for the given Port Id and Fabric Id.
     *
     * @param switchPortId
     * @param fabricId
     * @return
     */
    public SwitchPortInfo getSwitchPort(Integer switchPortId, Integer fabricId) {
        // Lookup by integer port id within the integer fabric id; used by getConnectedSwitchPort
        // for virtual ports.
        return swPortInfoRepository.findByIdAndFabricId(switchPortId, fabricId);
    }

    /**
     * Return Switch Port Info for the given Port Id and Fabric Id.
     *
     * @param switchPortId
     * @param fabricGuid
     * @return
     */
    public SwitchPortInfo getSwitchPort(Integer switchPortId, String fabricGuid) {
        // Same lookup with the fabric given by GUID, which UUID.fromString must be able to parse.
        return swPortInfoRepository.findByIdAndFabricGuid(switchPortId, UUID.fromString(fabricGuid));
    }

    /**
     * Get the Fabric Id for the Fabric GUID
     *
     * @param fabricGuid
     * @return
     */
    public Integer getFabricIdFromGuid(String fabricGuid) {
        // Resolves a fabric GUID to its integer id through the GUID lookup.
        FabricInfo fabricInfo = fabricInfoRepository.findByGuid(UUID.fromString(fabricGuid));
        return fabricInfo.getId();
    }

    /**
     * Get the Fabric GUID for the Fabric Id
     *
     * @param fabricId
     * @return
     */
    public String getFabricGuidFromId(Integer fabricId) {
        // Null when no fabric has this id, and the null is returned to the caller as is.
        FabricInfo fabricInfo = fabricInfoRepository.findOne(fabricId);
        if (fabricInfo == null) {
            return null;
        }
        return fabricInfo.getGuid().toString();
    }

    /**
     * Get the guids of the fabrics accessible to the given user.
     *
     * @param userId
     * @return
     */
    public List<UUID> getAllFabricsByAOR(Integer userId) {
        // The returned list of fabric GUIDs is what populateInterFabricLink passes to
        // TopologyUtil.isFabricAccessibleToUser.
        List<UUID> fabricList = rbacCustomRepository.getFabricGuidsByUserId(userId);
        LOGGER.debug("FabricId By user id [{}] Fabrics {}", userId, fabricList);
        return fabricList;
    }

    /**
     * Get User Id for the given WS Id
     *
     * @param wsId
     * @return
     */
    public Integer getUserId(String wsId) {
        LOGGER.info("Inside getUserId");
        // Two lookups chain here: websocket id to session id, then session id to user id; a gap in
        // either returns null.
        Integer userId = null; // No user when the session cannot be resolved
        WebSocketCache wsCache = wsSessionRepository.findByWebsocketSessionId(wsId);
        if (wsCache == null) {
            LOGGER.info("WebSocket Cache empty for WS ID [{}]", wsId);
            return userId;
        }

        String sessionId = wsCache.getSessionId();
        SessionInfoCache sessionInfoCache = sessionRepository.findBySessionId(sessionId);
        if (sessionInfoCache == null) {
            LOGGER.info("Session Cache empty for WS ID [{}] Session Id [{}]", wsId, sessionId);
            return userId;
        }

        userId = sessionInfoCache.getUserId();
        LOGGER.info("WS ID [{}] Session Id [{}] User Id [{}]", wsId, sessionId, userId);
        return userId;
    }

    /**
     * Get Session Id for the given WS Id
     *
     * @param authorization
     * @return
     */
    public String getUserSession(String authorization) {
        // The parameter is used as a websocket session id and resolved to the HTTP session id
        // stored with it.
        return wsSessionRepository.findByWebsocketSessionId(authorization).getSessionId();
    }

    /**
     * Update topology link between two switch ports
     * if link is not already created.
     *
     * @param localSwPortGuid
     * @param remoteSwPortGuid
     * @param swPortLinkSet
     * @param provider
     * @param topologyData
     * @param linkType
     */
    public void checkAndAddSwitchPortLink(String localSwPortGuid, String remoteSwPortGuid, Set<String> swPortLinkSet,
              TopologyContextDataProvider provider, TopologyData topologyData, Integer linkType) {
        // Whether a pair already exists is decided by TopologyUtil.isLinkExist against
        // swPortLinkSet; this method does not add to the set itself. A new link takes the next
        // fabricated id and the given linkType.
        if (!TopologyUtil.isLinkExist(localSwPortGuid, remoteSwPortGuid, swPortLinkSet)) {
            LinkEntityData swLinkEntity = TopologyUtil.createSwitchPortLinkEntity(localSwPortGuid, remoteSwPortGuid,
                    provider.getNextAvailableFabricatedLinkId(), linkType);
            topologyData.addLinksItem(swLinkEntity);
            LOGGER.info("Populate link between Local switch port Guid [{}] and Remote switch port Guid [{}]",
                    localSwPortGuid, remoteSwPortGuid);
        }
    }



    /**
     * Update topology link between two switches
     * if link is not already created.
     *
     * @param localSwGuid
     * @param remoteSwGuid
     * @param swLinkSet
     * @param provider
     * @param topologyData
     */
    public void checkAndAddSwitchLink(String localSwGuid, String remoteSwGuid, Set<String> swLinkSet,
                                       TopologyContextDataProvider provider, TopologyData topologyData) {
        // Same check as checkAndAddSwitchPortLink but for whole switches, with no link type.
        if (!TopologyUtil.isLinkExist(localSwGuid, remoteSwGuid, swLinkSet)) {
            LinkEntityData swLinkEntity = TopologyUtil.createSwitchLinkEntity(localSwGuid, remoteSwGuid,
                    provider.getNextAvailableFabricatedLinkId());
            topologyData.addLinksItem(swLinkEntity);
            LOGGER.info("Populate link between Local switch Guid [{}] and Remote switch Guid [{}]",
                    localSwGuid, remoteSwGuid);
        }
    }

    /**
     * Merge the zone alias maps of the given fabrics into the given zone map.
     * @param fabricIdList
     * @param zoneMap
     * @return
     */
    public Map<String, String> createZoneMap(List<Integer> fabricIdList, Map<String, String> zoneMap) {
        LOGGER.info("Populating zone maps for fabricIds: {}", fabricIdList);
        // Each fabric's alias map is merged into zoneMap with putAll, so for a key present in
        // several fabrics the map read last wins.
        Iterable<Map<String, String>> fabMap = zoneAliasRepository.findAll(fabricIdList);
        fabMap.forEach(cache -> {
            zoneMap.putAll(cache);
        });
        // Returns the same map that was passed in, now filled, so callers may use either
        // reference.
        return zoneMap;
    }

    /**
     *  Return Switch Port Info details for the given Device Port Info
     * @param devicePortInfo
     * @return
     * @throws TopologyException
     */
    public SwitchPortInfo getConnectedSwitchPort(DevicePortInfo devicePortInfo) throws TopologyException {
        // Stays null when a virtual port has no switch port id, which ends in the exception below.
        SwitchPortInfo connectedSwPortInfo = null;

        // Virtual port case
        if ((devicePortInfo.getVirtualFcoePortId() != null) && (devicePortInfo.getVirtualFcoePortId() > 0)) {
            // Switch port id known, get Switch Port Details from Id
            if (devicePortInfo.getSwitchPortId() != null) {
                // A positive virtual FCoE port id marks a virtual port: it is matched by switch
                // port id, since only the physical case is matched by switch port WWN.
                connectedSwPortInfo = getSwitchPort(devicePortInfo.getSwitchPortId(), devicePortInfo.getFabricId());
            }
        } else {
            // Physical port case
            connectedSwPortInfo = getSwitchPort(devicePortInfo.getSwitchPortWwn(), devicePortInfo.getFabricId());
        }

        // Both a missing record and a missing lookup key end here, so callers get either a switch
        // port or a TopologyException, never null.
        if (connectedSwPortInfo == null) {
            LOGGER.error("Device Port: WWN [{}] Id [{}] Guid [{}] Connected Switch Port : WWN [{}] Id [{}] Guid [{}] connectivity not present",
                    devicePortInfo.getWwn(), devicePortInfo.getId(), devicePortInfo.getGuid(),
                    devicePortInfo.getSwitchPortWwn(), devicePortInfo.getSwitchPortId(), devicePortInfo.getSwitchPortGuid());
            throw new TopologyException(String.format("Switch Connectivity not exist for Device Port %s", devicePortInfo.getWwn()));
        }

        return connectedSwPortInfo;
    }

    /**
     * Update Topology Data with Host/Storage Port, connected Switch Port,
     * connected Switch, and Fabric details.
     *
     * @param devicePort
     * @param fabricIdSet
     * @param fabricGuidSet
     * @param deviceGuidSet
     * @param switchGuidSet
     * @param switchPortGuidSet
     * @param topologyData
     * @return
     * @throws TopologyException
     */
    public SwitchPortInfo populateDevicePortConnectivity(DevicePortInfo devicePort, Set<Integer> fabricIdSet, Set<String> fabricGuidSet,
                                                   Set<String> switchGuidSet, Set<String> switchPortGuidSet,
                                                   Set<String> deviceGuidSet, TopologyData topologyData,
                                                   TopologyContextDataProvider provider) throws TopologyException {
        if (devicePort == null) {
            throw new TopologyException("Device Port not exist");
        }

        // Set by the assignment inside the condition below; when the role is empty the check
        // short-circuits first and the method throws anyway.
        boolean isInitiator = false;
        String devicePortRole = devicePort.getPortRole();
        // The role must be "Initiator" or "Target" in any letter case. "initiator" sets
        // isInitiator true and the && stops there; "TARGET" leaves it false and passes the second
        // test; "Both" fails both and throws.
        if (StringUtils.isEmpty(devicePortRole) ||
                ((!(isInitiator = devicePortRole.equalsIgnoreCase("Initiator")))
                        && (!devicePortRole.equalsIgnoreCase("Target")))) {
            throw new TopologyException(String.format("Device Port %s role %s is not valid", devicePort.getWwn(),
                    devicePortRole));
        }

        // Get Connected Swich Port.
        SwitchPortInfo deviceSideSwPortInfo = getConnectedSwitchPort(devicePort);

        // Add Device
        if (isInitiator) {
            // Initiators are treated as host ports and targets as storage ports; deviceGuidSet
            // holds enclosure GUIDs for both.
            populateHostPortDetails(devicePort, deviceGuidSet, topologyData);
        } else {
            populateStoragePortDetails(devicePort, deviceGuidSet, topologyData);
        }

        String devicePortGuid = devicePort.getGuid().toString();
        String devicePortFabricGuid = devicePort.getFabricGuid().toString();
        // The fabric comes from the device port's own fabric GUID; a repeat fabric returns null,
        // which is fine since the return value is not used.
        populateFabricEntity(devicePortFabricGuid, fabricGuidSet, topologyData);

        // Populate Connected Switch Port
        populateConnectedSwitchPortDetails(deviceSideSwPortInfo, switchPortGuidSet, topologyData);
        // The integer fabric id is collected alongside the GUIDs for the caller's later per-fabric
        // work.
        fabricIdSet.add(devicePort.getFabricId());
        String deviceSwPortGuid = deviceSideSwPortInfo.getGuid().toString();

        // The switch comes from the switch port's own switch and fabric GUIDs, so it joins the
        // topology even when the port was seen before.
        populateSwitchEntity(deviceSideSwPortInfo.getSwitchGuid().toString(),
                deviceSideSwPortInfo.getFabricGuid().toString(), switchGuidSet, topologyData);

        // Populate Host/Storage Port Connectivity
        if (isInitiator) {
            // This port-level link is added on every call with no link-set check, so the caller
            // must not pass one device port twice.
            populateHostPortToSwPortLink(devicePortGuid, deviceSwPortGuid,
                    provider.getNextAvailableFabricatedLinkId(), topologyData);
        } else {
            populateStoragePortToSwPortLink(devicePortGuid, deviceSwPortGuid,
                    provider.getNextAvailableFabricatedLinkId(), topologyData);
        }

        LOGGER.info("Populate Link between Device Port: Id [{}] WWN [{}] Role [{}] and Switch Port: ID [{}] WWN [{}] Name [{}]",
                devicePort.getId(), devicePort.getWwn(), devicePort.getPortRole(),
                deviceSideSwPortInfo.getId(), deviceSideSwPortInfo.getWwn(), deviceSideSwPortInfo.getName());

        return deviceSideSwPortInfo;
    }

    /**
     * Update Topology Data with Host/Storage Port, connected Switch Port,
     * connected Switch, and Fabric details of New Local Device
     *
     * @param isDeviceStorage
     * @param devicePort
     * @param fabricGuidSet
     * @param switchGuidSet
     * @param deviceSideLinkSet
     * @param topologyData
     * @param provider
     * @return
     * @throws TopologyException
     */
    public SwitchPortInfo populateLocalDeviceConnectivity(boolean isDeviceStorage, DevicePortInfo devicePort,
                                                          Set<String> fabricGuidSet, Set<String> switchGuidSet,
                                                          Set<String> deviceSideLinkSet, TopologyData topologyData,
                                                          TopologyContextDataProvider provider) throws TopologyException {
        if (devicePort == null) {
            throw new TopologyException("Device Port not exist");
        }

        String devicePortRole = devicePort.getPortRole();
        // Same role check as populateDevicePortConnectivity, but the role only gates the call:
        // host or storage is chosen by isDeviceStorage.
        if (StringUtils.isEmpty(devicePortRole) ||
                ((!devicePortRole.equalsIgnoreCase("Initiator"))
                        && (!devicePortRole.equalsIgnoreCase("Target")))) {
            throw new TopologyException(String.format("Device Port %s role %s is not valid", devicePort.getWwn(),
                    devicePortRole));
        }

        // The device port must have an enclosure GUID; local devices are linked at enclosure
        // level, not port level.
        String deviceGuid = devicePort.getDeviceEnclosureGuid().toString();
        SwitchPortInfo deviceSideSwPortInfo = getConnectedSwitchPort(devicePort);
        String connectedSwGuid = deviceSideSwPortInfo.getSwitchGuid().toString();

        // Populate fabric and Switch
        populateFabricEntity(devicePort.getFabricGuid().toString(), fabricGuidSet, topologyData);
        populateSwitchEntity(deviceSideSwPortInfo.getSwitchGuid().toString(),
                deviceSideSwPortInfo.getFabricGuid().toString(), switchGuidSet, topologyData);

        // Populate Link between Host/Storage and Connected Switch
        String linkId = TopologyUtil.getUniqueId(deviceGuid.toString(), connectedSwGuid);
        // The key is getUniqueId(deviceGuid, switchGuid), so several ports of one enclosure on the
        // same switch give one link, while ports on another switch give another.
        if (!deviceSideLinkSet.contains(linkId)) {
            if (isDeviceStorage) {
                LOGGER.info("Populate Link between Storage Guid [{}] and Switch Guid [{}]", deviceGuid, connectedSwGuid);
                populateStorageToSwLink(deviceGuid.toString(), connectedSwGuid,
                        provider.getNextAvailableFabricatedLinkId(), topologyData);
            } else {
                LOGGER.info("Populate Link between Host Guid [{}] and Switch Guid [{}]", deviceGuid, connectedSwGuid);
                populateHostToSwLink(deviceGuid.toString(), connectedSwGuid,
                        provider.getNextAvailableFabricatedLinkId(), topologyData);
            }

            deviceSideLinkSet.add(linkId);
        }

        return deviceSideSwPortInfo;
    }

    /**
     * Update Topology Data with Host/Storage Port, connected Switch Port,
     * connected Switch, Fabric details and Host/Storage details of new remote
     * device Port.
     *
     * @param devicePort
     * @param fabricGuidSet
     * @param deviceGuidSet
     * @param switchGuidSet
     * @param switchPortGuidSet
     * @param deviceSideLinkSet
     * @param topologyData
     * @return
     * @throws TopologyException
     */
    public SwitchPortInfo populateRemoteDeviceConnectivity(DevicePortInfo devicePort, Set<String> fabricGuidSet,
                                                           Set<String> switchGuidSet, Set<String> switchPortGuidSet,
                                                           Set<String> deviceGuidSet, Set<String> deviceSideLinkSet,
                                                           TopologyData topologyData, TopologyContextDataProvider provider) throws TopologyException {
        if (devicePort == null) {
            throw new TopologyException("Device Port not exist");
        }

        boolean isInitiator = false;
        String devicePortRole = devicePort.getPortRole();
        // Same role check and isInitiator assignment as populateDevicePortConnectivity.
        if (StringUtils.isEmpty(devicePortRole) ||
                ((!(isInitiator = devicePortRole.equalsIgnoreCase("Initiator")))
                        && (!devicePortRole.equalsIgnoreCase("Target")))) {
            throw new TopologyException(String.format("Device Port %s role %s is not valid", devicePort.getWwn(),
                    devicePortRole));
        }

        // Populate Connectivity
        Integer devicePortId = devicePort.getId();
        String devicePortGuid = devicePort.getGuid().toString();
        // Get Switch Port Connectivity
        SwitchPortInfo deviceSideSwPortInfo = getSwitchPort(devicePort.getSwitchPortWwn(), devicePort.getFabricId());

        if (deviceSideSwPortInfo == null) {
            LOGGER.error("Device Port Id [{}] Guid [{}] Edge Switch Port [{}] connectivity not present",
                    devicePortId, devicePortGuid, devicePort.getSwitchPortWwn());
            // This message carries the device port id rather than its WWN, unlike
            // getConnectedSwitchPort's message.
            throw new TopologyException(String.format("Switch Connectivity not exist for Device Port %s", devicePortId));
        }

        String devicePortFabricGuid = devicePort.getFabricGuid().toString();
        // Fabric and switch are added before the link-set checks below, so they are present even
        // when the link was already built.
        populateFabricEntity(devicePortFabricGuid, fabricGuidSet, topologyData);
        String connectedSwGuid = deviceSideSwPortInfo.getSwitchGuid().toString();
        populateSwitchEntity(connectedSwGuid, deviceSideSwPortInfo.getFabricGuid().toString(),
                switchGuidSet, topologyData);

        // Fabricated Device Port case
        if (devicePort.getDeviceEnclosureGuid() == null) {
            LOGGER.debug("Device Enclosure not exist for device port Id [{}] Guid [{}], WWN [{}]", devicePortId,
                    devicePortGuid, devicePort.getWwn());

            String deviceSideSwitchPortGuid = deviceSideSwPortInfo.getGuid().toString();
            // The key uses port GUIDs here, not enclosure GUIDs, so these keys cannot clash with
            // the enclosure-level keys of the branch below.
            String linkId = TopologyUtil.getUniqueId(devicePortGuid, deviceSideSwitchPortGuid);
            // Already-linked ports return early, before the switch port and device port entities
            // are added, so neither is added twice.
            if (deviceSideLinkSet.contains(linkId)) {
                return deviceSideSwPortInfo;
            }

            populateConnectedSwitchPortDetails(deviceSideSwPortInfo, switchPortGuidSet, topologyData);
            if (isInitiator) {
                populateHostPortEntity(devicePort, topologyData);

                populateSwPortToHostPortLink(deviceSideSwitchPortGuid, devicePortGuid,
                        provider.getNextAvailableFabricatedLinkId(), topologyData);
            } else {
                populateStoragePortEntity(devicePort, topologyData);

                populateSwPortToStoragePortLink(deviceSideSwitchPortGuid, devicePortGuid,
                        provider.getNextAvailableFabricatedLinkId(), topologyData);
            }

            LOGGER.info("Populate Link between Switch Port: ID [{}] Guid [{}] WWN [{}] Name [{}] and Device Port: Id [{}] Guid [{}] WWN [{}] Role [{}]",
                    deviceSideSwPortInfo.getId(), deviceSideSwitchPortGuid, deviceSideSwPortInfo.getWwn(),
                    deviceSideSwPortInfo.getName(), devicePortId, devicePortGuid, devicePort.getWwn(),
                    devicePort.getPortRole());

            deviceSideLinkSet.add(linkId);
            return deviceSideSwPortInfo;
        }

        // Non fabricated Host Case
        String deviceGuid = devicePort.getDeviceEnclosureGuid().toString();
        // Enclosure-level key as in populateLocalDeviceConnectivity, so a link built by either
        // method stops the other when they share deviceSideLinkSet.
        String linkId = TopologyUtil.getUniqueId(deviceGuid, connectedSwGuid);
        if (deviceSideLinkSet.contains(linkId)) {
            return deviceSideSwPortInfo;
        }

        // Looked up with the GUID string, unlike populateHostPortDetails, which passes a UUID.
        DeviceEnclosureInfo deviceEnclosure = deviceEnclosureInfoRepository.findByGuid(deviceGuid);
        // An enclosure GUID on the port with no matching record is an error here, whereas
        // populateHostPortDetails just skips the device.
        if (deviceEnclosure == null) {
            LOGGER.error("Device Enclosure [{}] not exist.", deviceGuid);
            throw new TopologyException(String.format("Device Enclosure %s not exist", deviceGuid));
        }

        // Host or storage is chosen from the enclosure record through
        // TopologyUtil.isDeviceStorage, not from the port role.
        if (TopologyUtil.isDeviceStorage(deviceEnclosure)) {
            // The entity is added only if its GUID is not yet in deviceGuidSet, but the link below
            // is added whenever this link key is new.
            populateStorageEntity(deviceEnclosure, deviceGuidSet, topologyData);
            populateStorageToSwLink(deviceGuid, connectedSwGuid, provider.getNextAvailableFabricatedLinkId(), topologyData);

            LOGGER.info("Populate Link between Switch [{}] and Storage [{}]", connectedSwGuid, deviceGuid);
        } else {
            populateHostEntity(deviceEnclosure, deviceGuidSet, topologyData);
            populateHostToSwLink(deviceGuid, connectedSwGuid, provider.getNextAvailableFabricatedLinkId(), topologyData);

            LOGGER.info("Populate Link between Switch [{}] and Host [{}]", connectedSwGuid, deviceGuid);
        }

        // Stored after the link is added so a later port of the same enclosure on the same switch
        // returns at the check above.
        deviceSideLinkSet.add(linkId);
        return deviceSideSwPortInfo;
    }

    public Integer getTrunkIdForLink(Integer sourceSwPortId){
        try {
            // Any exception from the lookup is caught below and turned into null, so
            // populateSwPortToSwPortLink keeps the fabricated entity id.
            List<IslConnectionInfo> islConnectionInfoList = islConnectionInfoRepository.findBySourceSwitchPortId(sourceSwPortId);

            LOGGER.info("Obtained ISLConnectionInfo for sourceSwPortId: {}, islConnectionInfoList size: {}",
                    sourceSwPortId, (islConnectionInfoList != null)?islConnectionInfoList.size():null);

            // Only exactly one ISL record counts; none or several give null.
            if(islConnectionInfoList != null && islConnectionInfoList.size() == 1){

                LOGGER.debug("islConnectionInfo trunked: {}", islConnectionInfoList.get(0).getTrunked());
                LOGGER.debug("islConnectionInfo trunkid: {}", islConnectionInfoList.get(0).getTrunkId());
                // Returns the id of the ISL connection record itself; trunked flag and trunk id
                // are only logged.
                return islConnectionInfoList.get(0).getId();
            }
        }catch(Exception e){
            LOGGER.error("Error while fetching islConnectionInfo for Trunk Id: {}", e);
            return null;
        }
        return null;
    }

    public List<DeviceDetails> getZonedMembers(DevicePortInfo devicePort, String sessionId) {
        String devicePortRole = devicePort.getPortRole();
        // Zoned members are fetched from another service by the port's fabric GUID and port GUID;
        // initiators get their zoned targets.
        if (devicePortRole.equalsIgnoreCase("Initiator")) {
            return topologyRestHelper.getHostPortZonedTargetMembers(devicePort.getFabricGuid().toString(),
                    devicePort.getGuid().toString(), sessionId);
        }

        // Targets get their zoned hosts; the role match ignores letter case as in the connectivity
        // methods.
        if (devicePortRole.equalsIgnoreCase("Target")) {
            return topologyRestHelper.getStoragePortZonedHostMembers(devicePort.getFabricGuid().toString(),
                    devicePort.getGuid().toString(), sessionId);
        }

        // Any other role gets an empty immutable list rather than null.
        return Collections.emptyList();
    }
}
