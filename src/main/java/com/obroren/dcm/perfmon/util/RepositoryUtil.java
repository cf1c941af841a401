/*
 * Queries switch ports and switches through mappers taken from MapperConfig, and turns a resource
 * type string into the port type names and protocol that port queries filter on. getPortTypes and
 * getProtocol supply the type and protocol arguments of fetchSwitchPorts, and convertToUUIDs turns
 * GUID strings into its UUID lists. Each query builds a fresh example with a single criteria, so
 * all conditions added to it are combined with AND. No state is shared between calls except the
 * logger.
 */
package com.obroren.dcm.perfmon.util;

import com.obroren.dcm.common.util.PortType;
import com.obroren.dcm.domain.mapper.MapperConfig;
import com.obroren.dcm.domain.mapper.sw.SwitchInfoMapper;
import com.obroren.dcm.domain.mapper.sw.SwitchPortInfoMapper;
import com.obroren.dcm.domain.model.sw.SwitchInfo;
import com.obroren.dcm.domain.model.sw.SwitchInfoExample;
import com.obroren.dcm.domain.model.sw.SwitchPortInfo;
import com.obroren.dcm.domain.model.sw.SwitchPortInfoExample;
import com.obroren.swagger.model.pm.ResourceType;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public class RepositoryUtil {
    private static final Logger LOGGER = LoggerFactory.getLogger(PerfmonSharedUtil.class);

    /**
     * Returns the ports of the given types, optionally narrowed to a set of virtual switch ids.
     */
    public static List<SwitchPortInfo> fetchSwitchPortByVirtualSwitchIdInAndTypeIn(List<Integer> switchIdList, List<String> portTypeList) {
        List<SwitchPortInfo> ports = new ArrayList<>();
        SwitchPortInfoMapper mapper = MapperConfig.getMapper(SwitchPortInfoMapper.class);
        SwitchPortInfoExample example = new SwitchPortInfoExample();
        SwitchPortInfoExample.Criteria criteria = example.createCriteria();
       // A null or empty id list adds no switch condition, so ports of every switch are matched;
       // the type condition below is always added.
       if(!CollectionUtils.isEmpty(switchIdList)) {
           criteria.andVirtualSwitchIdIn(switchIdList);
       }
        criteria.andTypeIn(portTypeList);
        ports = mapper.selectByExample(example);
        return ports;
    }
     
    /**
     * Returns true only when the port and its virtual switch are both found and PerfmonSharedUtil
     * judges that switch streaming-capable; a missing port or switch is logged and gives false.
     */
    public static boolean isStreamingSupportedPort(Integer portId) {
    	SwitchPortInfoMapper portInfoMapper = MapperConfig.getMapper(SwitchPortInfoMapper.class);
    	SwitchInfoMapper switchInfoMapper = MapperConfig.getMapper(SwitchInfoMapper.class);
    	SwitchPortInfoExample portInfoExample = new SwitchPortInfoExample();
        portInfoExample.createCriteria().andIdEqualTo(portId);
        List<SwitchPortInfo> portInfoList =  portInfoMapper.selectByExample(portInfoExample);
        if (portInfoList != null && !portInfoList.isEmpty()) {
        	SwitchInfoExample switchInfoExample = new SwitchInfoExample();
        	// Only the first matching port row is used; its virtual switch id selects the switch
        	// row, whose first entry is passed on.
        	switchInfoExample.createCriteria().andIdEqualTo(portInfoList.get(0).getVirtualSwitchId());
        	List<SwitchInfo> switchInfoList = switchInfoMapper.selectByExample(switchInfoExample);
        	if (switchInfoList != null && !switchInfoList.isEmpty()) {
        		return PerfmonSharedUtil.isStreamingSupportedSwitch(switchInfoList.get(0));
        	} else {
        		LOGGER.error("Unable to fetch SwitchInfo details for port : {}", portInfoList.get(0));
        		return false;
        	}
        } else {
        	LOGGER.error("Unable to fetch PortInfo details for port id: {}", portId);
        	return false;
        }
    }

    /**
     * Each GUID list narrows the query only when it is non-null and non-empty; type and protocol
     * are always required, so ports must match both as well as any given GUID filters.
     */
    public static List<SwitchPortInfo> fetchSwitchPorts(List<UUID> fabricGuidList, List<UUID> switchGuidList,
            List<UUID> portUuidList, List<String> portTypeList, String protocol) {
        List<SwitchPortInfo> ports = new ArrayList<>();
        SwitchPortInfoMapper mapper = MapperConfig.getMapper(SwitchPortInfoMapper.class);
        SwitchPortInfoExample example = new SwitchPortInfoExample();
        SwitchPortInfoExample.Criteria criteria = example.createCriteria();
        if (!CollectionUtils.isEmpty(fabricGuidList)) {
            criteria.andFabricGuidIn(fabricGuidList);
        }
        if (!CollectionUtils.isEmpty(switchGuidList)) {
            criteria.andSwitchGuidIn(switchGuidList);
        }

        if (!CollectionUtils.isEmpty(portUuidList)) {
            criteria.andGuidIn(portUuidList);
        }
        criteria.andTypeIn(portTypeList);
        criteria.andProtocolEqualTo(protocol);
        ports = mapper.selectByExample(example);
        return ports;
    }

    /**
     * Builds a new list of ten FC port type names on each call, so a caller may change the list it
     * gets.
     */
    private static List<String> getDefaultFCPortTypes() {
        List<String> fcPortTypes = new ArrayList<>();
        fcPortTypes.add(PortType.U_PORT.getName());
        fcPortTypes.add(PortType.E_PORT.getName());
        fcPortTypes.add(PortType.F_PORT.getName());
        fcPortTypes.add(PortType.AE_PORT.getName());
        fcPortTypes.add(PortType.AF_PORT.getName());
        fcPortTypes.add(PortType.N_PORT.getName());
        fcPortTypes.add(PortType.SIM_PORT.getName());
        fcPortTypes.add(PortType.EX_PORT.getName());
        fcPortTypes.add(PortType.G_PORT.getName());
        fcPortTypes.add(PortType.D_PORT.getName());
        return fcPortTypes;
    }

    /**
     * A null or empty string means FC_PORT. For example GE_PORT yields the GigE, VE and VEX names.
     * FC_PORT and any type without its own case get the default FC list.
     */
    public static List<String> getPortTypes(String strResourceType) {
        ResourceType resourceType = ResourceType.FC_PORT;
        if (!StringUtils.isEmpty(strResourceType)) {
            resourceType = ResourceType.fromValue(strResourceType);
        }
        List<String> portTypeList = new ArrayList<>();

        switch (resourceType) {
            case E_F_PORT_TRUNK:
                portTypeList.add(PortType.F_PORT.getName());
                portTypeList.add(PortType.E_PORT.getName());
                break;
            case TE_PORT:
                portTypeList.add(PortType.TE_PORT.getName());
                portTypeList.add(PortType.ETH_PORT.getName());
                break;
            case GE_PORT:
                portTypeList.add(PortType.GIGE_PORT.getName());
                portTypeList.add(PortType.VE_PORT.getName());
                portTypeList.add(PortType.VEX_PORT.getName());
                break;
            case F_PORT:
                portTypeList.add(PortType.F_PORT.getName());
                break;
            case E_PORT:
                portTypeList.add(PortType.E_PORT.getName());
                break;
            // Circuits and tunnels share the same port types, VE and VEX.
            case FCIP_CIRCUIT:
            case FCIP_TUNNEL:
                portTypeList.add(PortType.VE_PORT.getName());
                portTypeList.add(PortType.VEX_PORT.getName());
                break;
            case FC_PORT:
            default:
                portTypeList = getDefaultFCPortTypes();
                break;
        }
        return portTypeList;
    }

    /**
     * A null or empty input gives an empty list. UUID.fromString throws on a malformed entry, so
     * one bad string fails the whole conversion.
     */
    public static List<UUID> convertToUUIDs(List<String> strUUIDList) {
        List<UUID> uuidList = new ArrayList<>();
        if (!CollectionUtils.isEmpty(strUUIDList)) {
            uuidList = strUUIDList.stream().map(strUuid -> UUID.fromString(strUuid)).collect(Collectors.toList());
        }
        return uuidList;
    }

    /**
     * Uses the same default as getPortTypes: null or empty means FC_PORT. GE_PORT, FCIP_CIRCUIT
     * and FCIP_TUNNEL give "FCIP"; every other type, TE_PORT included, gives "FC".
     */
    public static String getProtocol(String strResourceType) {
        String protocol = "FC";
        ResourceType resourceType = ResourceType.FC_PORT;
        if (!StringUtils.isEmpty(strResourceType)) {
            resourceType = ResourceType.fromValue(strResourceType);
        }

        switch (resourceType) {
            case GE_PORT:
            case FCIP_CIRCUIT:
            case FCIP_TUNNEL:
                protocol = "FCIP";
                break;
            case FC_PORT:
            default:
                break;
        }

        return protocol;
    }

}
