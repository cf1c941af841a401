/*
 * Answers two health-summary questions with SQL field queries on Ignite caches. One gives the
 * fabrics that hold a switch pair joined by fewer than two ISLs. The other gives the ports of the
 * device enclosures of one type. Both turn each result row into a typed list entry through the
 * shared query helper.
 */
package com.obroren.dcm.domain.mapper.dashboard;

import com.obroren.dcm.domain.model.dashboard.ESXiHostDeviceEnclosure;
import com.obroren.dcm.util.spring.SpringContextManager;
import java.util.ArrayList;
import java.util.List;
import org.apache.ignite.IgniteSpringBean;
import org.apache.ignite.cache.query.SqlFieldsQuery;

/**
 * HealthSummaryCustomMapper on the Ignite caches of the ISLs, device ports and device enclosures.
 */
public class HealthSummaryCustomMapperImpl implements HealthSummaryCustomMapper
{
    /** The fabrics where a pair of switches is joined by fewer than two ISLs. */
    private static final String NO_REDUNDANT_ISL_FABRICS = "select distinct isls.fabricId from "
            + "(select isl.fabricId, count(*) as isl_count from IslConnectionInfo.IslConnectionInfo as isl "
            + "group by isl.fabricId, isl.sourceSwitchId, isl.destSwitchId) as isls where isls.isl_count < 2";

    /**
     * Joins each device port to its enclosure and keeps only the ports whose enclosure type equals
     * the single bound argument, selecting the enclosure id first and the port id second.
     */
    private static final String HOST_DEVICE_PORTS = "select dp.deviceEnclosureId, dp.id from "
            + "DevicePortsInfo.DevicePortInfo as dp join \"DeviceEnclosureInfoCache\".DeviceEnclosureInfo as de "
            + "on dp.deviceEnclosureId = de.id where de.type = ?";

    @Override
    public List<Integer> getRedundantISLFabricIds()
    {
        List<Integer> fabricIds = new ArrayList<Integer>();
        // Pairs are grouped by source and destination, so A to B and B to A count apart; for
        // example, a fabric with A to B holding 1 ISL and A to C holding 2 is returned once.
        for (List<?> row : query("IslConnectionInfoCache", NO_REDUNDANT_ISL_FABRICS))
        {
            fabricIds.add((Integer) row.get(0));
        }
        return fabricIds;
    }

    @Override
    public List<ESXiHostDeviceEnclosure> selectDevicePortsForESXiHost(String hostType)
    {
        List<ESXiHostDeviceEnclosure> ports = new ArrayList<ESXiHostDeviceEnclosure>();
        // A type that matches no enclosure gives an empty list.
        for (List<?> row : query("DevicePortInfoCache", HOST_DEVICE_PORTS, hostType))
        {
            ESXiHostDeviceEnclosure port = new ESXiHostDeviceEnclosure();
            // Row fields come in select order: the enclosure id is at index 0 and the port id at
            // index 1.
            port.setDeviceEnclosureId((Integer) row.get(0));
            port.setDevicePortId((Integer) row.get(1));
            ports.add(port);
        }
        return ports;
    }

    /**
     * Looks up the Ignite bean in the Spring context on every call, binds the args positionally to
     * the query's question marks and loads all rows into memory with getAll.
     */
    private static List<List<?>> query(String cacheName, String sql, Object... args)
    {
        return SpringContextManager.getAppContext().getBean(IgniteSpringBean.class).cache(cacheName)
                .query(new SqlFieldsQuery(sql).setArgs(args)).getAll();
    }
}
