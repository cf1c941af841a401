/*
 * Runs ad hoc SQL against the Ignite cache SanConnectionsCache, whose SAN connection entries are
 * keyed by Integer. It offers bulk deletes by fabric or by switch within a fabric, and a lookup of
 * connections that touch any port in a set. The cache handle and SQL schema are fetched when the
 * Spring context refreshes, so every query method depends on a refresh event having arrived first.
 * The cache is closed when the bean is destroyed.
 */
package com.obroren.dcm.domain.repositories.sw;

import com.obroren.dcm.domain.model.sw.SanConnection;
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

/**
 * Implementation for Custom repository to execute Adhoc Queries
 * against SanConnectionsCache cache
 */
@Component
@Lazy
public class SanConnectionsRepositoryImpl implements SanConnectionsCustomRepository {
	
	@Autowired
	private IgniteSpringBean igniteSpringBean; 	

	/**
	 * Null until handleContextRefresh runs; the query methods and cleanUp dereference it without a
	 * check.
	 */
	private IgniteCache<Integer, SanConnection> sanConnectionsCache;
	/**
	 * SQL schema prefix used by getSanConnectionsBySwitchPortIds; the two delete methods write
	 * their schema directly into the query text instead.
	 */
	private String schemaName = null;
	private static final Logger LOGGER = LoggerFactory.getLogger(SanConnectionsRepositoryImpl.class);
	
	@PostConstruct
	private void init() {
		
	}
	
	/**
	 * Runs on every context refresh, so a repeated refresh fetches the cache again and recomputes
	 * the schema.
	 */
	@EventListener
	public void handleContextRefresh(ContextRefreshedEvent event) {
		sanConnectionsCache = igniteSpringBean.cache("SanConnectionsCache");
		        

		// Take the SQL schema from the cache configuration, falling back to the default schema name
		@SuppressWarnings("rawtypes")
		CacheConfiguration cacheConfig = sanConnectionsCache.getConfiguration(CacheConfiguration.class);
		if(cacheConfig!=null) {
			schemaName = cacheConfig.getSqlSchema();
		}else {
			schemaName = "SanConnections";
		}
	}
	
	@PreDestroy
	private void cleanUp() {
		// Errors are logged and swallowed so that bean shutdown carries on.
		try{
			sanConnectionsCache.close();
		}catch(Exception e){
			LOGGER.error("Error occurs while cleanup SanConnectionsRepositoryImpl:{0}",e);
		}
	}

	@Override
	public void deleteByFabricId(int fabricId) {
		// The id is an int, so it is appended as plain digits; fabricId 12 gives "delete from
		// SanConnections.SanConnection where fabricId=12".
		StringBuilder query = new StringBuilder();
		query.append("delete from ");
		query.append("SanConnections.SanConnection where fabricId=");
		query.append(fabricId);
		
		SqlFieldsQuery fieldsQuery = new SqlFieldsQuery(query.toString());
		sanConnectionsCache.query(fieldsQuery);
	}
	
	@Override
	public void deleteSanConnections(int switchId, int fabricId) {
		// The parentheses keep the fabric filter on both sides of the OR; switchId 5 and fabricId
		// 2 give "... where fabricId=2 and ( sourceSwitchId=5 or destinationSwitchId=5)".
		StringBuilder query = new StringBuilder();
		query.append("delete from ");
		query.append("SanConnections.SanConnection where fabricId=");
		query.append(fabricId).append(" and");
		query.append(" ( sourceSwitchId=");
		query.append(switchId).append(" or destinationSwitchId=");
		query.append(switchId).append(")");		
				
		SqlFieldsQuery fieldsQuery = new SqlFieldsQuery(query.toString());
		sanConnectionsCache.query(fieldsQuery);
	}
	
	@Override
	public List<SanConnection> getSanConnectionsBySwitchPortIds(Set<Integer> switchPortIds) {
		
		LOGGER.trace("In getSanConnectionsBySwitchPortIds with swithc ports: {0}", switchPortIds);
		// Stays null when the input is null or empty or when the query throws, so callers get null
		// in those cases; a query with no matches yields an empty list.
		List<SanConnection> sanConenctions = null;

		//Check for the null and empty, invalidate the query
		if (switchPortIds == null || switchPortIds.isEmpty()) {
			LOGGER.warn("SanConnections cache impl: switchPortIds can't be null or empty");
			return sanConenctions;
		}

		//Construct the String of id seperated by comma
		String queryData = switchPortIds.stream().map(Object::toString).collect(Collectors.joining(",", "(", ")"));
		
		LOGGER.trace("In getSanConnectionsBySwitchPortIds -->queryData: {0}", queryData);
		List<Object> objArray = new ArrayList<Object>();
		objArray.addAll(switchPortIds);

		// SqlQuery takes the text from FROM onward and returns whole entries; ports {3, 7} give
		// "from <schema>.SanConnection where  sourcePortId in (3,7) or  destinationPortId in
		// (3,7)", with the ids in the set's iteration order.
		StringBuilder qryBldr = new StringBuilder("from ").append(schemaName).append(".SanConnection ");
		qryBldr.append("where ");
		qryBldr.append(" sourcePortId in ").append(queryData);
		qryBldr.append(" or ");
		qryBldr.append(" destinationPortId in ").append(queryData);
		
		SqlQuery<Integer, SanConnection> sql = new SqlQuery<>(SanConnection.class, qryBldr.toString());
		
		LOGGER.debug("SanConnections cache Query {0}",  qryBldr.toString());
		// Try-with-resources closes the cursor; getAll pulls every match into memory before the
		// values are extracted.
		try (QueryCursor<Cache.Entry<Integer, SanConnection>> cursor = sanConnectionsCache.query(sql)) {
			sanConenctions = cursor.getAll().stream()
					.map(e -> e.getValue()).collect(Collectors.toList());
		} catch (Exception e) {
			
			LOGGER.error("Error querying san Conenctions cache for switch ports {0}", e, switchPortIds);
			
		}
		
		return sanConenctions;
	}
}
