/*
 * Answers the custom inventory queries by building Ignite SQL field queries over the switch,
 * switch health, switch port and device tables. handleContextRefresh fetches the cache handles
 * from the Ignite bean. The two switch queries run through the health summary cache, so they need
 * that refresh to have happened, while the port and device queries fetch the port cache again on
 * each call. Each method appends a condition for every filter it is given, runs the text through
 * one cache, and either returns the row cursor or copies the first column into a list of ids.
 * Exceptions are printed, which leaves a null cursor or an empty or partial list.
 */
package com.obroren.dcm.domain.repositories.inventory;

import com.obroren.dcm.domain.model.dashboard.SwitchHealthSummary;
import com.obroren.dcm.domain.model.sw.SwitchInfo;
import com.obroren.dcm.domain.model.sw.SwitchPortInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;

import org.apache.ignite.IgniteCache;
import org.apache.ignite.IgniteSpringBean;
import org.apache.ignite.cache.query.QueryCursor;
import org.apache.ignite.cache.query.SqlFieldsQuery;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.context.event.ContextRefreshedEvent;
import org.springframework.context.event.EventListener;
import org.springframework.stereotype.Component;

@Component
@Lazy
public class InventoryRepositoryCustomImpl implements InventoryRepositoryCustom {

    private final static Logger LOG = LoggerFactory.getLogger(InventoryRepositoryCustomImpl.class);
    /**
     * These handles stay null until handleContextRefresh assigns them. In this class switchesCache
     * is used only by cleanup.
     */
    private IgniteCache<Integer, SwitchInfo> switchesCache;
    /**
     * The entry point for both switch queries. Their SQL names its schemas explicitly, so this
     * cache only supplies the query engine.
     */
    private IgniteCache<Integer, SwitchHealthSummary> switchHealthSummaryCache;
    /**
     * Reassigned from the Ignite bean at the start of every port and device query, so those
     * methods do not wait for the refresh event.
     */
    private IgniteCache<Integer, SwitchPortInfo> switchPortInfoCache;

    @Autowired
    private IgniteSpringBean igniteSpringBean;

    @PostConstruct
    private final void init() {

    }

    /**
     * Runs on every context refresh and reads the three cache handles again by name;
     * getSwitchSummaryByIds and getSwitchDetails rely on it having run.
     */
    @EventListener
    public void handleContextRefresh(ContextRefreshedEvent event) {

        switchesCache = igniteSpringBean.cache("SwitchesCache");
        switchHealthSummaryCache = igniteSpringBean.cache("SwitchHealthSummaryCache");
        switchPortInfoCache = igniteSpringBean.cache("SwitchPortInfoCache");
    }

    /**
     * Closes the two switch caches in turn. Any exception is logged at debug level and swallowed
     * so bean destruction continues, but a failure on the first close skips the second.
     */
    @PreDestroy
    private final void cleanup() {
        try {
            switchesCache.close();
            switchHealthSummaryCache.close();

        } catch (Exception e) {
            LOG.debug("Exception on cleanup : {}", e.getLocalizedMessage());
        }
    }

    /**
     * Returns rows in the order id, guid, overallScore, firmwareVersion, modelNumber, switchMode,
     * multiCpCapable, fcipCircuitCapable, embedded, and callers read cells by that index.
     */
    @Override
    public QueryCursor<List<?>> getSwitchSummaryByIds(List<Integer> switchId) {
        // A missing switch is only listed when no present record shares its id
        StringBuilder query = new StringBuilder( "select SwitchInfoa.id,SwitchInfoa.guid,SwitchHealthSummary.overallScore,SwitchInfoa.firmwareVersion," +
                "SwitchInfoa.modelNumber,SwitchInfoa.switchMode,SwitchInfoa.multiCpCapable,SwitchInfoa.fcipCircuitCapable,SwitchInfoa.embedded from SwitchInfo.SwitchInfo as SwitchInfoa," +
                "SwitchHealthSummarySchema.SwitchHealthSummary where SwitchInfoa.guid=SwitchHealthSummary.guid and  (SwitchInfoa.missing =0 or ((select count(*) from SwitchInfo.SwitchInfo as SwitchInfob " +
                "where SwitchInfoa.id=SwitchInfob.id and SwitchInfob.missing =0)=0)) "
        );
        // An empty list leaves out the id filter, so every joined switch row comes back. For [3,
        // 5] the text gains AND SwitchInfoa.id IN(3,5).
        if(!switchId.isEmpty()) {
            query.append(" AND SwitchInfoa.id IN("+ switchId.stream().map(Object::toString).collect(Collectors.joining(","))+") ");
        }
        // Stays null when building or running the query throws, because the exception is only
        // printed.
        QueryCursor<List<?>> result = null;
        try {
            SqlFieldsQuery fieldsQuery = new SqlFieldsQuery(query.toString());
            result = switchHealthSummaryCache.query(fieldsQuery);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * ANDs a condition for each non-null argument onto the guid join with SwitchHealthSummary and
     * returns the ids of the matching switches.
     */
    @Override
    public List<Integer> getSwitchDetails(String version, String modelNumber, Short switchMode, Short directors, Short extension, Short embedded, Short switches, List<Short> excludeSwitchModes,Integer lowerLimitStatus, Integer upperLimitStatus,List<Integer> switchId) {
        // The flag value compared against by the switches filter.
        int CAPABLE_BIT = 1;
        // Holds the bind values for the only two ? placeholders, version then modelNumber, in the
        // order they are appended.
        List<Object> args = new ArrayList<>();
        StringBuilder query = new StringBuilder("select SwitchInfo.id from SwitchInfo.SwitchInfo,SwitchHealthSummarySchema.SwitchHealthSummary where SwitchInfo.guid=SwitchHealthSummary.guid ");
        if(version!= null)
        {
            query.append(" and SwitchInfo.firmwareVersion=?");
            args.add(version);
        }
        if(modelNumber!= null)
        {
            query.append(" and SwitchInfo.modelNumber=?");
            args.add(modelNumber);
        }
        // The Short filters are written into the text as quoted literals rather than bound as
        // parameters.
        if(switchMode != null)
        {
            query.append(" and SwitchInfo.switchMode='"+switchMode+"'");
        }
        if(directors!= null)
        {
            query.append(" and SwitchInfo.multiCpCapable='"+directors+"'");
        }
        if(extension != null)
        {
            query.append(" and SwitchInfo.fcipCircuitCapable='"+extension+"'");
        }
        // Asking for embedded switches also pins switchMode to 0.
        if(embedded != null)
        {
            query.append(" and SwitchInfo.embedded='"+embedded+"'");
            query.append(" and SwitchInfo.switchMode='0'");
        }
        // Only whether switches is null matters here. A non-null value drops any switch flagged 1
        // as embedded, extension-capable or multi-CP-capable, and any switch whose mode is in
        // excludeSwitchModes, which must then be non-null.
        if(switches != null)
        {
            query.append(" and SwitchInfo.embedded!='"+CAPABLE_BIT+"'" + " and SwitchInfo.fcipCircuitCapable!='"+CAPABLE_BIT+"'" + " and SwitchInfo.multiCpCapable!='"+CAPABLE_BIT+"'" +
                         " AND SwitchInfo.switchMode not IN("+ excludeSwitchModes.stream().map(Object::toString).collect(Collectors.joining(","))+") ");
        }
        // Both score limits are inclusive: a lower limit of 50 and an upper limit of 80 keep
        // scores from 50 to 80.
        if(lowerLimitStatus != null) {
            query.append(" and SwitchHealthSummary.overallScore>='" + lowerLimitStatus + "'");
        }
        if(upperLimitStatus != null) {
            query.append(" and SwitchHealthSummary.overallScore<='" + upperLimitStatus + "'");
        }
        if(!switchId.isEmpty()) {
            query.append(" AND SwitchInfo.id IN("+ switchId.stream().map(Object::toString).collect(Collectors.joining(","))+") ");
        }
        QueryCursor<List<?>> result = null;
        List<Integer> SwitchList = new ArrayList<>();
        try {
            SqlFieldsQuery fieldsQuery = new SqlFieldsQuery(query.toString());
            fieldsQuery.setArgs(args.toArray());
            result = switchHealthSummaryCache.query(fieldsQuery);
            result.forEach(cache -> {
                // A null id cell becomes 0, and other cells are parsed from their string form.
                Integer switchID = cache.get(0) != null ? Integer.parseInt(cache.get(0).toString()) : 0;
                SwitchList.add(switchID);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return SwitchList;
    }

    /**
     * Counts ports by type among the given ids, returning rows of portType then portCount.
     */
    @Override
    public QueryCursor<List<?>> getPortSummary(List<Integer> portID) {
        String query = "SELECT type AS portType, COUNT(*) AS portCount FROM SwitchPortInfo" +
                " WHERE id IN("+ portID.stream().map(Object::toString).collect(Collectors.joining(","))+") GROUP BY portType ";
       QueryCursor<List<?>> result = null;
        try {
            switchPortInfoCache = igniteSpringBean.cache("SwitchPortInfoCache");
            SqlFieldsQuery fieldsQuery = new SqlFieldsQuery(query.toString());
            result = switchPortInfoCache.query(fieldsQuery);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public QueryCursor<List<?>> getPortCountByFabric(List<Integer> portID, Integer limit, List<String> portTypes) {
        // An empty type list matches nothing
        String typePlaceholders = portTypes.isEmpty() ? "''"
                : portTypes.stream().map(type -> "?").collect(Collectors.joining(","));
        // Keeps only ports of the listed types, counts them per fabric, and returns at most limit
        // fabrics, largest count first. For types [A, B] the clause reads type in (?,?), and
        // setArgs binds A then B.
        String query = "SELECT  fabricId, COUNT(*) AS portCount FROM SwitchPortInfo" +
                " WHERE id IN("+ portID.stream().map(Object::toString).collect(Collectors.joining(","))
                + ") and  type in ("+ typePlaceholders
                + ") GROUP BY fabricId ORDER BY portCount desc LIMIT "+ limit ;
        QueryCursor<List<?>> result = null;
        try {
            switchPortInfoCache = igniteSpringBean.cache("SwitchPortInfoCache");
            SqlFieldsQuery fieldsQuery = new SqlFieldsQuery(query.toString());
            // With no types the text has no placeholders and the bound array is empty, so the two
            // stay in step.
            fieldsQuery.setArgs(portTypes.toArray());
            result = switchPortInfoCache.query(fieldsQuery);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    /**
     * Breaks port counts down per fabric and type, limited to the given fabric ids and port ids.
     * Rows are fabricId, portType, portCount.
     */
    @Override
    public QueryCursor<List<?>> getPortSummaryByFabricTopN(List<Integer> fabricID, List<Integer> portID) {
        String query = "SELECT  fabricId, type as portType, COUNT(*) as portCount FROM SwitchPortInfo" +
                " WHERE fabricId IN ("+ fabricID.stream().map(Object::toString).collect(Collectors.joining(","))+") AND" +
                " id IN("+ portID.stream().map(Object::toString).collect(Collectors.joining(",")) +") GROUP BY fabricId, portType ";
        QueryCursor<List<?>> result = null;
        try {
            switchPortInfoCache = igniteSpringBean.cache("SwitchPortInfoCache");
            SqlFieldsQuery fieldsQuery = new SqlFieldsQuery(query.toString());
            result = switchPortInfoCache.query(fieldsQuery);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public List<Integer> getPortDetailByType(Integer fabricId,List<Integer> portId,List<String> portType) {
        // Tracks whether WHERE has already been written so that each later filter starts with AND
        // instead. With no fabric, types [A] and ids [4], the text ends WHERE type IN (?) AND id
        // IN(4).
        boolean whereAppended = false;
        List<Object> args = new ArrayList<>();
        StringBuilder query = new StringBuilder("SELECT  id FROM SwitchPortInfo ");
        // fabricId is inlined into the text, so the port types are the only bound values.
        if(fabricId != null)
        {
            query.append(" WHERE fabricId=" + fabricId);
            whereAppended = true;
        }
        if(!portType.isEmpty()) {
            String typePlaceholders = portType.stream().map(type -> "?").collect(Collectors.joining(","));
            args.addAll(portType);
            if (whereAppended) {
                query.append(" and type IN (" + typePlaceholders + ")");
            } else {
                query.append(" WHERE type IN (" + typePlaceholders + ")");
                whereAppended = true;
            }
        }
        if(!portId.isEmpty()) {
            if (whereAppended) {
                query.append(" AND id IN(" + portId.stream().map(Object::toString).collect(Collectors.joining(",")) + ") ");
            } else {
                query.append(" WHERE id IN(" + portId.stream().map(Object::toString).collect(Collectors.joining(",")) + ") ");
                whereAppended = true;
            }
        }
        QueryCursor<List<?>> result = null;
        List<Integer> portList = new ArrayList<>();
        try {
            switchPortInfoCache = igniteSpringBean.cache("SwitchPortInfoCache");
            SqlFieldsQuery fieldsQuery = new SqlFieldsQuery(query.toString());
            fieldsQuery.setArgs(args.toArray());
            result = switchPortInfoCache.query(fieldsQuery);
            result.forEach(cache -> {
                // A null id cell becomes 0.
                Integer portID = cache.get(0) != null ? Integer.parseInt(cache.get(0).toString()) : 0;
                portList.add(portID);
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return portList;
    }
    /**
     * Lists device ports that belong to an enclosure, as id, wwn, name, portrole, basetype, type,
     * mappedby. exportType selects which ports count as host or storage ports.
     */
    @Override
    public QueryCursor<List<?>> getDeviceExport(String exportType) {
        String query = "select device_enclosure_info.id, device_port_info.wwn,device_enclosure_info.name,device_port_info.portrole,device_enclosure_info.basetype,device_enclosure_info.type," +
                "device_port_info.mappedby from deviceportsinfo.deviceportinfo as device_port_info, deviceenclosureinfo.deviceenclosureinfo as device_enclosure_info where " +
                "device_enclosure_info.id = device_port_info.deviceenclosureid and device_port_info.deviceenclosureid is not null   ";
        // Host keeps ports with mappedby 1 on HBA Host enclosures, plus Target ports on Hybrid HBA
        // Host enclosures. Matching ignores case, and a null exportType throws here, outside the
        // try.
        if(exportType.equalsIgnoreCase("Host")) {
            query = query + " and ((device_port_info.mappedby='1' and device_enclosure_info.basetype in ('HBA Host')) " +
                     "or (device_enclosure_info.basetype='HBA Host' and device_enclosure_info.type='Hybrid'" +
                    " and device_port_info.portrole='Target')) ";
        }
        else if(exportType.equalsIgnoreCase("Storage")) {
    // Storage mirrors Host: it keeps mapped ports on Storage Array enclosures, plus Initiator
    // ports on Hybrid Storage Array enclosures.
    query = query + " and ((device_port_info.mappedby='1' and device_enclosure_info.basetype in ('Storage Array')) " +
             "or  (device_enclosure_info.basetype='Storage Array'" +
            " and device_enclosure_info.type='Hybrid' and device_port_info.portrole='Initiator'))";
        }
        else if(exportType.equalsIgnoreCase("All")) {
       // All combines the Host and Storage conditions with OR. Any other exportType adds no
       // condition and returns every port linked to an enclosure.
       query = query + " and ((device_port_info.mappedby='1' and device_enclosure_info.basetype in ('HBA Host','Storage Array')) " +
               "or ((device_enclosure_info.basetype='HBA Host' and device_enclosure_info.type='Hybrid'" +
                " and device_port_info.portrole='Target') " +
               "or(device_enclosure_info.basetype='Storage Array'" +
               " and device_enclosure_info.type='Hybrid' and device_port_info.portrole='Initiator')))";
        }
        QueryCursor<List<?>> result = null;
        try {
            // The port cache serves only as the query entry point, since the device tables are
            // named with their schemas.
            switchPortInfoCache = igniteSpringBean.cache("SwitchPortInfoCache");
            SqlFieldsQuery fieldsQuery = new SqlFieldsQuery(query.toString());
            result = switchPortInfoCache.query(fieldsQuery);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    @Override
    public QueryCursor<List<?>> getAllDevicePorts() {
        // The left join keeps ports that have no enclosure, and their enclosure columns come back
        // null. Rows carry deviceenclosureid, wwn, deviceenclosurename, portrole, basetype, type,
        // mappedby, createdby, the port id, the port guid and the enclosure guid.
        String query = "select device_port_info.deviceenclosureid, device_port_info.wwn,device_port_info.deviceenclosurename,device_port_info.portrole,device_enclosure_info.basetype,device_enclosure_info.type," +
                "device_port_info.mappedby,device_enclosure_info.createdby,device_port_info.id,device_port_info.guid,device_enclosure_info.guid from deviceportsinfo.deviceportinfo as device_port_info  left join " +
                "deviceenclosureinfo.deviceenclosureinfo as device_enclosure_info on device_enclosure_info.id = device_port_info.deviceenclosureid ";
        QueryCursor<List<?>> result = null;
        try {
            switchPortInfoCache = igniteSpringBean.cache("SwitchPortInfoCache");
            SqlFieldsQuery fieldsQuery = new SqlFieldsQuery(query.toString());
            result = switchPortInfoCache.query(fieldsQuery);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

}
