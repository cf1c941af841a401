/*
 * Builds the access-gateway (AG) parts of a topology graph in TopologyData. It reads SAN
 * connections, switch records and port records from the repositories, and hands entity and link
 * creation to TopologyContextHelper. Callers pass in shared, mutable sets of switch GUIDs, port
 * GUIDs, links and visited AG N-port WWNs, and these sets are what keep repeated calls within one
 * build from adding the same entity or link twice. Fabricated link ids come from the provider at
 * each call that may create a link. AG paths are walked recursively from an N-port WWN toward the
 * edge switch, and the visited-WWN set stops the walk from looping.
 */
package com.obroren.dcm.topology.middleware.common;

import com.obroren.dcm.domain.model.device.DevicePortInfo;
import com.obroren.dcm.domain.model.sw.SanConnection;
import com.obroren.dcm.domain.model.sw.SwitchInfo;
import com.obroren.dcm.domain.model.sw.SwitchPortInfo;
import com.obroren.dcm.domain.repositories.device.DevicePortInfoRepository;
import com.obroren.dcm.domain.repositories.sw.SanConnectionsRepository;
import com.obroren.dcm.domain.repositories.sw.SwitchInfoRepository;
import com.obroren.dcm.domain.repositories.sw.SwitchPortInfoRepository;
import com.obroren.dcm.topology.middleware.common.TopologyConstants.LinkTypeEnum;
import com.obroren.dcm.topology.middleware.common.TopologyConstants.SwitchTypeEnum;
import com.obroren.dcm.topology.middleware.common.TopologyConstants.TopologyEntityEnum;
import com.obroren.swagger.model.topology.LinkEntityData;
import com.obroren.swagger.model.topology.SwitchEntityData;
import com.obroren.swagger.model.topology.TopologyData;

import java.util.Collection;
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

/**
 * Holds no per-build state of its own beyond the injected beans, so everything that must persist
 * across calls lives in the sets and TopologyData the caller supplies.
 */
@Service
public class TopologyAGContextHelper {

  @Autowired
  @Lazy
  private SwitchInfoRepository swInfoRepository;
  @Autowired
  @Lazy
  private SanConnectionsRepository sanConRepository;

  @Autowired
  @Lazy
  private DevicePortInfoRepository devicePortInfoRepository;

  @Autowired
  @Lazy
  private SwitchPortInfoRepository swPortInfoRepository;

  /**
   * Does the actual creation of entities and links; the methods here only decide which switches
   * and ports to connect, and in what order.
   */
  @Autowired
  @Lazy
  private TopologyContextHelper topologyContextHelper;

  public static final Logger LOGGER = LoggerFactory.getLogger(TopologyAGContextHelper.class);


  /**
   * Returns the database ids of the AG switches among the given entities, resolved from each
   * entity's GUID and fabric GUID, for use by populateAGLinks.
   */
  public Set<Integer> getAgSwitchIdSet(Collection<SwitchEntityData> switchEntities) {
    Set<Integer> agIdSet = new HashSet<>();
    switchEntities.forEach(sw -> {
      // Exact, case-sensitive match against the string form of the AG switch mode; entities of any
      // other type are ignored.
      if (sw.getEntityType().equals(SwitchTypeEnum.ACCESS_GATEWAY.getSwitchMode().toString())) {
        LOGGER.debug("Found ag sw entity type: {}", sw.getEntityType());
        // UUID.fromString throws IllegalArgumentException on a malformed id, which aborts the
        // whole scan rather than skipping that entity.
        SwitchInfo swInfo = swInfoRepository.findByGuidAndFabricGuid(
            UUID.fromString(sw.getEntity().getEntityId()), UUID.fromString(sw.getFabricId()));
        LOGGER.debug("swInfo: {}", swInfo);
        // Entities with no stored record are dropped without notice, so the set can be smaller
        // than the number of AG entities, and repeated ids collapse to one.
        if (swInfo != null) {
          agIdSet.add(swInfo.getId());
        }
      }
    });
    return agIdSet;
  }


  /**
   * Adds every switch connected to the local AG, in either direction of the stored SAN connection,
   * plus one switch-to-switch link per remote switch not yet in switchGuidSet.
   */
  public void populateAGToSwitchLinks(SwitchInfo localSwitch, String fabricGuid,
      Set<String> switchGuidSet, TopologyData topologyData,
      TopologyContextDataProvider provider) {
    Integer localSwitchId = localSwitch.getId();
    // A null or empty fabricGuid falls back to the switch's own fabric id; otherwise the id is
    // resolved from the GUID, so the queries can target the fabric the caller selected.
    Integer localSwFabricId = StringUtils.isEmpty(fabricGuid) ? localSwitch.getFabricId()
        : topologyContextHelper.getFabricIdFromGuid(fabricGuid);
    String localSwitchGuid = localSwitch.getGuid().toString();
    List<SanConnection> sanConnections =
        sanConRepository.findBySourceSwitchIdAndFabricId(localSwitchId, localSwFabricId);
    LOGGER.info(
        "Local AG Id [{}], Guid [{}], Fabric Id [{}] Remote San Connection Size [{}]",
        localSwitchId, localSwitchGuid, localSwFabricId, sanConnections.size());
    // First pass: the AG is the recorded source, so the remote switch is the destination.
    for (SanConnection sanConnection : sanConnections) {
      Integer remoteSwitchId = sanConnection.getDestinationSwitchId();
      String remoteSwitchGuid = topologyContextHelper.getSwitchGuid(remoteSwitchId, fabricGuid);
      populateAGToSwitchLink(localSwitchGuid, remoteSwitchGuid, fabricGuid, switchGuidSet,
          topologyData, provider);
    }
    // Second pass covers connections stored with the AG as the destination, so a link is found
    // whichever way the connection was recorded.
    List<SanConnection> remSanConnections =
        sanConRepository.findByDestinationSwitchIdAndFabricId(localSwitchId, localSwFabricId);
    LOGGER.info(
        "Local as Remote AG Id [{}], Guid [{}], Fabric Id [{}] Remote San Connection Size [{}]",
        localSwitchId, localSwitchGuid, localSwFabricId, remSanConnections.size());
    for (SanConnection sanConnection : remSanConnections) {
      Integer remoteSwitchId = sanConnection.getSourceSwitchId();
      String remoteSwitchGuid = topologyContextHelper.getSwitchGuid(remoteSwitchId, fabricGuid);
      populateAGToSwitchLink(localSwitchGuid, remoteSwitchGuid, fabricGuid, switchGuidSet,
          topologyData, provider);
    }
  }

  /**
   * Acts only when the remote GUID is not already in switchGuidSet. It adds the remote switch
   * entity before the link so the link's endpoint exists, and it draws a fresh fabricated link id
   * for each link.
   */
  public void populateAGToSwitchLink(String localSwGuid, String remoteSwGuid, String fabricGuid,
      Set<String> switchGuidSet, TopologyData topologyData,
      TopologyContextDataProvider provider) {
    if (!switchGuidSet.contains(remoteSwGuid)) {
      topologyContextHelper.populateSwitchEntity(remoteSwGuid, fabricGuid, switchGuidSet,
          topologyData);
      topologyContextHelper.populateSwToSwLink(localSwGuid, remoteSwGuid,
          provider.getNextAvailableFabricatedLinkId(), topologyData);
    }
  }

  /**
   * Handles a regular switch, reading only connections where it is the destination. Each unseen
   * source switch (the AG side) gets a switch entity and a link to the local switch.
   */
  public void populateSwitchAndSwitchToAGLinks(SwitchInfo localSwitch, Set<String> switchGuidSet,
      TopologyData topologyData, TopologyContextDataProvider provider) {
    Integer localSwitchId = localSwitch.getId();
    String localSwitchGuid = localSwitch.getGuid().toString();
    Integer fabricId = localSwitch.getFabricId();
    String fabricGuid = localSwitch.getFabricGuid().toString();
    List<SanConnection> sanConnections =
        sanConRepository.findByDestinationSwitchIdAndFabricId(localSwitchId, fabricId);
    LOGGER.info("Local Switch Id [{}], Guid [{}] Remote San Connection Size [{}]",
        localSwitchId, localSwitchGuid, sanConnections.size());
    for (SanConnection sanConnection : sanConnections) {
      Integer remoteSwitchId = sanConnection.getSourceSwitchId();
      // Uses the fabric-id overload of getSwitchGuid, whereas the neighbouring methods pass the
      // fabric GUID string.
      String remoteSwitchGuid = topologyContextHelper.getSwitchGuid(remoteSwitchId, fabricId);
      if (!switchGuidSet.contains(remoteSwitchGuid)) {
        LOGGER.debug("Populating Switch entity and AG link for: " + remoteSwitchGuid);
        topologyContextHelper.populateSwitchEntity(remoteSwitchGuid, fabricGuid, switchGuidSet,
            topologyData);
        topologyContextHelper.populateSwToSwLink(localSwitchGuid, remoteSwitchGuid,
            provider.getNextAvailableFabricatedLinkId(), topologyData);
      }
    }
  }

  /**
   * Creates links only; it adds no remote switch entity. Instead it records each remote GUID in
   * switchGuidSet itself.
   */
  public void populateSwitchToAGLinks(SwitchInfo localSwitch, Set<String> switchGuidSet,
      TopologyData topologyData, TopologyContextDataProvider provider) {
    Integer localSwitchId = localSwitch.getId();
    String localSwitchGuid = localSwitch.getGuid().toString();
    String fabricGuid = localSwitch.getFabricGuid().toString();
    List<SanConnection> sanConnections =
        sanConRepository.findByDestinationSwitchIdAndFabricId(localSwitchId,
            localSwitch.getFabricId());
    LOGGER.info("Local Switch Id [{}], Guid [{}] Remote San Connection Size [{}]",
        localSwitchId, localSwitchGuid, sanConnections.size());
    for (SanConnection sanConnection : sanConnections) {
      Integer remoteSwitchId = sanConnection.getSourceSwitchId();
      String remoteSwitchGuid = topologyContextHelper.getSwitchGuid(remoteSwitchId, fabricGuid);
      if (!switchGuidSet.contains(remoteSwitchGuid)) {
        LOGGER.debug("Populating Switch to AG link for local switch guid [{}] to remote switch guid [{}] ",  localSwitchGuid, remoteSwitchGuid);
        topologyContextHelper.populateSwToSwLink(localSwitchGuid, remoteSwitchGuid,
            provider.getNextAvailableFabricatedLinkId(), topologyData);
        // Recording the GUID here means that if the same AG appears on three connections (say,
        // three trunked ports), only the first creates a link, giving one link per remote switch.
        switchGuidSet.add(remoteSwitchGuid);
      }
    }
  }

  /**
   * Port-level counterpart of the switch-to-AG links. For each connection ending on the local
   * switch, it adds both port entities, an inter-switch port link and the remote switch entity.
   */
  public void populateSwPortToAGPortLinks(SwitchInfo localSwitch, Set<String> switchGuidSet,
      Set<String> switchPortGuidSet, List<String> entityIdList, TopologyData topologyData,
      TopologyContextDataProvider provider) {
    List<SanConnection> sanConnections = sanConRepository
        .findByDestinationSwitchIdAndFabricId(localSwitch.getId(), localSwitch.getFabricId());
    LOGGER.info("Creating links for Local Switch Id [{}], Guid [{}] with Remote San Connection Size [{}]",
        localSwitch.getId(), localSwitch.getGuid(), sanConnections.size());
    for (SanConnection sanConnection : sanConnections) {
      // The connection's source port is the remote (AG) side and its destination port is the local
      // side, and both are looked up in the connection's own fabric.
      SwitchPortInfo remoteSwPort =
          swPortInfoRepository.findByIdAndFabricId(sanConnection.getSourcePortId(),
              sanConnection.getFabricId());
      SwitchPortInfo localSwPort =
          swPortInfoRepository.findByIdAndFabricId(sanConnection.getDestinationPortId(),
              sanConnection.getFabricId());
      // Connections whose remote port record is missing are skipped entirely, so no partial
      // entities are added for them.
      if (remoteSwPort == null) {
        LOGGER.info("Remote Switch Port [{}] not exist", sanConnection.getSourcePortId());
        continue;
      }
      String remoteSwGuid = remoteSwPort.getSwitchGuid().toString();

      // Filter rule: a null list accepts every remote switch, an empty list accepts none, and
      // otherwise only remote switches whose GUID is listed pass. For example, ["A"] keeps a
      // connection to switch A and drops one to switch B.
      if ((entityIdList == null
          || (entityIdList != null && (!entityIdList.isEmpty() && entityIdList.contains(remoteSwGuid))))) {
        // Both port entities are added before the port link that references them; the link is
        // typed as an inter-switch link and keyed with the local port id.
        topologyContextHelper.populateSwitchPortEntity(remoteSwPort, switchPortGuidSet, topologyData);
		topologyContextHelper.populateSwitchPortEntity(localSwPort, switchPortGuidSet, topologyData);
		topologyContextHelper.populateSwPortToSwPortLink(localSwPort.getGuid().toString(),
            remoteSwPort.getGuid().toString(), topologyData, provider,
            LinkTypeEnum.INTER_SWITCH_LINK.getLinkTypeId(), localSwPort.getId());
		LOGGER.debug("Create link between Local Switch Port: Id [{}] Name [{}] Guid [{}] and "
              + "Remote AG Port: Id [{}] Name [{}] Guid [{}]", 
				localSwPort.getId(), localSwPort.getName(), localSwPort.getGuid(), 
				remoteSwPort.getId(), remoteSwPort.getName(), remoteSwPort.getGuid());
		// The remote switch is added after its port, so that port has its parent switch in the
		// graph.
		topologyContextHelper.populateSwitchEntity(remoteSwGuid, remoteSwPort.getFabricGuid(),
				switchGuidSet, topologyData);
      }

    }
  }

  /**
   * Handles a single port. It finds that port's one SAN connection, adds the port at the other
   * end, links the two ports, and adds the remote port's switch, using the id sets taken from
   * entityToEntityIdsMap by entity kind.
   */
  public void populateAGPortLink(SwitchPortInfo localSwPortDetails, boolean isLocalAg,
      Map<TopologyEntityEnum, Set<String>> entityToEntityIdsMap, TopologyData topologyData,
      TopologyContextDataProvider provider) {
    SanConnection sanConnection = null;
    // When the local port belongs to the AG, it is the connection's source; otherwise it is the
    // destination.
    if (isLocalAg) {
      sanConnection =
          sanConRepository.findBySourcePortId(localSwPortDetails.getId());
    } else {
      sanConnection =
          sanConRepository.findByDestinationPortId(localSwPortDetails.getId());
    }
    if (sanConnection == null) {
      LOGGER.info("AG connection for Port Id [{}] not exist", localSwPortDetails.getId());
      return;
    }
    SwitchPortInfo remoteSwPort = null;
    // The remote port is always the opposite end from the one used to find the connection, looked
    // up in the connection's fabric.
    if (isLocalAg) {
      remoteSwPort = swPortInfoRepository.findByIdAndFabricId(
          sanConnection.getDestinationPortId(), sanConnection.getFabricId());
    } else {
      remoteSwPort = swPortInfoRepository.findByIdAndFabricId(sanConnection.getSourcePortId(),
          sanConnection.getFabricId());
    }
    if (remoteSwPort == null) {
      LOGGER.info("Remote Switch Port [{}] not exist", sanConnection.getDestinationPortId());
      return;
    }
    topologyContextHelper.populateSwitchPortEntity(remoteSwPort,
        entityToEntityIdsMap.get(TopologyEntityEnum.SWITCH_PORT_ENTITY), topologyData);
    LOGGER.info("Populate Switch Port Id [{}] Name [{}]", remoteSwPort.getId(),
        remoteSwPort.getName());
    topologyContextHelper.populateSwPortToSwPortLink(localSwPortDetails.getGuid().toString(),
        remoteSwPort.getGuid().toString(), topologyData, provider,
        LinkTypeEnum.INTER_SWITCH_LINK.getLinkTypeId(), localSwPortDetails.getId());
    LOGGER.info(
        "Populate AG port link. Local Port: Id [{}], Name [{}] Remote Port: Id [{}],[{}]",
        localSwPortDetails.getId(), localSwPortDetails.getName(), remoteSwPort.getId(),
        remoteSwPort.getName());
    topologyContextHelper.populateSwitchEntity(remoteSwPort.getSwitchGuid().toString(),
        remoteSwPort.getFabricGuid().toString(),
        entityToEntityIdsMap.get(TopologyEntityEnum.SWITCH_ENTITY), topologyData);
  }

  /**
   * Port-level counterpart of populateAGToSwitchLinks for a local AG. Both connection directions
   * are walked, and each passing connection adds two ports, a port link and the remote switch.
   */
  public void populateAGPortToSwPortLinks(SwitchInfo localSwitch, String fabricGuid,
      Set<String> switchGuidSet, Set<String> switchPortGuidSet, List<String> entityIdList,
      TopologyData topologyData, TopologyContextDataProvider provider) {
    Integer localSwitchId = localSwitch.getId();
    Integer localSwFabricId = StringUtils.isEmpty(fabricGuid) ? localSwitch.getFabricId()
        : topologyContextHelper.getFabricIdFromGuid(fabricGuid);
    List<SanConnection> sanConnections =
        sanConRepository.findBySourceSwitchIdAndFabricId(localSwitchId, localSwFabricId);
    LOGGER.info(
        "Local Switch Id [{}], Guid [{}], Fabric Id [{}] Remote San Connection Size [{}]",
        localSwitchId, localSwitch.getGuid(), localSwFabricId, sanConnections.size());
    for (SanConnection sanConnection : sanConnections) {
      // Ports are looked up in the resolved fabric id rather than the connection's fabric id, so a
      // selected fabricGuid also governs the port lookups.
      SwitchPortInfo localSwPort =
          swPortInfoRepository.findByIdAndFabricId(sanConnection.getSourcePortId(), 
        		  localSwFabricId);
      SwitchPortInfo remoteSwPort =
          swPortInfoRepository.findByIdAndFabricId(
              sanConnection.getDestinationPortId(),
              localSwFabricId);
      if (remoteSwPort == null) {
        LOGGER.info("Remote Switch Port [{}] not exist", sanConnection.getDestinationPortId());
        continue;
      }
      String remoteSwGuid = remoteSwPort.getSwitchGuid().toString();
      // Same filter as in populateSwPortToAGPortLinks: a null list means no filter, an empty list
      // rejects everything, and otherwise the remote switch GUID must be listed.
      if (entityIdList == null
          || (entityIdList != null && (!entityIdList.isEmpty() && entityIdList
              .contains(remoteSwGuid)))) {
        populateAGPortToSwPortLink(localSwPort, remoteSwPort, switchPortGuidSet,
            topologyData, provider);
        topologyContextHelper.populateSwitchEntity(remoteSwGuid,
            remoteSwPort.getFabricGuid(), switchGuidSet, topologyData);
      }
    }
    
    // Second pass with the roles reversed: the AG is the recorded destination, so its port is the
    // destination port and the remote port is the source.
    List<SanConnection> remSanConnections =
        sanConRepository.findByDestinationSwitchIdAndFabricId(localSwitchId, localSwFabricId);
    LOGGER.info(
        "Local as Remote Switch Id [{}], Guid [{}], Fabric Id [{}] Remote San Connection Size [{}]",
        localSwitchId, localSwitch.getGuid(), localSwFabricId, remSanConnections.size());
    
    for (SanConnection sanConnection : remSanConnections) {
      SwitchPortInfo localSwPort =
          swPortInfoRepository.findByIdAndFabricId(sanConnection.getDestinationPortId(),
        		  localSwFabricId);
      SwitchPortInfo remoteSwPort =
          swPortInfoRepository.findByIdAndFabricId(
              sanConnection.getSourcePortId(),
              localSwFabricId);
      if (remoteSwPort == null) {
        LOGGER.info("Remote Switch Port [{}] not exist", sanConnection.getSourcePortId());
        continue;
      }
      String remoteSwGuid = remoteSwPort.getSwitchGuid().toString();
      if (entityIdList == null
          || (entityIdList != null && (!entityIdList.isEmpty() && entityIdList
              .contains(remoteSwGuid)))) {
        populateAGPortToSwPortLink(localSwPort, remoteSwPort, switchPortGuidSet,
            topologyData, provider);
        topologyContextHelper.populateSwitchEntity(remoteSwGuid,
            remoteSwPort.getFabricGuid(), switchGuidSet, topologyData);
      }
    }
  }

  /**
   * Adds the remote port entity, then the local port entity, then an inter-switch link between
   * them keyed by the local port id. Both ports must be non-null here.
   */
  public void populateAGPortToSwPortLink(SwitchPortInfo localSwPort, SwitchPortInfo remoteSwPort,
      Set<String> switchPortGuidSet, TopologyData topologyData,
      TopologyContextDataProvider provider) {
	  topologyContextHelper.populateSwitchPortEntity(remoteSwPort, switchPortGuidSet, topologyData);
	  topologyContextHelper.populateSwitchPortEntity(localSwPort, switchPortGuidSet, topologyData);
	  topologyContextHelper.populateSwPortToSwPortLink(localSwPort.getGuid().toString(),
        remoteSwPort.getGuid().toString(), topologyData, provider,
        LinkTypeEnum.INTER_SWITCH_LINK.getLinkTypeId(), localSwPort.getId());
    LOGGER.info(
        "Create link between Local AG Port: Id [{}] Name [{}] Guid [{}] and Remote Switch Port: Id [{}] Name [{}] Guid [{}]",
        localSwPort.getId(), localSwPort.getName(), localSwPort.getGuid(),
        remoteSwPort.getId(), remoteSwPort.getName(), remoteSwPort.getGuid());
  }

  /**
   * Links each AG in agIdSet to the switches it sources connections to, but only to switches
   * already in switchGuidSet; this method never adds switches.
   */
  public void populateAGLinks(Set<String> switchGuidSet, Set<Integer> agIdSet, String fabricGuid,
      TopologyData topologyData, TopologyContextDataProvider provider) {
    LOGGER.info("AG Id Set {}", agIdSet);
    // With no switches or no AGs there is nothing to link, and the fabric lookup is also skipped.
    if (switchGuidSet.isEmpty() || agIdSet.isEmpty()) {
      return;
    }
    Integer fabricId = topologyContextHelper.getFabricIdFromGuid(fabricGuid);
    LOGGER.info("Fabric Guid [{}] Id [{}]", fabricGuid, fabricId);
    // A fresh set for each call, so the duplicate check through TopologyUtil.isLinkExist covers
    // only pairs met during this call.
    Set<String> linkSet = new HashSet<>();
    for (Integer agId : agIdSet) {
      String agGuid = topologyContextHelper.getSwitchGuid(agId, fabricId);
      LOGGER.info("AG Id [{}] Guid [{}]", agId, agGuid);
      List<SanConnection> srcConnList = sanConRepository.findBySourceSwitchIdAndFabricId(agId, fabricId);
      for (SanConnection connection : srcConnList) {
        Integer destSwId = connection.getDestinationSwitchId();
        if (!TopologyUtil.isLinkExist(agId, destSwId, linkSet)) {
          String destSwGuid = topologyContextHelper.getSwitchGuid(destSwId, fabricId);
          // A destination outside switchGuidSet (not in the selected fabric's graph) is logged and
          // skipped rather than added.
          if (switchGuidSet.contains(destSwGuid)) {
            LinkEntityData linkEntity = TopologyUtil.createSwitchLinkEntity(agGuid, destSwGuid,
                provider.getNextAvailableFabricatedLinkId());
            topologyData.addLinksItem(linkEntity);
            LOGGER.debug("Create AG Link between [{}] and [{}]", agGuid, destSwGuid);
          } else {
            LOGGER.debug("Skipping AG Link ... Destination Switch Not Exist in the selected Fabric. "
                + "Source AG: Id [{}] , Guid [{}] and Dest Sw: Id [{}] Guid [{}]",
                agId, agGuid, destSwId, destSwGuid);
          }
        }
      }
    }
  }

  /**
   * Walks the AG chain from one N-port WWN. It adds the two switches (or ports) at each hop and
   * the link between them, then either recurses to the next AG or, at the edge switch, links that
   * switch to its fabric.
   */
  public void populateAGPath(String agNPortWwn, Integer fabricId, boolean isPortLevel, Set<String> agNPortWwnSet, 
            Set<String> swIdSet, Set<String> swPortIdSet, Set<String> swLinkSet, Set<String> swPortLinkSet, Set<String> swToFabricLinkSet, 
            TopologyData topologyData, TopologyContextDataProvider provider) {

    // This check also marks the WWN as visited, so each WWN is expanded at most once and the
    // recursion ends even if the data contains a loop.
    if (validateAGConnectivity(agNPortWwn, agNPortWwnSet)) {
      DevicePortInfo agNDevicePortInfo = 
          devicePortInfoRepository.findByWwnAndFabricId(agNPortWwn, fabricId);
      if (agNDevicePortInfo == null) {
        LOGGER.error("Probably DB or cache is not yet populated inventory/discovery. "
            + "AG-N-DevicePortInfo from devicePortInfoRepository not found "
            + "for AG N-port-WWN:{} AND fabric ID:{}", agNPortWwn, fabricId);
        return;
      }
      // The device-port record of the AG N-port gives the switch port it is attached to and, when
      // the next hop is another AG, that AG's N-port WWN.
      String connectedSwPortWwn = agNDevicePortInfo.getSwitchPortWwn();
      String connectedSwAgNPortWwn = agNDevicePortInfo.getAgNPortWwn();
      // The local switch port is resolved from the N-port WWN itself, and the remote one from the
      // WWN of the port it connects to.
      SwitchPortInfo localSwPortInfo = topologyContextHelper.getSwitchPort(agNPortWwn, fabricId);
      SwitchPortInfo remoteSwPortInfo = topologyContextHelper.getSwitchPort(connectedSwPortWwn, fabricId);

      if (localSwPortInfo != null && remoteSwPortInfo != null) {
        String localSwGuid = localSwPortInfo.getSwitchGuid().toString();
        String remoteSwGuid = remoteSwPortInfo.getSwitchGuid().toString();

        // Port-level builds port details, both switches and a port-to-port link, while
        // switch-level builds only the switches and a switch-to-switch link; the link sets keep
        // repeated hops from duplicating links.
        if (isPortLevel) {
          topologyContextHelper.populateConnectedSwitchPortDetails(localSwPortInfo, swPortIdSet, topologyData);
          topologyContextHelper.populateConnectedSwitchPortDetails(remoteSwPortInfo, swPortIdSet, topologyData);
          topologyContextHelper.populateSwitchEntity(localSwGuid, fabricId, swIdSet, topologyData);
          topologyContextHelper.populateSwitchEntity(remoteSwGuid, fabricId, swIdSet, topologyData);
          topologyContextHelper.checkAndAddSwitchPortLink(localSwPortInfo.getGuid().toString(),
              remoteSwPortInfo.getGuid().toString(), swPortLinkSet, provider, topologyData,
              LinkTypeEnum.INTER_SWITCH_LINK.getLinkTypeId());
        } else {
          topologyContextHelper.populateSwitchEntity(localSwGuid, fabricId, swIdSet, topologyData);
          topologyContextHelper.populateSwitchEntity(remoteSwGuid, fabricId, swIdSet, topologyData);
          topologyContextHelper.checkAndAddSwitchLink(localSwGuid, remoteSwGuid, swLinkSet, provider, topologyData);
        }

        // Recursion continues only when there is a further AG N-port and the connected port is not
        // the recorded edge switch port. For a chain AG1 -> AG2 -> edge, the first call recurses
        // into AG2 and the second stops at the edge.
        if (!StringUtils.isEmpty(connectedSwAgNPortWwn) 
            && !connectedSwPortWwn.equals(agNDevicePortInfo.getEdgeSwitchPortWwn())) {
          populateAGPath(connectedSwAgNPortWwn, fabricId, isPortLevel, agNPortWwnSet,
              swIdSet, swPortIdSet, swLinkSet, swPortLinkSet, swToFabricLinkSet, topologyData, provider);

        } else {
          LOGGER.info("AG path traversal reaches Edge Switch [{}]. "
              + "Populate Link between Switch and Fabric [{}] if not exist",
              remoteSwGuid, remoteSwPortInfo.getFabricGuid());
          // The remote switch is treated as the edge and linked to its fabric; a link id is drawn
          // even if swToFabricLinkSet already holds that link.
          topologyContextHelper.populateSwitchToFabricLink(remoteSwGuid, remoteSwPortInfo.getFabricGuid().toString(),
              swToFabricLinkSet, provider.getNextAvailableFabricatedLinkId(), topologyData);
        }

      } else {
        LOGGER.info("AG Connectivity missing. Local Sw Port WWN [{}] Remote Sw Port WWN [{}]",
            agNPortWwn, connectedSwPortWwn);
      }
    }
  }

  /**
   * Entry point for a device port. A device logged into an AG starts the AG walk from its AG
   * N-port WWN, while any other device links the given switch straight to its fabric.
   */
  public void populateAGPath(DevicePortInfo devicePort, boolean isPortLevel, String switchGuid,
      Set<String> agNPortWwnSet, Set<String> switchGuidSet, Set<String> switchPortGuidSet,
      Set<String> swLinkSet, Set<String> swPortLinkSet, Set<String> swToFabricLinkSet, TopologyData topologyData,
      TopologyContextDataProvider provider) {

    // Only the value 1 counts as logged into an AG; every other value takes the direct-attach
    // branch.
    if (devicePort.getLoggedToAg() == 1) {
      LOGGER.info("Device Port [{}] is connected to AG", devicePort.getGuid());
      populateAGPath(devicePort.getAgNPortWwn(), devicePort.getFabricId(), isPortLevel,
          agNPortWwnSet, switchGuidSet, switchPortGuidSet, swLinkSet, swPortLinkSet, swToFabricLinkSet,
          topologyData, provider);
      
    } else {
        topologyContextHelper.populateSwitchToFabricLink(switchGuid, devicePort.getFabricGuid().toString(),
            swToFabricLinkSet, provider.getNextAvailableFabricatedLinkId(), topologyData);
    }
  }

  /**
   * Rejects an empty WWN, an already visited WWN, or a WWN with no device-port record, and
   * otherwise records it as visited and returns true.
   */
  private boolean validateAGConnectivity(String agNPortWwn, Set<String> agNPortWwnSet) {
    if (StringUtils.isEmpty(agNPortWwn)) {
      LOGGER.info("AG N Port is EMPTY !!!!");
      return false;
    }

    if (agNPortWwnSet.contains(agNPortWwn)) {
      LOGGER.info("AG Connectivity missing. AG N Port [{}] already exists !!!!", agNPortWwn);
      return false;
    }

    // This lookup ignores the fabric, whereas the caller's next lookup is fabric-specific, so a
    // WWN can pass here and still be missing there.
    if (devicePortInfoRepository.findByWwn(agNPortWwn) == null) {
      LOGGER.info("AG N Device Port Info EMPTY for WWN [{}]", agNPortWwn);
      return false;
    }
    // The WWN is marked only after every check passes, so a WWN rejected for a missing record is
    // not marked and is checked again on a later call.
    agNPortWwnSet.add(agNPortWwn);
    return true;
  }

}
