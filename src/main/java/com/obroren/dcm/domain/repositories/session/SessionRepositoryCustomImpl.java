/*
 * Builds UserSessionDetailsInfo views by joining a session record with the user's role and AOR
 * entries and the session's websocket entries, and deletes websocket entries by session id. The
 * two detail methods run the same steps and differ only in their starting key: one begins from a
 * session id, the other from a websocket id that is first resolved to its session. A missing
 * record at any lookup yields an empty, non-null details object. The delete bypasses the
 * repositories and queries the websocket cache by name.
 */
package com.obroren.dcm.domain.repositories.session;

import com.obroren.dcm.domain.model.rbac.UserAorInfo;
import com.obroren.dcm.domain.model.rbac.UserRoleInfo;
import com.obroren.dcm.domain.model.session.PrivilegeInfo;
import com.obroren.dcm.domain.model.session.SessionInfoCache;
import com.obroren.dcm.domain.model.session.UserSessionDetailsInfo;
import com.obroren.dcm.domain.model.session.WebSocketCache;
import com.obroren.dcm.domain.repositories.rbac.UserAorRepository;
import com.obroren.dcm.domain.repositories.rbac.UserRoleRepository;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.ignite.IgniteCache;
import org.apache.ignite.IgniteSpringBean;
import org.apache.ignite.Ignition;
import org.apache.ignite.cache.query.QueryCursor;
import org.apache.ignite.cache.query.SqlFieldsQuery;
import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Component;

/**
 * Implementation of Session Repository
 *
 */
@Component
@Lazy
public class SessionRepositoryCustomImpl implements SessionRepositoryCustom {

	    @Autowired @Lazy
	    private IgniteSpringBean igniteSpringBean;
	    
	    @Autowired @Lazy
	    private WebSocketSessionRepository webSocketSessionRepository;

	    @Autowired @Lazy
	    private SessionRepository sessionRepository;
	    
	    @Autowired @Lazy
	    private UserAorRepository userAorRepository;
	    
	    @Autowired @Lazy
	    private UserRoleRepository userRoleRepository;
	    
	    /**
	     * Labels written into the details type: CLIENT by default, EXTERNAL_REST when the stored
	     * session type is 0.
	     */
	    private final String CLIENT = "client";
	    private final String EXTERNAL_REST = "External Rest";
	    
	    /**
	     * Copies the session record's fields into the result. Privileges and AORs are looked up by
	     * the session's user id, and websocket entries by its session id.
	     */
	    @Override
	    public UserSessionDetailsInfo getSessionDetails(String sessionId) {
			
	    	UserSessionDetailsInfo userSessionDetail = new UserSessionDetailsInfo();
	    	List<WebSocketCache> webSocketCacheList = new ArrayList<WebSocketCache>();
	    	
	    	// Maps each AOR id to its fabric GUID; if an AOR id repeats, the GUID of the last
	    	// entry read wins.
	    	Map<Integer, Object> aorInfoMap = new HashMap<>();
	    	// Keyed by privilege name, so several roles granting the same privilege collapse into
	    	// one entry.
	    	Map<String, PrivilegeInfo> userRoleMap = new HashMap<>();
	    	
	    	// Holds only the AOR ids; it is used below to test for id 1.
	    	Set<Integer> aotIdList = new HashSet<Integer>();
			
	
	    	
    		SessionInfoCache sessionCache = sessionRepository.findBySessionId(sessionId);
    		// A missing session, or one stored without an id, returns the freshly built details
    		// object with nothing set, never null.
    		if(sessionCache == null)
    			return userSessionDetail;
    		if(sessionCache.getSessionId() == null)
    			return userSessionDetail;
    		
    		// Later lookups and the result use the id held in the record.
    		sessionId = sessionCache.getSessionId();
    		
    		List<WebSocketCache> webSocketDetails = webSocketSessionRepository.findBySessionId(sessionId);
    		
    		List<UserRoleInfo> userRoleCacheList = userRoleRepository.findByUserId(sessionCache.getUserId());
    		
    		List<UserAorInfo> userAorCacheList = userAorRepository.findByUserId(sessionCache.getUserId());
    		
    		userSessionDetail.setSessionId(sessionId);
    		userSessionDetail.setUserAlias(sessionCache.getUserAlias());
    		userSessionDetail.setUserId(sessionCache.getUserId());
    		userSessionDetail.setServerIp(sessionCache.getServerIp());
    		userSessionDetail.setClientIp(sessionCache.getClientIp());
    		userSessionDetail.setExternallyManaged(sessionCache.isExternallyManaged());
    		userSessionDetail.setSessionCreationTime(sessionCache.getSessionCreationTime());
    		// Any stored type other than 0 is reported as client.
    		userSessionDetail.setType(CLIENT);
    		if(sessionCache.getType() == 0)
    			userSessionDetail.setType(EXTERNAL_REST);
    		
    		for(UserAorInfo userAorCache : userAorCacheList) {
	    		aorInfoMap.put(userAorCache.getAorId(), userAorCache.getFabricGuid());
	    		aotIdList.add(userAorCache.getAorId());
    		}
    		
    		userSessionDetail.setAorInfo(aorInfoMap);
    		// allFabrics is set only when AOR id 1 is among the user's entries; otherwise it keeps
    		// the object's default.
    		if(aotIdList.contains(1))
    			userSessionDetail.setAllFabrics(true);
    		
    		for(UserRoleInfo userRoleCache : userRoleCacheList) {
	    		PrivilegeInfo privilegeInfo = new PrivilegeInfo();
	    		// A stored permission of 1 maps to READ_ONLY; any other value, including 0, maps
	    		// to READ_WRITE.
	    		privilegeInfo.setPermission(PrivilegeInfo.Permission.READ_WRITE);
	    		if(userRoleCache.getPermission() == (short)1)
	    			privilegeInfo.setPermission(PrivilegeInfo.Permission.READ_ONLY);
	    		
	    		privilegeInfo.setPrivilegeName(userRoleCache.getPrivilegeName());
	    		privilegeInfo.setPrivilegeId(userRoleCache.getPrivilegeId());
	    		
	    		// Merge rule: an existing READ_WRITE entry is kept, and anything else is replaced
	    		// by the current role's entry. For example, roles giving privilege X as READ_ONLY
	    		// then READ_WRITE end with READ_WRITE, and READ_WRITE then READ_ONLY also end with
	    		// READ_WRITE.
	    		PrivilegeInfo privilege = userRoleMap.get(userRoleCache.getPrivilegeName());
	    		if(privilege != null) {
	    			PrivilegeInfo.Permission permission = (PrivilegeInfo.Permission)privilege.getPermission();
	    			if(permission != PrivilegeInfo.Permission.READ_WRITE)
	    				userRoleMap.put(privilegeInfo.getPrivilegeName(), privilegeInfo);
	    		}else {
	    			userRoleMap.put(privilegeInfo.getPrivilegeName(), privilegeInfo);
	    		}
    		}
    		
    		userSessionDetail.setPrivilegeMap(userRoleMap);
    		
    		
    		for(WebSocketCache webSocketInfo : webSocketDetails) {
    			
    			// Copies only creation time, session id and websocket id into a fresh object, so
    			// no other fields of the stored entry reach the result.
    			WebSocketCache cache = new WebSocketCache();
    			cache.setCreationtime(webSocketInfo.getCreationtime());
    			cache.setSessionId(webSocketInfo.getSessionId());
    			cache.setWebsocketSessionId(webSocketInfo.getWebsocketSessionId());
    			webSocketCacheList.add(cache);
    		}
    		
    		userSessionDetail.setWebsocketSession(webSocketCacheList);

    		return userSessionDetail;
	    }
	    
	    
		/**
		 * Does the same assembly as getSessionDetails but starts from a websocket id. The
		 * websocket entry supplies the session id, and the result's websocket list holds just that
		 * one entry instead of every websocket of the session.
		 */
		@Override
	public UserSessionDetailsInfo getSessionDetailsByWebSocketId(String webSocketId) {
		UserSessionDetailsInfo userSessionDetail = new UserSessionDetailsInfo();
    	List<WebSocketCache> webSocketCacheList = new ArrayList<WebSocketCache>();
    	
    	Map<Integer, Object> aorInfoMap = new HashMap<>();
    	Map<String, PrivilegeInfo> userRoleMap = new HashMap<>();
    	
    	Set<Integer> aotIdList = new HashSet<Integer>();
		String sessionId = null;

		WebSocketCache webSocketDetails = webSocketSessionRepository.findByWebsocketSessionId(webSocketId);
		// If either lookup fails, or a record has no session id, the empty details object is
		// returned.
		if(webSocketDetails == null) {
			return userSessionDetail;
		}
			
		if(webSocketDetails.getSessionId() == null) {
			return userSessionDetail;
		}
		
		sessionId = webSocketDetails.getSessionId();
		SessionInfoCache sessionCache = sessionRepository.findBySessionId(sessionId);
		if(sessionCache == null) {
    		return userSessionDetail;
    	}
    	
    	if(sessionCache.getSessionId() == null) {
    		return userSessionDetail;
    	}
		
		List<UserRoleInfo> userRoleCacheList = userRoleRepository.findByUserId(sessionCache.getUserId());
		
		List<UserAorInfo> userAorCacheList = userAorRepository.findByUserId(sessionCache.getUserId());
		
		userSessionDetail.setSessionId(sessionCache.getSessionId());
		userSessionDetail.setUserAlias(sessionCache.getUserAlias());
		userSessionDetail.setUserId(sessionCache.getUserId());
		userSessionDetail.setServerIp(sessionCache.getServerIp());
		userSessionDetail.setClientIp(sessionCache.getClientIp());
		userSessionDetail.setExternallyManaged(sessionCache.isExternallyManaged());
		userSessionDetail.setSessionCreationTime(sessionCache.getSessionCreationTime());
		userSessionDetail.setType(CLIENT);
		if(sessionCache.getType() == 0)
			userSessionDetail.setType(EXTERNAL_REST);
		
		for(UserAorInfo userAorCache : userAorCacheList) {
    		aorInfoMap.put(userAorCache.getAorId(), userAorCache.getFabricGuid());
    		aotIdList.add(userAorCache.getAorId());
		}
		
		userSessionDetail.setAorInfo(aorInfoMap);
		if(aotIdList.contains(1))
			userSessionDetail.setAllFabrics(true);
		
		for(UserRoleInfo userRoleCache : userRoleCacheList) {
    		PrivilegeInfo privilegeInfo = new PrivilegeInfo();
    		privilegeInfo.setPermission(PrivilegeInfo.Permission.READ_WRITE);
    		if(userRoleCache.getPermission() == (short)1)
    			privilegeInfo.setPermission(PrivilegeInfo.Permission.READ_ONLY);
    		
    		privilegeInfo.setPrivilegeName(userRoleCache.getPrivilegeName());
    		privilegeInfo.setPrivilegeId(userRoleCache.getPrivilegeId());
    		
    		PrivilegeInfo privilege = userRoleMap.get(userRoleCache.getPrivilegeName());
    		if(privilege != null) {
    			PrivilegeInfo.Permission permission = (PrivilegeInfo.Permission)privilege.getPermission();
    			if(permission != PrivilegeInfo.Permission.READ_WRITE)
    				userRoleMap.put(privilegeInfo.getPrivilegeName(), privilegeInfo);
    		}else {
    			userRoleMap.put(privilegeInfo.getPrivilegeName(), privilegeInfo);
    		}
		}
		
		userSessionDetail.setPrivilegeMap(userRoleMap);
		
		
		
			
			WebSocketCache cache = new WebSocketCache();
			cache.setCreationtime(webSocketDetails.getCreationtime());
			cache.setSessionId(webSocketDetails.getSessionId());
			cache.setWebsocketSessionId(webSocketDetails.getWebsocketSessionId());
			webSocketCacheList.add(cache);
		
		userSessionDetail.setWebsocketSession(webSocketCacheList);

		return userSessionDetail;
	}

	    
	    
	    /**
	     * Returns the websockets stored for the session. A null repository result becomes
	     * Collections.EMPTY_LIST, which is immutable, so callers must not add to it.
	     */
	    @Override
	    public List<WebSocketCache> getAllWsSessionIDsBySession(String sessionId) {
	    	
	    	List<WebSocketCache> webSocketDetailList = webSocketSessionRepository.findBySessionId(sessionId);
	    	if(webSocketDetailList != null)
	    		return webSocketDetailList;
	    	else
	    		return Collections.EMPTY_LIST;
	    }
	    
	    /**
	     * Deletes every websocket entry of the session with one SQL DML statement and returns how
	     * many rows it removed.
	     */
	    @Override
	    public long removeWebSocketBySessionId(String sessionId) {
	    
	    	SqlFieldsQuery qry = new SqlFieldsQuery(
	    	    "delete from WebsocketInfo.WebSocketCache where sessionId = ? ");
	    	qry.setArgs(sessionId);
	    	
	    	Long result =  null;
	    	
	    	// The cache is fetched by name from the default Ignite instance, not through the
	    	// injected repositories; the query runs in that cache's SQL context.
	    	IgniteCache<String, WebSocketCache> cache  = Ignition.ignite().cache("WebsocketCacheInfo");
	    	
	    	// try-with-resources closes the cursor even if reading the row throws.
	    	try (QueryCursor<List<?>> cursor = cache.query(qry)) {
	    	    // An Ignite DML query yields one row whose single column is the affected-row count
	    	    // as a Long, so when no rows match, the method returns 0.
	    	    List<?> res = cursor.iterator().next();
	    	 
	    	    result = (Long)res.get(0);
	    	  
	    	}
	    	
	    	return result;
	    }

}
