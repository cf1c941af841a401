/*
 * Builds, for a network scope, a map from port type to port containers that describe a SAN's
 * switch ports and what they connect to. It also derives the scope's fabric, switch,
 * extension-tunnel and extension-circuit identifiers. getAllSanPorts loads a fabric's switch ports
 * and bulk-fetches ISL connections and device ports keyed by switch port id, then sorts each port
 * into one of ten type lists; getPortsByFabric repeats this per fabric and merges the results with
 * mergePortMaps. A PortTypeCriteria limits which lists are filled and which repository queries
 * run. The extension methods start from the scope-specific getPorts, getFabrics and getSwitches,
 * and getExtnTunnels and getExtnCircuits can each call the other.
 */
package com.obroren.dcm.domain.repositories.networkscope;

import com.obroren.dcm.common.PortType;
import com.obroren.dcm.common.PortTypeContainer;
import com.obroren.dcm.common.PortTypeCriteria;
import com.obroren.dcm.common.SwitchType;
import com.obroren.dcm.common.keys.NetworkScopeKey;
import com.obroren.dcm.common.keys.PortKey;
import com.obroren.dcm.domain.model.device.LiteDevicePortInfo;
import com.obroren.dcm.domain.model.extensiontunnel.ExtnCircuitInfo;
import com.obroren.dcm.domain.model.extensiontunnel.ExtnTunnelInfo;
import com.obroren.dcm.domain.model.fabric.FabricInfo;
import com.obroren.dcm.domain.model.isl.IslConnectionInfo;
import com.obroren.dcm.domain.model.sw.SimpleSwitchPortInfo;
import com.obroren.dcm.domain.model.sw.SwitchInfo;
import com.obroren.dcm.domain.repositories.device.DevicePortInfoRepository;
import com.obroren.dcm.domain.repositories.extensiontunnel.ExtnCircuitInfoRepository;
import com.obroren.dcm.domain.repositories.extensiontunnel.ExtnTunnelInfoRepository;
import com.obroren.dcm.domain.repositories.fabric.FabricInfoRepository;
import com.obroren.dcm.domain.repositories.isl.IslConnectionInfoRepository;
import com.obroren.dcm.domain.repositories.sw.SwitchInfoRepository;
import com.obroren.dcm.domain.repositories.sw.SwitchPortInfoRepository;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.UUID;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.util.CollectionUtils;

/*
 *  Abstract Class to provide common implementation for various user scope.
 */

public abstract class AbstractScopeHandler implements NetworkScopeHandler {

    // -----------------------------------------------------------------------------------------------------------------
    // Class / Interface Variables;
    private final static Logger LOGGER = LoggerFactory.getLogger(AbstractScopeHandler.class);

    @Autowired
    @Lazy
    protected SwitchPortInfoRepository switchPortInfoRepository;

    @Autowired @Lazy
    protected SwitchInfoRepository switchInfoRepository;

    @Autowired @Lazy
    protected FabricInfoRepository fabricInfoRepository;

    @Autowired @Lazy
    protected IslConnectionInfoRepository islConnectionInfoRepository;

    @Autowired @Lazy
    protected DevicePortInfoRepository devicePortInfoRepository;

    @Autowired @Lazy
    protected ExtnTunnelInfoRepository extnTunnelInfoRepository;

    @Autowired @Lazy
    protected ExtnCircuitInfoRepository extnCircuitInfoRepository;

    /**
     * Port-role prefixes matched with startsWith by the host and storage tests below; a role
     * beginning with Unknown passes both tests. String literals are already interned by the
     * language, so intern returns the same instance.
     */
    public static final String DEVICE_TYPE_INITIATOR = "Initiator".intern();
    public static final String DEVICE_TYPE_TARGET = "Target".intern();
    public static final String DEVICE_TYPE_UNKNOWN = "Unknown".intern();

    /**
     * Loads every switch port of the fabric through getSwitchPort, which gives an empty list for a
     * null fabric id, then classifies them; userId plays no part in the lookup.
     */
    protected Map<PortType, Collection<PortTypeContainer>> getAllSanPorts(Integer userId, Integer nsFabricId, PortTypeCriteria portCriteria) {
        return getAllSanPorts(getSwitchPort(userId, nsFabricId), portCriteria);
    }

    // Get All SAN Ports info
    protected Map<PortType, Collection<PortTypeContainer>> getAllSanPorts(List<SimpleSwitchPortInfo> switchPortList, PortTypeCriteria portCriteria) {

        // The result always holds all ten port-type keys, each mapped to a list that is empty when
        // the type was not requested or nothing matched, so callers can read any of these keys
        // without a null check.
        Map<PortType, Collection<PortTypeContainer>> portTypeToPortTypeContMap = new HashMap<>();
        // Initializing the different port list containers
        Set<Integer> unOccupiedswitchPortIDs = new HashSet<>();
        // Every processed port id goes into the unoccupied set first; ports found occupied are
        // gathered here and subtracted at the end. A port counts as occupied only if it has a
        // known ISL connection or at least one attached device port, so a port taken by the
        // Ethernet, GigE or VE branch is never marked occupied and also appears as unoccupied when
        // that type is requested.
        Set<Integer> occupiedSwitchPortIDs = new HashSet<>();
        Collection<PortTypeContainer> islPortTypeContainerList = new ArrayList<>();
        Collection<PortTypeContainer> unOccupiedPortTypeContainerList = new ArrayList<>();
        Collection<PortTypeContainer> swPortToHostPortContainerList =   new ArrayList<>();
        Collection<PortTypeContainer> swPortToStrgPortContainerList =  new ArrayList<>();
        Collection<PortTypeContainer> ethPortToStrgPortContainerList = new ArrayList<>();
        Collection<PortTypeContainer> hostPortToSwPortContainerList =  new ArrayList<>();
        Collection<PortTypeContainer> strgPortToSwPortContainerList =  new ArrayList<>();
        Collection<PortTypeContainer> strgPortToEthPortContainerList =  new ArrayList<>();
        Collection<PortTypeContainer> ethSwPortContainerList = new ArrayList<>();
        Collection<PortTypeContainer> gigePortContainerList = new ArrayList<>();
        Collection<PortTypeContainer> vePortContainerList = new ArrayList<>();

        // Getting ISL Port & Device Port
        Map<Integer, IslConnectionInfo> islConnectionMap = new HashMap<>();
        Map<Integer, List<LiteDevicePortInfo>> devicePortMap = new HashMap<>();

        // A null or empty port list skips every repository query; each list then stays empty and
        // the unoccupied step yields nothing.
        if (!CollectionUtils.isEmpty(switchPortList)) {

            // The distinct virtual switch ids drive the bulk ISL and device-port queries, so the
            // per-port loop mostly does map lookups instead of one query per port.
            Set<Integer> switchIdSet = switchPortList.stream().map(swPort -> swPort.getVirtualSwitchId()).collect(Collectors.toSet());
            LOGGER.debug(">getAllSanPorts: virtual switch Id set: {}", switchIdSet);
            // if both E and F is not required dont fetch from DB
            boolean ePortTypeRequested = isPortTypeRequested(portCriteria, PortType.FC_SWITCH_PORT_ISL);
            // Each flag is true when the criteria is absent, empty, contains ALL or names the
            // type; device ports are fetched only if at least one type that needs them is
            // requested.
            boolean fPortTypeRequested = isPortTypeRequested(portCriteria, PortType.FC_SWITCH_PORT_HOST) ||
                                            isPortTypeRequested(portCriteria, PortType.FC_SWITCH_PORT_STORAGE) ||
                                            isPortTypeRequested(portCriteria, PortType.FC_DEVICE_HOST) ||
                                            isPortTypeRequested(portCriteria, PortType.FC_DEVICE_STORAGE) ||
                                            isPortTypeRequested(portCriteria, PortType.FCOE_STORAGE_PORT);
            boolean ethPortTypeRequested = isPortTypeRequested(portCriteria, PortType.ETH_PORT);
            boolean gigePortTypeRequested = isPortTypeRequested(portCriteria, PortType.GIGE_PORT);
            boolean vePortTypeRequested = isPortTypeRequested(portCriteria, PortType.FC_VE_PORT);

            if (ePortTypeRequested) {
                    List<IslConnectionInfo> islConnectionsBySwitchIds = islConnectionInfoRepository.getIslConnectionsBySwitchIds(switchIdSet);
                    // Keys ISL connections by source port id. Collectors.toMap throws on a
                    // repeated key, so the merge function keeps the first connection; two rows
                    // with source port 42 leave only the one met first.
                    Map<Integer, IslConnectionInfo> tempIslConnectionMap = islConnectionsBySwitchIds.stream().collect(Collectors.toMap(
                            IslConnectionInfo::getSourceSwitchPortId, Function.identity(), (islCon1, islCon2) -> {
                                LOGGER.debug("Found duplicate ISLConnections for switchPortId are {1} and {2}: {0} ",
                                        new Object[]{islCon1.getSourceSwitchPortId(), islCon1, islCon2});
                                return islCon1;
                            }));
                    // here we are ignoring the duplicate ISL scenario, the first connection is kept.
                    islConnectionMap.putAll(tempIslConnectionMap);
                    tempIslConnectionMap.clear();
            }
            if (fPortTypeRequested) {
                List<LiteDevicePortInfo> devicePortBySwitchIds =  devicePortInfoRepository.selectLiteDevicePortBySwitchIds(switchIdSet);
                // Groups device ports by the switch port they connect to, so
                // devicePortMap.get(switchPortId) returns all of that port's attached device
                // ports. Rows with a null connected port id are dropped first because groupingBy
                // rejects null keys.
                Map<Integer, List<LiteDevicePortInfo>> tempDevicePortMap = devicePortBySwitchIds.stream().filter(pinfo -> pinfo.getConnectedPortId() != null).collect(Collectors.groupingBy(dp -> dp.getConnectedPortId()));
                devicePortMap.putAll(tempDevicePortMap);
                tempDevicePortMap.clear();
            }
            List<UUID> switchPortGuidList =  new ArrayList<>();
            // Each port takes at most one branch, tested in the order ISL, Ethernet, GigE, VE,
            // then attached devices. A type that is not requested disables its branch, so such a
            // port falls through to the device check; with only FC_DEVICE_HOST requested, an
            // E_Port is examined for attached host ports.
            switchPortList.forEach(switchPort -> {
                LOGGER.trace(">getAllSanPorts: The switch port ID is {}",switchPort.getId());
                // Adding all Switch Port ID in Hashset for maintaining UnOccupiedSwitchPortList
                unOccupiedswitchPortIDs.add(switchPort.getId());
                switchPortGuidList.clear();
                // Failures are caught per port, so one bad port does not stop the rest. The port's
                // id is already in the unoccupied set, so unless it was marked occupied before the
                // failure it may later be reported as unoccupied.
                try {

                    // Checking whether ISL port
                    if (ePortTypeRequested & isISLport(switchPort)) {
                        LOGGER.debug(">getAllSanPorts: The switch port {} is ISL Port", switchPort.getId());
                        // An E or AE port with no connection row is logged and left unmarked, so
                        // it appears in the unoccupied list rather than the ISL list.
                        IslConnectionInfo islInfo =  islConnectionMap.get(switchPort.getId());
                        if (islInfo != null) {
                            LOGGER.debug("ISL Connection: Src Port ID: {}  - Dest Port ID: {}", islInfo.getSourceSwitchPortId(), islInfo.getTargetSwitchPortId());
                            occupiedSwitchPortIDs.add(switchPort.getId());
                            // The container pairs this port with its peer; building it does one
                            // extra repository lookup for the peer's GUID.
                            islPortTypeContainerList.add(getISLPortTypeContainer(switchPort, islInfo.getTargetSwitchPortId()));
                        } else {
                            LOGGER.warn("Missing ISL Connection for Port ID:{}. Check Port Health.", switchPort.getId());
                        }
                    }
                    // Checking whether Ethernet port
                    else if (ethPortTypeRequested & isEthPort(switchPort)) {
                        // Ethernet, GigE and VE containers carry no remote ports. Only the
                        // Ethernet and GigE keys get a GUID set.
                        PortKey localPortKey = new PortKey(switchPort.getId(), PortType.ETH_PORT);
                        localPortKey.setGuid(switchPort.getGuid());
                        PortTypeContainer portContainer = new PortTypeContainer(localPortKey, new ArrayList<>());
                        ethSwPortContainerList.add(portContainer);
                    }
                    // checking whether GigE port
                    else if (gigePortTypeRequested & isGigEPort(switchPort)) {
                        PortKey localPortKey = new PortKey(switchPort.getId(), PortType.GIGE_PORT);
                        localPortKey.setGuid(switchPort.getGuid());
                        PortTypeContainer portContainer = new PortTypeContainer(localPortKey, new ArrayList<>());
                        gigePortContainerList.add(portContainer);
                    }
                    // checking whether VE port
                    else if (vePortTypeRequested & isVEPort(switchPort)) {
                        PortKey localPortKey = new PortKey(switchPort.getId(), PortType.FC_VE_PORT);
                        PortTypeContainer portContainer = new PortTypeContainer(localPortKey, new ArrayList<>());
                        vePortContainerList.add(portContainer);
                    }
                    // Check whether Switch Port is connected to Devices
                    else {
                        // Ports reaching this branch are classified only by their attached device
                        // ports; a port with none stays in the unoccupied set alone.
                        List<LiteDevicePortInfo> devicePortList = devicePortMap.get(switchPort.getId());
                        if (!CollectionUtils.isEmpty(devicePortList)) {

                            // Adding this switch port into occupiedSwitchPortList
                            occupiedSwitchPortIDs.add(switchPort.getId());
                            if (LOGGER.isDebugEnabled()) {
                                LOGGER.debug("Switch Port {} is connected to device ports count: {}", switchPort.getId(), devicePortList.size());
                            }
                            // Checking whether switch port is connected to Host or Storage device
                            List<LiteDevicePortInfo> hostPorts = devicePortList.stream()
                                    .filter(dp -> isSwitchPortConnectedToHost(Collections.singletonList(dp))).collect(Collectors.toList());
                            // Each device port is tested alone by its role prefix. For roles
                            // Initiator, Target and Unknown on one switch port, hostPorts holds
                            // the Initiator and Unknown ports and storagePorts holds the Target
                            // and Unknown ports, so the Unknown port is listed on both sides. A
                            // null role throws inside these streams and lands in the catch below.
                            List<LiteDevicePortInfo> storagePorts = devicePortList.stream()
                                    .filter(dp -> isSwitchPortConnectedToStorage(Collections.singletonList(dp))).collect(Collectors.toList());
                            // The switch-side lists get one container per switch port, listing all
                            // its matching device ports as remotes.
                            if (isPortTypeRequested(portCriteria, PortType.FC_SWITCH_PORT_HOST) && !hostPorts.isEmpty()) {
                                swPortToHostPortContainerList.add(getswPortToHostPortContainerList(switchPort, hostPorts));
                            }
                            if (isPortTypeRequested(portCriteria, PortType.FC_SWITCH_PORT_STORAGE) && !storagePorts.isEmpty()) {
                                swPortToStrgPortContainerList.add(getSwPortToStrgPortContainerList(switchPort, storagePorts));
                            }
                            if (isPortTypeRequested(portCriteria, PortType.FC_DEVICE_HOST) && !hostPorts.isEmpty()) {
                                // The device-side lists get one container per device port, not one
                                // per switch port. Only the device ports whose own role passes the
                                // host test are added here as host ports.
                                hostPortToSwPortContainerList.addAll(getHostPortToSwPortContainerList(hostPorts));
                            }
                            if (isPortTypeRequested(portCriteria, PortType.FC_DEVICE_STORAGE) && !storagePorts.isEmpty()) {
                                strgPortToSwPortContainerList.addAll(getStrgPortToSwPortContainerList(storagePorts));
                            }
                            // FCoE storage containers use the same Target-or-Unknown test as the
                            // storage lists, applied to whatever port reaches this branch; when
                            // ETH_PORT is requested, Ethernet ports take the Ethernet branch
                            // instead and never get here.
                            if (isPortTypeRequested(portCriteria, PortType.FCOE_STORAGE_PORT) && isEthPortConnectedToStorage(devicePortList)) {
                                strgPortToEthPortContainerList.addAll(getStrgPortToEthPortContainerList(devicePortList.stream()
                                        .filter(dp -> isEthPortConnectedToStorage(Collections.singletonList(dp))).collect(Collectors.toList())));
                            }
                        }
                    }

                } catch (Exception e) {
                    // The exception is logged at info and then warn with its stack trace and is
                    // not rethrown, so the caller still receives the full ten-key map.
                    LOGGER.info("Error occurred while processing SwitchPort: id : {}, Fabric Id: {}, Virtual Switch: {} "
                            , switchPort.getId(), switchPort.getFabricId(), switchPort.getVirtualSwitchId());
                    LOGGER.warn("Error occured while processing switch port", e);
                }
            });
        }

        // Unoccupied ports are all processed ports minus the occupied ones; for ports {1, 2, 3},
        // with 2 on an ISL and 3 attached to a host, only {1} is left. Each remaining id costs one
        // repository lookup for its GUID.
        if (isPortTypeRequested(portCriteria, PortType.FC_SWITCH_PORT_UNOCCUPIED)) {
            //find port which are not present in used object.
            unOccupiedswitchPortIDs.removeAll(occupiedSwitchPortIDs);
            unOccupiedPortTypeContainerList.addAll(getUnOccupiedPortContainerList(unOccupiedswitchPortIDs));
        }

        // Adding all PortTypeContainer List to Map based on Port Type as a key
        portTypeToPortTypeContMap.put(PortType.FC_SWITCH_PORT_ISL, islPortTypeContainerList);
        portTypeToPortTypeContMap.put(PortType.FC_SWITCH_PORT_HOST, swPortToHostPortContainerList);
        portTypeToPortTypeContMap.put(PortType.FC_SWITCH_PORT_STORAGE, swPortToStrgPortContainerList);
        portTypeToPortTypeContMap.put(PortType.FC_SWITCH_PORT_UNOCCUPIED, unOccupiedPortTypeContainerList);
        portTypeToPortTypeContMap.put(PortType.FC_DEVICE_HOST, hostPortToSwPortContainerList);
        portTypeToPortTypeContMap.put(PortType.FC_DEVICE_STORAGE, strgPortToSwPortContainerList);
        portTypeToPortTypeContMap.put(PortType.ETH_PORT, ethSwPortContainerList);
        portTypeToPortTypeContMap.put(PortType.GIGE_PORT, gigePortContainerList);
        portTypeToPortTypeContMap.put(PortType.FC_VE_PORT, vePortContainerList);
        portTypeToPortTypeContMap.put(PortType.FCOE_STORAGE_PORT, strgPortToEthPortContainerList);
        LOGGER.debug("The ISL data is {}",islPortTypeContainerList);
        LOGGER.debug("The swPortToHostPortContainerList is {}", swPortToHostPortContainerList);
        LOGGER.debug("The swPortToStrgPortContainerList is {}", swPortToStrgPortContainerList);
        LOGGER.debug("The Unoccupied Port data is {}",unOccupiedPortTypeContainerList);
        LOGGER.debug("The hostPortToSwPortContainerList is {}", hostPortToSwPortContainerList);
        LOGGER.debug("The strgPortToSwPortContainerList is {}", strgPortToSwPortContainerList);
        LOGGER.debug("The ethSwPortContainerList is {}", ethSwPortContainerList);
        LOGGER.debug("The gigePortContainerList is {}", gigePortContainerList);
        LOGGER.debug("The vePortContainerList is {}", vePortContainerList);
        LOGGER.debug("The ethPortToStrgPortContainerList is {}", ethPortToStrgPortContainerList);
        LOGGER.debug("The strgPortToEthPortContainerList is {}", strgPortToEthPortContainerList);
        return portTypeToPortTypeContMap;
    }

    /**
     * Both plain Ethernet and TE ports are treated as Ethernet. The comparison uses names from
     * com.obroren.dcm.common.util.PortType, which is a different enum from the imported PortType.
     * A null port type never matches.
     */
    private boolean isEthPort(SimpleSwitchPortInfo switchPortInfo) {
        boolean matched = false;
        if (com.obroren.dcm.common.util.PortType.ETH_PORT.getName().equals(switchPortInfo.getType())
            || com.obroren.dcm.common.util.PortType.TE_PORT.getName().equals(switchPortInfo.getType())){
            matched =  true;
        }
        return matched;
    }

    /**
     * VE and VEX port types both count as VE ports. The check compares the enum name with the
     * port's type string, so a null type never matches.
     */
    private boolean isVEPort(SimpleSwitchPortInfo switchPortInfo) {
        boolean isVEport = false;
        if (com.obroren.dcm.common.util.PortType.VE_PORT.getName().equals(switchPortInfo.getType())
            || com.obroren.dcm.common.util.PortType.VEX_PORT.getName().equals(switchPortInfo.getType())) {
            isVEport = true;
        }
        return isVEport;
    }

    /**
     * Only the GIGE_PORT name from the util PortType enum matches.
     */
    private boolean isGigEPort(SimpleSwitchPortInfo switchPortInfo) {
        boolean isGigE = false;
        if (com.obroren.dcm.common.util.PortType.GIGE_PORT.getName().equals(switchPortInfo.getType())) {
            isGigE = true;
        }
        return isGigE;
    }

    /**
     * E and AE port types both count as ISL ports.
     */
    private boolean isISLport(SimpleSwitchPortInfo switchPortInfo) {
        boolean matched = false;
        if (com.obroren.dcm.common.util.PortType.E_PORT.getName().equals(switchPortInfo.getType())
            || com.obroren.dcm.common.util.PortType.AE_PORT.getName().equals(switchPortInfo.getType())){
            matched = true;
        }
        return matched;
    }

    /**
     * True when any device port in the list has a role starting with Initiator or Unknown, and
     * false for an empty list. The caller passes a one-element list, which makes this a
     * per-device-port test.
     */
    private boolean isSwitchPortConnectedToHost(List<LiteDevicePortInfo> devicePortList) {
        boolean matched = false;
        Optional<LiteDevicePortInfo> optional = null;
        // checking whether Switch Port is connected to Initiator Device OR
        // switch port connected to device whose port role is not known
        optional = devicePortList.stream().filter(dci ->
                dci.getPortRole().startsWith(AbstractScopeHandler.DEVICE_TYPE_INITIATOR) ||
                        dci.getPortRole().startsWith(AbstractScopeHandler.DEVICE_TYPE_UNKNOWN)).findAny();
        if (optional.isPresent()) {
            matched = true;
        }
        return matched;
    }

    /**
     * The same test as the host check but with the Target prefix; Unknown roles match both checks.
     */
    private boolean isSwitchPortConnectedToStorage(List<LiteDevicePortInfo> devicePortList) {
        boolean matched = false;
        Optional<LiteDevicePortInfo> optional = null;
        // checking whether Switch Port is connected to Target Device OR
        // switch port connected to device whose port role is not known
        optional = devicePortList.stream().filter(dci ->
                dci.getPortRole().startsWith(AbstractScopeHandler.DEVICE_TYPE_TARGET) ||
                        dci.getPortRole().startsWith(AbstractScopeHandler.DEVICE_TYPE_UNKNOWN)).findAny();
        if (optional.isPresent()) {
            matched = true;
        }
        return matched;
    }

    /**
     * The same Target-or-Unknown test as isSwitchPortConnectedToStorage, used for the FCoE storage
     * list.
     */
    private boolean isEthPortConnectedToStorage(List<LiteDevicePortInfo> devicePortList) {
        boolean matched = false;
        Optional<LiteDevicePortInfo> optional = null;
        // checking whether Eth Port is connected to Target Device OR
        // Eth port connected to device whose port role is not known
        optional = devicePortList.stream().filter(dci ->
                dci.getPortRole().startsWith(AbstractScopeHandler.DEVICE_TYPE_TARGET) ||
                        dci.getPortRole().startsWith(AbstractScopeHandler.DEVICE_TYPE_UNKNOWN)).findAny();
        if (optional.isPresent()) {
            matched = true;
        }
        return matched;
    }

    /**
     * Missing or empty criteria mean every type is requested. A list of [FC_VE_PORT] gives true
     * only for FC_VE_PORT, while [ALL] or a null criteria gives true for every type.
     */
    protected boolean isPortTypeRequested(PortTypeCriteria portCriteria, PortType  portType) {
        boolean isPortTypeRequested = false;
        if (portCriteria == null || portCriteria.getPortTypeList() == null || portCriteria.getPortTypeList().isEmpty() || portCriteria.getPortTypeList().contains(PortType.ALL)
                || portCriteria.getPortTypeList().contains(portType)) {
            isPortTypeRequested = true;
        }
        return isPortTypeRequested;
    }

    // Get All Switch ports info
    private List<SimpleSwitchPortInfo> getSwitchPort(Integer userId, Integer nsFabricId) {

        LOGGER.trace(">getSwitchPort nsFabricId: {}", nsFabricId);
        List<SimpleSwitchPortInfo> switchPortList = new ArrayList<>();
        // if fabric ID is not valid
        if (nsFabricId == null) {
            // A null fabric id returns an empty mutable list without calling the repository.
            return switchPortList;
        }
        switchPortList = switchPortInfoRepository.getSimpleSwitchPortInfoByFabricId(nsFabricId);
        LOGGER.trace(">getSwitchPort - Total switch ports: {}", switchPortList.size());
        return switchPortList;

    }

    // Method to get the ISL PortType Container List
    private PortTypeContainer getISLPortTypeContainer(SimpleSwitchPortInfo localPort, Integer remotePortID) {
        // Both ends of the ISL are keyed as FC_SWITCH_PORT_ISL, with a single remote key.
        PortKey localPortKey = new PortKey(localPort.getId(), PortType.FC_SWITCH_PORT_ISL);
        localPortKey.setGuid(localPort.getGuid());

        List<PortKey> remotePortKeyLst = new ArrayList<>();
        PortKey remotePortKey = new PortKey(remotePortID, PortType.FC_SWITCH_PORT_ISL);
        // The peer is fetched by id only for its GUID, and it need not be in the port list being
        // processed. An exception here reaches the per-port catch in getAllSanPorts after the
        // local port was already marked occupied.
        SimpleSwitchPortInfo remotePort = switchPortInfoRepository.getSimpleSwitchPortInfoById(remotePortID);
        remotePortKey.setGuid(remotePort.getGuid());
        remotePortKeyLst.add(remotePortKey);
        PortTypeContainer islTypeContainer = new PortTypeContainer(localPortKey, remotePortKeyLst);

        return islTypeContainer;
    }

    // Constructing the Switch Port with List of Devices ports
    // that it connects to.
    private PortTypeContainer getswPortToHostPortContainerList(SimpleSwitchPortInfo switchPort, List<LiteDevicePortInfo> dpiList) {
        // The guard avoids streaming the device list when debug logging is off.
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug(">Switch Port: {} connected to...", switchPort.getId());
            dpiList.stream().forEach(dpi -> LOGGER.debug("\t Device id : {}", dpi.getId()));
        }
        // One container per switch port: the local key is the switch port as FC_SWITCH_PORT_HOST,
        // and the remotes are one FC_DEVICE_HOST key per device port, in list order.
        PortKey localPortKey = new PortKey(switchPort.getId(), PortType.FC_SWITCH_PORT_HOST);
        localPortKey.setGuid(switchPort.getGuid());
        List<PortKey> remotePortKeyLst = new ArrayList<>();
        for (LiteDevicePortInfo devicePortInfo  : dpiList) {
            PortKey remotePortKey = new PortKey(devicePortInfo.getId(), PortType.FC_DEVICE_HOST);
            remotePortKey.setGuid(devicePortInfo.getGuid());
            remotePortKeyLst.add(remotePortKey);
        }
        return new PortTypeContainer(localPortKey, remotePortKeyLst);
    }

    // Constructing the Switch Port with List of Storage ports
    // that it connects to.
    private PortTypeContainer getSwPortToStrgPortContainerList(SimpleSwitchPortInfo switchPort, List<LiteDevicePortInfo> dpiList) {
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug(">Switch Port: {} connected to...", switchPort.getId());
            dpiList.stream().forEach(dpi -> LOGGER.debug("\t Device id : {}", dpi.getId()));
        }

        // Mirrors the host builder, using FC_SWITCH_PORT_STORAGE locally and FC_DEVICE_STORAGE
        // remotes.
        PortKey localPortKey = new PortKey(switchPort.getId(), PortType.FC_SWITCH_PORT_STORAGE);
        localPortKey.setGuid(switchPort.getGuid());
        List<PortKey> remotePortKeyLst = new ArrayList<>();

        for (LiteDevicePortInfo dpi  : dpiList) {
            PortKey remotePortKey = new PortKey(dpi.getId(), PortType.FC_DEVICE_STORAGE);
            remotePortKey.setGuid(dpi.getGuid());
            remotePortKeyLst.add(remotePortKey);
        }
        return new PortTypeContainer(localPortKey, remotePortKeyLst);
    }

    // Getting all Host Ports that connects to Switch Port
    private List<PortTypeContainer> getHostPortToSwPortContainerList(List<LiteDevicePortInfo> dpiList) {
        // Builds one container per device port, the reverse of the switch-side builder. The remote
        // switch port id and GUID come from the device port's own switchPortId and switchPortGuid
        // fields, not from the switch port being processed.
        List<PortTypeContainer> portTypeList = new ArrayList<>();
        Integer switchPortID;
        UUID switchPortGuid;
        for (LiteDevicePortInfo dpi  : dpiList) {
            switchPortID = dpi.getSwitchPortId();
            switchPortGuid = dpi.getSwitchPortGuid();
            PortKey localPortKey = new PortKey(dpi.getId(), PortType.FC_DEVICE_HOST);
            localPortKey.setGuid(dpi.getGuid());

            // Forming the Remote Connected Switch Port Info
            List<PortKey> remotePortKeyLst = new ArrayList<>();
            PortKey remotePortKey = new PortKey(switchPortID, PortType.FC_SWITCH_PORT_HOST);
            remotePortKey.setGuid(switchPortGuid);
            remotePortKeyLst.add(remotePortKey);

            portTypeList.add(new PortTypeContainer(localPortKey, remotePortKeyLst));
        }
        return portTypeList;
    }

    // Getting all Storage Ports that connects to Switch Port
    private List<PortTypeContainer> getStrgPortToSwPortContainerList(List<LiteDevicePortInfo> dpiList) {
        // Same shape as the host version, with FC_DEVICE_STORAGE local keys and
        // FC_SWITCH_PORT_STORAGE remote keys.
        List<PortTypeContainer> portTypeList = new ArrayList<>();
        Integer switchPortID;
        UUID switchPortGuid;
        for (LiteDevicePortInfo dpi  : dpiList) {

            switchPortID = dpi.getSwitchPortId();
            switchPortGuid = dpi.getSwitchPortGuid();
            PortKey localPortKey = new PortKey(dpi.getId(), PortType.FC_DEVICE_STORAGE);
            localPortKey.setGuid(dpi.getGuid());

            // Forming the Remote Connected Switch Port Info
            List<PortKey> remotePortKeyLst = new ArrayList<>();
            PortKey remotePortKey = new PortKey(switchPortID, PortType.FC_SWITCH_PORT_STORAGE);
            remotePortKey.setGuid(switchPortGuid);
            remotePortKeyLst.add(remotePortKey);

            portTypeList.add(new PortTypeContainer(localPortKey, remotePortKeyLst));
        }
        return portTypeList;
    }

    // Getting all Storage Ports that connects to Eth Port
    private List<PortTypeContainer> getStrgPortToEthPortContainerList(List<LiteDevicePortInfo> dpiList) {
        // Same shape again; the device port is keyed FCOE_STORAGE_PORT and its switch port
        // ETH_PORT.
        List<PortTypeContainer> portTypeList = new ArrayList<>();
        Integer switchPortID;
        UUID switchPortGuid;
        for (LiteDevicePortInfo dpi  : dpiList) {

            switchPortID = dpi.getSwitchPortId();
            switchPortGuid = dpi.getSwitchPortGuid();
            PortKey localPortKey = new PortKey(dpi.getId(), PortType.FCOE_STORAGE_PORT);
            localPortKey.setGuid(dpi.getGuid());

            // Forming the Remote Connected Switch Port Info
            List<PortKey> remotePortKeyLst = new ArrayList<>();
            PortKey remotePortKey = new PortKey(switchPortID, PortType.ETH_PORT);
            remotePortKey.setGuid(switchPortGuid);
            remotePortKeyLst.add(remotePortKey);

            portTypeList.add(new PortTypeContainer(localPortKey, remotePortKeyLst));
        }
        return portTypeList;
    }

    // Method to get all UnOccupied Port List
    private List<PortTypeContainer> getUnOccupiedPortContainerList(Set<Integer> switchPortIDs) {

        // Iterates a HashSet, so container order is unspecified. Each id costs one repository
        // lookup, and this loop runs outside the per-port catch.
        List<PortTypeContainer> portTypeList = new ArrayList<>();

        for (Integer switchPortId : switchPortIDs) {

            PortKey localPortKey = new PortKey(switchPortId,PortType.FC_SWITCH_PORT_UNOCCUPIED);
            SimpleSwitchPortInfo localPort = switchPortInfoRepository.getSimpleSwitchPortInfoById(switchPortId);
            localPortKey.setGuid(localPort.getGuid());
            // Collections.emptyList is immutable, so these containers cannot take remote ports
            // later.
            portTypeList.add(new PortTypeContainer(localPortKey, Collections.emptyList()));
        }
        return portTypeList;
    }

    /**
     * Returns the managed-element ids of the fabric's monitored switches. The result is empty when
     * the fabric is not found or its managed value is zero or below; switches with monitored
     * values 1, 0 and 2 yield two ids. userId is not used.
     */
    protected List<Integer> findSwitchesByFabricId(Integer userId, Integer nsFabricId) {
        List<Integer> meIds = new ArrayList<>();
        FabricInfo fabric = fabricInfoRepository.findOne(nsFabricId);
        if (fabric==null){
            LOGGER.error(">findSwitchesByFabricId: Fabric by DB id {} is not found.", nsFabricId);
            return meIds;
        }
        if (fabric.getManaged() <= 0){
            LOGGER.debug(">findSwitchesByFabricId: Skipping Unmonitored Fabric: {}", fabric.getName());
            return meIds;
        }
        LOGGER.debug(">findSwitchesByFabricId: Fabric : {}", fabric.toString());
        List<SwitchInfo> switches = switchInfoRepository.findByFabricId(fabric.getId());
        // The list copy here serves only to count the switches for the log.
        LOGGER.debug(">findSwitchesByFabricId: Switches found for fabric : {}", toList(switches).size());
        meIds = switches.stream()
                .filter(vs->(vs.getMonitored() > 0)).map(SwitchInfo::getManagedElementId).collect(Collectors.toList());
        LOGGER.debug(">findSwitchesByFabricId: Switch Me Ids monitored : {}", meIds.size());
        return meIds;
    }

    /**
     * Copies any Iterable into a new list through a sequential stream; it is public and static, so
     * it can be used without a handler.
     */
    public static <T> List<T> toList(Iterable<T> iterable) {
        return StreamSupport.stream(iterable.spliterator(), false).collect(Collectors.toList());
    }

    /**
     * Runs getAllSanPorts once per fabric id and folds each result into one map, so each type's
     * list gathers containers from every fabric in fabric order. An empty id list returns an empty
     * map, not the ten-key map.
     */
    protected Map<PortType, Collection<PortTypeContainer>> getPortsByFabric(Integer userId, List<Integer> fabricIdList, PortTypeCriteria criteria) {
        Map<PortType, Collection<PortTypeContainer>> portMap = new HashMap<>();
        LOGGER.debug(">getPortsByFabric: fabricIdList size = {}", fabricIdList.size());
        for (Integer fabricId: fabricIdList) {
            LOGGER.debug(">getPortsByFabric: Getting ports for fabric Id = {}", fabricId);
            Map<PortType, Collection<PortTypeContainer>> fabricPortMap = getAllSanPorts(userId, fabricId, criteria);
            if (fabricPortMap != null) {
                mergePortMaps(portMap, fabricPortMap);
            }
        }
        return portMap;
    }

    /**
     * Merges portMap2 into portMap1 in place. When portMap1 lacks a type, the collection from
     * portMap2 is stored as is rather than copied, so later merges append to that same collection;
     * existing collections in portMap1 must accept addAll.
     */
    protected void mergePortMaps(Map<PortType, Collection<PortTypeContainer>> portMap1, Map<PortType, Collection<PortTypeContainer>> portMap2) {
        Set<PortType> portTypeKeySet = portMap2.keySet();
        for (PortType portType : portTypeKeySet) {
            Collection<PortTypeContainer> portTypeContianer = portMap1.get(portType);
            if(portTypeContianer == null) {
                portMap1.put(portType, portMap2.get(portType));
            }
            else {
                portTypeContianer.addAll(portMap2.get(portType));
            }
        }
    }

    /**
     * Loads the scope's fabrics by id and keeps the GUIDs of those whose managed value is above
     * zero.
     */
    @Override
    public List<UUID> getFabricGuids(Integer userId, NetworkScopeKey networkScopeKey){
        Collection<Integer> fabricIdList = getFabrics(userId, networkScopeKey);
        Iterable<FabricInfo> fabrics = fabricInfoRepository.findAll(fabricIdList);
        List<UUID> fabricGuidList =  StreamSupport.stream(fabrics.spliterator(), false)
                .filter(fabric->fabric.getManaged() > 0)
                .map(FabricInfo::getGuid).collect(Collectors.toList());
        return fabricGuidList;
    }

    @Override
    public List<UUID> getSwitchGuids(Integer userId, NetworkScopeKey networkScopeKey){
        // Loads every switch and keeps the GUID of each whose managed-element id is in the scope's
        // collection; each switch is visited once, so repeated ids in meIds add no duplicates.
        Collection<Integer> meIds = getSwitches(userId, networkScopeKey);
        Iterable<SwitchInfo> switches = switchInfoRepository.findAll();
        List<UUID> switchGuidList =  StreamSupport.stream(switches.spliterator(), false)
                .filter(swInfo-> meIds.contains(swInfo.getManagedElementId()))
                .map(SwitchInfo::getGuid).collect(Collectors.toList());
        LOGGER.trace(">switchGuidList {}", switchGuidList);
        return switchGuidList;
    }

    /**
     * Returns tunnel ids in scope. VE ports take precedence: if any exist, it returns the tunnels
     * whose source or destination port is one of them and ignores GigE ports. Only when no VE
     * ports exist are GigE ports used, going through getExtnCircuits and collecting each circuit's
     * tunnel id.
     */
    @Override
    public List<Integer> getExtnTunnels(Integer userId, NetworkScopeKey networkScopeKey) {

        List<PortType> portTypes = new ArrayList<>();
        List<Integer> portIds = new ArrayList<>();
        List<Integer> tunnelIdList = new ArrayList<>();

        // Request the VE and GigE Ports
        portTypes.add(PortType.FC_VE_PORT);
        portTypes.add(PortType.GIGE_PORT);

        // The criteria names only the VE and GigE types.
        Map<PortType, Collection<PortTypeContainer>> portContainerMap = this.getPorts(userId, networkScopeKey,
                new PortTypeCriteria(portTypes));
        //Get VE Ports
        Collection<PortTypeContainer> veports = portContainerMap.get(PortType.FC_VE_PORT);

        // Every tunnel row is loaded and filtered in memory; with VE ports {7, 9}, tunnels with
        // source 7 or destination 9 match, and each matching tunnel id appears once.
        if(!veports.isEmpty()) {
            //Get the Port Ids
            portIds.addAll(veports.stream().map(PortTypeContainer::getLocalPortKey).map(PortKey::getPortID).
                collect(Collectors.toList()));

            //Get the Tunnels for the list of Port Ids
            Iterable<ExtnTunnelInfo> tunnels = extnTunnelInfoRepository.findAll();
            tunnelIdList = StreamSupport.stream(tunnels.spliterator(), false).
                filter(tunnel -> (portIds.contains(tunnel.getSrcPortId()) || portIds.contains(tunnel.getDstPortId())))
                .map(ExtnTunnelInfo::getId).collect(Collectors.toList());

            LOGGER.trace("Tunnel ID List {}", tunnelIdList);
            return tunnelIdList;
        }

        //Get GigE Ports
        Collection<PortTypeContainer> gigeports = portContainerMap.get(PortType.GIGE_PORT);
        if(gigeports.isEmpty()) {
            LOGGER.info("No Tunnels found for given scope");
            return tunnelIdList;
        }
        // This re-enters getExtnCircuits with the same scope. If it finds the same GigE ports
        // found here, it returns from its GigE branch, which does not call back into this method.
        List<Integer> circuitsIds = getExtnCircuits(userId, networkScopeKey);

        // toArray fills this exactly sized array. The tunnel id is taken per circuit, so a tunnel
        // with several circuits appears once for each.
        Integer[] ids = new Integer[circuitsIds.size()];
        List<ExtnCircuitInfo> circuits =
            extnCircuitInfoRepository.getAllExtnCircuitsByCircuitIds(circuitsIds.toArray(ids));
        tunnelIdList = circuits.stream().map(ExtnCircuitInfo::getTunnelId).collect(Collectors.toList());

        return tunnelIdList;
    }

    @Override
    public List<Integer> getExtnTunnelConfigIds(Integer userId, NetworkScopeKey networkScopeKey) {

        // Collects the source tunnel config id of every tunnel plus the destination one when
        // present; tunnel A (source 11, destination 12) and tunnel B (source 13, none) give [11,
        // 12, 13].
        List<Integer> tunnelConfigIdList  = new ArrayList<>();

        List<Integer> tunnelIds = getExtnTunnels(userId, networkScopeKey);
        if (!tunnelIds.isEmpty()) {
            Integer[] ids = new Integer[tunnelIds.size()];

            Iterable<ExtnTunnelInfo> tunnels = extnTunnelInfoRepository.getAllExtnTunnelsByTunnelIds(tunnelIds.toArray(ids));
            tunnels.forEach(tunnel -> {tunnelConfigIdList.add(tunnel.getSrcTunnelId());
            if (tunnel.getDstTunnelId() != null) {
                // A tunnel may have only a source Tunnel Config Id
                tunnelConfigIdList.add(tunnel.getDstTunnelId());
                }
            });
        } else {
            LOGGER.info("No Circuit found in the given scope");
        }
        LOGGER.trace("Tunnel Config ID List {}", tunnelConfigIdList);
        return tunnelConfigIdList;
    }

    /**
     * Returns circuit ids in scope, mirroring getExtnTunnels with the precedence reversed. GigE
     * ports come first and are matched against every circuit's source and destination port ids.
     * Only when no GigE ports exist but VE ports do does it resolve tunnels through getExtnTunnels
     * and fetch their circuits.
     */
    @Override
    public List<Integer> getExtnCircuits(Integer userId, NetworkScopeKey networkScopeKey) {

        List<Integer> circuitIdList = new ArrayList<>();

        List<PortType> portTypes = new ArrayList<>();
        List<Integer> portIds = new ArrayList<>();
        portTypes.add(PortType.GIGE_PORT);
        portTypes.add(PortType.FC_VE_PORT);
        Map<PortType, Collection<PortTypeContainer>> portContainerMap = this.getPorts(userId, networkScopeKey,
                new PortTypeCriteria(portTypes));
        //Get GigE Ports
        Collection<PortTypeContainer> gigeports = portContainerMap.get(PortType.GIGE_PORT);

        if(!gigeports.isEmpty()) {
            //Get the Port Ids
            portIds.addAll(gigeports.stream().map(PortTypeContainer::getLocalPortKey).
                    map(PortKey::getPortID).collect(Collectors.toList()));

            //Get the Circuits for the list of Port Ids
            Iterable<ExtnCircuitInfo> circuits = extnCircuitInfoRepository.findAll();

            // Filters all circuit rows in memory and returns their getCircuitId values.
            circuitIdList = StreamSupport.stream(circuits.spliterator(), false)
                    .filter(circuit -> (portIds.contains(circuit.getSrcPortId()) ||
                            portIds.contains(circuit.getDstPortId())))
                    .map(ExtnCircuitInfo::getCircuitId).collect(Collectors.toList());

            LOGGER.trace("Circuit ID List {}", circuitIdList);
            return circuitIdList;
        }

        //Get VE Ports
        Collection<PortTypeContainer> veports = portContainerMap.get(PortType.FC_VE_PORT);
        if(veports.isEmpty()) {
            LOGGER.info("No Circuits found for given scope");
            return circuitIdList;
        }

        // With no GigE ports and some VE ports found, getExtnTunnels takes its VE branch if it
        // sees the same ports, so it does not call back here.
        List<Integer> tunnelIds = getExtnTunnels(userId, networkScopeKey);
        Integer[] ids = new Integer[tunnelIds.size()];
        List<Integer> circuitIds =
            extnCircuitInfoRepository.getCircuitsForTunnelIds(tunnelIds.toArray(ids));

        return circuitIds;
    }

    @Override
    public List<Integer> getExtnCircuitConfigIds(Integer userId, NetworkScopeKey networkScopeKey) {

        List<Integer> circuitConfigIdList = new ArrayList<>();
        // Each circuit contributes its source circuit config id; its destination circuit config id
        // is added only when the circuit's destination tunnel id is non-null.
        List<Integer> circuitIds = getExtnCircuits(userId, networkScopeKey);
        if (!circuitIds.isEmpty()) {
            Integer[] ids = new Integer[circuitIds.size()];

            Iterable<ExtnCircuitInfo> circuits = extnCircuitInfoRepository.getAllExtnCircuitsByCircuitIds(circuitIds.toArray(ids));
            circuits.forEach(circuit -> { circuitConfigIdList.add(circuit.getSrcCircuitId());
                if (circuit.getDstTunnelId() != null) {
                    circuitConfigIdList.add(circuit.getDstCircuitId());
                }
            });
        } else {
            LOGGER.info("No Circuit found in the given scope");
        }
        LOGGER.trace("Circuit Config ID List {}", circuitConfigIdList);
        return circuitConfigIdList;
    }

    /**
     * Gives two views of the switches in scope. CORE_SWITCH holds distinct physical switch GUIDs,
     * so several switches sharing one physical switch GUID give one entry, in HashSet order.
     * VIRTUAL_SWITCH holds each matching switch's own GUID.
     */
    @Override
    public Map<SwitchType, List<UUID>> getAllSwitchGuids(Integer userId, NetworkScopeKey networkScopeKey) {
        Collection<Integer> meIds = getSwitches(userId, networkScopeKey);

        Map<SwitchType, List<UUID>> scopeGuids = new HashMap<>();
        Iterable<SwitchInfo> switches = switchInfoRepository.findAll();
        Set<UUID> coreswitchGuidList = StreamSupport.stream(switches.spliterator(), false)
            .filter(swInfo-> meIds.contains(swInfo.getManagedElementId()))
            .map(SwitchInfo::getPhysicalSwitchGuid).collect(Collectors.toSet());
        LOGGER.debug(">Core Switch GUIDs size = {}", coreswitchGuidList.size());
        scopeGuids.put(SwitchType.CORE_SWITCH, new ArrayList<>(coreswitchGuidList));

        // All switches are loaded again for the second pass, which collects per-switch GUIDs.
        switches = switchInfoRepository.findAll();
        List<UUID> switchGuidList =  StreamSupport.stream(switches.spliterator(), false)
            .filter(swInfo-> meIds.contains(swInfo.getManagedElementId()))
            .map(SwitchInfo::getGuid).collect(Collectors.toList());
        LOGGER.debug(">Virtual Switch GUIDs size = {}", switchGuidList.size());
        scopeGuids.put(SwitchType.VIRTUAL_SWITCH, switchGuidList);

        return scopeGuids;

    }

}
