/*
 * Turns a real-time time-series request into a stats collection job and hands that job to the
 * async job manager. run() maps each requested measure to its SNMP OIDs and maps the resource type
 * to a protocol. It then groups the requested ports, trunks, tunnels or circuits by switch, and
 * gives each switch its SNMP credentials, IP address, WWN and port list. Tunnel and circuit
 * requests go through two builder methods, and every other type takes the port path. The finished
 * request is keyed from the request and the web socket id, and it is submitted as a
 * PerfmonStatsCollector.
 */
package com.obroren.dcm.perfmon.middleware.task;

import com.obroren.dcm.domain.model.extensiontunnel.ExtnCircuitInfo;
import com.obroren.dcm.domain.model.extensiontunnel.ExtnTunnelInfo;
import com.obroren.dcm.domain.model.isl.IslTrunkGroupMemberInfo;
import com.obroren.dcm.domain.model.perfmon.Measure;
import com.obroren.dcm.domain.model.sw.SwitchInfo;
import com.obroren.dcm.domain.model.sw.SwitchPortInfo;
import com.obroren.dcm.framework.asyncjobmanager.AsyncJobExecutionManagerService;
import com.obroren.dcm.perfmon.common.ProtocolType;
import com.obroren.dcm.perfmon.core.PerfmonStatsCollector;
import com.obroren.dcm.perfmon.middleware.measures.AbstractMeasure;
import com.obroren.dcm.perfmon.middleware.measures.ExpressionMeasure;
import com.obroren.dcm.perfmon.middleware.measures.SnmpMibMeasure;
import com.obroren.dcm.perfmon.middleware.util.PerfmonInvestigationViewUtil;
import com.obroren.dcm.perfmon.middleware.util.PerfmonPersistenceManager;
import com.obroren.dcm.perfmon.model.PerfmonRTSwitchToPortDetails;
import com.obroren.dcm.perfmon.model.RealTimePerfmonStatsCollectionRequest;
import com.obroren.dcm.perfmon.model.SnmpCredentials;
import com.obroren.dcm.perfmon.model.SwitchPort;
import com.obroren.dcm.perfmon.util.PerfmonSharedUtil;
import com.obroren.swagger.model.pm.ResourceList;
import com.obroren.swagger.model.pm.ResourceListItems;
import com.obroren.swagger.model.pm.ResourceType;
import com.obroren.swagger.model.pm.TimeseriesDataRequest;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.apache.commons.collections4.CollectionUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * A Runnable that builds one RealTimePerfmonStatsCollectionRequest per run and submits it. It
 * keeps the first-request flag as state, so the same instance reports a follow-up request when it
 * runs again.
 */
public class PerfmonRealtimeDataCollectionTask implements Runnable {

    private static final Logger LOGGER = LoggerFactory.getLogger(PerfmonRealtimeDataCollectionTask.class);
    /**
     * The caller's request; run() and both builder methods read its measure ids and resource list.
     */
    private TimeseriesDataRequest request;
    /**
     * Combined with the request to form the job key, so each web socket session gets its own
     * collection job.
     */
    private String webSocketId;
    private AsyncJobExecutionManagerService asyncJobManagerService;
    /**
     * Passed to the collection request as the first-request flag, and cleared at the end of the
     * first run.
     */
    private boolean isNewReq;

    public final TimeseriesDataRequest getRequest() {
        return request;
    }

    public final String getWebSocketId() {
        return webSocketId;
    }

    /**
     * Stores the collaborators only; all lookups and the job submission wait until run().
     */
    public PerfmonRealtimeDataCollectionTask(TimeseriesDataRequest request, String webSocketId,
            AsyncJobExecutionManagerService asyncJobManagerService, boolean isNewReq) {
        super();
        this.request = request;
        this.webSocketId = webSocketId;
        this.asyncJobManagerService = asyncJobManagerService;
        this.isNewReq = isNewReq;
    }

    @Override
    public void run() {
        // A fresh collection request is built on every run, so nothing from an earlier run carries
        // over except the first-request flag.
        RealTimePerfmonStatsCollectionRequest collectionReq = new RealTimePerfmonStatsCollectionRequest();
        collectionReq.setFirstRequest(isNewReq);
        LOGGER.info("** Inside the {}. Received a new investigation view collector", getClass().getName());

        List<Integer> measureIdList = request.getMeasureIdList();
        ResourceList resourceList = request.getResourceList();
        ResourceType resourceType = resourceList.getResourceType();
        List<ResourceListItems> resourceItems = resourceList.getItems();

        // Maps each measure id to the OIDs that must be polled for it: one OID for a plain MIB
        // measure, or every OID an expression measure is computed from.
        Map<Integer, List<String>> measureIdToOidMap = new HashMap<>();
        List<Measure> measures = PerfmonPersistenceManager.getMeasures(measureIdList);
        for (Measure measure : measures) {
            AbstractMeasure abstractMeasure = AbstractMeasure.createMeasure(measure);
            List<String> oidLst = new ArrayList<>();
            // Any measure that is not an SnmpMibMeasure is cast to ExpressionMeasure. For example,
            // a measure built from two counters adds both of its OIDs to the list.
            if (abstractMeasure instanceof SnmpMibMeasure) {
                SnmpMibMeasure snmp = (SnmpMibMeasure) abstractMeasure;
                oidLst.add(snmp.getOid());
            } else {
                ExpressionMeasure expMeasure = (ExpressionMeasure) abstractMeasure;
                oidLst.addAll(expMeasure.getOids());
            }
            measureIdToOidMap.put(measure.getId(), oidLst);
        }
        collectionReq.setmeasureIdToOidMap(measureIdToOidMap);

        // Trunks of E/F ports are collected as FC. Resource types not listed here leave the
        // protocol unset, and each SwitchPort later copies that unset value.
        if (resourceType.equals(ResourceType.FC_PORT)) {
            collectionReq.setProtocolType(ProtocolType.FC);
        } else if (resourceType.equals(ResourceType.TE_PORT)) {
            collectionReq.setProtocolType(ProtocolType.TE);
        } else if (resourceType.equals(ResourceType.GE_PORT)) {
            collectionReq.setProtocolType(ProtocolType.GE);
        } else if (resourceType.equals(ResourceType.E_F_PORT_TRUNK)) {
            collectionReq.setProtocolType(ProtocolType.FC);
        } else if (resourceType.equals(ResourceType.FCIP_TUNNEL)) {
            collectionReq.setProtocolType(ProtocolType.FCIP_TUNNEL);
        } else if (resourceType.equals(ResourceType.FCIP_CIRCUIT)) {
            collectionReq.setProtocolType(ProtocolType.FCIP_CIRCUIT);
        }

        // Tunnels and circuits resolve their switches through extension tunnel records instead of
        // switch ports, so they get their own builders. Every other resource type goes through the
        // port path below.
        if (ResourceType.FCIP_TUNNEL.equals(resourceType)) {
            buildCollectionRequestForExtnTunnel(collectionReq);
        } else if (ResourceType.FCIP_CIRCUIT.equals(resourceType)) {
            buildCollectionRequestForExtnCircuits(collectionReq);
        } else {

            // Each resource item is resolved and grouped by switch on its own, with one
            // credentials lookup per item.
            for (ResourceListItems resourceListItem : resourceItems) {
                List<Integer> portIdLst = resourceListItem.getResourceIdList();
                // Filled only for trunks: the master port's database id maps to the ISL id that
                // was requested.
                Map<Integer, Integer> portToislIdMap = new HashMap<>();

                //
                // For Trunks use only master ports
                //
                if (resourceType.equals(ResourceType.E_F_PORT_TRUNK)) {
                    // For trunks the item holds ISL ids rather than port ids, so the list is
                    // rebuilt from master ports. For example, ISL 7 with master port 42 gives the
                    // port list [42] and the map {42 -> 7}.
                    portIdLst = new ArrayList<>();
                    Map<Integer, SwitchPortInfo> masterports = PerfmonPersistenceManager.getMasterPortInfoForTrunks(resourceListItem.getResourceIdList());
                    for (Integer islid : masterports.keySet()) {
                        portToislIdMap.put(masterports.get(islid).getId(), islid);
                        portIdLst.add(masterports.get(islid).getId());

                    }
                }
                LOGGER.debug("******************* portIdLst size {}", portIdLst.size());
                List<SwitchPortInfo> switchPortList = PerfmonPersistenceManager.getSwitchPortInfoList(portIdLst);
                // Groups the ports by virtual switch id, so one SNMP target per switch polls all
                // of its ports.
                Map<Integer, List<SwitchPortInfo>> switchIdToSwitchPortMap = switchPortList.stream()
                        .collect(Collectors.groupingBy(SwitchPortInfo::getVirtualSwitchId,
                                Collectors.mapping(Function.identity(), Collectors.toList())));
                // Fetches credentials for all switches of this item in one call; a switch missing
                // from the result gets a null credential.
                Map<Integer, SnmpCredentials> switchSnmpCredentialsfor4J = PerfmonPersistenceManager
                        .getSwitchSnmpCredentialsfor4J(new ArrayList<>(switchIdToSwitchPortMap.keySet()));
                switchIdToSwitchPortMap.forEach((switchId, domainSwitchPortList) -> {
                    PerfmonRTSwitchToPortDetails switchToPortDet = new PerfmonRTSwitchToPortDetails();
                    com.obroren.dcm.perfmon.model.SnmpCredentials snmpCredentials = switchSnmpCredentialsfor4J.get(switchId);
                    switchToPortDet.setSnmpCredentials(snmpCredentials);
                    // Each switch record is loaded on its own here to supply its address and WWN,
                    // and to check measure support.
                    SwitchInfo switchInfo = PerfmonPersistenceManager.getSwitch(switchId);
                    switchToPortDet.setSwitchInfo(new com.obroren.dcm.perfmon.model.SwitchInfo(switchInfo
                            .getIpAddress(), switchInfo.getWwn()));
                    // Marks on the switch details any of the checked measures that this switch
                    // does not support.
                    checkForSupportedMeasures(measureIdList, switchToPortDet, switchInfo);

                    List<SwitchPort> perfSwitchPortLst = new ArrayList<>();
                    for (SwitchPortInfo port : domainSwitchPortList) {
                        LOGGER.debug("******************* portIdLst port = {}", port.getPortId(), port.getPortIndex());
                        SwitchPort prt = new SwitchPort();
                        prt.setPortDbID(port.getId());
                        prt.setPortSpeed(port.getSpeed());
                        prt.setPortWwn(port.getWwn());
                        prt.setUserPortIndex(port.getPortIndex());
                        // The port number is narrowed to a short, so values above 32767 wrap to
                        // negative.
                        prt.setPortNumber(port.getPortNumber().shortValue());
                        prt.setSlotNumber(port.getSlotNumber());
                        prt.setProtocolType(collectionReq.getProtocolType());
                        prt.setResourceId(port.getId());
                        prt.setName(port.getName());
                        prt.setResourceDisplayName(port.getName());
                        // Only a trunked master port gets member ports attached; an untrunked port
                        // in a trunk request is sent as a plain port.
                        if (resourceType.equals(ResourceType.E_F_PORT_TRUNK)) {
                            if (port.getTrunked().shortValue() == 1) {
                                // Members are looked up by the master's virtual switch and master
                                // port number, and each one is attached to the master as an FC
                                // SwitchPort.
                                List<IslTrunkGroupMemberInfo> trunkMembers = PerfmonPersistenceManager.getEFportTrunkMembers(port.getVirtualSwitchId(), port.getMasterPortNumber().shortValue());
                                trunkMembers.forEach(memberinfo -> {
                                    SwitchPort trunkmember = new SwitchPort();
                                    trunkmember.setPortDbID(memberinfo.getSwitchPortId());
                                    trunkmember.setPortSpeed(memberinfo.getSpeed());
                                    trunkmember.setPortWwn(memberinfo.getWwn());
                                    trunkmember.setUserPortIndex(memberinfo.getPortNumber());
                                    trunkmember.setPortNumber(memberinfo.getPortNumber());
                                    trunkmember.setProtocolType(ProtocolType.FC);
                                    trunkmember.setvSwitchId(memberinfo.getVirtualSwitchId());
                                    //resourceid of master port will be islid
                                    prt.setResourceId(portToislIdMap.get(port.getId()));
                                    String trunkDisplayname = PerfmonPersistenceManager
                                            .getDisplayNameForTrunks(new ArrayList<>(Arrays.asList(portToislIdMap.get(port.getId())))).get(portToislIdMap.get(port.getId()));
                                    prt.setResourceDisplayName(trunkDisplayname);
                                    prt.addTrunkMember(trunkmember);

                                });

                            }
                        }
                        perfSwitchPortLst.add(prt);
                    }
                    switchToPortDet.setPortList(perfSwitchPortLst);
                    // The details are keyed by switch id in the shared request that the collector
                    // receives.
                    collectionReq.getSwitchIdToDetailsMap().put(switchId, switchToPortDet);
                });
            }
        }

        LOGGER.info("**** Posting below request for realtime investigation view **** {}", collectionReq);
        // The job key is set on the request as well as on the collector, so both carry the same
        // identity.
        String jobKey = PerfmonInvestigationViewUtil.getRealTimeDataCollectionJobKey(request, webSocketId);
        LOGGER.debug("** Submitting the Job for real time investigation view **");
        collectionReq.setJobKey(jobKey);
        asyncJobManagerService.submitJob(new PerfmonStatsCollector(collectionReq, jobKey));
        LOGGER.info("** Submitted the job successfully for realtime investigation view **");
        // After the first submission, later runs of this same task send follow-up requests.
        if (isNewReq) {
            isNewReq = false;
        }
    }

    /**
     * For each of the three measure ids 244, 245 and 366 that was requested, asks whether the
     * switch supports it. Each one it does not support is recorded on that switch's details; ids
     * that were not requested are never checked.
     */
    private void checkForSupportedMeasures(List<Integer> measureIdList,
            PerfmonRTSwitchToPortDetails switchToPortDet, SwitchInfo switchInfo) {
        if (measureIdList.contains(244)) {
            if (!PerfmonPersistenceManager.isFOSSupportedMeasure(244, switchInfo)) {
                LOGGER.debug("FEC Corrected measure not supported for switch {} {}", switchInfo.getName(), switchInfo.getIpAddress());
                switchToPortDet.addUnSupportedMeasure(244);
            }
        }
        if (measureIdList.contains(245)) {
            if (!PerfmonPersistenceManager.isFOSSupportedMeasure(245, switchInfo)) {
                LOGGER.debug("FEC UnCorrected measure not supported for switch {} {}", switchInfo.getName(), switchInfo.getIpAddress());
                switchToPortDet.addUnSupportedMeasure(245);
            }
        }
        if (measureIdList.contains(366)) {
            if (!PerfmonPersistenceManager.isFOSSupportedMeasure(366, switchInfo)) {
                LOGGER.debug("Encode Err out measure not supported for switch {} {}", switchInfo.getName(), switchInfo.getIpAddress());
                switchToPortDet.addUnSupportedMeasure(366);
            }
        }
    }

    /**
     * For each item, finds the tunnel records whose source or destination id was requested, groups
     * them under the switch on the matching side, and adds one details entry per switch.
     */
    private void buildCollectionRequestForExtnTunnel(RealTimePerfmonStatsCollectionRequest collectionReq) {
        for (ResourceListItems resourceListItem : request.getResourceList().getItems()) {
            List<Integer> resourceIdList = new ArrayList<>();
            // Works on a copy, so the removals below never change the request's own id list.
            resourceIdList.addAll(resourceListItem.getResourceIdList());
            List<ExtnTunnelInfo> extnTunnelsList = PerfmonPersistenceManager.getExtnTunnelInfoBySrcOrDstTunnelIds(resourceIdList);
            LOGGER.debug("Extn Tunnel info size {}", extnTunnelsList.size());
            // An item that resolves to no tunnels is skipped, and later items are still processed.
            if (CollectionUtils.isEmpty(extnTunnelsList)) {
                LOGGER.warn("No Extension Tunnels found for {}", resourceIdList);
                continue;
            }

            Map<Integer, List<ExtnTunnelInfo>> srcSwitchIdExtnTunnelMap = new HashMap<>();

            // The source side is tried first. A tunnel whose source and destination ids were both
            // requested is grouped once, under its source switch.
            for (ExtnTunnelInfo tunnelInfo : extnTunnelsList) {
                if (resourceIdList.contains(tunnelInfo.getSrcTunnelId())) {
                    // Takes the matched id out of the working list before grouping.
                    resourceIdList.remove(tunnelInfo.getSrcTunnelId());
                    if (srcSwitchIdExtnTunnelMap.containsKey(tunnelInfo.getSrcSwitchId())) {
                        srcSwitchIdExtnTunnelMap.get(tunnelInfo.getSrcSwitchId()).add(tunnelInfo);
                    } else {
                        srcSwitchIdExtnTunnelMap.put(tunnelInfo.getSrcSwitchId(), new ArrayList<>(Arrays.asList(tunnelInfo)));
                    }
                } else if (resourceIdList.contains(tunnelInfo.getDstTunnelId())) {
                    resourceIdList.remove(tunnelInfo.getDstTunnelId());
                    if (srcSwitchIdExtnTunnelMap.containsKey(tunnelInfo.getDstSwitchId())) {
                        srcSwitchIdExtnTunnelMap.get(tunnelInfo.getDstSwitchId()).add(tunnelInfo);
                    } else {
                        srcSwitchIdExtnTunnelMap.put(tunnelInfo.getDstSwitchId(), new ArrayList<>(Arrays.asList(tunnelInfo)));
                    }
                }
            }

            // One credentials lookup covers every switch this item resolved to.
            Map<Integer, SnmpCredentials> switchSnmpCredentialsfor4J = PerfmonPersistenceManager
                    .getSwitchSnmpCredentialsfor4J(new ArrayList<>(srcSwitchIdExtnTunnelMap.keySet()));
            srcSwitchIdExtnTunnelMap.forEach((switchId, extnTunnelInfoList) -> {
                PerfmonRTSwitchToPortDetails switchToPortDet = new PerfmonRTSwitchToPortDetails();
                com.obroren.dcm.perfmon.model.SnmpCredentials snmpCredentials = switchSnmpCredentialsfor4J.get(switchId);
                switchToPortDet.setSnmpCredentials(snmpCredentials);
                SwitchInfo switchInfo = PerfmonPersistenceManager.getSwitch(switchId);
                switchToPortDet.setSwitchInfo(new com.obroren.dcm.perfmon.model.SwitchInfo(switchInfo
                        .getIpAddress(), switchInfo.getWwn()));

                List<SwitchPort> beSwitchPortList = new ArrayList<>();
                extnTunnelInfoList.forEach(extnTunnelInfo -> {
                    // Each tunnel becomes a SwitchPort through the persistence helper, which is
                    // given the switch it was grouped under.
                    beSwitchPortList.add(PerfmonPersistenceManager.convertToPerfSwitchPort(extnTunnelInfo,
                            switchId));
                });
                switchToPortDet.setPortList(beSwitchPortList);
                collectionReq.getSwitchIdToDetailsMap().put(switchId, switchToPortDet);
            });

        }
    }

    /**
     * Works like the tunnel builder, but a circuit's switch comes from the tunnel it belongs to:
     * the source tunnel's source switch, or the destination tunnel's destination switch.
     */
    private void buildCollectionRequestForExtnCircuits(RealTimePerfmonStatsCollectionRequest collectionReq) {

        // Declared outside the item loop, so circuit ids recorded for earlier items are still
        // present when later items are converted.
        Map<Integer, Integer> circuitIdToCircuitSwitchId = new HashMap<>();
        for (ResourceListItems resourceListItem : request.getResourceList().getItems()) {
            List<Integer> resourceIdList = new ArrayList<>();
            resourceIdList.addAll(resourceListItem.getResourceIdList());
            Map<Integer, List<ExtnCircuitInfo>> srcSwitchIdExtnCircuitMap = new HashMap<>();
            List<ExtnCircuitInfo> extnCircuitsList = PerfmonSharedUtil.getExtnCircuitInfoBySrcOrDstCircuitId(resourceIdList);
            // An item with no circuits found is skipped, and later items are still added to the
            // request.
            if (CollectionUtils.isEmpty(extnCircuitsList)) {
                LOGGER.warn("No Extension Circuits found for {}", resourceIdList);
                continue;
            }

            for (ExtnCircuitInfo circuitinfo : extnCircuitsList) {
                // A circuit whose source and destination ids were both requested is grouped once,
                // under the switch on its source side.
                if (resourceIdList.contains(circuitinfo.getSrcCircuitId())) {
                    resourceIdList.remove(circuitinfo.getSrcCircuitId());
                    // Each matched circuit costs one tunnel lookup to find its switch.
                    int switchid = PerfmonPersistenceManager.getExtnTunnelInfoBySrcOrDstId(circuitinfo.getSrcTunnelId())
                            .getSrcSwitchId();
                    circuitIdToCircuitSwitchId.put(circuitinfo.getSrcCircuitId(), switchid);

                    if (srcSwitchIdExtnCircuitMap.containsKey(switchid)) {
                        srcSwitchIdExtnCircuitMap.get(switchid).add(circuitinfo);
                    } else {
                        srcSwitchIdExtnCircuitMap.put(switchid, new ArrayList<>(Arrays.asList(circuitinfo)));
                    }
                } else if (resourceIdList.contains(circuitinfo.getDstCircuitId())) {
                    resourceIdList.remove(circuitinfo.getDstCircuitId());
                    int switchid = PerfmonPersistenceManager.getExtnTunnelInfoBySrcOrDstId(circuitinfo
                            .getDstTunnelId()).getDstSwitchId();
                    circuitIdToCircuitSwitchId.put(circuitinfo.getDstCircuitId(), switchid);
                    if (srcSwitchIdExtnCircuitMap.containsKey(switchid)) {
                        srcSwitchIdExtnCircuitMap.get(switchid).add(circuitinfo);
                    } else {
                        srcSwitchIdExtnCircuitMap.put(switchid, new ArrayList<>(Arrays.asList(circuitinfo)));
                    }
                }
            }

            LOGGER.debug("Extn Circuit info size {}", extnCircuitsList);
            Map<Integer, SnmpCredentials> switchSnmpCredentialsfor4J = PerfmonPersistenceManager
                    .getSwitchSnmpCredentialsfor4J(new ArrayList<>(srcSwitchIdExtnCircuitMap.keySet()));
            srcSwitchIdExtnCircuitMap.forEach((switchId, extnCircuitInfoList) -> {
                PerfmonRTSwitchToPortDetails switchToPortDet = new PerfmonRTSwitchToPortDetails();
                com.obroren.dcm.perfmon.model.SnmpCredentials snmpCredentials = switchSnmpCredentialsfor4J.get(switchId);
                switchToPortDet.setSnmpCredentials(snmpCredentials);
                SwitchInfo switchInfo = PerfmonPersistenceManager.getSwitch(switchId);
                switchToPortDet.setSwitchInfo(new com.obroren.dcm.perfmon.model.SwitchInfo(switchInfo
                        .getIpAddress(), switchInfo.getWwn()));

                List<SwitchPort> beSwitchPortList = new ArrayList<>();
                extnCircuitInfoList.forEach(extnCircuitInfo -> {
                    // The flag passed is whether the circuit's source circuit id has been recorded
                    // so far. For example, a circuit matched on its source id 31 passes true,
                    // while one matched only on its destination id passes false unless id 31 was
                    // recorded for an earlier item.
                    beSwitchPortList.add(PerfmonPersistenceManager.convertToPerfSwitchPort(extnCircuitInfo,
                            circuitIdToCircuitSwitchId.get(extnCircuitInfo
                                    .getSrcCircuitId()) != null));

                });
                switchToPortDet.setPortList(beSwitchPortList);
                collectionReq.getSwitchIdToDetailsMap().put(switchId, switchToPortDet);
            });

        }

    }
}
