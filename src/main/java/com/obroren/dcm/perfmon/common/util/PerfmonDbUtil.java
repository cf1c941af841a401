/*
 * Static database lookups for switches and their ports by switch id, virtual switch id or fabric
 * id. Each builds a criteria object, runs it through a mapper fetched from MapperConfig, and
 * copies the result out. Any exception is logged together with the parameter and swallowed, so
 * callers get null or an empty list instead of an error and cannot tell a failed query from one
 * that matched no rows.
 */
package com.obroren.dcm.perfmon.common.util;

import com.obroren.dcm.domain.mapper.MapperConfig;
import com.obroren.dcm.domain.mapper.sw.SwitchInfoMapper;
import com.obroren.dcm.domain.mapper.sw.SwitchPortInfoMapper;
import com.obroren.dcm.domain.model.sw.SwitchInfo;
import com.obroren.dcm.domain.model.sw.SwitchInfoExample;
import com.obroren.dcm.domain.model.sw.SwitchPortInfo;
import com.obroren.dcm.domain.model.sw.SwitchPortInfoExample;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.CollectionUtils;

public abstract class PerfmonDbUtil {

    private static final Logger LOGGER = LoggerFactory.getLogger(PerfmonDbUtil.class.getName());


    /**
     * Matches on the switch id; when several rows match only the first is returned, and null means
     * either no match or a failed query.
     */
    public static SwitchInfo getSwitchById(Integer virtualSwitchId) {
        SwitchInfo switchInfo = null;
        try {
            SwitchInfoMapper switchMapper = MapperConfig.getMapper(SwitchInfoMapper.class);
            SwitchInfoExample swExmp = new SwitchInfoExample();
            swExmp.createCriteria().andIdEqualTo(virtualSwitchId);
            List<SwitchInfo> switches = switchMapper.selectByExample(swExmp);
            if (!CollectionUtils.isEmpty(switches)) {
                switchInfo = switches.get(0);
            }
        } catch (Exception e) {
            LOGGER.info(">getSwitchById() : param: {}", virtualSwitchId);
            LOGGER.error("Exception occured while fetching switch by virtual switch id from database.", e);
        }

        return switchInfo;
    }

    /**
     * The list is created before the query, so a new modifiable list is returned in every case,
     * empty on no rows or failure, and callers need no null check.
     */
    public static List<SwitchPortInfo> getSwitchPorts(Integer virtualSwitcId) {
        List<SwitchPortInfo> portList = new ArrayList<SwitchPortInfo>();
        try {
            // select the ports of the given virtual switch
            SwitchPortInfoMapper switchMapper = MapperConfig.getMapper(SwitchPortInfoMapper.class);
            SwitchPortInfoExample example = new SwitchPortInfoExample();
            // Filters on the virtual switch id column, not on a port id.
            example.createCriteria().andVirtualSwitchIdEqualTo(virtualSwitcId);
            List<SwitchPortInfo> dbPortsList = switchMapper.selectByExample(example);
            if (!CollectionUtils.isEmpty(dbPortsList)) {
                portList.addAll(dbPortsList);
            }
        } catch (Exception e) {
            LOGGER.info(">getSwitchPorts() : param: {}", virtualSwitcId);
            LOGGER.error("Exception occured while fetching switch ports by virtual switch id from database.", e);
        }

        return portList;
    }

    /**
     * Same pattern as getSwitchPorts: a fresh list, empty when no switch has that fabric id or the
     * query fails.
     */
    public static List<SwitchInfo> getSwitchByFabricId(Integer fabricId) {
        List<SwitchInfo> switchList = new ArrayList<>();
        try {
            SwitchInfoMapper switchMapper = MapperConfig.getMapper(SwitchInfoMapper.class);
            SwitchInfoExample swExmp = new SwitchInfoExample();
            swExmp.createCriteria().andFabricIdEqualTo(fabricId);
            List<SwitchInfo> switches = switchMapper.selectByExample(swExmp);
            if (!CollectionUtils.isEmpty(switches)) {
                switchList.addAll(switches);
            }
        } catch (Exception e) {
            LOGGER.info(">getSwitchByFabricId() : param: {}", fabricId);
            LOGGER.error("Exception occured while fetching switch by fabric id from database.", e);
        }

        return switchList;
    }

}
