/*
 * Answers switch lookups against the Ignite cache named "SwitchesCache" by building SQL text,
 * running it as a SqlQuery or SqlFieldsQuery, and returning SwitchInfo lists, single records, id
 * lists, counts or raw field cursors. The cache handle is fetched in handleContextRefresh and kept
 * in one shared field that every query method reads, so queries work only after the context
 * refresh event has run; cleanup closes the handle on shutdown. Many list lookups build only an
 * "and ..." fragment and pass it to executeQuery, which prefixes the fabricManaged = 1 and
 * monitored = 1 filter and can append a suffix such as an order clause. The single-record finders
 * share findManagedSwitch(List) to pick one record when a key matches several rows. Many query
 * failures are caught and logged and leave null or an empty result, while getFabricId rethrows and
 * getCustomizedSwitchInfo and deleteSwitchesByFabricId do not catch.
 */
package com.obroren.dcm.domain.repositories.sw;

import com.obroren.dcm.domain.model.sw.SwitchInfo;
import com.obroren.dcm.domain.model.sw.SwitchInfoKey;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.StringJoiner;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;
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
import org.springframework.util.CollectionUtils;

/**
 * Declared lazy, so Spring creates this bean when it is first requested rather than during
 * startup.
 */
@Component
@Lazy
public class SwitchInfoRepositoryImpl implements SwitchInfoRepositoryCustom {
   private static final Logger LOG = LoggerFactory.getLogger(SwitchInfoRepositoryImpl.class);
    
    /**
     * Assigned only in handleContextRefresh and read by every query method, so it stays null until
     * the context refresh event has been delivered.
     */
    private IgniteCache<SwitchInfoKey, SwitchInfo> switchesCache;

    /**
     * Lazy at the injection point, so Spring injects a proxy and resolves the real Ignite bean on
     * its first method call, here the cache lookup on context refresh.
     */
    @Autowired
    @Lazy private IgniteSpringBean igniteSpringBean;
    
    @PostConstruct
    private final void init() {} 

    /**
     * Runs on each ContextRefreshedEvent and reassigns the shared cache handle, so a repeated
     * refresh simply replaces it with a fresh lookup by the same name.
     */
    @EventListener
    public void handleContextRefresh(ContextRefreshedEvent event) {
    	switchesCache = igniteSpringBean.cache("SwitchesCache");
    }
    
    /**
     * Runs on bean destruction; any exception from closing, including a NullPointerException when
     * no refresh event ever set the field, is logged at debug level and not rethrown, so shutdown
     * carries on.
     */
    @PreDestroy
    private final void cleanup() {
        try {
            switchesCache.close();
        } catch (Exception e) {
            LOG.debug("Exception on cleanup : {0}", new Object[] { e.getLocalizedMessage() });
        }
    }

    // Doubles single quotes so a value can be embedded safely in a quoted SQL literal
    private static String escapeLiteral(String value) {
        // Example: O'Neil becomes O''Neil, which the SQL engine reads back as O'Neil inside
        // quotes; a null input comes back as null, and the callers' string concatenation then
        // turns it into the text null.
        return value == null ? null : value.replace("'", "''");
    }
    
    /**
     * Reads switches in the given fabrics in any managed, monitored or missing state. Fabric ids
     * are bound as parameters rather than written into the text: one "?" per id, then the ids as
     * arguments in the same order. A null list fails at fabIds.size() before any query runs.
     */
    @Override
	public List<SwitchInfo> getSwitchDetailsByFabricIds(List<Integer> fabIds) {
		LOG.trace("getSwitchDetailsByFabricIds method invoked with fabric ids {0}", fabIds);
		List<SwitchInfo> switchInfos = null;
		List<Object> objArray = new ArrayList<Object>();
		StringBuilder qryBldr = new StringBuilder("from SwitchInfo ");
		qryBldr.append("where ");
		// Example: fabIds [3, 7] gives two "?" entries, so the query becomes "from SwitchInfo
		// where SwitchInfo.fabricId in (?,?) " with arguments 3 and 7.
		String[] paramArray = new String[fabIds.size()];
		Arrays.fill(paramArray, "?");
		qryBldr.append(String.format("SwitchInfo.fabricId in (%s) ", String.join(",", paramArray)));
		objArray.addAll(fabIds);
		SqlQuery<Integer, SwitchInfo> sql = new SqlQuery<Integer, SwitchInfo>(SwitchInfo.class, qryBldr.toString());
		LOG.debug("SwitchInfo cache Query for getSwitchDetailsByFabricIds with fabricIds {0} and query {1} ", fabIds, qryBldr.toString());
		// objArray is empty only when fabIds is empty; then no arguments are bound and the text
		// holds an empty "in ()" list.
		if (!CollectionUtils.isEmpty(objArray)) {
			sql = sql.setArgs(objArray.toArray());
		}
		// Try-with-resources closes the cursor after getAll has read every row; only the cache
		// values are kept, the keys are dropped.
		try (QueryCursor<Cache.Entry<Integer, SwitchInfo>> cursor = switchesCache.query(sql);) {
			switchInfos = cursor.getAll().stream()
					.map((Cache.Entry<Integer, SwitchInfo> e) -> e.getValue())
							.collect(Collectors.toList());
		} catch (Exception e) {
			// The error is logged and not rethrown, so callers receive null rather than an empty
			// list when the query fails.
			LOG.error("Error querying switch cache - {0}", e, fabIds);
		}
		LOG.trace("getSwitchDetailsByFabricIds method completed with fabric ids {0} and result {1}", fabIds, switchInfos);
		return switchInfos;
	}
	
	/**
	 * Returns raw rows whose columns follow the select order ID, GUID, NAME, WWN, IPADDRESS, with
	 * no managed or monitored filter. A null or empty id list leaves out the where clause and
	 * selects every row. The cursor is returned open, so closing it is left to the caller, and
	 * query errors propagate because nothing is caught here.
	 */
	@Override
	public QueryCursor<List<?>> getCustomizedSwitchInfo(List<Integer> switchIdList) {
		LOG.trace("getCustomizedSwitchInfo method invoked with switch ids {0}", switchIdList);
		QueryCursor<List<?>> cursor = null;
		String finalQuery = "select ID,GUID,NAME,WWN,IPADDRESS from SwitchInfo.SwitchInfo ";
		if (switchIdList != null && switchIdList.size() > 0) {
			StringBuilder conditionQuery = new StringBuilder(finalQuery);
			conditionQuery.append(" where SwitchInfo.id in (param1)");
			StringBuilder inQueryString = new StringBuilder();
			// Each id is prefixed with ", " so the loop needs no first-element check; the leading
			// separator is removed in the next step.
			for (Integer each : switchIdList) {
				inQueryString.append(", ").append(each);
			}
			// Example: ids [4, 9] build ", 4, 9", replaceFirst strips the first ", " to give "4,
			// 9", and the placeholder is replaced to give "... where SwitchInfo.id in (4, 9)". The
			// replacement holds only digits, minus signs, commas and spaces, so replaceAll treats
			// it as plain text.
			finalQuery = conditionQuery.toString().replaceAll("param1", (inQueryString.toString().replaceFirst(", ", "")));
		}
		SqlFieldsQuery sql = new SqlFieldsQuery(finalQuery);
		cursor = switchesCache.query(sql);
		LOG.trace("getCustomizedSwitchInfo method completed with switch ids {0} result cursor {1}", switchIdList, cursor);
		return cursor;
	}

    /**
     * Queries the switch cache for managed and monitored switches with the given ids,
     * applying the requested sort order and paging.
     */
    @Override
    public List<SwitchInfo> getSwitchInfoById(List<Integer> ids, Integer startIndex, Integer noOfRecords, String sortColumn, String order) {
        LOG.trace("getSwitchInfoById method invoked with switch ids {0}, startIndex: {1}, noOfRecords: {2}, sortColumn: {3}, order: {4}", ids, startIndex, noOfRecords, sortColumn, order);
        StringBuilder query = new StringBuilder();
        // A null or empty id list adds no id filter, so only the managed, monitored and paging
        // conditions apply.
        if (ids != null && !CollectionUtils.isEmpty(ids)) {
            query.append(" and id in (");
            query.append(ids.stream().map(Object::toString).collect(Collectors.joining(",")));
            query.append(") ");
        }
        // Example: ids [1, 2], startIndex 20, noOfRecords 10, sortColumn name and order desc give
        // " and id in (1,2)  order by name desc offset 20 limit 10", which executeQuery places
        // after its fixed filter.
        query.append(createSort(startIndex, noOfRecords, sortColumn, order));
        if (LOG.isDebugEnabled())
        		LOG.debug("Query String in getSwitchInfoById is {0}", query.toString());
		List<SwitchInfo> result = executeQuery(query.toString());
		LOG.trace("getSwitchInfoById method completed for switch ids {0}, startIndex: {1}, noOfRecords: {2}, sortColumn: {3}, order: {4} and result is {5}", ids, startIndex, noOfRecords, sortColumn, order, result);
		return result;
    }
	
    /**
     * Same id filter as the paged overload but with no order or paging; a null or empty list
     * returns every managed and monitored switch.
     */
    @Override
    public List<SwitchInfo> getSwitchInfoById(List<Integer> switchIds) {
        LOG.trace("getSwitchInfoById method invoked with switch ids {0}", switchIds);
        StringBuilder query = new StringBuilder();
        if (switchIds != null && !CollectionUtils.isEmpty(switchIds)) {
            query.append(" and id in (");
            query.append(switchIds.stream().map(Object::toString).collect(Collectors.joining(",")));
            query.append(") ");
        }
        
        if (LOG.isDebugEnabled())
        		LOG.debug("Query String in getSwitchInfoById with only switchIds is {0}", query.toString());
		List<SwitchInfo> result = executeQuery(query.toString());
		LOG.trace("getSwitchInfoById method invoked with switch ids {0} and result {1}", switchIds, result);
		return result;
    }
    
    public List<SwitchInfo> getSwitchInfoByPhysicalId(List<Integer> physicalSwitchIds) {
        LOG.trace("getSwitchInfoByPhysicalId method invoked with physical switch ids {0}", physicalSwitchIds);
        StringBuilder query = new StringBuilder();
        if (physicalSwitchIds != null && !CollectionUtils.isEmpty(physicalSwitchIds)) {
            query.append(" and physicalSwitchId in (");
            query.append(physicalSwitchIds.stream().map(Object::toString).collect(Collectors.joining(",")));
            query.append(") ");
        }
        
        if (LOG.isDebugEnabled())
        		LOG.debug("Query String in getSwitchInfoByPhysicalId is {0}", query.toString());
		List<SwitchInfo> result = executeQuery(query.toString());
		LOG.trace("getSwitchInfoByPhysicalId method invoked with physical switch ids {0} and result {1}", physicalSwitchIds, result);
		return result;
    }
    
    /**
     * Looks the id up in every state, not just managed rows, then narrows the matches with
     * findManagedSwitch(List). A null id returns null, a zero or negative id throws
     * IllegalArgumentException, and when nothing is found, or the query fails and leaves the list
     * null, it throws IllegalArgumentException too, unlike the guid and wwn finders, which return
     * null.
     */
    @Override
    public SwitchInfo findManagedSwitch(Integer switchId) {
    	LOG.trace("In findManagedSwitch method invoked with switch id {0}", switchId);
        if (switchId == null)
			return null;
		if (switchId <= 0)
			throw new IllegalArgumentException("Unexpected argument. Passed switchId is not valid");
		LOG.debug("In findManagedSwitch : {0}", new Object[] { switchId });
		List<SwitchInfo> switchInfos = null;
		StringBuilder qryBldr = new StringBuilder();

		// Example: switchId 42 gives "select * from SwitchInfo.SwitchInfo where id=42"; the id is
		// an Integer, so only its digits enter the text.
		qryBldr.append("select * from SwitchInfo.SwitchInfo where id=");
		qryBldr.append(switchId);
        SqlQuery<Integer, SwitchInfo> sql = new SqlQuery<Integer, SwitchInfo>(SwitchInfo.class, qryBldr.toString());
        if (LOG.isDebugEnabled()) {
        		LOG.debug("SwitchInfo cache Query in findManagedSwitch is {0} ", qryBldr.toString());
        }
		try (QueryCursor<Cache.Entry<Integer, SwitchInfo>> cursor = switchesCache.query(sql);) {
			switchInfos = cursor.getAll().stream()
					.map((Cache.Entry<Integer, SwitchInfo> e) -> e.getValue())
							.collect(Collectors.toList());
		} catch (Exception e) {
			LOG.error("Error querying switch cache with findManagedSwitch - {0}", e, switchId);
		}
		LOG.trace("findManagedSwitch method invoked with switch id {0} and result {1}", switchId, switchInfos);
		// Reaching the else branch covers both an empty result and a failed query, since a caught
		// exception leaves switchInfos null.
		if (switchInfos != null && !switchInfos.isEmpty()) {
			SwitchInfo managedSwitch = findManagedSwitch(switchInfos);

			return managedSwitch;
		} else {
			String message = MessageFormat.format(
					"Unable to find the Virtual Switch - {0} in Cache. Either it could be deleted or the cache is inaccesible",
					switchId);
			throw new IllegalArgumentException(message);
		}

    }

    /**
     * Chooses one record from rows that share a key. With exactly one row it returns that row
     * whatever its flags; otherwise it returns the first row with fabricManaged 1, monitored 1 and
     * missing 0, and if none qualifies it falls back to the first row. Example: rows [A with
     * missing 1, B with 1, 1, 0] return B. An empty list fails at switches.get(0), so callers
     * check for an empty list first.
     */
    public SwitchInfo findManagedSwitch(List<SwitchInfo> switches) {
    	LOG.trace("In findManagedSwitch with switches {0}", switches);
        SwitchInfo switchInfo = null;
        if (switches.size() != 1) {
            for (SwitchInfo switchinfo : switches) {
                if (switchinfo.getFabricManaged() == 1 && switchinfo.getMonitored() == 1 && switchinfo.getMissing() == 0) {
                    switchInfo = switchinfo;
                    LOG.trace("In findManagedSwitch filtered switch details  Switch Id: {0},Switch Name: {1},Switch Managaged: {2},Switch Monitored: {3},Switch Missing: {4}",
                            switchinfo.getId(), switchinfo.getName(), switchinfo.getFabricManaged(), switchinfo.getMonitored(), switchinfo.getMissing());
                    break;
                }
            }

            if (switchInfo == null) {
                switchInfo = switches.get(0);
            }
            return switchInfo;
        } else {
            switchInfo = switches.get(0);
            return switchInfo;
        }

    }

    /**
     * Requires a non-empty id collection and throws IllegalArgumentException otherwise. It builds
     * its own query with the managed and monitored filter instead of using executeQuery, and
     * returns null when the query fails.
     */
    @Override
    public List<SwitchInfo> getSwitchDetailsByIds(Collection<Integer> ids) {
        LOG.trace("getSwitchDetailsByIds method invoked with switch ids {0}", ids);
        if (ids != null && !ids.isEmpty()) {
            LOG.debug("In getSwitchDetailsByIds : {0}", new Object[] { ids });
            List<SwitchInfo> switchInfos = null;
            
            StringBuilder qryBldr = new StringBuilder("from SwitchInfo ");
            
            qryBldr.append("where ");
            
            qryBldr.append("SwitchInfo.id in (");
            // Example: ids {5, 6} give "from SwitchInfo where SwitchInfo.id in (5,6) and
            // fabricManaged = 1 and  monitored = 1".
            qryBldr.append(ids.stream().map(Object::toString).collect(Collectors.joining(",")));
            qryBldr.append(") and ");
            
            qryBldr.append(" fabricManaged = 1");
            qryBldr.append(" and ");
            qryBldr.append(" monitored = 1");
            SqlQuery<Integer, SwitchInfo> sql = new SqlQuery<Integer, SwitchInfo>(SwitchInfo.class, qryBldr.toString());
            if (LOG.isDebugEnabled()) {
            		LOG.debug("SwitchInfo cache Query in getSwitchDetailsByIds is {0} ", qryBldr.toString());
            }
            try (QueryCursor<Cache.Entry<Integer, SwitchInfo>> cursor = switchesCache.query(sql);) {
                switchInfos = cursor.getAll().stream().map((e) -> e.getValue()).collect(Collectors.toList());
            } catch (Exception e) {
            		LOG.error("Error querying switch cache with getSwitchDetailsByIds - {0}", e, ids);
            }
    		LOG.trace("getSwitchDetailsByIds method invoked with switch ids {0} and result {1}", ids, switchInfos);
    		return switchInfos;
        } else {
            throw new IllegalArgumentException("Unexpected argument. Passed switchId list is empty or null");
        }
    }

    /**
     * Returns the fabric id of a managed and monitored switch, or 0 when no row matches. A zero or
     * negative id throws IllegalArgumentException, and any query failure is logged and rethrown as
     * a RuntimeException carrying the cause's message.
     */
    @Override
    public int getFabricId(int switchId, boolean includeMissing) {
    		LOG.trace("getFabricId method invoked with switch id {0} and include missing {1}", switchId, includeMissing);
        if (switchId <= 0) {
            throw new IllegalArgumentException("Unexpected argument. Switch ID " + switchId + " is invalid");
        }
        List<Integer> fabricIds = new ArrayList<Integer>();
        LOG.debug("In getFabricId : {0}", new Object[] { switchId });
        StringBuilder qryBldr = new StringBuilder("select fabricId from SwitchInfo ");
        qryBldr.append("where ");
        qryBldr.append("SwitchInfo.id =");
        qryBldr.append(switchId);
        qryBldr.append(" and ");
        qryBldr.append(" fabricManaged = 1");
        qryBldr.append(" and ");
        qryBldr.append(" monitored = 1");
        // With includeMissing false, rows marked missing are excluded outright; with true they
        // stay eligible but are ranked by the order clause below.
        if (!includeMissing) {
            qryBldr.append(" and ");
            qryBldr.append(" missing = 0");
        }
        // Ordering by missing puts rows with missing 0 ahead of rows with a higher value, and
        // limit 1 keeps only that row. Example: switch 12 with includeMissing true gives "...
        // SwitchInfo.id =12 and  fabricManaged = 1 and  monitored = 1 order by missing limit 1".
        qryBldr.append(" order by missing");
        qryBldr.append(" limit 1");
        QueryCursor<List<?>> queryData = null;
        try {
        	    	if (LOG.isDebugEnabled())
        		LOG.debug("getFabricId using switch query :{0}", qryBldr.toString());
            SqlFieldsQuery fieldsQuery = new SqlFieldsQuery(qryBldr.toString());
            queryData = switchesCache.query(fieldsQuery);
            // The first column is parsed through its string form, so any numeric column type
            // yields an int; because of limit 1, at most one value is added.
            queryData.forEach((fabId) -> fabricIds.add(Integer.parseInt(fabId.get(0).toString())));
        } catch (Exception e) {
            LOG.error("Error occurs while retrieve data from cache method get fabric id!!! with switch id {0} and includeMissing {1}", e, switchId, includeMissing);
            throw new RuntimeException("Error occurs while retrieve data from cache method get fabric id for switch id " + switchId + " and reason: " + e.getLocalizedMessage());
        }
		LOG.trace("getFabricId method completed with switch id {0} and include missing {1} and result {2}", switchId, includeMissing, fabricIds);
        // An empty list means no matching row, reported as 0, so callers cannot tell a missing
        // switch from a fabric id of 0.
        return fabricIds.size() > 0 ? fabricIds.get(0) : 0;
    }

    /**
     * Matches switches by guid in every state, with no managed or monitored filter. A null or
     * empty collection throws IllegalArgumentException; a failed query is logged and returns the
     * empty list created at the start, never null.
     */
    @Override
    public List<SwitchInfo> getSwitchInfoByGuid(Collection<String> swGuids) {
    	LOG.trace("getSwitchInfoByGuid method invoked with switch guids {0}", swGuids);
        List<SwitchInfo> swInfoList = new ArrayList<SwitchInfo>();
        if (swGuids != null && !CollectionUtils.isEmpty(swGuids)) {
            StringBuilder conditionQuery = new StringBuilder("from SwitchInfo ");
            conditionQuery.append(" where guid in (param1)");
            StringBuilder inQuery = new StringBuilder();
            for (String each : swGuids) {
                // Each guid is quote-escaped and wrapped in single quotes with a leading ", " that
                // is removed afterwards.
                inQuery.append(", '").append(escapeLiteral(each));
                inQuery.append("'");

            }
            // Example: guids ["a", "b"] build ", 'a', 'b'", which becomes "'a', 'b'" and gives
            // "from SwitchInfo  where guid in ('a', 'b')".
            String query = conditionQuery.toString().replaceAll("param1", inQuery.toString().replaceFirst(", ", ""));
            SqlQuery<SwitchInfoKey, SwitchInfo> sql = new SqlQuery<SwitchInfoKey, SwitchInfo>(SwitchInfo.class, query);
            LOG.debug("Query: getSwitchInfoByGuid() : {0}", new Object[] { query });

            try (QueryCursor<Cache.Entry<SwitchInfoKey, SwitchInfo>> queryCursor = switchesCache.query(sql);) {
                swInfoList = queryCursor.getAll().stream().map((sp) -> sp.getValue()).collect(Collectors.toList());
                LOG.debug("Switch count in getSwitchInfoByGuid method for GUIDs {0} is : {1}", swGuids, swInfoList.size());
            } catch (Exception e) {
                LOG.error("Error while fetch switch info data for getSwitchInfoByGuid with GUIDs  :{0}", e, swGuids);
            }

        } else {
            throw new IllegalArgumentException("Switch GUIDs cannot be null or empty");
        }

        return swInfoList;
    }

    /**
     * Builds the optional tail for the paged lookup, and each part is added only when its input is
     * present. sortColumn and order are inserted as given, a blank sortColumn drops the order
     * clause even if order is set, and zero or negative startIndex or noOfRecords values are left
     * out. Example: (0, 25, "name", null) gives " order by name limit 25".
     */
    private String createSort(Integer startIndex, Integer noOfRecords, String sortColumn, String order) {
        LOG.trace("createSort method invoked with startIndex: {0}, noOfRecords: {1}, sortColumn: {2}, order: {3}", startIndex, noOfRecords, sortColumn, order);
        StringBuilder query = new StringBuilder();
        if (sortColumn != null && !sortColumn.isEmpty()) {
            query.append(" order by ");
            query.append(sortColumn);
            if (order != null && !order.isEmpty()) {
                query.append(" " + order);
            }
        }
        if (startIndex != null && startIndex > 0) {
            query.append(" offset ");
            query.append(startIndex);
        }
        if (noOfRecords != null && noOfRecords > 0) {
            query.append(" limit ");
            query.append(noOfRecords);
        }
        String result = query.toString();
        LOG.trace("createSort method completed with startIndex: {0}, noOfRecords: {1}, sortColumn: {2}, order: {3} and result query string {4}", startIndex, noOfRecords, sortColumn, order, result);
        return result;
    }

    /**
     * Combines an optional switch id filter and an optional fabric id filter with "and". When both
     * lists are null or empty, every managed and monitored switch is returned. Example: fabricIds
     * [2], switchIds [8, 9] give " and id in (8,9)  and fabricId in (2) ".
     */
    @Override
    public List<SwitchInfo> getSwitchInfoById(List<Integer> fabricIds, List<Integer> switchIds) {
        LOG.trace("getSwitchInfoById method invoked with fabric ids {0} and switchIds {1}", fabricIds, switchIds);
        StringBuilder query = new StringBuilder();
        if (switchIds != null && !CollectionUtils.isEmpty(switchIds)) {
            query.append(" and id in (");
            query.append(switchIds.stream().map(Object::toString).collect(Collectors.joining(",")));
            query.append(") ");
        }
        if (fabricIds != null && !CollectionUtils.isEmpty(fabricIds)) {
            query.append(" and fabricId in (");
            query.append(fabricIds.stream().map(Object::toString).collect(Collectors.joining(",")));
            query.append(") ");
        }
        List<SwitchInfo> result = executeQuery(query.toString());
		LOG.trace("getSwitchInfoById method completed for fabric ids {0} and switchIds {1} and result {2}", fabricIds, switchIds, result);
		return result;
    }

    /**
     * Same filters as the two-list overload, but the suffix is appended verbatim after them, for
     * example an order clause. The suffix needs its own leading space because executeQuery adds it
     * directly after the last filter.
     */
    @Override
	public List<SwitchInfo> getSwitchInfoById(List<Integer> fabricIds, List<Integer> switchIds, String suffix) {
		LOG.trace("getSwitchInfoById method invoked with fabric ids {0}, switchIds {1} and suffix {2}", fabricIds,
				switchIds, suffix);
        StringBuilder query = new StringBuilder();
        if (switchIds != null && !CollectionUtils.isEmpty(switchIds)) {
            query.append(" and id in (");
            query.append(switchIds.stream().map(Object::toString).collect(Collectors.joining(",")));
            query.append(") ");
        }
        if (fabricIds != null && !CollectionUtils.isEmpty(fabricIds)) {
            query.append(" and fabricId in (");
            query.append(fabricIds.stream().map(Object::toString).collect(Collectors.joining(",")));
            query.append(") ");
        }
        if (LOG.isDebugEnabled())
        		LOG.debug("Query String in getSwitchInfoById is {0}", query.toString());
        List<SwitchInfo> result = executeQuery(query.toString(), suffix);
		LOG.trace("getSwitchInfoById method completed with fabric ids {0}, switchIds {1} suffix {2} and result {3}", fabricIds, switchIds, suffix, result);
		return result;
    }

	/**
	 * Convenience form with no suffix; executeQuery skips a null suffix entirely.
	 */
	private List<SwitchInfo> executeQuery(String where) {
		LOG.trace("executeQuery method invoked with where clause {0}", where);
		List<SwitchInfo> result = executeQuery(where, null);
		LOG.trace("executeQuery method completed with where clause {0} and result {1}", where, result);
		return result;
	}
	
    /**
     * Shared runner for the fragment-based lookups. It always applies fabricManaged = 1 and
     * monitored = 1, so the where argument must be empty or start with "and". Example: where " and
     * id in (1,2) " gives "from SwitchInfo  where  fabricManaged = 1 and monitored = 1  and id in
     * (1,2) ". Errors are logged and an empty list is returned, never null.
     */
    private List<SwitchInfo> executeQuery(String where, String suffix) {
		LOG.trace("executeQuery method invoked with where clause {0} suffix {1}", where, suffix);
    		List<SwitchInfo> switchInfoList = new ArrayList<>();
        StringBuilder query = new StringBuilder("from SwitchInfo ");
        query.append(" where ");
        // The trailing space here lets fragments that begin directly with "and", such as the one
        // built by getSwitchInfoByipAddress, still form valid text.
        query.append(" fabricManaged = 1 and monitored = 1 ");
        query.append(where);
        if (suffix != null) {
            query.append(suffix);
        }
        
        SqlQuery<Integer, SwitchInfo> sql = new SqlQuery<Integer, SwitchInfo>(SwitchInfo.class, query.toString());
        if (LOG.isDebugEnabled()) {
        		LOG.debug("Query to get SwitchInfo instances: {0}", query.toString());
        }
        try (QueryCursor<Cache.Entry<Integer, SwitchInfo>> queryCursor = switchesCache.query(sql);) {
            switchInfoList = queryCursor.getAll().stream().map((sp) -> sp.getValue()).collect(Collectors.toList());
        } catch (Exception e) {
            LOG.error("Error while fetch switch info data with where clause :{0} and suffix {1}", e, where, suffix);
        }
		LOG.trace("executeQuery method completed with where clause {0} suffix {1} and result {2}", where, suffix, switchInfoList);
		return switchInfoList;
	}

    @Override
    public List<Integer> getSwitchIdsByFabricIds(List<Integer> fabricIds) {
    		LOG.trace("getSwitchIdsByFabricIds method invoked with fabricIds {0}", fabricIds);
        List<Integer> switchIds = new ArrayList<>();
        if (fabricIds != null && !fabricIds.isEmpty()) {
            StringBuilder query = new StringBuilder();
            query.append("select id from SwitchInfo where ");
            query.append(" fabricId in (");
            query.append(fabricIds.stream().map(Object::toString).collect(Collectors.joining(",")));
            query.append(") and ipAddress !='0.0.0.0' ");
            QueryCursor<List<?>> queryData = null;
            try {
            	if (LOG.isDebugEnabled())
            		LOG.debug("getSwitchIdsByFabricIds query :{0}", query.toString());
                SqlFieldsQuery fieldsQuery = new SqlFieldsQuery(query.toString());
                queryData = switchesCache.query(fieldsQuery);
                // Each row holds just the id column, parsed through its string form; the rows are
                // added in cursor order.
                queryData.forEach((fi) -> switchIds.add(Integer.parseInt(fi.get(0).toString())));
            } catch (Exception e) {
                LOG.error("Error occurs while retrieve data from cache method getSwitchIdsByFabricIds!!! {0}", e, fabricIds);
            }
        } else {
            throw new IllegalArgumentException(" FabricIds cannot be null or empty");
        }
		LOG.trace("getSwitchIdsByFabricIds method completed with fabricIds {0} and result {1}", fabricIds, switchIds);
		return switchIds;
    }
    
	/**
	 * Method returns the SwitchInfo for the switch matching with given switch guid
	 * and fabric guid
	 * 
	 * @param switchGuid
	 * @param fabricGuid
	 * @return SwitchInfo
	 */
	@Override
	public SwitchInfo getSwitchInfoBySwitchGuidAndFabricGuid(String switchGuid, String fabricGuid) {
		LOG.trace("getSwitchInfoBySwitchGuidAndFabricGuid method invoked with switchGuid {0} and fabricGuid {1}", switchGuid, fabricGuid);
		// An empty switch guid throws as well, although the message mentions only null. The fabric
		// guid is optional: when it is null or empty, only the switch guid is matched.
		if (switchGuid == null || switchGuid.isEmpty())
			throw new IllegalArgumentException("Switch GUID cannot be null");
		StringBuilder query = new StringBuilder();
		// Example: switchGuid g1 and fabricGuid f1 give " and guid = 'g1'  and fabricGuid = 'f1'
		// ", both values quote-escaped.
		query.append(" and guid = '");
		query.append(escapeLiteral(switchGuid));
		query.append("' ");
		if (fabricGuid != null && !fabricGuid.isEmpty()) {
			query.append(" and fabricGuid = '");
			query.append(escapeLiteral(fabricGuid));
			query.append("' ");
		}
		if (LOG.isDebugEnabled())
			LOG.debug("Query String used in getSwitchInfoBySwitchGuidAndFabricGuid is {0}", query.toString());
		List<SwitchInfo> swList = executeQuery(query.toString());
		LOG.trace("getSwitchInfoBySwitchGuidAndFabricGuid method completed with switchGuid {0} and fabricGuid {1} with result {2}", switchGuid, fabricGuid, swList);
		// When several managed and monitored rows match, the first in query order is returned
		// without ranking; null means no match or a failed query.
		if (swList.size() > 0)
			return swList.get(0);
		return null;
	}    

    /**
     * Counts the managed and monitored switches matching both the given fabric ids and switch ids.
     */
    @Override
    public Integer countSwitch(List<Integer> fabricIds, List<Integer> switchIds) {
    	LOG.trace("countSwitch method invoked with fabricIds {0} and switchIds {1}", fabricIds, switchIds);
        // Both lists are required to narrow the count; if either one is null or empty, 0 is
        // returned without querying.
        if (fabricIds == null || fabricIds.isEmpty() || switchIds == null || switchIds.isEmpty())
            return 0;
		StringBuilder query = new StringBuilder();
		// The count column is aliased portCounts, but it counts SwitchInfo rows matching both id
		// lists and the managed and monitored filter.
		query.append("SELECT count(*) as portCounts from SwitchInfo where ");
		query.append(" fabricManaged = 1 and monitored = 1 ");
		query.append(" and fabricId in (");
		query.append(fabricIds.stream().map(Object::toString).collect(Collectors.joining(",")));
		query.append(") ");
		query.append(" and id in (");
		query.append(switchIds.stream().map(Object::toString).collect(Collectors.joining(",")));
		query.append(") ");
		// AtomicInteger serves as a mutable holder the lambda below can write to; it starts at 0,
		// so a failed query or an empty cursor yields 0.
		AtomicInteger portCounts = new AtomicInteger();
		try {
			if (LOG.isDebugEnabled())
				LOG.debug("Query to get countSwitch :{0}", query.toString());
			SqlFieldsQuery fieldsQuery = new SqlFieldsQuery(query.toString());
			QueryCursor<List<?>> queryData = switchesCache.query(fieldsQuery);
			// The count query returns one row; a null row or a null first cell both set 0,
			// otherwise the cell is parsed through its string form.
			queryData.forEach((cache) -> portCounts.set(cache != null
					? cache.get(0) != null ? Integer.parseInt(cache.get(0).toString()) : 0 : 0));
		} catch (Exception e) {
			LOG.error(" Error in cache Access - Switch Count - Exception with fabricIds {0} and switchIds {1}", e, fabricIds, switchIds);
		}
    		Integer result = portCounts.get();
        	LOG.trace("countSwitch method invoked with fabricIds {0} and switchIds {1} with result {2}", fabricIds, switchIds, result);
        return result;
    }

    /**
     * A null or empty list throws IllegalArgumentException. The guid filter comes from
     * createInUuid, and results are sorted by upper(name), so names compare case-insensitively.
     */
    @Override
    public List<SwitchInfo> selectSwitchByGuid(List<UUID> guid) {
        LOG.trace("selectSwitchByGuid method invoked with switch GUID {0}", guid);
        if (guid == null || guid.isEmpty()) {
            throw new IllegalArgumentException(" Switch GUID collection cannot be empty");
        }
        StringBuilder query = new StringBuilder(" and ");
        // Example: two UUIDs u1 and u2 give " and guid in  ('u1','u2' )".
        query.append(createInUuid(guid, "guid"));
		List<SwitchInfo> result = executeQuery(query.toString(), " order by upper(name)");
		LOG.trace("selectSwitchByGuid method completed with switch GUID {0} and result {1}", guid, result);
		return result;
    }

    /**
     * Deletes every row with the given fabric id, whatever its managed, monitored or missing
     * state, using a DML statement through the fields query API. The returned cursor is not read,
     * and exceptions propagate to the caller.
     */
    @Override
    public void deleteSwitchesByFabricId(int fabricId) {
        LOG.trace("deleteSwitchesByFabricId method invoked with fabricId {0}", fabricId);
        StringBuilder query = new StringBuilder();
        query.append("delete from SwitchInfo.SwitchInfo where fabricId=");
        query.append(fabricId);
        if (LOG.isDebugEnabled())
        		LOG.debug("Query to delete switches in deleteSwitchesByFabricId {0}", query.toString());
        SqlFieldsQuery fieldsQuery = new SqlFieldsQuery(query.toString());
        switchesCache.query(fieldsQuery);
        LOG.trace("deleteSwitchesByFabricId method completed with fabricId {0}", fabricId);
    }
    
    /**
     * Builds "column in  (...)" with each UUID in single quotes and commas only between elements,
     * because the iterator is checked before each comma. UUID text is hex digits and hyphens, and
     * it is quoted without escaping. An empty list would give "guid in  ( )", which the only
     * caller rules out.
     */
    private String createInUuid(List<UUID> values, String columnName) {
    	LOG.trace("createInUuid method invoked with values {0} and column name {1}", values, columnName);
        StringBuilder query = new StringBuilder();
        query.append(columnName +" in ");
        query.append(" (");
        for (Iterator<UUID> iterator = values.iterator(); iterator.hasNext();) {
            UUID value = iterator.next();
            query.append("'" + value + "'");
            if(iterator.hasNext())
            {
            	query.append(",");
            }
        }
        query.append(" )");
        String result = query.toString();
        LOG.trace("createInUuid method completed with values {0} and column name {1} and query string {2}", values, columnName, result);
        return result;
    }

    /**
     * A null or empty collection returns an empty fixed-size list from Arrays.asList() without
     * querying; otherwise only managed and monitored switches in the listed modes are returned.
     */
    @Override
    public List<SwitchInfo> getSwitchInfoByMaintenanceMode(Collection<Integer> maintenanceModes) {
        LOG.trace("getSwitchInfoByMaintenanceMode method invoked with maintenanceModes {0}", maintenanceModes);
    		if (maintenanceModes == null || maintenanceModes.isEmpty())
			return Arrays.asList();

    		StringBuilder query = new StringBuilder();
		query.append(" and maintenanceMode In ");
		// The joining collector adds the parentheses itself, so modes [0, 2] give " and
		// maintenanceMode In (0,2)".
		query.append(maintenanceModes.stream().map(Object::toString).collect(Collectors.joining(",", "(", ")")));
		if (LOG.isDebugEnabled()) {
			LOG.debug("Query String in getSwitchInfoByMaintenanceMode is {0}", query.toString());
		}
		List<SwitchInfo> result = executeQuery(query.toString());
		LOG.trace("getSwitchInfoByMaintenanceMode method completed with maintenanceModes {0} and result {1}", maintenanceModes, result);
		return result;
    }

	/**
	 * Method which returns query cursor for the last row entry of the core switch
	 * Performance collector table cache
	 * 
	 * @param coreSwitchId
	 * @return QueryCursor
	 */
	@Override
	public QueryCursor<List<?>> getCoreSwitchLatestPerformanceData(int coreSwitchId) {
		// Reads from the FcProductStats schema by name through the switch cache's SQL engine,
		// returning at most one row with columns cpuUtil, memUtil and sysUpTime. A zero or
		// negative id throws IllegalArgumentException. A failure is logged and returns null, and
		// an open cursor is returned for the caller to close.
		LOG.debug("getCoreSwitchLatestPerformanceData invoked!!!, CoreswitchId={0}", coreSwitchId);
		if (coreSwitchId <= 0)
			throw new IllegalArgumentException("core switch id is invalid");
		QueryCursor<List<?>> cursor = null;
		try {
			StringBuilder finalQuery = new StringBuilder(
					"SELECT  cpuUtil, memUtil, sysUpTime FROM FcProductStats.FcProductStat");
			finalQuery.append(" WHERE coreSwitchId = ");
			finalQuery.append(coreSwitchId);
			// Descending TimeInSec with limit 1 keeps only the newest sample for the core switch.
			finalQuery.append(" ORDER BY TimeInSec DESC LIMIT 1");
			if (LOG.isDebugEnabled()) {
				LOG.debug("Query String in getCoreSwitchLatestPerformanceData is {0}", finalQuery.toString());
			}
			SqlFieldsQuery sql = new SqlFieldsQuery(finalQuery.toString());
			cursor = switchesCache.query(sql);
		} catch (Exception e) {
			LOG.error("Error occurs while get core switch performance data, CoreSwitchId={0}", e, coreSwitchId);
		}
		LOG.debug("getCoreSwitchLatestPerformanceData completed!!!, CoreswitchId={0} querycursor={1}", coreSwitchId,
				cursor);
		return cursor;
	}
	
	/**
	 * This method return list of switches matching to the given ipaddress
	 * @param ipAddress
	 * @return
	 */
	@Override
	public List<SwitchInfo> getSwitchInfoByipAddress(String ipAddress)
	{ 
		// Requires a non-empty address and matches it exactly as a quote-escaped string; only
		// managed and monitored switches are returned, and an unknown address gives an empty list.
		LOG.trace("getSwitchInfoByipAddress method invoked with ipAddress {0}", ipAddress);
		if (ipAddress == null || ipAddress.isEmpty())
			throw new IllegalArgumentException("core switch ipaddress cannot be null or empty");
		StringBuilder query = new StringBuilder();
		// Starts without a leading space and relies on the trailing space in executeQuery's fixed
		// filter to keep the words apart.
		query.append("and ipAddress = '");
		query.append(escapeLiteral(ipAddress));
		query.append("'");
		if (LOG.isDebugEnabled())
			LOG.debug("Query String used in getSwitchInfoByipAddress is {0}", query.toString());
		List<SwitchInfo> swList= executeQuery(query.toString());
		LOG.trace("getSwitchInfoByipAddress method completed with ipAddress {0} and result {1}", ipAddress, swList );
		return  swList;
	}
		
	@Override
	 public SwitchInfo findManagedSwitchByGuid(UUID guid) {
	    	LOG.trace("In findManagedSwitchbyguid method invoked with switch guid {0}", guid); 
	        if (guid == null)
				throw new IllegalArgumentException("Unexpected argument. Passed guid is not valid");
			LOG.debug("In findManagedSwitchbyguid : {0}", new Object[] { guid });
			List<SwitchInfo> switchInfos = null;
			SwitchInfo managedSwitch = null;
			StringBuilder qryBldr = new StringBuilder();
			qryBldr.append("select * from SwitchInfo.SwitchInfo where guid=");
			// The UUID is written into the text in single quotes; its string form contains no
			// quote characters.
			qryBldr.append("'"+guid+"'");
	        SqlQuery<Integer, SwitchInfo> sql = new SqlQuery<Integer, SwitchInfo>(SwitchInfo.class, qryBldr.toString());
	        if (LOG.isDebugEnabled()) {
	        		LOG.debug("SwitchInfo cache Query in findManagedSwitchbyguid is {0} ", qryBldr.toString());
	        }
			try (QueryCursor<Cache.Entry<Integer, SwitchInfo>> cursor = switchesCache.query(sql);) {
				switchInfos = cursor.getAll().stream()
						.map((Cache.Entry<Integer, SwitchInfo> e) -> e.getValue())
								.collect(Collectors.toList());
			} catch (Exception e) {
				LOG.error("Error querying switch cache with findManagedSwitchbyguid - {0}", e, guid);
			}
			LOG.trace("findManagedSwitchbyguid method invoked with switch guid {0} and result {1}", guid, switchInfos);
			if (switchInfos != null && !switchInfos.isEmpty()) {
				managedSwitch = findManagedSwitch(switchInfos);

			} else {
				LOG.debug("Unable to find the Virtual Switch using guid - {0} in Cache. Either it is new switch" +
			                " or could be deleted or the cache is inaccesible",guid);
			}
			return managedSwitch;
	}
	

	 @Override
	    public SwitchInfo findManagedSwitchByWwn(String wwn) {
	    	LOG.trace("In findManagedSwitchByWwn method invoked with switch wwn {0}", wwn); 
	        if (wwn == null || wwn.isEmpty())
				throw new IllegalArgumentException("Unexpected argument. Passed wwn is not valid");
			LOG.debug("In findManagedSwitchByWwn : {0}", new Object[] { wwn });
			List<SwitchInfo> switchInfos = null;
			SwitchInfo managedSwitch = null;
			StringBuilder qryBldr = new StringBuilder();
			qryBldr.append("select * from SwitchInfo.SwitchInfo where wwn=");
			qryBldr.append("'"+escapeLiteral(wwn)+"'");
	        SqlQuery<Integer, SwitchInfo> sql = new SqlQuery<Integer, SwitchInfo>(SwitchInfo.class, qryBldr.toString());
	        if (LOG.isDebugEnabled()) {
	        	LOG.debug("SwitchInfo cache Query in findManagedSwitchByWwn is {0} ", qryBldr.toString());
	        }
			try (QueryCursor<Cache.Entry<Integer, SwitchInfo>> cursor = switchesCache.query(sql);) {
				switchInfos = cursor.getAll().stream()
						.map((Cache.Entry<Integer, SwitchInfo> e) -> e.getValue())
								.collect(Collectors.toList());
			} catch (Exception e) {
				LOG.error("Error querying switch cache with findManagedSwitchByWwn - {0}", e, wwn);
			}
			LOG.trace("findManagedSwitchByWwn method invoked with switch wwn {0} and result {1}", wwn, switchInfos);
			if (switchInfos != null && !switchInfos.isEmpty()) {
				managedSwitch = findManagedSwitch(switchInfos);

			} else {
				LOG.debug("Unable to find the Virtual Switch using wwn - {0} in Cache. Either it is new switch" +
			                " or could be deleted or the cache is inaccesible ", wwn);
			}
			return managedSwitch;
	 }
	 
   @Override
	    public SwitchInfo findManagedSwitchByCoreManagedElementId(Integer meId) {
	    	LOG.trace("In findManagedSwitchBycoreManagedElementId method invoked with coreswitch meid {0}", meId); 
	        if (meId <= 0)
				throw new IllegalArgumentException("Unexpected argument. Passed core switch management element id is not valid");
			LOG.debug("In findManagedSwitchBycoreManagedElementId : {0}", new Object[] { meId });
			List<SwitchInfo> switchInfos = null;
			SwitchInfo managedSwitch = null;
			StringBuilder qryBldr = new StringBuilder();

			qryBldr.append("select * from SwitchInfo.SwitchInfo where coreManagedelementId=");
			qryBldr.append(meId);
	        SqlQuery<Integer, SwitchInfo> sql = new SqlQuery<Integer, SwitchInfo>(SwitchInfo.class, qryBldr.toString());
	        if (LOG.isDebugEnabled()) {
	        	LOG.debug("SwitchInfo cache Query in findManagedSwitchBycoreManagedElementId is {0} ", qryBldr.toString());
	        }
			try (QueryCursor<Cache.Entry<Integer, SwitchInfo>> cursor = switchesCache.query(sql);) {
				switchInfos = cursor.getAll().stream()
						.map((Cache.Entry<Integer, SwitchInfo> e) -> e.getValue())
								.collect(Collectors.toList());
			} catch (Exception e) {
				LOG.error("Error querying switch cache with findManagedSwitchBycoreManagedElementId - {0}", e, meId);
			}
			LOG.trace("findManagedSwitchBycoreManagedElementId method invoked with core switch management element id {0} and result {1}", meId, switchInfos);
			if (switchInfos != null && !switchInfos.isEmpty()) {
				managedSwitch = findManagedSwitch(switchInfos);

			} else {
				LOG.debug("Unable to find the  Switchinfo using core switch meid - {0} in Cache. Either it  is new switch" +
			                " or could be deleted or the cache is inaccesible",meId);
			}
			return managedSwitch;

	    }
	 
	 @Override
	    public SwitchInfo findManagedSwitchByManagedElementId(Integer meId) {
	    	LOG.trace("In findManagedSwitchByManagedElementId method invoked with virtual switch meid {0}", meId); 
	        if (meId <= 0)
				throw new IllegalArgumentException("Unexpected argument. Passed virtual switchmanagement element id is not valid");
			LOG.debug("In findManagedSwitchByManagedElementId : {0}", new Object[] { meId });
			List<SwitchInfo> switchInfos = null;
			SwitchInfo managedSwitch = null;
			StringBuilder qryBldr = new StringBuilder();

			qryBldr.append("select * from SwitchInfo.SwitchInfo where managedelementId=");
			qryBldr.append(meId);
	        SqlQuery<Integer, SwitchInfo> sql = new SqlQuery<Integer, SwitchInfo>(SwitchInfo.class, qryBldr.toString());
	        if (LOG.isDebugEnabled()) {
	        	LOG.debug("SwitchInfo cache Query in findManagedSwitchByManagedElementId is {0} ", qryBldr.toString());
	        }
			try (QueryCursor<Cache.Entry<Integer, SwitchInfo>> cursor = switchesCache.query(sql);) {
				switchInfos = cursor.getAll().stream()
						.map((Cache.Entry<Integer, SwitchInfo> e) -> e.getValue())
								.collect(Collectors.toList());
			} catch (Exception e) {
				LOG.error("Error querying switch cache with findManagedSwitchByManagedElementId - {0}", e, meId);
			}
			LOG.trace("findManagedSwitchByManagedElementId method invoked with virtual switch management element id {0} and result {1}", meId, switchInfos);
			if (switchInfos != null && !switchInfos.isEmpty()) {
				managedSwitch = findManagedSwitch(switchInfos);

			} else {
				LOG.debug("Unable to find the  Switch using virtual switch meid - {0} in Cache. Either it  is new switch" +
			                " or could be deleted or the cache is inaccesible",meId);
			}
			return managedSwitch;

	    }
	 
	 @Override
	    public SwitchInfo findManagedSwitchByIpAddressAndVirtualFabricId(String ipaddress,Short vfid) {
	    	LOG.trace("In findManagedSwitchByIpAddressAndVirtualFabricId method invoked with switch ipadress: {0}, fid {1}", ipaddress,vfid); 
	        if (ipaddress==null || ipaddress.isEmpty())
				throw new IllegalArgumentException("Unexpected argument. Passed switch ipadress is not valid");
			LOG.debug("In findManagedSwitchByIpAddressAndVirtualFabricId : ipadress :{0}, fid : {1}", ipaddress,vfid);
			List<SwitchInfo> switchInfos = null;
			SwitchInfo managedSwitch = null;
			StringBuilder qryBldr = new StringBuilder();

			qryBldr.append("select * from SwitchInfo.SwitchInfo where ipAddress=");
			qryBldr.append("'"+escapeLiteral(ipaddress)+"'");
			qryBldr.append(" AND virtualFabricId =");
			// The Short vfid is appended as its decimal text, so vfid 128 gives " AND
			// virtualFabricId =128".
			qryBldr.append(vfid);
	        SqlQuery<Integer, SwitchInfo> sql = new SqlQuery<Integer, SwitchInfo>(SwitchInfo.class, qryBldr.toString());
	        if (LOG.isDebugEnabled()) {
	        	LOG.debug("SwitchInfo cache Query in findManagedSwitchByIpAddressAndVirtualFabricId is {0} ", qryBldr.toString());
	        }
			try (QueryCursor<Cache.Entry<Integer, SwitchInfo>> cursor = switchesCache.query(sql);) {
				switchInfos = cursor.getAll().stream()
						.map((Cache.Entry<Integer, SwitchInfo> e) -> e.getValue())
								.collect(Collectors.toList());
			} catch (Exception e) {
				LOG.error("Error querying switch cache with findManagedSwitchByIpAddressAndVirtualFabricId ipadress : {0},fid {1} -", e, ipaddress, vfid);
			}
			LOG.trace("findManagedSwitchByIpAddressAndVirtualFabricId method invoked with switch Ipadress{0} and fid : {1} and result : {2}", ipaddress,vfid, switchInfos);
			if (switchInfos != null && !switchInfos.isEmpty()) {
				managedSwitch = findManagedSwitch(switchInfos);

			} else {
				LOG.debug("Unable to find the  Switchinfo using switch Ipadress and fid - {0},{1} in Cache. Either it is new switch" +
			                " or could be deleted or the cache is inaccesible",ipaddress,vfid);
			}
			return managedSwitch;

	    }
	 
	 
	 @Override
	    public SwitchInfo findManagedSwitchByPhysicalSwitchIdAndVirtualFabricId(Integer coreSwitchId,Short virtualFabricId) {
	    	LOG.trace("In findManagedSwitchByPhysicalSwitchIdAndVirtualFabricId method invoked with switch ipadress: {0}, fid {1}", coreSwitchId,virtualFabricId ); 
	        if (coreSwitchId <= 0)
				throw new IllegalArgumentException("Unexpected argument. Passed core switch id is not valid");
			LOG.debug("In findManagedSwitchByPhysicalSwitchIdAndVirtualFabricId : coreswitchId :{0}, fid : {1}", coreSwitchId,virtualFabricId);
			List<SwitchInfo> switchInfos = null;
			SwitchInfo managedSwitch= null;
			StringBuilder qryBldr = new StringBuilder();
			qryBldr.append("select * from SwitchInfo.SwitchInfo where physicalSwitchId=");
			qryBldr.append(coreSwitchId);
			qryBldr.append(" AND virtualFabricId =");
			qryBldr.append(virtualFabricId);
	        SqlQuery<Integer, SwitchInfo> sql = new SqlQuery<Integer, SwitchInfo>(SwitchInfo.class, qryBldr.toString());
	        if (LOG.isDebugEnabled()) {
	        	LOG.debug("SwitchInfo cache Query in findManagedSwitchByPhysicalSwitchIdAndVirtualFabricId is {0} ", qryBldr.toString());
	        }
			try (QueryCursor<Cache.Entry<Integer, SwitchInfo>> cursor = switchesCache.query(sql);) {
				switchInfos = cursor.getAll().stream()
						.map((Cache.Entry<Integer, SwitchInfo> e) -> e.getValue())
								.collect(Collectors.toList());
			} catch (Exception e) {
				LOG.error("Error querying switch cache with findManagedSwitchByPhysicalSwitchIdAndVirtualFabricId coreswitchId : {0},fid {1} -", e, coreSwitchId, virtualFabricId);
			}
			LOG.trace("findManagedSwitchByPhysicalSwitchIdAndVirtualFabricId method invoked with switch coreswitchId {0} and fid : {1} and result : {2}", coreSwitchId, virtualFabricId, switchInfos);
					if (switchInfos != null && !switchInfos.isEmpty()) {
					managedSwitch = findManagedSwitch(switchInfos);
						} else {
                LOG.debug("Unable to find the  Switchinfo using coreswitchId and fid - {0},{1} in Cache. Either it is new switch" +
			                " or could be deleted or the cache is inaccesible",coreSwitchId,virtualFabricId);
			}
			return managedSwitch;

	    }
	   
	 @Override
	    public List<SwitchInfo> getSwitches(Collection<Integer> Ids,boolean fabricManaged) {
	    	LOG.trace("getSwitches method invoked with switch ids {0} and fabricManaged {1}", Ids, fabricManaged); 
	        if (Ids == null || Ids.isEmpty())
				throw new IllegalArgumentException("Invalid Switch Id collection. It cannot be null or empty");
			LOG.debug("In getSwitches : {0}", new Object[] { Ids });
			List<SwitchInfo> switchInfos = null;
			StringBuilder qryBldr = new StringBuilder("from SwitchInfo ");

			qryBldr.append("where ");

			qryBldr.append("SwitchInfo.id in (");
			qryBldr.append(Ids.stream().map(Object::toString).collect(Collectors.joining(",")));
			qryBldr.append(") and ");

			qryBldr.append(" fabricManaged =");
			// Holds the managed flag as a number. Example: ids {3} with fabricManaged false give
			// "from SwitchInfo where SwitchInfo.id in (3) and  fabricManaged =0".
			Integer fabricMonitored = fabricManaged ? 1 : 0;
			qryBldr.append(fabricMonitored);
			SqlQuery<Integer, SwitchInfo> sql = new SqlQuery<Integer, SwitchInfo>(SwitchInfo.class, qryBldr.toString());
			if (LOG.isDebugEnabled()) {
				LOG.debug("SwitchInfo cache Query in getSwitches is {0} ", qryBldr.toString());
			}
			try (QueryCursor<Cache.Entry<Integer, SwitchInfo>> cursor = switchesCache.query(sql);) {
				switchInfos = cursor.getAll().stream().map((Cache.Entry<Integer, SwitchInfo> e) -> e.getValue())
						.collect(Collectors.toList());
			} catch (Exception e) {
				LOG.error("Error querying switch cache with SwitchIds {0} and fabricManaged  - {1}", e, Ids);
			}
			LOG.trace("getSwitches method invoked with switch ids {0} and fabricManaged {1} result {2}", Ids,
					fabricManaged, switchInfos);
			return switchInfos;

	    }


		@Override
		public List<SwitchInfo> getManagedSwitchesByWwn(Set<String> wwnCollection) {
			LOG.trace("getManagedSwitchesByWwn method invoked with switch ids {0}", wwnCollection);
			if (wwnCollection == null || wwnCollection.isEmpty()) {
				throw new IllegalArgumentException("Invalid Switch WWN collection. It cannot be null or empty");
			}
			LOG.debug("In getManagedSwitchesByWwn : {0}", wwnCollection);
			List<SwitchInfo> switchInfos = null;

			String delimiter = ",";
			// StringJoiner puts the delimiter only between entries, so no leading separator has to
			// be removed. Example: {"a", "b"} gives "'a','b'" in the set's iteration order, which
			// does not change an in-list match.
			StringJoiner inWwn = new StringJoiner(delimiter);

			for (String wwn : wwnCollection) {
				inWwn.add("'" + escapeLiteral(wwn) + "'");
			}

			String templateQuery = "from SwitchInfo where wwn in (%s)  and fabricManaged = 1 and monitored = 1";
			// String.format fills %s through the joiner's toString, giving "from SwitchInfo where
			// wwn in ('a','b')  and fabricManaged = 1 and monitored = 1".
			String query = String.format(templateQuery, inWwn);
			SqlQuery<Integer, SwitchInfo> sql = new SqlQuery<Integer, SwitchInfo>(SwitchInfo.class, query);
			LOG.debug("SwitchInfo cache Query in getManagedSwitchesByWwn is {0} ", query);
			try (QueryCursor<Cache.Entry<Integer, SwitchInfo>> cursor = switchesCache.query(sql);) {
				switchInfos = cursor.getAll().stream().map((Cache.Entry<Integer, SwitchInfo> e) -> e.getValue())
						.collect(Collectors.toList());
			} catch (Exception e) {
				LOG.error("Error querying switch cache with Switch WWNs {0}", e, wwnCollection);
			}
			LOG.trace("getManagedSwitchesByWwn method invoked with switch ids {0} and result {1}", wwnCollection,
					switchInfos);
			return switchInfos;

		}
		
		@Override
		public List<SwitchInfo> getSwitchesByCoreSwitchGuids(List<String> csGuids) {
			LOG.trace("getSwitchesByCoreSwitchGuids method invoked with switch ids {0} and fabricManaged {1}", csGuids);
			if (csGuids == null || csGuids.isEmpty())
				throw new IllegalArgumentException("Invalid Core Switch GUID collection. It cannot be null or empty");
			List<SwitchInfo> switchInfos = null;
			StringBuilder qryBldr = new StringBuilder("from SwitchInfo");
			qryBldr.append(" where SwitchInfo.physicalSwitchGuid in (param1)");
			StringBuilder inQuery = new StringBuilder();
			for (String csGuid : csGuids) {
				inQuery.append(", '").append(escapeLiteral(csGuid));
				inQuery.append("'");
			}
			// Same build as in getSwitchInfoByGuid: ["c1", "c2"] give ", 'c1', 'c2'", then "'c1',
			// 'c2'" after the first separator is removed, placed in the in-list.
			String query = qryBldr.toString().replaceAll("param1", inQuery.toString().replaceFirst(", ", ""));
			SqlQuery<Integer, SwitchInfo> sql = new SqlQuery<Integer, SwitchInfo>(SwitchInfo.class, query);
			if (LOG.isDebugEnabled())
				LOG.debug("SwitchInfo cache Query in getSwitchesByCoreSwitchGuids is {0} ", query);
			try (QueryCursor<Cache.Entry<Integer, SwitchInfo>> cursor = switchesCache.query(sql);) {
				switchInfos = cursor.getAll().stream().map((Cache.Entry<Integer, SwitchInfo> e) -> e.getValue())
						.collect(Collectors.toList());
			} catch (Exception e) {
				LOG.error("Error querying switch cache with core switch GUIDs {0} with query {1}", e, csGuids, query);
			}
			LOG.trace("getSwitchesByCoreSwitchGuids method invoked with core switch GUIDs {0} result {1}", csGuids, switchInfos);
			return switchInfos;
		}
	 
}
