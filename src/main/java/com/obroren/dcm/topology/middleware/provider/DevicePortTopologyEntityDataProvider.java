/*
 * Provides topology data for a single device-port context. It loads the port named by the
 * context's GUID, gathers every port on the same switch port WWN and keeps those with a non-zero
 * NPV physical value. Each kept port is filled into the data as a host port or a storage port,
 * according to the context's entity type id, and zone aliases are added for their fabrics. The
 * result goes to subscribed sessions as a "view" message on scheduler threads. Event-count
 * publishing only logs.
 */
package com.obroren.dcm.topology.middleware.provider;

import com.obroren.dcm.domain.model.device.DevicePortInfo;
import com.obroren.dcm.domain.repositories.device.DevicePortInfoRepository;
import com.obroren.dcm.topology.middleware.common.TopologyConstants;
import com.obroren.dcm.topology.middleware.common.TopologyContextHelper;
import com.obroren.dcm.topology.middleware.common.TopologyUtil;
import com.obroren.dcm.topology.middleware.common.TopologyViewDataMessageProducer;
import com.obroren.dcm.topology.middleware.service.TopologyViewServiceUtil;
import com.obroren.swagger.model.topology.ContextIdentifier;
import com.obroren.swagger.model.topology.TopologyData;

import java.time.Instant;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.beans.factory.annotation.Configurable;
import org.springframework.context.annotation.Lazy;

@Configurable(preConstruction = true)
public class DevicePortTopologyEntityDataProvider extends AbstractTopologyContextDataProvider{

  private static final Logger LOGGER = LoggerFactory.getLogger(DevicePortTopologyEntityDataProvider.class);
  @Autowired
  @Lazy
  private TopologyViewDataMessageProducer topologyViewDataMessageProducer;
  @Autowired
  @Lazy
  private DevicePortInfoRepository devicePortInfoRepo;
  @Autowired
  private TopologyContextHelper topologyContextHelper;

  /**
   * Must run before either publish method: they read contextIdentifier, and the all-sessions
   * variant reads the first session id.
   */
  @Override
  public void init(Integer userId,String sessionId,ContextIdentifier contextIdentifier){
    this.userId=userId;
    this.sessionIdList.add(sessionId);
    this.contextIdentifier=contextIdentifier;
  }

  @Override
  public void cleanUp(){}

  @Override
  public void publishConnectivityViewData(){
    LOGGER.debug("DevicePortTopologyEntityDataProvider.publishConnectivityViewData invoked!");
    // If every session has been removed, get(0) throws IndexOutOfBoundsException before anything
    // is sent.
    TopologyData topologyData=getConnectivityViewData(sessionIdList.get(0));
    sessionIdList.forEach(
		    sessionId->{
          threadPoolTaskScheduler.submit(
						  ()->TopologyViewServiceUtil.publishTopologyViewMessage(
								  topologyViewDataMessageProducer,
								  sessionId,
								  "view",
								  topologyData
						  )
          );
      }
    );
    // Records the time the sends were submitted, not when they complete, since each send runs on
    // the scheduler.
    setLastDataProvidedTime(Instant.now());
  }
  /*
  	 * Add Virtual Host Ports and Virtual Storage Ports
   */
  @Override
  public void publishConnectivityViewData(String sessionId){
    LOGGER.debug("DevicePortTopologyEntityDataProvider.publishConnectivityViewData(sessionId) invoked!");
    TopologyData topologyData=getConnectivityViewData(sessionId);
    LOGGER.info("DevicePortTopologyEntityDataProvider.TopologyData for session {} : {}",sessionId,topologyData);
    threadPoolTaskScheduler.submit(
		    ()->TopologyViewServiceUtil.publishTopologyViewMessage(
		    		topologyViewDataMessageProducer,
				    sessionId,
				    "view",
				    topologyData
				    )
    );
  }
  /*
   * Add Virtual Host Ports and Virtual Storage Ports
   */
  private TopologyData getConnectivityViewData(String sessionId){
    // Any exception below is logged and swallowed, so callers receive whatever data was filled in
    // before the failure, possibly none.
    TopologyData topologyData=new TopologyData();
    // Obtain the topology data from the persistence source corresponding to the given request context
    String devicePortGuid=contextIdentifier.getEntityId();
    Integer contextTypeId=contextIdentifier.getEntityTypeId();
    LOGGER.info("Get Virtual devices for device port guid: {}, for contextTypeId {} ",devicePortGuid,contextTypeId);
    // Fill the topology data here
    try {
      // UUID.fromString throws IllegalArgumentException for a malformed GUID, and the catch below
      // turns that into empty data.
      DevicePortInfo devicePortInfo = devicePortInfoRepo.findByGuid(UUID.fromString(devicePortGuid));
      Set<Integer> fabricIdSet = new HashSet<>();
      Map<String, String> zoneMemberToZoneAliasMap = new HashMap<>();
      if (devicePortInfo != null) {
        LOGGER.debug("Getting Virtual devices/ports for device port: {} ", devicePortInfo);
        // Ports sharing the context port's switch port WWN are the candidates; when the GUID
        // matches no port, the fabric set stays empty.
        List<DevicePortInfo> devicePortInfoList = devicePortInfoRepo.findBySwitchPortWwn(devicePortInfo.getSwitchPortWwn());
        if (devicePortInfoList!=null && !devicePortInfoList.isEmpty()) {
          for (DevicePortInfo devicePort : devicePortInfoList) {
            LOGGER.debug("Populate only virtual device ports, Device port NPV Physical Value: {} ", devicePort.getNpvPhysical());
            // Only ports with a non-zero NPV physical value are kept; their fabric ids are
            // collected even when the context type matches neither branch.
            if (devicePort.getNpvPhysical() != 0) {
              LOGGER.debug("Populating topology data for virtual device port with id:{} and WWN: {} ", devicePort.getId(), devicePort.getWwn());
              fabricIdSet.add(devicePort.getFabricId());
              // The context's entity type id chooses the filler: host ports, storage ports, or no
              // entity at all for any other type.
              if (contextTypeId == TopologyConstants.TopologyEntityEnum.HOST_PORT_ENTITY.getEntityTypeId()) {
                topologyContextHelper.populateHostPortEntity(devicePort, topologyData);
              } else if (contextTypeId == TopologyConstants.TopologyEntityEnum.STORAGE_PORT_ENTITY.getEntityTypeId()) {
                topologyContextHelper.populateStoragePortEntity(devicePort, topologyData);
              }
            }
          }
        }
      }
      // A fresh, empty alias map goes to createZoneMap together with the collected fabric ids, and
      // the resulting zone map is applied to the device ports already in the data.
      TopologyUtil.populateZoneAliasesForDevicePorts(topologyData, topologyContextHelper.createZoneMap(new ArrayList<>(fabricIdSet), zoneMemberToZoneAliasMap));
    } catch (Exception e) {
      // The context is logged separately so the failing request can be identified; the second call
      // records the stack trace.
      LOGGER.error("Error publishing topology view message for context: {}.",contextIdentifier) ;
      LOGGER.error("Error publishing topology view message",e);
    }
    return topologyData;
  }
  @Override
  public void publishEventCountUpdates(){
    LOGGER.debug("DevicePortTopologyEntityDataProvider.publishEventCountUpdates invoked!");
  }
}
