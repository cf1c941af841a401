/*
 * Runs the tunnel queries that need SQL assembled at run time against the Ignite cache
 * ExtnTunnelInfoCache. Lookup methods build a WHERE clause from whereQuery or queryBySwitchId
 * fragments and pass it to executeQuery, which prefixes it with "from ExtnTunnelInfo" and returns
 * the cached values. deleteTunnelCacheBySwitch instead issues SQL fields queries directly. The
 * tunnelCache handle is set on context refresh and closed on destruction, so every query method
 * depends on the context having refreshed first.
 */
package com.obroren.dcm.domain.repositories.extensiontunnel;

import com.obroren.dcm.domain.model.extensiontunnel.ExtnTunnelInfo;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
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
import org.springframework.util.CollectionUtils;

@Component
@Lazy
public class ExtnTunnelInfoRepositoryImpl implements ExtnTunnelInfoRepositoryCustom {

	private static final Logger LOGGER = LoggerFactory.getLogger(ExtnTunnelInfoRepositoryImpl.class);

	@Autowired
	private IgniteSpringBean igniteSpringBean;

	private IgniteCache<Integer, ExtnTunnelInfo> tunnelCache;

	@PostConstruct
	private void init() {
	}

	@EventListener
	public void handleContextRefresh(ContextRefreshedEvent event) {
		// Runs on each context refresh; tunnelCache stays null until the first one.
		tunnelCache = igniteSpringBean.cache("ExtnTunnelInfoCache");
	}

	@PreDestroy
	private void cleanUp() {
		// If tunnelCache is still null, the close throws and the exception is only logged at debug
		// level.
		try {
			// Only close the cache; it is not destroyed on shutdown.
			 tunnelCache.close();
		}catch (Exception ex){
			LOGGER.debug("Exception on ExtnTunnelInfoRepositoryImpl cleanup : {0}", ex.getLocalizedMessage());
		}
	}

	/**
	 * Fetch all tunnels using srcSwitch GUID and dstSwitch GUID
	 *
	 * @param srcSwitchGuid  source switch GUID.
	 * @param dstSwitchGuid  destination switch GUID.
	 *
	 * @return list of active ExtnTunnel found for the input GUIDs, in either direction.
	 */
	@Override
	public List<ExtnTunnelInfo> findTunnelBySwitchGuid(UUID srcSwitchGuid, UUID dstSwitchGuid) {

		if (null == srcSwitchGuid || null == dstSwitchGuid) {
			LOGGER.error("Invalid Switch GUIDs {0}, {1}", srcSwitchGuid, dstSwitchGuid);
		}

		// The outer parentheses group both orientations so the activeConfig test applies to each
		// of them. For GUIDs A and B the clause reads ( ( srcSwitchGuid = 'A' and dstSwitchGuid =
		// 'B' ) or ( dstSwitchGuid = 'A' and srcSwitchGuid = 'B' ) ) and activeConfig = 0.
		StringBuilder query = new StringBuilder(" where ");
		query.append(" ( ");
		query.append(" ( ");
		query.append(whereQuery("srcSwitchGuid", srcSwitchGuid.toString()));
		query.append(" and ");
		query.append(whereQuery("dstSwitchGuid", dstSwitchGuid.toString()));
		query.append(" ) ");
		query.append(" or ");
		query.append(" ( ");
		query.append(whereQuery("dstSwitchGuid", srcSwitchGuid.toString()));
		query.append(" and ");
		query.append(whereQuery("srcSwitchGuid", dstSwitchGuid.toString()));
		query.append(" ) ");
		query.append(" ) ");
		query.append(" and ");
		query.append(whereQuery("activeConfig", 0));

		return executeQuery(query.toString());

	}

	/**
	 * Utility function to fetch HA connected switch UUID
	 * @param switchGuid TheInput switchUUID
	 * @return HA connected switch UUID Set.
	 */
	@Override
	public Set<UUID> findHAConnectedSwitchGuidsBySwitchGuid(UUID switchGuid) {

		if (null == switchGuid) {
			LOGGER.error("Invalid Switch GUID {0}", switchGuid);
		}

		// Peers from both queries below go into one set, so a switch found on both sides is
		// returned once.
		Set<UUID> connectedSwitches = new HashSet<>();

		StringBuilder query = new StringBuilder(" where ");
		query.append(whereQuery("srcSwitchGuid", switchGuid.toString()));
		query.append(" and ");
		query.append(whereQuery("srcHaStatus", 8));
		query.append(" and ");
		query.append(whereQuery("activeConfig", 0));

		// Rows where the given switch is the source with srcHaStatus 8 contribute their
		// destination GUID.
		connectedSwitches.addAll(executeQuery(query.toString()).stream().distinct()
				.map(cache -> cache.getDstSwitchGuid()).collect(Collectors.toSet()));

		query = new StringBuilder(" where ");
		query.append(whereQuery("dstSwitchGuid", switchGuid.toString()));
		query.append(" and ");
		query.append(whereQuery("dstHaStatus", 8));
		query.append(" and ");
		query.append(whereQuery("activeConfig", 0));

		// Rows where the given switch is the destination with dstHaStatus 8 contribute their
		// source GUID instead.
		connectedSwitches.addAll(executeQuery(query.toString()).stream().distinct()
				.map(cache -> cache.getSrcSwitchGuid()).collect(Collectors.toSet()));

		LOGGER.debug(" HA connected switch UUIDs {0}", connectedSwitches);

		return connectedSwitches;
	}

	/**
	 * Quotes the value as an SQL string literal: whereQuery("srcSwitchGuid", "g") gives
	 * srcSwitchGuid = 'g'.
	 */
	private String whereQuery(String column, String value) {
		return column + " = '" + value + "'";
	}

	/**
	 * Leaves numbers unquoted: whereQuery("activeConfig", 0) gives activeConfig = 0.
	 */
	private String whereQuery(String column, int value) {
		return column + " = " + value + "";
	}

	/**
	 * Runs an SqlQuery over ExtnTunnelInfo with the given clause appended and unwraps each cache
	 * entry to its value; a null clause queries every row.
	 */
	private List<ExtnTunnelInfo> executeQuery(String where) {

		List<ExtnTunnelInfo> data = new ArrayList<>();
		StringBuilder query = new StringBuilder("from ExtnTunnelInfo  ");
		if (null != where) {
			query.append(where);
		}

		LOGGER.debug(" Query [ExtnTunnelInfoRepositoryImpl] : {0}", where);

		// Execute Query
		SqlQuery<Integer, ExtnTunnelInfo> sql = new SqlQuery<>(ExtnTunnelInfo.class, query.toString());

		try (QueryCursor<Cache.Entry<Integer, ExtnTunnelInfo>> queryCursor = tunnelCache.query(sql)) {
			data = queryCursor.getAll().stream().map(sp -> sp.getValue()).collect(Collectors.toList());
			LOGGER.debug(" ExtnTunnelInfo fetched list count :{0}", data.size());
		} catch (Exception exception) {
			LOGGER.error("Error while fetch ExtnTunnelInfo data :{0}", exception, new Object[0]);
		}
		return data;
	}

	@Override
	public List<Integer> deleteTunnelCacheBySwitch(int switchId)
	{
		StringBuilder query = new StringBuilder();
		List<Integer> tunnelIds = new ArrayList<>();
		QueryCursor<List<?>> queryData = null;
		SqlFieldsQuery fieldsQuery;
		query = new StringBuilder();
		// Reads the SRCTUNNELID values before the update below clears SRCSWITCHID; in the reverse
		// order the select would find no matching rows.
		query.append("select SRCTUNNELID FROM EXTNTUNNELINFO.EXTNTUNNELINFO WHERE SRCSWITCHID=");
		query.append(switchId);
		fieldsQuery = new SqlFieldsQuery(query.toString());
		queryData = tunnelCache.query(fieldsQuery);
		// Each value is parsed from its string form and appended. The returned list holds the
		// source-side ids first, then the destination-side ids.
		queryData.forEach( fi ->  tunnelIds.add(Integer.parseInt(fi.get(0).toString()))    );
		query = new StringBuilder();
		query.append("UPDATE EXTNTUNNELINFO.EXTNTUNNELINFO SET SRCSWITCHID=NULL WHERE SRCSWITCHID=");
		query.append(switchId);
		fieldsQuery = new SqlFieldsQuery(query.toString());
		tunnelCache.query(fieldsQuery);

		query = new StringBuilder();
		query.append("select DSTTUNNELID FROM EXTNTUNNELINFO.EXTNTUNNELINFO WHERE DSTSWITCHID=");
		query.append(switchId);
		fieldsQuery = new SqlFieldsQuery(query.toString());
		queryData = tunnelCache.query(fieldsQuery);
		queryData.forEach( fi ->  tunnelIds.add(Integer.parseInt(fi.get(0).toString()))    );
		query = new StringBuilder();
		query.append("UPDATE EXTNTUNNELINFO.EXTNTUNNELINFO SET DSTSWITCHID=NULL WHERE DSTSWITCHID=");
		query.append(switchId);
		fieldsQuery = new SqlFieldsQuery(query.toString());
		tunnelCache.query(fieldsQuery);

		query = new StringBuilder();
		// Deletes rows with no switch on either side, NULL or 0. For switch 5, a tunnel from 5 to
		// 9 only loses its source and stays, while a tunnel from 5 to 5 loses both and is removed.
		query.append("DELETE FROM EXTNTUNNELINFO.EXTNTUNNELINFO WHERE IFNULL(SRCSWITCHID,0)=0 AND IFNULL(DSTSWITCHID,0)=0");
		fieldsQuery = new SqlFieldsQuery(query.toString());
		tunnelCache.query(fieldsQuery);


		LOGGER.info("Deleted Config tunnelIds in deleteTunnelCacheBySwitch : {0}", tunnelIds);
		// The list holds tunnel config ids taken from SRCTUNNELID and DSTTUNNELID, not the rows'
		// own ids, and duplicates are kept.
		return tunnelIds;
	}

	/**
	 * Fetches the ids of the tunnels whose source or destination tunnel config id is in the given list
	 * @param tunnelConfigIDs tunnel config ids
	 * @return matching tunnel ids
	 */
	@Override
	public List<Integer> getTunnelIdBySrcOrDestConfigId(List<Integer> tunnelConfigIDs) {
		LOGGER.trace("getTunnelIdBySrcOrDestConfigId method invoked with tunnelConfigIDs {0}", new Object[]{tunnelConfigIDs});

		// Returns early because the IN lists below need at least one id.
		if (tunnelConfigIDs.isEmpty()) {
			return new ArrayList<>();
		}

		StringBuilder query = new StringBuilder();
		if (tunnelConfigIDs != null && !CollectionUtils.isEmpty(tunnelConfigIDs)) {
			// For ids [3,7] the clause becomes where ( srctunnelid in (3,7) or dsttunnelid in
			// (3,7)); the closing parenthesis of the group comes from the second block.
			query.append(" where ( srctunnelid in (");
			query.append(tunnelConfigIDs.stream()
					.map(Object::toString)
					.collect(Collectors.joining(",")));
			query.append(") ");
		}
		if (tunnelConfigIDs != null && !CollectionUtils.isEmpty(tunnelConfigIDs)) {
			query.append(" or dsttunnelid in (");
			query.append(tunnelConfigIDs.stream()
					.map(Object::toString)
					.collect(Collectors.joining(",")));
			query.append(")) ");
		}

		LOGGER.info("getTunnelIdBySrcOrDestConfigId {0}", query);
		List<ExtnTunnelInfo> result = executeQuery(query.toString());
		// Maps each matching tunnel to its own id, so the result is row ids rather than the config
		// ids passed in.
		List<Integer> tunnelIDs = result.stream().map(ExtnTunnelInfo :: getId).collect(Collectors.toList());

		LOGGER.trace("getTunnelIdBySrcOrDestConfigId method completed for tunnelConfigIDs {0} and result {1}", new Object[]{tunnelConfigIDs, tunnelIDs.toArray()});
		return tunnelIDs;
	}


	@Override
	public List<ExtnTunnelInfo> findInActiveTunnelBySwitchId(Integer switchId) {
		LOGGER.debug("Query to get the In-active tunnels for the switch {0}", switchId);
		// A null switch id returns an empty fixed-size list without querying.
		if (null == switchId) {
			return Arrays.asList();
		}
		StringBuilder query = queryBySwitchId(switchId);
		query.append(" and ");
		// Inactive here means any activeConfig other than 0.
		query.append(" activeConfig !=  0");
		return executeQuery(query.toString());
	}

	@Override
	public List<ExtnTunnelInfo> findActiveTunnelBySwitchId(Integer switchId) {
		LOGGER.debug("Query to get the Active tunnels for the switch {0}", switchId);
		if (null == switchId) {
			return Arrays.asList();
		}
		StringBuilder query = queryBySwitchId(switchId);
		query.append(" and ");
		// Mirrors the inactive query, but keeps only rows whose activeConfig equals 0.
		query.append(" activeConfig =  0");
		return executeQuery(query.toString());
	}

	/**
	 * Wraps both comparisons in parentheses so the activeConfig test that callers append binds to
	 * both; for 5 it yields where ( srcSwitchId = 5 or dstSwitchId = 5 ).
	 */
	private StringBuilder queryBySwitchId(Integer switchId){
		StringBuilder query = new StringBuilder();
		query.append(" where ");
		query.append(" (");
		query.append(" srcSwitchId =  " +switchId);
		query.append(" or ");
		query.append(" dstSwitchId =  " +switchId);
		query.append(" )");
		return query;
	}

}
