/*
 * Builds client-facing views of fabrics and their switches from repository records, fetching each
 * repository as a bean from DiscoveryContextManager's application context on every call.
 * getAllFabrics takes the fabric GUIDs linked to a websocket session by the RBAC repository, loads
 * each fabric and turns it into a DiscoveryFabricResponse through getFabricResponse. getFabricById
 * builds per-switch DiscoveryProductDetails for one fabric and then reuses getFabricResponse for
 * the fabric summary. getFabricResponse picks one displayed status by precedence: the fabric
 * monitor cache, then a resync record, then a status derived from the monitored switches, which
 * may fall back to getOperationStatus. The instance keeps no state of its own, so calls can come
 * in any order.
 */
package com.obroren.dcm.helper;

import com.obroren.dcm.domain.model.fabric.FabricInfo;
import com.obroren.dcm.domain.model.fabric.FabricResyncStatus;
import com.obroren.dcm.domain.model.sw.SwitchInfo;
import com.obroren.dcm.domain.repositories.fabric.FabricInfoRepository;
import com.obroren.dcm.domain.repositories.rbac.RbacCustomRepositoryImpl;
import com.obroren.dcm.domain.repositories.session.FabricResyncStatusRepository;
import com.obroren.dcm.domain.repositories.sw.SwitchInfoRepository;
import com.obroren.dcm.fcs.util.DiscoveryContextManager;
import com.obroren.dcm.fcs.util.FabricUtilShared;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.UUID;

import org.joda.time.DateTime;
import org.springframework.beans.BeansException;

/**
 * Single shared instance obtained through getInstance; besides the static logger it has no fields,
 * so every result comes from the repositories and status caches read during the call.
 */
public class FabricsCollection {

    private static final Logger LOG = LoggerFactory.getLogger(FabricsCollection.class.getName());
    /**
     * Holder idiom: the JVM creates the instance when this nested class is first initialized,
     * which normally happens on the first getInstance call.
     */
    public static class FabricsCollectionHolder {
        private static FabricsCollection instance = new FabricsCollection();
    }

    /**
     * Regular expression checked with String.matches, so it must cover the whole trimmed status.
     * The two .{0,} together act like .*, so "Switch core-1: Seed Switch" matches, while "Switch
     * core-1: Seed Switch (down)" does not. By default '.' does not match line breaks.
     */
    public static final String FABRIC_MANAGED_STATUS = "Switch .{0,}.{0,}: Seed Switch";

    public static FabricsCollection getInstance() {
        return FabricsCollectionHolder.instance;
    }

    /**
     * Private so that only the holder class creates the instance.
     */
    private FabricsCollection() {
    }

    /**
     * Returns one response per session fabric that still has a record, in the order of the RBAC
     * GUID list. GUIDs with no record are logged and skipped. Missing beans or an empty GUID list
     * give an empty list. Any exception in the try, including those thrown by getFabricResponse,
     * is logged, and the responses built up to that point are returned.
     */
    public List<DiscoveryFabricResponse> getAllFabrics(String sessionId) {
        LOG.info("In Fabrics collection with session id : {0}  ", sessionId);

        // This lookup sits outside the try, so anything it throws reaches the caller instead of
        // producing an empty list.
        FabricInfoRepository fabricsCache
                = DiscoveryContextManager.getAppContext().getBean(FabricInfoRepository.class);

        List<DiscoveryFabricResponse> fabricResponses = new ArrayList<DiscoveryFabricResponse>();
        try {
            List<FabricInfo> fabricDetails = new ArrayList<FabricInfo>();

            RbacCustomRepositoryImpl rbacCache
                    = DiscoveryContextManager.getAppContext().getBean(RbacCustomRepositoryImpl.class);
            if (rbacCache != null && fabricsCache != null) {
                List<UUID> aorFabricGUIDList = rbacCache.getFabricGuidsByWebSocketId(sessionId);
                LOG.info("In Fabrics collection : Got fabric guids {0},fabrics count {1} from websocketid : {2} from rbac Cache",
                        aorFabricGUIDList, aorFabricGUIDList.size(), sessionId);

                if (!aorFabricGUIDList.isEmpty()) {
                    for (UUID fabricGuid : aorFabricGUIDList) {
                        FabricInfo fabricInfo = null;
                        LOG.trace("In Fabrics collection : Getting discovered fabric from Cache for Guid {0}", fabricGuid);
                        fabricInfo = fabricsCache.findByGuid(fabricGuid);
                        if (fabricInfo != null) {
                            LOG.trace("In Fabrics collection : Adding fabricinfo to List : {0} ", fabricInfo);

                            fabricDetails.add(fabricInfo);
                        } else {
                            LOG.error("In Fabrics collection : getAllFabrics : got fabricInfo as null for Guid :{0}",
                                    fabricGuid);
                        }

                    }

                    LOG.trace("In Fabrics collection : Got discovered fabrics: {0} from Cache using fabric Guids : {1}",
                            fabricDetails, aorFabricGUIDList);
                }
            } else {
                LOG.error("In Fabrics collection : getAllFabrics :Either rbacCache or fabricsCache is null.", new Object[0]);
            }

            // Conversion runs only after all lookups are done. A failure while converting one
            // fabric ends the loop, and the list keeps the fabrics already converted.
            if (fabricDetails.size() > 0) {
                for (FabricInfo fabric : fabricDetails) {
                    DiscoveryFabricResponse fabricResponse = getFabricResponse(fabric);
                    LOG.debug("In Fabrics collection processed fabric  : {0}", fabricResponse);
                    fabricResponses.add(fabricResponse);
                }
            }
        } catch (Exception e) {
            LOG.error("Exception occured during fetch fabrics  for session Id {0}", e, sessionId);
        }
        return fabricResponses;
    }

    /**
     * Copies the fabric's descriptive fields into a new response and then works out the seed
     * switch details and the status from the fabric's switches. Only BeansException is caught, and
     * then the partly filled response is returned. Any other exception reaches the caller, such as
     * the one thrown when the switch repository is missing or a NullPointerException from a null
     * Short flag.
     */
    public DiscoveryFabricResponse getFabricResponse(FabricInfo fabric) throws Exception {
        DiscoveryFabricResponse fabricResponse = new DiscoveryFabricResponse();
        try {
            
            LOG.info("In Fabrics collection :In getFabricResponse for fabric : {0}", fabric);
            FabricResyncStatusRepository rediscoverStatus
                    = DiscoveryContextManager.getAppContext().getBean(FabricResyncStatusRepository.class);
            SwitchInfoRepository switchesCache
                    = DiscoveryContextManager.getAppContext().getBean(SwitchInfoRepository.class);
            // critical status of each monitored switch, used for the fabric level critical status
            Map<Integer, String> fabricManagedStatus = new HashMap<Integer, String>();

            LOG.trace("In Fabrics collection :Fabric name  - {0} for  fabric id  : {1} ",
                    fabric.getName(), fabric.getId());
            fabricResponse.setName(fabric.getName());
            String fabricTags = fabric.getTags();
            LOG.trace("In Fabrics collection :In getFabricResponse fabric Tags {0} for  fabric : {1} ",
                    fabric.getId(), fabricTags);
            String fabricDescirption = fabric.getDescription();
            LOG.trace("In Fabrics collection :In getFabricResponse fabric Description {0} for  fabric : {1} ",
                    fabric.getId(), fabricDescirption);

            fabricResponse.setTags(fabricTags != null ? fabricTags : "");
            fabricResponse.setDescription(fabricDescirption != null ? fabricDescirption : "");
            fabricResponse.setId(String.valueOf(fabric.getId()));
            // The new Date is replaced at once. If the stored scan time is null, Joda's
            // DateTime(Object) treats null as the current instant, so the response then shows
            // "now".
            Date date = new Date();
            // scan time as stored for the fabric
            date = fabric.getLastScanTime();
            DateTime dateTime = new DateTime(date);
            LOG.trace("In Fabrics collection :Fabric discovery time  - {0} for  fabric id  : {1} ",
                    dateTime, fabric.getId());

            fabricResponse.setLastDiscovery(dateTime);
            String seedSwitchName = null;
            String seedSwitchFirmwareVersion = null;
            LOG.trace("In Fabrics collection :Fabric SeedSwitch WWN - {0} for  fabric id  : {1} ",
                    fabric.getSeedSwitchWwn(), fabric.getId());
            fabricResponse.setSeedSwitchWWN(fabric.getSeedSwitchWwn());
            // fabric Tracked property is a bit with '0' or '1'
            String tracked = (fabric.getTrackChanges().shortValue() == 1 ? "On" : "Off");
            LOG.trace("In Fabrics collection :Fabric tracked - {0} for  fabric id  : {1} ",
                    tracked, fabric.getId());

            // Any stored value other than 1, for example 0, is shown as "Off".
            fabricResponse.setTracked(tracked);
            LOG.trace("In Fabrics collection :Fabric FidFabricName - {0} for  fabric id  : {1} ",
                    fabric.getName(), fabric.getId());
            fabricResponse.setFidFabricName(fabric.getName());

            // check fabric managed status and set the fabric monitored status in fabricResponse
            String fabricMonitoredStatus = (fabric.getManaged().shortValue() == 1 ? "Monitored" : "Unmonitored");
            LOG.trace("In Fabrics collection :Fabric fabric Monitored Status - {0} for  fabric id  : {1} ",
                    fabricMonitoredStatus, fabric.getId());
            fabricResponse.fabricMonitorStatus(fabricMonitoredStatus);
            // If the switch repository bean is missing, the exception thrown below is not a
            // BeansException, so it passes through this method's catch to the caller.
            List<SwitchInfo> switches = new ArrayList<SwitchInfo>();
            if (switchesCache != null) {
                switches = switchesCache.findByFabricId(fabric.getId());
            } else {
                LOG.error("In Fabrics collection : Exception in getting context for  switchesCache for fabric id {0}",
                        fabric.getId());
                throw new Exception("Exception in getting context for  switchesCache for fabric id" + fabric.getId());
            }

            if (switches != null) {

                LOG.info("In Fabrics collection : Getting discovered switches count : {0} : for fabric : {1} : from Cache : {0}",
                        switches.size(), fabric.getName());
            } else {
                LOG.error("In Fabrics collection : Exception in getting swithces from  switchesCache for fabri Id :{}",
                        fabric.getId());
            }
            for (SwitchInfo sw : switches) {
                LOG.trace("Processing switch information {0}", sw.toString());
                // skip switches with IP address 0.0.0.0
                if (sw.getIpAddress().equals("0.0.0.0")) {
                    continue;
                }
                String managedState = FrameworkUtil.getManagementStateMessage(fabric, sw.getVirtualSwitch(), sw.getCoreSwitch(), "");
                LOG.trace("Managed status for switch id {0} is {1}", sw.getId(), managedState);
                String managedCriticalStatus = ManagedStatusUtil.getInstance().
                        getCriticalFabricStatus(managedState);
                LOG.trace("Managed critical status for switch id {0} is {1}", sw.getId(),
                        managedCriticalStatus);
                // Only switches with monitored == 1 feed the fabric-level status. They are keyed
                // by switch id, so a repeated id keeps the last value. Unmonitored switches can
                // still be picked as the seed switch below.
                if (sw.getMonitored().intValue() == 1) {
                    fabricManagedStatus.put(sw.getId(), managedCriticalStatus);
                }

                // Both ids are unboxed to int, so equal values match even when they are different
                // Integer objects.
                if (fabric.getSeedSwitchId().intValue() == sw.getId().intValue()) {
                    seedSwitchName = sw.getName();
                    seedSwitchFirmwareVersion = sw.getFirmwareVersion();
                    LOG.trace("In Fabrics collection :Seed Switch Firmware - {0} for  fabric id  : {1} ",
                            seedSwitchFirmwareVersion, fabric.getId());
                }
            }
            // Falls back to the seed IP address when no non-zero-IP switch carries the seed id or
            // its name is empty. In that case the firmware set below stays null.
            if (seedSwitchName != null && !seedSwitchName.isEmpty()) {
                fabricResponse.setSeedSwitchName(seedSwitchName);
            } else {
                fabricResponse.setSeedSwitchName(fabric.getSeedSwitchIpAddress());
            }
            LOG.trace("In Fabrics collection :Seed Switch Name - {0} for  fabric id  : {1} ",
                    seedSwitchName, fabric.getId());

            fabricResponse.setSeedSwitchFirmware(seedSwitchFirmwareVersion);
            // seed switch ip with the virtual fabric id, if any
            String seedSwIp = fabric.getVirtualFabricId().shortValue() == -1 ? fabric.getSeedSwitchIpAddress()
                    : fabric.getSeedSwitchIpAddress() + " [" + fabric.getVirtualFabricId() + "]";
            
            fabricResponse.setSeedSwitchIP(seedSwIp);
            LOG.trace("In Fabrics collection :Seed Switch IpAddress - {0} for  fabric id  : {1} ",
                    seedSwIp, fabric.getId());

            String overAllCriticalStatus = null;
            // For a managed fabric this aggregates the critical statuses of the monitored switches
            // gathered in the loop. For an unmanaged fabric it is the literal "Unmonitored".
            String managedStatus = (fabric.getManaged().shortValue() == 1)? (overAllCriticalStatus = ManagedStatusUtil.getInstance().
                    getCriticalFabricStatus(fabricManagedStatus)): "Unmonitored";
            LOG.trace("Managed critical status for fabric id  {0} is {1}", fabric.getId(),
                    managedStatus);
            // status precedence: monitor cache, then resync status, then managed status
            if (FabricMonitorStatusCache.getFabricMonitorCache(fabric.getId()) != null ) {
                  // A cached monitor status wins over every other source, so the resync record and
                  // the switch-derived status are not consulted for this fabric.
                  String fabricStatus = FabricMonitorStatusCache.getFabricMonitorCache(fabric.getId());
                  fabricResponse.setStatus(fabricStatus);
                  LOG.trace("In Fabrics collection : Fabric MonitorCache Status - {0} for  fabric id  : {1} ",
                            fabricStatus, fabric.getId());
            } else if (rediscoverStatus.findOne(fabric.getId()) != null) {
                // A resync record is used only when the monitor cache has nothing for this fabric.
                // Its status string is shown unchanged.
                FabricResyncStatus fabricResync = rediscoverStatus.findOne(fabric.getId());
                String resyncStatus = fabricResync.getResyncStatus();
                fabricResponse.setStatus(resyncStatus);
                LOG.trace("In Fabrics collection : Fabric ResyncCache Status - {0} for  fabric id  : {1} ",
                        resyncStatus, fabric.getId());
                
            } else {
                // Both a non-null aggregate and managed == 1 are needed. A managed fabric whose
                // aggregate is null also ends up as "Unmonitored".
                if (managedStatus != null && fabric.getManaged().shortValue() == 1) {

                    // a discovered or seed switch status maps to the fabric operational status

                    if ((managedStatus.equals("Discovered")) || (managedStatus.trim().matches(FABRIC_MANAGED_STATUS))) {
                        // The aggregate alone cannot tell the health, so the fabric's numeric
                        // status decides. For example, an aggregate of "Discovered" and a stored
                        // status of 2 give "Marginal".
                        int operationalStatusValue = fabric.getStatus();
                        LOG.trace("In Fabrics collection : Fabric Operational Status value - {0} for  fabric id  : {1} ",
                                operationalStatusValue, fabric.getId());
                        String operationalStatus = getOperationStatus(operationalStatusValue);
                        fabricResponse.setStatus(operationalStatus);
                        LOG.trace("In Fabrics collection : Fabric Operational Status - {0} for  fabric id  : {1} ",
                                operationalStatus, fabric.getId());

                    } else {
                        // Any other aggregate, for example a warning produced by the status
                        // utility, is shown verbatim as the fabric status.
                        fabricResponse.setStatus(managedStatus);
                        LOG.trace("In Fabrics collection : Managed OverAll CriticalStatus - {0} for  fabric id  : {1} ",
                                managedStatus, fabric.getId());

                    }
                } else {

                    fabricResponse.setStatus("Unmonitored");
                    LOG.trace("In Fabrics collection : UNMONITORED_STATUS - {0} for  fabric id  : {1} ",
                            "Unmonitored", fabric.getId());

                }
            }
        } catch (BeansException e) {
            LOG.error("Exception in setting fabric response for fabric id {0}", e, fabric.getId());
        }
        return fabricResponse;
    }

    /**
     * Gets the fabric by fabric id.
     *
     * @param fabId the fab id
     * @return the fabric by id
     */
    public FabricDetailsInfo getFabricById(int fabId) {
        // Fills the returned FabricDetailsInfo only when the fabric exists and everything
        // succeeds. A missing fabric, a missing repository or any exception in the try is logged,
        // and the object comes back without fabric or switch lists set. The two getBean calls sit
        // before the try, so exceptions from them reach the caller.
        LOG.info("In Fabrics collection :In getFabricById for fabric id : {0}", fabId);
        FabricInfoRepository fabricsCache
                = DiscoveryContextManager.getAppContext().getBean(FabricInfoRepository.class);
        SwitchInfoRepository switchesCache
                = DiscoveryContextManager.getAppContext().getBean(SwitchInfoRepository.class);
        List<SwitchInfo> recommendedSwitches = new LinkedList<SwitchInfo>();
        Map<Integer, FabricDetailsInfo> fabricDetailsMap = new HashMap<Integer, FabricDetailsInfo>();
        DiscoveryFabricResponse fabricResponse = new DiscoveryFabricResponse();
        FabricDetailsInfo fabricDetails = new FabricDetailsInfo();
        List<DiscoveryProductDetails> switchDetails = new ArrayList<DiscoveryProductDetails>();
        List<String> fabricManagedStatus = new ArrayList<String>();
        List<SwitchInfo> switches = new ArrayList<SwitchInfo>();
        try {
            FabricInfo fabricInfo = new FabricInfo();
            // findOne looks up by numeric id, unlike getAllFabrics, which looks up by GUID.
            if (fabricsCache != null) {
                LOG.info("In Fabrics collection getting discovered fabric from Cache", new Object[0]);
                fabricInfo = fabricsCache.findOne(fabId);
            } else {
                LOG.error("Exception in getting fabric cache context for fabric id {0}", fabId);
                throw new Exception("Exception in getting fabric cache context for fabric id " + fabId);
            }

            if (fabricInfo != null) {
                if (switchesCache != null) {
                    switches = switchesCache.findByFabricId(fabId);
                } else {
                    LOG.error("In Fabrics collection : Exception in getting context for  switchesCache for fabric id {0}", fabId);
                    throw new Exception("Exception in getting context for  switchesCache for fabric id" + fabId);
                }
                LOG.debug("In Fabrics collection getting discovered switches -{0} for fabric id - {1}  from Cache ",
                        switches, fabId);
                // An empty switch list is only logged. The fabric summary is still built and the
                // switch list is empty.
                if (switches.size() == 0) {
                    LOG.error("In Fabrics collection : No swithches found for fabric id {0} from cache", fabId);
                }
                
                // The recommended switches are copied into a list so that each switch below can be
                // checked against them by id.
                Map<String, SwitchInfo> recommendedSeedSwitchesForFabric = FabricUtilShared.getRecommendedSeedSwitchesForFabric(switches);
                
                recommendedSwitches.addAll(recommendedSeedSwitchesForFabric.values());
                LOG.debug("In Fabrics collection Recomended seed switches -{0} for fabric id - {1}  from DB ",
                        recommendedSeedSwitchesForFabric.values(), fabId);

                for (SwitchInfo sw : switches) {
                    LOG.debug("In Fabrics collection Processing each switch  -{0} for fabric id - {1}  from DB ", sw, fabId);

                    // skip switches with IP address 0.0.0.0
                    if (sw.getIpAddress().equals("0.0.0.0")) {
                        continue;
                    }
                    boolean isSeedSwitchRecommended = false;
                    String switchTrustedMissingStatus = "";
                    DiscoveryProductDetails swDetails = new DiscoveryProductDetails();
                    // The same management message that getFabricResponse computes. Here it becomes
                    // the switch's status unless the monitor cache or the firmware check overrides
                    // it.
                    String managedState = FrameworkUtil.getManagementStateMessage(fabricInfo, sw.getVirtualSwitch(), sw.getCoreSwitch(), "");

                    // Trusted 1 with missing 0 gives "Discovered", 1 with 1 gives "Missing", and 0
                    // with 0 gives "Trusted". Any other pair, such as trusted 0 with missing 1,
                    // leaves the label empty.
                    if (sw.getTrusted().shortValue() == 1 && (sw.getMissing().shortValue() == 0)) {
                        switchTrustedMissingStatus = "Discovered";
                    } else if (sw.getTrusted().shortValue() == 1 && (sw.getMissing().shortValue() == 1)) {
                        switchTrustedMissingStatus = "Missing";
                    } else if (sw.getTrusted().shortValue() == 0 && (sw.getMissing().shortValue() == 0)) {
                        switchTrustedMissingStatus = "Trusted";
                    } else {
                        switchTrustedMissingStatus = "";
                    }

                    swDetails.setId(String.valueOf(sw.getId()));
                    String swIpAddress = sw.getVirtualSwitch().getVirtualFabricId().shortValue() == -1 ? sw.getIpAddress()
                            : sw.getIpAddress() + " [" + sw.getVirtualSwitch().getVirtualFabricId() + "]";
                    swDetails.setIpAddress(swIpAddress);
                    swDetails.setName(sw.getName());
                    swDetails.setWwn(sw.getWwn());
                    Date swLastScanTime = sw.getLastScanTime();
                    // When both times are null, the Joda DateTime built below uses the current
                    // instant.
                    if (swLastScanTime == null) {
                        swLastScanTime = sw.getLastUpdateTime();
                        LOG.debug("Last Scan Time is null, so setting the last updated time {0} for the switch {1}[{2}] as last discovery time.",
                                swLastScanTime, sw.getIpAddress(), sw.getVirtualFabricId());
                    }
                    DateTime swDateTime = new DateTime(swLastScanTime);
                    swDetails.setLastDiscovery(swDateTime);
                    // A status held in the switch monitor cache replaces the management message
                    // for display.
                    if(SwitchMonitorStatusCache.getSwitchMonitorCache(sw.getId()) != null) {
                        swDetails.setStatus(SwitchMonitorStatusCache.getSwitchMonitorCache(sw.getId()));
                    } else {
                        swDetails.setStatus(managedState);
                    }
                    
                    // mark switches with unsupported firmware
                    if (sw.getSwitchMode().shortValue() != 4 && !FabricUtilShared.isSupportedFirmware(sw.getFirmwareVersion())) {
                        // This runs after the status choice above, so it replaces even a cached
                        // monitor status. Switches in mode 4 are never marked this way, whatever
                        // their firmware.
                        LOG.trace("Updating status for switch {0} with firmware version : is {1}", sw.getIpAddress(), sw.getFirmwareVersion());
                        swDetails.setStatus("Not Manageable:Unsupported Firmware Version");
                    }

                    swDetails.setFirmwareAddress(sw.getFirmwareVersion());
                    // disable Monitor option for switches with unsupported firmware
                    if (sw.getSwitchMode().shortValue() != 4 && !FabricUtilShared.isSupportedFirmware(sw.getFirmwareVersion())) {
                        // Only ever set to false here. For supported firmware or mode 4, the flag
                        // keeps whatever DiscoveryProductDetails starts with.
                        swDetails.setIsSwitchMonitorAllowed(false);
                    }

                    swDetails.setSwitchMode(sw.getSwitchMode().toString());
                    swDetails.setTrustedOrMissing(switchTrustedMissingStatus);
                    swDetails.setDeviceModel(sw.getModelNumber());
                    fabricManagedStatus.add(ManagedStatusUtil.getInstance().
                            getCriticalFabricStatus(managedState));
                    // switch monitoring status
                    if (sw.getMonitored() != null) {
                        // A null monitored value leaves the switch monitor status unset instead of
                        // "Unmonitored".
                        String switchMonitoredStatus = (sw.getMonitored().intValue() == 1 ? "Monitored" : "Unmonitored");
                        swDetails.setSwitchMonitorStatus(switchMonitoredStatus);
                    }
                    // Linear search through the recommended switches. Objects.equals compares
                    // Integer ids by value and tolerates null ids. The flag stays false when none
                    // matches.
                    for (SwitchInfo recomendedSeedSwitch : recommendedSwitches) {
                        if (Objects.equals(recomendedSeedSwitch.getId(), sw.getId())) {
                            isSeedSwitchRecommended = true;
                        }
                    }
                    swDetails.setIsSeedSwitchRecommended(isSeedSwitchRecommended);

                    switchDetails.add(swDetails);
                }
                // Builds the summary through the same path as getAllFabrics, which reloads this
                // fabric's switches. If it throws, the catch below skips both setters, so neither
                // the fabric nor the switches are set.
                fabricResponse = getFabricResponse(fabricInfo);
                fabricDetails.setFabric(fabricResponse);
                fabricDetails.setSwitches(switchDetails);
                // The id is parsed back from the string that getFabricResponse made with
                // String.valueOf on the fabric id.
                fabricDetailsMap.put((Integer.parseInt(fabricResponse.getId())), fabricDetails);

            } else {
                LOG.error("In Fabrics collection : No fabric found with fabric id {0} from cache", fabId);
            }

        } catch (Exception e) {
            LOG.error("Exception occured during fetch fabrics for id {1}", e, fabId);
        }
        return fabricDetails;
    }

    /**
     * Maps the stored numeric fabric status to a label: 1 is "Healthy", 2 "Marginal", 3
     * "Critical", and every other value, such as 0 or -1, is "Discovered". getFabricResponse calls
     * it only when the switch-derived aggregate is "Discovered" or matches FABRIC_MANAGED_STATUS.
     */
    public String getOperationStatus(int operationalStatusValue) {
        String operationalStatus;
        switch (operationalStatusValue) {
            case 1:
                operationalStatus = "Healthy";
                break;
            case 2:
                operationalStatus = "Marginal";
                break;
            case 3:
                operationalStatus = "Critical";
                break;
            default:
                operationalStatus = "Discovered";
                break;
        }
        return operationalStatus;
    }

}
