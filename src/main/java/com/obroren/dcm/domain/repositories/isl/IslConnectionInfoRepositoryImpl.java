/*
 * Runs the hand-built SQL behind IslConnectionInfoRepository against the Ignite cache
 * "IslConnectionInfoCache". Spring context refresh sets up the cache handle and SQL schema, and
 * every query method needs that to have happened first. The two trunk methods join each connection
 * to its source and target SwitchPortInfo rows and hand back the open row cursor. The delete
 * methods issue SQL DELETE statements. The two lookup methods run SqlQuery over IslConnectionInfo
 * and collect the values into lists.
 */
package com.obroren.dcm.domain.repositories.isl;

import com.obroren.dcm.domain.model.isl.IslConnectionInfo;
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
import org.apache.ignite.configuration.CacheConfiguration;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.context.event.ContextRefreshedEvent;
import org.springframework.context.event.EventListener;
import org.springframework.stereotype.Component;

@Component
@Lazy
public class IslConnectionInfoRepositoryImpl implements IslConnectionInfoCustomRepository {

  private Logger logger = LoggerFactory.getLogger(IslConnectionInfoRepositoryImpl.class);

  @Autowired
  private IgniteSpringBean igniteSpringBean;

  /**
   * Null until handleContextRefresh runs, so the query methods depend on the refresh event having
   * fired.
   */
  private IgniteCache<Integer, IslConnectionInfo> islConnectionInfoCache;

  /**
   * Schema prefix used only by the two lookup methods; the trunk and delete queries name the
   * schema IslConnectionInfo directly.
   */
  private String schemaName = null;

  private static final String cacheName = "IslConnectionInfoCache";

  @PostConstruct
  private final void init() {
  }

  @EventListener
  public void handleContextRefresh(ContextRefreshedEvent event) {
    // Runs on each ContextRefreshedEvent, replacing both the cache handle and the schema every
    // time.
    islConnectionInfoCache = igniteSpringBean.cache(cacheName);
    CacheConfiguration cacheConfig =
        islConnectionInfoCache.getConfiguration(CacheConfiguration.class);

    // With no CacheConfiguration available, the schema falls back to "IslConnectionInfo", the same
    // schema the other queries hard-code.
    if (cacheConfig != null) {
      schemaName = cacheConfig.getSqlSchema();
    } else {
      schemaName = "IslConnectionInfo";
    }
  }

  @PreDestroy
  private final void cleanup() {
    // Close failures are only logged at debug level, so bean shutdown carries on.
    try {
      islConnectionInfoCache.close();
    } catch (Exception e) {
      logger.debug("Exception on cleanup : {}", e.getLocalizedMessage());
    }
  }

  /**
   * Callers read rows by position, so the column order is a contract: 67 columns, from index 0
   * (isl.id) to index 66 (isl.trunkId). getTrunkMembers selects the same list, so a change here
   * must be mirrored there.
   */
  @Override
  public QueryCursor<List<?>> getAllTrunks(List<Integer> fabricIds) {

    StringBuilder trunkQuery = new StringBuilder();
    trunkQuery
        .append("SELECT isl.id, isl.memberTrackingStatus, isl.cost, ssp.ipAddress, isl.sourceSwitchPortNumber, ");
    // coalesce turns a null blocked flag into 0, so callers always get a value in that column.
    trunkQuery.append(
        " ssp.type, ssp.switchName, ssp.portId, ssp.areaId, ssp.portIndex, coalesce(ssp.blocked, 0), ssp.bufferAllocated, ");
    trunkQuery.append(
        " ssp.desiredCredits, ssp.featuresEnabled, ssp.featuresActive, ssp.actualDistance, ssp.estimatedDistance, ");
    trunkQuery.append(
        " ssp.lockedPortType, ssp.longDistanceSetting, ssp.portMod, ssp.name, ssp.npivEnabled, ssp.physicalPort, ");
    trunkQuery.append(
        " ssp.prohibitPortCount, ssp.protocol, ssp.slotNumber, ssp.speed, ssp.state, ssp.status, ssp.userPortNumber, ");
    trunkQuery.append(
        " ssp.wwn, tsp.ipAddress, isl.destSwitchPortNumber, tsp.type, tsp.switchName, tsp.portId, tsp.areaId, ");
    trunkQuery.append(
        " tsp.portIndex, coalesce(tsp.blocked, 0), tsp.bufferAllocated, tsp.desiredCredits, tsp.featuresEnabled, ");
    trunkQuery.append(
        " tsp.featuresActive, tsp.actualDistance, tsp.estimatedDistance, tsp.lockedPortType, tsp.longDistanceSetting, ");
    trunkQuery
        .append(" tsp.portMod, tsp.name, tsp.npivEnabled, tsp.physicalPort, tsp.prohibitPortCount, tsp.protocol, tsp.slotNumber, ");
    trunkQuery.append(
        " tsp.speed, tsp.state, tsp.status, tsp.userPortNumber, tsp.wwn, ssp.virtualFabricId, ");
    trunkQuery.append(
        " tsp.virtualFabricId, isl.masterConnectionId, isl.sourceSwitchId, isl.destSwitchId, isl.sourceSwitchPortId, isl.targetSwitchPortId, ");
    trunkQuery.append(
        " isl.trunkId ");
    trunkQuery.append("FROM IslConnectionInfo.IslConnectionInfo isl ");
    trunkQuery.append(
        " LEFT JOIN SwitchPortInfo.SwitchPortInfo ssp ON ssp.id = isl.sourceSwitchPortId LEFT JOIN SwitchPortInfo.SwitchPortInfo tsp ");
    // The monitored tests sit in WHERE, and a port with no joined row has NULL monitored, which
    // never equals 1. So only connections whose source and target port rows both exist and are
    // monitored come back, and only those with trunked = 1.
    trunkQuery.append(
        " ON tsp.id = isl.targetSwitchPortId WHERE isl.trunked = 1 AND ssp.monitored = 1 AND tsp.monitored = 1");
    // A null or empty list means no fabric filter. For example, [3, 7] appends " AND isl.fabricId
    // in (3,7)".
    if (fabricIds != null && !fabricIds.isEmpty()) {
      trunkQuery.append(" AND isl.fabricId in (");
      trunkQuery.append(fabricIds.stream().map(Object::toString).collect(Collectors.joining(",")));
      trunkQuery.append(")");
    }

    // The cursor is returned unread and open, so the caller iterates and closes it. If building or
    // running the query throws, null is returned instead.
    QueryCursor<List<?>> queryData = null;
    try {
      SqlFieldsQuery fieldsQuery = new SqlFieldsQuery(trunkQuery.toString());
      queryData = islConnectionInfoCache.query(fieldsQuery);
    } catch (Exception e) {
      logger.error("Error occurs while retrieve data from cache method getAllTrunks()!!! {0}",
          e.getLocalizedMessage());
      e.printStackTrace();
    }
    return queryData;
  }

  /**
   * Same columns and joins as getAllTrunks, but it accepts trunked 1 or 2 and keeps only rows
   * whose masterConnectionId equals trunkId. For example, trunkId 42 adds " AND
   * isl.masterConnectionId = 42".
   */
  @Override
  public QueryCursor<List<?>> getTrunkMembers(int trunkId, List<Integer> fabricIds) {
    StringBuilder trunkQuery = new StringBuilder();
    trunkQuery
        .append("SELECT isl.id, isl.memberTrackingStatus, isl.cost, ssp.ipAddress, isl.sourceSwitchPortNumber, ");
    trunkQuery.append(
        " ssp.type, ssp.switchName, ssp.portId, ssp.areaId, ssp.portIndex, coalesce(ssp.blocked, 0), ssp.bufferAllocated, ");
    trunkQuery.append(
        " ssp.desiredCredits, ssp.featuresEnabled, ssp.featuresActive, ssp.actualDistance, ssp.estimatedDistance, ");
    trunkQuery.append(
        " ssp.lockedPortType, ssp.longDistanceSetting, ssp.portMod, ssp.name, ssp.npivEnabled, ssp.physicalPort, ");
    trunkQuery.append(
        " ssp.prohibitPortCount, ssp.protocol, ssp.slotNumber, ssp.speed, ssp.state, ssp.status, ssp.userPortNumber, ");
    trunkQuery.append(
        " ssp.wwn, tsp.ipAddress, isl.destSwitchPortNumber, tsp.type, tsp.switchName, tsp.portId, tsp.areaId, ");
    trunkQuery.append(
        " tsp.portIndex, coalesce(tsp.blocked, 0), tsp.bufferAllocated, tsp.desiredCredits, tsp.featuresEnabled, ");
    trunkQuery.append(
        " tsp.featuresActive, tsp.actualDistance, tsp.estimatedDistance, tsp.lockedPortType, tsp.longDistanceSetting, ");
    trunkQuery
        .append(" tsp.portMod, tsp.name, tsp.npivEnabled, tsp.physicalPort, tsp.prohibitPortCount, tsp.protocol, tsp.slotNumber, ");
    trunkQuery.append(
        " tsp.speed, tsp.state, tsp.status, tsp.userPortNumber, tsp.wwn, ssp.virtualFabricId, ");
    trunkQuery.append(
        " tsp.virtualFabricId, isl.masterConnectionId, isl.sourceSwitchId, isl.destSwitchId, isl.sourceSwitchPortId, isl.targetSwitchPortId, ");
    trunkQuery.append(
        " isl.trunkId ");
    trunkQuery.append("FROM IslConnectionInfo.IslConnectionInfo isl ");
    trunkQuery.append(
        " LEFT JOIN SwitchPortInfo.SwitchPortInfo ssp ON ssp.id = isl.sourceSwitchPortId LEFT JOIN SwitchPortInfo.SwitchPortInfo tsp ");
    trunkQuery.append(
        " ON tsp.id = isl.targetSwitchPortId WHERE (isl.trunked = 1 OR isl.trunked = 2) AND ssp.monitored = 1 AND tsp.monitored = 1");
    trunkQuery.append(" AND isl.masterConnectionId = ").append(trunkId);
    if (fabricIds != null && !fabricIds.isEmpty()) {
      trunkQuery.append(" AND isl.fabricId in (");
      trunkQuery.append(fabricIds.stream().map(Object::toString).collect(Collectors.joining(",")));
      trunkQuery.append(")");
    }
    QueryCursor<List<?>> queryData = null;
    try {
      SqlFieldsQuery fieldsQuery = new SqlFieldsQuery(trunkQuery.toString());
      queryData = islConnectionInfoCache.query(fieldsQuery);
    } catch (Exception e) {
      logger.error("Error occurs while retrieve data from cache method getTrunkMembers()!!! {0}",
          e.getLocalizedMessage());
      e.printStackTrace();
    }
    return queryData;
  }

  /**
   * For fabricId 5 this runs "delete from IslConnectionInfo.IslConnectionInfo where fabricId=5".
   * The returned cursor is not read, and query errors propagate to the caller because nothing
   * catches them here.
   */
  @Override
  public void deleteByFabricId(int fabricId) {
    StringBuilder query = new StringBuilder();
    query.append("delete from IslConnectionInfo.IslConnectionInfo where fabricId=");
    query.append(fabricId);
    SqlFieldsQuery fieldsQuery = new SqlFieldsQuery(query.toString());
    islConnectionInfoCache.query(fieldsQuery);
  }

  /**
   * Matches only on sourceSwitchId, so connections where the switch is only the destination stay
   * in the cache. For example, switch 10 in fabric 2 gives "where sourceSwitchId=10 and
   * fabricId=2".
   */
  @Override
  public void deleteIslConnections(int switchId, int fabricId) {
    StringBuilder query = new StringBuilder();
    query.append("delete from IslConnectionInfo.IslConnectionInfo where sourceSwitchId=");
    query.append(switchId).append(" and fabricId=");
    query.append(fabricId);
    SqlFieldsQuery fieldsQuery = new SqlFieldsQuery(query.toString());
    islConnectionInfoCache.query(fieldsQuery);
  }

  /**
   * Returns null for null or empty input, or when the query fails. Otherwise it returns every
   * connection with either end on one of the given ports.
   */
  @Override
  public List<IslConnectionInfo> getIslConnectionsBySwitchPortIds(Set<Integer> switchPortIds) {

    logger.trace("In getIslConnectionsBySwitchPortIds with swithc ports: {0}", switchPortIds);
    List<IslConnectionInfo> islConenctions = null;
    if (switchPortIds != null && !switchPortIds.isEmpty()) {
      // The set becomes a parenthesised literal list, for example {4, 9} becomes "(4,9)". It is
      // reused for both IN clauses.
      String queryData =
          switchPortIds.stream().map(Object::toString).collect(Collectors.joining(",", "(", ")"));
      logger.trace("In getIslConnectionsBySwitchPortIds -->queryData: {0}", queryData);

      List<Object> objArray = new ArrayList<>();
      objArray.addAll(switchPortIds);

      // SqlQuery takes only the "from ... where ..." part and returns whole cache entries, not
      // selected columns.
      StringBuilder qryBldr = new StringBuilder("from ").append(schemaName)
          .append(".IslConnectionInfo ");
      qryBldr.append("where ");
      qryBldr.append(" sourceSwitchPortId in ");
      qryBldr.append(queryData);
      qryBldr.append(" or ");
      qryBldr.append(" targetSwitchPortId in ");
      qryBldr.append(queryData);

      SqlQuery<Integer, IslConnectionInfo> sql =
          new SqlQuery<>(IslConnectionInfo.class, qryBldr.toString());

      logger.debug("IslConnectionInfo cache Query ", qryBldr.toString());

      // try-with-resources closes the cursor once getAll has drained it into the list.
      try (QueryCursor<Cache.Entry<Integer, IslConnectionInfo>> cursor = islConnectionInfoCache.query(sql)) {

        islConenctions = cursor.getAll().stream().map(e -> e.getValue())
            .collect(Collectors.toList());
      } catch (Exception e) {
        logger.error("Error querying Isl Conenctions cache for switch ports {0}", e, switchPortIds);
      }
    } else {
      logger.warn("IslConnectionInfo cache impl: switchPortIds can't be null or empty");
    }
    return islConenctions;
  }

  /**
   * Starts from an empty list, so null or empty input and query failures all return an empty list,
   * not null as getIslConnectionsBySwitchPortIds does.
   */
  @Override
  public List<IslConnectionInfo> getIslConnectionsBySwitchIds(Set<Integer> switchIds) {

    logger.trace("In getIslConnectionsBySwitchIds with switch ids: {0}", switchIds);
    List<IslConnectionInfo> islConenctions = new ArrayList<>();
    if (switchIds != null && !switchIds.isEmpty()) {
      String queryData =
          switchIds.stream().map(Object::toString).collect(Collectors.joining(",", "(", ")"));
      logger.trace("In getIslConnectionsBySwitchIds -->queryData: {0}", queryData);

      List<Object> objArray = new ArrayList<>();
      objArray.addAll(switchIds);

      StringBuilder qryBldr = new StringBuilder("from ").append(schemaName)
          .append(".IslConnectionInfo ");
      qryBldr.append("where ");
      // Matches on the source switch only. For example, {10, 12} gives " sourceSwitchId in
      // (10,12)".
      qryBldr.append(" sourceSwitchId in ");
      qryBldr.append(queryData);
      qryBldr.append(" and ");
      // Rows whose missing column is not 0 are left out of the result.
      qryBldr.append(" missing = 0");

      SqlQuery<Integer, IslConnectionInfo> sql =
          new SqlQuery<>(IslConnectionInfo.class, qryBldr.toString());

      try (QueryCursor<Cache.Entry<Integer, IslConnectionInfo>> cursor = islConnectionInfoCache.query(sql)) {

        islConenctions = cursor.getAll().stream().map(e -> e.getValue())
            .collect(Collectors.toList());
        // The count logged here is the number of cache values collected by the query.
        logger.debug("IslConnectionInfo getIslConnectionsBySwitchIds cache Query {0} count is {1}", qryBldr.toString(), islConenctions.size());
      } catch (Exception e) {
        logger.error("Error querying Isl Conenctions cache for switch ids {0}", e, switchIds);
      }
    } else {
      logger.warn("IslConnectionInfo cache impl: switchIds can't be null or empty");
    }
    return islConenctions;
  }
}
