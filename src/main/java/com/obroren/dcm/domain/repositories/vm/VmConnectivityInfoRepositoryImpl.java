/*
 * Implements the custom VmConnectivityInfo queries as Ignite SQL over VmConnectivityInfoCache. The
 * cache handle comes from the injected IgniteSpringBean when the Spring context refreshes, and
 * every method uses it, so none may run before that event. Lookups build SqlQuery text from the
 * base "from VmConnectivityInfo" plus an optional where clause and return the cached values, or
 * null on failure. Deletes build DELETE statements with an IN list from createIn and run them as
 * SqlFieldsQuery without catching errors.
 */
package com.obroren.dcm.domain.repositories.vm;

import com.obroren.dcm.domain.model.vm.VmConnectivityInfo;
import com.obroren.dcm.domain.model.vm.VmConnectivityInfoKey;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.Iterator;
import java.util.List;
import java.util.UUID;
import java.util.stream.Collectors;

import javax.annotation.PostConstruct;
import javax.annotation.PreDestroy;
import javax.cache.Cache;

import org.apache.ignite.IgniteCache;
import org.apache.ignite.IgniteSpringBean;
import org.apache.ignite.cache.query.QueryCursor;
import org.apache.ignite.cache.query.SqlFieldsQuery;
import org.apache.ignite.cache.query.SqlQuery;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.context.event.ContextRefreshedEvent;
import org.springframework.context.event.EventListener;
import org.springframework.stereotype.Component;

@Component
@Lazy
public class VmConnectivityInfoRepositoryImpl implements VmConnectivityInfoCustomRepository
{
    @Autowired
    private IgniteSpringBean igniteSpringBean;

    /**
     * Assigned in handleContextRefresh and null until then; every lookup and delete reads it, and
     * cleanUp closes it.
     */
    private IgniteCache<VmConnectivityInfoKey, VmConnectivityInfo> vmConnectivityInfoCache;
    private static final Logger LOGGER = LoggerFactory.getLogger(VmConnectivityInfoRepositoryImpl.class);

    @PostConstruct
    private void init() {

    }
    @EventListener
    public void handleContextRefresh(ContextRefreshedEvent event) {
        // Runs on each ContextRefreshedEvent, so a repeated refresh fetches the handle for the
        // same named cache again.
        vmConnectivityInfoCache = igniteSpringBean.cache("VmConnectivityInfoCache");
    }

    @PreDestroy
    private void cleanUp() {
        try {
            // Failures while closing, including from a handle that was never set, are logged and
            // swallowed so bean destruction continues.
            vmConnectivityInfoCache.close();
        } catch (Exception ex) {
            LOGGER.error("Error occurs while cleanup VmConnectivityInfoRepositoryImpl ", ex);
        }
    }

    @Override
    public List<VmConnectivityInfo> getVmConnectivityInfoListForVcenterId(Integer vCenterId)
    {
        LOGGER.debug("In getVmConnectivityInfoListForVcenterId : {0}", vCenterId);
        List<VmConnectivityInfo> vmConnectivtyList = null;
        StringBuilder qryBldr = new StringBuilder("from VmConnectivityInfo ");
        // A null vCenterId drops the where clause, so every row in the cache is returned;
        // otherwise the id is appended as a literal, e.g. 12 gives "from VmConnectivityInfo where
        // VmConnectivityInfo.vcenterId = 12".
        if(vCenterId != null)
        {
            qryBldr.append("where ").append("VmConnectivityInfo.vcenterId = ").append(vCenterId);
        }

        SqlQuery<Integer, VmConnectivityInfo> sql = new SqlQuery<>(VmConnectivityInfo.class, qryBldr.toString());
        LOGGER.debug("VmConnectivityInfo cache Query {0}", qryBldr.toString());
        // Errors are logged and leave the result null; a query that matches nothing yields an
        // empty list, not null.
        try(QueryCursor<Cache.Entry<Integer, VmConnectivityInfo>> cursor = vmConnectivityInfoCache.query(sql)){
            vmConnectivtyList = cursor.getAll().stream().map(e -> e.getValue()).collect(Collectors.toList());
        }catch (Exception e){
            LOGGER.error("Error querying VmConnectivityInfo cache - ",e);
        }
        return vmConnectivtyList;
    }

    @Override
    public List<VmConnectivityInfo> getVmConnectivityInfoListForVmUUID(String vmUuid)
    {
        LOGGER.debug("In getVmConnectivityInfoListForVmUUID : {0}", vmUuid);
        List<VmConnectivityInfo> vmConnectivtyList = null;
        StringBuilder qryBldr = new StringBuilder("from VmConnectivityInfo ");
        // A null or empty UUID means no filter, so all rows are returned.
        boolean filterByUuid = vmUuid != null && !vmUuid.isEmpty();
        if(filterByUuid)
        {
            // This single ? must stay in step with the setArgs call below; both are guarded by the
            // same filterByUuid flag.
            qryBldr.append("where ").append("VmConnectivityInfo.vmUuid").append(" = ?");
        }

        SqlQuery<Integer, VmConnectivityInfo> sql = new SqlQuery<>(VmConnectivityInfo.class, qryBldr.toString());
        if(filterByUuid)
        {
            // bind the UUID as a parameter instead of splicing it into the SQL text
            sql.setArgs(vmUuid);
        }
        LOGGER.debug("VmConnectivityInfo cache Query {0}", qryBldr.toString());
        // As in the vCenter lookup, a failure returns null, while no matches return an empty list.
        try(QueryCursor<Cache.Entry<Integer, VmConnectivityInfo>> cursor = vmConnectivityInfoCache.query(sql)){
            vmConnectivtyList = cursor.getAll().stream().map(e -> e.getValue()).collect(Collectors.toList());
        }catch (Exception e){
            LOGGER.error("Error querying VmConnectivityInfo cache ",e);
        }
        return vmConnectivtyList;
    }

	@Override
	public List<VmConnectivityInfo> findByDevicePortGuid(List<UUID> devicePortGuids)
	{	
		LOGGER.info("findByDevicePortGuid : {0}", devicePortGuids);
		List<VmConnectivityInfo> vmConnectivtyList = null;
		StringBuilder qryBldr = new StringBuilder("from VmConnectivityInfo ");
		// A null or empty list leaves out the where clause, so every row is returned; otherwise
		// [a, b] yields "where devicePortGuid in  ('a','b' )", each UUID written through its
		// toString.
		if(devicePortGuids != null && !devicePortGuids.isEmpty()) 
		{
			qryBldr.append("where devicePortGuid");
			qryBldr.append(createIn(devicePortGuids));
		}
		
		SqlQuery<Integer, VmConnectivityInfo> sql = new SqlQuery<>(VmConnectivityInfo.class, qryBldr.toString());
		
		// Like the other lookups, any query error is logged and null is returned.
		try(QueryCursor<Cache.Entry<Integer, VmConnectivityInfo>> cursor = vmConnectivityInfoCache.query(sql))
		{
			vmConnectivtyList = cursor.getAll().stream().map(e -> e.getValue()).collect(Collectors.toList());
		}
		catch (Exception e)
		{
			LOGGER.error("Error querying VmConnectivityInfo cache ", e);
		}
		
		return vmConnectivtyList;
	}
	
	/**
	 * Builds an IN clause by wrapping each value's toString in single quotes and joining them with
	 * commas; e.g. [3, 8] gives " in  ('3','8' )". Null or empty input gives an empty string, and
	 * every caller checks for that case before calling.
	 */
	private String createIn(List<?> values) 
	{
        if (values == null || values.isEmpty()) {
            return "";
        }
        StringBuilder query = new StringBuilder();
        query.append(" in ");
        query.append(" (");
        for (Iterator<?> iterator = values.iterator(); iterator.hasNext();) {
            query.append("'" + iterator.next() + "'");
            if (iterator.hasNext()) {
                query.append(",");
            }
        }
        query.append(" )");
        return query.toString();
    }

    @Override
    public void removeHostDbIds(List<Integer> deviceEnclosures)
    {
        LOGGER.info("removeHostDbIds : {0}", deviceEnclosures);
        // Nothing runs for a null or empty list; e.g. [5, 6] yields "delete from
        // VmConnectivityInfo where hostDbId in  ('5','6' )".
        if(deviceEnclosures != null && !deviceEnclosures.isEmpty())
        {
            StringBuilder qryBldr = new StringBuilder("delete from VmConnectivityInfo ");
            qryBldr.append("where hostDbId");
            qryBldr.append(createIn(deviceEnclosures));

            LOGGER.info("Sql query to delete device enclosures {0}", qryBldr);
            SqlFieldsQuery sql = new SqlFieldsQuery(qryBldr.toString());
            // Unlike the lookups, this call is not wrapped in try/catch, so a failed delete throws
            // to the caller.
            vmConnectivityInfoCache.query(sql);
        }
    }

    @Override
    public void removeSwitchPortIds(List<Integer> switchPortIds)
    {
        LOGGER.info("removeSwitchPortIds : {0}", switchPortIds);
        // Same guard and IN-list delete as removeHostDbIds, applied to the switchPortId column.
        if(switchPortIds != null && !switchPortIds.isEmpty())
        {
            StringBuilder qryBldr = new StringBuilder("delete from VmConnectivityInfo ");
            qryBldr.append("where switchPortId");
            qryBldr.append(createIn(switchPortIds));
            LOGGER.info("Sql query to delete device switchPortIds {0}", qryBldr);
            SqlFieldsQuery sql = new SqlFieldsQuery(qryBldr.toString());
            vmConnectivityInfoCache.query(sql);
        }
    }

    @Override
    public void removeDevicePortIds(List<Integer> devicePortIds)
    {
        LOGGER.info("removeDevicePortIds : {0}", devicePortIds);
        // Same guard and IN-list delete as removeHostDbIds, applied to the devicePortId column.
        if(devicePortIds != null && !devicePortIds.isEmpty())
        {
            StringBuilder qryBldr = new StringBuilder("delete from VmConnectivityInfo ");
            qryBldr.append("where devicePortId");
            qryBldr.append(createIn(devicePortIds));
            LOGGER.info("Sql query to delete devicePortIds {0}", qryBldr);
            SqlFieldsQuery sql = new SqlFieldsQuery(qryBldr.toString());
            vmConnectivityInfoCache.query(sql);
        }
    }

    /**
     * Does nothing for a null or empty list. The clause comes straight from createIn.
     */
    @Override
    public void removeVcenterIds(List<Integer>  vcenterIds)
    {
        LOGGER.info("removeVcenterId() vcenterIds={0}",vcenterIds);
        if (vcenterIds == null || vcenterIds.isEmpty()) return;
        StringBuilder queryBuilder = new StringBuilder();
        // For [2] the statement becomes "delete from VmConnectivityInfo where vcenterId  in  ('2'
        // )"; the doubled spaces come from this prefix and from createIn's leading space.
        queryBuilder.append("delete from VmConnectivityInfo where vcenterId ");
        queryBuilder.append(createIn(vcenterIds));
        LOGGER.info("Constructed Sql query to delete vcenterId {0}", queryBuilder);
        SqlFieldsQuery query = new SqlFieldsQuery(queryBuilder.toString());
        vmConnectivityInfoCache.query(query);
    }

    @Override
    public void removeVmIds(List<Integer> vmIds){
        LOGGER.info("removeVmId() vmIds={0}",vmIds);
        // Returning early on null or empty means createIn never gets an empty list; [9, 10]
        // deletes the rows whose vmId is 9 or 10.
        if (vmIds == null || vmIds.isEmpty()) return;
        StringBuilder queryBuilder = new StringBuilder();
        queryBuilder.append("delete from VmConnectivityInfo where vmId ");
        queryBuilder.append(createIn(vmIds));
        LOGGER.info("Constructed Sql query to delete vmIds {0}", queryBuilder);
        SqlFieldsQuery query = new SqlFieldsQuery(queryBuilder.toString());
        vmConnectivityInfoCache.query(query);
    }

    @Override
    public void removeFabricIds(List<Integer> fabricIds){
        LOGGER.info("removeFabricId() fabricIds={0}",fabricIds);
        // Same guard and IN-list delete as removeVmIds, applied to the fabricId column; like the
        // other deletes, a failed query is not caught here.
        if (fabricIds == null || fabricIds.isEmpty()) return;
        StringBuilder queryBuilder = new StringBuilder("delete from VmConnectivityInfo where fabricId ");
        queryBuilder.append(createIn(fabricIds));
        LOGGER.info("Constructed Sql query to delete fabricIds {0}", queryBuilder);
        SqlFieldsQuery query = new SqlFieldsQuery(queryBuilder.toString());
        vmConnectivityInfoCache.query(query);
    }
	
}
