package com.obroren.dcm.san.cache;
import com.obroren.dcm.domain.model.device.DeviceEnclosureInfo;
import com.obroren.dcm.domain.model.device.DeviceEnclosureInfoExample;
import com.obroren.dcm.domain.model.device.DevicePortInfo;
import com.obroren.dcm.domain.model.device.DevicePortInfoExample;
import com.obroren.dcm.domain.model.fabric.FabricInfo;
import com.obroren.dcm.domain.model.fabric.FabricInfoExample;
import com.obroren.dcm.domain.model.isl.IslConnectionInfo;
import com.obroren.dcm.domain.model.isl.IslConnectionInfoExample;
import com.obroren.dcm.domain.model.sw.CoreSwitch;
import com.obroren.dcm.domain.model.sw.GigePort;
import com.obroren.dcm.domain.model.sw.GigePortInfo;
import com.obroren.dcm.domain.model.sw.GigePortInfoExample;
import com.obroren.dcm.domain.model.sw.SwitchInfo;
import com.obroren.dcm.domain.model.sw.SwitchInfoExample;
import com.obroren.dcm.domain.model.sw.SwitchInfoKey;
import com.obroren.dcm.domain.model.sw.SwitchPortInfo;
import com.obroren.dcm.domain.model.sw.SwitchPortInfoExample;
import com.obroren.dcm.domain.model.sw.SwitchPortInfoKey;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Keeps the cache entries of fabrics, switches, switch ports, gige ports, device enclosures,
 * device ports and ISL connections in line with the database. Each update method builds an Example
 * criteria, reads the matching rows through ipm and hands a non-empty result to the matching
 * reload method; a null or empty result only gets a trace message and leaves the cache as it is.
 */
public class CacheUpdateUtil {

    private static Logger LOG = LoggerFactory.getLogger(CacheUpdateUtil.class.getName());

	/**
	 * Every method dereferences ipm without a check, so it must be set before any update method is
	 * called, or each call fails with a NullPointerException.
	 */
	private IgnitePersistenceManager ipm = null;

    /**
    * Reloads the switch port cache entry of the switch port that the given gige port belongs to.
    * @param gigePortId
    */
   private void updateSwitchPortCacheByGigePortId(Integer gigePortId) {
       LOG.trace("CacheUpdateUtil: Entering updateSwitchPortCacheByGigePortId with gigePortId {0}",
               new Object[] { gigePortId });
       GigePort gigePort = ipm.getGigePortByGuid(gigePortId);
       // An unknown gige port id gives a null port, and the method then returns after only the
       // trace messages, with nothing reloaded.
       if (gigePort != null) {

           SwitchPortInfoExample switchPortInfoExample = new SwitchPortInfoExample();
           // Only the one switch port that owns the gige port is matched, so at most one row is
           // expected in the map.
           switchPortInfoExample.createCriteria().andIdEqualTo(gigePort.getSwitchPortId());

           Map<SwitchPortInfoKey, SwitchPortInfo> switchePortsInfoMap = ipm
                   .getSwtchesPortsByCriteria(switchPortInfoExample);
           LOG.trace("CacheUpdateUtil: Fetched switchePortsInfoMap {0} by  gigePortId {1}",
                   new Object[] { switchePortsInfoMap, gigePortId });
           if (switchePortsInfoMap != null && !switchePortsInfoMap.isEmpty()) {
               reloadSwitchPortCache(switchePortsInfoMap);
           } else {
               LOG.trace("CacheUpdateUtil: No switche ports found with  gige port id  {0} in DB",
                       new Object[] { gigePortId });
           }
       }
       LOG.trace("CacheUpdateUtil: Leaving updateSwitchPortCacheByGigePortId with gigePortId {0}",
               new Object[] { gigePortId });
   }

   /**
    * updates switch port cache with given switch port IDs
    * @param switchPortIds
    */
   public void updateSwitchPortsCache(List<Integer> switchPortIds) {
       // A null or empty id list returns at once, with no query and no trace output. The empty
       // check also keeps an empty list out of the andIdIn criteria.
       if(switchPortIds != null && !switchPortIds.isEmpty()) {
           LOG.trace("CacheUpdateUtil: Entering updateSwitchPortsCache with switch port ids {0}", new Object[] {switchPortIds});

           SwitchPortInfoExample switchPortInfoExample = new SwitchPortInfoExample();
           switchPortInfoExample.createCriteria().andIdIn(switchPortIds);

           Map<SwitchPortInfoKey, SwitchPortInfo> switchePortsInfoMap = ipm.getSwtchesPortsByCriteria(switchPortInfoExample);
           LOG.trace("CacheUpdateUtil: Fetched switchePortsInfoMap {0} by  switch port ids {1}", new Object[] {switchePortsInfoMap, switchPortIds});
           if(switchePortsInfoMap != null && !switchePortsInfoMap.isEmpty()) {
               reloadSwitchPortCache(switchePortsInfoMap);
           } else {
               LOG.trace("CacheUpdateUtil: No switch ports found with switch port ids {0} in DB", new Object[] {switchPortIds});
           }
           LOG.trace("CacheUpdateUtil: Leaving updateSwitchPortsCache with switch port ids {0}", new Object[] {switchPortIds});
       }
   }


   /**
    *
    * @param enclosureGuid
    */
   private void updateDeviceEnclosureCacheGuid(UUID enclosureGuid) {
       LOG.trace("CacheUpdateUtil: Entering updateDeviceEnclosureCacheGuid with enclosureGuid {0}",
               new Object[] { enclosureGuid });

       DeviceEnclosureInfoExample enclosureExample = new DeviceEnclosureInfoExample();
       // A null guid is passed straight into the criteria; this method does not check for it.
       enclosureExample.createCriteria().andGuidEqualTo(enclosureGuid);

       Map<Integer, DeviceEnclosureInfo> enclosureMap = ipm.getEnclosureDetailsByByCriteria(enclosureExample);
       LOG.trace("CacheUpdateUtil: Fetched enclosureMap {0} by  enclosureGuid {1}",
               new Object[] { enclosureMap, enclosureGuid });
       if (enclosureMap != null && !enclosureMap.isEmpty()) {
           reloadDeviceEnclosureCache(enclosureMap);
       } else {
           LOG.trace("CacheUpdateUtil: No device ports found with enclosure guid  {0} in DB",
                   new Object[] { enclosureGuid });
       }
       LOG.trace("CacheUpdateUtil: Leaving updateDeviceEnclosureCacheGuid with enclosureGuid {0}",
               new Object[] { enclosureGuid });
   }

   /**
    *
    * @param enclosureIds
    */
   private void updateDeviceEnclosureCache(List<Integer> enclosureIds) {
       LOG.trace("CacheUpdateUtil: Entering updateDeviceEnclosureCache {0}", new Object[] { enclosureIds });

       DeviceEnclosureInfoExample enclosureExample = new DeviceEnclosureInfoExample();
       // Unlike updateSwitchPortsCache, this method does not check for a null or empty id list
       // before building the IN criteria, so callers must pass at least one id.
       enclosureExample.createCriteria().andIdIn(enclosureIds);

       Map<Integer, DeviceEnclosureInfo> enclosureMap = ipm.getEnclosureDetailsByByCriteria(enclosureExample);
       LOG.trace("CacheUpdateUtil: Fetched enclosureMap {0} by  enclosureIds {1}",
               new Object[] { enclosureMap, enclosureIds });
       if (enclosureMap != null && !enclosureMap.isEmpty()) {
           reloadDeviceEnclosureCache(enclosureMap);
       } else {
           LOG.trace("CacheUpdateUtil: No device enclosures found with enclosureids  {0} in DB",
                   new Object[] { enclosureIds });
       }
       LOG.trace("CacheUpdateUtil: Leaving updateDeviceEnclosureCache with enclosureIds {0}",
               new Object[] { enclosureIds });

   }

   /**
    *
    * @param enclosureGuid
    */
   private void updateDevicePortCacheByEnclosureGuid(UUID enclosureGuid) {
       LOG.trace("CacheUpdateUtil: Entering updateDevicePortCacheByEnclosureGuid with EnclosureGuid {0}",
               new Object[] { enclosureGuid });
       DevicePortInfoExample devicePortInfoExample = new DevicePortInfoExample();
       devicePortInfoExample.createCriteria().andDeviceEnclosureGuidEqualTo(enclosureGuid);

       Map<Integer, DevicePortInfo> devicePortsMap = ipm.getDevicePorsByCriteria(devicePortInfoExample);
       LOG.trace("CacheUpdateUtil: Fetched devicePortsMap {0} by  enclosureGuid {1}",
               new Object[] { devicePortsMap, enclosureGuid });
       if (devicePortsMap != null && !devicePortsMap.isEmpty()) {
           reloadDevicePortCache(devicePortsMap);
       } else {
           LOG.trace("CacheUpdateUtil: No device ports found with enclosure guid  {0} in DB",
                   new Object[] { enclosureGuid });
       }
       LOG.trace("CacheUpdateUtil: Leaving updateDevicePortCacheByEnclosureGuid with EnclosureGuid {0}",
               new Object[] { enclosureGuid });
   }

   /**
    *
    * @param enclosureGuid
    * @param fabricIds
    */
   private void updateDevicePortCacheByEnclosureGuid(UUID enclosureGuid, Set<Integer> fabricIds) {
       LOG.trace(
               "CacheUpdateUtil: Entering updateDevicePortCacheByEnclosureGuid with enclosureId {0} and fabricIds {1}",
               new Object[] { enclosureGuid, fabricIds });
       // The set is copied into a list because andFabricIdIn takes a list. A null fabricIds set
       // fails here with a NullPointerException before any query runs.
       List<Integer> fabricList = new ArrayList<Integer>(fabricIds);
       DevicePortInfoExample devicePortInfoExample = new DevicePortInfoExample();
       // Both conditions are chained on one criteria, so a port must belong to the enclosure and
       // also sit in one of the given fabrics. An empty fabric set therefore leaves no matching
       // ports.
       devicePortInfoExample.createCriteria().andDeviceEnclosureGuidEqualTo(enclosureGuid).andFabricIdIn(fabricList);

       Map<Integer, DevicePortInfo> devicePortsMap = ipm.getDevicePorsByCriteria(devicePortInfoExample);
       LOG.trace("CacheUpdateUtil: Fetched devicePortsMap {0} by  enclosureGuid {1} and fabricIds {2}",
               new Object[] { devicePortsMap, enclosureGuid, fabricIds });
       if (devicePortsMap != null && !devicePortsMap.isEmpty()) {
           reloadDevicePortCache(devicePortsMap);
       } else {
           LOG.trace(
                   "CacheUpdateUtil: No device ports found with enclosure guid  {0} and fabricIds {1} in DB",
                   new Object[] { enclosureGuid, fabricIds });
       }
       LOG.trace(
               "CacheUpdateUtil: Leaving updateDevicePortCacheByEnclosureGuid with enclosureId {0} and fabricIds {1}",
               new Object[] { enclosureGuid, fabricIds });
   }

   /**
    *
    * @param enclosureIds
    * @param fabricIds
    */
   private void updateDevicePortCacheByEnclosures(List<Integer> enclosureIds, Set<Integer> fabricIds) {
       LOG.trace("CacheUpdateUtil: Entering updateDevicePortCacheByEnclosures with enclosureId {0} and fabricIds {1}",
               new Object[] { enclosureIds, fabricIds });
       // As in the guid overload, the set is copied into a list for andFabricIdIn, and a null set
       // fails here.
       List<Integer> fabricList = new ArrayList<Integer>(fabricIds);
       DevicePortInfoExample devicePortInfoExample = new DevicePortInfoExample();
       // Both the enclosure ids and the fabric ids must match. Neither list is checked for null or
       // empty before the IN criteria are built.
       devicePortInfoExample.createCriteria().andDeviceEnclosureIdIn(enclosureIds).andFabricIdIn(fabricList);

       Map<Integer, DevicePortInfo> devicePortsMap = ipm.getDevicePorsByCriteria(devicePortInfoExample);
       LOG.trace("CacheUpdateUtil: Fetched devicePortsMap {0} by  enclosureIds {1} and fabricIds {2}",
               new Object[] { devicePortsMap, enclosureIds, fabricIds });
       if (devicePortsMap != null && !devicePortsMap.isEmpty()) {
           reloadDevicePortCache(devicePortsMap);
       } else {
           LOG.trace("CacheUpdateUtil: No device ports found with enclosure id {0} and fabricIds {1} in DB",
                   new Object[] { enclosureIds, fabricIds });
       }
       LOG.trace("CacheUpdateUtil: Leaving updateDevicePortCacheByEnclosures with enclosureId {0} and fabricIds {1}",
               new Object[] { enclosureIds, fabricIds });
   }

   /**
    * Reloads the cache of the given fabric; ids that are not positive are ignored.
    * @param fabricId
    */
   public void updateFabricDetals(int fabricId) {
       LOG.trace("CacheUpdateUtil: Entering updateFabricDetals with FabricId {0}", new Object[] { fabricId });
       // Zero and negative ids are skipped, so only positive ids reach updateCacheByFabricUDD,
       // boxed to Integer. Both trace lines say "Entering".
       if (fabricId > 0) {
           updateCacheByFabricUDD(Integer.valueOf(fabricId));
       }
       LOG.trace("CacheUpdateUtil: Entering updateFabricDetals with FabricId {0}", new Object[] { fabricId });
   }

   /**
    *
    * @param fabricGuids
    */
   public void updateFabricCache(List<UUID> fabricGuids) {
       LOG.trace("CacheUpdateUtil: Entering updateFabricCache with list of fabric Guids {0}",
               new Object[] { fabricGuids });

       FabricInfoExample fabricInfoExample = new FabricInfoExample();
       // The guid list is not checked before the IN criteria are built. When nothing matches, this
       // method logs no "not found" message, unlike the switch and port methods.
       fabricInfoExample.createCriteria().andGuidIn(fabricGuids);
       Map<Integer, FabricInfo> fabricInfoMap = ipm.getFabricsByCriteria(fabricInfoExample);
       LOG.trace("CacheUpdateUtil: Fabrics from DB {0} with fabric Guids  {1}",
               new Object[] { fabricInfoMap, fabricGuids });
       if (fabricInfoMap != null && !fabricInfoMap.isEmpty()) {
           reloadFabricCache(fabricInfoMap);
       }
       // Logs the map it read, which may be null or empty when no reload took place.
       LOG.trace("CacheUpdateUtil: returning  updateFabricCache with fabrics map {0}", new Object[] { fabricInfoMap });
   }

   /**
    *
    * @param fabricGuid
    */
   public void updateFabricCache(UUID fabricGuid) {
       LOG.trace("CacheUpdateUtil: Entering updateFabricCache with fabric Guid {0}", new Object[] { fabricGuid });
       FabricInfoExample fabricInfoExample = new FabricInfoExample();
       // Matches one fabric by guid. An empty result leaves the fabric cache as it was and writes
       // no separate trace message.
       fabricInfoExample.createCriteria().andGuidEqualTo(fabricGuid);
       Map<Integer, FabricInfo> fabricInfoMap = ipm.getFabricsByCriteria(fabricInfoExample);
       LOG.trace("CacheUpdateUtil: Fabrics from DB {0} with fabric Guid {1}",
               new Object[] { fabricInfoMap, fabricGuid });
       if (fabricInfoMap != null && !fabricInfoMap.isEmpty()) {
           reloadFabricCache(fabricInfoMap);
       }
       LOG.trace("CacheUpdateUtil: returning  updateFabricCache with fabrics map {0}", new Object[] { fabricInfoMap });
   }

   /**
    *
    * @param fabricGuid
    */
   public void updateSwitcheCacheByFabricGuid(UUID fabricGuid) {
       LOG.trace("CacheUpdateUtil: Entering updateSwitcheCacheByFabricGuid with fabric Guid {0}",
               new Object[] { fabricGuid });
       SwitchInfoExample switchInfoExample = new SwitchInfoExample();
       // Picks every switch in the fabric, so one call reloads all of that fabric's switch entries
       // together.
       switchInfoExample.createCriteria().andFabricGuidEqualTo(fabricGuid);
       Map<SwitchInfoKey, SwitchInfo> switchesInfoMap = ipm.getSwtchesByCriteria(switchInfoExample);
       LOG.trace("CacheUpdateUtil: Switches from DB {0} with fabric Guid {1}",
               new Object[] { switchesInfoMap, fabricGuid });
       if (switchesInfoMap != null && !switchesInfoMap.isEmpty()) {
           reloadSwitchCache(switchesInfoMap);
       } else {
           LOG.trace("CacheUpdateUtil: No switches found with fabric guid  {0} in DB", new Object[] { fabricGuid });
       }
       LOG.trace("CacheUpdateUtil: Leaving updateSwitcheCacheByFabricGuid with fabric Guid {0}",
               new Object[] { fabricGuid });
   }

   /**
    *
    * @param fabricGuid
    */
   public void updateGigePortCacheByFabricGuid(UUID fabricGuid) {
       LOG.trace("CacheUpdateUtil: Entering updateGigePortCacheByFabricGuid with fabric Guid {0}",
               new Object[] { fabricGuid });
       GigePortInfoExample gigePortInfoExample = new GigePortInfoExample();
       // The result map is keyed by SwitchPortInfoKey, the same key type the switch port cache
       // uses.
       gigePortInfoExample.createCriteria().andFabricGuidEqualTo(fabricGuid);
       Map<SwitchPortInfoKey, GigePortInfo> gigePortsInfoMap = ipm.getGigePortsByCriteria(gigePortInfoExample);
       LOG.trace("CacheUpdateUtil: gige ports  from DB {0} with fabric Guid {1}",
               new Object[] { gigePortsInfoMap, fabricGuid });
       if (gigePortsInfoMap != null && !gigePortsInfoMap.isEmpty()) {
           reloadGigePortCache(gigePortsInfoMap);
       } else {
           LOG.trace("CacheUpdateUtil: No gige ports found with fabric guid  {0} in DB", new Object[] { fabricGuid });
       }
       LOG.trace("CacheUpdateUtil: Leaving updateGigePortCacheByFabricGuid with fabric Guid {0}",
               new Object[] { fabricGuid });
   }

   /**
    *
    * @param fabricGuid
    */
   public void updateSwitchPortCacheByFabricGuid(UUID fabricGuid) {
       LOG.trace("CacheUpdateUtil: Entering updateSwitchPortCacheByFabricGuid with fabric Guid {0}",
               new Object[] { fabricGuid });
       SwitchPortInfoExample switchPortInfoExample = new SwitchPortInfoExample();
       // Picks every switch port in the fabric, not only the ports of one switch.
       switchPortInfoExample.createCriteria().andFabricGuidEqualTo(fabricGuid);
       Map<SwitchPortInfoKey, SwitchPortInfo> switchePortsInfoMap = ipm
               .getSwtchesPortsByCriteria(switchPortInfoExample);
       LOG.trace("CacheUpdateUtil: Switches ports  from DB {0} with fabric Guid {1}",
               new Object[] { switchePortsInfoMap, fabricGuid });
       if (switchePortsInfoMap != null && !switchePortsInfoMap.isEmpty()) {
           reloadSwitchPortCache(switchePortsInfoMap);
       } else {
           LOG.trace("CacheUpdateUtil: No switche ports found with fabric guid  {0} in DB",
                   new Object[] { fabricGuid });
       }
       LOG.trace("CacheUpdateUtil: Leaving updateSwitchPortCacheByFabricGuid with fabric Guid {0}",
               new Object[] { fabricGuid });
   }

   /**
    *
    * @param fabricGuid
    */
   private void updateDevicePortCacheByFabricGuid(UUID fabricGuid) {
       LOG.trace("CacheUpdateUtil: Entering updateDevicePortCacheByFabricGuid with fabric Guid {0}",
               new Object[] { fabricGuid });
       DevicePortInfoExample devicePortInfoExample = new DevicePortInfoExample();
       // Picks every device port in the fabric, from all enclosures.
       devicePortInfoExample.createCriteria().andFabricGuidEqualTo(fabricGuid);
       Map<Integer, DevicePortInfo> devicePortsMap = ipm.getDevicePorsByCriteria(devicePortInfoExample);
       LOG.trace("CacheUpdateUtil: Device ports  from DB {0} with fabric Guid {1}",
               new Object[] { devicePortsMap, fabricGuid });
       if (devicePortsMap != null && !devicePortsMap.isEmpty()) {
           reloadDevicePortCache(devicePortsMap);
       } else {
           LOG.trace("CacheUpdateUtil: No device ports found with fabric guid  {0} in DB",
                   new Object[] { fabricGuid });
       }
       LOG.trace("CacheUpdateUtil: Leaving updateDevicePortCacheByFabricGuid with fabric Guid {0}",
               new Object[] { fabricGuid });
   }

   /**
    * Reloads the ISL connections whose source switch has the IP address of the given core switch.
    * @param cswId
    */
   private void updateIslsCachebyCoreSwitchId(Integer cswId) {
       LOG.trace("CacheUpdateUtil: Entering updateIslsCachebyCoreSwitchId with core switch id {0}",
               new Object[] { cswId });
       // No null check here: an unknown cswId makes the getIpAddress call below throw a
       // NullPointerException.
       CoreSwitch csw = ipm.getCoreSwitchById(cswId);
       String ipaddress = csw.getIpAddress();
       IslConnectionInfoExample islConnectionInfoExample = new IslConnectionInfoExample();
       // The ISL match is by source switch IP address only, so connections where this switch is
       // the destination are not reloaded. A null IP address is passed into the criteria as is.
       islConnectionInfoExample.createCriteria().andSrcSwitchIpAddressEqualTo(ipaddress);
       Map<Integer, IslConnectionInfo> islConnectionsInfoMap = ipm.getIslconnectiosByCriteria(islConnectionInfoExample);
       LOG.trace("CacheUpdateUtil: IslConnectionsInfoMap  from DB {0} with core switch id {1}",
               new Object[] { islConnectionsInfoMap, cswId });
       if (islConnectionsInfoMap != null && !islConnectionsInfoMap.isEmpty()) {
           reloadIslCache(islConnectionsInfoMap);
       } else {
           // The text says gige ports, but this branch is reached when no ISL connections match.
           LOG.trace("CacheUpdateUtil: No gige ports found with core switch id  {0} in DB", new Object[] { cswId });
       }
       LOG.trace("CacheUpdateUtil: Leaving updateIslsCachebyCoreSwitchId with core switch id {0}",
               new Object[] { cswId });
   }

   /**
    *
    * @param cswId
    */
   private void updateGigePortCacheByCoreSwitchId(Integer cswId) {
       LOG.trace("CacheUpdateUtil: Entering updateGigePortCacheByCoreSwitchId with core switch id {0}",
               new Object[] { cswId });
       // No null check on the core switch here either. An unknown cswId throws on the getGuid call
       // below.
       CoreSwitch csw = ipm.getCoreSwitchById(cswId);
       UUID coreSwitchGuid = csw.getGuid();
       GigePortInfoExample gigePortInfoExample = new GigePortInfoExample();
       // Gige ports are matched by physical switch guid, so every port on the chassis is picked
       // up. The guid is not checked for null, unlike in updateSwitchPortCacheByCoreSwitchId.
       gigePortInfoExample.createCriteria().andPhysicalSwitchGuidEqualTo(coreSwitchGuid);
       Map<SwitchPortInfoKey, GigePortInfo> gigePortsInfoMap = ipm.getGigePortsByCriteria(gigePortInfoExample);
       LOG.trace("CacheUpdateUtil: GigePortsInfoMap  from DB {0} with core switch id {1}",
               new Object[] { gigePortsInfoMap, cswId });
       if (gigePortsInfoMap != null && !gigePortsInfoMap.isEmpty()) {
           reloadGigePortCache(gigePortsInfoMap);
       } else {
           LOG.trace("CacheUpdateUtil: No gige ports found with core switch id  {0} in DB", new Object[] { cswId });
       }
       LOG.trace("CacheUpdateUtil: Leaving updateGigePortCacheByCoreSwitchId with core switch id {0}",
               new Object[] { cswId });
   }

   /**
    *
    * @param cswId
    */
   private void updateSwitchPortCacheByCoreSwitchId(Integer cswId) {
       LOG.trace("CacheUpdateUtil: Entering updateSwitchPortCacheByCoreSwitchId with core switch id {0}",
               new Object[] { cswId });
       // The core switch itself is not checked for null, so an unknown id throws here. Only a null
       // guid is guarded below.
       CoreSwitch cw = ipm.getCoreSwitchById(cswId);
       UUID cwGuid = cw.getGuid();
       // A core switch with no guid is skipped, so the criteria below never match on a null guid.
       if (cwGuid != null) {
           SwitchPortInfoExample switchPortInfoExample = new SwitchPortInfoExample();
           switchPortInfoExample.createCriteria().andPhysicalSwitchGuidEqualTo(cwGuid);
           Map<SwitchPortInfoKey, SwitchPortInfo> switchePortsInfoMap = ipm
                   .getSwtchesPortsByCriteria(switchPortInfoExample);
           LOG.trace("CacheUpdateUtil: SwitchePortsInfoMap  from DB {0} with core switch id {1}",
                   new Object[] { switchePortsInfoMap, cswId });
           if (switchePortsInfoMap != null && !switchePortsInfoMap.isEmpty()) {
               reloadSwitchPortCache(switchePortsInfoMap);
           } else {
               LOG.trace("CacheUpdateUtil: No switche ports found with core switch id  {0} in DB",
                       new Object[] { cswId });
           }
       }
       LOG.trace("CacheUpdateUtil: Leaving updateSwitchPortCacheByCoreSwitchId with core switch id {0}",
               new Object[] { cswId });
   }

}
