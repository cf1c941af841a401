/*
 * Provides the GigE port operations that derived queries cannot express: SQL deletes by fabric or
 * by switch and fabric, and lookups by switch port id or MAC address that reduce several matching
 * cache entries to one. Both lookups follow the same path: check the argument, run an SqlQuery
 * over the GigePortInfo.GigePortInfo table, collect the entry values, then pass a non-empty result
 * to findManagedGigePort. The cache handle is fetched in handleContextRefresh, so every instance
 * method depends on the Spring context refresh having happened first, and cleanUp closes the
 * handle on destruction.
 */
package com.obroren.dcm.domain.repositories.sw;

import com.obroren.dcm.domain.model.sw.GigePortInfo;
import com.obroren.dcm.domain.model.sw.SwitchPortInfoKey;

import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.cache.Cache;

import org.apache.ignite.IgniteCache;
import org.apache.ignite.IgniteSpringBean;
import org.apache.ignite.cache.query.QueryCursor;
import org.apache.ignite.cache.query.SqlFieldsQuery;
import org.apache.ignite.cache.query.SqlQuery;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.context.event.ContextRefreshedEvent;
import org.springframework.context.event.EventListener;
import org.springframework.stereotype.Component;

/**
 * GigePort Repository.
 */
@Component
@Lazy
public class GigePortInfoRepositoryImpl implements GigePortInfoCustomRepository {

    @Autowired
    private IgniteSpringBean igniteSpringBean;

    /**
     * Null until handleContextRefresh runs; shared by the delete and lookup methods.
     */
    private IgniteCache<SwitchPortInfoKey, GigePortInfo> gigePortInfoCache;
    private static final Logger LOGGER = LoggerFactory.getLogger(GigePortInfoRepositoryImpl.class);

    @PostConstruct
    private void init() {
        // Do Nothing.
    }

    @PreDestroy
    private void cleanUp() {
        try {
            // A failure, including a null handle when no refresh took place, is logged so shutdown
            // is not interrupted.
            gigePortInfoCache.close();
        } catch (Exception e) {
            LOGGER.error("Error occurs while cleanup GigePortInfoRepositoryImpl:{0}", e);
        }
    }

    @EventListener
    public void handleContextRefresh(ContextRefreshedEvent event) {
        gigePortInfoCache = igniteSpringBean.cache("GigePortInfoCache");
    }

    @Override
    public void deleteGigePortsByFabricId(int fabricId) {
        StringBuilder query = new StringBuilder();
        // Schema and table are both named GigePortInfo, fixed in the query text rather than read
        // from the cache configuration.
        query.append("delete from GigePortInfo.GigePortInfo where fabricId=");
        query.append(fabricId);
        SqlFieldsQuery fieldsQuery = new SqlFieldsQuery(query.toString());
        // The delete is sent as an SqlFieldsQuery through the cache, and the returned cursor is
        // not read.
        gigePortInfoCache.query(fieldsQuery);
    }

    @Override
    public void deleteGigePorts(int switchId, int fabricId) {
        StringBuilder query = new StringBuilder();
        // Removes only rows matching both ids; switchId 12 and fabricId 3 give where
        // virtualSwitchId=12 and  fabricId=3.
        query.append("delete from GigePortInfo.GigePortInfo where virtualSwitchId=");
        query.append(switchId).append(" and  fabricId=");
        query.append(fabricId);
        SqlFieldsQuery fieldsQuery = new SqlFieldsQuery(query.toString());
        gigePortInfoCache.query(fieldsQuery);
    }
    
    @Override
    public GigePortInfo findManagedPortBySwitchPortId(Integer switchPortId) {

        LOGGER.trace("In findManagedPortBySwitchPortId method invoked with switch portId: {0}", switchPortId);

        // Zero or negative ids are rejected with IllegalArgumentException before any query is
        // built.
        if (switchPortId <= 0) {
            throw new IllegalArgumentException("Unexpected argument. Passed switchPort Id is not valid");
        }
        LOGGER.debug("In findManagedPortBySwitchPortId : switchPortId :{0}", switchPortId);
        List<GigePortInfo> gigePortInfos = null;
        GigePortInfo managedGigeport = null;

        StringBuilder qryBldr = new StringBuilder();
        qryBldr.append("select * from GigePortInfo.GigePortInfo where switchPortId=");
        qryBldr.append(switchPortId);
        SqlQuery<Integer, GigePortInfo> sql = new SqlQuery<>(GigePortInfo.class, qryBldr.toString());
        if(LOGGER.isDebugEnabled()) {
            LOGGER.debug("GigePortInfo cache Query in findManagedPortBySwitchPortId is {0} ", qryBldr.toString());
        }
        // A failed query is logged and leaves gigePortInfos null, which the check below turns into
        // a null result.
        try(QueryCursor<Cache.Entry<Integer, GigePortInfo>> cursor = gigePortInfoCache.query(sql)) {
            gigePortInfos = cursor.getAll()
                    .stream()
                    .map(entry -> entry.getValue())
                    .collect(Collectors.toList());
        } catch (Exception e) {
            LOGGER.error("Error querying gigeport cache with findManagedPortBySwitchPortId switchPortId : {0} -",e, switchPortId);
        }
        LOGGER.trace("findManagedPortBySwitchPortId method invoked with switchPortId {0} and result : {1}",
                switchPortId, gigePortInfos);
        // Only a non-empty result reaches findManagedGigePort, which needs at least one element
        // because it may call get(0).
        if (gigePortInfos != null && !gigePortInfos.isEmpty()) {
            managedGigeport = findManagedGigePort(gigePortInfos);
        } else {
            LOGGER.debug("Unable to find the  GigePortInfo using switchPortId - {0} in Cache. Either it is new port or could be deleted or the cache is inaccesible", switchPortId);
        }
        return managedGigeport;
    }
    
    @Override
    public GigePortInfo findManagedPortByMacAddress(String macAddress) {

        LOGGER.trace("In findManagedPortByMacAddress method invoked with port macAddress: {0}", macAddress);

        // Null or empty MAC addresses are rejected before the cache is touched.
        if (macAddress == null || macAddress.isEmpty()) {
            throw new IllegalArgumentException("Unexpected argument. Passed Port macAddress is not valid");
        }
        LOGGER.debug("In findManagedPortByMacAddress : macAddress :{0}", macAddress);
        List<GigePortInfo> gigePortInfos = null;
        GigePortInfo managedGigeport = null;

        StringBuilder qryBldr = new StringBuilder();
        // The MAC address is bound as a query argument through setArgs, not appended to the text.
        qryBldr.append("select * from GigePortInfo.GigePortInfo where macAddress=?");
        SqlQuery<Integer, GigePortInfo> sql = new SqlQuery<>(GigePortInfo.class, qryBldr.toString());
        sql.setArgs(macAddress);
        if (LOGGER.isDebugEnabled()) {
            LOGGER.debug("GigePortInfo cache Query in findManagedPortByMacAddress is {0} ", qryBldr.toString());
        }
        try (QueryCursor<Cache.Entry<Integer, GigePortInfo>> cursor = gigePortInfoCache.query(sql)) {
            gigePortInfos = cursor.getAll().stream().map(entry -> entry.getValue()).collect(Collectors.toList());
        } catch (Exception e) {
            LOGGER.error("Error querying gigeport cache with findManagedPortByMacAddress macAddress : {0} -", e,
                    macAddress);
        }

        LOGGER.trace("findManagedPortByMacAddress method invoked with macAddress {0} and result : {1}", macAddress,
                gigePortInfos);
        // As in the switch port lookup, no match or a failed query returns null.
        if (gigePortInfos != null && !gigePortInfos.isEmpty()) {
            managedGigeport = findManagedGigePort(gigePortInfos);
        } else {
            LOGGER.debug(
                    "Unable to find the  GigePortInfo using macAddress - {0} in Cache. Either it is new port or could be deleted or the cache is inaccesible",
                    macAddress);
        }
        return managedGigeport;
    }
    

    /**
     * finding managed gigePortInfo from list of matching gigePort objects.
     * @param gigePorts list of GigePortInfo objects
     * @return fabricManaged gigePortInfo object, or the first one if none is managed
     */
    public static GigePortInfo findManagedGigePort(List<GigePortInfo> gigePorts) {
        LOGGER.trace("In findManagedGigePort with gigePortinfo objects {0}", gigePorts);
        GigePortInfo gigePortInfo = null;
        // A single match is returned as it is, without checking its flags. With several, the first
        // port that is fabric managed (1), monitored (1) and not missing (0) wins, otherwise the
        // first element; for three matches where only the second has flags 1, 1, 0, the second is
        // returned.
        if (gigePorts.size() != 1) {
            for (GigePortInfo gigePort : gigePorts) {
                if (gigePort.getFabricManaged() == (short) 1 && gigePort.getMonitored() == 1 && gigePort.getMissing() == (short) 0) {
                    gigePortInfo = gigePort;
                    LOGGER.trace("In findManagedGigePort filtered gigePortinfo details  belongs to switch Id: {0}," +
                                    "fabric Managaged: {1},Switch Monitored: {2},Switch Missing: {3}",
                            gigePort.getVirtualSwitchId(),
                            gigePort.getFabricManaged(),
                            gigePort.getMonitored(),
                            gigePort.getMissing());
                    // Stops at the first qualifying port, so list order decides between several
                    // qualifying ports.
                    break;
                }
            }
            if (gigePortInfo == null) {
                gigePortInfo = gigePorts.get(0);
            }
        } else {
            gigePortInfo = gigePorts.get(0);
        }
        return gigePortInfo;
    }
}
