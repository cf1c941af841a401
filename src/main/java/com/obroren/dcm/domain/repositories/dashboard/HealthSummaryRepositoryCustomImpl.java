/*
 * Runs dashboard health lookups as Ignite SQL. The four ...ByGuids methods build a select over one
 * summary table, optionally filtered by an IN list of quoted guids. Each runs it on that type's
 * cache and returns the entity values as a list, which is empty if the query fails. The other four
 * methods run field queries through healthSummaryCache and return the open cursor, or null if the
 * query call threw. init opens every cache handle after injection, and cleanup closes them at
 * shutdown.
 */
package com.obroren.dcm.domain.repositories.dashboard;

import com.obroren.dcm.domain.model.collection.Collection;
import com.obroren.dcm.domain.model.dashboard.FabricHealthSummary;
import com.obroren.dcm.domain.model.dashboard.HostHealthSummary;
import com.obroren.dcm.domain.model.dashboard.StorageHealthSummary;
import com.obroren.dcm.domain.model.dashboard.SwitchHealthSummary;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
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
import org.springframework.stereotype.Component;

@Component
@Lazy
public class HealthSummaryRepositoryCustomImpl implements HealthSummaryRepositoryCustom {
	private static final Logger LOGGER = LoggerFactory.getLogger(HealthSummaryRepositoryCustomImpl.class.getName());

	// Query related constants
	public static final String WHERE = " WHERE ";
	public static final String AND = " AND ";
	public static final String OR = " OR ";
	public static final String IN = " IN ";
	public static final String EQUAL = " = ";
	public static final String NOT_EQUAL = " != ";
	public static final String EMPTY = " ";
	public static final String SINGLE_QUOTE = "'";
	public static final char OPEN_BRACKET = '(';
	public static final char CLOSE_BRACKET = ')';
	public static final char COMMA = ',';
	public static final String LIKE = " LIKE ";
	public static final String ANY = " ANY ";
	public static final char OPEN_ARRAY = '[';
	public static final char CLOSE_ARRAY = ']';
	public static final String ARRAY = " ARRAY ";

	@Autowired
	private IgniteSpringBean igniteSpringBean;

	/**
	 * Opened on FabricHealthSummaryCache despite its Collection value type. It is used only as the
	 * handle for SqlFieldsQuery calls, whose SQL names schema-qualified tables, and field query
	 * rows are List<?>, so the value type never comes into play.
	 */
	private IgniteCache<Integer, Collection> healthSummaryCache;
	private IgniteCache<Integer, SwitchHealthSummary> switchHealthSummaryCache;
	private IgniteCache<Integer, FabricHealthSummary> fabricsHealthSummaryCache;
	private IgniteCache<Integer, HostHealthSummary> hostHealthSummaryCache;
	private IgniteCache<Integer, StorageHealthSummary> storageHealthSummaryCache;

	@PostConstruct
	private final void init() {
		this.healthSummaryCache = igniteSpringBean.cache("FabricHealthSummaryCache");
		this.switchHealthSummaryCache = igniteSpringBean.cache("SwitchHealthSummaryCache");
		// Same cache name as healthSummaryCache, so both fields point at FabricHealthSummaryCache;
		// this one is typed for the entity SqlQuery in getFabricDetailsByGuids.
		this.fabricsHealthSummaryCache = igniteSpringBean.cache("FabricHealthSummaryCache");
		this.hostHealthSummaryCache = igniteSpringBean.cache("HostHealthSummaryCache");
		this.storageHealthSummaryCache = igniteSpringBean.cache("StorageHealthSummaryCache");
	}

	@PreDestroy
	private final void cleanup() {
		// All closes share one try, so an exception from any close skips the ones after it. The
		// exception is logged at debug level and not rethrown, so bean destruction carries on.
		try {
			healthSummaryCache.close();
			switchHealthSummaryCache.close();
			fabricsHealthSummaryCache.close();
			hostHealthSummaryCache.close();
			storageHealthSummaryCache.close();
		} catch (Exception e) {
			LOGGER.debug("Exception on cleanup : {}", e.getLocalizedMessage());
		}
	}

	@Override
	public QueryCursor<List<?>> getRedundantIFLs() {
		LOGGER.trace("In getRedundantIFLs method");
		// The inner query counts IflConnection rows per (BBFABRICID, BBSWITCHID, EDGEFABRICID)
		// group. The outer query keeps groups with fewer than two rows and returns their distinct
		// BBFABRICID values. Example: fabric 7, switch 3, edge fabric 9 with one row gives count
		// 1, so 7 is returned. With two rows the count is 2, and 7 is left out unless another of
		// its groups has a single row.
		String redundantIFLsCustomQuery = "select DISTINCT (ifls.BBFABRICID) from " + " (select "
				+ "iflconnection_tab.BBFABRICID, " + "count(*) as ifl_count "
				+ "from  " + "IflConnections.IflConnection as iflconnection_tab " + "GROUP BY "
				+ "iflconnection_tab.BBFABRICID, " + " iflconnection_tab.BBSWITCHID, "
				+ "iflconnection_tab.EDGEFABRICID) as ifls " + "where ifls.ifl_count < 2 " + "GROUP BY "
				+ "ifls.BBFABRICID";
		// Stays null if creating or running the query throws, so callers must check for null.
		// Otherwise the open cursor is handed over and the caller owns closing it.
		QueryCursor<List<?>> queryCursor = null;
		try {
			SqlFieldsQuery qry = new SqlFieldsQuery(redundantIFLsCustomQuery);
			queryCursor = healthSummaryCache.query(qry);
		} catch (Exception ex) {
			LOGGER.error("ERROR In getRedundantIFLs method", ex);
		}
		LOGGER.trace("getRedundantIFLs method completed");
		return queryCursor;
	}

	@Override
	public QueryCursor<List<?>> getOfflineDeviceEnclosures() {
		LOGGER.trace("In getOfflineDeviceEnclosures method");

		// Returns distinct non-null DEVICEENCLOSUREID values of device ports whose linked switch
		// port has HEALTH 'OFFLINE'. It follows the same null-on-failure contract as
		// getRedundantIFLs.
		String offlineDeviceEnclosuresCustomQuery = "select DISTINCT "
				+ "deviceportinfo_view.DEVICEENCLOSUREID from  " + "DevicePortsInfo.DevicePortInfo as deviceportinfo_view "
				+ "where deviceportinfo_view.DEVICEENCLOSUREID is not null  "
				+ "and deviceportinfo_view.SWITCHPORTID in " + "(select switchport_tab.ID from "
				+ "SwitchPortInfo.SwitchPortInfo as switchport_tab  "
				+ "where switchport_tab.HEALTH = 'OFFLINE')";
		QueryCursor<List<?>> queryCursor = null;
		try {
			SqlFieldsQuery qry = new SqlFieldsQuery(offlineDeviceEnclosuresCustomQuery);
			queryCursor = healthSummaryCache.query(qry);
		} catch (Exception ex) {
			LOGGER.error("ERROR In getOfflineDeviceEnclosures method", ex);
		}
		LOGGER.trace("getOfflineDeviceEnclosures method completed");
		return queryCursor;
	}

	@Override
	public List<SwitchHealthSummary> getSwitchDetailsByGuids(List<String> guids) {
		LOGGER.trace("In getSwitchDetailsByGuids method. Guids - {0}", guids);
		List<SwitchHealthSummary> healthSummary = new ArrayList<>();
		String finalQuery = "select * from SwitchHealthSummarySchema.SwitchHealthSummary ";

		// A null or empty guid list adds no where clause, so every SwitchHealthSummary row is
		// returned.
		if (guids != null && guids.size() > 0) {
			StringBuilder conditionQuery = new StringBuilder(finalQuery);
			conditionQuery.append(" where SwitchHealthSummarySchema.SwitchHealthSummary.guid in (param1)");
			StringBuilder inQueryString = new StringBuilder();
			for (String each : guids) {
				// quotes are doubled so a guid cannot end the SQL literal
				inQueryString.append(", '").append(String.valueOf(each).replace("'", "''")).append("'");
			}
			// Each guid is appended as ", 'x'", then replaceFirst drops the leading ", ". Example:
			// ["a", "b'c"] becomes "'a', 'b''c'", giving "... guid in ('a', 'b''c')". A null
			// element becomes the literal 'null' through String.valueOf.
			finalQuery = conditionQuery.toString().replaceAll("param1",
					inQueryString.toString().replaceFirst(", ", ""));
		}
		LOGGER.trace("In getSwitchHealthDetailsByGuids. Query - {0}", finalQuery);
		SqlQuery<Integer, SwitchHealthSummary> sql = new SqlQuery<>(SwitchHealthSummary.class, finalQuery);
		// getAll materializes every row before try-with-resources closes the cursor. If the query
		// or fetch throws, healthSummary keeps its initial empty list.
		try (QueryCursor<Cache.Entry<Integer, SwitchHealthSummary>> cursor = switchHealthSummaryCache.query(sql)) {
			healthSummary = cursor.getAll().stream().map(Cache.Entry::getValue).collect(Collectors.toList());
		} catch (Exception e) {
			LOGGER.error("Error querying SwitchHealthSummary cache ", e);
		}
		LOGGER.info("Out getSwitchHealthDetailsByGuids method. Retrieved - {0}", healthSummary.size());
		return healthSummary;
	}

	/**
	 * Same build-and-run pattern as getSwitchDetailsByGuids, against
	 * FabricHealthSummarySchema.FabricHealthSummary through fabricsHealthSummaryCache.
	 */
	@Override
	public List<FabricHealthSummary> getFabricDetailsByGuids(List<String> guids) {
		LOGGER.trace("In getFabricHealthDetailsByGuids method. Guids - {0}", guids);

		List<FabricHealthSummary> healthSummary = new ArrayList<>();
		String finalQuery = "select * from FabricHealthSummarySchema.FabricHealthSummary ";

		if (guids != null && guids.size() > 0) {
			StringBuilder conditionQuery = new StringBuilder(finalQuery);
			conditionQuery.append(" where FabricHealthSummarySchema.FabricHealthSummary.guid in (param1)");
			StringBuilder inQueryString = new StringBuilder();
			for (String each : guids) {
				// quotes are doubled so a guid cannot end the SQL literal
				inQueryString.append(", '").append(String.valueOf(each).replace("'", "''")).append("'");
			}
			finalQuery = conditionQuery.toString().replaceAll("param1",
					inQueryString.toString().replaceFirst(", ", ""));
		}

		LOGGER.trace("In getFabricHealthDetailsByGuids. Query - {0}", finalQuery);
		SqlQuery<Integer, FabricHealthSummary> sql = new SqlQuery<>(FabricHealthSummary.class, finalQuery);
		try (QueryCursor<Cache.Entry<Integer, FabricHealthSummary>> cursor = fabricsHealthSummaryCache.query(sql)) {
			healthSummary = cursor.getAll().stream().map(Cache.Entry::getValue).collect(Collectors.toList());
		} catch (Exception e) {
			LOGGER.error("Error querying FabricHealthSummary cache", e);
		}
		LOGGER.info("Out getFabricHealthDetailsByGuids method. Retrieved - {0}", healthSummary.size());
		return healthSummary;
	}

	/**
	 * Same build-and-run pattern as getSwitchDetailsByGuids, against
	 * HostHealthSummarySchema.HostHealthSummary through hostHealthSummaryCache.
	 */
	@Override
	public List<HostHealthSummary> getHostDetailsByGuids(List<String> guids) {
		LOGGER.trace("In getHostHealthDetailsByGuids method. Guids - {0}", guids);
		List<HostHealthSummary> healthSummary = new ArrayList<>();
		String finalQuery = "select * from HostHealthSummarySchema.HostHealthSummary ";

		if (guids != null && guids.size() > 0) {
			StringBuilder conditionQuery = new StringBuilder(finalQuery);
			conditionQuery.append(" where HostHealthSummarySchema.HostHealthSummary.guid in (param1)");
			StringBuilder inQueryString = new StringBuilder();
			for (String each : guids) {
				// quotes are doubled so a guid cannot end the SQL literal
				inQueryString.append(", '").append(String.valueOf(each).replace("'", "''")).append("'");
			}
			finalQuery = conditionQuery.toString().replaceAll("param1",
					inQueryString.toString().replaceFirst(", ", ""));
		}
		LOGGER.trace("In getHostHealthDetailsByGuids. Query - {0}", finalQuery);
		SqlQuery<Integer, HostHealthSummary> sql = new SqlQuery<>(HostHealthSummary.class, finalQuery);
		try (QueryCursor<Cache.Entry<Integer, HostHealthSummary>> cursor = hostHealthSummaryCache.query(sql)) {
			healthSummary = cursor.getAll().stream().map(Cache.Entry::getValue).collect(Collectors.toList());
		} catch (Exception e) {
			LOGGER.error("Error querying HostHealthSummary cache", e);
		}
		LOGGER.info("Out getHostHealthDetailsByGuids method. Retrieved - {0}", healthSummary.size());
		return healthSummary;
	}

	/**
	 * Same build-and-run pattern as getSwitchDetailsByGuids, against
	 * StorageHealthSummarySchema.StorageHealthSummary through storageHealthSummaryCache.
	 */
	@Override
	public List<StorageHealthSummary> getStorageDetailsByGuids(List<String> guids) {
		LOGGER.trace("In getStorageDetailsByGuids method. Guids - {0}", guids);
		List<StorageHealthSummary> healthSummary = new ArrayList<>();
		String finalQuery = "select * from StorageHealthSummarySchema.StorageHealthSummary ";
		if (guids != null && guids.size() > 0) {
			StringBuilder conditionQuery = new StringBuilder(finalQuery);
			conditionQuery.append(" where StorageHealthSummarySchema.StorageHealthSummary.guid in (param1)");
			StringBuilder inQueryString = new StringBuilder();
			for (String each : guids) {
				// quotes are doubled so a guid cannot end the SQL literal
				inQueryString.append(", '").append(String.valueOf(each).replace("'", "''")).append("'");
			}
			finalQuery = conditionQuery.toString().replaceAll("param1",
					inQueryString.toString().replaceFirst(", ", ""));
		}
		LOGGER.trace("In getStorageDetailsByGuids. Query - {0}", finalQuery);
		SqlQuery<Integer, StorageHealthSummary> sql = new SqlQuery<>(StorageHealthSummary.class, finalQuery);
		try (QueryCursor<Cache.Entry<Integer, StorageHealthSummary>> cursor = storageHealthSummaryCache.query(sql)) {
			healthSummary = cursor.getAll().stream().map(Cache.Entry::getValue).collect(Collectors.toList());
		} catch (Exception e) {
			LOGGER.error("Error querying StorageHealthSummary cache ", e);
		}
		LOGGER.info("Out getStorageHealthDetailsByGuids method. Retrieved - {0}", healthSummary.size());
		return healthSummary;
	}

	@Override
	public QueryCursor<List<?>> getEdgeSwitchEHTMap(Integer fabricId) {
		LOGGER.trace("In getEdgeSwitchEHTMap method for input fabricId :{0}", fabricId);
		// Rows are (guid, edgeholdtime) for every switch that has at least one 'F-Port' type port
		// in the given fabric. fabricId is concatenated as text. A null id yields "fabricid =
		// null", which by SQL null rules matches no rows.
		String edgeSwitchEHTCustomQuery = "select guid,edgeholdtime from "
				+ "SwitchInfo.SwitchInfo where guid in  (select distinct switchguid from SwitchPortInfo.SwitchPortInfo "
				+ "where fabricid = " + fabricId + " and type = 'F-Port')";
		QueryCursor<List<?>> queryCursor = null;
		try {
			SqlFieldsQuery qry = new SqlFieldsQuery(edgeSwitchEHTCustomQuery);
			queryCursor = healthSummaryCache.query(qry);
		} catch (Exception ex) {
			LOGGER.error("ERROR In getEdgeSwitchEHTMap method", ex);
		}
		LOGGER.trace("getEdgeSwitchEHTMap method completed");
		return queryCursor;
	}

	/**
	 * devicePortSet.stream() is called while building the query, outside the try, so a null set
	 * throws instead of returning null.
	 */
	@Override
	public QueryCursor<List<?>> getOfflineDevicePortsForESXiHosts(Set<Integer> devicePortSet) {
		LOGGER.trace("In getOfflineDevicePortsForESXiHosts method for inpt DevicePorts: {0}", devicePortSet);
		// Ids are joined with commas into the IN list; for example, {4, 11} gives "in (4,11)", in
		// the set's iteration order. An empty set gives "in ()". The result holds ids of listed
		// device ports whose switch port has health 'OFFLINE'.
		String query = "select device_port_info.id from DevicePortsInfo.DevicePortInfo as device_port_info"
				+ " join SwitchPortInfo.SwitchPortInfo as switch_port on device_port_info.switchportid = switch_port.id"
				+ " and device_port_info.id in " + "("
				+ devicePortSet.stream().map(Object::toString).collect(Collectors.joining(",")) + ")"
				+ " and switch_port.health = 'OFFLINE'";

		// Logged at info level, unlike the trace logs around it, so every call writes the full
		// query text.
		LOGGER.info("**** getOfflineDevicePortsForESXiHosts query : {0}", query);
		QueryCursor<List<?>> result = null;
		try {
			SqlFieldsQuery fieldsQuery = new SqlFieldsQuery(query.toString());
			result = healthSummaryCache.query(fieldsQuery);
		} catch (Exception e) {
			LOGGER.error("ERROR In getOfflineDevicePortsForESXiHosts method", e);
		}
		LOGGER.trace("getOfflineDevicePortsForESXiHosts method completed");
		return result;
	}

}
