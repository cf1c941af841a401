package com.obroren.dcm.san.cache;

import com.obroren.dcm.domain.model.device.DevicePortInfo;
import com.obroren.dcm.domain.model.device.DevicePortInfoExample;
import com.obroren.dcm.domain.model.isl.IslConnectionInfo;
import com.obroren.dcm.domain.model.isl.IslConnectionInfoExample;
import com.obroren.dcm.domain.model.sw.GigePortInfo;
import com.obroren.dcm.domain.model.sw.GigePortInfoExample;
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
 * Queries the database for device, switch, GigE and ISL port records
 * and refreshes the matching in-memory cache entries.
 */
public class CacheUpdateUtil {
    
    private static Logger LOG = LoggerFactory.getLogger(CacheUpdateUtil.class.getName());
    private IgnitePersistenceManager ipm = null;
	
    /**
     * Looks up the device port by id and then reloads every switch port whose WWN equals that
     * port's edge switch port WWN, so the cache entry follows the switch side of the link, not the
     * device port itself.
     */
    private void updateSwitchPortCacheByDevicePortId(Integer devicePortId) {
        
        LOG.trace("CacheUpdateUtil: Entering updateSwitchPortCacheByDevicePortId with devicePortId {0}", new Object[]{devicePortId});
        
        // When no device port matches the id, nothing is queried or reloaded and only the entry
        // and exit traces are written.
        DevicePortInfo dp = getDevicePortById(devicePortId);
        
		if (null != dp){
			SwitchPortInfoExample switchPortInfoExample = new SwitchPortInfoExample();
			// The match is on the edge switch port WWN, while the WWN-based variant below matches
			// on the switch port WWN; keep the two fields distinct when editing either method.
			switchPortInfoExample.createCriteria().andWwnEqualTo(dp.getEdgeSwitchPortWwn());
			final Map<SwitchPortInfoKey, SwitchPortInfo> switchePortsInfoMap = ipm.getSwtchesPortsByCriteria(switchPortInfoExample);
			// An empty or null result leaves the cache untouched instead of clearing entries, so a
			// switch port deleted from the database is not evicted here.
			if (switchePortsInfoMap != null && !switchePortsInfoMap.isEmpty()) {
				LOG.trace("CacheUpdateUtil: Fetched switchePortsInfoMap{0} by  devicePortId {1}", new Object[]{switchePortsInfoMap, devicePortId});
				reloadSwitchPortCache(switchePortsInfoMap);
			} else {
				LOG.trace("CacheUpdateUtil: No switch ports found with  guid  {0} in DB", new Object[]{devicePortId});
			}
		}
        LOG.trace("CacheUpdateUtil: Leaving updateSwitchPortCacheByDevicePortId with devicePortId {0}", new Object[]{devicePortId});
    }

    /**
     *  
     * @param portWWN the portWWN
     */
    private void updateSwitchPortCacheByDevicePortWWN(String portWWN) {
        
        LOG.trace("CacheUpdateUtil: Entering updateSwitchPortCacheByDevicePortWWN with devicePortId {0}", new Object[]{portWWN});
        
        DevicePortInfo dp = getDevicePortByWWN(portWWN);
        // A device port that cannot be found ends the method without touching the switch port
        // cache.
        if (null != dp) {
            SwitchPortInfoExample switchPortInfoExample = new SwitchPortInfoExample();
            switchPortInfoExample.createCriteria().andWwnEqualTo(dp.getSwitchPortWwn());
            final Map<SwitchPortInfoKey, SwitchPortInfo> switchePortsInfoMap = ipm.getSwtchesPortsByCriteria(switchPortInfoExample);
            
            LOG.trace("CacheUpdateUtil: Fetched switchePortsInfoMap{0} by  devicePortId {1}", new Object[]{switchePortsInfoMap, portWWN});
            if (switchePortsInfoMap != null && !switchePortsInfoMap.isEmpty()) {
                reloadSwitchPortCache(switchePortsInfoMap);
            } else {
                LOG.trace("CacheUpdateUtil: No switch ports found with  guid  {0} in DB", new Object[]{portWWN});
            }
        }
        
        LOG.trace("CacheUpdateUtil: Leaving updateSwitchPortCacheByDevicePortWWN with devicePortId {0}", new Object[]{portWWN});
    }

    /**
     * Reloads the cached device ports whose WWN equals the given value; several rows may share a
     * WWN and all of them are reloaded together.
     */
    private void updateDevicePortCacheByWWN(String portWWN) {
        
        LOG.trace("CacheUpdateUtil: Entering updateDevicePortCacheByWWN with port wwn {0}", new Object[]{portWWN});
        
        DevicePortInfoExample devicePortInfoExample = new DevicePortInfoExample();
            devicePortInfoExample.createCriteria().andWwnEqualTo(portWWN);
        final Map<Integer, DevicePortInfo> devicePortsMap  = ipm.getDevicePorsByCriteria(devicePortInfoExample);
        
        LOG.trace("CacheUpdateUtil: Fetched device ports from db {0}", new Object[]{devicePortsMap});
        
        // Only a non-empty result is pushed to the cache, so a missing row never removes an
        // existing cache entry.
        if(devicePortsMap!= null && !devicePortsMap.isEmpty()){
            reloadDevicePortCache(devicePortsMap);
        }else {
            LOG.trace("CacheUpdateUtil: No device ports found with portWWN  {0} in DB", new Object[]{portWWN});
        }
        
        LOG.trace("CacheUpdateUtil: Leaving updateDevicePortCacheByWWN with port wwn {0}", new Object[]{portWWN});
    }
    
    /**
     * 
     * @param devicePortId the device port id
     */
    private void updateDevicePortCacheById(Integer devicePortId) {
        
        if (null != devicePortId) {
            LOG.trace("CacheUpdateUtil: Entering updateDevicePortCacheById with device port wwn {0}", new Object[]{devicePortId});
            
            final DevicePortInfoExample devicePortInfoExample = new DevicePortInfoExample();
            devicePortInfoExample.createCriteria().andIdEqualTo(devicePortId);
            final Map<Integer, DevicePortInfo> devicePortsMap  = ipm.getDevicePorsByCriteria(devicePortInfoExample);
            
            LOG.trace("CacheUpdateUtil: Fetched device ports  {0}", new Object[]{devicePortsMap});
            if(devicePortsMap!= null && !devicePortsMap.isEmpty()){
                reloadDevicePortCache(devicePortsMap);
            }else {
                LOG.trace("CacheUpdateUtil: No device ports found with devicePortId  {0} in DB", new Object[]{devicePortId});
            }
            
            LOG.trace("CacheUpdateUtil: Leaving  updateDevicePortCacheById with device port wwn {0}", new Object[]{devicePortId});
        }
        
    }
    
    /**
     * Public entry point that refreshes only device port entries, in one query for the whole set
     * rather than one query per id.
     */
    public void updateOnlyDevicePortCache(Set<Integer> devicePortIds) {
        
        // Null or empty input returns at once, which also keeps an empty IN list out of the
        // generated query.
        if (null != devicePortIds  && !devicePortIds.isEmpty() ) {
            LOG.trace("CacheUpdateUtil: Entering updateOnlyDevicePortCache with device port Ids {0}", new Object[]{devicePortIds});
            
            DevicePortInfoExample devicePortInfoExample = new DevicePortInfoExample();
            // The set is copied into a list because the criteria's IN condition takes a list;
            // duplicates cannot occur since the source is a set.
            devicePortInfoExample.createCriteria().andIdIn( new ArrayList<>(devicePortIds));
            Map<Integer, DevicePortInfo> devicePortsMap  = ipm.getDevicePorsByCriteria(devicePortInfoExample);
            
            LOG.trace("CacheUpdateUtil: Fetched device ports  {0}", new Object[]{devicePortsMap});
            if(devicePortsMap!= null && !devicePortsMap.isEmpty()){
                reloadDevicePortCache(devicePortsMap);
            }else {
                LOG.trace("CacheUpdateUtil: No device ports found with devicePortIds  {0} in DB", new Object[]{devicePortIds});
            }
            
            LOG.trace("CacheUpdateUtil: Leaving  updateOnlyDevicePortCache with device port ids {0}", new Object[]{devicePortIds});
        }
        
    }
    
    /**
     * Refreshes every device port that reports the given FDMI serial number, which can be several
     * ports of one device.
     */
    private void updateDevicePortCacheByDeviceFdmiSerialNumber(String serialNumber) {
        
        LOG.trace("CacheUpdateUtil: Entering updateCacheByDeviceFdmiSerialNumber serialNumber {0}", new Object[]{serialNumber});
        
        DevicePortInfoExample devicePortInfoExample = new DevicePortInfoExample();
        devicePortInfoExample.createCriteria().andFdmiSerialNumberEqualTo(serialNumber);
        final Map<Integer, DevicePortInfo> devicePortsMap  = ipm.getDevicePorsByCriteria(devicePortInfoExample);
        
        LOG.trace("CacheUpdateUtil: Fetched device ports {0} by  FdmiSerialNumber {1}", new Object[]{devicePortsMap, serialNumber});
        
        if(devicePortsMap!= null && !devicePortsMap.isEmpty()){
            reloadDevicePortCache(devicePortsMap);
        }else {
            LOG.trace("CacheUpdateUtil: No device ports found with fdmi serial number  {0} in DB", new Object[]{serialNumber});
        }
        
        LOG.trace("CacheUpdateUtil: Leaving updateCacheByDeviceFdmiSerialNumber serialNumber {0}", new Object[]{serialNumber});
    }
    
    /**
     * 
     * @param islTunkGroupId  the ISL trunk group Id
     */
    private void updateIslConnectionByTrunkGroup(Integer islTunkGroupId) {
        
        LOG.trace("CacheUpdateUtil: Entering updateIslConnectionByTrunkGroup with islTunkGroupId {0}", new Object[]{islTunkGroupId});
        
        IslConnectionInfoExample islConnectionInfoExample = new IslConnectionInfoExample();
        islConnectionInfoExample.createCriteria().andTrunkIdEqualTo(islTunkGroupId);
        final Map<Integer, IslConnectionInfo> islConnectionsInfoMap  = ipm.getIslconnectiosByCriteria(islConnectionInfoExample);
        
        LOG.trace("CacheUpdateUtil: Fetched islConnectionsInfoMap{0} by  islTunkGroupId {1}", new Object[]{islConnectionsInfoMap, islTunkGroupId});
        
        if(islConnectionsInfoMap!= null && !islConnectionsInfoMap.isEmpty()){
            reloadIslCache(islConnectionsInfoMap);
        }else {
            LOG.trace("CacheUpdateUtil: No isl connections  found with isltrunk id  {0} in DB", new Object[]{islTunkGroupId});
        }
        
        LOG.trace("CacheUpdateUtil: Leaving updateIslConnectionByTrunkGroup with islTunkGroupId {0}", new Object[]{islTunkGroupId});
    }
    
    /**
     * Matches only on the source switch port GUID; connections where this port is the target are
     * not selected by this query.
     */
    private void updateIslConnectionCacheBySwitchPort(UUID swPortGuid) {
        
        LOG.trace("CacheUpdateUtil: Entering updateIslConnectionCacheBySwitchPort with swPortGuid {0}", new Object[]{swPortGuid});
        
        IslConnectionInfoExample islConnectionInfoExample = new IslConnectionInfoExample();
        islConnectionInfoExample.createCriteria().andSrcSwitchPortGuidEqualTo(swPortGuid);
        final Map<Integer, IslConnectionInfo> islConnectionsInfoMap  = ipm.getIslconnectiosByCriteria(islConnectionInfoExample);
        
        LOG.trace("CacheUpdateUtil: Fetched islConnectionsInfoMap{0} by  swPortGuid {1}", new Object[]{islConnectionsInfoMap, swPortGuid});
        
        if(islConnectionsInfoMap!= null && !islConnectionsInfoMap.isEmpty()){
            reloadIslCache(islConnectionsInfoMap);
        }else {
            LOG.trace("CacheUpdateUtil: No Isl connection found with switch port guid  {0} in DB", new Object[]{swPortGuid});
        }
        
        LOG.trace("CacheUpdateUtil: Leaving updateIslConnectionCacheBySwitchPort with swPortGuid {0}", new Object[]{swPortGuid});
    }
    
    /**
     * List form of the source-port lookup, issuing one IN query for all GUIDs; the list is passed
     * through unchecked, so callers supply a non-empty list.
     */
    private void updateIslConnectionCacheBySwitchPort(List<UUID> swPortGuids) {
        
        LOG.trace("CacheUpdateUtil: Entering updateIslConnectionCacheBySwitchPort with swPortGuid {0}", new Object[]{swPortGuids});
        
        IslConnectionInfoExample islConnectionInfoExample = new IslConnectionInfoExample();
        islConnectionInfoExample.createCriteria().andSrcSwitchPortGuidIn(swPortGuids);
        final Map<Integer, IslConnectionInfo> islConnectionsInfoMap  = ipm.getIslconnectiosByCriteria(islConnectionInfoExample);
        
        LOG.trace("CacheUpdateUtil: Fetched islConnectionsInfoMap{0} by  swPortGuid {1}", new Object[]{islConnectionsInfoMap, swPortGuids});
        
        if(islConnectionsInfoMap!= null && !islConnectionsInfoMap.isEmpty()){
            reloadIslCache(islConnectionsInfoMap);
        }else {
            LOG.trace("CacheUpdateUtil: No Isl connection found with switch port guid  {0} in DB", new Object[]{swPortGuids});
        }
        
        LOG.trace("CacheUpdateUtil: Leaving updateIslConnectionCacheBySwitchPort with swPortGuid {0}", new Object[]{swPortGuids});
    }
    
    /**
     * Public entry point that reloads ISL connections tied to the given switch port ids.
     */
    public void updateOnlyIslConnectionCacheBySwitchPortIds(Set<Integer> swPortIds) {
        
        // Null or empty input returns without a query or a trace.
        if (null != swPortIds && !swPortIds.isEmpty()) {
            LOG.trace("CacheUpdateUtil: Entering updateOnlyIslConnectionCacheBySwitchPortIds with swPortIds {0}", new Object[]{swPortIds});
            
            IslConnectionInfoExample islConnectionInfoExample = new IslConnectionInfoExample();
            // The same id set is applied to both the source and target port columns, each on its
            // own criteria object.
            islConnectionInfoExample.createCriteria().andSourceSwitchPortIdIn(new ArrayList<>(swPortIds));
            islConnectionInfoExample.createCriteria().andTargetSwitchPortIdIn(new ArrayList<>(swPortIds));
            final Map<Integer, IslConnectionInfo> islConnectionsInfoMap = ipm.getIslconnectiosByCriteria(islConnectionInfoExample);
            
            LOG.trace("CacheUpdateUtil: Fetched islConnectionsInfoMap:{0} by  swPortIds {1}", new Object[]{islConnectionsInfoMap, swPortIds});
            
            if (islConnectionsInfoMap != null && !islConnectionsInfoMap.isEmpty()) {
                reloadIslCache(islConnectionsInfoMap);
            } else {
                LOG.trace("CacheUpdateUtil: No Isl connection found with switch port ids  {0} in DB", new Object[]{swPortIds});
            }
            
            LOG.trace("CacheUpdateUtil: Leaving updateOnlyIslConnectionCacheBySwitchPortIds with swPortIds {0}", new Object[]{swPortIds});
        }
        
    }
    
    /**
     * Reloads device ports attached to one switch port, identified by the switch port's GUID.
     */
    private void updateDevicePortCacheBySwitchPort(UUID swPortGuid) {
        
        LOG.trace("CacheUpdateUtil: Entering updateDevicePortCacheBySwitchPort with swPortGuid {0}", new Object[]{swPortGuid});
        
        DevicePortInfoExample devicePortInfoExample = new DevicePortInfoExample();
        devicePortInfoExample.createCriteria().andSwitchPortGuidEqualTo(swPortGuid);
        final Map<Integer, DevicePortInfo> devicePortsMap  = ipm.getDevicePorsByCriteria(devicePortInfoExample);
        
        LOG.trace("CacheUpdateUtil: Fetched devicePortsMap{0} by  swPortGuid {1}", new Object[]{devicePortsMap, swPortGuid});
        
        if(devicePortsMap!= null && !devicePortsMap.isEmpty()){
            reloadDevicePortCache(devicePortsMap);
        }else {
            LOG.trace("CacheUpdateUtil: No device ports found with switch port guid  {0} in DB", new Object[]{swPortGuid});
        }
        
        LOG.trace("CacheUpdateUtil: Leaving updateDevicePortCacheBySwitchPort with swPortGuid {0}", new Object[]{swPortGuid});
    }
    
    /**
     * List form of the switch-port lookup; all matching device ports are reloaded in one batch.
     */
    private void updateDevicePortCacheBySwitchPort(List<UUID> swPortGuids) {
        
        LOG.trace("CacheUpdateUtil: Entering updateDevicePortCacheBySwitchPort with swPortGuids {0}", new Object[]{swPortGuids});
        
        DevicePortInfoExample devicePortInfoExample = new DevicePortInfoExample();
        devicePortInfoExample.createCriteria().andSwitchPortGuidIn(swPortGuids);
        final Map<Integer, DevicePortInfo> devicePortsMap  = ipm.getDevicePorsByCriteria(devicePortInfoExample);
        
        LOG.trace("CacheUpdateUtil: Fetched devicePortsMap{0} by  swPortGuids {1}", new Object[]{devicePortsMap, swPortGuids});
        
        if(devicePortsMap!= null && !devicePortsMap.isEmpty()) {
            reloadDevicePortCache(devicePortsMap);
        }else {
            LOG.trace("CacheUpdateUtil: No device ports found with switch port swPortGuids  {0} in DB", new Object[]{swPortGuids});
        }
        
        LOG.trace("CacheUpdateUtil: Leaving updateDevicePortCacheBySwitchPort with swPortGuids {0}", new Object[]{swPortGuids});
    }
    
    /**
     * Reloads GigE port entries linked to one switch port GUID; results are keyed by
     * SwitchPortInfoKey, the same key type as switch ports.
     */
    private void updateGigePortCacheBySwitchPort(UUID swPortGuid) {
        
        LOG.trace("CacheUpdateUtil: Entering updateGigePortCacheBySwitchPort with swPortGuid {0}", new Object[]{swPortGuid});
        
        GigePortInfoExample gigePortInfoExample = new GigePortInfoExample();
        gigePortInfoExample.createCriteria().andSwitchPortGuidEqualTo(swPortGuid);
        final Map<SwitchPortInfoKey, GigePortInfo> gigePortsInfoMap  = ipm.getGigePortsByCriteria(gigePortInfoExample);
        
        LOG.trace("CacheUpdateUtil: Fetched gigePortsInfoMap{0} by  swPortGuid {1}", new Object[]{gigePortsInfoMap, swPortGuid});
        
        if(gigePortsInfoMap!= null && !gigePortsInfoMap.isEmpty()){
            reloadGigePortCache(gigePortsInfoMap);
        }else {
            LOG.trace("CacheUpdateUtil: No gige ports found with switch port swPortGuid  {0} in DB", new Object[]{swPortGuid});
        }
        
        LOG.trace("CacheUpdateUtil: Leaving updateGigePortCacheBySwitchPort with swPortGuid {0}", new Object[]{swPortGuid});
    }

    /**
     * List form of the GigE lookup with a single IN query over all GUIDs.
     */
    private void updateGigePortCacheBySwitchPort(List<UUID> swPortGuids) {

        LOG.trace("CacheUpdateUtil: Entering updateGigePortCacheBySwitchPort with swPortGuids {0}", new Object[]{swPortGuids});

        GigePortInfoExample gigePortInfoExample = new GigePortInfoExample();
        gigePortInfoExample.createCriteria().andSwitchPortGuidIn(swPortGuids);
        final Map<SwitchPortInfoKey, GigePortInfo> gigePortsInfoMap  = ipm.getGigePortsByCriteria(gigePortInfoExample);

        LOG.trace("CacheUpdateUtil: Fetched gigePortsInfoMap{0} by  swPortGuid {1}", new Object[]{gigePortsInfoMap, swPortGuids});

        if(gigePortsInfoMap!= null && !gigePortsInfoMap.isEmpty()){
            reloadGigePortCache(gigePortsInfoMap);
        }else {
            LOG.trace("CacheUpdateUtil: No gige ports found with switch port guid  {0} in DB", new Object[]{swPortGuids});
        }

        LOG.trace("CacheUpdateUtil: Leaving updateGigePortCacheBySwitchPort with swPortGuid {0}", new Object[]{swPortGuids});
    }
    
    /**
     * Reloads the switch port whose own GUID matches, as opposed to lookups that reach switch
     * ports through a device port.
     */
    private void updateSwitchPortCacheByPortGuid(UUID swPortGuid) {
        
        LOG.trace("CacheUpdateUtil: Entering updateSwitchPortCacheByPortGuid with swPortGuid {0}", new Object[]{swPortGuid});
        
        SwitchPortInfoExample switchPortInfoExample = new SwitchPortInfoExample();
        switchPortInfoExample.createCriteria().andGuidEqualTo(swPortGuid);
        final Map<SwitchPortInfoKey, SwitchPortInfo> switchePortsInfoMap  = ipm.getSwtchesPortsByCriteria(switchPortInfoExample);
        
        LOG.trace("CacheUpdateUtil: Fetched switchePortsInfoMap{0} by  swPortGuid {1}", new Object[]{switchePortsInfoMap, swPortGuid});
        
        if(switchePortsInfoMap!= null && !switchePortsInfoMap.isEmpty()){
            reloadSwitchPortCache(switchePortsInfoMap);
        }else {
            LOG.trace("CacheUpdateUtil: No switche ports found with  guid  {0} in DB", new Object[]{swPortGuid});
        }
        
        LOG.trace("CacheUpdateUtil: Leaving updateSwitchPortCacheByPortGuid with swPortGuid {0}", new Object[]{swPortGuid});
    }

    /**
     * List form of the GUID lookup; every matching switch port is reloaded in one call.
     */
    private void updateSwitchPortCacheByPortGuid(List<UUID> swPortGuids) {

        LOG.trace("CacheUpdateUtil: Entering updateSwitchPortCacheByPortGuid with swPortGuids {0}", new Object[]{swPortGuids});

        SwitchPortInfoExample switchPortInfoExample = new SwitchPortInfoExample();
        switchPortInfoExample.createCriteria().andGuidIn(swPortGuids);
        final Map<SwitchPortInfoKey, SwitchPortInfo> switchePortsInfoMap = ipm.getSwtchesPortsByCriteria(switchPortInfoExample);

        LOG.trace("CacheUpdateUtil: Fetched switchePortsInfoMap{0} by  swPortGuid {1}", new Object[]{switchePortsInfoMap, swPortGuids});

        if (switchePortsInfoMap != null && !switchePortsInfoMap.isEmpty()) {
            reloadSwitchPortCache(switchePortsInfoMap);
        }else {
            LOG.trace("CacheUpdateUtil: No switche ports found with  swPortGuids  {0} in DB", new Object[]{swPortGuids});
        }

        LOG.trace("CacheUpdateUtil: Leaving updateSwitchPortCacheByPortGuid with swPortGuids {0}", new Object[]{swPortGuids});
    }
    
    /**
     * Reloads GigE port entries by their database id; an empty result leaves the cache unchanged.
     */
    private void updateGigePortCacheByGigePortId(Integer gigePortId) {
        
        LOG.trace("CacheUpdateUtil: Entering updateGigePortCacheByGigePortId with gigePortId {0}", new Object[]{gigePortId});
        
        GigePortInfoExample gigePortInfoExample = new GigePortInfoExample();
        gigePortInfoExample.createCriteria().andIdEqualTo(gigePortId);
        Map<SwitchPortInfoKey, GigePortInfo> gigePortsInfoMap = ipm.getGigePortsByCriteria(gigePortInfoExample);
		
        LOG.trace("CacheUpdateUtil: Fetched gigePortsInfoMap {0} by  gigePortId {1}", new Object[]{gigePortsInfoMap, gigePortId});
        
        if(gigePortsInfoMap!= null && !gigePortsInfoMap.isEmpty()){
            reloadGigePortCache(gigePortsInfoMap);
        }else {
            LOG.trace("CacheUpdateUtil: No gige ports found with gige port guid  {0} in DB", new Object[]{gigePortId});
        }
        
        LOG.trace("CacheUpdateUtil: Leaving updateGigePortCacheByGigePortId with gigePortId {0}", new Object[]{gigePortId});
    }
    
}
