/*
 * Wraps repository and network-scope queries for the health summary dashboard, each method
 * fetching the bean it needs from the application context held by HealthSummaryContextManager at
 * call time rather than through injection. The methods share no state and can be called in any
 * order, though the int returned by getUserIdBySession fits the userId parameter of the
 * network-scope methods. Each method catches every Exception thrown inside its try block, logs it,
 * and returns a fallback instead of throwing: 0, null, an empty or partly filled list, or a blank
 * SwitchInfo, depending on the method.
 */
package com.obroren.dcm.healthsummarydashboard.shared.networkscope;

import com.obroren.dcm.common.PortType;
import com.obroren.dcm.common.PortTypeContainer;
import com.obroren.dcm.common.PortTypeCriteria;
import com.obroren.dcm.common.keys.NetworkScopeKey;
import com.obroren.dcm.domain.model.device.DevicePortInfo;
import com.obroren.dcm.domain.model.device.LiteDevicePortInfo;
import com.obroren.dcm.domain.model.session.UserSessionDetailsInfo;
import com.obroren.dcm.domain.model.sw.SwitchInfo;
import com.obroren.dcm.domain.repositories.device.DevicePortInfoRepository;
import com.obroren.dcm.domain.repositories.fabric.FabricInfoRepositoryCustom;
import com.obroren.dcm.domain.repositories.fabric.FabricInfoRepositoryImpl;
import com.obroren.dcm.domain.repositories.networkscope.NetworkScopeService;
import com.obroren.dcm.domain.repositories.rbac.RbacCustomRepository;
import com.obroren.dcm.domain.repositories.session.SessionRepositoryCustom;
import com.obroren.dcm.domain.repositories.sw.SwitchInfoRepository;
import com.obroren.dcm.healthsummarydashboard.shared.cacheutil.HealthSummaryContextManager;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.springframework.stereotype.Service;

@Service
public class HsdNetworkScopeCacheUtil {
    
    private static final Logger LOGGER = LoggerFactory.getLogger(HsdNetworkScopeCacheUtil.class);
    
    
    
    /**
     * Returns 0 when the websocket session lookup fails, including a null result from the
     * repository, which throws on getUserId and is caught; callers cannot tell that case from a
     * real user id of 0.
     */
    public int getUserIdBySession(String sessionId) {
        int userId = 0;
        try {
            SessionRepositoryCustom sessionRepositoryCustom = HealthSummaryContextManager.getAppContext().getBean(SessionRepositoryCustom.class); 
            UserSessionDetailsInfo userSessionDetailsInfo = sessionRepositoryCustom.getSessionDetailsByWebSocketId(sessionId);
            userId = userSessionDetailsInfo.getUserId();
            
        }catch(Exception e) {
            LOGGER.error("Error getting User Id for the session - {0}.", sessionId, e);
        }
        return userId;
    }
    
    public String getFabricGuidById(Integer fabricId) {
        
        LOGGER.debug("In getFabricGuidById. Fabric Id - {0}." ,fabricId);
        String fabricGuid = null;

        try {
            // The bean is looked up by the FabricInfoRepositoryImpl class rather than by the
            // interface type, then used through the FabricInfoRepositoryCustom interface.
            FabricInfoRepositoryCustom fabricInfoRepositoryCustom=HealthSummaryContextManager.getAppContext().getBean(FabricInfoRepositoryImpl.class);
            // toString turns the returned value into text; a null result throws here and is
            // caught, so the method returns null both for an unmatched id and for a lookup error.
            fabricGuid = fabricInfoRepositoryCustom.getFabricGuidById(fabricId).toString();
        } catch (Exception e) {
            LOGGER.error("Error getting Fabric Guid using Fabric Id - {0}.", fabricId, e);
        }
        LOGGER.debug("In getFabricGuidById. Fabric guid - {0}.", fabricGuid);
        return fabricGuid;
    }
    
    /**
     * Collects the text GUIDs of switches that the session's access rights allow, skipping those
     * whose maintenance mode flag equals 1; any other value, such as 0, is kept. If an error
     * occurs partway through the loop, the GUIDs added before it are still returned, so the list
     * can be partial.
     */
    public List<String> getAllSwitchGuids(String wsSessionId) {

        LOGGER.debug("In getAllSwitchGuids. wsSessionId {0} " , wsSessionId);
        List<String> sourceGUIDList = new ArrayList<String>();
        try {
            RbacCustomRepository rbacCustomRepository = HealthSummaryContextManager.getAppContext().getBean(RbacCustomRepository.class);
            List<SwitchInfo> swInfoList = rbacCustomRepository.getSwitchesBySession(wsSessionId);
            LOGGER.debug("No of virtual switch uuids based on AOR {0}",swInfoList.size());

            for (SwitchInfo swInfo : swInfoList) {
                // To avoid Switch which is in Maintenance mode
                if (swInfo.getMaintenanceMode() != 1) {
                    sourceGUIDList.add(swInfo.getGuid().toString());
                }
            }
        } catch (Exception e) {
            LOGGER.error("Error getting switch Guid using session Id - {0}.", wsSessionId, e);
        }

        LOGGER.debug("Out getAllSwitchGuids. Returned GUIDs: {0} for sessionId: {1} ", sourceGUIDList, wsSessionId);
        return sourceGUIDList;
    }
    
    /**
     * Follows the same pattern as getAllSwitchGuids but with no filtering. Every fabric UUID the
     * session can reach is converted to text in repository order, and an error yields an empty or
     * partial list.
     */
    public List<String> getFabricGuids(String wsSessionId) {
        LOGGER.debug("In getFabricGuids: {0}", wsSessionId);
        List<String> fabricGUIDList = new ArrayList<String>();
        try {
            RbacCustomRepository rbacCustomRepository = HealthSummaryContextManager.getAppContext().getBean(RbacCustomRepository.class);
            List<UUID> fabGUIDs = rbacCustomRepository.getFabricGuidsBySession(wsSessionId);

            for (UUID fabFUID : fabGUIDs) {
                fabricGUIDList.add(fabFUID.toString());
                LOGGER.trace("Added fabric GUID: {0}",fabFUID.toString());
            }
        } catch (Exception e) {
            LOGGER.error("Error getting fabric Guid using session Id - {0}.", wsSessionId, e);
        }

        LOGGER.debug("Out getFabricGuids. Returned GUIDs: {0} for sessionId: {1} ", fabricGUIDList.toString(), wsSessionId);
        return fabricGUIDList;
    }
    
    /**
     * Returns the switch ids of the network scope for this user, or null when the lookup throws,
     * unlike the list methods that fall back to an empty list; networkScopeKey must be non-null
     * because it is read for logging before the try block.
     */
    public Collection<Integer> getNetworkScopeSwitches(int userId, NetworkScopeKey networkScopeKey){
        
        LOGGER.debug("In getNetworkScopeSwitches. userId: {0} Network scope Id: {1} ", userId, networkScopeKey.getNetworkScopeId());
        Collection<Integer> scopeSwitchids = null;

        try {
            NetworkScopeService networkScopeService = HealthSummaryContextManager.getAppContext().getBean(NetworkScopeService.class);
            scopeSwitchids = networkScopeService.getSwitches(userId, networkScopeKey);

        } catch (Exception e) {
            LOGGER.error("Error getting switch Guid using NetworkScopeId. {0}", networkScopeKey.getNetworkScopeId(), e);
        }

        LOGGER.debug("Out getNetworkScopeSwitches. Returned GUIDs: {0} for userId: {1} ", String.valueOf(scopeSwitchids), networkScopeKey.getNetworkScopeId());
        return scopeSwitchids;
    }
    
    /**
     * Mirrors getNetworkScopeSwitches for fabric ids, with the same null fallback and the same
     * non-null requirement on networkScopeKey.
     */
    public Collection<Integer> getNetworkScopeFabrics(int userId, NetworkScopeKey networkScopeKey) {

        LOGGER.debug("In getNetworkScopeFabrics. userId - {0}, NetworkScopeId - {0}", userId, networkScopeKey.getNetworkScopeId());
        Collection<Integer> scopeFabricIds = null;

        try {
            NetworkScopeService networkScopeService = HealthSummaryContextManager.getAppContext().getBean(NetworkScopeService.class);
            scopeFabricIds = networkScopeService.getFabrics(userId, networkScopeKey);

        } catch (Exception e) {
            LOGGER.error("Error getting fabric id using NetworkScopeId. {0}", networkScopeKey.getNetworkScopeId(), e);
        }

        LOGGER.debug("Out getNetworkScopeFabrics. Returned id: {0} for NetworkScopeId: {1} ", String.valueOf(scopeFabricIds), networkScopeKey.getNetworkScopeId());
        return scopeFabricIds;
    }
    
    /**
     * Flattens the per-port-type map from the network scope service into one list of local port
     * ids. Ids are appended in map iteration order and are not deduplicated, so a port listed
     * under two types appears twice.
     */
    public List<Integer> getDeviceNetworkScope(int userId, NetworkScopeKey networkScopeKey, PortType inputPortType){
        

        LOGGER.debug("In getDeviceNetworkScope. userId {0}, NetworkScopeId: {1}, InputPortType: {2}", userId, networkScopeKey.getNetworkScopeId(), inputPortType);
        Map<PortType, Collection<PortTypeContainer>> scopePortMaps = null;
        List<Integer> scopePortIds = new ArrayList<Integer>();;

        try {
            NetworkScopeService networkScopeService = HealthSummaryContextManager.getAppContext().getBean(NetworkScopeService.class);
            // FC_DEVICE_HOST asks only for host ports; any other input type, for example
            // FC_DEVICE_STORAGE, asks for both FC storage and FCoE storage ports. A null
            // inputPortType throws here and is caught, giving an empty list.
            PortTypeCriteria portTypeCriteria = new PortTypeCriteria(inputPortType.equals(PortType.FC_DEVICE_HOST) ? Arrays.asList(PortType.FC_DEVICE_HOST)
                : Arrays.asList(PortType.FC_DEVICE_STORAGE, PortType.FCOE_STORAGE_PORT));
            scopePortMaps = networkScopeService.getPorts(userId, networkScopeKey, portTypeCriteria);
            
            // A null map from the service is treated as no ports, and the empty list is returned.
            if(scopePortMaps != null) {
                for (Map.Entry<PortType, Collection<PortTypeContainer>> entry : scopePortMaps.entrySet()) {
                    Iterator<PortTypeContainer> iterator = entry.getValue().iterator();
                    while (iterator.hasNext()) {
                        scopePortIds.add(iterator.next().getLocalPortKey().getPortID());
                    }
                }
            }
        } catch (Exception e) {
             LOGGER.error("Error getting fabric Guid using NetworkScopeId. {0}", networkScopeKey.getNetworkScopeId(), e);
        }
        
        LOGGER.debug("Out getDeviceNetworkScope. Returned portIds: {0} for NetworkScopeId: {1} ", scopePortIds.toString(), networkScopeKey.getNetworkScopeId());
        return scopePortIds;
    }

    /**
     * Loads full device port records for the given port ids in one repository call. portIds must
     * be non-null because it is printed before the try, and on failure the empty list created
     * below is returned.
     */
    public List<DevicePortInfo> getDevicePortInfobyId(List<Integer> portIds){
        
        LOGGER.debug("In getDevicePortInfobyId. portIds - {0}.", portIds.toString());
        List<DevicePortInfo> infoList = new ArrayList<DevicePortInfo>();
        
        try {
            DevicePortInfoRepository devicePortInfoRepository = HealthSummaryContextManager.getAppContext().getBean(DevicePortInfoRepository.class);
            infoList = devicePortInfoRepository.getDevicePortInfoById(portIds);
        }catch(Exception e) {
            LOGGER.error("Error getting deviceport info Guid using port id list - {0}.", portIds.toString(), e);
        }
        LOGGER.debug("Out getDevicePortInfobyId. Retrieved port info count - {0}.", infoList.size());
        return infoList;
    }
    
    public SwitchInfo getSwitchInfoBymanagedElementId(Integer meId) {
        LOGGER.debug("In getSwitchInfoBymanagedElementId. switch me Id - {0}.", meId);
        // The blank SwitchInfo is the fallback on error, so callers still get a non-null object
        // then; a null from the repository is returned as is, which is why the log below checks
        // for null.
        SwitchInfo switchInfo = new SwitchInfo();
        try {
            SwitchInfoRepository switchInfoRepository = HealthSummaryContextManager.getAppContext().getBean(SwitchInfoRepository.class);
            switchInfo = switchInfoRepository.findBymanagedElementId(meId); 
            
        }catch(Exception e) {
            LOGGER.error("Error getting Switch Info using switch me Id - {0}." ,meId, e );
        }
        LOGGER.debug("Out getSwitchInfoBymanagedElementId. Guid - {0}.", switchInfo != null && switchInfo.getGuid() != null ? switchInfo.getGuid().toString() : null);
        return switchInfo;
    }
    
    /**
     * Returns all switches in the fabric with the given GUID, or an empty list if the repository
     * call throws.
     */
    public List<SwitchInfo> getSwitchInfoByFabricId(UUID fabricGuid){
        
        LOGGER.debug("In getSwitchInfoByFabricId. fabricId: {0} ", fabricGuid);
        List<SwitchInfo> switchInfos = new ArrayList<SwitchInfo>();
        
        try {
            
            SwitchInfoRepository switchInfoRepository = HealthSummaryContextManager.getAppContext().getBean(SwitchInfoRepository.class);
            switchInfos = switchInfoRepository.findByFabricGuid(fabricGuid);
            
        }catch(Exception e){
            LOGGER.error("Error getting switch info using fabric id - {0}", fabricGuid, e);
        }
    
        LOGGER.debug("Out getSwitchInfoByFabricId. Returned list size {0} ",switchInfos.size());
        return switchInfos;
    }
    
    public List<LiteDevicePortInfo>  getDevicePortInfoByFabricGuid(UUID fabricGuid){
        
        LOGGER.debug("In getDevicePortInfoByFabricGuid. fabric guid: {0} ", fabricGuid);
        List<LiteDevicePortInfo> devicePortInfos = new ArrayList<LiteDevicePortInfo>();
        // The repository query takes a set of fabric GUIDs, so the single GUID is wrapped in a
        // one-element set. The lighter LiteDevicePortInfo records are returned, with an empty list
        // on failure.
        Set<UUID> fabricGuidSet = new HashSet<UUID>();
        fabricGuidSet.add(fabricGuid);
        try {
            
            DevicePortInfoRepository devicePortInfoRepository = HealthSummaryContextManager.getAppContext().getBean(DevicePortInfoRepository.class);
            devicePortInfos = devicePortInfoRepository.selectLiteDevicePortByFabricGuids(fabricGuidSet);
            
        }catch(Exception e) {
            
            LOGGER.error("Error getting device port info using fabric guid - {0}", fabricGuid, e);
        }
        LOGGER.debug("Out getDevicePortInfoByFabricGuid. Returned list size {0} ",devicePortInfos.size());
        return devicePortInfos;
    }
    
    
}
