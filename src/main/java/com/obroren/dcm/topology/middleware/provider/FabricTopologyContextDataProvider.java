/*
 * Builds the topology view of one fabric and sends it to every web-socket session watching it.
 * getConnectivityViewData assembles a TopologyData in a fixed order: the context fabric and its
 * switches and ISL links, then inter-fabric IFL links and the fabrics at their far ends, then AG
 * and GigE links, and finally alarms and health. The fabric and switch id sets it records in
 * entityToEntityIdsMap are later read by publishEventCountUpdates. Every publish is handed to the
 * thread pool, so sending to sessions runs asynchronously to the caller.
 */
package com.obroren.dcm.topology.middleware.provider;

import com.obroren.dcm.common.util.SwitchType;
import com.obroren.dcm.domain.model.fabric.FabricInfo;
import com.obroren.dcm.domain.model.metasan.IflConnection;
import com.obroren.dcm.domain.model.sw.SwitchInfo;
import com.obroren.dcm.domain.model.sw.SwitchPortInfo;
import com.obroren.dcm.domain.repositories.fabric.FabricInfoRepository;
import com.obroren.dcm.domain.repositories.metasan.IflConnectionRepository;
import com.obroren.dcm.domain.repositories.sw.SwitchInfoRepository;
import com.obroren.dcm.domain.repositories.sw.SwitchPortInfoRepository;
import com.obroren.dcm.topology.middleware.common.TopologyAGContextHelper;
import com.obroren.dcm.topology.middleware.common.TopologyConstants;
import com.obroren.dcm.topology.middleware.common.TopologyContextHelper;
import com.obroren.dcm.topology.middleware.common.TopologyExtnContextHelper;
import com.obroren.dcm.topology.middleware.common.TopologyUtil;
import com.obroren.dcm.topology.middleware.common.TopologyViewDataMessageProducer;
import com.obroren.dcm.topology.middleware.service.TopologyViewServiceUtil;
import com.obroren.swagger.model.topology.ContextIdentifier;
import com.obroren.swagger.model.topology.FabricEntityData;
import com.obroren.swagger.model.topology.LinkEntityData;
import com.obroren.swagger.model.topology.SwitchEntityData;
import com.obroren.swagger.model.topology.TopologyData;

import java.time.Instant;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.beans.factory.annotation.Qualifier;
import org.springframework.context.annotation.Lazy;
import org.springframework.web.client.RestTemplate;

/**
 * This class implements the concrete operations to fetch/publish data for Fabric Context View
 *
 */
@Configurable(preConstruction = true)
public final class FabricTopologyContextDataProvider extends AbstractTopologyContextDataProvider {

  private static final Logger LOGGER = LoggerFactory.getLogger(FabricTopologyContextDataProvider.class);

  @Autowired
  @Lazy
  private TopologyViewDataMessageProducer topologyViewDataMessageProducer;
  
  @Autowired
  @Lazy
  private SwitchInfoRepository swInfoRepository;
  
  @Autowired
  @Lazy
  private FabricInfoRepository fabricInfoRepository;
  
  @Autowired
  @Lazy
  private IflConnectionRepository iflConnectionRepository;
  
  @Autowired
  @Lazy
  private SwitchPortInfoRepository swPortInfoRepository;
  
  /**
   * The qualified template is handed to the context helper when it fetches alarm data for fabrics
   * and switches.
   */
  @Autowired
  @Lazy
  @Qualifier("restTemplate")
  private RestTemplate restTemplate;
  
  @Autowired
  private TopologyContextHelper topologyContextHelper;
  
  @Autowired
  private TopologyAGContextHelper agContextHelper;
  
  @Autowired
  private TopologyExtnContextHelper extnContextHelper;
  
  /**
   * Narrowed to short so they compare directly with the short value of SwitchInfo.getType() in
   * isValidSwitch.
   */
  private static final short SWITCH_FCR_FD_TYPE = (short)SwitchType.FCR_FD_SWITCH_TYPE.getSwBdType();
  private static final short SWITCH_FCR_XD_TYPE = (short)SwitchType.FCR_XD_SWITCH_TYPE.getSwBdType();
  private static final int SWITCH_MONITORED = 1;

  /**
   * Initialize topology data provider with user, session/ws id and context id arguments
   * @param userId - Unique id of the user account
   * @param sessionId - web-socket session id
   * @param contextIdentifier - topology context identifier
   */
  @Override
  public void init(Integer userId, String sessionId, ContextIdentifier contextIdentifier) {
     // A later init call overwrites the user and context but appends another session, so one
     // provider can serve several sessions of the same context.
     this.userId = userId;
     sessionIdList.add(sessionId);
     this.contextIdentifier = contextIdentifier;
  }
  
  /**
   * Release resources
   */
  @Override
  public void cleanUp() {
  }

  /**
   * To obtain and publish connectivity topology data to all sessions
   */
  @Override
  public void publishConnectivityViewData() {
    LOGGER.debug("FabricTopologyContextDataProvider.publishConnectivityViewData invoked!");
    // The data is built once, using the first registered session's id, and the same object is sent
    // to every session; at least one session must have been added through init.
    final TopologyData topologyData = getConnectivityViewData(sessionIdList.get(0));
    for (final String sessionId: sessionIdList) {
      this.threadPoolTaskScheduler.submit(() ->
        TopologyViewServiceUtil.publishTopologyViewMessage(topologyViewDataMessageProducer,
            sessionId, "view", topologyData)
      );
    }
    // Recorded once the publishes are submitted, not when they complete.
    this.setLastDataProvidedTime(Instant.now());
  }
  
  /**
   * To obtain and publish connectivity topology data to one session
   * @param sessionId Web-Socket session id
   */
  @Override
  public void publishConnectivityViewData(String sessionId) {
    // Unlike the broadcast variant, this does not update the last-data-provided time.
    final TopologyData topologyData = getConnectivityViewData(sessionId);
    LOGGER.debug("FabricTopologyContextDataProvider.TopologyData for session {} : {}", sessionId, topologyData);
    //Publish the data asynchronously
    this.threadPoolTaskScheduler.submit(() ->
    TopologyViewServiceUtil.publishTopologyViewMessage(topologyViewDataMessageProducer,
          sessionId, "view", topologyData)
    );
  }
  
  private TopologyData getConnectivityViewData (String sessionId) {
    final TopologyData topologyData = new TopologyData();
    // The context id must be a fabric GUID string, because populateFabric and populateSwitches
    // parse it with UUID.fromString.
    String fabricGuid = this.contextIdentifier.getContextId();
    LOGGER.info("Fetch fabric context connectivity data for fabric Guid [{}] WS Id [{}]",
        fabricGuid, sessionId);
    // Filled by populateIslLinks and then passed to the GigE link step.
    Set<String> swLinkSet = new HashSet<String>();
    // Any exception from a step is logged and the partly filled topologyData is still returned and
    // published.
    try {
      populateIntraFabricDetails (fabricGuid, topologyData, swLinkSet);
      // Runs after the intra-fabric step because it walks the switches that populateSwitches has
      // just added.
      populateInterFabricDetails (fabricGuid, topologyData);
      // Taken after the inter-fabric step, which adds only links and fabrics, so the set still
      // holds just this fabric's switches.
      Set<String> switchGuidSet = TopologyUtil.getSwitchGuidSet(topologyData.getSwitches());
      Set<Integer> agIdSet = agContextHelper.getAgSwitchIdSet(topologyData.getSwitches());
      agContextHelper.populateAGLinks(switchGuidSet, agIdSet, 
          fabricGuid, topologyData, this);
      extnContextHelper.populateFabricContextGigeLinks(
          extnContextHelper.getFcipSwitchIds(topologyData.getSwitches()), switchGuidSet, swLinkSet, topologyData, this);
      //Obtain the set of fabric guids from the fabric info list for alert count processing
      Set<String> fabricGuidSet = TopologyUtil.getFabricGuidSet(topologyData.getFabrics());
      LOGGER.debug("Fabric GUID Set {}", fabricGuidSet);
      //Add the fabric ids to context map for background data update use
      this.entityToEntityIdsMap.put(TopologyConstants.TopologyEntityEnum.FABRIC_ENTITY, fabricGuidSet);
      topologyContextHelper.populateAlarmsDataForFabrics(topologyData.getFabrics(), fabricGuidSet, 
          sessionId, this.restTemplate);     
      //Add the switch guids to context map for background data update use
      this.entityToEntityIdsMap.put(TopologyConstants.TopologyEntityEnum.SWITCH_ENTITY, switchGuidSet);
      topologyContextHelper.populateAlarmsDataForSwitches(topologyData.getSwitches(), 
          switchGuidSet, sessionId, this.restTemplate);
      // Runs last, over the fully assembled fabrics, switches and links.
      topologyContextHelper.populateHealthForEntities(topologyData);
    } catch (Exception e) {
      LOGGER.error("Error publishing topology view message for context: {}.", this.contextIdentifier);
      LOGGER.error("Error publishing topology view message", e);
    }
    return topologyData;
  }
  
  /**
   * To obtain and publish 5 min update data for Fabric Context VIEW
   */
  @Override
  public void publishEventCountUpdates() { 
    LOGGER.info("FabricTopologyContextDataProvider.publishEventCountUpdates invoked!");
    // Reads the id sets saved by getConnectivityViewData, so it needs a prior connectivity build
    // to report anything; the result is sent as a "status" message rather than a "view".
    final TopologyData topologyData = this.topologyContextHelper.get5minTopologyData(this.entityToEntityIdsMap,
            this.sessionIdList.get(0), restTemplate);
    LOGGER.debug(new StringBuilder("Obtained 5 min data: ").append(topologyData).toString());
    for (final String sessionId: sessionIdList) {
        this.threadPoolTaskScheduler.submit(() ->
          TopologyViewServiceUtil.publishTopologyViewMessage(topologyViewDataMessageProducer,
               sessionId, "status", topologyData) );
      }
    this.setLastDataProvidedTime(Instant.now());
  }
  
  /**
   * The fabric and switch entities are added before populateIslLinks is called on the same
   * topologyData.
   */
  private void populateIntraFabricDetails (String fabricGuid, TopologyData topologyData, Set<String> swLinkSet) {
    populateFabric (fabricGuid, topologyData);
    populateSwitches(fabricGuid, topologyData);
    topologyContextHelper.populateIslLinks(fabricGuid, topologyData, this, swLinkSet);
  }
  
  private void populateFabric (String fabricGuid, TopologyData topologyData) { 
    // UUID.fromString throws IllegalArgumentException on a malformed GUID; getConnectivityViewData
    // catches it.
    FabricInfo fabricInfo = fabricInfoRepository.findByGuid(UUID.fromString(fabricGuid));
    FabricEntityData fabricEntityData = TopologyUtil.createFabricEntity(fabricInfo);
    topologyData.addFabricsItem(fabricEntityData);
    LOGGER.info("Populate Fabric Id[{}] Name [{}] Guid [{}]", fabricInfo.getId(), fabricInfo.getName(), fabricGuid);
  }
  
  private void populateSwitches (String fabricGuid, TopologyData topologyData) { 
    List<SwitchInfo> swInfoList = swInfoRepository.findByFabricGuid(UUID.fromString(fabricGuid));
    LOGGER.debug("Switch list size {}", swInfoList.size());
    // Switches rejected by isValidSwitch produce no entity, and so no ISL, IFL, alarm or health
    // data later.
    for(SwitchInfo swInfo : swInfoList) {
      if(!isValidSwitch(swInfo)) {
        continue;
      }
      SwitchEntityData switchEntityData = TopologyUtil.createSwitchEntity(swInfo);
      topologyData.addSwitchesItem(switchEntityData);
    }
  }
  
  /**
   * Makes two passes over IFL connections that share one duplicate set: first with this fabric's
   * switches as edge switches linking to backbone fabrics, then with this fabric as the backbone
   * linking its switches to edge fabrics. Each kept link joins a switch GUID to a fabric GUID, and
   * the far-end fabrics are added as fabric entities at the end.
   */
  private void populateInterFabricDetails (String fabricGuid, TopologyData topologyData) {
    // Fabric UUIDs in the user's area of responsibility; a link is dropped when its far-end fabric
    // is not among them.
    List<UUID> fabricsAccessibleToUser = topologyContextHelper.getAllFabricsByAOR(userId);
    Set<String> bbFabricGuidSet = new HashSet<String>();
    Set<String> edgeFabricGuidSet = new HashSet<String>();
    
    // Hold the fabric and switch ids to identify duplicate IFLs and avoid it
    Set<String> iflLinkSet = new HashSet<String>();
    
    for (SwitchEntityData swEntity : topologyData.getSwitches()) {
      String switchGuid = swEntity.getEntity().getEntityId();
      // The IFL table is keyed by numeric switch id, so the GUID is mapped back to it within its
      // fabric.
      Integer switchId = topologyContextHelper.getSwitchId(switchGuid, swEntity.getFabricId());
      List<IflConnection> iflConnectionList = iflConnectionRepository.findByEdgeSwitchId(switchId);
      LOGGER.info("IFL connections for edge switch id [{}] Guid [{}] size [{}]", switchId, switchGuid, iflConnectionList.size());
      for(IflConnection iflConnection : iflConnectionList) {
        Integer bbFabricId = iflConnection.getBbFabricId();
        if(bbFabricId == null) {
          LOGGER.info("BB Fabric Id empty for edge switch [{}] ifl links", switchId);
          continue;
        }
        String bbFabricGuid = topologyContextHelper.getFabricGuidFromId(bbFabricId);
        if(StringUtils.isEmpty(bbFabricGuid)) {
          LOGGER.info("BB Fabric Guid empty for edge switch [{}] ifl links", switchId);
          continue;
        }
        
        // Example: switch S has three connections to backbone fabric id 7 with GUID B; the first
        // adds link S–B and the other two hit this key and are skipped, giving one link.
        String linkId = TopologyUtil.getUniqueId(switchGuid, bbFabricGuid);
        if (iflLinkSet.contains(linkId)) {
          LOGGER.info("Duplicate IFL link between Edge Switch: Id [{}] Guid [{}] and BB Fabric: Id [{}] Guid [{}]", 
              switchId, switchGuid, bbFabricId, bbFabricGuid);
          continue;
        }
        // Checked after the duplicate test and recorded only on success, so a pair that is not
        // accessible is tested again on each repeat.
        if (!TopologyUtil.isFabricAccessibleToUser(bbFabricGuid, fabricsAccessibleToUser)) {
          LOGGER.info("Fabric [{}] not accessible to user", bbFabricGuid);
          continue;
        }
        // The generated link id keeps each IFL link distinct from the others in the same
        // TopologyData.
        LinkEntityData linkEntityData = TopologyUtil.createIFLLinkEntity(switchGuid, bbFabricGuid, getNextAvailableFabricatedLinkId());
        topologyData.addLinksItem(linkEntityData);    
        bbFabricGuidSet.add(bbFabricGuid);
        iflLinkSet.add(linkId);
        LOGGER.debug("Populate IFL link between Edge Switch: Id [{}] Guid [{}] and BB Fabric: Id [{}] Guid [{}]", 
            switchId, switchGuid, bbFabricId, bbFabricGuid);
      }
    }

    // The second pass needs the numeric id of the context fabric because connections are looked up
    // by backbone fabric id.
    Integer fabricId = topologyContextHelper.getFabricIdFromGuid(fabricGuid);
    
    List<IflConnection> iflConnectionList = iflConnectionRepository.findByBbFabricId(fabricId);
    LOGGER.info("IFL connections for BB Fabric Id [{}] Guid [{}] size [{}]", fabricId, fabricGuid, iflConnectionList.size());
    for(IflConnection iflConnection : iflConnectionList) {
      // fetch bbSwitchId(virtual id) from BB Fabric and switch port WWN; Fetch switch guid from BB switch id and BB fabric id;
      Integer bbSwitchId = getSwitchId(iflConnection.getBbPortWwn(), fabricId);
      String bbSwitchGuid = topologyContextHelper.getSwitchGuid(bbSwitchId, fabricId);
      String edgeFabricGuid = topologyContextHelper.getFabricGuidFromId(iflConnection.getEdgeFabricDbId());
      // Only the edge fabric GUID is checked for emptiness here; the backbone switch GUID is used
      // as returned.
      if(StringUtils.isEmpty(edgeFabricGuid)) {
        LOGGER.info("Edge Fabric Guid empty for Id [{}]", iflConnection.getEdgeFabricDbId());
        continue;
      }
      
      String linkId = TopologyUtil.getUniqueId(bbSwitchGuid, edgeFabricGuid);
      if (iflLinkSet.contains(linkId)) {
        LOGGER.info("Duplicate IFL link between BB Switch: Id [{}] Guid [{}] and Edge Fabric: Guid [{}]",
            bbSwitchId, bbSwitchGuid, edgeFabricGuid);
        continue;
      }
      if (!TopologyUtil.isFabricAccessibleToUser(edgeFabricGuid, fabricsAccessibleToUser)) {
        LOGGER.info("Fabric [{}] not accessible to user", edgeFabricGuid);
        continue;
      }
      LinkEntityData linkEntityData = TopologyUtil.createIFLLinkEntity(bbSwitchGuid, edgeFabricGuid, getNextAvailableFabricatedLinkId());
      topologyData.addLinksItem(linkEntityData);    
      edgeFabricGuidSet.add(edgeFabricGuid);
      iflLinkSet.add(linkId);
      LOGGER.debug("Populate IFL link between BB Switch: Id [{}] Guid [{}] and Edge Fabric: Guid [{}]",
          bbSwitchId, bbSwitchGuid, edgeFabricGuid);
    }
    // Added after all links so each far-end fabric appears once per set, however many links reach
    // it.
    populateFabrics(bbFabricGuidSet, topologyData);
    populateFabrics(edgeFabricGuidSet, topologyData);
  }
  
  private void populateFabrics (Set<String> fabricGuids, TopologyData topologyData) {
    for(String fabricGuid : fabricGuids) {
      populateFabric(fabricGuid, topologyData);
    }
  }
  /**
   * Returns false only for the two FCR board types above; every other type, including unrecognized
   * ones, is kept.
   */
  private boolean isValidSwitch(SwitchInfo swInfo) {
    short swType = swInfo.getType();
    if(swType == SWITCH_FCR_FD_TYPE || 
        swType == SWITCH_FCR_XD_TYPE) {
      return false;
    }
    return true;
  }
  
  /**
   * Looks up the port record by WWN within the given fabric and returns the virtual switch id
   * stored on it.
   */
  private Integer getSwitchId (String portWwn, Integer fabricId) {
    SwitchPortInfo swPortInfo = swPortInfoRepository.findByWwnAndFabricId(portWwn, fabricId);
    return swPortInfo.getVirtualSwitchId();
  }
}
