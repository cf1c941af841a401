/*
 * Reads switch port records from an Ignite cache, and deletes them, by building SQL text for
 * Ignite queries. SqlQuery is used to get whole SwitchPortInfo objects, and SqlFieldsQuery is used
 * for selected columns, grouped counts and deletes. All methods share one cache handle, which is
 * fetched when the Spring context refreshes, so no query can run before that event. The helpers
 * createInInt, createInShort and createInUuid render IN clauses, and executeQuery appends the
 * monitored/fabricMonitored/fakePort filter. When a lookup returns several rows,
 * findManagedSwitchPort picks one. Most read methods log a query failure and return an empty,
 * partial or null result, while the delete methods and the last two methods let exceptions reach
 * the caller.
 */
package com.obroren.dcm.domain.repositories.sw;

import com.obroren.dcm.domain.model.sw.SimpleSwitchPortInfo;
import com.obroren.dcm.domain.model.sw.SwitchPortInfo;
import com.obroren.dcm.domain.model.sw.SwitchPortInfoKey;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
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

@Component
@Lazy
public class SwitchPortInfoRepositoryImpl implements SwitchPortInfoCustomRepository {
	@Autowired
	@Lazy
	private IgniteSpringBean igniteSpringBean;

	/**
	 * The field stays null until handleContextRefresh runs, and every query method dereferences
	 * it. It is the only shared state in the class.
	 */
	private IgniteCache<SwitchPortInfoKey, SwitchPortInfo> switchPortInfoCache;

	private static final Logger LOGGER = LoggerFactory.getLogger(SwitchPortInfoRepositoryImpl.class);

	@PostConstruct
	private void init() {
	}

	/**
	 * Runs on each context refresh and fetches the cache by name again each time, so a repeated
	 * refresh replaces the handle.
	 */
	@EventListener
	public void handleContextRefresh(ContextRefreshedEvent event) {
		// The name must match the cache configured in Ignite, and the queries below use
		// SwitchPortInfo as the schema and table name inside it.
		switchPortInfoCache = igniteSpringBean.cache("SwitchPortInfoCache");
	}

	/**
	 * Closes the cache handle when the bean is destroyed.
	 */
	@PreDestroy
	private void cleanUp() {
		// A close failure is logged and not rethrown, so shutdown goes on. If the context never
		// refreshed, the field is null and the resulting NullPointerException is caught here as
		// well.
		try {
			switchPortInfoCache.close();
		} catch (Exception e) {
			LOGGER.error("Error occurs while cleanup SwitchPortInfoRepositoryImpl:{0}", e);
		}
	}

	/**
	 * Builds a paged, optionally sorted query over all ports, with no monitored or fakePort
	 * filter. Each clause is added only when its argument is given, so calling with all nulls
	 * returns every cached port.
	 */
	@Override
	public List<SwitchPortInfo> getSwitchPortInfoById(List<Integer> ids, Integer startIndex, Integer noOfRecords,
					String sortColumn, String order) {
		List<SwitchPortInfo> switchPortList = null;
		StringBuilder query = new StringBuilder("from SwitchPortInfo sp ");

		// When ids is null or empty, no id filter is added and all entries match. For ids [3, 7],
		// the text becomes "from SwitchPortInfo sp  where id in (3,7) ".
		if (ids != null && !CollectionUtils.isEmpty(ids)) {
			query.append(" where id in (");
			query.append(ids.stream().map(Object::toString).collect(Collectors.joining(",")));
			query.append(") ");
		}

		// sortColumn and order are copied into the query text as given, so they must be valid
		// column and direction words for the SQL engine.
		if (sortColumn != null && !sortColumn.isEmpty()) {
			query.append(" order by ");
			query.append(sortColumn);
			if (order != null && !order.isEmpty()) {
				query.append(" " + order);
			}
		}
		// offset is written before limit. For example, startIndex 20 and noOfRecords 10 give "...
		// offset 20 limit 10", and a zero or negative value leaves that clause out.
		if (startIndex != null && startIndex > 0) {
			query.append(" offset ");
			query.append(startIndex);
		}

		if (noOfRecords != null && noOfRecords > 0) {
			query.append(" limit ");
			query.append(noOfRecords);
		}

		SqlQuery<Integer, SwitchPortInfo> sql = new SqlQuery<>(SwitchPortInfo.class, query.toString());

		LOGGER.debug("Query: getSwitchPortInfoById(): {0}", query);
		// If the query fails, switchPortList stays null, so callers get null rather than an empty
		// list.
		try (QueryCursor<Cache.Entry<Integer, SwitchPortInfo>> queryCursor = switchPortInfoCache.query(sql);) {
			switchPortList = queryCursor.getAll().stream().map(sp -> sp.getValue()).collect(Collectors.toList());
			LOGGER.debug("SwitchPortInfo: fetched list count :{0}", switchPortList.size());
		} catch (Exception e) {
			LOGGER.error("Error while fetch switch port info data :{0}", e);
		}
		return switchPortList;
	}

	/**
	 * Fetches ports by id with no monitored or fakePort filter. A null or empty ids collection
	 * returns every cached port, and a query failure returns null.
	 */
	@Override
	public List<SwitchPortInfo> getSwitchPortDetailsByIds(Collection<Integer> ids) {
		LOGGER.debug("In getSwitchPortDetailsByIds : {0}",
				new Object[] {
						ids
		});
		List<SwitchPortInfo> switchPortList = null;
		StringBuilder qryBldr = new StringBuilder("from SwitchPortInfo ");

		if (ids != null && !ids.isEmpty()) {
			qryBldr.append("where ");
			// The column is qualified with the table name, so the generated text reads "from
			// SwitchPortInfo where SwitchPortInfo.id in (...)".
			qryBldr.append("SwitchPortInfo.id in (");
			qryBldr.append(ids.stream().map(Object::toString).collect(Collectors.joining(",")));
			qryBldr.append(") ");
		}

		SqlQuery<Integer, SwitchPortInfo> sql = new SqlQuery<>(SwitchPortInfo.class, qryBldr.toString());

		LOGGER.debug("SwitchPortInfo cache Query ", qryBldr.toString());
		try (QueryCursor<Cache.Entry<Integer, SwitchPortInfo>> cursor = switchPortInfoCache.query(sql);) {
			switchPortList = cursor.getAll().stream().map(e -> e.getValue()).collect(Collectors.toList());
		} catch (Exception e) {
			LOGGER.error("Error querying switch port cache - {0} ", e);
		}

		return switchPortList;
	}

	/**
	 * Looks up ports by guid, using bind parameters instead of literal values. A null or empty
	 * collection returns an empty list without running a query, and a query failure also returns
	 * an empty list.
	 */
	@Override
	public List<SwitchPortInfo> getSwitchPortInfoByGuid(Collection<String> swPortGuids) {
		List<SwitchPortInfo> swPortInfoList = new ArrayList<>();
		if (swPortGuids != null && !CollectionUtils.isEmpty(swPortGuids)) {
			StringBuilder conditionQuery = new StringBuilder("from SwitchPortInfo ");
			conditionQuery.append(" where guid in (param1)");
			// one bind placeholder per guid
			StringBuilder inQuery = new StringBuilder();
			// Adds one ", ?" per guid. For three guids, the loop builds ", ?, ?, ?".
			for (int i = 0; i < swPortGuids.size(); i++) {
				inQuery.append(", ?");
			}
			// replaceFirst removes the leading ", ", and replaceAll swaps the "param1" marker for
			// the result, so three guids give "where guid in (?, ?, ?)".
			String query = conditionQuery.toString().replaceAll("param1",
					inQuery.toString().replaceFirst(", ", ""));
			SqlQuery<Integer, SwitchPortInfo> sql = new SqlQuery<>(SwitchPortInfo.class,
					query);
			// The arguments are bound in the collection's iteration order, and their count always
			// equals the number of placeholders built above.
			sql.setArgs(swPortGuids.toArray());
			LOGGER.debug("Query: getSwitchPortInfoByGuid() : {0}", query);
			try (QueryCursor<Cache.Entry<Integer, SwitchPortInfo>> queryCursor = switchPortInfoCache.query(sql);) {
				swPortInfoList = queryCursor.getAll().stream().map(sp -> sp.getValue()).collect(Collectors.toList());
				LOGGER.debug("Switch Port count : {0}", swPortInfoList.size());
			} catch (Exception e) {
				LOGGER.error("Error while fetch switch port info data :{0}", e);
			}
		} else {
			return swPortInfoList;
		}
		return swPortInfoList;
	}

	/**
	 * Counts monitored, non-fake ports for each (fabricId, virtualSwitchId) pair and keys the map
	 * with keyGen. A null or empty switch list counts all switches.
	 */
	@Override
	public Map<String, Integer> getSwitchPortCounts(List<Integer> swichIds) {
		Map<String, Integer> portCounts = new HashMap<>();
		StringBuilder query = new StringBuilder();
		query.append(
				"SELECT fabricId, virtualSwitchId, count(*) as portCounts from SwitchPortInfo.SwitchPortInfo where ");
		query.append(" monitored = 1  and fabricMonitored = 1 and fakePort = 0 ");
		// createInInt gets the leading " and" as part of the column text, so an empty list adds
		// nothing. For [1, 2], it appends " and virtualSwitchId in  (1,2) ".
		query.append(createInInt(swichIds, " and virtualSwitchId"));
		query.append(" group by fabricId, virtualSwitchId ");

		QueryCursor<List<?>> queryData = null;
		try {
			LOGGER.debug("getSwitch port count query :{0}", query);
			SqlFieldsQuery fieldsQuery = new SqlFieldsQuery(query.toString());
			queryData = switchPortInfoCache.query(fieldsQuery);
			// Columns 0, 1 and 2 are fabricId, virtualSwitchId and the count, each parsed through
			// toString. For example, the row (4, 12, 48) becomes the entry "4-12" -> 48.
			queryData.forEach(fi -> portCounts.put(
					keyGen(Integer.parseInt(fi.get(0).toString()), Integer.parseInt(fi.get(1).toString())),
					Integer.parseInt(fi.get(2).toString())));
		} catch (Exception e) {
			LOGGER.error("Error occurs while retrieve data from cache method get switch port counts!!! {0}", e);
			// Clearing the map means a failure part way through the rows returns an empty map and
			// not a partial one.
			portCounts.clear();
		}
		return portCounts;
	}

	/**
	 * Same grouping as getSwitchPortCounts, but it also excludes ports with missing = 1 and
	 * filters by port guid rather than by switch id. A null or empty list counts across all guids.
	 */
	@Override
	public Map<String, Integer> getSwitchPortCountsByGuidWithOutMissing(List<UUID> switchPortGuid) {
		Map<String, Integer> portCounts = new HashMap<>();
		StringBuilder query = new StringBuilder();
		query.append(
				"SELECT fabricId, virtualSwitchId, count(*) as portCounts from SwitchPortInfo.SwitchPortInfo where ");
		query.append(" monitored = 1  and fabricMonitored = 1 and fakePort = 0 and missing = 0");
		// createInUuid puts each guid in single quotes, and its text is appended right after
		// "missing = 0".
		query.append(createInUuid(switchPortGuid, " and guid"));
		query.append(" group by fabricId, virtualSwitchId ");

		QueryCursor<List<?>> queryData = null;
		try {
			LOGGER.debug("getSwitch port count query :{0}", query);
			SqlFieldsQuery fieldsQuery = new SqlFieldsQuery(query.toString());
			queryData = switchPortInfoCache.query(fieldsQuery);
			queryData.forEach(fi -> portCounts.put(
					keyGen(Integer.parseInt(fi.get(0).toString()), Integer.parseInt(fi.get(1).toString())),
					Integer.parseInt(fi.get(2).toString())));
		} catch (Exception e) {
			LOGGER.error("Error occurs while retrieve data from cache method get switch port counts!!! {0}", e);
			portCounts.clear();
		}
		LOGGER.debug("Return Map for Switch Port count {0}",portCounts);
		return portCounts;
	}

	/**
	 * Builds the key used by the count maps. For example, fabric 4 and switch 12 give "4-12", and
	 * a null fabric gives "null-12".
	 */
	private String keyGen(Integer fab, Integer switchId) {
		return fab + "-" + switchId;
	}

	/**
	 * Returns "" for a null or empty list so callers can append the result unconditionally.
	 * columnName may carry a leading keyword. For example, " and virtualSwitchId" with [1, 2]
	 * gives " and virtualSwitchId in  (1,2) ", and the trailing space lets the next clause follow
	 * directly.
	 */
	private String createInInt(List<Integer> ids, String columnName) {
		if (ids != null && !ids.isEmpty()) {
			StringBuilder query = new StringBuilder();
			query.append(columnName + " in ");
			query.append(ids.stream().map(Object::toString).collect(Collectors.joining(",", " (", ") ")));
			return query.toString();
		}
		return "";
	}

	/**
	 * Same rendering as createInInt for Short values, such as port numbers [1, 2] giving
	 * "portNumber in  (1,2) ".
	 */
	private String createInShort(List<Short> ids, String columnName) {
		if (ids != null && !ids.isEmpty()) {
			StringBuilder query = new StringBuilder();
			query.append(columnName + " in ");
			query.append(
					ids.stream().map(Object::toString).collect(Collectors.joining(",", " (", ") ")));
			return query.toString();
		}
		return "";
	}

	/**
	 * Returns "" for a null or empty list. Otherwise each UUID is put in single quotes and joined
	 * with commas. For example, two values u1 and u2 give "guid in  ('u1','u2' )", with no space
	 * after the closing parenthesis.
	 */
	private String createInUuid(List<UUID> values, String columnName) {
		if (values != null && !values.isEmpty()) {
			StringBuilder query = new StringBuilder();
			query.append(columnName + " in ");
			query.append(" (");
			for (Iterator<UUID> iterator = values.iterator(); iterator.hasNext();) {
				query.append("'" + iterator.next() + "'");
				if (iterator.hasNext()) {
					query.append(",");
				}
			}
			query.append(" )");
			return query.toString();
		}
		return "";
	}

	/**
	 * Returns the ids of monitored, non-fake ports in the given fabrics. On failure the error is
	 * logged and any ids already added are returned, because the list is not cleared.
	 */
	@Override
	public List<Integer> getSwitchPortIDByFabricID(List<UUID> fabricIDs) {
		StringBuilder query = new StringBuilder();
		query.append("SELECT id from SwitchPortInfo.SwitchPortInfo as sia where ");
		query.append(
				"monitored = 1  and fabricMonitored = 1 and fakePort = 0");
		// " and " is always appended, followed by the IN clause for fabricGuid.
		query.append(" and " + createInUuid(fabricIDs, "fabricGuid"));
		List<Integer> portIDs = new ArrayList<>();
		try {
			LOGGER.debug("getSwitchPortIDByFabricID :{0}", query);
			SqlFieldsQuery fieldsQuery = new SqlFieldsQuery(query.toString());
			QueryCursor<List<?>> queryData = switchPortInfoCache.query(fieldsQuery);
			queryData.forEach(cache -> portIDs.add(Integer.parseInt(cache.get(0).toString())));
		} catch (Exception e) {
			LOGGER.error("Error occurs while retrieve data from cache method getSwitchPortIDByFabricID!!! {0}",
					e.getLocalizedMessage());
			e.printStackTrace();
		}
		return portIDs;
	}

	/**
	 * executeQuery appends the monitored/fabricMonitored/fakePort filter after the id IN clause.
	 */
	@Override
	public List<SwitchPortInfo> getSwitchPortInfoById(List<Integer> ids) {
		return executeQuery(createInInt(ids, "id"));
	}

	/**
	 * Either list may be null or empty, and the clauses present are joined with " and ". suffix is
	 * appended after the filters, for example an order by clause.
	 */
	@Override
	public List<SwitchPortInfo> getSwitchPortInfoById(List<Integer> fabricIds, List<Integer> ids, String suffix) {
		StringBuilder query = new StringBuilder();
		if (fabricIds != null && fabricIds.size() != 0) {
			query.append(createInInt(fabricIds, "fabricId"));
		}
		if (ids != null && ids.size() != 0) {
			// " and " is inserted only when the fabricId clause was written, so ids on their own
			// start the where text directly.
			if (query.length() != 0) {
				query.append(" and ");
			}
			query.append(createInInt(ids, "id"));
		}
		return executeQuery(query.toString(), suffix);
	}

	@Override
	public List<SwitchPortInfo> getSwitchPortInfoById(List<Integer> ids, String suffix) {
		return executeQuery(createInInt(ids, "id"), suffix);
	}

	/**
	 * Filters by virtualSwitchId through the same IN rendering and the same managed filter.
	 */
	@Override
	public List<SwitchPortInfo> getSwitchPortInfoBySwitchId(List<Integer> ids) {
		return executeQuery(createInInt(ids, "virtualSwitchId"));
	}

	/**
	 * Uses executeQueryForManagedFabrics, which leaves out monitored = 1. Unmonitored ports on a
	 * monitored fabric are therefore returned here but not by the executeQuery-based lookups.
	 */
	@Override
	public List<SwitchPortInfo> findManagedSwitchPortInfoBySwitchId(Integer virtualSwitchId) {
		return executeQueryForManagedFabrics(" virtualSwitchId = " + virtualSwitchId);
	}

	/**
	 * Shorthand for executeQuery with no suffix.
	 */
	private List<SwitchPortInfo> executeQuery(String where) {
		return executeQuery(where, null);
	}

	/**
	 * Wraps the caller's where fragment and the fixed managed filter into a SqlQuery, and returns
	 * an empty list if the query fails. The fragment is followed directly by "and" with no space
	 * added, so it must end with a space or a closing token.
	 */
	private List<SwitchPortInfo> executeQuery(String where, String suffix) {
		List<SwitchPortInfo> switchPortInfoList = new ArrayList<>();
		StringBuilder query = new StringBuilder("from SwitchPortInfo.SwitchPortInfo");
		query.append(" where ");
		query.append(where);
		query.append("and monitored = 1  and fabricMonitored = 1 and fakePort = 0 ");
		// A null suffix adds nothing. A non-null suffix is appended exactly as given, as with
		// selectSwitchPortByGuid's " order by upper(name)".
		if (suffix != null) {
			query.append(suffix);
		}

		SqlQuery<Integer, SwitchPortInfo> sql = new SqlQuery<>(SwitchPortInfo.class, query.toString());
		LOGGER.debug("Query: Query executer(): {0}", query);
		try (QueryCursor<Cache.Entry<Integer, SwitchPortInfo>> queryCursor = switchPortInfoCache.query(sql);) {
			switchPortInfoList = queryCursor.getAll().stream().map(sp -> sp.getValue()).collect(Collectors.toList());
			LOGGER.debug("SwitchPortInfo: fetched list count :{0}", switchPortInfoList.size());
		} catch (Exception e) {
			LOGGER.error("Error while fetch switch port info data :{0}", e);
		}
		return switchPortInfoList;
	}

	/**
	 * Differs from executeQuery in two ways: it adds its own space before "and", and it filters
	 * only on fabricMonitored and fakePort, not on monitored.
	 */
	private List<SwitchPortInfo> executeQueryForManagedFabrics(String where) {
		List<SwitchPortInfo> switchPortInfoList = new ArrayList<>();
		StringBuilder query = new StringBuilder("from SwitchPortInfo.SwitchPortInfo");
		query.append(" where ");
		query.append(where);
		query.append(" and fabricMonitored = 1 and fakePort = 0 ");

		SqlQuery<Integer, SwitchPortInfo> sql = new SqlQuery<>(SwitchPortInfo.class, query.toString());
		LOGGER.debug("executeQueryForManagedFabrics - Query: Query executer(): {0}", query);
		try (QueryCursor<Cache.Entry<Integer, SwitchPortInfo>> queryCursor = switchPortInfoCache.query(sql);) {
			switchPortInfoList = queryCursor.getAll().stream().map(sp -> sp.getValue()).collect(Collectors.toList());
			LOGGER.debug("executeQueryForManagedFabrics - SwitchPortInfo: fetched list count :{0}", switchPortInfoList.size());
		} catch (Exception e) {
			LOGGER.error(" executeQueryForManagedFabrics - Error while fetch switch port info data :{0}", e);
		}
		return switchPortInfoList;
	}

	@Override
	public List<SwitchPortInfo> getSwitchPortInfoBySwitchId(UUID switchUUID) {
		// The UUID is put in single quotes, and the trailing space keeps it apart from the "and"
		// that executeQuery appends.
		return executeQuery("switchGuid  = '" + switchUUID + "' ");
	}

	@Override
	public List<SwitchPortInfo> getSwitchPortInfoByFabricIdSwitchId(UUID fabricGuid, UUID switchUUID) {
		// Matches ports by both fabric guid and switch guid, under executeQuery's managed filter.
		return executeQuery(" fabricGuid = '" + fabricGuid + "' and switchGuid  = '" + switchUUID + "' ");
	}

	/**
	 * Counts the given ports with no fabric restriction.
	 */
	@Override
	public Integer countSwitchPorts(List<Integer> ids) {
		return countSwitchPorts(null, ids);
	}

	/**
	 * Returns 0 without querying when ids is null or empty. fabricIds is an optional extra
	 * restriction.
	 */
	@Override
	public Integer countSwitchPorts(List<Integer> fabricIds, List<Integer> ids) {
		if (ids != null && !ids.isEmpty()) {
			StringBuilder query = new StringBuilder();
			query.append("SELECT count(*) as portCounts from SwitchPortInfo.SwitchPortInfo where ");
			query.append(" monitored = 1  and fabricMonitored = 1 and fakePort = 0 and ");
			query.append(createInInt(ids, "id"));
			if (fabricIds != null && !fabricIds.isEmpty()) {
				query.append(" and ");
				query.append(createInInt(fabricIds, "fabricId"));
			}

			// An AtomicInteger holds the value because the forEach lambda cannot assign a local
			// variable. count(*) without group by yields one row, and a null row or null value is
			// read as 0.
			AtomicInteger portCounts = new AtomicInteger();
			try {
				LOGGER.debug("getSwitch port count query :{0}", query);
				SqlFieldsQuery fieldsQuery = new SqlFieldsQuery(query.toString());
				QueryCursor<List<?>> queryData = switchPortInfoCache.query(fieldsQuery);
				queryData.forEach(
						cache -> portCounts.set(
								cache != null
										? cache.get(0) != null
												? Integer.parseInt(cache.get(0).toString())
												: 0 : 0));
			} catch (Exception e) {
				// On failure the error is logged and the method returns 0, or whatever value was
				// set before the failure.
				LOGGER.error(" Error in cache Access - Switch Count - Exception {0}", e);
			}
			return portCounts.get();
		}
		return 0;
	}

	/**
	 * Returns managed ports for the given guids, ordered case-insensitively by name through
	 * upper(name). A null or empty list logs an error and returns an empty list without querying.
	 */
	@Override
	public List<SwitchPortInfo> selectSwitchPortByGuid(List<UUID> guid) {
		if (guid != null && !guid.isEmpty()) {
			return executeQuery(createInUuid(guid, "guid"), " order by upper(name)");
		} else {
			LOGGER.error("Empty access for the Switch Port");
			return new ArrayList<>();
		}
	}

	/**
	 * Same guard as selectSwitchPortByGuid, but it matches fabricGuid and applies no ordering.
	 */
	@Override
	public List<SwitchPortInfo> selectSwitchPortByFabricGuid(List<UUID> guid) {
		if (guid != null && !guid.isEmpty()) {
			return executeQuery(createInUuid(guid, "fabricGuid"));
		} else {
			LOGGER.error("Empty access for the Switch Port");
			return new ArrayList<>();
		}
	}

	/**
	 * Needs both guids. If either is null, it logs and returns null. Otherwise it returns the
	 * first matching managed, non-fake port, or null when there is none or the query failed.
	 */
	@Override
	public SwitchPortInfo getSwitchPortInfoByPortGuidFabricGuid(UUID portGuid, UUID fabricGuid) {
		if (portGuid != null && fabricGuid != null) {
			StringBuilder query = new StringBuilder();
			query.append(" guid = '");
			query.append(portGuid);
			query.append("' and fabricGuid = '");
			query.append(fabricGuid);
			query.append("' ");
			List<SwitchPortInfo> result = executeQuery(query.toString());
			if (result != null && !result.isEmpty()) {
				return result.get(0);
			} else {
				return null;
			}
		} else {
			LOGGER.info("Invalid input to get switch port info, portGuid:{0}, fabricGuid:{1}", portGuid, fabricGuid);
			return null;
		}
	}

	/**
	 * Issues a SQL delete for every port of the fabric, whatever its monitored flags are. Nothing
	 * is caught here, so a failure reaches the caller.
	 */
	@Override
	public void deleteSwitchePortsByFabricId(int fabricId) {
		StringBuilder query = new StringBuilder();
		query.append("delete from SwitchPortInfo.SwitchPortInfo where fabricId=");
		query.append(fabricId);
		SqlFieldsQuery fieldsQuery = new SqlFieldsQuery(query.toString());
		switchPortInfoCache.query(fieldsQuery);
	}

	@Override
	public void deleteSwitchePorts(int switchId, int fabricId) {
		SqlFieldsQuery qry = new SqlFieldsQuery(
				"delete from SwitchPortInfo.SwitchPortInfo where virtualSwitchId = ? and fabricId = ? ");
		// The arguments fill the two placeholders in order: switchId for virtualSwitchId and
		// fabricId for fabricId.
		qry.setArgs(switchId, fabricId);
		switchPortInfoCache.query(qry);
	}

	/**
	 * Returns lightweight port records for one switch, with no monitored filter. The select list
	 * order must match the indexes that buildSimplePortInfo reads.
	 */
	@Override
	public List<SimpleSwitchPortInfo> getSimpleSwitchPortInfoByVirtualSwitchId(Integer virtualSwitchId) {
		List<SimpleSwitchPortInfo> ports = new ArrayList<>();
		StringBuilder query = new StringBuilder();
		query.append(
				"SELECT id, guid, type, virtualSwitchId, fabricId, wwn FROM SwitchPortInfo WHERE  virtualSwitchId=?");
		try {
			LOGGER.debug("Getting a list of matched SimpleSwitchPortInfo for virtual SwitchId :{0}",
					virtualSwitchId);
			SqlFieldsQuery fieldsQuery = new SqlFieldsQuery(query.toString()).setArgs(virtualSwitchId);
			LOGGER.debug("Fields Query: {0}", fieldsQuery.toString());
			QueryCursor<List<?>> queryData = switchPortInfoCache.query(fieldsQuery);
			queryData.forEach(cache -> {
				// Null rows are skipped. A row that fails to convert throws out of forEach into
				// the catch, and the ports collected before it are returned.
				if (cache != null) {
					LOGGER.debug("{0}", cache.toString());
					SimpleSwitchPortInfo port = buildSimplePortInfo(cache);
					ports.add(port);
				}
			});
		} catch (Exception e) {
			LOGGER.error(">getSimpleSwitchPortInfoByVirtualSwitchId: Error in cache Access -  Exception {0}", e);
		}
		return ports;
	}

	/**
	 * Like the switch variant, but it also requires fabricMonitored = 1 and monitored = 1.
	 * fakePort is not filtered here.
	 */
	@Override
	public List<SimpleSwitchPortInfo> getSimpleSwitchPortInfoByFabricId(Integer fabricId) {
		List<SimpleSwitchPortInfo> ports = new ArrayList<>();
		StringBuilder query = new StringBuilder();
		query.append("SELECT id, guid, type, virtualSwitchId, fabricId, wwn FROM SwitchPortInfo WHERE  fabricId=?");
		query.append(" and ");
		query.append(" fabricMonitored = 1");
		query.append(" and ");
		query.append(" monitored = 1");

		try {
			LOGGER.debug("Getting a list of matched SimpleSwitchPortInfo for fabricId :{0}",
					fabricId);
			SqlFieldsQuery fieldsQuery = new SqlFieldsQuery(query.toString()).setArgs(fabricId);
			LOGGER.debug("Fields Query: {0}", fieldsQuery.toString());
			QueryCursor<List<?>> queryData = switchPortInfoCache.query(fieldsQuery);
			queryData.forEach(cache -> {
				if (cache != null) {
					LOGGER.trace("Cache result for fabric id {0} is  {1}", fabricId, cache.toString());
					SimpleSwitchPortInfo port = buildSimplePortInfo(cache);
					ports.add(port);
				}
			});
		} catch (Exception e) {
			LOGGER.error("Exception occured in getSimpleSwitchPortInfoByFabricId for fabric Id {0} ", e, fabricId);
		}
		return ports;
	}

	/**
	 * Returns the first matching record, or null when nothing matched or the query failed.
	 */
	@Override
	public SimpleSwitchPortInfo getSimpleSwitchPortInfoById(Integer id) {
		List<SimpleSwitchPortInfo> ports = new ArrayList<>();
		StringBuilder query = new StringBuilder();
		query.append("SELECT id, guid, type, virtualSwitchId, fabricId, wwn FROM SwitchPortInfo WHERE  id=?");
		try {
			LOGGER.debug("Getting a  matched SimpleSwitchPortInfo for Id :{0}", id);
			SqlFieldsQuery fieldsQuery = new SqlFieldsQuery(query.toString()).setArgs(id);
			LOGGER.debug("Fields Query: {0}", fieldsQuery.toString());
			QueryCursor<List<?>> queryData = switchPortInfoCache.query(fieldsQuery);
			queryData.forEach(cache -> {
				if (cache != null) {
					LOGGER.debug("{0}", cache.toString());
					SimpleSwitchPortInfo port = buildSimplePortInfo(cache);
					ports.add(port);
				}
			});
		} catch (Exception e) {
			LOGGER.error(">getSimpleSwitchPortInfoById: Error in cache Access -  Exception {0}", e);
		}
		return ports.isEmpty() ? null : ports.get(0);
	}

	/**
	 * Rejects a non-positive id with IllegalArgumentException. Otherwise it fetches every row with
	 * that id and hands them to findManagedSwitchPort, returning null when nothing was found or
	 * the query failed.
	 */
	@Override
	public SwitchPortInfo findManagedSwitchPortById(int portId) {
		LOGGER.trace("In findManagedSwitchPortById method invoked with switch port id {0}",
				portId);
		if (portId <= 0) {
			throw new IllegalArgumentException("Unexpected argument. Passed port id is not valid");
		}
		LOGGER.debug("In findManagedSwitchPortById : {0}",
				portId);
		List<SwitchPortInfo> switchPortInfos = new ArrayList<>();
		SwitchPortInfo managedSwitchPort = null;
		StringBuilder qryBldr = new StringBuilder();
		qryBldr.append("select * from SwitchPortInfo.SwitchPortInfo where id=");
		qryBldr.append(portId);
		SqlQuery<Integer, SwitchPortInfo> sql = new SqlQuery<>(SwitchPortInfo.class, qryBldr.toString());

		// The guard skips building the query string when debug logging is off.
		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("SwitchPortInfo cache Query in findManagedSwitchPortById is {0} ", qryBldr.toString());
		}
		try (QueryCursor<Cache.Entry<Integer, SwitchPortInfo>> cursor = switchPortInfoCache.query(sql);) {
			switchPortInfos = cursor.getAll().stream().map(e -> e.getValue()).collect(Collectors.toList());
		} catch (Exception e) {
			LOGGER.error("Error querying switch cache with findManagedSwitchPortById - {0}", e,
					portId);
		}
		LOGGER.trace("findManagedSwitchPortById method invoked with port id {0} and result {1}",
				portId, switchPortInfos);
		if (!switchPortInfos.isEmpty()) {
			managedSwitchPort = findManagedSwitchPort(switchPortInfos);
		} else {
			LOGGER.debug(
					"Unable to find the Switch port- {0} in Cache. Either it is new port or could be deleted or the cache is inaccesible",
					portId);
		}
		return managedSwitchPort;
	}

	/**
	 * A null guid throws IllegalArgumentException. The guid is quoted into the text, and rows are
	 * resolved the same way as in findManagedSwitchPortById.
	 */
	@Override
	public SwitchPortInfo findManagedSwitchPortByGuid(UUID guid) {
		LOGGER.trace("In findManagedSwitchPortBybyGuid method invoked with port guid : {0} ");
		if (guid == null) {
			throw new IllegalArgumentException("Unexpected argument. Passed port guid is not valid");
		}
		LOGGER.debug("In findManagedSwitchPortBybyGuid : {0}",
				guid);
		List<SwitchPortInfo> switchPortInfos = new ArrayList<>();
		SwitchPortInfo managedSwitchPort = null;
		StringBuilder qryBldr = new StringBuilder();
		qryBldr.append("select * from SwitchPortInfo.SwitchPortInfo where guid=");
		qryBldr.append("'" + guid + "'");
		SqlQuery<Integer, SwitchPortInfo> sql = new SqlQuery<>(SwitchPortInfo.class, qryBldr.toString());

		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("SwitchPortInfo cache Query in findManagedSwitchPortBybyGuid is {0} ", qryBldr.toString());
		}
		try (QueryCursor<Cache.Entry<Integer, SwitchPortInfo>> cursor = switchPortInfoCache.query(sql);) {
			switchPortInfos = cursor.getAll().stream().map(e -> e.getValue()).collect(Collectors.toList());
		} catch (Exception e) {
			LOGGER.error("Error querying switch cache with findManagedSwitchPortBybyGuid - {0}", e,
					guid);
		}
		LOGGER.trace("findManagedSwitchPortBybyGuid method invoked with port guid {0} and result {1}",
				guid, switchPortInfos);
		if (!switchPortInfos.isEmpty()) {
			managedSwitchPort = findManagedSwitchPort(switchPortInfos);
		} else {
			LOGGER.debug(
					"Unable to find the Switch port by guid- {0} in Cache. Either it is new port or could be deleted or the cache is inaccesible",
					guid);
		}
		return managedSwitchPort;
	}

	/**
	 * Integer.parseInt runs before the type check. A non-numeric or null portId therefore raises
	 * NumberFormatException, and a null type with a positive id raises NullPointerException, not
	 * the IllegalArgumentException.
	 */
	@Override
	public SwitchPortInfo findManagedPortByPortIdAndType(String portId, String type) {
		LOGGER.trace("In findManagedPortByPortIdAndType method invoked with port id :{0} and type : {1} ");
		if (!(Integer.parseInt(portId) > 0) || type.isEmpty()) {
			throw new IllegalArgumentException("Unexpected argument. Passed port id or type is not valid");
		}
		LOGGER.debug("In findManagedPortByPortIdAndType : {0} and type is {1}", portId,
				type);
		List<SwitchPortInfo> switchPortInfos = new ArrayList<>();
		SwitchPortInfo managedSwitchPort = null;
		StringBuilder qryBldr = new StringBuilder();
		qryBldr.append("select * from SwitchPortInfo.SwitchPortInfo where id=");
		// portId is appended as the original string, which parseInt has already accepted as an
		// integer. type is bound to the placeholder through setArgs.
		qryBldr.append(portId);
		qryBldr.append(" AND type =");
		qryBldr.append("?");
		SqlQuery<Integer, SwitchPortInfo> sql = new SqlQuery<>(SwitchPortInfo.class, qryBldr.toString());
		sql.setArgs(type);

		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("SwitchPortInfo cache Query in findManagedPortByPortIdAndType is {0} ", qryBldr.toString());
		}
		try (QueryCursor<Cache.Entry<Integer, SwitchPortInfo>> cursor = switchPortInfoCache.query(sql);) {
			switchPortInfos = cursor.getAll().stream().map(e -> e.getValue()).collect(Collectors.toList());
		} catch (Exception e) {
			LOGGER.error("Error querying switch cache with findManagedPortByPortIdAndType - {0} type is {1}", e,
					portId,type);
		}
		LOGGER.trace("findManagedPortByPortIdAndType method invoked with port id {0} and result {1}",
				portId, switchPortInfos);
		if (!switchPortInfos.isEmpty()) {
			managedSwitchPort = findManagedSwitchPort(switchPortInfos);
		} else {
			LOGGER.debug(
					"Unable to find the Switch port by id and type - {0} ,{1} in Cache. Either it is new port or could be deleted or the cache is inaccesible",
					portId, type);
		}
		return managedSwitchPort;
	}
	/**
	 * Only switchId is validated. slotNumber and portIndex are written as given, so switch 5, slot
	 * 1 and index 3 give "virtualSwitchId=5 AND slotNumber =1 AND portIndex =3".
	 */
	@Override
	public SwitchPortInfo findManagedPortByVirtualSwitchIdAndSlotNumberAndPortIndex(int switchId, int slotNumber,
			int portIndex) {
		LOGGER.trace("In findManagedPortVirtualSwitchIdAndSlotNumberAndPortIndex method invoked with switch id :{0} and slot number :{1} and port index :{2} ",
				switchId, slotNumber, portIndex);
		if (switchId <= 0) {
			throw new IllegalArgumentException("Unexpected argument. Passed switch Id is not valid");
		}
		LOGGER.debug("In findManagedPortVirtualSwitchIdAndSlotNumberAndPortIndex switch id : {0}",
				switchId);
		List<SwitchPortInfo> switchPortInfos = new ArrayList<>();
		SwitchPortInfo managedSwitchPort = null;
		StringBuilder qryBldr = new StringBuilder();
		qryBldr.append("select * from SwitchPortInfo.SwitchPortInfo where virtualSwitchId=");
		qryBldr.append(switchId);
		qryBldr.append(" AND slotNumber =");
		qryBldr.append(slotNumber);
		qryBldr.append(" AND portIndex =");
		qryBldr.append(portIndex);
		SqlQuery<Integer, SwitchPortInfo> sql = new SqlQuery<>(SwitchPortInfo.class, qryBldr.toString());

		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("SwitchPortInfo cache Query in findManagedPortVirtualSwitchIdAndSlotNumberAndPortIndex is {0} ",
					qryBldr.toString());
		}
		try (QueryCursor<Cache.Entry<Integer, SwitchPortInfo>> cursor = switchPortInfoCache.query(sql);) {
			switchPortInfos = cursor.getAll().stream().map(e -> e.getValue()).collect(Collectors.toList());
		} catch (Exception e) {
			LOGGER.error("Error querying switch cache with findManagedPortVirtualSwitchIdAndSlotNumberAndPortIndex and switch id is - {0}", e,
					switchId);
		}
		LOGGER.trace("findManagedPortVirtualSwitchIdAndSlotNumberAndPortIndex method invoked with switch id {0} and result {1}",
				switchId, switchPortInfos);
		if (!switchPortInfos.isEmpty()) {
			managedSwitchPort = findManagedSwitchPort(switchPortInfos);
		} else {
			LOGGER.debug(
					"Unable to find the Switch port- for switch {0} in Cache. Either it is new port or could be deleted or the cache is inaccesible",
					switchId);
		}
		return managedSwitchPort;
	}

	/**
	 * Only virtualSwitchId must be positive. portId is written into the text unchecked.
	 */
	@Override
	public SwitchPortInfo findManagedPortByVirtualSwitchIdAndId(int virtualSwitchId, int portId) {
		LOGGER.trace("In findManagedPortVirtualSwitchIdAndId method invoked with switch Id :{0} port id {1}",
				virtualSwitchId, portId);
		if (virtualSwitchId <= 0) {
			throw new IllegalArgumentException("Unexpected argument. Passed port guid in not valid");
		}
		LOGGER.debug("In findManagedPortVirtualSwitchIdAndId : {0} and port id :{1}",
				virtualSwitchId, portId);
		List<SwitchPortInfo> switchPortInfos = new ArrayList<>();
		SwitchPortInfo managedSwitchPort = null;
		StringBuilder qryBldr = new StringBuilder();
		qryBldr.append("select * from SwitchPortInfo.SwitchPortInfo where virtualSwitchId=");
		qryBldr.append(virtualSwitchId);
		qryBldr.append(" AND id =");
		qryBldr.append(portId);
		SqlQuery<Integer, SwitchPortInfo> sql = new SqlQuery<>(SwitchPortInfo.class, qryBldr.toString());

		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("SwitchPortInfo cache Query in findManagedPortVirtualSwitchIdAndId is {0} ", qryBldr.toString());
		}
		try (QueryCursor<Cache.Entry<Integer, SwitchPortInfo>> cursor = switchPortInfoCache.query(sql);) {
			switchPortInfos = cursor.getAll().stream().map(e -> e.getValue()).collect(Collectors.toList());
		} catch (Exception e) {
			LOGGER.error("Error querying switch cache with findManagedPortVirtualSwitchIdAndId  switchId - {0} and portId {1}", e,
					virtualSwitchId, portId);
		}
		LOGGER.trace("findManagedPortVirtualSwitchIdAndId method invoked with port guid {0} and result {1}",
				virtualSwitchId, switchPortInfos);
		if (!switchPortInfos.isEmpty()) {
			managedSwitchPort = findManagedSwitchPort(switchPortInfos);
		} else {
			LOGGER.debug(
					"Unable to find the Switch port using switch id and portid- {0} ,{1} in Cache. Either it is new port or could be deleted or the cache is inaccesible",
					virtualSwitchId, portId);
		}
		return managedSwitchPort;
	}
	
	/**
	 * Chooses one port when a lookup returned one or more rows. A single row is returned as it is,
	 * whatever its flags. With several rows, it returns the first that has fabricMonitored 1,
	 * monitored 1 and missing 0; for example [A missing 1, B all flags set] returns B. If no row
	 * qualifies, it returns the first row. An empty list reaches get(0) and throws, which is why
	 * every caller checks for emptiness first.
	 */
	public static SwitchPortInfo findManagedSwitchPort(List<SwitchPortInfo> switchPorts) {
		LOGGER.trace("In findManagedSwitchPort with switchPortInfos {0}", switchPorts);
		SwitchPortInfo switchPortInfo = null;
		if (switchPorts.size() == 1) {
			switchPortInfo = switchPorts.get(0);
		} else {
			for (SwitchPortInfo switchPort : switchPorts) {
				if (switchPort.getFabricMonitored() == 1 && switchPort.getMonitored() == 1
						&& switchPort.getMissing() == 0) {
					switchPortInfo = switchPort;
					LOGGER.trace(
							"In findManagedSwitchPort filtered switch port details  belongs to switch Id: {0},Fabric Managaged: {1},Switch port Monitored: {2},Switch port Missing: {3}",
							switchPort.getVirtualSwitchId(), switchPort.getFabricMonitored(),
							switchPort.getMonitored(), switchPort.getMissing());
					break;
				}
			}
			if (switchPortInfo == null) {
				switchPortInfo = switchPorts.get(0);
			}
		}
		return switchPortInfo;
	}

	/**
	 * Rejects a null or empty wwn, binds it as a parameter and resolves several matches through
	 * findManagedSwitchPort.
	 */
	@Override
	public SwitchPortInfo findManagedSwitchPortByWwn(String wwn) {
		LOGGER.trace("In findManagedSwitchPortByWwn method invoked with port wwn {0}");
		if (wwn == null || wwn.isEmpty()) {
			throw new IllegalArgumentException("Unexpected argument. Passed port wwn is not valid");
		}
		LOGGER.debug("In findManagedSwitchPortByWwn : {0}", wwn);
		List<SwitchPortInfo> switchPortInfos = new ArrayList<>();
		SwitchPortInfo managedSwitchPort = null;
		StringBuilder qryBldr = new StringBuilder();
		qryBldr.append("select * from SwitchPortInfo.SwitchPortInfo where wwn=");
		qryBldr.append("?");
		SqlQuery<Integer, SwitchPortInfo> sql = new SqlQuery<>(SwitchPortInfo.class, qryBldr.toString());
		sql.setArgs(wwn);

		if (LOGGER.isDebugEnabled()) {
			LOGGER.debug("SwitchPortInfo cache Query in findManagedSwitchPortByWwn is {0} ", qryBldr.toString());
		}
		try (QueryCursor<Cache.Entry<Integer, SwitchPortInfo>> cursor = switchPortInfoCache.query(sql);) {
			switchPortInfos = cursor.getAll().stream().map(e -> e.getValue()).collect(Collectors.toList());
		} catch (Exception e) {
			LOGGER.error("Error querying switch cache with findManagedSwitchPortByWwn - {0}", e, wwn);
		}
		LOGGER.trace("findManagedSwitchPortBybyGuid method invoked with port wwn {0} and result {1}", wwn,
				switchPortInfos);
		if (!switchPortInfos.isEmpty()) {
			managedSwitchPort = findManagedSwitchPort(switchPortInfos);
		} else {
			LOGGER.debug(
					"Unable to find the Switch port by wwn - {0} in Cache. Either it is new port or could be deleted or the cache is inaccesible",
					wwn);
		}
		return managedSwitchPort;
	}
	
	/**
	 * Returns lightweight records for one managed element, optionally limited to port types. When
	 * portTypes is null or empty, every type is returned.
	 */
	@Override
	public List<SimpleSwitchPortInfo> getSimpleSwitchPortInfoByVirtualSwitchMeIdAndPortTypes(Integer virtualSwitchMeId, List<String> portTypes) {
		List<SimpleSwitchPortInfo> ports = new ArrayList<>();
		StringBuilder query = new StringBuilder();
		query.append("SELECT id, guid, type, virtualSwitchId, fabricId, wwn FROM SwitchPortInfo WHERE  managedElementId=? ");
		List<Object> args = new ArrayList<>();
		args.add(virtualSwitchMeId);
		if (portTypes != null && false == portTypes.isEmpty()) {
			// one bind placeholder per port type
			String commaSeparatedPortTypes = portTypes.stream().map(type -> "?").collect(Collectors.joining(","));
			query.append("AND (type IN (").append(commaSeparatedPortTypes).append(") )"); 
			args.addAll(portTypes);
		} 
		try {
			LOGGER.debug("Getting a list of matched SimpleSwitchPortInfo for virtual Switch Me Id :{0}", virtualSwitchMeId);
			SqlFieldsQuery fieldsQuery = new SqlFieldsQuery(query.toString()).setArgs(args.toArray());
			LOGGER.info("Fields Query: {0}", fieldsQuery.toString());
			QueryCursor<List<?>> queryData = switchPortInfoCache.query(fieldsQuery);
			queryData.forEach(cache -> {
				if (cache != null) {
					LOGGER.debug("{0}", cache.toString());
					SimpleSwitchPortInfo port = buildSimplePortInfo(cache);
					ports.add(port);
				}
			});

		} catch (Exception e) {
			LOGGER.error(">getSimpleSwitchPortInfoByVirtualSwitchMeIdAndPortType: Error in cache Access- {0}", e);
		}
		return ports;
	}

	/**
	 * Converts one field row into a SimpleSwitchPortInfo, using index order id, guid, type,
	 * virtualSwitchId, fabricId, wwn. A null column throws NullPointerException, and a guid that
	 * is not in UUID form throws IllegalArgumentException. Both are caught by the calling method.
	 */
	private SimpleSwitchPortInfo buildSimplePortInfo(List<?> cache) {
		SimpleSwitchPortInfo port = new SimpleSwitchPortInfo();
		port.setId(Integer.parseInt(cache.get(0).toString()));
		port.setGuid(UUID.fromString(cache.get(1).toString()));
		port.setType(cache.get(2).toString());
		port.setVirtualSwitchId(Integer.parseInt(cache.get(3).toString()));
		port.setFabricId(Integer.parseInt(cache.get(4).toString()));
		port.setWwn(cache.get(5).toString());
		return port;
	}

	/**
	 * Fetches a switch's ports, optionally limited to port numbers, with no monitored or fakePort
	 * filter. A query failure returns null.
	 */
	@Override
	public List<SwitchPortInfo> getSwitchPortInfoByVswId(int vswId, List<Short> portNumberList) {
		List<SwitchPortInfo> switchPortInfoList = null;
		StringBuilder query = new StringBuilder();
		query.append("Select * from SwitchPortInfo.SwitchPortInfo where virtualSwitchId =");
		query.append(" " + vswId + " ");
		if (portNumberList != null && !portNumberList.isEmpty()) {
			query.append(" AND " + createInShort(portNumberList, "portNumber"));
		}

		SqlQuery<Integer, SwitchPortInfo> sql = new SqlQuery<>(SwitchPortInfo.class, query.toString());
		LOGGER.debug("Query: Query executer(): {0}", query);
		try (QueryCursor<Cache.Entry<Integer, SwitchPortInfo>> queryCursor = switchPortInfoCache.query(sql);) {
			switchPortInfoList = queryCursor.getAll().stream().map(sp -> sp.getValue()).collect(Collectors.toList());
			LOGGER.debug("SwitchPortInfo: fetched list count :{0}", switchPortInfoList.size());
		} catch (Exception e) {
			LOGGER.error("Error while fetch switch port info data :{0}", e);
		}
		return switchPortInfoList;
	}
	
	/**
	 * Returns managed, non-fake ports whose lockedPortType or type contains "EX", so both "EX" and
	 * "VEX" values match. There is no catch, so query failures reach the caller.
	 */
	@Override
	public List<SwitchPortInfo> getManagedExAndVexPorts(Set<Integer> fabricIds) {
		List<SwitchPortInfo> exAndVexPorts = new ArrayList<>();
		StringBuilder query = new StringBuilder();
		query.append("Select * from SwitchPortInfo.SwitchPortInfo where ");
		// A null or empty set omits the fabric filter, and the query then covers every fabric.
		if(fabricIds!=null && !fabricIds.isEmpty()) {
			query.append(createInInt(new ArrayList<>(fabricIds),"fabricId"));
			query.append(" and ");
		}
		query.append("fabricMonitored = 1 and monitored = 1 and fakePort = 0");
		query.append(" and (lockedPortType like '%EX%' or type like '%EX%')");
		
		SqlQuery<Integer, SwitchPortInfo> sql = new SqlQuery<>(SwitchPortInfo.class, query.toString());
		try(QueryCursor<Cache.Entry<Integer, SwitchPortInfo>> queryCursor = switchPortInfoCache.query(sql);) {
			exAndVexPorts = queryCursor.getAll().stream().map(sp -> sp.getValue()).collect(Collectors.toList());
			LOGGER.debug("SwitchPortInfo: getManagedExAndVexPorts for fabrics {0} and result list count :{1}", fabricIds, exAndVexPorts.size());
		}		
		return exAndVexPorts;
	}

	/**
	 * Returns the switch ports for given 'switchId', limited to the given 'qsfpUnitNumbers'. Passing null or empty
	 * ('qsfpUnitNumbers') returns all ports of the switch.
	 * 
	 * @param switchId : switch virtual id
	 * @param qsfpUnitNumbers : QSFP unit Numbers 
	 * @return {@code List of switch port info}
	 * 
	 * @throws {@link IllegalArgumentException} if 'switchId' is not valid
	 */
	@Override
	public List<SwitchPortInfo> getQsfpPortsForSwitch(int switchId, Set<Integer> qsfpUnitNumbers) {
		LOGGER.trace("SwitchPortInfo: getAllQsfpPortsForSwitch for switch {0} QSFP numbers {1}", 
				switchId, qsfpUnitNumbers);
		// A non-positive switchId is rejected before any query is built.
		if(switchId <= 0 ) {
			throw new IllegalArgumentException("Invalid switchId "+switchId+" for getAllQsfpPortsForSwitch");
		}
		
		List<SwitchPortInfo> swPorts = new ArrayList<>();
		StringBuilder query = new StringBuilder();
		query.append("Select * from SwitchPortInfo.SwitchPortInfo where ");
		query.append("virtualSwitchId = "+switchId);
		if(qsfpUnitNumbers!=null && !qsfpUnitNumbers.isEmpty()) {
			query.append(" and ");
			// The set is copied to a list for createInInt, so the IN values follow the set's
			// iteration order.
			query.append(createInInt(new ArrayList<>(qsfpUnitNumbers),"qsfpUnitNumber"));
		}

		SqlQuery<Integer, SwitchPortInfo> sql = new SqlQuery<>(SwitchPortInfo.class, query.toString());
		// There is no catch block, so a query failure propagates to the caller instead of
		// returning an empty list.
		try(QueryCursor<Cache.Entry<Integer, SwitchPortInfo>> queryCursor = switchPortInfoCache.query(sql);) {
			swPorts = queryCursor.getAll().stream().map(sp -> sp.getValue()).collect(Collectors.toList());
			LOGGER.debug("SwitchPortInfo: getAllQsfpPortsForSwitch for switch {0} with QSFP ports {1} and result count is {2}", 
					switchId, qsfpUnitNumbers, swPorts.size());
		}
		return swPorts;
	}	
}
