/*
 * Builds the port-congestion data behind a performance dashboard. It turns a client request into
 * datastore requests, resolves which switch ports are in the requested network scope, and reshapes
 * datastore responses into per-timestamp severity distributions and a ranked list of congested
 * ports. Scope resolution goes from network scope to virtual switches to E- and F-port ids, using
 * repositories fetched from ContextProvider; the same port ids then drive inventory lookups for
 * port details and remote device names. getCongestionPortDetailsRequest normalizes the client
 * request in place (port type and top-N count), and getPortCongestionDetails relies on those
 * normalized values, so it should run on a request that has already passed through the former.
 * Every method is static and the only static fields are constants and the logger; a set of mock
 * generators produces random datastore responses in the same shapes.
 */
package com.obroren.dcm.perfmon.util;

import com.obroren.dcm.common.keys.NetworkScopeKey;
import com.obroren.dcm.common.util.PortType;
import com.obroren.dcm.dashboard.provider.ContextProvider;
import com.obroren.dcm.domain.mapper.MapperConfig;
import com.obroren.dcm.domain.mapper.sw.SwitchInfoMapper;
import com.obroren.dcm.domain.mapper.sw.SwitchPortDetailsInventoryInfoMapper;
import com.obroren.dcm.domain.model.device.DevicePortInfo;
import com.obroren.dcm.domain.model.sw.SimpleSwitchPortInfo;
import com.obroren.dcm.domain.model.sw.SwitchInfo;
import com.obroren.dcm.domain.model.sw.SwitchInfoExample;
import com.obroren.dcm.domain.model.sw.SwitchPortDetailsInventoryInfo;
import com.obroren.dcm.domain.model.sw.SwitchPortDetailsInventoryInfoExample;
import com.obroren.dcm.domain.model.sw.SwitchPortInfo;
import com.obroren.dcm.domain.repositories.device.DevicePortInfoRepository;
import com.obroren.dcm.domain.repositories.networkscope.NetworkScopeService;
import com.obroren.dcm.domain.repositories.sw.SwitchPortInfoRepository;
import com.obroren.swagger.model.pm.CongestionPortDetail;
import com.obroren.swagger.model.pm.CongestionPortDetailData;
import com.obroren.swagger.model.pm.CongestionPortSummaryDistribution;
import com.obroren.swagger.model.pm.CongestionPortSummaryDistributionData;
import com.obroren.swagger.model.pm.CongestionPortSummaryDistributionForTimestamp;
import com.obroren.swagger.model.pm.CongestionPortsRequest;
import com.obroren.swagger.model.pm.CongestionPortsResponse;
import com.obroren.swagger.model.pm.CongestionPortsStatData;
import com.obroren.swagger.model.pm.CongestionPortsTimeseriesData;
import com.obroren.swagger.model.pm.CongestionPortsTimeseriesRequest;
import com.obroren.swagger.model.pm.CongestionPortsTimeseriesResponse;
import com.obroren.swagger.model.pm.PortCongestionClientRequest;
import com.obroren.swagger.model.pm.ResourceType;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Random;
import java.util.concurrent.ThreadLocalRandom;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CongestionPortProviderUtil {
    private static final Logger LOGGER = LoggerFactory.getLogger(CongestionPortProviderUtil.class);
    /**
     * Cause labels placed in a congested-port row; getRootCause only ever returns the
     * credit-stalled label or the unknown label.
     */
    private static final String ROOTCAUSE_HARDWARE = "Hardware Issue";
    private static final String ROOTCAUSE_OVERSUBSCRIPTION = "Over Subscription";
    private static final String ROOTCAUSE_CREDITSTALLED = "Credit stalled device to this port";
    private static final String ROOTCAUSE_UNKNOWN = "Unknown";
    /**
     * Upper bound, and default, for the number of congested-port rows returned;
     * getCongestionPortDetailsRequest replaces a missing, non-positive or larger value with it.
     */
    private static final int MAX_TOP_N_VALUE = 100;

    /**
     * Measure ids used as keys of the map handed to getRootCause; getCongestionPortDetails fills
     * six of them (frame loss, IO perf, link reset, TX utilization, C3 TX timeout, CRC error) from
     * a port's stat data.
     */
    public static final int FRAME_LOSS_COUNT_MEASUREID = 1;
    public static final int IO_PERF_COUNT_MEASUREID = 2;
    public static final int MEDIUM_COUNT_MEASUREID = 3;
    public static final int LOW_COUNT_MEASUREID = 4;
    public static final int INFO_COUNT_MEASUREID = 5;
    public static final int AVG_LATENCY_MEASUREID = 6;
    public static final int BB_CREDZERO_MEASUREID = 7;
    public static final int C3RX_TIMEOUT_MEASUREID = 8;
    public static final int C3TX_TIMEOUT_MEASUREID = 9;
    public static final int CRC_ERROR_COUNT_MEASUREID = 10;
    public static final int LINK_RESET_COUNT_MEASUREID = 11;
    public static final int RX_UTILIZATION_MEASUREID = 12;
    public static final int TX_UTILIZATION_MEASUREID = 13;

    /**
     * Severity labels written to each congested-port row; NONE is the starting value, replaced by
     * SEVERE, MODERATE or MILD depending on which counts are positive.
     */
    public enum SeverityType {
        MILD("Mild"),
        MODERATE("Moderate"),
        SEVERE("Severe"),
        NONE("None");

        private final String name;

        SeverityType(String name) {
            this.name = name;
        }

        /**
         * Returns the display label, e.g. "Moderate", which is what rows store and what
         * getCongestionPortDetails compares against.
         */
        public String getName() {
            return name;
        }
    }

    /**
     * Port-type selector in client requests, where E_F_PORT means both E- and F-ports. Each label
     * equals its constant name, so names() and getName() yield the same strings.
     */
    public enum CongestionPortType {
        E_PORT("E_PORT"),
        F_PORT("F_PORT"),
        E_F_PORT("E_F_PORT");

        private final String name;

        CongestionPortType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        /**
         * Lists the constant names that getCongestionPortDetailsRequest validates the client's
         * port type against; List.contains uses equals, so the match is exact and case-sensitive
         * and "e_port" is rejected.
         */
        public static List<String> names() {
            return Stream.of(values()).map(CongestionPortType::name).collect(Collectors.toList());
        }
    }

    /**
     * Derives the cause label for a congested F-port from its measures. Only frame loss and
     * IO-perf impact decide the result: if either is positive the port is reported as credit
     * stalled; otherwise Unknown is returned and an error is logged. Example: {1=0.0, 2=3.0}
     * yields the credit-stalled label, while {1=null, 2=0.0} yields Unknown.
     */
    public static String getRootCause(HashMap<Integer, Double> measureToValueMap) {
        Double linkResetCount = measureToValueMap.get(LINK_RESET_COUNT_MEASUREID);
        Double crcErrorCount = measureToValueMap.get(CRC_ERROR_COUNT_MEASUREID);
        Double c3TxTimeout = measureToValueMap.get(C3TX_TIMEOUT_MEASUREID);
        Double frameLossCount = measureToValueMap.get(FRAME_LOSS_COUNT_MEASUREID);
        Double ioPerfCount = measureToValueMap.get(IO_PERF_COUNT_MEASUREID);
        Double txUtilization = measureToValueMap.get(TX_UTILIZATION_MEASUREID);
        LOGGER.debug("measureToValueMap={}", measureToValueMap);
        String rootCause = ROOTCAUSE_UNKNOWN;
        // A null measure counts like zero here, so a map missing both keys also falls into the
        // Unknown branch.
        if ((frameLossCount == null || frameLossCount <= 0) && (ioPerfCount == null || ioPerfCount <= 0)) {
            //This should be impossible as the port should have one of these values non-zero
            LOGGER.error("This should not happen. A severe/moderate port will have non-zero value for at least one " +
                    "of these measures");
        } else {
            rootCause = ROOTCAUSE_CREDITSTALLED;
        }
        return rootCause;
    }

    /**
     * Loads the given ports and buckets them into an E-port map and an F-port map keyed by
     * switch-port id. Both keys are always present, possibly with empty maps, so get never returns
     * null for them; ports of any other type are dropped.
     */
    public static Map<String, Map<Integer, SwitchPortInfo>> getPortTypeToPortIdSwitchPortInfoMapForEandFPorts
            (List<Integer> portIdsInTheScope) {
        LOGGER.info("portIdsInTheScope: {}", portIdsInTheScope);
        SwitchPortInfoRepository switchPortRepository =
                ContextProvider.getBean(SwitchPortInfoRepository.class);
        List<SwitchPortInfo> switchPorts = switchPortRepository.getSwitchPortDetailsByIds(portIdsInTheScope);
        LOGGER.info("Number of switchports retrieved for the portIds: {}", switchPorts.size());
        //E_PORT type HERE IS EITHER OF E_PORT, EX_PORT, AE_PORT OR GIGE_PORT
        Map<String, Map<Integer, SwitchPortInfo>> portTypeToPortIdSwPortInfoMap = new HashMap<>();
        Map<Integer, SwitchPortInfo> ePortsMap = new HashMap<>();
        Map<Integer, SwitchPortInfo> fPortsMap = new HashMap<>();
        for (SwitchPortInfo switchPort : switchPorts) {
            // The E-port bucket takes E, EX, AE and GIGE ports, and the F-port bucket takes F and
            // AF ports. When two ports share an id, the last one seen is kept.
            if (switchPort.getType().equals(PortType.E_PORT.getName()) || switchPort.getType().equals(PortType
                    .EX_PORT.getName()) || switchPort.getType().equals(PortType.AE_PORT.getName()) || switchPort
                    .getType().equals(PortType.GIGE_PORT.getName())) {
                ePortsMap.put(switchPort.getId(), switchPort);
            } else if (switchPort.getType().equals(PortType.F_PORT.getName()) || switchPort.getType().equals
                    (PortType.AF_PORT.getName())) {
                fPortsMap.put(switchPort.getId(), switchPort);
            }
        }
        // The sub-types are stored under the plain E_PORT and F_PORT names, so callers look up all
        // of them through those two keys.
        portTypeToPortIdSwPortInfoMap.put(PortType.E_PORT.getName(), ePortsMap);
        portTypeToPortIdSwPortInfoMap.put(PortType.F_PORT.getName(), fPortsMap);
        LOGGER.debug("Map of Port Type to the PortIdToSwichPortInfo Map: {}", portTypeToPortIdSwPortInfoMap);
        return portTypeToPortIdSwPortInfoMap;
    }

    /**
     * Groups the given ports by their type string, keeping only ports whose type is exactly E_PORT
     * or F_PORT; unlike the map-based variant above, EX, AE, GIGE and AF ports are not included.
     * groupingBy creates a key only for types that occur, so a scope without F-ports has no F_PORT
     * entry and get returns null for it.
     */
    public static Map<String, List<SwitchPortInfo>> getPortTypeToSwitchPortInfoListMapForEandFPorts
            (List<Integer> portIdsInTheScope) {
        LOGGER.info("portIdsInTheScope: {}", portIdsInTheScope);
        SwitchPortInfoRepository switchPortRepository =
                ContextProvider.getBean(SwitchPortInfoRepository.class);
        List<SwitchPortInfo> switchPorts = switchPortRepository.getSwitchPortDetailsByIds(portIdsInTheScope);
        LOGGER.info("Number of switchports retrieved for the portIds: {}", switchPorts.size());
        Map<String, List<SwitchPortInfo>> portTypeToSwPortInfoListMap = switchPorts.stream().filter(switchPort ->
                switchPort.getType().equals(PortType.E_PORT.getName()) || switchPort.getType().equals(PortType
                        .F_PORT.getName())
        ).collect(Collectors.groupingBy(SwitchPortInfo::getType,
                Collectors.mapping(aPort -> aPort, Collectors.toList())));
        LOGGER.debug("Port Type to the SwichPortInfo List Map: {}", portTypeToSwPortInfoListMap);
        return portTypeToSwPortInfoListMap;
    }

    /**
     * Applies the same filtering and grouping as the list variant above but collects only the port
     * ids; a type with no ports has no key rather than an empty list.
     */
    public static Map<String, List<Integer>> getPortTypeToPortIdListMapForEandFPorts(List<Integer> portIdsInTheScope) {
        LOGGER.debug("portIdsInTheScope: {}", portIdsInTheScope);
        SwitchPortInfoRepository switchPortRepository = ContextProvider.getBean
                (SwitchPortInfoRepository.class);
        List<SwitchPortInfo> switchPorts = switchPortRepository.getSwitchPortDetailsByIds(portIdsInTheScope);
        LOGGER.info("Number of switchports retrieved for the portIds: {}", switchPorts.size());
        Map<String, List<Integer>> portIdsPerType = switchPorts.stream().filter(switchPort -> switchPort.getType()
                .equals(PortType.E_PORT.getName()) || switchPort.getType().equals(PortType.F_PORT.getName()))
                .collect(Collectors.groupingBy(SwitchPortInfo::getType, Collectors.mapping(aPort -> aPort.getId(),
                        Collectors.toList())));
        LOGGER.debug("Port Type to the PortId List Map: {}", portIdsPerType);
        return portIdsPerType;
    }

    /**
     * Maps switch-port id to the name of the device on the other end of the link, using the
     * port-details inventory. For a null or empty id list it returns null rather than an empty
     * map, which getCongestionPortDetails checks before use. Ids with no inventory row get no
     * entry.
     */
    public static Map<Integer, String> getSwitchPortIdRemoteDeviceNameMapForPortIds(List<Integer> portIdList) {
        LOGGER.info("getSwitchPortIdRemoteDeviceNameMapForPortIds for PortIDs: {}", portIdList);
        Map<Integer, String> portIdToRemoteDeviceNameMap = null;
        if (portIdList != null && portIdList.size() > 0) {
            SwitchPortDetailsInventoryInfoMapper switchPortDetailsMapper = MapperConfig.getMapper
                    (SwitchPortDetailsInventoryInfoMapper.class);
            SwitchPortDetailsInventoryInfoExample switchPortDetailsEx = new SwitchPortDetailsInventoryInfoExample();
            SwitchPortDetailsInventoryInfoExample.Criteria criteria = switchPortDetailsEx.createCriteria();
            // A single IN query fetches the details for all requested ports at once.
            criteria.andSwitchPortDbIdIn(portIdList);
            List<SwitchPortDetailsInventoryInfo> switchPortDetails = switchPortDetailsMapper.selectByExample
                    (switchPortDetailsEx);
            // Each detail row goes through getRemoteDeviceName; if two rows share a switch-port
            // id, the later one overwrites the earlier, as HashMap.put does.
            portIdToRemoteDeviceNameMap = switchPortDetails.stream().collect(() -> new HashMap<Integer, String>(),
                    (map, portDetail) -> map.put(portDetail.getSwitchPortDbId(), getRemoteDeviceName(portDetail)),
                    Map::putAll);
            LOGGER.info("PortId to RemoteDeviceName Map: {}", portIdToRemoteDeviceNameMap);
        }
        return portIdToRemoteDeviceNameMap;
    }

    /**
     * Picks the display name for the remote end of a port. Non-F ports keep the inventory's remote
     * device name. For F and AF ports, the zone alias of the attached device port replaces that
     * name when the alias is non-empty.
     */
    private static String getRemoteDeviceName(SwitchPortDetailsInventoryInfo info) {
        String remoteDeviceName = info.getRemoteDeviceName();
        if (info.getPortType().equals(PortType.F_PORT.getName()) || info.getPortType().equals(PortType.AF_PORT
                .getName())) {
            DevicePortInfoRepository devicePortInfoCache = ContextProvider.getBean(DevicePortInfoRepository.class);
            List<Integer> remoteDevicePortIds = new ArrayList<>();
            // Without a remote device port id, the repository is queried with an empty list; only
            // a non-empty result can change the name.
            if (info.getRemoteDevicePortId() != null) {
                remoteDevicePortIds.add(info.getRemoteDevicePortId());
            }
            List<DevicePortInfo> devicePortInfos = null;
            // The try covers only the repository lookup, so a failure here is logged and the
            // inventory name is kept instead of the exception reaching the detail-table builder.
            try {
                devicePortInfos = devicePortInfoCache.getDevicePortInfoById(remoteDevicePortIds);
            } catch (Exception e) {
                LOGGER.error("Failed to retrieve devicePortInfo from cache for remoteDevicePortIds: {}," +
                        "SwitchPort:{}", remoteDevicePortIds, info, e);
            }
            if (devicePortInfos != null && !devicePortInfos.isEmpty()) {
                // Only the first returned device port is consulted.
                DevicePortInfo devicePortInfo = devicePortInfos.get(0);
                String zoneAliasName = devicePortInfo.getZoneAlias();
                LOGGER.info("wwn={},zoneAlias={},remoteDevicePortId={}", remoteDeviceName, zoneAliasName, info.getRemoteDevicePortId());
                if (zoneAliasName != null && !zoneAliasName.isEmpty()) {
                    remoteDeviceName = zoneAliasName;
                }
            }
        }
        return remoteDeviceName;
    }

    /**
     * Builds the timeseries datastore request over the client's time window. The resource type is
     * always E_F_PORT whatever the client asked for, and the granularity is fixed at 300.
     */
    public static CongestionPortsTimeseriesRequest getCongestionPortTimeSeriesRequest(PortCongestionClientRequest
                                                                                              request) {
        CongestionPortsTimeseriesRequest datastoreRequest = new CongestionPortsTimeseriesRequest();
        String portType = CongestionPortType.E_F_PORT.getName();
        datastoreRequest.setStartTime(request.getStartTime());
        datastoreRequest.setEndTime(request.getEndTime());
        datastoreRequest.setResourceType(ResourceType.fromValue(portType));
        datastoreRequest.setGranularity(300);
        return datastoreRequest;
    }

    /**
     * Translates the client request into a congestion-ports datastore request and normalizes the
     * client request in place, because later steps read it again. An unknown port type is replaced
     * by E_F_PORT on the request itself, and the top-N count is clamped: null, 0 or 250 becomes
     * 100, while 40 stays 40.
     */
    public static CongestionPortsRequest getCongestionPortDetailsRequest(PortCongestionClientRequest request) {
        LOGGER.info("PortCongestionClientRequest: {}", request);
        String portType = CongestionPortType.E_F_PORT.getName();
        // Only a portType equal to a CongestionPortType name is passed on; anything else,
        // including null, falls to the E_F_PORT default.
        if (CongestionPortType.names().contains(request.getPortType())) {
            portType = request.getPortType();
        } else {
            // The invalid value is only logged. Writing the default back makes later port-type
            // checks on this request agree with the resource type sent to the datastore.
            LOGGER.error("Invalid portType : {}; Using the default : {}", request.getPortType(), portType);
            LOGGER.info("Setting the portType in the client request to: {}", portType);
            //Adding this to write back to the clientRequest
            request.setPortType(portType);
        }
        //Set the numberofEntitiesToFetch by default as 100, if it is not passed by the client
        //Anything bigger than the 100 is also reset to 100
        if (request.getNumberOfEntitesForTopN() == null || request.getNumberOfEntitesForTopN() <= 0 || request
                .getNumberOfEntitesForTopN() > MAX_TOP_N_VALUE) {
            // The clamped value is written back to the client request, which
            // getCongestionPortDetails later reads as its row limit.
            request.setNumberOfEntitesForTopN(MAX_TOP_N_VALUE);
        }
        CongestionPortsRequest datastoreRequest = new CongestionPortsRequest();
        datastoreRequest.setStartTime(request.getStartTime());
        datastoreRequest.setEndTime(request.getEndTime());
        datastoreRequest.setResourceType(ResourceType.fromValue(portType));
        // The datastore request carries every E- and F-group port id in the client's network
        // scope; a null scope id or type falls back to the default key inside
        // getPortIdsInTheScope.
        Integer networkScopeId = request.getNetworkScopeId();
        Integer networkScopeTypeId = request.getNetworkScopeTypeId();
        List<Integer> portIds = getPortIdsInTheScope(networkScopeId, networkScopeTypeId);
        datastoreRequest.setPortIdList(portIds);
        return datastoreRequest;
    }

    /**
     * Converts one port kind's timeseries into per-timestamp summaries. Frame loss counts as
     * severe, IO-perf impact as moderate, and medium, low and info together as mild; e.g. medium
     * 3, low 5 and info 2 give a mild count of 10. The other port kind is filled with zeros and
     * the totals are left at zero, to be recomputed when getConsolidatedPortSummaryDistribution
     * merges the lists.
     */
    private static List<CongestionPortSummaryDistributionForTimestamp> getDistributionForTimestamp
            (CongestionPortsTimeseriesResponse response, String portType) {
        LOGGER.info("portType: {}, CongestionPortsTimeseriesResponse Items: {} ", portType,
                (response.getCongestionPortsTimeseriesDataList().size()));
        LOGGER.debug("portType: {}, CongestionPortsTimeseriesResponse: {} ", portType, response);
        List<CongestionPortsTimeseriesData> timeSeriesDataList = response.getCongestionPortsTimeseriesDataList();
        List<CongestionPortSummaryDistributionForTimestamp> portSummaryForTimeStampList = new ArrayList<>();
        for (CongestionPortsTimeseriesData timeSeriesData : timeSeriesDataList) {
            CongestionPortSummaryDistributionForTimestamp summaryForTimestamp = new
                    CongestionPortSummaryDistributionForTimestamp();
            summaryForTimestamp.setTimestamp(timeSeriesData.getTimestamp());
            summaryForTimestamp.setTotalMildCount(0);
            summaryForTimestamp.setTotalModerateCount(0);
            summaryForTimestamp.setTotalSevereCount(0);
            // intValue drops any fractional part of the datastore value. These five counts are
            // read without null checks, so each timeseries entry must carry all of them.
            int severeCount = timeSeriesData.getFrameLossCount().intValue();
            int moderateCount = timeSeriesData.getIoPerfImpactCount().intValue();
            int mildCount = timeSeriesData.getMediumCount().intValue() + timeSeriesData.getLowCount().intValue() +
                    timeSeriesData.getInfoCount().intValue();
            CongestionPortSummaryDistributionData portSummary = new CongestionPortSummaryDistributionData();
            portSummary.setSevereCount(severeCount);
            portSummary.setModerateCount(moderateCount);
            portSummary.setMildCount(mildCount);
            //Fill the asked portType with the obtained data and other to 0
            CongestionPortSummaryDistributionData defaultPortSummary = new CongestionPortSummaryDistributionData();
            defaultPortSummary.setSevereCount(0);
            defaultPortSummary.setModerateCount(0);
            defaultPortSummary.setMildCount(0);
            // Only E_PORT and F_PORT are passed in by this class; for any other type neither side
            // would be set, though the entry would still be added.
            if (portType.equals(CongestionPortType.E_PORT.getName())) {
                summaryForTimestamp.setEports(portSummary);
                summaryForTimestamp.setFports(defaultPortSummary);
            }
            if (portType.equals(CongestionPortType.F_PORT.getName())) {
                summaryForTimestamp.setFports(portSummary);
                summaryForTimestamp.setEports(defaultPortSummary);
            }
            portSummaryForTimeStampList.add(summaryForTimestamp);
        }
        return portSummaryForTimeStampList;
    }

    /**
     * Merges the E-port and F-port timeseries into one distribution per timestamp. Both lists are
     * concatenated and grouped by timestamp, each group's counts are summed per port kind, and the
     * totals are the E plus F sums. Example: at time T, E-ports severe 2 and F-ports severe 3 give
     * eports.severe 2, fports.severe 3 and totalSevereCount 5. Either response may be null and
     * then contributes nothing; if both are null the summary holds an empty list.
     */
    public static CongestionPortSummaryDistribution getConsolidatedPortSummaryDistribution
            (CongestionPortsTimeseriesResponse ePortSummary, CongestionPortsTimeseriesResponse fPortSummary) {
        CongestionPortSummaryDistribution summary = new CongestionPortSummaryDistribution();
        //Combine two timeSeries data into one list
        List<CongestionPortSummaryDistributionForTimestamp> summaryForTimeStampList = new ArrayList<>();
        List<CongestionPortSummaryDistributionForTimestamp> ePortSummaryForTimeStampList = new ArrayList<>();
        List<CongestionPortSummaryDistributionForTimestamp> fPortSummaryForTimeStampList = new ArrayList<>();
        if (ePortSummary != null) {
            ePortSummaryForTimeStampList = getDistributionForTimestamp(ePortSummary, CongestionPortType.E_PORT
                    .getName());
        }
        if (fPortSummary != null) {
            fPortSummaryForTimeStampList = getDistributionForTimestamp(fPortSummary, CongestionPortType.F_PORT
                    .getName());
        }
        // Each list holds the converted entries of one kind, or stays the empty list created above
        // when its response was null.
        Optional.ofNullable(ePortSummaryForTimeStampList).ifPresent(summaryForTimeStampList::addAll);
        Optional.ofNullable(fPortSummaryForTimeStampList).ifPresent(summaryForTimeStampList::addAll);
        LOGGER.info("summaryForTimeStampList Items: {}", summaryForTimeStampList.size());
        LOGGER.debug("summaryForTimeStampList:  {}", summaryForTimeStampList);
        //Group the items by Timestamp
        Map<Long, List<CongestionPortSummaryDistributionForTimestamp>> timestampToPortSummaryListMap =
                summaryForTimeStampList.stream().collect(Collectors.groupingBy
                        (CongestionPortSummaryDistributionForTimestamp::getTimestamp,
                                Collectors.mapping(summaryForTimestamp -> summaryForTimestamp, Collectors.toList())));
        List<CongestionPortSummaryDistributionForTimestamp> responseSummaryData = new
                ArrayList<CongestionPortSummaryDistributionForTimestamp>();
        for (Map.Entry<Long, List<CongestionPortSummaryDistributionForTimestamp>> entry :
                timestampToPortSummaryListMap.entrySet()) {
            List<CongestionPortSummaryDistributionForTimestamp> portsStatsForTimestampList = entry.getValue();
            Long timestamp = entry.getKey();
            LOGGER.debug("Timestamp:{}, Number of SummaryDistribution:{}", entry.getKey(),
                    portsStatsForTimestampList.size());
            int ePortMildCount = 0;
            int ePortModerateCount = 0;
            int ePortSevereCount = 0;
            int fPortMildCount = 0;
            int fPortModerateCount = 0;
            int fPortSevereCount = 0;
            for (CongestionPortSummaryDistributionForTimestamp portsStatsForTimestamp : portsStatsForTimestampList) {
                // Each entry from getDistributionForTimestamp has both sides set, one of them all
                // zeros, so adding both sides of every entry counts each reading exactly once.
                if (portsStatsForTimestamp.getEports() != null) {
                    ePortMildCount += portsStatsForTimestamp.getEports().getMildCount();
                    ePortModerateCount += portsStatsForTimestamp.getEports().getModerateCount();
                    ePortSevereCount += portsStatsForTimestamp.getEports().getSevereCount();
                }
                if (portsStatsForTimestamp.getFports() != null) {
                    fPortMildCount += portsStatsForTimestamp.getFports().getMildCount();
                    fPortModerateCount += portsStatsForTimestamp.getFports().getModerateCount();
                    fPortSevereCount += portsStatsForTimestamp.getFports().getSevereCount();
                }
            }
            CongestionPortSummaryDistributionData ePortSummaryData = new CongestionPortSummaryDistributionData();
            ePortSummaryData.setMildCount(ePortMildCount);
            ePortSummaryData.setModerateCount(ePortModerateCount);
            ePortSummaryData.setSevereCount(ePortSevereCount);
            CongestionPortSummaryDistributionData fPortSummaryData = new CongestionPortSummaryDistributionData();
            fPortSummaryData.setMildCount(fPortMildCount);
            fPortSummaryData.setModerateCount(fPortModerateCount);
            fPortSummaryData.setSevereCount(fPortSevereCount);
            CongestionPortSummaryDistributionForTimestamp summaryForTimestamp = new
                    CongestionPortSummaryDistributionForTimestamp();
            summaryForTimestamp.setTimestamp(timestamp);
            // Totals are computed here for the first time; the per-kind entries being merged all
            // carried zero totals.
            summaryForTimestamp.setTotalMildCount(ePortMildCount + fPortMildCount);
            summaryForTimestamp.setTotalModerateCount(ePortModerateCount + fPortModerateCount);
            summaryForTimestamp.setTotalSevereCount(ePortSevereCount + fPortSevereCount);
            summaryForTimestamp.setEports(ePortSummaryData);
            summaryForTimestamp.setFports(fPortSummaryData);
            responseSummaryData.add(summaryForTimestamp);
        }
        LOGGER.debug("responseSummaryData:{}", responseSummaryData);
        //Sort the response by timestamp
        responseSummaryData.sort(Comparator.comparing(CongestionPortSummaryDistributionForTimestamp::getTimestamp));
        summary.setSummaryData(responseSummaryData);
        LOGGER.debug("summary:{}", summary);
        return summary;
    }

    /**
     * Creates the detail response stamped with the current time, not the time of the data. Only
     * when no data was retrieved is the port list preset to an empty list; otherwise it is left
     * for the caller to set, as getCongestionPortDetails does.
     */
    private static CongestionPortDetailData getBasicCongestionPortDetailDataResponseContent(boolean dataRetrieved) {
        CongestionPortDetailData summary = new CongestionPortDetailData();
        summary.setTimestamp(System.currentTimeMillis());
        if (!dataRetrieved) {
            summary.setCongestedPortList(new ArrayList<>());
        }
        return summary;
    }

    /**
     * Builds the ranked congested-port table. Stat rows for ports outside the scope are dropped,
     * and the remaining ports are looked up to learn their type, switch and remote device. Each
     * row whose port belongs to a requested kind becomes a CongestionPortDetail with a severity
     * and, for F-ports, a cause. Rows are then ordered by their counts, highest first, and cut to
     * the request's top-N count, which must be set, as getCongestionPortDetailsRequest ensures.
     */
    private static CongestionPortDetailData getCongestionPortDetails(CongestionPortsResponse response, List<Integer>
            portIdsInTheScope, PortCongestionClientRequest request) {
        int rowId = 0;
        String portType = request.getPortType();
        LOGGER.info("portType = {}, portIdsInTheScope:{}", portType, portIdsInTheScope);
        List<CongestionPortDetail> congestedPorts = new ArrayList<>();
        List<CongestionPortsStatData> statDataListInTheScope = new ArrayList<CongestionPortsStatData>();
        List<Integer> portIdList = new ArrayList<Integer>();
        // Passing true leaves the port list unset; it is filled at the end of this method.
        CongestionPortDetailData portDetailResponse = getBasicCongestionPortDetailDataResponseContent(true);
        //get a list of statistics, excluding the ones from sources outside the given scope
        List<CongestionPortsStatData> statDataList = response.getStatDataByResource();
        for (CongestionPortsStatData statData : statDataList) {
            // portIdList gets one entry per stat row, so a port with several rows (such as the 120
            // per port from get2HourMockData) is listed several times, and each of its rows is
            // reported separately.
            if (portIdsInTheScope.contains(statData.getPortId())) {
                statDataListInTheScope.add(statData);
                portIdList.add(statData.getPortId());
            }
        }
        LOGGER.info("portIdsInTheScope after excluding the congested ports outside the scope:{}",
                portIdList);
        Map<Integer, SwitchPortInfo> ePortSwitchPortIdMap = new HashMap<>();
        Map<Integer, SwitchPortInfo> fPortSwitchPortIdMap = new HashMap<>();
        // Port details are fetched once for all in-scope ports, so the loop below does map lookups
        // instead of per-row queries.
        Map<String, Map<Integer, SwitchPortInfo>> portTypeToPortIdSwPortInfoMap = getPortTypeToPortIdSwitchPortInfoMapForEandFPorts(portIdList);
        LOGGER.info("portTypeToPortIdSwPortInfoMap:{}", portTypeToPortIdSwPortInfoMap);
        // The request's port type selects which buckets are used; a bucket left at its empty
        // default excludes that kind. With E_PORT every F-port row is skipped, and with a null
        // type every row is skipped.
        if (portType != null && (portType.equals(CongestionPortType.E_PORT.getName()) || portType.equals
                (CongestionPortType.E_F_PORT.getName()))) {
            ePortSwitchPortIdMap = portTypeToPortIdSwPortInfoMap.get(PortType.E_PORT.getName());
        }
        if (portType != null && (portType.equals(CongestionPortType.F_PORT.getName()) || portType.equals
                (CongestionPortType.E_F_PORT.getName()))) {
            fPortSwitchPortIdMap = portTypeToPortIdSwPortInfoMap.get(PortType.F_PORT.getName());
        }
        LOGGER.info("ePortSwitchPortIdMap:{}", ePortSwitchPortIdMap.keySet());
        LOGGER.info("fPortSwitchPortIdMap:{}", fPortSwitchPortIdMap.keySet());
        // Returns null when no stat row is in scope, hence the null check inside the loop.
        Map<Integer, String> portIdToRemoteDeviceNameMap = getSwitchPortIdRemoteDeviceNameMapForPortIds(portIdList);
        for (CongestionPortsStatData statData : statDataListInTheScope) {
            Integer portId = statData.getPortId();
            String remoteDeviceName = null;
            if (portIdToRemoteDeviceNameMap != null) {
                remoteDeviceName = portIdToRemoteDeviceNameMap.get(portId);
                LOGGER.debug("Connected Device Name:{}", remoteDeviceName);
            }
            SwitchPortInfo switchPortInfo = null;
            CongestionPortDetail portInfo = new CongestionPortDetail();
            //Also we check for the port's type from switchport interface
            if (ePortSwitchPortIdMap != null && ePortSwitchPortIdMap.keySet().contains(portId)) {
                congestedPorts.add(portInfo);
                portInfo.setPortType(PortType.E_PORT.getName());
                switchPortInfo = ePortSwitchPortIdMap.get(portId);
            } else if (fPortSwitchPortIdMap != null && fPortSwitchPortIdMap.keySet().contains(portId)) {
                congestedPorts.add(portInfo);
                switchPortInfo = fPortSwitchPortIdMap.get(portId);
                portInfo.setPortType(PortType.F_PORT.getName());
            } else {
                LOGGER.info("Neither an e-port nor an f-port.! Not considering this port for the congestion details");
                // Ports of other types, or of a kind not requested, produce no row and consume no
                // row id.
                continue;
            }
            // Row ids run 0, 1, 2 and so on in input order, so after the sort below they are no
            // longer in sequence.
            portInfo.setId(rowId++);
            portInfo.setPortId(portId);
            portInfo.setSeverity(SeverityType.NONE.getName());
            portInfo.setPortName(switchPortInfo.getName());
            portInfo.setSwitchName(switchPortInfo.getSwitchName());
            // GUIDs are stored as strings, and the switch id taken is the virtual switch id.
            portInfo.setPortGuid(switchPortInfo.getGuid().toString());
            portInfo.setFabricGuid(switchPortInfo.getFabricGuid().toString());
            portInfo.setSwitchId(switchPortInfo.getVirtualSwitchId());
            // A missing virtual fabric id is reported as -1, and a missing remote device name as
            // "-".
            portInfo.setVirtualFabricId(switchPortInfo.getVirtualFabricId() != null ? switchPortInfo.getVirtualFabricId().intValue() : -1);
            portInfo.setConnectedDeviceName(remoteDeviceName != null ? remoteDeviceName : "-");
            // Null counts become 0 so that the comparator below can sort these five fields without
            // unboxing nulls.
            portInfo.setFrameLossCount(statData.getFrameLossCount() != null ? statData.getFrameLossCount().intValue
                    () : 0);
            portInfo.setIoPerfImpactCount(statData.getIoPerfImpactCount() != null ? statData.getIoPerfImpactCount()
                    .intValue() : 0);
            portInfo.setMediumCount(statData.getMediumCount() != null ? statData.getMediumCount().intValue() : 0);
            portInfo.setLowCount(statData.getLowCount() != null ? statData.getLowCount().intValue() : 0);
            portInfo.setInfoCount(statData.getInfoCount() != null ? statData.getInfoCount().intValue() : 0);
            portInfo.setBbCredZeroCount(statData.getBbCreditZeroCnt().intValue());
            portInfo.setAvgLatency(statData.getTxqLatency().intValue());
            portInfo.setC3TxTimeOutCount(statData.getC3DiscardTxTimeoutRate().intValue());
            portInfo.setC3RxTimeOutCount(statData.getC3DiscardRxTimeoutRate().intValue());
            portInfo.setRxUtilization(statData.getFcPortRxUtil());
            portInfo.setTxUtilization(statData.getFcPortTxUtil());
            // Severity follows the first positive count in this order: frame loss gives Severe,
            // IO-perf impact gives Moderate, and any of medium, low or info gives Mild. Example:
            // frame loss 0, IO perf 2 and medium 500 give Moderate. With no positive count the
            // severity stays None.
            if (statData.getFrameLossCount() != null && statData.getFrameLossCount() > 0) {
                portInfo.setSeverity(SeverityType.SEVERE.getName());
            } else if (statData.getIoPerfImpactCount() != null && statData.getIoPerfImpactCount() > 0) {
                portInfo.setSeverity(SeverityType.MODERATE.getName());
            } else if ((statData.getMediumCount() != null && statData.getMediumCount() > 0)
                    || (statData.getLowCount() != null && statData.getLowCount() > 0)
                    || (statData.getInfoCount() != null && statData.getInfoCount() > 0)) {
                portInfo.setSeverity(SeverityType.MILD.getName());
            } else {
                LOGGER.error("No non-zero value for the congestion states. This should not " +
                        "happen! Port: {}", portInfo);
            }

            // A cause is computed for F-ports that are Severe, Moderate or None. A None row has no
            // positive frame loss or IO perf, so getRootCause returns Unknown for it; E-ports and
            // Mild F-ports show "-".
            if (portInfo.getPortType().equals(PortType.F_PORT.getName()) && !portInfo.getSeverity().equals
                    (SeverityType.MILD.getName())) {
                //Getting the required measures into a hashMap: measureId -> measureValue
                HashMap<Integer, Double> causeCalculatorMeasuresMap = new HashMap<>();
                causeCalculatorMeasuresMap.put(FRAME_LOSS_COUNT_MEASUREID, statData.getFrameLossCount());
                causeCalculatorMeasuresMap.put(IO_PERF_COUNT_MEASUREID, statData.getIoPerfImpactCount());
                causeCalculatorMeasuresMap.put(LINK_RESET_COUNT_MEASUREID, statData.getLinkFailureRate());
                // These map values may be null; getRootCause treats a null frame loss or IO perf
                // like zero.
                causeCalculatorMeasuresMap.put(TX_UTILIZATION_MEASUREID, statData.getFcPortTxUtil());
                causeCalculatorMeasuresMap.put(C3TX_TIMEOUT_MEASUREID, statData.getC3DiscardTxTimeoutRate());
                causeCalculatorMeasuresMap.put(CRC_ERROR_COUNT_MEASUREID, statData.getCrcErrorsWithBadEofCnt());
                portInfo.setCause(getRootCause(causeCalculatorMeasuresMap));
            } else {
                portInfo.setCause("-");
            }
        }
        //Sort the response, based on the severity (or count) and take only TopN
        congestedPorts.sort(Comparator.comparing(CongestionPortDetail::getFrameLossCount)
                .thenComparing(CongestionPortDetail::getIoPerfImpactCount)
                .thenComparing(CongestionPortDetail::getMediumCount)
                .thenComparing(CongestionPortDetail::getLowCount)
                .thenComparing(CongestionPortDetail::getInfoCount));
        Collections.reverse(congestedPorts);
        //The list is sorted, so limiting the stream is enough to keep the topN rows
        LOGGER.info("Number of congested ports before limiting by TopN : {}", congestedPorts.size());
        // limit keeps the first N rows of the descending list, N being the request's top-N count,
        // which getCongestionPortDetailsRequest clamps to between 1 and 100.
        portDetailResponse.setCongestedPortList(congestedPorts.stream().limit(request.getNumberOfEntitesForTopN())
                .collect(Collectors.toList()));
        LOGGER.info("Number of congested ports after limiting by TopN : {}", portDetailResponse
                .getCongestedPortList().size());
        LOGGER.debug("CongestionPortSummaryDistribution : {}", portDetailResponse);
        return portDetailResponse;
    }

    /**
     * Turns a datastore response into the detail table. It recomputes the scope's port ids from
     * the request's network scope so that only in-scope ports are shown, then delegates to
     * getCongestionPortDetails. The request should already have been normalized by
     * getCongestionPortDetailsRequest.
     */
    public static CongestionPortDetailData getPortCongestionDetails(CongestionPortsResponse congestionReponse,
                                                                    PortCongestionClientRequest request) {
        request.getPortType();
        List<Integer> portIdsInScope = getPortIdsInTheScope(request.getNetworkScopeId(), request
                .getNetworkScopeTypeId());
        LOGGER.debug("Data Store: Response Data: {}", congestionReponse);
        return getCongestionPortDetails
                (congestionReponse, portIdsInScope, request);
    }

    /**
     * Resolves a network scope into switch-port ids. The scope's virtual switches are fetched
     * through WidgetProviderUtil for a fixed user id of 1, then the E-group and F-group port ids
     * of those switches are collected. The result lists all E-group ids before all F-group ids and
     * may be empty.
     */
    public static List<Integer> getPortIdsInTheScope(Integer networkScopeId, Integer networkScopeTypeId) {
        LOGGER.info("networkScopeId: {}, networkScopeTypeId: {}", networkScopeId, networkScopeTypeId);
        Integer userId = 1;
        NetworkScopeService networkScopeService = ContextProvider.getBean
                (NetworkScopeService.class);
        LOGGER.info("networkScopeService: {}", networkScopeService);
        List<Integer> portIdsInScope = new ArrayList<Integer>();
        // If either part of the scope is null, both are replaced by the fixed key with id -1 and
        // type 1 rather than failing.
        if(networkScopeId == null || networkScopeTypeId == null){
            LOGGER.error("NetworkScope is Empty/Null");
            networkScopeTypeId = 1;
            networkScopeId = -1;
        }
        NetworkScopeKey nsKey = new NetworkScopeKey(networkScopeId, networkScopeTypeId);
        Collection<Integer> virtualSwitchMeIds = WidgetProviderUtil.getVirtualSwitches(userId, nsKey);
        //getting the portIdsInScope for the 2 supported ports - eport and fport.
        List<Integer> ePortIds = getPortIdsInTheScopeForType(new ArrayList<Integer>(virtualSwitchMeIds), PortType
                .E_PORT.getName());
        List<Integer> fPortIds = getPortIdsInTheScopeForType(new ArrayList<Integer>(virtualSwitchMeIds), PortType
                .F_PORT.getName());
        Optional.ofNullable(ePortIds).ifPresent(portIdsInScope::addAll);
        Optional.ofNullable(fPortIds).ifPresent(portIdsInScope::addAll);
        LOGGER.info("portIdsInScope: {}", portIdsInScope);
        return portIdsInScope;
    }

    /**
     * Mock source that loads the given ports from the repository and produces one random stat
     * record per port returned; ports the repository does not return get no record.
     */
    public static List<CongestionPortsStatData> getMockStatDataList(List<Integer> portIdsInTheScope, long ts) {
        LOGGER.info("Mockdata for the timestamp: {}", ts);
        List<CongestionPortsStatData> statDataList = new ArrayList<>();
        SwitchPortInfoRepository switchPortRepository =
                ContextProvider.getBean(SwitchPortInfoRepository.class);
        List<SwitchPortInfo> switchPorts = switchPortRepository.getSwitchPortDetailsByIds(portIdsInTheScope);
        for (SwitchPortInfo info : switchPorts) {
            statDataList.add(getMockStatData(info, ts));
        }
        return statDataList;
    }

    /**
     * Builds bare SwitchPortInfo objects from ids: the id is kept, the port id is its string form
     * and the name is "port" plus the id, e.g. 7 gives port id "7" and name "port7".
     */
    private static List<SwitchPortInfo> getMockSwitchPortInfos(List<Integer> portIdsInTheScope) {
        List<SwitchPortInfo> infos = new ArrayList<>();
        for (int id : portIdsInTheScope) {
            SwitchPortInfo info = new SwitchPortInfo();
            info.setPortId("" + id);
            info.setId(id);
            info.setName("port" + id);
            infos.add(info);
        }
        return infos;
    }

    /**
     * Builds a random stat record for one port. ThreadLocalRandom.nextInt(a, b) excludes b, so
     * utilizations and rates fall in 85–98; frame loss, IO perf, link failure and CRC are 0 or 1;
     * and the medium, low and info counts reach at most 4999, 9999 and 19999. Because frame loss
     * is 0 or 1, about half the mock ports come out Severe in getCongestionPortDetails.
     */
    private static CongestionPortsStatData getMockStatData(SwitchPortInfo info, long ts) {
        CongestionPortsStatData portsStatData = new CongestionPortsStatData();
        Random random = new Random();
        int rxTx = ThreadLocalRandom.current().nextInt(85, 96);
        portsStatData.setPortId(info.getId());
        portsStatData.setFcPortRxUtil((double) ThreadLocalRandom.current().nextInt(85, 99));
        portsStatData.setFcPortTxUtil((double) ThreadLocalRandom.current().nextInt(85, 99));
        portsStatData.setFcPortRxRate((double) ThreadLocalRandom.current().nextInt(85, 99));
        portsStatData.setFcPortTxRate((double) ThreadLocalRandom.current().nextInt(85, 99));

        portsStatData.setLinkFailureRate((double) ThreadLocalRandom.current().nextInt(0, 2));
        portsStatData.setCrcErrorsWithBadEofCnt((double) ThreadLocalRandom.current().nextInt(0, 2));
        portsStatData.setC3DiscardRxTimeoutRate((double) ThreadLocalRandom.current().nextInt(0, 99));
        portsStatData.setC3DiscardTxTimeoutRate((double) ThreadLocalRandom.current().nextInt(0, 99));
        portsStatData.setTxqLatency((double) ThreadLocalRandom.current().nextInt(0, 99));
        portsStatData.setBbCreditZeroCnt((double) ThreadLocalRandom.current().nextInt(0, 99));
        portsStatData.setFrameLossCount((double) ThreadLocalRandom.current().nextInt(0, 2));
        portsStatData.setIoPerfImpactCount((double) ThreadLocalRandom.current().nextInt(0, 2));
        portsStatData.setMediumCount((double) ThreadLocalRandom.current().nextInt(0, 5000));
        portsStatData.setLowCount((double) ThreadLocalRandom.current().nextInt(0, 10000));
        portsStatData.setInfoCount((double) ThreadLocalRandom.current().nextInt(0, 20000));
        return portsStatData;
    }

    /**
     * Builds a mock timeseries of 120 points one minute apart, counting back from ts: ts, ts −
     * 60000, up to ts − 119 × 60000, so the list is newest first.
     */
    public static CongestionPortsTimeseriesResponse get2HourCongestionPortsTimeseriesResponse(long ts) {
        LOGGER.info("Mocking the CongestionPortsTimeseriesResponse");
        CongestionPortsTimeseriesResponse response = new CongestionPortsTimeseriesResponse();
        List<CongestionPortsTimeseriesData> statList = new ArrayList<>();
        for (int i = 0; i < 120; i++) {
            long minuteInMillies = 60 * 1000;
            long timeStamp = ts - minuteInMillies * i;
            statList.add(getMockCongestionPortsTimeseriesData(timeStamp));
        }
        response.setCongestionPortsTimeseriesDataList(statList);
        return response;
    }

    /**
     * Every count is drawn from a range starting at 1, so each mock point has non-zero severe,
     * moderate and mild counts; e.g. frame loss runs from 1 to 19 and IO perf from 10 to 49.
     */
    private static CongestionPortsTimeseriesData getMockCongestionPortsTimeseriesData(Long timestamp) {
        CongestionPortsTimeseriesData mockData = new CongestionPortsTimeseriesData();
        mockData.setTimestamp(timestamp);
        mockData.setFrameLossCount(BigDecimal.valueOf((ThreadLocalRandom.current().nextInt(1, 20))));
        mockData.setIoPerfImpactCount(BigDecimal.valueOf(ThreadLocalRandom.current().nextInt(10, 50)));
        mockData.setMediumCount(BigDecimal.valueOf((ThreadLocalRandom.current().nextInt(1, 60))));
        mockData.setLowCount(BigDecimal.valueOf((ThreadLocalRandom.current().nextInt(1, 100))));
        mockData.setInfoCount(BigDecimal.valueOf((ThreadLocalRandom.current().nextInt(1, 200))));
        return mockData;
    }

    /**
     * Builds a mock response by calling getMockStatDataList 120 times over the same ports, so each
     * port gets 120 random stat records in one list. The minute timestamps are passed along, but
     * the records built by getMockStatData do not store them.
     */
    public static CongestionPortsResponse get2HourMockData(List<Integer> portIdsInTheScope) {
        CongestionPortsResponse response = new CongestionPortsResponse();
        List<CongestionPortsStatData> statList = new ArrayList<>();
        long ts = System.currentTimeMillis();
        for (int i = 0; i < 120; i++) {
            long minuteInMillies = 60 * 1000;
            long timeStamp = ts - minuteInMillies * i;
            statList.addAll(getMockStatDataList(portIdsInTheScope, timeStamp));
        }
        response.setStatDataByResource(statList);
        return response;
    }

    /**
     * Builds a mock response with one random record per port found in the repository, taken at the
     * current time.
     */
    public static CongestionPortsResponse getASingleDatapoint(List<Integer> portIdsInTheScope) {
        CongestionPortsResponse response = new CongestionPortsResponse();
        response.setStatDataByResource(getMockStatDataList(portIdsInTheScope, System.currentTimeMillis()));
        return response;
    }

    /**
     * Collects the ids of ports on the given virtual switches whose type is in the requested
     * group. F_PORT selects F and AF ports; any other value, not only E_PORT, selects E, EX, AE
     * and GIGE ports. One repository query runs per virtual switch, and ids are appended in switch
     * order without removing duplicates.
     */
    public static List<Integer> getPortIdsInTheScopeForType(List<Integer> virutalSwitchMeIds, String portType) {
        LOGGER.debug("List of Virtual Switch Me Ids: {}, portType: {}", virutalSwitchMeIds, portType);
        List<Integer> portIds = new ArrayList<>();
        List<String> portTypes = new ArrayList<>();
        if (portType.equals(PortType.F_PORT.getName())) {
            portTypes.add(PortType.F_PORT.getName());
            portTypes.add(PortType.AF_PORT.getName());
        } else {
            portTypes.add(PortType.E_PORT.getName());
            portTypes.add(PortType.EX_PORT.getName());
            portTypes.add(PortType.AE_PORT.getName());
            portTypes.add(PortType.GIGE_PORT.getName());
        }
        SwitchPortInfoRepository switchPortRepository =
                ContextProvider.getBean(SwitchPortInfoRepository.class);
        for (Integer vsId : virutalSwitchMeIds) {
            List<SimpleSwitchPortInfo> ports = switchPortRepository.getSimpleSwitchPortInfoByVirtualSwitchMeIdAndPortTypes(vsId, portTypes);
            List<Integer> portIdsInScope = ports.stream().map(port -> port.getId()).collect(Collectors.toList());
            Optional.ofNullable(portIdsInScope).ifPresent(portIds::addAll);
            LOGGER.debug("virtualSwitchMeId: {}, portIdsInScope: {}", vsId, portIdsInScope);
        }
        LOGGER.debug("List of Port Ids: {}", portIds);
        return portIds;
    }

    /**
     * Narrows virtual switch managed-element ids to those whose switch passes
     * PerfmonSharedUtil.isStreamingSupportedSwitch, using one IN query on the switch table. Ids
     * with no matching switch row are dropped, and the output follows the query's row order rather
     * than the input order.
     */
    public static List<Integer> getStreamingSupportedSwitchMeIds(List<Integer> vitualSwitchMeIdsInTheScope) {
        List<SwitchInfo> switches = null;
        SwitchInfoMapper dao = MapperConfig.getMapper(SwitchInfoMapper.class);
        SwitchInfoExample example = new SwitchInfoExample();
        example.createCriteria().andManagedElementIdIn(new ArrayList<Integer>(vitualSwitchMeIdsInTheScope));
        switches = dao.selectByExample(example);
        List<Integer> streamingSupportedSwitchMeIdsInScope = switches.stream().filter(swInfo -> PerfmonSharedUtil.isStreamingSupportedSwitch(swInfo)).map(swInfo -> swInfo.getManagedElementId()).collect(Collectors.toList());
        LOGGER.info("virtualSwitchMeIds:{},streamingSupportedSwitchMeIdsInScope:{}", vitualSwitchMeIdsInTheScope, streamingSupportedSwitchMeIdsInScope);
        return streamingSupportedSwitchMeIdsInScope;
    }
}
