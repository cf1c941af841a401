package com.obroren.dcm.perfmon.middleware.util;

import com.obroren.dcm.common.util.PortType;
import com.obroren.dcm.common.util.SwitchType;
import com.obroren.dcm.common.util.Version;
import com.obroren.dcm.common.util.VersionRange;
import com.obroren.dcm.dashboard.provider.ContextProvider;
import com.obroren.dcm.domain.mapper.MapperConfig;
import com.obroren.dcm.domain.mapper.extensiontunnel.ExtnCircuitConfigMapper;
import com.obroren.dcm.domain.mapper.extensiontunnel.ExtnCircuitInfoMapper;
import com.obroren.dcm.domain.mapper.extensiontunnel.ExtnTunnelConfigMapper;
import com.obroren.dcm.domain.mapper.fabric.FabricMapper;
import com.obroren.dcm.domain.mapper.fabric.SanMapper;
import com.obroren.dcm.domain.mapper.isl.IslTrunkGroupMemberInfoMapper;
import com.obroren.dcm.domain.mapper.isl.IslTrunkInfoMapper;
import com.obroren.dcm.domain.mapper.others.SystemPropertyMapper;
import com.obroren.dcm.domain.mapper.perfmon.MeasureMapper;
import com.obroren.dcm.domain.mapper.perfmon.PmCollectorMeasureSettingMapper;
import com.obroren.dcm.domain.mapper.perfmon.PmDataCollectorMapper;
import com.obroren.dcm.domain.mapper.perfmon.PmScheduledCollectorMapper;
import com.obroren.dcm.domain.mapper.sw.CoreSwitchMapper;
import com.obroren.dcm.domain.mapper.sw.GigePortInfoMapper;
import com.obroren.dcm.domain.mapper.sw.SnmpCredentialsMapper;
import com.obroren.dcm.domain.mapper.sw.SwitchInfoMapper;
import com.obroren.dcm.domain.mapper.sw.SwitchPortInfoMapper;
import com.obroren.dcm.domain.mapper.sw.SwitchPortMapper;
import com.obroren.dcm.domain.mapper.sw.SwitchSnmpInfoMapper;
import com.obroren.dcm.domain.mapper.sw.VirtualSwitchMapper;
import com.obroren.dcm.domain.model.extensiontunnel.ExtnCircuitConfig;
import com.obroren.dcm.domain.model.extensiontunnel.ExtnCircuitConfigExample;
import com.obroren.dcm.domain.model.extensiontunnel.ExtnCircuitInfo;
import com.obroren.dcm.domain.model.extensiontunnel.ExtnCircuitInfoExample;
import com.obroren.dcm.domain.model.extensiontunnel.ExtnTunnelConfig;
import com.obroren.dcm.domain.model.extensiontunnel.ExtnTunnelConfigExample;
import com.obroren.dcm.domain.model.extensiontunnel.ExtnTunnelInfo;
import com.obroren.dcm.domain.model.fabric.Fabric;
import com.obroren.dcm.domain.model.fabric.FabricExample;
import com.obroren.dcm.domain.model.fabric.San;
import com.obroren.dcm.domain.model.fabric.SanExample;
import com.obroren.dcm.domain.model.isl.IslTrunkGroupMemberInfo;
import com.obroren.dcm.domain.model.isl.IslTrunkGroupMemberInfoExample;
import com.obroren.dcm.domain.model.isl.IslTrunkInfo;
import com.obroren.dcm.domain.model.isl.IslTrunkInfoExample;
import com.obroren.dcm.domain.model.others.SystemProperty;
import com.obroren.dcm.domain.model.others.SystemPropertyExample;
import com.obroren.dcm.domain.model.perfmon.Measure;
import com.obroren.dcm.domain.model.perfmon.MeasureExample;
import com.obroren.dcm.domain.model.perfmon.PmCollectorMeasureSetting;
import com.obroren.dcm.domain.model.perfmon.PmCollectorMeasureSettingExample;
import com.obroren.dcm.domain.model.perfmon.PmDataCollector;
import com.obroren.dcm.domain.model.perfmon.PmDataCollectorExample;
import com.obroren.dcm.domain.model.perfmon.PmScheduledCollector;
import com.obroren.dcm.domain.model.perfmon.PmScheduledCollectorExample;
import com.obroren.dcm.domain.model.sw.CoreSwitch;
import com.obroren.dcm.domain.model.sw.CoreSwitchExample;
import com.obroren.dcm.domain.model.sw.GigePortInfo;
import com.obroren.dcm.domain.model.sw.GigePortInfoExample;
import com.obroren.dcm.domain.model.sw.SnmpCredentials;
import com.obroren.dcm.domain.model.sw.SnmpCredentialsExample;
import com.obroren.dcm.domain.model.sw.SwitchInfo;
import com.obroren.dcm.domain.model.sw.SwitchInfoExample;
import com.obroren.dcm.domain.model.sw.SwitchModel;
import com.obroren.dcm.domain.model.sw.SwitchPort;
import com.obroren.dcm.domain.model.sw.SwitchPortExample;
import com.obroren.dcm.domain.model.sw.SwitchPortInfo;
import com.obroren.dcm.domain.model.sw.SwitchPortInfoExample;
import com.obroren.dcm.domain.model.sw.SwitchSnmpInfo;
import com.obroren.dcm.domain.model.sw.SwitchSnmpInfoExample;
import com.obroren.dcm.domain.model.sw.VirtualSwitch;
import com.obroren.dcm.domain.model.sw.VirtualSwitchExample;
import com.obroren.dcm.domain.repositories.extensiontunnel.ExtnCircuitInfoRepository;
import com.obroren.dcm.domain.repositories.extensiontunnel.ExtnTunnelInfoRepository;
import com.obroren.dcm.domain.repositories.sw.SwitchInfoRepository;
import com.obroren.dcm.domain.repositories.sw.SwitchPortInfoRepository;
import com.obroren.dcm.perfmon.common.PerfmonConstants;
import com.obroren.dcm.perfmon.common.ProtocolType;
import com.obroren.dcm.perfmon.common.util.CollectionStatus;
import com.obroren.dcm.perfmon.common.util.PerfmonUtil;
import com.obroren.dcm.san.cache.SwitchModelCache;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.function.Function;
import java.util.stream.Collectors;
import java.util.stream.StreamSupport;

import org.apache.commons.collections4.CollectionUtils;
import org.apache.commons.collections4.MapUtils;
import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Static lookups and updates over the perfmon, switch, port, fabric and extension tables. The
 * singleton exists only for the few instance methods near the end; everything else is static.
 */
public class PerfmonPersistenceManager {//NOSONAR
    private static final Logger LOGGER = LoggerFactory.getLogger(PerfmonPersistenceManager.class);
    private static PerfmonPersistenceManager _instance = null;
    private static int fcoeSupported = -1;
    public static final String FCOE_SUPPORTED = "FCOE.supported";
    private static final short MANAGED = 1;
    private static final int VF_NOT_ENABLED = -1;
    private static final String VF_CONTECT_DELIM = "VF:";
    private static final Double DEFAULT_TUNNEL_SPEED = 1D;
    private static final String E_PORT = "E-Port";

    private static final Integer PARTIAL_FABRIC = 0;
    private static final Integer FULLY_DISCOVERED_FABRIC = 1;

    private PerfmonPersistenceManager() {
    }

    public static PerfmonPersistenceManager getInstance() {
        return SingletonHelper.INSTANCE;
    }

    private static class SingletonHelper {
        private static final PerfmonPersistenceManager INSTANCE = new PerfmonPersistenceManager();
    }

    public static com.obroren.dcm.perfmon.common.PerfmonConstants.State getSANCollectionState() {
        PerfmonConstants.State state;
        San san = getSan();
        // A missing stats_collection value reads as UNSET rather than failing.
        state = (san.getStatsCollection() == null) ? PerfmonConstants.State.UNSET : PerfmonConstants.State.valueOf(
                san.getStatsCollection());
        LOGGER.debug("San Collection state {0}", state.toString());
        return state;
    }

    public static Map<Integer, com.obroren.dcm.perfmon.common.PerfmonConstants.State> getFabricsCollectionStateMap() {
        LOGGER.trace("getFabricsCollectionStateMap called");
        FabricMapper fabricMapper = MapperConfig.getMapper(FabricMapper.class);
        FabricExample e = new FabricExample();
        List<Fabric> fablist = fabricMapper.selectByExample(e);
        HashMap<Integer, com.obroren.dcm.perfmon.common.PerfmonConstants.State> ret =
                new HashMap<Integer, com.obroren.dcm.perfmon.common.PerfmonConstants.State>();

        for (Fabric fabric : fablist) {
            PerfmonConstants.State state;
            state = (fabric.getStatsCollection() == null) ? PerfmonConstants.State.UNSET : PerfmonConstants.State
                    .valueOf(fabric.getStatsCollection());
            LOGGER.debug("Collection state for the fabric {0} {1}", fabric.getName(), state.toString());
            ret.put(fabric.getId(), state);
        }

        return ret;
    }

    public static void setSANCollectionState(com.obroren.dcm.perfmon.common.PerfmonConstants.State sanCollectionState) {
        SanMapper sanMapper = MapperConfig.getMapper(SanMapper.class);
        San san = getSan();
        // The enum ordinal is what gets stored. Reordering or inserting PerfmonConstants.State
        // constants changes the meaning of rows that are already saved.
        san.setStatsCollection((short) sanCollectionState.ordinal());
        sanMapper.updateByPrimaryKey(san);
    }

    public static void setFabricsCollectionState(
            Map<Integer, com.obroren.dcm.perfmon.common.PerfmonConstants.State> fabricCollectionStateMap) {
        FabricMapper fabricMapper = MapperConfig.getMapper(FabricMapper.class);

        for (Integer i : fabricCollectionStateMap.keySet()) {
            Fabric f = getFabric(i);
            com.obroren.dcm.perfmon.common.PerfmonConstants.State state = fabricCollectionStateMap.get(i);
            // The state is stored as its ordinal, the same encoding setSANCollectionState uses.
            f.setStatsCollection((short) state.ordinal());
            // Nulling managed makes the selective update leave the managed column untouched, so
            // only the collection state is written.
            f.setManaged(null);
            fabricMapper.updateByPrimaryKeySelective(f);

        }

    }

    public static Boolean createScheduledCollector(PmScheduledCollector schedCollector) {
        LOGGER.debug("createScheduledCollector(): portDataCollection: {}", schedCollector);
        LOGGER.debug("createScheduledCollector(): Generated schduler name {}", schedCollector.getName());
        // the scheduler name column holds at most 32 characters
        schedCollector.setName(StringUtils.abbreviate(schedCollector.getName(), 32));
        LOGGER.debug("createScheduledCollector(): Abbreviated schduler name {}", schedCollector.getName());
        LOGGER.debug("createScheduledCollector(): If the  abbrevated scheduler name is shortened using ellipses it means that the generated name has >32 char.");
        PmScheduledCollectorMapper collectorMapper =
                MapperConfig.getMapper(PmScheduledCollectorMapper.class);
        collectorMapper.insert(schedCollector);
        return true;
    }

    public static Boolean deleteScheduledCollector(Integer collectorId) {
        LOGGER.debug("deleteScheduledCollector(): collectorId: {}", collectorId);
        PmScheduledCollectorMapper collectorMapper =
                MapperConfig.getMapper(PmScheduledCollectorMapper.class);
        PmScheduledCollectorExample pscExample = new PmScheduledCollectorExample();
        pscExample.createCriteria().andIdEqualTo(collectorId);
        collectorMapper.deleteByExample(pscExample);
        return true;
    }

    public static Boolean bulkDeleteScheduledCollector(List<Integer> collectorIds) {
        LOGGER.debug("bulkDeleteScheduledCollector(): collectorIds: {}", collectorIds);
        PmScheduledCollectorMapper collectorMapper =
                MapperConfig.getMapper(PmScheduledCollectorMapper.class);
        PmScheduledCollectorExample pscExample = new PmScheduledCollectorExample();
        pscExample.createCriteria().andIdIn(collectorIds);
        collectorMapper.deleteByExample(pscExample);
        return true;
    }

    public static List<PmScheduledCollector> getAllScheduledCollections() {
        LOGGER.debug("getAllScheduledCollections()");
        PmScheduledCollectorMapper collectorMapper =
                MapperConfig.getMapper(PmScheduledCollectorMapper.class);
        PmScheduledCollectorExample pscExample = new PmScheduledCollectorExample();
        return collectorMapper.selectByExample(pscExample);
    }

    public static Long getScheduledCollectionsCount() {
        LOGGER.debug("getScheduledCollectionsCount()");
        PmScheduledCollectorMapper collectorMapper =
                MapperConfig.getMapper(PmScheduledCollectorMapper.class);
        PmScheduledCollectorExample pscExample = new PmScheduledCollectorExample();
        return collectorMapper.countByExample(pscExample);
    }

    public static List<SwitchInfo> getAllVirtualSwitch() {
        SwitchInfoMapper switchMapper = MapperConfig.getMapper(SwitchInfoMapper.class);
        SwitchInfoExample switchExample = new SwitchInfoExample();
        return switchMapper.selectByExample(switchExample);
    }

    public static SwitchInfo getVirtualSwitch(int virtalSwitchId) {
        SwitchInfo result = null;
        SwitchInfoMapper switchMapper = MapperConfig.getMapper(SwitchInfoMapper.class);
        SwitchInfoExample switchExample = new SwitchInfoExample();
        switchExample.createCriteria().andIdEqualTo(virtalSwitchId);

        List<SwitchInfo> switches = switchMapper.selectByExample(switchExample);
        if (switches != null && switches.size() > 0) {
            result = switches.get(0);
        }

        return result;

    }

    @SuppressWarnings("unused") private static List<Fabric> getFabricsByPMState(short state) {
        FabricMapper fabricMapper = MapperConfig.getMapper(FabricMapper.class);
        FabricExample f = new FabricExample();
        f.createCriteria().andStatsCollectionEqualTo(state);
        return fabricMapper.selectByExample(f);
    }

    public static Fabric getFabric(Integer id) {
        FabricMapper fabricMapper = MapperConfig.getMapper(FabricMapper.class);
        FabricExample f = new FabricExample();
        f.createCriteria().andIdEqualTo(id);
        // This expects the fabric to exist; an id with no row fails on get(0).
        return fabricMapper.selectByExample(f).get(0);
    }

    private static San getSan() {
        LOGGER.trace("getSAN called");
        SanMapper sanMapper = MapperConfig.getMapper(SanMapper.class);
        SanExample e = new SanExample();
        List<San> sanlist = sanMapper.selectByExample(e);
        // There must be at least one SAN row; only the first one is used.
        return sanlist.get(0);
    }

    public static SwitchSnmpInfo getSwitchSnmpInfo(int switchId) {
        List<SwitchSnmpInfo> lst = null;
        try {
            SwitchSnmpInfoMapper switchSnmpInfoMapper =
                    MapperConfig.getMapper(SwitchSnmpInfoMapper.class);
            SwitchSnmpInfoExample switchSnmpInfoExample = new SwitchSnmpInfoExample();
            switchSnmpInfoExample.createCriteria().andIdEqualTo(switchId);
            lst = switchSnmpInfoMapper.selectByExample(switchSnmpInfoExample);
        } catch (Exception e) {
            // Errors are logged and the method then returns null, the same result as "no row".
            LOGGER.error("Error fetching SwitchSnmpInfo for switchid {0}", e, switchId);
        }

        if (lst == null || lst.isEmpty()) {
            LOGGER.debug("SwitchSnmpInfo is null for switchId {0}", switchId);
            return null;
        } else {
            SwitchSnmpInfo snmpInfo = lst.get(0);
            // handle VF enabled case
            if (isVFEnabled(snmpInfo.getVirtualFabricId()) && snmpInfo.getModel().shortValue() != 3) {
                String contextName = new StringBuilder(VF_CONTECT_DELIM).append(snmpInfo.getVirtualFabricId())
                        .toString();
                snmpInfo.setSnmpContextName(contextName);
            }
            return snmpInfo;
        }
    }

    private static boolean isVFEnabled(Short vfId) {
        // The Short is unboxed and compared numerically to -1, so both null and -1 mean "no
        // virtual fabric".
        if ((vfId == null) || (vfId == VF_NOT_ENABLED)) {
            return false;
        }
        return true;
    }

    public static List<SnmpCredentials> getSwitchSnmpCredentials(List<Integer> switchIds) {
        List<SnmpCredentials> snmpCredentialsList = new ArrayList<>();
        try {
            SnmpCredentialsMapper snmpCredentialsMapper =
                    MapperConfig.getMapper(SnmpCredentialsMapper.class);
            SnmpCredentialsExample snmpCredentialsExample = new SnmpCredentialsExample();
            snmpCredentialsExample.createCriteria().andVirtualSwitchIdIn(switchIds);
            snmpCredentialsList = snmpCredentialsMapper.selectByExample(snmpCredentialsExample);
        } catch (Exception e) {
            LOGGER.error("Error fetching switchsnmpinfo", e);
        }
        return snmpCredentialsList;
    }

    public static Map<Integer, com.obroren.dcm.perfmon.model.SnmpCredentials> getSwitchSnmpCredentialsfor4J(
            List<Integer> switchIds) {
        Map<Integer, com.obroren.dcm.perfmon.model.SnmpCredentials> switchIdSnmpCredentialsMap =
                new HashMap<Integer, com.obroren.dcm.perfmon.model.SnmpCredentials>();
        List<SnmpCredentials> snmpCredentialsList = getSwitchSnmpCredentials(switchIds);
        if (CollectionUtils.isNotEmpty(snmpCredentialsList)) {
            snmpCredentialsList.forEach(switchSnmpCredential -> {
                com.obroren.dcm.perfmon.model.SnmpCredentials snmp4JCredential =
                        PerfmonUtil.convertSnmpDomainModelToSnmp4J(switchSnmpCredential);
                switchIdSnmpCredentialsMap.put(switchSnmpCredential.getVirtualSwitchId(), snmp4JCredential);
            });
        }
        return switchIdSnmpCredentialsMap;
    }

    public static List<SwitchPort> getSwitchPortList(List<Integer> idList) {
        List<SwitchPort> portList = null;
        SwitchPortMapper switchPortMapper = MapperConfig.getMapper(SwitchPortMapper.class);
        SwitchPortExample switchPortExample = new SwitchPortExample();
        switchPortExample.createCriteria().andIdIn(idList);
        portList = switchPortMapper.selectByExample(switchPortExample);
        return portList;
    }

    public static int getSpeed(SwitchInfo sw) {
        int speed = 0;
        short switchSubType = 1;
        // An empty sub type leaves speed at 0, so speed-limited measures report unsupported.
        if (!StringUtils.isEmpty(sw.getSubType())) {
            switchSubType = Short.parseShort(sw.getSubType());
            SwitchModel switchPlatform = SwitchModelCache.getSwitchModelObj(sw.getType(), switchSubType);
            speed = switchPlatform.getSpeed();
        }
        return speed;
    }

    public static boolean isFOSSupportedMeasure(int measureId, SwitchInfo sw) {
        boolean result = false;
        // "8.0-" is the range from 8.0 upward. Measure 244 is allowed only below it, and measure
        // 245 widens to 32G inside it.
        VersionRange fec_stats_un_support_version = new VersionRange("8.0-");
        if (measureId == 244) {
            // FOS 7.x : FEC stats is supported only for 16G and 10G blades.
            if (!fec_stats_un_support_version.isInRange(new Version(sw.getFirmwareVersion()))) {
                int speed = getSpeed(sw);
                // Below 8.0, for example, a 16G platform gives true and an 8G platform gives
                // false.
                result = ((speed == 16) || (speed == 10));
            }
        } else if (measureId == 245) {
            // FOS 7.x : FEC stats is supported only for < 8.0 and for 16G and 10G blades.
            // FOS >= 8.0 : FEC stats is supported only for 32G, 16G and 10G blades.
            if (fec_stats_un_support_version.isInRange(new Version(sw.getFirmwareVersion()))) {
                int speed = getSpeed(sw);
                result = ((speed == 32) || (speed == 16) || (speed == 10));
            } else {
                int speed = getSpeed(sw);
                result = ((speed == 16) || (speed == 10));
            }
        } else if (measureId == 366) {
            // Measure 366 is supported only when the access gateway oper mode is 0.
            if (sw.getAccessGatewayOperMode() == 0) {
                result = true;
            }
        } else {
            // Measures without a rule here are treated as supported.
            result = true;
        }

        return result;
    }

    public static List<SwitchPortInfo> getSwitchPortInfoList(List<Integer> idList) {
        List<SwitchPortInfo> portList = null;
        SwitchPortInfoMapper switchPortInfoMapper =
                MapperConfig.getMapper(SwitchPortInfoMapper.class);
        SwitchPortInfoExample switchPortInfoExample = new SwitchPortInfoExample();
        switchPortInfoExample.createCriteria().andIdIn(idList);
        portList = switchPortInfoMapper.selectByExample(switchPortInfoExample);
        return portList;
    }

    public static List<com.obroren.dcm.perfmon.model.SwitchPort> getExtnTunnelsForCollector(int virtualSwitchId) {
        List<com.obroren.dcm.perfmon.model.SwitchPort> switchPortList = new ArrayList<>();
        List<ExtnTunnelConfig> extnTunnelConfigList = getExtnTunnelConfigByVsId(virtualSwitchId);
        if (CollectionUtils.isNotEmpty(extnTunnelConfigList)) {
            List<Integer> switchPortIdList = extnTunnelConfigList.stream().map(ExtnTunnelConfig::getSwitchPortId)
                    .collect(Collectors.toList());
            Map<Integer, SwitchPortInfo> switchPortMap = getSwitchPortsInfoByIds(switchPortIdList);
            extnTunnelConfigList.stream().forEach(extnTunnelConfig -> {
                com.obroren.dcm.perfmon.model.SwitchPort modelSwitchPort =
                        new com.obroren.dcm.perfmon.model.SwitchPort();
                modelSwitchPort.setProtocolType(ProtocolType.FCIP_TUNNEL);
                modelSwitchPort.setPortDbID(extnTunnelConfig.getSwitchPortId());
                modelSwitchPort.setTunnelDbId(extnTunnelConfig.getId());
                SwitchPortInfo switchPortInfo = switchPortMap.get(extnTunnelConfig.getSwitchPortId());
                // If the port row is missing, the index, name and tunnel number stay unset, but
                // the tunnel is still listed.
                if (switchPortInfo != null) {
                    modelSwitchPort.setPortIndex(switchPortInfo.getPortIndex());
                    modelSwitchPort.setName(switchPortInfo.getName());
                    // tunnel number is taken from the port number
                    modelSwitchPort.setTunnelNumber(switchPortInfo.getPortNumber().intValue());
                }
                switchPortList.add(modelSwitchPort);
            });
        }
        return switchPortList;
    }

    public static com.obroren.dcm.perfmon.model.SwitchPort convertToPerfSwitchPort(ExtnTunnelInfo extnTunnelInfo,
            int switchId) {

        com.obroren.dcm.perfmon.model.SwitchPort modelSwitchPort = new com.obroren.dcm.perfmon.model.SwitchPort();
        modelSwitchPort.setProtocolType(ProtocolType.FCIP_TUNNEL);
        // The caller's switch picks the side. If it matches neither source nor destination, only
        // the protocol type is set.
        if (switchId == extnTunnelInfo.getSrcSwitchId()) {
            modelSwitchPort.setPortDbID(extnTunnelInfo.getSrcPortId());
            modelSwitchPort.setTunnelDbId(extnTunnelInfo.getSrcTunnelId());
            modelSwitchPort.setPortIndex(extnTunnelInfo.getSrcPortIndex());
            modelSwitchPort.setTunnelNumber(extnTunnelInfo.getSrcPortNumber().intValue());

            List<Integer> portlist = Arrays.asList(extnTunnelInfo.getSrcPortId());
            // This expects the port row to exist; a missing id makes get() return null.
            String portname = getSwitchPortsInfoByIds(portlist).get(extnTunnelInfo.getSrcPortId()).getName();
            modelSwitchPort.setName(portname);

        } else if (switchId == extnTunnelInfo.getDstSwitchId()) {
            modelSwitchPort.setPortDbID(extnTunnelInfo.getDstPortId());
            modelSwitchPort.setTunnelDbId(extnTunnelInfo.getDstTunnelId());
            modelSwitchPort.setPortIndex(extnTunnelInfo.getDstPortIndex());
            modelSwitchPort.setTunnelNumber(extnTunnelInfo.getDstPortNumber().intValue());

            List<Integer> portlist = Arrays.asList(extnTunnelInfo.getDstPortId());
            String portname = getSwitchPortsInfoByIds(portlist).get(extnTunnelInfo.getDstPortId()).getName();
            modelSwitchPort.setName(portname);
        }

        return modelSwitchPort;
    }

    public static com.obroren.dcm.perfmon.model.SwitchPort convertToPerfSwitchPort(ExtnCircuitInfo extnCircuitInfo,
            boolean isSrc) {
        com.obroren.dcm.perfmon.model.SwitchPort modelSwitchPort = new com.obroren.dcm.perfmon.model.SwitchPort();
        List<Integer> portlist = new ArrayList<>();
        ExtnTunnelInfo extnTunnelInfo = null;
        modelSwitchPort.setProtocolType(ProtocolType.FCIP_CIRCUIT);
        if (isSrc == true) {
            modelSwitchPort.setTunnelDbId(extnCircuitInfo.getSrcTunnelId());
            modelSwitchPort.setCircuitDbId(extnCircuitInfo.getSrcCircuitId());
            // Circuits always carry tunnel number 0; they are identified by their circuit number.
            modelSwitchPort.setTunnelNumber(0);
            modelSwitchPort.setCircuitNumner(extnCircuitInfo.getSrcCircuitNumber());

            // The source side looks up the tunnel by its source id. The destination side below
            // matches either end.
            extnTunnelInfo = getExtnTunnelInfoSrcTunnelById(extnCircuitInfo.getSrcTunnelId());
            modelSwitchPort.setPortDbID(extnTunnelInfo.getSrcPortId());
            modelSwitchPort.setPortIndex(extnTunnelInfo.getSrcPortIndex());

            portlist = Arrays.asList(extnTunnelInfo.getSrcPortId());
            String portname = getSwitchPortsInfoByIds(portlist).get(extnTunnelInfo.getSrcPortId()).getName();
            modelSwitchPort.setName(portname);

        } else if (isSrc == false) {
            modelSwitchPort.setTunnelDbId(extnCircuitInfo.getDstTunnelId());
            modelSwitchPort.setCircuitDbId(extnCircuitInfo.getDstCircuitId());
            modelSwitchPort.setTunnelNumber(0);
            modelSwitchPort.setCircuitNumner(extnCircuitInfo.getDstCircuitNumber());

            extnTunnelInfo = getExtnTunnelInfoBySrcOrDstId(extnCircuitInfo.getDstTunnelId());
            modelSwitchPort.setPortDbID(extnTunnelInfo.getDstPortId());
            modelSwitchPort.setPortIndex(extnTunnelInfo.getDstPortIndex());

            portlist = Arrays.asList(extnTunnelInfo.getDstPortId());
            String portname = getSwitchPortsInfoByIds(portlist).get(extnTunnelInfo.getDstPortId()).getName();
            modelSwitchPort.setName(portname);
        }
        return modelSwitchPort;
    }

    public static List<ExtnTunnelConfig> getExtnTunnelConfigByVsId(int virtualSwitchId) {
        ExtnTunnelConfigExample mapperExample = new ExtnTunnelConfigExample();
        mapperExample.createCriteria().andVirtualSwitchIdEqualTo(virtualSwitchId);
        ExtnTunnelConfigMapper mapper =
                MapperConfig.getMapper(ExtnTunnelConfigMapper.class);
        return mapper.selectByExample(mapperExample);
    }

    public static List<ExtnTunnelConfig> getExtnTunnelConfigByIds(List<Integer> extnTunnelConfigIdList) {
        ExtnTunnelConfigExample mapperExample = new ExtnTunnelConfigExample();
        mapperExample.createCriteria().andIdIn(extnTunnelConfigIdList);
        ExtnTunnelConfigMapper mapper =
                MapperConfig.getMapper(ExtnTunnelConfigMapper.class);
        return mapper.selectByExample(mapperExample);
    }

    public static Map<Integer, ExtnCircuitConfig> getExtnCircuitConfigMapByIds(
            List<Integer> extnCircuitConfigIdList) {
        Map<Integer, ExtnCircuitConfig> circuitConfigMap = null;
        List<ExtnCircuitConfig> circuitConfigList = getExtnCircuitConfigByIds(extnCircuitConfigIdList);
        if (CollectionUtils.isNotEmpty(circuitConfigList)) {
            // Duplicate ids make toMap throw. An empty lookup returns null rather than an empty
            // map, so callers must check for null.
            circuitConfigMap =
                    StreamSupport.stream(circuitConfigList.spliterator(), true).collect(Collectors
                            .toMap(aPort -> aPort.getId(), aPort -> aPort));
        }
        return circuitConfigMap;
    }

    public static List<ExtnCircuitConfig> getExtnCircuitConfigByIds(List<Integer> extnCircuitConfigIdList) {
        ExtnCircuitConfigExample mapperExample = new ExtnCircuitConfigExample();
        mapperExample.createCriteria().andIdIn(extnCircuitConfigIdList);
        ExtnCircuitConfigMapper mapper =
                MapperConfig.getMapper(ExtnCircuitConfigMapper.class);
        return mapper.selectByExample(mapperExample);
    }

    public static Map<Integer, ExtnTunnelConfig> getExtnTunnelConfigMapByIds(
            List<Integer> extnTunnelConfigIdList) {
        Map<Integer, ExtnTunnelConfig> tunnelConfigMap = null;
        List<ExtnTunnelConfig> tunnelConfigList = getExtnTunnelConfigByIds(extnTunnelConfigIdList);
        if (CollectionUtils.isNotEmpty(tunnelConfigList)) {
            // Like the circuit variant, this returns null (not an empty map) when nothing matches.
            tunnelConfigMap =
                    StreamSupport.stream(tunnelConfigList.spliterator(), true).collect(Collectors
                            .toMap(aPort -> aPort.getId(), aPort -> aPort));
        }
        return tunnelConfigMap;
    }

    public static List<ExtnCircuitInfo> getExtnCircuitInfoBySrcTunnelConfigIds(List<Integer> srcTunnelConfigIds) {
        ExtnCircuitInfoExample mapperExample = new ExtnCircuitInfoExample();
        mapperExample.createCriteria().andSrcTunnelIdIn(srcTunnelConfigIds);
        ExtnCircuitInfoMapper mapper =
                MapperConfig.getMapper(ExtnCircuitInfoMapper.class);
        return mapper.selectByExample(mapperExample);
    }

    /**
     * The criteria are the same as getExtnCircuitInfoBySrcTunnelConfigIds; no activity filter is
     * applied here.
     */
    public static List<ExtnCircuitInfo> getActiveExtnCircuitInfoBySrcTunnelConfigIds(
            List<Integer> srcTunnelConfigIds) {
        ExtnCircuitInfoExample mapperExample = new ExtnCircuitInfoExample();
        mapperExample.createCriteria().andSrcTunnelIdIn(srcTunnelConfigIds);
        ExtnCircuitInfoMapper mapper =
                MapperConfig.getMapper(ExtnCircuitInfoMapper.class);
        return mapper.selectByExample(mapperExample);
    }

    public static List<ExtnCircuitConfig> getExtnCircuitConfigByTunnelConfigIds(List<Integer> tunnelConfigIds) {
        ExtnCircuitConfigExample mapperExample = new ExtnCircuitConfigExample();
        mapperExample.createCriteria().andTunnelIdIn(tunnelConfigIds);
        ExtnCircuitConfigMapper mapper =
                MapperConfig.getMapper(ExtnCircuitConfigMapper.class);
        return mapper.selectByExample(mapperExample);
    }

    public static List<com.obroren.dcm.perfmon.model.SwitchPort> getExtnCircuitsForCollector(int virtualSwitchId) {
        List<com.obroren.dcm.perfmon.model.SwitchPort> switchPortList = new ArrayList<>();
        List<ExtnTunnelConfig> extnTunnelConfigList = getExtnTunnelConfigByVsId(virtualSwitchId);
        if (CollectionUtils.isEmpty(extnTunnelConfigList)) {
            // if config not present, return empty list
            return switchPortList;
        }
        List<Integer> tunnelConfigIdList = extnTunnelConfigList.stream().map((ExtnTunnelConfig::getId))
                .collect(Collectors.toList());
        // circuits are looked up in the ExtnCircuitConfig table by tunnel config id
        List<ExtnCircuitConfig> extnCircuitConfigList = getExtnCircuitConfigByTunnelConfigIds(tunnelConfigIdList);
        LOGGER.debug("tunnelConfigIdList {}, extnCircuitInfoList {} ", tunnelConfigIdList, extnCircuitConfigList);
        if (CollectionUtils.isNotEmpty(extnCircuitConfigList)) {
            Map<Integer, ExtnTunnelConfig> tunnelConfigMap =
                    StreamSupport.stream(extnTunnelConfigList.spliterator(), true)
                            .collect(Collectors.toMap(aTunnel -> aTunnel.getId(), aTunnel -> aTunnel));
            List<Integer> switchPortIdList = extnTunnelConfigList.stream()
                    .map(ExtnTunnelConfig::getSwitchPortId).collect(Collectors.toList());
            Map<Integer, SwitchPortInfo> switchPortMap = getSwitchPortsInfoByIds(switchPortIdList);

            extnCircuitConfigList.stream().forEach(extnCircuitInfo -> {
                com.obroren.dcm.perfmon.model.SwitchPort modelSwitchPort =
                        new com.obroren.dcm.perfmon.model.SwitchPort();
                modelSwitchPort.setProtocolType(ProtocolType.FCIP_CIRCUIT);
                modelSwitchPort.setTunnelDbId(extnCircuitInfo.getTunnelId());
                modelSwitchPort.setCircuitDbId(extnCircuitInfo.getId());
                modelSwitchPort.setTunnelNumber(0);
                modelSwitchPort.setCircuitNumner(extnCircuitInfo.getCircuitNumber());

                // The defaults -1 / -1 / null remain when the tunnel config or its port is not
                // found.
                Integer portDbId = -1;
                Short portIndex = -1;
                String portName = null;
                if (tunnelConfigMap.containsKey(extnCircuitInfo.getTunnelId())) {
                    ExtnTunnelConfig extnTunnelConfig = tunnelConfigMap.get(extnCircuitInfo.getTunnelId());
                    portDbId = extnTunnelConfig.getSwitchPortId();
                    if (portDbId != null && switchPortMap.containsKey(portDbId)) {
                        // fetch the port index and name from SwitchPortInfo
                        portIndex = switchPortMap.get(portDbId).getPortIndex();
                        portName = switchPortMap.get(portDbId).getName();
                    }
                }
                // A tunnel config with no switch port id is also reported as -1.
                modelSwitchPort.setPortDbID((portDbId == null) ? -1 : portDbId);
                modelSwitchPort.setPortIndex(portIndex);
                modelSwitchPort.setName(portName);
                switchPortList.add(modelSwitchPort);
            });
        }
        return switchPortList;
    }

    public static List<GigePortInfo> getGePortInfoList(List<Integer> idList) {
        List<GigePortInfo> lst = null;
        GigePortInfoMapper gigePortInfoMapper =
                MapperConfig.getMapper(GigePortInfoMapper.class);
        GigePortInfoExample gigePortInfoExample = new GigePortInfoExample();
        gigePortInfoExample.createCriteria().andSwitchPortIdIn(idList);
        lst = gigePortInfoMapper.selectByExample(gigePortInfoExample);
        return lst;
    }

    public static List<Fabric> getAllPMEnabledFabrics() {
        List<Fabric> pmEnabledFabrics = new ArrayList<Fabric>();
        PerfmonConstants.State cs = getSANCollectionState();
        try {
            switch (cs) {
            case UNSET:
            case DISABLE:
                // do nothing
                LOGGER.debug("PM Data Collection is disabled. The data collection timer is stopped");
                break;
            case ENABLE_AND_INCLUDE_ALL_NEWFABRICS:
            case ENABLE:
                pmEnabledFabrics = getPMEnabledFabrics();
                break;
            default:
                LOGGER.warn("No Collection state for SAN.This is an invalid condition");
            }
        } catch (Exception e) {
            // Any failure is logged at debug level and yields an empty list.
            LOGGER.debug("Exception occured is {0}", e.getMessage());
        }
        return pmEnabledFabrics;
    }

    public static List<Fabric> getAllFabrics() throws Exception {
        List<Fabric> fabrics = new ArrayList<Fabric>();
        FabricMapper fabricMapper = MapperConfig.getMapper(FabricMapper.class);
        FabricExample fabricExample = new FabricExample();
        fabrics = fabricMapper.selectByExample(fabricExample);
        return fabrics;
    }

    private static List<Fabric> getPMEnabledFabrics() {
        List<Fabric> fabrics = new ArrayList<Fabric>();
        Map<Integer, PerfmonConstants.State> fabricMap = getFabricsCollectionStateMap();
        FabricMapper fabricMapper = MapperConfig.getMapper(FabricMapper.class);
        Iterator it = fabricMap.keySet().iterator();
        while (it.hasNext()) {
            Integer key = (Integer) it.next();
            PerfmonConstants.State state = fabricMap.get(key);
            // Only plain ENABLE fabrics are returned; ENABLE_AND_INCLUDE_ALL_NEWFABRICS at fabric
            // level is skipped.
            if (state == PerfmonConstants.State.ENABLE) {
                FabricExample fabricExample = new FabricExample();
                fabricExample.createCriteria().andIdEqualTo(key);
                List<Fabric> fabricList = fabricMapper.selectByExample(fabricExample);
                fabrics.add(fabricList.get(0));
            }
        }
        return fabrics;
    }

    public static List<SwitchInfo> getAllPMEnabledSwitches(boolean isPartialFabricNeeded) {
        List<SwitchInfo> pmEnabledSwitches = new ArrayList<SwitchInfo>();
        try {
            PerfmonConstants.State cs = getSANCollectionState();
            switch (cs) {
            case UNSET:
            case DISABLE:
                // do nothing
                break;

            // Both enabled states call the same selection; they differ only at the SAN level.
            case ENABLE_AND_INCLUDE_ALL_NEWFABRICS:
                pmEnabledSwitches = getPMEnabledSwitches(true, isPartialFabricNeeded);
                break;
            case ENABLE:
                pmEnabledSwitches = getPMEnabledSwitches(true, isPartialFabricNeeded);
                break;
            default:
                LOGGER.warn("No Collection state for SAN.This is an invalid condition");
            }
        } catch (Exception e) {
            // Failures are logged and give an empty list.
            LOGGER.error("Error computing the PM enabled switches", e);
        }
        return pmEnabledSwitches;
    }

    /**
     * Managed fabrics are grouped under key 1 (fully discovered) or key 0 (partial and ethernet
     * fabrics). A key is absent when no fabric falls in its group.
     */
    private static Map<Integer, List<Integer>> getManagedFabricList(boolean isPMEnabled) {
        FabricMapper fabDao = MapperConfig.getMapper(FabricMapper.class);
        FabricExample fabExample = new FabricExample();
        FabricExample.Criteria criteria = fabExample.createCriteria();
        criteria.andManagedEqualTo(Short.valueOf("1"));
        List<Integer> fabIdList = new ArrayList<Integer>();
        if (isPMEnabled) {
            // With PM enabled, only fabrics whose stored state equals the ENABLE ordinal are kept.
            criteria.andStatsCollectionEqualTo((short) PerfmonConstants.State.ENABLE.ordinal());
        }
        List<Fabric> fabList = fabDao.selectByExample(fabExample);
        Map<Integer, List<Integer>> retMap = new HashMap<>();
        for (Fabric fab : fabList) {
            if (fab.getType() != (short) Fabric.FabricType.PARTIAL_FABRIC.ordinal()
                    && fab.getType() != (short) Fabric.FabricType.ETHERNET_FABRIC.ordinal()) {
                List<Integer> fabricIdLst = new ArrayList<>();
                if ((fabricIdLst = retMap.get(FULLY_DISCOVERED_FABRIC)) != null) {
                    fabricIdLst.add(fab.getId());
                } else {
                    fabricIdLst = new ArrayList<>();
                    fabricIdLst.add(fab.getId());
                    retMap.put(FULLY_DISCOVERED_FABRIC, fabricIdLst);
                }
            } else {
                List<Integer> fabricIdLst = new ArrayList<>();
                if ((fabricIdLst = retMap.get(PARTIAL_FABRIC)) != null) {
                    fabricIdLst.add(fab.getId());
                } else {
                    fabricIdLst = new ArrayList<>();
                    fabricIdLst.add(fab.getId());
                    retMap.put(PARTIAL_FABRIC, fabricIdLst);
                }
            }
        }
        return retMap;
    }

    private static List<SwitchInfo> getPMEnabledSwitches(boolean isPMEnabled, boolean isPartialFabricNeeded) {
        Map<Integer, List<Integer>> fabListMap = getManagedFabricList(isPMEnabled);
        if (fabListMap.isEmpty()) {
            // no managed fabric, return an empty list
            return new ArrayList<>();
        }
        List<SwitchInfo> returnSwitchLst = new ArrayList<>();
        List<Integer> partialFabricIdlst = fabListMap.get(PARTIAL_FABRIC);
        List<Integer> FabricIdlst = fabListMap.get(FULLY_DISCOVERED_FABRIC);

        SwitchInfoMapper switchMapper =
                MapperConfig.getMapper(SwitchInfoMapper.class);
        SwitchInfoExample switchInfoExample1 = new SwitchInfoExample();
        SwitchInfoExample switchInfoExample2 = new SwitchInfoExample();

        // filter out the switches which are not supported by PM.
        List<Short> fcrTypes = new ArrayList<Short>();
        fcrTypes.add((short) SwitchType.FCR_FD_SWITCH_TYPE.getSwBdType());
        fcrTypes.add((short) SwitchType.FCR_XD_SWITCH_TYPE.getSwBdType());
        fcrTypes.add((short) SwitchType.UTAH_SWITCH_TYPE.getSwBdType());
        fcrTypes.add((short) SwitchType.NON_OBROREN_VC_SWITCH_TYPE.getSwBdType());
        fcrTypes.add((short) SwitchType.HILL_SWITCH_TYPE.getSwBdType());
        fcrTypes.add((short) SwitchType.CARBON_SWITCH_TYPE.getSwBdType());
        List<Integer> fabList = new ArrayList<>();
        List<Short> fcrTypesIncluded = new ArrayList<Short>();

        if (FabricIdlst != null && FabricIdlst.size() > 0) {
            fabList.addAll(FabricIdlst);
        }

        if (partialFabricIdlst != null && partialFabricIdlst.size() > 0) {
            fabList.addAll(partialFabricIdlst);
        }

        List<SwitchInfo> fullyDiscoveredLst = new ArrayList<>();

        if (FabricIdlst != null && FabricIdlst.size() > 0) {
            switchInfoExample1.createCriteria()
                    .andFabricIdIn(FabricIdlst).andTypeNotIn(fcrTypes).andMonitoredEqualTo(1);
            fullyDiscoveredLst = switchMapper.selectByExample(switchInfoExample1);
        }

        // In partial fabrics, only these switch types are taken, in contrast to the exclusion list
        // above.
        fcrTypesIncluded.add((short) SwitchType.CALISTO_F_24.getSwBdType());
        fcrTypesIncluded.add((short) SwitchType.CALISTO_F_60.getSwBdType());
        fcrTypesIncluded.add((short) SwitchType.FCOE_SWITCH_TYPE.getSwBdType());
        fcrTypesIncluded.add((short) SwitchType.BLACKBIRD.getSwBdType());
        fcrTypesIncluded.add((short) SwitchType.CASTOR.getSwBdType());
        fcrTypesIncluded.add((short) SwitchType.CASTOR_T.getSwBdType());

        List<SwitchInfo> partiallyDiscoveredLst = new ArrayList<>();
        // Partial fabric switches are added only when the caller asks for them.
        if (partialFabricIdlst != null && partialFabricIdlst.size() > 0 && isPartialFabricNeeded) {
            switchInfoExample2.createCriteria()
                    .andFabricIdIn(partialFabricIdlst)
                    .andTypeIn(fcrTypesIncluded)
                    .andMonitoredEqualTo(1);
            partiallyDiscoveredLst = switchMapper.selectByExample(switchInfoExample2);
        }

        // Fully discovered switches come first in the result, then partial ones.
        if (fullyDiscoveredLst != null && fullyDiscoveredLst.size() > 0) {
            returnSwitchLst.addAll(fullyDiscoveredLst);
        }
        if (partiallyDiscoveredLst != null && partiallyDiscoveredLst.size() > 0) {
            returnSwitchLst.addAll(partiallyDiscoveredLst);
        }
        return returnSwitchLst;
    }

    public static List<SwitchInfo> getManagedSwitchs() {
        Map<Integer, List<Integer>> fabListMap = getManagedFabricList(false);
        if (fabListMap.isEmpty()) {
            // no managed fabric, return an empty list
            return new ArrayList<>();
        }
        List<Integer> partialFabricIdlst = fabListMap.get(PARTIAL_FABRIC);
        List<Integer> FabricIdlst = fabListMap.get(FULLY_DISCOVERED_FABRIC);

        List<Integer> fabList = new ArrayList<>();

        if (FabricIdlst != null && FabricIdlst.size() > 0) {
            fabList.addAll(FabricIdlst);
        }

        if (partialFabricIdlst != null && partialFabricIdlst.size() > 0) {
            fabList.addAll(partialFabricIdlst);
        }

        // This exclusion list is shorter than the one in getPMEnabledSwitches, so FCR types are
        // included here.
        List<Short> fcrTypes = new ArrayList<Short>();
        fcrTypes.add((short) SwitchType.UTAH_SWITCH_TYPE.getSwBdType());
        fcrTypes.add((short) SwitchType.NON_OBROREN_VC_SWITCH_TYPE.getSwBdType());
        fcrTypes.add((short) SwitchType.HILL_SWITCH_TYPE.getSwBdType());
        fcrTypes.add((short) SwitchType.CARBON_SWITCH_TYPE.getSwBdType());


        // Only unmonitored/unmanaged cases reach an empty list; an empty IN list is never sent to
        // the query.
        if (fabList.isEmpty()) {
            return new ArrayList<>();
        }
        SwitchInfoMapper switchInfoMapper =
                MapperConfig.getMapper(SwitchInfoMapper.class);
        SwitchInfoExample switchInfoExample = new SwitchInfoExample();
        switchInfoExample.createCriteria()
                .andFabricIdIn(fabList).andTypeNotIn(fcrTypes).andMonitoredEqualTo(1);
        return switchInfoMapper.selectByExample(switchInfoExample);
    }

    private void setFabricsState(List<Fabric> fabList, PerfmonConstants.State state) {
        FabricMapper fabricMapper = MapperConfig.getMapper(FabricMapper.class);
        short st = 0;
        // The stored codes here are fixed values (1 and 2), not enum ordinals. Any other state is
        // stored as 2.
        switch (state) {

        case ENABLE_AND_INCLUDE_ALL_NEWFABRICS:
            st = 1;
            break;
        case ENABLE:
            st = 2;
            break;
        default:
            st = 2;
            break;
        }

        for (Fabric fab : fabList) {
            fab.setStatsCollection(st);
            fabricMapper.updateByPrimaryKey(fab);

        }
    }

    public static List<GigePortInfo> getGigePortListFromDB(int switchId, String geSlotNum, String gePortNum) {
        GigePortInfoMapper gigePortInfoMapper =
                MapperConfig.getMapper(GigePortInfoMapper.class);
        GigePortInfoExample geExample = new GigePortInfoExample();
        GigePortInfoExample.Criteria criteria = geExample.createCriteria();
        criteria.andVirtualSwitchIdEqualTo(switchId);
        // Slot and port come in as strings and must be numeric, or parseInt throws.
        criteria.andSlotNumberEqualTo(Integer.parseInt(geSlotNum));
        criteria.andPortNumberEqualTo(Integer.parseInt(gePortNum));
        return gigePortInfoMapper.selectByExample(geExample);
    }

    public static List<GigePortInfo> getGigePortListFromDB(int switchId, String name) {
        GigePortInfoMapper gigePortInfoMapper =
                MapperConfig.getMapper(GigePortInfoMapper.class);
        GigePortInfoExample geExample = new GigePortInfoExample();
        GigePortInfoExample.Criteria criteria = geExample.createCriteria();
        criteria.andVirtualSwitchIdEqualTo(switchId);
        criteria.andPortNameEqualTo(name);
        return gigePortInfoMapper.selectByExample(geExample);
    }

    public static List<GigePortInfo> getGigePorts(Integer switchId, boolean ethPortTypeOnly) {
        GigePortInfoMapper gigePortInfoMapper =
                MapperConfig.getMapper(GigePortInfoMapper.class);
        GigePortInfoExample geExample = new GigePortInfoExample();
        GigePortInfoExample.Criteria criteria = geExample.createCriteria();
        criteria.andVirtualSwitchIdEqualTo(switchId);
        if (ethPortTypeOnly) {
            criteria.andPortTypeEqualTo(PortType.ETH_PORT.getName());
        }
        return gigePortInfoMapper.selectByExample(geExample);
    }

    public static List<com.obroren.dcm.perfmon.model.SwitchPort> getDummyTEPortsForTesting(Integer switchId) {
        List<com.obroren.dcm.perfmon.model.SwitchPort> switchPortList = new ArrayList<>();
        GigePortInfoMapper gigePortInfoMapper =
                MapperConfig.getMapper(GigePortInfoMapper.class);
        GigePortInfoExample geExample = new GigePortInfoExample();
        GigePortInfoExample.Criteria criteria = geExample.createCriteria();
        criteria.andVirtualSwitchIdEqualTo(switchId);
        criteria.andPortTypeEqualTo(PortType.ETH_PORT.getName());
        List<GigePortInfo> gePorts = gigePortInfoMapper.selectByExample(geExample);
        if (CollectionUtils.isNotEmpty(gePorts)) {
            List<SwitchPort> switchPorts =
                    getSwitchPortList(gePorts.stream().map(GigePortInfo::getSwitchPortId)
                            .collect(Collectors.toList()));
            // toMap throws on duplicate switch port ids.
            Map<Integer, SwitchPort> switchPortMap =
                    switchPorts.stream().collect(Collectors.toMap(SwitchPort::getId, Function
                            .identity()));

            gePorts.forEach(gigePortInfo -> {
                com.obroren.dcm.perfmon.model.SwitchPort modelSwitchPort =
                        new com.obroren.dcm.perfmon.model.SwitchPort();
                modelSwitchPort.setProtocolType(ProtocolType.TE);
                modelSwitchPort.setPortNumber(gigePortInfo.getPortNumber().shortValue());
                modelSwitchPort.setSlotNumber(gigePortInfo.getSlotNumber());
                // Every GE port's switch port must be found, or get() returns null.
                modelSwitchPort.setPortWwn(switchPortMap.get(gigePortInfo.getSwitchPortId()).getWwn());
                switchPortList.add(modelSwitchPort);
            });
        }
        return switchPortList;
    }

    public static List<IslTrunkGroupMemberInfo> getTrunkMemberGroup(Integer switchId) {
        IslTrunkGroupMemberInfoMapper islTrunkGroupMapper =
                MapperConfig.getMapper(IslTrunkGroupMemberInfoMapper.class);
        IslTrunkGroupMemberInfoExample islTrunkGroupExample = new IslTrunkGroupMemberInfoExample();
        IslTrunkGroupMemberInfoExample.Criteria criteria = islTrunkGroupExample.createCriteria();
        criteria.andVirtualSwitchIdEqualTo(switchId);
        criteria.andTypeEqualTo(E_PORT);

        return islTrunkGroupMapper.selectByExample(islTrunkGroupExample);
    }


    public static SystemProperty getSystemProperty(String key) {
        SystemPropertyMapper sysPropertyMapper =
                MapperConfig.getMapper(SystemPropertyMapper.class);
        SystemPropertyExample sysExample = new SystemPropertyExample();
        SystemPropertyExample.Criteria criteria = sysExample.createCriteria();
        criteria.andNameEqualTo(key);
        List<SystemProperty> propList = sysPropertyMapper.selectByExample(sysExample);
        // The property must exist; an unknown key fails on get(0).
        return propList.get(0);
    }

    // Looks up the managed switch through the repository.
    public static SwitchInfo getSwitch(Integer virtualSwitchId) {

        SwitchInfoRepository switchRepository =
                ContextProvider.getBean(SwitchInfoRepository.class);
        return switchRepository.findManagedSwitch(virtualSwitchId);
    }

    public static SwitchInfo getSwitchFromDatabase(Integer virtualSwitchId) {
        SwitchInfoMapper switchMapper =
                MapperConfig.getMapper(SwitchInfoMapper.class);

        SwitchInfo switchInfo = null;
        SwitchInfoExample swExmp = new SwitchInfoExample();
        swExmp.createCriteria().andSwitchIdEqualTo(virtualSwitchId);
        List<SwitchInfo> switches = switchMapper.selectByExample(swExmp);
        if (CollectionUtils.isNotEmpty(switches)) {
            switchInfo = switches.get(0);
        }
        return switchInfo;
    }

    public static List<SwitchInfo> getSwitchInfos(Integer fabricId) {
        SwitchInfoMapper switchMapper =
                MapperConfig.getMapper(SwitchInfoMapper.class);

        SwitchInfoExample swExmp = new SwitchInfoExample();
        swExmp.createCriteria()
                .andFabricIdEqualTo(fabricId);
        return switchMapper.selectByExample(swExmp);
    }

    public static SwitchInfo getSwitchInfo(String vsSwitchWwn) {
        SwitchInfo switchInfo = null;
        SwitchInfoMapper switchMapper =
                MapperConfig.getMapper(SwitchInfoMapper.class);

        SwitchInfoExample swExmp = new SwitchInfoExample();
        swExmp.createCriteria().andWwnEqualTo(vsSwitchWwn).andMonitoredEqualTo(1);
        List<SwitchInfo> switches = switchMapper.selectByExample(swExmp);
        if (CollectionUtils.isNotEmpty(switches)) {
            switchInfo = switches.get(0);
        }
        return switchInfo;
    }

    public static CoreSwitch getCoreSwitch(String coreSwitchWwn) {
        CoreSwitch coreSwitch = null;
        CoreSwitchMapper switchMapper =
                MapperConfig.getMapper(CoreSwitchMapper.class);

        CoreSwitchExample example = new CoreSwitchExample();
        example.createCriteria().andWwnEqualTo(coreSwitchWwn);
        List<CoreSwitch> switches = switchMapper.selectByExample(example);
        if (CollectionUtils.isNotEmpty(switches)) {
            coreSwitch = switches.get(0);
        }
        return coreSwitch;
    }

    public static CoreSwitch getCoreSwitchById(Integer coreSwitchId) {
        CoreSwitch coreSwitch = null;
        CoreSwitchMapper switchMapper =
                MapperConfig.getMapper(CoreSwitchMapper.class);

        CoreSwitchExample example = new CoreSwitchExample();
        example.createCriteria().andIdEqualTo(coreSwitchId);
        List<CoreSwitch> switches = switchMapper.selectByExample(example);
        if (CollectionUtils.isNotEmpty(switches)) {
            coreSwitch = switches.get(0);
        }

        return coreSwitch;
    }

    public static VirtualSwitch getVirtualSwitchById(Integer virtualSwitchId) {
        VirtualSwitch virtualSwitch = null;
        VirtualSwitchMapper switchMapper =
                MapperConfig.getMapper(VirtualSwitchMapper.class);

        VirtualSwitchExample example = new VirtualSwitchExample();
        example.createCriteria().andIdEqualTo(virtualSwitchId);
        List<VirtualSwitch> switches = switchMapper.selectByExample(example);
        if (CollectionUtils.isNotEmpty(switches)) {
            virtualSwitch = switches.get(0);
        }
        return virtualSwitch;
    }

    public static Integer getCoreSwitchIdByVirtualSwitchId(Integer virtualSwitchId) {
        VirtualSwitch virtualSwitch = null;
        VirtualSwitchMapper switchMapper =
                MapperConfig.getMapper(VirtualSwitchMapper.class);

        VirtualSwitchExample example = new VirtualSwitchExample();
        example.createCriteria().andIdEqualTo(virtualSwitchId);
        List<VirtualSwitch> switches = switchMapper.selectByExample(example);
        if (CollectionUtils.isNotEmpty(switches)) {
            virtualSwitch = switches.get(0);
        }

        // This expects the virtual switch row to exist.
        return virtualSwitch.getCoreSwitchId();
    }

    public static Integer getSrcTunnelConfigIdByTunnelId(Integer tunnelId) {
        Integer tunnelConfigId = null;
        ExtnTunnelInfo extnTunnelInfo = getExtnTunnelInfoById(tunnelId);
        if (extnTunnelInfo != null) {
            tunnelConfigId = extnTunnelInfo.getSrcTunnelId();
        }
        return tunnelConfigId;
    }

    public static ExtnCircuitInfo getExtnCircuitInfoById(Integer circuitId) {
        ExtnCircuitInfoRepository extnCircuitInfoRepository =
                ContextProvider.getBean(ExtnCircuitInfoRepository.class);
        return extnCircuitInfoRepository.findByCircuitId(circuitId);
    }

    public static ExtnCircuitInfo getExtnCircuitInfoBySrcOrDstId(Integer circuitId) {
        ExtnCircuitInfoRepository extnCircuitInfoRepository =
                ContextProvider.getBean(ExtnCircuitInfoRepository.class);
        return extnCircuitInfoRepository.findBySrcOrDestCircuitId(circuitId);
    }

    public static List<ExtnCircuitInfo> getExtnCircuitInfosBySrcCircuitIds(List<Integer> srcCircuitIdList) {
        List<ExtnCircuitInfo> circuits = new ArrayList<>();
        ExtnCircuitInfoRepository extnCircuitInfoRepository =
                ContextProvider.getBean(ExtnCircuitInfoRepository.class);
        // Each id is unboxed, so the list must not hold nulls. Ids with no match are skipped.
        for (int srcCircuitId : srcCircuitIdList) {
            ExtnCircuitInfo circuit = extnCircuitInfoRepository.findBySrcCircuitId(srcCircuitId);
            if (circuit != null) {
                circuits.add(circuit);
            }
        }

        return circuits;
    }

    public static List<ExtnCircuitInfo> getExtnCircuitInfosByIds(List<Integer> circuitIdList) {
        ExtnCircuitInfoRepository extnCircuitInfoRepository =
                ContextProvider.getBean(ExtnCircuitInfoRepository.class);
        return extnCircuitInfoRepository.getAllExtnCircuitsByCircuitIds(circuitIdList
                .toArray(new Integer[circuitIdList.size()]));
    }

    public static Integer getSrcExtnCircuitConfigIdByCircuitId(Integer circuitId) {
        Integer circuitConfigId = null;
        ExtnCircuitInfo extnCircuitInfo = getExtnCircuitInfoById(circuitId);
        if (extnCircuitInfo != null) {
            circuitConfigId = extnCircuitInfo.getSrcCircuitId();
        }
        return circuitConfigId;
    }

    public static ExtnTunnelInfo getExtnTunnelInfoById(Integer tunnelId) {
        ExtnTunnelInfoRepository extnTunnelInfoRepository =
                ContextProvider.getBean(ExtnTunnelInfoRepository.class);
        return extnTunnelInfoRepository.findById(tunnelId);
    }

    public static ExtnTunnelInfo getExtnTunnelInfoBySrcOrDstId(Integer tunnelId) {
        ExtnTunnelInfoRepository extnTunnelInfoRepository =
                ContextProvider.getBean(ExtnTunnelInfoRepository.class);
        return extnTunnelInfoRepository.findBySrcOrDestTunnelId(tunnelId);
    }

    public static ExtnTunnelInfo getExtnTunnelInfoSrcTunnelById(Integer srcTunnelId) {
        ExtnTunnelInfoRepository extnTunnelInfoRepository =
                ContextProvider.getBean(ExtnTunnelInfoRepository.class);
        return extnTunnelInfoRepository.findBySrcTunnelId(srcTunnelId);
    }

    public static ExtnCircuitInfo getExtnCircuitInfoSrcCircuitId(Integer srcCircuitId) {
        ExtnCircuitInfoRepository extnCircuitInfoRepository =
                ContextProvider.getBean(ExtnCircuitInfoRepository.class);
        return extnCircuitInfoRepository.findBySrcCircuitId(srcCircuitId);
    }

    public static List<ExtnCircuitInfo> getAllActiveExtnCircuitInfoBySrcTunnelId(Integer srcTunnelId) {
        ExtnCircuitInfoRepository extnCircuitInfoRepository =
                ContextProvider.getBean(ExtnCircuitInfoRepository.class);
        return extnCircuitInfoRepository.getAllActiveCircuitsBySrcTunnelId(srcTunnelId);
    }

    public static List<ExtnTunnelInfo> getExtnTunnelInfosByIds(List<Integer> tunnelIdList) {
        ExtnTunnelInfoRepository extnTunnelInfoRepository =
                ContextProvider.getBean(ExtnTunnelInfoRepository.class);
        return extnTunnelInfoRepository.getAllExtnTunnelsByTunnelIds(tunnelIdList
                .toArray(new Integer[tunnelIdList.size()]));
    }

    public static List<ExtnTunnelInfo> getExtnTunnelInfoBySrcOrDstTunnelIds(List<Integer> tunnelIds) {
        List<ExtnTunnelInfo> tunnels = new ArrayList<>();
        // One repository lookup runs per id; unmatched ids are dropped.
        for (Integer tunnelId : tunnelIds) {
            ExtnTunnelInfo tunnelinfo = getExtnTunnelInfoBySrcOrDstId(tunnelId);
            if (tunnelinfo != null) {
                tunnels.add(tunnelinfo);
            }
        }
        return tunnels;
    }

    public static List<ExtnTunnelInfo> getExtnTunnelInfosBySrcTunnelIds(List<Integer> srcTunnelIdList) {
        ExtnTunnelInfoRepository extnTunnelInfoRepository =
                ContextProvider.getBean(ExtnTunnelInfoRepository.class);

        List<ExtnTunnelInfo> extnTunnels = new ArrayList<>();
        for (int srcTunnelId : srcTunnelIdList) {
            ExtnTunnelInfo tunnel = extnTunnelInfoRepository.findBySrcTunnelId(srcTunnelId);
            if (tunnel != null) {
                extnTunnels.add(tunnel);
            }
        }

        return extnTunnels;
    }

    public static List<SwitchPortInfo> getSwitchPortsInfo(List<String> portWwnList) {
        List<SwitchPortInfo> switchPortsList = null;
        SwitchPortInfoMapper switchPortInfoMapper =
                MapperConfig.getMapper(SwitchPortInfoMapper.class);
        SwitchPortInfoExample switchPortInfoExample = new SwitchPortInfoExample();
        switchPortInfoExample.createCriteria().andWwnIn(portWwnList);
        switchPortsList = switchPortInfoMapper.selectByExample(switchPortInfoExample);
        return switchPortsList;
    }

    public static Map<String, SwitchPortInfo> getSwitchPortsInfoByWwn(List<String> portWwnList) {
        Map<String, SwitchPortInfo> switchPortMap = new HashMap<>();
        List<SwitchPortInfo> switchPorts = getSwitchPortsInfo(portWwnList);
        if (CollectionUtils.isNotEmpty(switchPorts)) {
            // When WWNs are duplicated, the first port wins and a warning is logged.
            switchPortMap =
                    switchPorts.stream().collect(Collectors.toMap(SwitchPortInfo::getWwn, Function
                            .identity(), (port1, port2) -> {
                                LOGGER.warn("Duplicate Port {} found in switch_port_info table!",
                                        port1.getName());
                                return port1;
                            }));
        }
        return switchPortMap;
    }


    public static Map<Integer, SwitchPortInfo> getSwitchPortsInfoByIds(List<Integer> portIdList) {
        Map<Integer, SwitchPortInfo> switchPortMap = new HashMap<>();
        SwitchPortInfoRepository switchPortRepository =
                ContextProvider.getBean(SwitchPortInfoRepository.class);
        Iterable<SwitchPortInfo> switchPorts = switchPortRepository.getSwitchPortDetailsByIds(portIdList);
        if (switchPorts != null) {
            // When ids are duplicated, the first port wins. A null Iterable gives an empty map.
            switchPortMap =
                    StreamSupport
                            .stream(switchPorts.spliterator(), true).collect(Collectors.toMap(SwitchPortInfo::getId,
                            Function.identity(), (port1, port2) -> {
                                LOGGER.warn("Duplicate Port {} found in SwitchPortInfoRepository cache!", port1.getName());
                                return port1;
                            }));
        }
        return switchPortMap;
    }

    public static List<SwitchPort> getSwitchPortsForSwitch(Integer switchId) {
        List<SwitchPort> switchPortList = null;
        SwitchPortMapper swPortMapper = MapperConfig.getMapper(SwitchPortMapper.class);
        SwitchPortExample exmp = new SwitchPortExample();
        exmp.createCriteria().andVirtualSwitchIdEqualTo(switchId);
        switchPortList = swPortMapper.selectByExample(exmp);
        return switchPortList;
    }

    public static List<SwitchPortInfo> getSwitchPortInfoListByVsId(Integer virtualSwitchId) {
        List<SwitchPortInfo> portList = null;
        SwitchPortInfoRepository switchPortRepository =
                ContextProvider.getBean(SwitchPortInfoRepository.class);
        portList = switchPortRepository.findByVirtualSwitchId(virtualSwitchId);
        return portList;
    }

    public static List<SwitchPortInfo> getSwitchPortInfoListByVsIdAndPortIds(Integer vsId, List<String> portIdLst) {
        List<SwitchPortInfo> portList = null;
        SwitchPortInfoMapper switchPortInfoMapper =
                MapperConfig.getMapper(SwitchPortInfoMapper.class);
        SwitchPortInfoExample switchPortInfoExample = new SwitchPortInfoExample();
        switchPortInfoExample.createCriteria().andVirtualSwitchIdEqualTo(vsId).andPortIdIn(portIdLst);
        portList = switchPortInfoMapper.selectByExample(switchPortInfoExample);
        return portList;
    }

    /**
     * Get FC port list for performance monitoring.
     *
     * @param vsSwitchId virtual Switch Id
     * @return switchPortList
     */
    public static List<com.obroren.dcm.perfmon.model.SwitchPort> getSwitchFCPortsForCollector(Integer vsSwitchId) {
        List<com.obroren.dcm.perfmon.model.SwitchPort> switchPortList = new ArrayList<>();
        List<SwitchPortInfo> dbSwitchPortList = getSwitchPortInfoListByVsId(vsSwitchId);
        if (CollectionUtils.isNotEmpty(dbSwitchPortList)) {
            dbSwitchPortList
                    .stream()
                    .filter(dbSwitchPort -> "FC".equals(dbSwitchPort.getProtocol()))
                    .forEach(dbSwitchPort -> {
                        com.obroren.dcm.perfmon.model.SwitchPort modelSwitchPort =
                                new com.obroren.dcm.perfmon.model.SwitchPort();
                        modelSwitchPort.setProtocolType(ProtocolType.FC);
                        modelSwitchPort.setPortSpeed(dbSwitchPort.getSpeed());
                        modelSwitchPort.setUserPortIndex(dbSwitchPort.getPortIndex());
                        modelSwitchPort.setPortWwn(dbSwitchPort.getWwn());
                        modelSwitchPort.setPortDbID(dbSwitchPort.getId());
                        modelSwitchPort.setName(dbSwitchPort.getName());
                        switchPortList.add(modelSwitchPort);
                    });
        }
        return switchPortList;
    }

    /**
     * Get TE or GE port list for performance monitoring.
     *
     * @param vSwitchId virtual Switch Id
     * @param type protocol type of the ports
     * @return switchPortList
     */
    public static List<com.obroren.dcm.perfmon.model.SwitchPort> getSwitchPortsForCollector(Integer vSwitchId,
            ProtocolType type) {
        List<SwitchPortInfo> dbCeePortList = new ArrayList<>();
        List<com.obroren.dcm.perfmon.model.SwitchPort> switchPortList = new ArrayList<>();
        // Protocol types other than TE and GE give an empty list.
        if (ProtocolType.TE.equals(type)) {
            List<SwitchPortInfo> ethPortList = getSwitchPortInfo(vSwitchId, PortType.ETH_PORT);
            Optional.ofNullable(ethPortList).ifPresent(portList -> dbCeePortList.addAll(portList));
        } else if (ProtocolType.GE.equals(type)) {
            List<SwitchPortInfo> gigePortList = getSwitchPortInfo(vSwitchId, PortType.GIGE_PORT);
            Optional.ofNullable(gigePortList).ifPresent(portList -> dbCeePortList.addAll(portList));
        }

        if (CollectionUtils.isNotEmpty(dbCeePortList)) {
            dbCeePortList.stream().forEach(dbCeePort -> {
                com.obroren.dcm.perfmon.model.SwitchPort modelSwitchPort =
                        new com.obroren.dcm.perfmon.model.SwitchPort();
                modelSwitchPort.setProtocolType(type);
                modelSwitchPort.setPortIndex(dbCeePort.getPortIndex());
                modelSwitchPort.setPortNumber(dbCeePort.getPortNumber().shortValue());
                modelSwitchPort.setSlotNumber(dbCeePort.getSlotNumber());
                modelSwitchPort.setPortWwn(dbCeePort.getWwn());
                modelSwitchPort.setPortSpeed(dbCeePort.getSpeed());
                modelSwitchPort.setPortDbID(dbCeePort.getId());
                modelSwitchPort.setName(dbCeePort.getName());
                switchPortList.add(modelSwitchPort);
            });
        }
        return switchPortList;
    }

    /**
     * Get switch port info list of the given port type.
     *
     * @param vSwitchId virtual Switch Id
     * @param type port type
     * @return portList
     */
    public static List<SwitchPortInfo> getSwitchPortInfo(Integer vSwitchId, PortType type) {
        List<SwitchPortInfo> portList = null;
        SwitchPortInfoMapper switchPortInfoMapper =
                MapperConfig.getMapper(SwitchPortInfoMapper.class);
        SwitchPortInfoExample switchPortInfoExample = new SwitchPortInfoExample();
        SwitchPortInfoExample.Criteria criteria = switchPortInfoExample.createCriteria();
        criteria.andVirtualSwitchIdEqualTo(vSwitchId);
        criteria.andTypeEqualTo(type.getName());
        portList = switchPortInfoMapper.selectByExample(switchPortInfoExample);
        return portList;
    }

    public static List<com.obroren.dcm.perfmon.model.SwitchPort> getSwitchFCPortsBySwitchIdAndPortIds(
            Integer vsSwitchId, List<String> portIdLst) {
        List<com.obroren.dcm.perfmon.model.SwitchPort> switchPortList = new ArrayList<>();
        List<SwitchPortInfo> dbSwitchPortList = getSwitchPortInfoListByVsIdAndPortIds(vsSwitchId, portIdLst);
        if (CollectionUtils.isNotEmpty(dbSwitchPortList)) {
            dbSwitchPortList
                    .stream()
                    .filter(dbSwitchPort -> "FC".equals(dbSwitchPort.getProtocol()))
                    .forEach(dbSwitchPort -> {
                        com.obroren.dcm.perfmon.model.SwitchPort modelSwitchPort =
                                new com.obroren.dcm.perfmon.model.SwitchPort();
                        modelSwitchPort.setProtocolType(ProtocolType.FC);
                        modelSwitchPort.setPortSpeed(dbSwitchPort.getSpeed());
                        modelSwitchPort.setUserPortIndex(dbSwitchPort.getPortIndex());
                        modelSwitchPort.setPortWwn(dbSwitchPort.getWwn());
                        modelSwitchPort.setName(dbSwitchPort.getName());
                        switchPortList.add(modelSwitchPort);
                    });
        }
        return switchPortList;
    }

    public HashMap<Integer, Object> getPortLookUpMapForProtocolType(Integer switchId, ProtocolType type) {
        LOGGER.debug("getting port look up Map for switchId {0}:{1}", switchId, type);
        HashMap<Integer, Object> portLookUpMap = new HashMap<Integer, Object>();
        // FC and TE both come from the switch_port table keyed by id. Other types give an empty
        // map.
        switch (type) {
        case FC:
        case TE:
            List<SwitchPort> ports = getSwitchPortsForSwitch(switchId);
            if (ports != null && ports.size() > 0) {
                for (SwitchPort port : ports) {
                    Integer key = port.getId();
                    portLookUpMap.put(key, port);
                }
            }
            break;
        default:
            break;
        }
        LOGGER.debug("Done getting port look up Map for switchId {0}", switchId);
        return portLookUpMap;

    }

    public HashMap<String, Object> getGigePortLookUpMap(Integer switchId) {
        LOGGER.debug("Getting Gige port look up Map for switchId {0}", switchId);
        HashMap<String, Object> portLookUpMap = new HashMap<String, Object>();
        List<GigePortInfo> gigePorts = getGigePorts(switchId, false);
        if (gigePorts != null && gigePorts.size() > 0) {
            for (GigePortInfo gePort : gigePorts) {
                // The key is slot and port joined by "/", e.g. slot 2 port 5 gives "2/5", so slot 1
                // port 12 and slot 11 port 2 stay apart.
                StringBuffer sb = new StringBuffer();
                sb.append(gePort.getSlotNumber());
                sb.append("/");
                sb.append(gePort.getPortNumber());
                String key = sb.toString();
                portLookUpMap.put(key, gePort);
            }
        }
        LOGGER.debug("Done getting Gige port look up Map for switchId {0}", switchId);
        return portLookUpMap;
    }

    public HashMap<Integer, List<IslTrunkGroupMemberInfo>> getTrunkLookUpMap(Integer switchId) {
        LOGGER.debug("Getting Trunk group look up Map for switchId {0}", switchId);
        HashMap<Integer, List<IslTrunkGroupMemberInfo>> portLookUpMap =
                new HashMap<Integer, List<IslTrunkGroupMemberInfo>>();
        List<IslTrunkGroupMemberInfo> islTrunkGroupMemberInfoLst = getTrunkMemberGroup(switchId);
        if (islTrunkGroupMemberInfoLst != null && islTrunkGroupMemberInfoLst.size() > 0) {
            for (IslTrunkGroupMemberInfo islTrunkGroupMemberInfo : islTrunkGroupMemberInfoLst) {
                List<IslTrunkGroupMemberInfo> islTrunkGropLst = new ArrayList<IslTrunkGroupMemberInfo>();
                Integer key = islTrunkGroupMemberInfo.getId();
                // Members are grouped by trunk group id, appending to the list already stored for
                // that id.
                if (portLookUpMap.get(key) != null && !portLookUpMap.isEmpty()) {
                    islTrunkGropLst = portLookUpMap.get(key);
                    islTrunkGropLst.add(islTrunkGroupMemberInfo);
                } else {
                    islTrunkGropLst.add(islTrunkGroupMemberInfo);
                }
                portLookUpMap.put(key, islTrunkGropLst);
            }
        }
        LOGGER.debug("Done getting Trunk Group look up Map for switchId {0}", switchId);
        return portLookUpMap;
    }

    public Integer getManagedFabricId(Integer switchId) {
        SwitchInfoMapper switchInfoMapper =
                MapperConfig.getMapper(SwitchInfoMapper.class);
        SwitchInfoExample exmp = new SwitchInfoExample();
        exmp.createCriteria().andIdEqualTo(switchId)
                .andFabricManagedEqualTo(MANAGED);
        // This expects a managed-fabric row for the switch; none fails on get(0).
        return switchInfoMapper.selectByExample(exmp).get(0).getFabricId();
    }

    public static List<PmCollectorMeasureSetting> getPmCollectorMeasureSettings(List<Integer> collectorIds) {
        PmCollectorMeasureSettingMapper collectorMeasureMapper =
                MapperConfig.getMapper(PmCollectorMeasureSettingMapper.class);
        PmCollectorMeasureSettingExample measureExample = new PmCollectorMeasureSettingExample();
        measureExample.createCriteria().andCollectorIdIn(collectorIds);
        return collectorMeasureMapper.selectByExample(measureExample);
    }

    public static List<PmDataCollector> getAllPMEnabledDataCollectors() {
        PmDataCollectorMapper pmdataCollectorMapper =
                MapperConfig.getMapper(PmDataCollectorMapper.class);
        PmDataCollectorExample dataCollectorExample = new PmDataCollectorExample();
        dataCollectorExample.createCriteria().andStatusEqualTo(CollectionStatus.ENABLED.getCode())
                .andIsSystemEqualTo((short) 1);
        return pmdataCollectorMapper.selectByExample(dataCollectorExample);
    }

    public static List<Measure> getMeasures(List<Integer> measureIds) {
        MeasureMapper measureMapper = MapperConfig.getMapper(MeasureMapper.class);
        MeasureExample mExample = new MeasureExample();
        // An empty id list adds no criteria and so selects every measure.
        if (!measureIds.isEmpty()) {
            mExample.createCriteria().andIdIn(new ArrayList<>(measureIds));
        }
        return measureMapper.selectByExample(mExample);
    }

    public static List<Measure> getMeasuresByName(List<String> measureNames) {
        MeasureMapper measureMapper = MapperConfig.getMapper(MeasureMapper.class);
        MeasureExample mExample = new MeasureExample();
        // An empty name list selects every measure.
        if (!measureNames.isEmpty()) {
            mExample.createCriteria().andNameIn(measureNames);
        }
        return measureMapper.selectByExample(mExample);
    }

    public static Map<Integer, Measure> getMeasuresMap(List<Integer> measureIds) {
        Map<Integer, Measure> measureMap = new HashMap<>();
        List<Measure> measureList = getMeasures(measureIds);
        if (CollectionUtils.isNotEmpty(measureList)) {
            measureMap = measureList.stream().collect(Collectors.toMap(Measure::getId, Function.identity()));
        }
        return measureMap;
    }

    public static int getFcoeSupported() {
        // -1 means not read yet. The property is parsed once and cached for the life of the JVM,
        // so later changes are not seen.
        if (fcoeSupported == -1) {
            fcoeSupported = Integer.parseInt(PerfmonPersistenceManager.getSystemProperty(FCOE_SUPPORTED).getValue());
        }
        return fcoeSupported;
    }

    public static List<IslTrunkInfo> getIslTrunkInfoList(List<Integer> trunkIdList) {
        List<IslTrunkInfo> islTrunkInfoList = null;
        IslTrunkInfoMapper islTrunkInfoMapper =
                MapperConfig.getMapper(IslTrunkInfoMapper.class);
        IslTrunkInfoExample islTrunkInfoExample = new IslTrunkInfoExample();
        islTrunkInfoExample.createCriteria().andIdIn(trunkIdList);
        islTrunkInfoList = islTrunkInfoMapper.selectByExample(islTrunkInfoExample);
        return islTrunkInfoList;
    }

    public static Map<Integer, SwitchPortInfo> getMasterPortInfoForTrunks(List<Integer> trunkIdList) {
        List<IslTrunkInfo> islTrunkInfoList = getIslTrunkInfoList(trunkIdList);
        Map<Integer, SwitchPortInfo> trunkIdSwitchPortInfoMap = new HashMap<>();
        if (CollectionUtils.isNotEmpty(islTrunkInfoList)) {
            List<Integer> srcSwitchPortIdList =
                    islTrunkInfoList.stream().map(IslTrunkInfo::getSourceSwitchPortId).collect(Collectors
                            .toList());
            Map<Integer, SwitchPortInfo> switchPortIdInfoMap = getSwitchPortsInfoByIds(srcSwitchPortIdList);
            if (MapUtils.isNotEmpty(switchPortIdInfoMap)) {

                // A trunk whose master port is missing maps to null.
                islTrunkInfoList
                        .forEach(islTrunkInfo -> trunkIdSwitchPortInfoMap.put(islTrunkInfo.getId(), switchPortIdInfoMap
                                .get(islTrunkInfo.getSourceSwitchPortId())));
            }
        }
        return trunkIdSwitchPortInfoMap;
    }

    public static Map<Integer, String> getDisplayNameForTrunks(List<Integer> trunkIdList) {
        List<IslTrunkInfo> islTrunkInfoList = getIslTrunkInfoList(trunkIdList);
        Map<Integer, String> trunkIdDisplayNameMap = new HashMap<>();
        if (CollectionUtils.isNotEmpty(islTrunkInfoList)) {
            List<Integer> srcSwitchPortIdList =
                    islTrunkInfoList.stream().map(IslTrunkInfo::getSourceSwitchPortId).collect(Collectors
                            .toList());
            Map<Integer, SwitchPortInfo> switchPortIdInfoMap = getSwitchPortsInfoByIds(srcSwitchPortIdList);
            if (MapUtils.isNotEmpty(switchPortIdInfoMap)) {

                islTrunkInfoList.forEach(islTrunkInfo -> {
                    SwitchPortInfo masterPortInfo =
                            switchPortIdInfoMap.get(islTrunkInfo.getSourceSwitchPortId());
                    // The format is source switch name, ":", then the port name, or slot/port when
                    // the name is empty. For example, switch "sw1" with an unnamed port at slot 3
                    // port 14 gives "sw1:3/14".
                    StringBuilder displayName = new StringBuilder();
                    displayName
                            .append(islTrunkInfo.getSourceSwitchName())
                            .append(":");
                    if (StringUtils.isNotEmpty(masterPortInfo.getName())) {
                        displayName
                                .append(masterPortInfo.getName());
                    } else {
                        displayName
                                .append(masterPortInfo.getSlotNumber())
                                .append("/")
                                .append(masterPortInfo.getPortNumber());
                    }
                    trunkIdDisplayNameMap.put(islTrunkInfo.getId(), displayName.toString());
                });
            }
        }
        return trunkIdDisplayNameMap;
    }


    public static List<IslTrunkGroupMemberInfo> getEportTrunkMembers(Integer trunkGroupId) {
        IslTrunkGroupMemberInfoMapper islTrunkGroupMapper =
                MapperConfig
                        .getMapper(IslTrunkGroupMemberInfoMapper.class);
        IslTrunkGroupMemberInfoExample islTrunkGroupExample = new IslTrunkGroupMemberInfoExample();
        IslTrunkGroupMemberInfoExample.Criteria criteria = islTrunkGroupExample.createCriteria();
        criteria.andIdEqualTo(trunkGroupId);
        criteria.andTypeEqualTo(E_PORT);

        return islTrunkGroupMapper.selectByExample(islTrunkGroupExample);
    }

    public static List<IslTrunkGroupMemberInfo> getEFportTrunkMembersByVsId(Integer vSwitchId) {
        IslTrunkGroupMemberInfoMapper islTrunkGroupMapper =
                MapperConfig
                        .getMapper(IslTrunkGroupMemberInfoMapper.class);
        IslTrunkGroupMemberInfoExample islTrunkGroupExample = new IslTrunkGroupMemberInfoExample();
        IslTrunkGroupMemberInfoExample.Criteria criteria = islTrunkGroupExample.createCriteria();
        criteria.andVirtualSwitchIdEqualTo(vSwitchId);
        criteria.andTypeEqualTo(E_PORT);

        return islTrunkGroupMapper.selectByExample(islTrunkGroupExample);
    }

    public static List<IslTrunkGroupMemberInfo> getEFportTrunkMembers(Integer vSwitchId, Short masterUserPort) {
        IslTrunkGroupMemberInfoMapper islTrunkGroupMapper =
                MapperConfig
                        .getMapper(IslTrunkGroupMemberInfoMapper.class);
        IslTrunkGroupMemberInfoExample islTrunkGroupExample = new IslTrunkGroupMemberInfoExample();
        IslTrunkGroupMemberInfoExample.Criteria criteria = islTrunkGroupExample.createCriteria();
        criteria.andVirtualSwitchIdEqualTo(vSwitchId);
        criteria.andMasterUserPortEqualTo(masterUserPort);
        criteria.andTypeEqualTo(E_PORT);

        return islTrunkGroupMapper.selectByExample(islTrunkGroupExample);
    }

    public static Map<Integer, List<IslTrunkGroupMemberInfo>> getEFportTrunkMemberMapVsId(Integer vSwitchId) {
        Map<Integer, List<IslTrunkGroupMemberInfo>> trunkIdMemberInfoMap = new HashMap<>();
        List<IslTrunkGroupMemberInfo> islTrunkGroupMemberInfoList = getEFportTrunkMembersByVsId(vSwitchId);
        if (CollectionUtils.isNotEmpty(islTrunkGroupMemberInfoList)) {
            trunkIdMemberInfoMap =
                    islTrunkGroupMemberInfoList
                            .stream()
                            .collect(
                                    Collectors.groupingBy(IslTrunkGroupMemberInfo::getId, Collectors.mapping(
                                            Function.identity(), Collectors.toList())));
        }

        return trunkIdMemberInfoMap;
    }

    public static void setSystemProperty(String key, String value) {
        try {
            LOGGER.debug("Updating the system property {0}, value {1}", key, value);
            SystemPropertyMapper sysPropertyMapper =
                    MapperConfig.getMapper(SystemPropertyMapper.class);
            // Only name and value are set before a full update by primary key.
            SystemProperty property = new SystemProperty();
            property.setName(key);
            property.setValue(value);
            sysPropertyMapper.updateByPrimaryKey(property);
        } catch (Exception ex) {
            LOGGER.error("Exception while update the system Propery : {0}- Value is : {1}. Exception {2}", key, value,
                    ex);
        }
    }
}
