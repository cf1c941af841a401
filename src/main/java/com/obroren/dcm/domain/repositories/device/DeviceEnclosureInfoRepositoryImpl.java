/*
 * Turns lists of ids, types, creators or guids into SQL IN clauses and runs them against the
 * DeviceEnclosureInfoCache Ignite cache, returning the matching values. The cache handle is
 * fetched only when the Spring context is refreshed, so every query depends on that event having
 * fired first. Query errors are logged and swallowed, so callers get an empty list or 0 and never
 * an exception.
 */
package com.obroren.dcm.domain.repositories.device;

import com.obroren.dcm.domain.model.device.DeviceEnclosureInfo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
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
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.context.event.ContextRefreshedEvent;
import org.springframework.context.event.EventListener;
import org.springframework.stereotype.Component;
import org.springframework.util.CollectionUtils;

@Component
@Lazy
public class DeviceEnclosureInfoRepositoryImpl implements DeviceEnclosureInfoRepositoryCustom {

	private static final Logger LOGGER = LoggerFactory.getLogger(DeviceEnclosureInfoRepositoryImpl.class);

	@Autowired private IgniteSpringBean igniteSpringBean;
	/**
	 * Stays null until handleContextRefresh runs. Until then every query hits a
	 * NullPointerException inside its try block and returns an empty result.
	 */
	private IgniteCache<Integer, DeviceEnclosureInfo> deviceEnclosureInfoCache;

	@SuppressWarnings("unused")
	@PostConstruct
	private void init() {

	}

	@EventListener
	public void handleContextRefresh(ContextRefreshedEvent event) {
		// Runs on every context refresh and replaces the handle with the cache looked up by name.
		deviceEnclosureInfoCache = igniteSpringBean.cache("DeviceEnclosureInfoCache");
	}

	@PreDestroy
	private void cleanUp() {
		try {
			// If no refresh ever set the field, the NullPointerException is caught here and only
			// logged at debug level.
			deviceEnclosureInfoCache.close();
		} catch (Exception e) {
			LOGGER.debug("Exception on cleanup : {0}", e.getLocalizedMessage());
		}
	}


	@Override
	public List<DeviceEnclosureInfo> getDeviceEnclosureByType(List<String> enclosureType) {
		if (enclosureType != null && !CollectionUtils.isEmpty(enclosureType)) {
			// For example, ["rack","o'x"] becomes the clause type in  ('rack','o''x' ).
			String query = createInString(enclosureType, "type");
			return executeQuery(query);
		}
		return new ArrayList<>();
	}

	@Override
	public List<DeviceEnclosureInfo> getDeviceEnclosureByCreatedBy(List<Integer> createdByList) {
		if (createdByList != null && !CollectionUtils.isEmpty(createdByList)) {
			// createdBy values are integers, so they go into the list unquoted.
			String query = createInInt(createdByList, "createdBy");
			return executeQuery(query);
		}
		return new ArrayList<>();
	}


	/*
	 * (non-Javadoc)
	 *
	 * @see com.obroren.dcm.domain.repositories.device.DeviceEnclosureInfoRepositoryCustom#
	 * getDeviceEnclosureById(java.util.List, java.lang.String)
	 */
	@Override
	public List<DeviceEnclosureInfo> getDeviceEnclosureById(List<Integer> ids, String suffix) {
		// The guard stops an empty list from producing the clause id in  () .
		if (ids != null && !ids.isEmpty()) {
			String query = createInInt(ids, "id");
			// The suffix, such as an order by, is appended after the where clause as given.
			return executeQuery(query, suffix);
		}
		return new ArrayList<>();
	}

	/**
	 * @param ids
	 * @param columnName
	 * @return
	 */
	private String createInInt(List<Integer> ids, String columnName) {
		StringBuilder query = new StringBuilder();
		query.append(columnName + " in ");
		// Integer.toString yields only digits and an optional minus sign, so no quoting is needed.
		// For example, [3,7] becomes id in  (3,7) .
		query.append(ids.stream().map(Object::toString).collect(Collectors.joining(",", " (", ") ")));
		return query.toString();
	}

	/**
	 * @param values
	 * @param columnName
	 * @return String
	 */
	private String createInString(List<String> values, String columnName) {
		StringBuilder query = new StringBuilder();
		query.append(columnName + " in ");
		query.append(" (");
		Iterator<String> iterator = values.iterator();
		// String.valueOf turns a null element into the quoted text 'null'.
		while (iterator.hasNext()) {
			// single quotes are doubled so a value cannot end the SQL literal
			query.append("'" + String.valueOf(iterator.next()).replace("'", "''") + "'");
			if (iterator.hasNext()) {
				query.append(",");
			}
		}
		query.append(" )");
		return query.toString();
	}

	/**
	 * @param where
	 * @return DeviceEnclosureInfoList
	 */
	private List<DeviceEnclosureInfo> executeQuery(String where) {
		// Passing a null suffix means nothing follows the where clause.
		return executeQuery(where, null);

	}

	/* (non-Javadoc)
	 * @see com.obroren.dcm.domain.repositories.device.DeviceEnclosureInfoRepositoryCustom#getDeviceEnclosureInfoByGuid(java.util.Collection)
	 */
	@Override
	public List<DeviceEnclosureInfo> getDeviceEnclosureInfoByGuid(Collection<String> guids) {
		// The list is replaced only after the cursor has been read, so a failed query leaves it
		// empty.
		List<DeviceEnclosureInfo> deviceInfoList = new ArrayList<>();
		if (guids != null && !CollectionUtils.isEmpty(guids)) {
			StringBuilder conditionQuery = new StringBuilder("from DeviceEnclosureInfo ");
			// param1 is a textual placeholder that is later swapped for the quoted guid list.
			conditionQuery.append(" where guid in (param1)");

			StringBuilder inQuery = new StringBuilder();
			for (String each : guids) {
				// single quotes are doubled so a value cannot end the SQL literal
				inQuery.append(", '").append(String.valueOf(each).replace("'", "''"));
				inQuery.append("'");
			}
			// Each guid was written with a leading ", ", and replaceFirst removes only the first
			// one. For example, a and b become ", 'a', 'b'", then "'a', 'b'", giving where guid in
			// ('a', 'b').
			String query = conditionQuery.toString().replaceAll("param1", inQuery.toString().replaceFirst(", ", ""));
			SqlQuery<Integer, DeviceEnclosureInfo> sql = new SqlQuery<>(DeviceEnclosureInfo.class, query);
			LOGGER.debug("Query: getDeviceEnclosureInfoByGuid() : {}", query);
			// try-with-resources closes the cursor. Any failure, including a null cache, is
			// logged, and the empty list is returned.
			try (QueryCursor<Cache.Entry<Integer, DeviceEnclosureInfo>> queryCursor = deviceEnclosureInfoCache.query(sql)) {
				// getAll loads every matching entry into memory, and only each entry's value is
				// kept.
				deviceInfoList = queryCursor.getAll().stream().map(sp -> sp.getValue()).collect(Collectors.toList());
				LOGGER.debug("DeviceEnclosure count : {}", deviceInfoList.size());
			} catch (Exception e) {
				LOGGER.error("Error while fetch deviceEnclosureInfo data :{}", e);
			}
			return deviceInfoList;
		}
		return deviceInfoList;
	}
	/**
	 * @param where
	 * @param suffix
	 * @return DeviceEnclosureInfoList
	 */
	private List<DeviceEnclosureInfo> executeQuery(String where, String suffix) {
		List<DeviceEnclosureInfo> deviceInfoList = new ArrayList<>();
		// The finished text has the form from DeviceEnclosureInfo   where <clause> followed by the
		// optional suffix.
		StringBuilder query = new StringBuilder("from DeviceEnclosureInfo  ");
		query.append(" where ");
		query.append(where);
		// Only getDeviceEnclosureById and selectDeviceByGuid can pass a suffix, and
		// getDeviceEnclosureById forwards its caller's value, which may itself be null.
		if (suffix != null) {
			query.append(" ");
			query.append(suffix);
		}
		SqlQuery<Integer, DeviceEnclosureInfo> sql = new SqlQuery<>(DeviceEnclosureInfo.class, query.toString());
		LOGGER.debug("Query: getDeviceEnclosureInfoById(): {0}", query);
		try (QueryCursor<Cache.Entry<Integer, DeviceEnclosureInfo>> queryCursor = deviceEnclosureInfoCache.query(sql)) {
			deviceInfoList = queryCursor.getAll().stream().map(sp -> sp.getValue()).collect(Collectors.toList());
			LOGGER.debug("DeviceEnclosureInfo: fetched list count :{0}", deviceInfoList.size());
		} catch (Exception e) {
			LOGGER.error("Error while fetch device enclosure info data :{0}", e);
		}
		return deviceInfoList;

	}

	/* (non-Javadoc)
	 * @see com.obroren.dcm.domain.repositories.device.DeviceEnclosureInfoRepositoryCustom#countDevice(java.util.List)
	 */
	@Override
	public Integer countDevice(List<Integer> ids) {
		if (ids != null && !ids.isEmpty()) {
			StringBuilder query = new StringBuilder();
			// count(*) yields a single row, and its alias is never read.
			query.append("SELECT count(*) as portCounts from DeviceEnclosureInfo where ");
			query.append(createInInt(ids, "id"));
			// The lambda below cannot reassign a local variable, so the count is held in an
			// AtomicInteger.
			AtomicInteger portCounts = new AtomicInteger();
			try {
				LOGGER.debug("DeviceEnclosureInfo port count query :{0}", query);
				SqlFieldsQuery fieldsQuery = new SqlFieldsQuery(query.toString());
				QueryCursor<List<?>> queryData = deviceEnclosureInfoCache.query(fieldsQuery);
				// Each row overwrites the value, and a null row or null cell counts as 0. For
				// example, a row holding 5 gives 5, parsed from its text so any numeric type
				// works.
				queryData.forEach(cache -> portCounts.set(cache != null ? (cache.get(0) != null) ? Integer.parseInt(cache.get(0).toString()) : 0 : 0 ));
			} catch (Exception e) {
				LOGGER.error(" Error in cache Access - Device Count - Exception {0}", e);
			}
			// This is still 0 if the query threw.
			return portCounts.get();
		}
		return 0;
	}

	/* (non-Javadoc)
	 * @see com.obroren.dcm.domain.repositories.device.DeviceEnclosureInfoRepositoryCustom#selectDeviceByGuid(java.util.List)
	 */
	@Override
	public List<DeviceEnclosureInfo> selectDeviceByGuid(List<UUID> guid) {
		if (guid != null && !guid.isEmpty()) {
			// upper(name) sorts the results by name without regard to case.
			return executeQuery(createInUuid(guid, "guid"), " order by upper(name)");
		}
		LOGGER.error("Empty access for the Device");
		return new ArrayList<>();
	}

	/**
	 * @param values
	 * @param columnName
	 * @return String
	 */
	private String createInUuid(List<UUID> values, String columnName) {
		if (values != null && !values.isEmpty()) {
			StringBuilder query = new StringBuilder();
			query.append(columnName + " in ");
			query.append(" (");
			Iterator<UUID> iterator = values.iterator();
			while (iterator.hasNext()) {
				// UUID.toString yields only hex digits and hyphens, so no quote escaping is
				// needed.
				query.append("'" + iterator.next() + "'");
				if (iterator.hasNext()) {
					query.append(",");
				}
			}
			query.append(" )");
			return query.toString();
		}
		// Callers already reject empty input, so this empty result is not reached from
		// selectDeviceByGuid.
		return "";
	}

}
