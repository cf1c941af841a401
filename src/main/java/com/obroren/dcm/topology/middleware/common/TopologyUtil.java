package com.obroren.dcm.topology.middleware.common;

import com.obroren.dcm.domain.model.device.DeviceEnclosureInfo;
import com.obroren.dcm.domain.model.device.DevicePortInfo;
import com.obroren.dcm.domain.model.fabric.FabricInfo;
import com.obroren.dcm.domain.model.sw.SwitchInfo;
import com.obroren.dcm.domain.model.sw.SwitchPortInfo;
import com.obroren.swagger.model.fault.shared.EventCountDataTopologyRequest;
import com.obroren.swagger.model.topology.EntityIdentifier;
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
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.web.client.RestTemplate;

/**
 * Common utility class for Topology.
 */
public class TopologyUtil {

    private static final Logger LOGGER = LoggerFactory.getLogger(TopologyUtil.class);

    /**
     * Creates fabric entity data.
     * 
     * @param fabricInfo fabric.
     * @return fabric entity data.
     */
    public static FabricEntityData createFabricEntity(FabricInfo fabricInfo) {
        final FabricEntityData fabricEntityData = new FabricEntityData()
                .entity(new EntityIdentifier()
                        .entityTypeId(TopologyConstants.TopologyEntityEnum.FABRIC_ENTITY.getEntityTypeId())
                        .entityId(fabricInfo.getGuid().toString()))
                .entityName(fabricInfo.getName())
                .tags(fabricInfo.getTags())
                .principalSwitchWwn(fabricInfo.getPrincipalSwitchWwn())
                .seedSwitchWwn(fabricInfo.getSeedSwitchWwn())
                .seedSwitchipAddress(fabricInfo.getSeedSwitchIpAddress())
                .state("healthy")
                .monitored(fabricInfo.getManaged().intValue());

        return fabricEntityData;
    }

    /**
     * Creates switch entity data.
     *
     * @param swInfo switch.
     * @return switch entity data.
     */
    public static SwitchEntityData createSwitchEntity(SwitchInfo swInfo) {
        String fabricGuid = swInfo.getFabricGuid().toString();
        String status = swInfo.getStatus();
        Integer chassisType = swInfo.getChassisType();
        // A chassis type of 1 is used as the lookup key for the switch type, overriding the switch
        // mode; any other or missing chassis type falls back to the switch mode, which must then
        // be non-null because it is unboxed into an int.
        int entityType = (chassisType != null && chassisType == 1)
                ? chassisType : swInfo.getSwitchMode();
        final SwitchEntityData switchEntityData = new SwitchEntityData()
                .entity(new EntityIdentifier()
                        .entityTypeId(TopologyConstants.TopologyEntityEnum.SWITCH_ENTITY.getEntityTypeId())
                        .entityId(swInfo.getGuid().toString()))
                .entityName(swInfo.getName())
                .health(StringUtils.isEmpty(status) ? 0 : Integer.parseInt(status))
                .tags(swInfo.getTags())
                .wwn(swInfo.getWwn())
                .ipAddress(swInfo.getIpAddress())
                .entityType(TopologyConstants.SwitchTypeEnum.getSwitchTypeEnum(entityType).getSwitchMode().toString())
                .parent(new EntityIdentifier()
                        .entityTypeId(TopologyConstants.TopologyEntityEnum.FABRIC_ENTITY.getEntityTypeId())
                        .entityId(fabricGuid))
                .vfId(swInfo.getVirtualFabricId().intValue())
                .fabricId(fabricGuid)
                .state(swInfo.getState())
                .coreSwitchId(swInfo.getPhysicalSwitchGuid().toString())
                .managementState(getSwitchMgmtState(swInfo))
                .monitored(swInfo.getMonitored());

        return switchEntityData;
    }

    /**
     * Method to add switch entity in topology data.
     * 
     * @param swInfo switch
     * @param switchGuidSet
     * @param fabricGuidSet
     * @param topologyData
     */
    public static void createSwitchEntity(SwitchInfo swInfo, Set<String> switchGuidSet, Set<String> fabricGuidSet,
            TopologyData topologyData) {

        // The switch entity is built before either set is updated, so a failure while building
        // leaves both sets and the topology unchanged.
        SwitchEntityData switchEntity = createSwitchEntity(swInfo);
        topologyData.addSwitchesItem(switchEntity);

        switchGuidSet.add(swInfo.getGuid().toString());
        fabricGuidSet.add(swInfo.getFabricGuid().toString());
    }

    /**
     * Creates switch link entities.
     *
     * @param srcSwitchId source switch id.
     * @param destSwitchId destination switch id.
     * @param linkEntityId link entity id.
     * @return link entity data.
     */
    public static LinkEntityData createSwitchLinkEntity(String srcSwitchId, String destSwitchId, String linkEntityId) {

        // Endpoint order is source then destination; the same order holds for every link builder
        // in this class.
        List<EntityIdentifier> entityIdentifierList = new ArrayList<>(2);
        entityIdentifierList.add(new EntityIdentifier()
                .entityTypeId(TopologyConstants.TopologyEntityEnum.SWITCH_ENTITY.getEntityTypeId())
                .entityId(srcSwitchId));

        entityIdentifierList.add(new EntityIdentifier()
                .entityTypeId(TopologyConstants.TopologyEntityEnum.SWITCH_ENTITY.getEntityTypeId())
                .entityId(destSwitchId));

        LinkEntityData linkEntityData = new LinkEntityData()
                .entity(new EntityIdentifier()
                        .entityTypeId(TopologyConstants.TopologyEntityEnum.LINK_ENTITY.getEntityTypeId())
                        .entityId(linkEntityId))
                .entityType(TopologyConstants.LinkTypeEnum.OTHER.getLinkTypeId().toString())
                .endPoints(entityIdentifierList);

        return linkEntityData;
    }

    /**
     * Creates IFL link entities
     *
     * @param srcSwitchGuid source switch guid.
     * @param destFabricGuid destination fabric guid.
     * @param linkEntityId link entity id.
     * @return link entity data.
     */
    public static LinkEntityData createIFLLinkEntity(String srcSwitchGuid,
                                                     String destFabricGuid,
                                                     String linkEntityId) {
        List<EntityIdentifier> entityIdentifierList = new ArrayList<>(2);
        entityIdentifierList.add(new EntityIdentifier()
                .entityTypeId(TopologyConstants.TopologyEntityEnum.SWITCH_ENTITY.getEntityTypeId())
                .entityId(srcSwitchGuid));

        entityIdentifierList.add(new EntityIdentifier()
                .entityTypeId(TopologyConstants.TopologyEntityEnum.FABRIC_ENTITY.getEntityTypeId())
                .entityId(destFabricGuid));

        LinkEntityData linkEntityData = new LinkEntityData()
                .entity(new EntityIdentifier()
                        .entityTypeId(TopologyConstants.TopologyEntityEnum.LINK_ENTITY.getEntityTypeId())
                        .entityId(linkEntityId))
                .entityType(TopologyConstants.LinkTypeEnum.OTHER.getLinkTypeId().toString())
                .endPoints(entityIdentifierList);
        return linkEntityData;
    }

    /**
     * Creates switch to fabric link entities.
     *
     * @param srcSwitchGuid source switch id.
     * @param destFabricGuid destination fabric id.
     * @param linkId link entity id.
     * @return link entity data.
     */
    public static LinkEntityData createSwitchToFabricLinkEntity(String srcSwitchGuid, String destFabricGuid, String linkId) {
        List<EntityIdentifier> entityIdentifierList = new ArrayList<>(2);
        entityIdentifierList.add(new EntityIdentifier()
                .entityTypeId(TopologyConstants.TopologyEntityEnum.SWITCH_ENTITY.getEntityTypeId())
                .entityId(srcSwitchGuid));

        entityIdentifierList.add(new EntityIdentifier()
                .entityTypeId(TopologyConstants.TopologyEntityEnum.FABRIC_ENTITY.getEntityTypeId())
                .entityId(destFabricGuid));

        final LinkEntityData linkEntityData = new LinkEntityData()
                .entity(new EntityIdentifier()
                        .entityTypeId(TopologyConstants.TopologyEntityEnum.LINK_ENTITY.getEntityTypeId())
                        .entityId(linkId))
                .entityType(TopologyConstants.LinkTypeEnum.OTHER.getLinkTypeId().toString())
                .endPoints(entityIdentifierList);
        return linkEntityData;
    }

    /**
     * Creates switch port entity data.
     * 
     * @param swPortDetails switch port.
     * @return switch port entity data.
     */
    public static SwitchPortEntityData createSwitchPortEntity(SwitchPortInfo swPortDetails) {

        final SwitchPortEntityData switchPortEntityData = new SwitchPortEntityData().entity(new EntityIdentifier()
                .entityTypeId(TopologyConstants.TopologyEntityEnum.SWITCH_PORT_ENTITY.getEntityTypeId())
                .entityId(swPortDetails.getGuid().toString())).entityName(swPortDetails.getName())
                        .tags(swPortDetails.getTags()).wwn(swPortDetails.getWwn()).fcAddress(swPortDetails.getPortId())
                        .portNumber(swPortDetails.getPortNumber().intValue())
                        .userPortNumber(swPortDetails.getUserPortNumber().intValue())
                        .slotNumber(swPortDetails.getSlotNumber()).portIndex(swPortDetails.getPortIndex().intValue())
                        .entityType(swPortDetails.getType())
                        .parent(new EntityIdentifier()
                                .entityTypeId(TopologyConstants.TopologyEntityEnum.SWITCH_ENTITY.getEntityTypeId())
                                .entityId(swPortDetails.getSwitchGuid().toString()))
                        .fabricId(swPortDetails.getFabricGuid().toString())
                        .switchId(swPortDetails.getSwitchGuid().toString()).state(swPortDetails.getState())
                        .status(swPortDetails.getStatus()).speed(swPortDetails.getSpeed());

        return switchPortEntityData;
    }

    /**
     * @param srcPortGuid srcPortId
     * @param destPortGuid destPortId
     * @param linkId linkId
     * @param linkType linkType
     * @return LinkEntityData
     */
    public static LinkEntityData createSwitchPortLinkEntity(String srcPortGuid, String destPortGuid, String linkId,
                                                            Integer linkType) {
        List<EntityIdentifier> entityIdentifierList = new ArrayList<>(2);
        entityIdentifierList.add(new EntityIdentifier()
                .entityTypeId(TopologyConstants.TopologyEntityEnum.SWITCH_PORT_ENTITY.getEntityTypeId())
                .entityId(srcPortGuid));

        entityIdentifierList.add(new EntityIdentifier()
                .entityTypeId(TopologyConstants.TopologyEntityEnum.SWITCH_PORT_ENTITY.getEntityTypeId())
                .entityId(destPortGuid));

        LinkEntityData linkEntityData = new LinkEntityData()
                .entity(new EntityIdentifier()
                        .entityTypeId(TopologyConstants.TopologyEntityEnum.LINK_ENTITY.getEntityTypeId())
                        .entityId(linkId))
                .entityType(linkType != null ? linkType.toString() : "")
                .endPoints(entityIdentifierList);

        return linkEntityData;
    }

    /**
     * Constructs host port entity data.
     * 
     * @param devicePortInfo device port info.
     * @return Returns instance of host port entity data.
     */
    public static HostPortEntityData constructHostPortEntityData(DevicePortInfo devicePortInfo){
        // The single-argument form assumes the parent is a host.
        return constructHostPortEntityData(true,devicePortInfo);
    }
    /**
     * Constructs host port entity data.
     * 
     * @param parentIsHost Indicates if the parent is host or storage.
     * @param devicePortInfo device port info.
     * @return Returns instance of host port entity data.
     */
    public static HostPortEntityData constructHostPortEntityData(boolean parentIsHost,DevicePortInfo devicePortInfo) {

        HostPortEntityData hostPortEntityData = new HostPortEntityData()
                .entity(new EntityIdentifier()
                        .entityTypeId(TopologyConstants.TopologyEntityEnum.HOST_PORT_ENTITY.getEntityTypeId())
                        .entityId(devicePortInfo.getGuid().toString()))
                .entityName(devicePortInfo.getWwn())
                .tags(devicePortInfo.getTags())
                .wwn(devicePortInfo.getWwn())
                .fcAddress(devicePortInfo.getPortId())
                .symbolicName(devicePortInfo.getSymbolicName())
                .entityType(String.valueOf(TopologyConstants.DevicePortTypeEnum.getDeviceTypeEnum(Integer.valueOf(devicePortInfo.getNpvPhysical().shortValue()))
                        .getDevicePortTypeId()))
                .adapterId(devicePortInfo.getDeviceNodeWwn())
                .fabricId(devicePortInfo.getFabricGuid().toString());



        // host port json to represent the parent information
       String hostGuid = devicePortInfo.getDeviceEnclosureGuid() != null ? devicePortInfo.getDeviceEnclosureGuid().toString() : null;

        if (hostGuid != null) {

            hostPortEntityData.parent(new EntityIdentifier()
                            .entityTypeId(parentIsHost
                                    ? TopologyConstants.TopologyEntityEnum.HOST_ENTITY.getEntityTypeId()
                                    : TopologyConstants.TopologyEntityEnum.STORAGE_ENTITY.getEntityTypeId())
                            .entityId(hostGuid));

            hostPortEntityData.hostId(hostGuid);

        }

        return hostPortEntityData;
    }

    public static StoragePortEntityData constructStoragePortEntityData(DevicePortInfo devicePortInfo){
        // The single-argument form assumes the parent is storage.
        return constructStoragePortEntityData(true,devicePortInfo);
    }

    /**
     * Constructs storage port entity data.
     * 
     * @param parentIsStorage Indicates if the parent is storage or host.
     * @param storagePort device port info.
     * @return Returns instance of storage port entity data.
     */
    public static StoragePortEntityData constructStoragePortEntityData(boolean parentIsStorage,DevicePortInfo storagePort) {

        StoragePortEntityData storagePortEntityData = new StoragePortEntityData()
                .entity(new EntityIdentifier()
                        .entityTypeId(TopologyConstants.TopologyEntityEnum.STORAGE_PORT_ENTITY.getEntityTypeId())
                        .entityId(storagePort.getGuid().toString()))
                .entityName(storagePort.getWwn())
                .tags(storagePort.getTags())
                .wwn(storagePort.getWwn())
                .fcAddress(storagePort.getPortId())
                .symbolicName(storagePort.getSymbolicName())
                .entityType(String.valueOf(TopologyConstants.DevicePortTypeEnum.getDeviceTypeEnum(Integer.valueOf(storagePort.getNpvPhysical().shortValue()))
                        .getDevicePortTypeId()))
                .adapterId(storagePort.getDeviceNodeWwn())
                .fabricId(storagePort.getFabricGuid().toString());

       String storageGuid = storagePort.getDeviceEnclosureGuid() != null ? storagePort.getDeviceEnclosureGuid().toString() : null;



        if (storageGuid != null) {
            storagePortEntityData.parent(new EntityIdentifier()
                    .entityTypeId(parentIsStorage ? TopologyConstants.TopologyEntityEnum.STORAGE_ENTITY.getEntityTypeId() :
                            TopologyConstants.TopologyEntityEnum.HOST_ENTITY.getEntityTypeId())
                    .entityId(storageGuid));

            storagePortEntityData.storageId(storageGuid);

        }


        return storagePortEntityData;
    }

    /**
     * Constructs switch port entity data.
     * 
     * @param devicePortInfo device port info.
     * @param switchPortInfo switch port info, may be null.
     * @return Returns instance of switch port entity data.
     */
    public static final SwitchPortEntityData constructSwitchPortEntityData(DevicePortInfo devicePortInfo,
            SwitchPortInfo switchPortInfo) {

        // Each switch port field prefers the SwitchPortInfo value when one is given and falls back
        // to the copy held on the device port; the fallback numbers must be non-null because they
        // are unboxed.
        String switchPortWWN = switchPortInfo != null ? switchPortInfo.getWwn() : devicePortInfo.getSwitchPortWwn();
        String switchPortName = switchPortInfo != null ? switchPortInfo.getName() : devicePortInfo.getSwitchPortName();
        String switchPortFcAddress = switchPortInfo != null ? switchPortInfo.getPortId() : 
                devicePortInfo.getSwitchPortId() == null ? "" :
                        devicePortInfo.getSwitchPortId().toString();
        Integer switchPortPorNumber = switchPortInfo != null ? switchPortInfo.getPortNumber().intValue()
                : devicePortInfo.getPortNumber().intValue();
        Integer switchPortUserPorNumber = switchPortInfo != null ? switchPortInfo.getUserPortNumber().intValue()
                : devicePortInfo.getUserPortNumber().intValue();
        Integer switchPortSlotNumber = switchPortInfo != null ? switchPortInfo.getSlotNumber()
                : devicePortInfo.getSlotNumber();
        Integer switchPortPortIndex = switchPortInfo != null ? switchPortInfo.getPortIndex().intValue()
                : devicePortInfo.getPortIndex().intValue();
        String switchPortState = switchPortInfo != null ? switchPortInfo.getState() : devicePortInfo.getPortState();

        SwitchPortEntityData switchPortEntityData = new SwitchPortEntityData()
                .entity(new EntityIdentifier().entityTypeId(TopologyConstants.TopologyEntityEnum.SWITCH_PORT_ENTITY
                        .getEntityTypeId()).entityId(devicePortInfo.getSwitchPortGuid().toString()))
                        .entityName(switchPortName).health(0).alarms(0)
                        .tags(devicePortInfo.getSwitchPortUddTags()).wwn(switchPortWWN)
                        .fcAddress(switchPortFcAddress).portNumber(switchPortPorNumber)
                        .userPortNumber(switchPortUserPorNumber).slotNumber(switchPortSlotNumber)
                        .portIndex(switchPortPortIndex).entityType(devicePortInfo.getSwitchPortType())
                        .parent(new EntityIdentifier()
                                .entityTypeId(TopologyConstants.TopologyEntityEnum.SWITCH_ENTITY.getEntityTypeId())
                                .entityId(devicePortInfo.getSwitchGuid().toString()))
                        .fabricId(devicePortInfo.getFabricGuid().toString())
                        .switchId(devicePortInfo.getSwitchGuid().toString()).state(switchPortState);

        return switchPortEntityData;
    }

    /**
     * Constructs host entity data.
     * @param dpi device port info.
     * @param deviceEnclosureInfo host device.
     * @return Returns instance of host entity data.
     */
    public static HostEntityData constructHostEntityData(DevicePortInfo dpi, DeviceEnclosureInfo deviceEnclosureInfo) {
        final HostEntityData  hostEntityData = new HostEntityData()
                .entity(new EntityIdentifier()
                        .entityTypeId(TopologyConstants.TopologyEntityEnum.HOST_ENTITY.getEntityTypeId())
                        .entityId(dpi.getDeviceEnclosureGuid().toString()))
                .entityName(dpi.getDeviceEnclosureName())
                .tags(dpi.getDeviceEnclosureUddTags())
                .ipAddress(dpi.getDeviceEnclosureIpAddress())
                .type(TopologyConstants.DeviceTypeEnum.getDeviceTypeEnum(dpi.getDeviceEnclosureUddType(),deviceEnclosureInfo.getBaseType()).getDeviceTypeId());
        return hostEntityData;
    }

    /**
     * Constructs storage entity data.
     * @param dpi device port info.
     * @param deviceEnclosureInfo storage device.
     * @return Returns instance of storage entity data.
     */
    public static StorageEntityData constructStorageEntityData(DevicePortInfo dpi, DeviceEnclosureInfo deviceEnclosureInfo) {
        final StorageEntityData storageEntityData = new StorageEntityData()
                .entity(new EntityIdentifier()
                        .entityTypeId(TopologyConstants.TopologyEntityEnum.STORAGE_ENTITY.getEntityTypeId())
                        .entityId(dpi.getDeviceEnclosureGuid().toString()))
                .entityName(dpi.getDeviceEnclosureName())
                .tags(dpi.getDeviceEnclosureUddTags())
                .ipAddress(dpi.getDeviceEnclosureIpAddress())
                .type(TopologyConstants.DeviceTypeEnum.getDeviceTypeEnum(dpi.getDeviceEnclosureUddType(),deviceEnclosureInfo.getBaseType()).getDeviceTypeId());
        return storageEntityData;
    }
    
    /**
     * Constructs switch port to host port link entities.
     *
     * @param srcPortGuid source switch port id.
     * @param destPortGuid dest host port id.
     * @param linkId link id.
     * @return Returns instance of link entity data.
     */
    public static LinkEntityData constructSwitchPortToHostPortLinkEntity(String srcPortGuid, String destPortGuid, String linkId) {
        List<EntityIdentifier> entityIdentifierList = new ArrayList<>(2);
        entityIdentifierList.add(new EntityIdentifier()
                .entityTypeId(TopologyConstants.TopologyEntityEnum.SWITCH_PORT_ENTITY.getEntityTypeId())
                .entityId(srcPortGuid));

        entityIdentifierList.add(new EntityIdentifier()
                .entityTypeId(TopologyConstants.TopologyEntityEnum.HOST_PORT_ENTITY.getEntityTypeId())
                .entityId(destPortGuid));

        LinkEntityData linkEntityData = new LinkEntityData()
                .entity(new EntityIdentifier()
                        .entityTypeId(TopologyConstants.TopologyEntityEnum.LINK_ENTITY.getEntityTypeId())
                        .entityId(linkId))
                .entityType(TopologyConstants.LinkTypeEnum.OTHER.getLinkTypeId().toString())
                .endPoints(entityIdentifierList);

        return linkEntityData;
    }
    
    /**
     * Constructs host port to switch port link entities.
     *
     * @param srcPortGuid source host port id.
     * @param destPortGuid dest switch port id.
     * @param linkId link id.
     * @return Returns instance of link entity data.
     */
    public static LinkEntityData constructHostPortToSwitchPortLinkEntity(String srcPortGuid, String destPortGuid, String linkId) {
        List<EntityIdentifier> entityIdentifierList = new ArrayList<>(2);
        entityIdentifierList.add(new EntityIdentifier()
                .entityTypeId(TopologyConstants.TopologyEntityEnum.HOST_PORT_ENTITY.getEntityTypeId())
                .entityId(srcPortGuid));

        entityIdentifierList.add(new EntityIdentifier()
                .entityTypeId(TopologyConstants.TopologyEntityEnum.SWITCH_PORT_ENTITY.getEntityTypeId())
                .entityId(destPortGuid));

        LinkEntityData linkEntityData = new LinkEntityData()
                .entity(new EntityIdentifier()
                        .entityTypeId(TopologyConstants.TopologyEntityEnum.LINK_ENTITY.getEntityTypeId())
                        .entityId(linkId))
                .entityType(TopologyConstants.LinkTypeEnum.OTHER.getLinkTypeId().toString())
                .endPoints(entityIdentifierList);

        return linkEntityData;
    }
    
    /**
     * Constructs host to switch link entities.
     *
     * @param srcHostGuid source host id.
     * @param destSwitchGuid dest switch id.
     * @param linkId link id.
     * @return Returns instance of link entity data.
     */
    public static LinkEntityData constructHostToSwitchLinkEntity(String srcHostGuid, String destSwitchGuid, String linkId) {
        List<EntityIdentifier> entityIdentifierList = new ArrayList<>(2);
        entityIdentifierList.add(new EntityIdentifier()
                .entityTypeId(TopologyConstants.TopologyEntityEnum.HOST_ENTITY.getEntityTypeId())
                .entityId(srcHostGuid));

        entityIdentifierList.add(new EntityIdentifier()
                .entityTypeId(TopologyConstants.TopologyEntityEnum.SWITCH_ENTITY.getEntityTypeId())
                .entityId(destSwitchGuid));

        LinkEntityData linkEntityData = new LinkEntityData()
                .entity(new EntityIdentifier()
                        .entityTypeId(TopologyConstants.TopologyEntityEnum.LINK_ENTITY.getEntityTypeId())
                        .entityId(linkId))
                .entityType(TopologyConstants.LinkTypeEnum.OTHER.getLinkTypeId().toString())
                .endPoints(entityIdentifierList);

        return linkEntityData;
    }
    
    /**
     * Constructs storage to switch link entities.
     *
     * @param srcStorageGuid source Storage id.
     * @param destSwitchGuid dest switch id.
     * @param linkId link id.
     * @return Returns instance of link entity data.
     */
    public static LinkEntityData constructStorageToSwitchLinkEntity(String srcStorageGuid, String destSwitchGuid, String linkId) {
        List<EntityIdentifier> entityIdentifierList = new ArrayList<>(2);
        entityIdentifierList.add(new EntityIdentifier()
                .entityTypeId(TopologyConstants.TopologyEntityEnum.STORAGE_ENTITY.getEntityTypeId())
                .entityId(srcStorageGuid));

        entityIdentifierList.add(new EntityIdentifier()
                .entityTypeId(TopologyConstants.TopologyEntityEnum.SWITCH_ENTITY.getEntityTypeId())
                .entityId(destSwitchGuid));

        LinkEntityData linkEntityData = new LinkEntityData()
                .entity(new EntityIdentifier()
                        .entityTypeId(TopologyConstants.TopologyEntityEnum.LINK_ENTITY.getEntityTypeId())
                        .entityId(linkId))
                .entityType(TopologyConstants.LinkTypeEnum.OTHER.getLinkTypeId().toString())
                .endPoints(entityIdentifierList);

        return linkEntityData;
    }
    
    /**
     * Creates fabric link entities.
     *
     * @param srcFabricGuid source fabric id.
     * @param destFabricGuid destination fabric id.
     * @param linkId link entity id.
     * @return link entity data.
     */
    public static LinkEntityData createInterFabricLinkEntity(String srcFabricGuid, String destFabricGuid, String linkId) {
        List<EntityIdentifier> entityIdentifierList = new ArrayList<>(2);
        entityIdentifierList.add(new EntityIdentifier()
                .entityTypeId(TopologyConstants.TopologyEntityEnum.FABRIC_ENTITY.getEntityTypeId())
                .entityId(srcFabricGuid));

        entityIdentifierList.add(new EntityIdentifier()
                .entityTypeId(TopologyConstants.TopologyEntityEnum.FABRIC_ENTITY.getEntityTypeId())
                .entityId(destFabricGuid));

        final LinkEntityData linkEntityData = new LinkEntityData()
                .entity(new EntityIdentifier()
                        .entityTypeId(TopologyConstants.TopologyEntityEnum.LINK_ENTITY.getEntityTypeId())
                        .entityId(linkId))
                .entityType(TopologyConstants.LinkTypeEnum.OTHER.getLinkTypeId().toString())
                .endPoints(entityIdentifierList);
        return linkEntityData;
    }

    /**
     * Creates storage port to switch port link entities.
     *
     * @param srcPortGuid source storage port id.
     * @param destPortGuid dest switch port id.
     * @param linkId link id.
     * @return Returns instance of link entity data.
     */
    public static LinkEntityData constructStoragePortToSwitchPortLinkEntity(String srcPortGuid, String destPortGuid, String linkId) {
        List<EntityIdentifier> entityIdentifierList = new ArrayList<>(2);
        entityIdentifierList.add(new EntityIdentifier()
                .entityTypeId(TopologyConstants.TopologyEntityEnum.STORAGE_PORT_ENTITY.getEntityTypeId())
                .entityId(srcPortGuid));

        entityIdentifierList.add(new EntityIdentifier()
                .entityTypeId(TopologyConstants.TopologyEntityEnum.SWITCH_PORT_ENTITY.getEntityTypeId())
                .entityId(destPortGuid));

        LinkEntityData linkEntityData = new LinkEntityData()
                .entity(new EntityIdentifier()
                        .entityTypeId(TopologyConstants.TopologyEntityEnum.LINK_ENTITY.getEntityTypeId())
                        .entityId(linkId))
                .entityType(TopologyConstants.LinkTypeEnum.OTHER.getLinkTypeId().toString())
                .endPoints(entityIdentifierList);

        return linkEntityData;
    }

    /**
     * Creates switch port to storage port link entities.
     *
     * @param srcPortGuid source switch port id.
     * @param destPortGuid dest storage port id.
     * @param linkId link id.
     * @return Returns instance of link entity data.
     */
    public static LinkEntityData constructSwitchPortToStoragePortLinkEntity(String srcPortGuid, String destPortGuid, String linkId) {
        List<EntityIdentifier> entityIdentifierList = new ArrayList<>(2);
        entityIdentifierList.add(new EntityIdentifier()
                .entityTypeId(TopologyConstants.TopologyEntityEnum.SWITCH_PORT_ENTITY.getEntityTypeId())
                .entityId(srcPortGuid));

        entityIdentifierList.add(new EntityIdentifier()
                .entityTypeId(TopologyConstants.TopologyEntityEnum.STORAGE_PORT_ENTITY.getEntityTypeId())
                .entityId(destPortGuid));

        LinkEntityData linkEntityData = new LinkEntityData()
                .entity(new EntityIdentifier()
                        .entityTypeId(TopologyConstants.TopologyEntityEnum.LINK_ENTITY.getEntityTypeId())
                        .entityId(linkId))
                .entityType(TopologyConstants.LinkTypeEnum.OTHER.getLinkTypeId().toString())
                .endPoints(entityIdentifierList);

        return linkEntityData;
    } 
    
    /**
     * Constructs host entity data.
     * @param host deviceEnclosureInfo host device.
     * @return Returns instance of host entity data.
     */
    public static HostEntityData constructHostEntity(DeviceEnclosureInfo host) {

        final HostEntityData  hostEntityData = new HostEntityData()
                .entity(new EntityIdentifier()
                        .entityTypeId(TopologyConstants.TopologyEntityEnum.HOST_ENTITY.getEntityTypeId())
                        .entityId(host.getGuid().toString()))
                .entityName(host.getName())
                .tags(host.getTags())
                .ipAddress(host.getIpAddress())
                .type(TopologyConstants.DeviceTypeEnum.getDeviceTypeEnum(host.getType(),host.getBaseType()).getDeviceTypeId());

        return hostEntityData;
    }

    /**
     * Constructs storage entity data.
     * @param storage storage device.
     * @return Returns instance of storage entity data.
     */
    public static StorageEntityData constructStorageEntity(DeviceEnclosureInfo storage) {
        final StorageEntityData  storageEntityData = new StorageEntityData()
                .entity(new EntityIdentifier()
                        .entityTypeId(TopologyConstants.TopologyEntityEnum.STORAGE_ENTITY.getEntityTypeId())
                        .entityId(storage.getGuid().toString()))
                .entityName(storage.getName())
                .tags(storage.getTags())
                .ipAddress(storage.getIpAddress())
                .type(TopologyConstants.DeviceTypeEnum.getDeviceTypeEnum(storage.getType(),storage.getBaseType()).getDeviceTypeId());

        return storageEntityData;
    }
    
    /**
     * Constructs host port entity data.
     * 
     * @param hostPort device port info.
     * @return Returns instance of host port entity data.
     */
    public static HostPortEntityData constructHostPortEntity(DevicePortInfo hostPort) {
        HostPortEntityData hostPortEntityData =  new HostPortEntityData()
                .entity(new EntityIdentifier()
                        .entityTypeId(TopologyConstants.TopologyEntityEnum.HOST_PORT_ENTITY.getEntityTypeId())
                        .entityId(hostPort.getGuid().toString()))
                .entityName(hostPort.getName())
                .tags(hostPort.getTags())
                .wwn(hostPort.getWwn())
                .fcAddress(hostPort.getPortId())
                .symbolicName(hostPort.getSymbolicName())
                .entityType(String.valueOf(TopologyConstants.DevicePortTypeEnum.getDeviceTypeEnum(Integer.valueOf(hostPort.getNpvPhysical().shortValue()))
                        .getDevicePortTypeId()))
                .adapterId(hostPort.getDeviceNodeWwn())
                .fabricId(hostPort.getFabricGuid() != null ? hostPort.getFabricGuid().toString() : "");

        String hostGuid = hostPort.getDeviceEnclosureGuid() != null ? hostPort.getDeviceEnclosureGuid().toString() : null;

        if (hostGuid != null) {
            hostPortEntityData.parent(new EntityIdentifier()
                    .entityTypeId(TopologyConstants.TopologyEntityEnum.HOST_ENTITY.getEntityTypeId())
                    .entityId(hostGuid));

                    hostPortEntityData.hostId(hostGuid);
        }

        return hostPortEntityData;
    }

    /**
     * Constructs storage port entity data.
     * 
     * @param storagePort device port info.
     * @return Returns instance of storage port entity data.
     */
    public static StoragePortEntityData constructStoragePortEntity(DevicePortInfo storagePort) {
        StoragePortEntityData storagePortEntityData = new StoragePortEntityData()
                .entity(new EntityIdentifier()
                        .entityTypeId(TopologyConstants.TopologyEntityEnum.STORAGE_PORT_ENTITY.getEntityTypeId())
                        .entityId(storagePort.getGuid().toString()))
                .entityName(storagePort.getWwn())
                .tags(storagePort.getTags())
                .wwn(storagePort.getWwn())
                .fcAddress(storagePort.getPortId())
                .symbolicName(storagePort.getSymbolicName())
                .entityType(String.valueOf(TopologyConstants.DevicePortTypeEnum.getDeviceTypeEnum(Integer.valueOf(storagePort.getNpvPhysical().shortValue()))
                        .getDevicePortTypeId()))
                .fabricId(storagePort.getFabricGuid() != null ? storagePort.getFabricGuid().toString() : "")
                .adapterId(storagePort.getDeviceNodeWwn());
        
        String storageGuid = storagePort.getDeviceEnclosureGuid() != null ? storagePort.getDeviceEnclosureGuid().toString() : null;

        if (storageGuid != null) {
            storagePortEntityData.parent(new EntityIdentifier()
                    .entityTypeId(TopologyConstants.TopologyEntityEnum.STORAGE_ENTITY.getEntityTypeId())
                    .entityId(storageGuid));

            storagePortEntityData.storageId(storageGuid);
        }

        return storagePortEntityData;
    }
    
    
    /**
     * Check whether device type is initiator or not.
     * 
     * @param deviceType Device type.
     * @return Returns true if device type is initiator otherwise false.
     */
    public static boolean isInitiator(String deviceType) {
        // Matches "Initiator" in any case; null or empty is never an initiator.
        if (StringUtils.isNotEmpty(deviceType)
                && deviceType.equalsIgnoreCase("Initiator")) {
            return true;
        }
        return false;
    }

    /**
     * Check whether device type is target or not.
     * 
     * @param deviceType Device type.
     * @return Returns true if device type is target otherwise false.
     */
    public static boolean isTarget(String deviceType) {
        // Matches "Target" in any case; null or empty is never a target.
        if (StringUtils.isNotEmpty(deviceType)
                && deviceType.equalsIgnoreCase("Target")) {
            return true;
        }
        return false;
    }


    /**
     * Method to construct EventCountDataTopologyRequest.
     * @param guIds
     * @param enumType Entity Type value.
     * @return EventCountDataTopologyRequest
     */
    public static EventCountDataTopologyRequest getEventCountDataTopologyRequest(Set<String> guIds, EventCountDataTopologyRequest.EntityTypeEnum enumType) {
        EventCountDataTopologyRequest eventsCountRequest = new EventCountDataTopologyRequest();
        List<EventCountDataTopologyRequest.EventTypeEnum> eventTypeList = new ArrayList<>();
        // Virtual switches and fabrics count FPI and special events, ports count MAPS and FPI, and
        // any other entity type gets no event type filter.
        switch(enumType) {
        case VIRTUAL_SWITCH:
        case FABRIC:
            eventTypeList.add(EventCountDataTopologyRequest.EventTypeEnum.FPI);
            eventTypeList.add(EventCountDataTopologyRequest.EventTypeEnum.SPECIALEVENTS);
            eventsCountRequest.setEventType(eventTypeList);
            break;
        case PORT:
            eventTypeList.add(EventCountDataTopologyRequest.EventTypeEnum.MAPS);
            eventTypeList.add(EventCountDataTopologyRequest.EventTypeEnum.FPI);
            eventsCountRequest.setEventType(eventTypeList);
            break;
        default:
            break;
        }

    
        // The guid set is copied into a new list, so later changes to the set do not affect the
        // request; a null set fails.
        eventsCountRequest.setEntityIds(Lists.newArrayList(guIds));
        eventsCountRequest.setEntityType(enumType);
        eventsCountRequest.setTimeScope(EventCountDataTopologyRequest.TimeScopeEnum.ONE_HOUR);
        
        return eventsCountRequest;
    }
    
    /**
     * Alarm counts are not populated; always returns an empty map.
     *
     * @param eventsCountRequest
     * @param sessionId
     * @param restTemplate
     * @return Map of alarms for entityType
     */
    public static Map<String,Integer> getAlarmsForEntity(EventCountDataTopologyRequest eventsCountRequest, String sessionId
            , RestTemplate restTemplate){
        // The request, session id and template are not used, so every entity has no alarm count.
        return new HashMap<>();
    }

    /**
     * Builds the directional key "src-dest", for example 3 and 7 give "3-7"; a null id is written
     * as "null".
     */
    public static String getUniqueId(Integer srcId, Integer destId) {
        return srcId + "-" + destId;
    }

    /**
     * Returns false and records the pair when the link is new, and returns true when either
     * direction is already present; the caller's set is changed as a side effect.
     */
    public static boolean isLinkExist(Integer srcId, Integer destId, Set<String> linkSet) {
        final String linkId = getUniqueId(srcId, destId);
        final String revLinkId = getUniqueId(destId, srcId);

        // Both directions are recorded when a link is first seen, so a later call with source and
        // destination swapped reports the link as existing and each pair yields one link. Example:
        // for 3 and 7 the set gains "3-7" and "7-3".
        if (!linkSet.contains(linkId) && !linkSet.contains(revLinkId)) {
            linkSet.add(linkId);
            linkSet.add(revLinkId);
            return false;
        }
        LOGGER.info("Link already exists between [{}] and [{}]", srcId, destId);
        return true;
    }

    public static String getUniqueId(String srcId, String destId) {
        return srcId + "-" + destId;
    }

    /**
     * Same rule as the Integer variant, keyed on "src-dest" strings. Because the separator is a
     * plain hyphen, GUIDs that contain hyphens can form the same key from different pairs, for
     * example "a-b" with "c" and "a" with "b-c" both give "a-b-c".
     */
    public static boolean isLinkExist(String srcId, String destId, Set<String> linkSet) {
        final String linkId = getUniqueId(srcId, destId);
        final String revLinkId = getUniqueId(destId, srcId);

        if (!linkSet.contains(linkId) && !linkSet.contains(revLinkId)) {
            linkSet.add(linkId);
            linkSet.add(revLinkId);
            return false;
        }
        LOGGER.info("Link already exists between [{}] and [{}]", srcId, destId);
        return true;
    }
    
    /**
     * Check whether the type of device port is physical.
     *
     * @param npvPhysical NPV Physical.
     * @return Returns true if device port is physical port otherwise false.
     */
    public static boolean isDevicePortPhysical(Short npvPhysical) {
        // Only 0 counts as physical; null or any other value is treated as virtual.
        if (npvPhysical != null && npvPhysical.shortValue() == 0) {
            return true;
        }
        return false;
    }

    /**
     * Gets the fabric guid set.
     * @return entity ids of the given fabrics.
     */
    public static Set<String> getFabricGuidSet(Collection<FabricEntityData> fabricEntities) {
        // Duplicate entity ids collapse into one entry, and the result has no set order.
        return fabricEntities.stream()
                .map(fabric -> (fabric.getEntity().getEntityId()))
                .collect(Collectors.toSet());
    }

    /**
     * Gets the switch guid set.
     * @return entity ids of the given switches.
     */
    public static Set<String> getSwitchGuidSet(Collection<SwitchEntityData> switchEntities) {
        return switchEntities.stream()
                .map(sw -> (sw.getEntity().getEntityId()))
                .collect(Collectors.toSet());
    }
    
    /**
     * Check if the fabric is accessible to the user.
     * 
     * @param fabricUuid Fabric UUID.
     * @param fabricsAccessibleToUser List of fabrics accessible to the user.
     * @return true if fabric is accessible to user.
     */
    public static boolean isFabricAccessibleToUser(final String fabricUuid,
            List<UUID> fabricsAccessibleToUser) {
        // An empty or missing fabric id is treated as not accessible; a non-empty string that is
        // not a UUID throws IllegalArgumentException.
        if (StringUtils.isEmpty(fabricUuid)) {
            return false;
        }
        return isFabricAccessibleToUser(UUID.fromString(fabricUuid), fabricsAccessibleToUser);
    }
    
    /**
     * Check if the fabric is accessible to the User.
     * 
     * @param fabricUuid Fabric UUID.
     * @param fabricsAccessibleToUser List of fabrics accessible to user.
     * @return true if fabric is accessible to user.
     */
    public static boolean isFabricAccessibleToUser(final UUID fabricUuid,
            List<UUID> fabricsAccessibleToUser) {
        // A null fabric UUID is never accessible; the accessible list itself must be non-null.
        if (fabricUuid != null && fabricsAccessibleToUser.contains(fabricUuid)) {
            return true;
        }
        return false;
    }

    /**
     * Populates TopologyData with zoneMap into corresponding device nodes.
     * 
     * @param topologyData
     * @param zoneMap
     */
    public static void populateZoneAliasesForDevicePorts(
            TopologyData topologyData, Map<String, String> zoneMap) {
        LOGGER.info("Populating zones with zone map of size: {} and contents: {}",
                zoneMap.size(), zoneMap);
        // Both port lists are guarded, but the size log above dereferences the zone map first, so
        // a null map still fails there.
        if (topologyData != null && topologyData.getHostPorts() != null && !topologyData.getHostPorts().isEmpty() && zoneMap != null && !zoneMap.isEmpty()) {
            topologyData.getHostPorts().forEach(hostPort -> {
                LOGGER.debug(
                        "host port wwn: {} zone alias: {}, zoneMap.containsKey: {}, alias name from cache: {}",
                        hostPort.getWwn(), hostPort.getZoneAlias(),
                        zoneMap.containsKey(hostPort.getWwn()),
                        zoneMap.get(hostPort.getWwn()));
                // An alias that is already set is kept; when filled from the map, the alias also
                // replaces the entity name.
                if (StringUtils.isEmpty(hostPort.getZoneAlias())
                        && zoneMap.containsKey(hostPort.getWwn())) {
                    String zoneAlias = zoneMap.get(hostPort.getWwn());
                    hostPort.setZoneAlias(zoneAlias);
                    hostPort.setEntityName(zoneAlias);    
                }
            });
        }

        if (topologyData != null && topologyData.getStoragePorts() != null && ! topologyData.getStoragePorts().isEmpty() && zoneMap != null && !zoneMap.isEmpty()) {
            topologyData.getStoragePorts().forEach(storagePort -> {
                LOGGER.debug(
                        "storage port wwn: {} zone alias: {}, zoneMap.containsKey: {}, alias name from cache: {}",
                        storagePort.getWwn(), storagePort.getZoneAlias(),
                        zoneMap.containsKey(storagePort.getWwn()),
                        zoneMap.get(storagePort.getWwn()));
                if (StringUtils.isEmpty(storagePort.getZoneAlias())
                        && zoneMap.containsKey(storagePort.getWwn())) {
                    String zoneAlias = zoneMap.get(storagePort.getWwn());
                    storagePort.setZoneAlias(zoneAlias);
                    storagePort.setEntityName(zoneAlias);    // update name from zone alias

                }
            });
        }
    }
    
    /**
     * Get linkType by the switchport type
     * @param switchPortInfo
     * @return linkType
     */
    public static Integer getSwitchPortLinkType(SwitchPortInfo switchPortInfo) {
        // This statement dereferences the port before the null check below, so a null port fails
        // here; the check below does not make null input acceptable.
        LOGGER.debug("Fetching link type for switchPort: {}, type {},  phy port: {}",
                switchPortInfo.getName(),switchPortInfo.getType(),Short.toUnsignedInt(switchPortInfo.getPhysicalPort()));
        // Inter-switch link is the default, so a port whose type matches none of the branches
        // below, or a trunked flag other than 0 or 1, still gets a link type.
        Integer linkType  = TopologyConstants.LinkTypeEnum.INTER_SWITCH_LINK.getLinkTypeId();
        if(switchPortInfo != null) {
            // The port type is trimmed before the case-insensitive comparisons, so padding such as
            // " E_Port " still matches; a null type fails at this call.
            String portType = switchPortInfo.getType().trim();
            if (switchPortInfo.getTrunked() == 1 && switchPortInfo.getTrunkMaster() == 1) {    // trunked Master port
                // A trunked port with trunk master 1 is the trunk's master and gets the TRUNK link
                // type; this test runs before the port-type checks, so a trunked E port or AE port
                // is never classified by its physical port number.
                linkType = TopologyConstants.LinkTypeEnum.TRUNK.getLinkTypeId();
            } else if (switchPortInfo.getTrunked() == 1 && switchPortInfo.getTrunkMaster() == 0) { //trunked slave port
                linkType = TopologyConstants.LinkTypeEnum.INTER_SWITCH_LINK.getLinkTypeId();
            } else if (TopologyConstants.PortTypeEnum.E_PORT.getPortType().equalsIgnoreCase(portType)) {
                // For E and AE ports the link type comes from the port type together with the
                // physical port number, read as unsigned so that a short above 32767 maps to its
                // positive value (for example, a stored -1 is looked up as 65535).
                linkType = TopologyConstants.LinkTypeEnum.getLinkTypeEnum(portType, Short.toUnsignedInt(switchPortInfo.getPhysicalPort())).getLinkTypeId();
            } else if (TopologyConstants.PortTypeEnum.AE_PORT.getPortType().equalsIgnoreCase(portType)) {
                linkType = TopologyConstants.LinkTypeEnum.getLinkTypeEnum(portType, Short.toUnsignedInt(switchPortInfo.getPhysicalPort())).getLinkTypeId();
            } else if (TopologyConstants.PortTypeEnum.VE_PORT.getPortType().equalsIgnoreCase(portType)
                    || TopologyConstants.PortTypeEnum.VEX_PORT.getPortType().equalsIgnoreCase(portType)) {
                linkType = TopologyConstants.LinkTypeEnum.FCIP_TUNNEL.getLinkTypeId();
            } else if (TopologyConstants.PortTypeEnum.GIGE_PORT.getPortType().equalsIgnoreCase(portType)) {
                linkType = TopologyConstants.LinkTypeEnum.GIGE_LINK.getLinkTypeId();
            } 
        }
        LOGGER.debug("linkType: {} for sw-port:{} ",linkType,switchPortInfo.getName());
        return linkType;
    }
    
	/**
	 * Validate the device member: not a duplicate, a target or initiator, and in a fabric accessible to the user.
	 * 
	 * @param devicePortMember Device Port Member.
	 * @param devicePortGuidSet Device Port GUID Set.
	 * @param fabricsAccessibleToUser List of fabrics accessible to the user.
	 * @return true if the device member is valid.
	 */
	public static boolean validateDeviceMember(DeviceDetails devicePortMember,
			Set<String> devicePortGuidSet, List<UUID> fabricsAccessibleToUser) {
		final String devicePortGuid = devicePortMember.getGuid();
		final String devicePortFabricGuid = devicePortMember.getFabricGuid();
		// If Duplicate
		if (devicePortGuidSet.contains(devicePortGuid)) {
			return false;
		} else {
			devicePortGuidSet.add(devicePortGuid);
		}

		final String devicePortType = devicePortMember.getDevicePortType();
		// Check if it is a Target or Initiator
		if (!isTarget(devicePortType) && !isInitiator(devicePortType)) {
			LOGGER.info("Skipping Zoned Port Id [{}] Guid [{}] Host Port Type [{}] WWN [{}]",
					devicePortMember.getId(), devicePortGuid, devicePortType, devicePortMember.getDevicePortWwn());
			return false;
		}

		// If the fabric is not accessible to the user then return false.
		if (!isFabricAccessibleToUser(devicePortFabricGuid, fabricsAccessibleToUser)) {
			LOGGER.info("Fabric [{}] not accessible to user", devicePortFabricGuid);
			return false;
		}

		LOGGER.info("Zoned Device Port Id [{}] Guid [{}] WWN [{}]", devicePortMember.getId(), devicePortGuid,
				devicePortMember.getDevicePortWwn());
		return true;
	}
    
    /**
     * Check if the device port is valid: not a duplicate, in a fabric accessible to the user, and physical.
     * 
     * @param devicePort Device Port.
     * @param devicePortGuidSet Device Port GUID Set.
     * @param fabricsAccessibleToUser List of fabrics accessible to user.
     * @return true if the device port is valid.
     */
    public static boolean validateDevicePort(DevicePortInfo devicePort, Set<String> devicePortGuidSet, List<UUID> fabricsAccessibleToUser) {
        // Both guids are dereferenced, so a port without a guid or fabric guid fails before any
        // check.
        final String devicePortGuid = devicePort.getGuid().toString();
        final String devicePortFabricGuid = devicePort.getFabricGuid().toString();
        
        // If Duplicate
        if (devicePortGuidSet.contains(devicePortGuid)) {
            return false;
        } else {
            devicePortGuidSet.add(devicePortGuid);
        }

        // If the fabric is not accessible to the user then return false.
        if (!isFabricAccessibleToUser(devicePortFabricGuid, fabricsAccessibleToUser)) {
            LOGGER.info("Fabric [{}] not accessible to user", devicePortFabricGuid);
            return false;
        }

        // If device port is virtual then return false;
        if (!isDevicePortPhysical(devicePort.getNpvPhysical())) {
            LOGGER.info("Device Port Id [{}] Guid [{}] is Virtual", devicePort.getId(), devicePortGuid);
            return false;
        }

        LOGGER.info("Device Port Id [{}]  Guid [{}] is Physical", devicePort.getId(), devicePortGuid);
        return true;
    }

    public static boolean isAGSwitch(String switchType) {
        // Matches "Access Gateway" in any case; a null or empty type is not an access gateway.
        if (StringUtils.isNotEmpty(switchType)
                && switchType.equalsIgnoreCase("Access Gateway")) {
            return true;
        }
        return false;
    }
    
    /**
     * Check if the switch with the given id is present in the list.
     * @param swEntityId
     * @param switches
     * @return true if found else false
     */
    public static boolean isSwEntityExists(String swEntityId,
            List<SwitchEntityData> switches) {
        // Matches on the exact entity id; a switch entity without an identifier fails the
        // comparison.
        return switches.stream().anyMatch(swEntity -> swEntity.getEntity().getEntityId().equals(swEntityId));
    }

    /**
     * Populates Device entity into respective device sub set.
     * @param devicePortInfo
     * @param deviceEnclosureInfo
     * @param hostGuidSubSet
     * @param storageGuidSubSet
     * @param topologyData
     */
    public static void populateDeviceEntity(DevicePortInfo devicePortInfo,
            DeviceEnclosureInfo deviceEnclosureInfo,
            Set<String> hostGuidSubSet,
            Set<String> storageGuidSubSet,
            TopologyData topologyData) {
        String deviceBaseType = deviceEnclosureInfo.getBaseType();

        String deviceEnclosureGuid = devicePortInfo.getDeviceEnclosureGuid().toString();

        // Only the exact, case-sensitive base type "Storage Array" is filed as storage; every
        // other value, including a differently cased one, becomes a host. A null base type fails
        // here.
        if (deviceBaseType.equals("Storage Array")) {
            topologyData.addStoragesItem(constructStorageEntityData(devicePortInfo, deviceEnclosureInfo));
            storageGuidSubSet.add(deviceEnclosureGuid);
            // The log line uses the enclosure name, while the entity itself takes its name from
            // the device port's enclosure fields.
            LOGGER.debug("Added Storage: " + deviceEnclosureInfo.getName());
        } else {

            topologyData.addHostsItem(constructHostEntityData(devicePortInfo, deviceEnclosureInfo));
            hostGuidSubSet.add(deviceEnclosureGuid);
            LOGGER.debug("Added host: " + deviceEnclosureInfo.getName());
        }
    }


    /**
     * @param deviceEnclosureInfo
     * @return false only for a storage array, true otherwise.
     */
    public static boolean isDeviceHost (DeviceEnclosureInfo deviceEnclosureInfo){

        // defaulting to host for null value.

        if((deviceEnclosureInfo!= null) && deviceEnclosureInfo.getBaseType().equals("Storage Array")){
            return false;
        }
        else{
            return true;
        }

    }
    /**
     * @param deviceEnclosureInfo
     * @return true for a storage array, false otherwise.
     */
    public static boolean isDeviceStorage (DeviceEnclosureInfo deviceEnclosureInfo){

        // defaulting to storage for null value.

        if((deviceEnclosureInfo!= null) && !deviceEnclosureInfo.getBaseType().equals("Storage Array")){
            return false;
        }
        else{
            return true;
        }

    }
    /**
     * To Populate entity into respective device sub set.
     * @param deviceEnclosureInfo Device host storage
     * @param deviceGuidSet DeviceGuidSet
     * 
     * @param topologyData TopologyData
     */
    public static void populateDeviceEntity(DeviceEnclosureInfo deviceEnclosureInfo, Set<String> deviceGuidSet,
                                            TopologyData topologyData) {

        // The guid set is updated only after the entity has been added, so a failure during
        // construction leaves the device unrecorded and a retry adds it again.
        if ( deviceGuidSet.contains(deviceEnclosureInfo.getGuid().toString()) ) {
            return;
        }

        populateDeviceEntity(deviceEnclosureInfo, topologyData);

        deviceGuidSet.add(deviceEnclosureInfo.getGuid().toString());
    }


    /**
     * To Populate entity into respective device sub set.
     * @param deviceEnclosureInfo Device host storage
     * @param topologyData TopologyData
     */
    public static void populateDeviceEntity(DeviceEnclosureInfo deviceEnclosureInfo, TopologyData topologyData) {

        // A null enclosure is classed as storage by isDeviceStorage and then fails inside
        // constructStorageEntity when its guid is read.
        if (isDeviceStorage(deviceEnclosureInfo)) {
            topologyData.addStoragesItem(constructStorageEntity(deviceEnclosureInfo));
        } else {
            topologyData.addHostsItem(constructHostEntity(deviceEnclosureInfo));
        }

    }

    /**
     * To Populate Link into respective device sub set.
     * @param isStorage DeviceEnclosureInfo Device host storage
     * @param srcDeviceId  source Device
     * @param destSwitchId destination
     * @param linkId Link id
     * @param topologyData TopologyData
     */
    public static void populateDeviceLink(boolean isStorage, String srcDeviceId, String destSwitchId, String linkId,
                                          TopologyData topologyData) {
        if (isStorage) {
            topologyData.addLinksItem(constructStorageToSwitchLinkEntity(srcDeviceId, destSwitchId, linkId));
        } else {
            topologyData.addLinksItem(constructHostToSwitchLinkEntity(srcDeviceId, destSwitchId, linkId));
        }
    }

    /**
     * To Populate HostPort into Topology Device  sub sets.
     * @param devicePortInfo DevicePortInfo
     * @param hostGuidSubSet hostGuid set
     * @param topologyData TopologyData
     */
    public static void populateHostPort(DevicePortInfo devicePortInfo, Set<String> hostGuidSubSet, TopologyData topologyData) {
        boolean isParentHost;

        // A port without an enclosure guid is treated as having a host parent; otherwise the
        // parent is a host only if that enclosure was already collected into the host set, so
        // enclosures must be populated before their ports.
        isParentHost = (devicePortInfo.getDeviceEnclosureGuid() == null) ?true:
                hostGuidSubSet.contains(devicePortInfo.getDeviceEnclosureGuid().toString());

        topologyData.addHostPortsItem(constructHostPortEntityData(isParentHost,devicePortInfo));
    }

    /**
     * To Populate HostPort into Topology Device  sub sets.
     * @param devicePortInfo DevicePortInfo
     * @param deviceEnclosureInfo DeviceEnclosureInfo
     * @param topologyData TopologyData
     */
    public static void populateHostPort(DevicePortInfo devicePortInfo, DeviceEnclosureInfo deviceEnclosureInfo, TopologyData topologyData) {
        boolean isParentHost;
        // isDeviceHost and isDeviceStorage differ only for a null enclosure, where each one picks
        // its own kind as the default.
        isParentHost = isDeviceHost(deviceEnclosureInfo);
        topologyData.addHostPortsItem(constructHostPortEntityData(isParentHost,devicePortInfo));
    }


    /**
     * To Populate StoragePort into Topology Device  sub sets.
     * @param devicePortInfo DevicePortInfo
     * @param storageGuidSubSet storageGuid set
     * @param topologyData TopologyData
     */
    public static void populateStoragePort(DevicePortInfo devicePortInfo, Set<String> storageGuidSubSet, TopologyData topologyData) {

        boolean isParentStorage;
        // A port without an enclosure guid is treated as having a storage parent; otherwise the
        // parent is storage only if the enclosure is already in the storage set, so enclosures
        // must be populated first.
        isParentStorage = (devicePortInfo.getDeviceEnclosureGuid() == null)?true :
                storageGuidSubSet.contains(devicePortInfo.getDeviceEnclosureGuid().toString());
        topologyData.addStoragePortsItem(constructStoragePortEntityData(isParentStorage,devicePortInfo));
    }
    
    
    /**
     * To Populate StoragePort into Topology Device  sub sets.
     * @param devicePortInfo DevicePortInfo
     * @param deviceEnclosureInfo DeviceEnclosureInfo
     * @param topologyData TopologyData
     */
    public static void populateStoragePort(DevicePortInfo devicePortInfo, DeviceEnclosureInfo deviceEnclosureInfo, TopologyData topologyData) {
        topologyData.addStoragePortsItem(constructStoragePortEntityData(isDeviceStorage(deviceEnclosureInfo),devicePortInfo));
    }

    /**
     * Get the switch management state by switch status.
     */
    public static String getSwitchMgmtState(SwitchInfo swInfo) {
        TopologyConstants.ManagementStateEnum mgmtStateEnum = TopologyConstants.ManagementStateEnum.OK;
        // A null display status throws here. Only the text "Not Reachable", in any case, changes
        // the state from OK.
        boolean isSwitchNotReachable = swInfo.getDisplaySwitchStatus()
                .equalsIgnoreCase("Not Reachable");
        if (isSwitchNotReachable) {
            mgmtStateEnum = TopologyConstants.ManagementStateEnum.NOT_REACHABLE;
        }
       
        return mgmtStateEnum.getManagementState().toString();
    }
    
 
}
