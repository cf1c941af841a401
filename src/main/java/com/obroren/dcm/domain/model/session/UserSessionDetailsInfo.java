/*
 * Carries a fuller record of a user session in the Ignite grid. The scalar session fields are
 * SQL-queryable, while the aorInfo map, the privilege map keyed by string and the list of
 * WebSocketCache entries travel only inside the serialized object. Setters keep the references
 * they receive, so callers share those maps and that list with this bean.
 */
package com.obroren.dcm.domain.model.session;

import java.io.Serializable;
import java.util.List;
import java.util.Map;
import org.apache.ignite.cache.query.annotations.QuerySqlField;

/**
 * Bean of the Ignite data grid.
 */
public class UserSessionDetailsInfo implements Serializable {
    private static final long serialVersionUID = 1L;

    @QuerySqlField
    private Integer userId;
    /**
     * A primitive boolean, so it is false when never set.
     */
    @QuerySqlField
    private boolean allFabrics;
    /**
     * These three fields lack QuerySqlField, so Ignite SQL cannot filter or select on them; they
     * are read only through the getters once the whole object has been fetched.
     */
    private Map<Integer, Object> aorInfo;
    private Map<String, PrivilegeInfo> privilegeMap;
    @QuerySqlField
    private String sessionId;
    /**
     * A String here, while SessionInfoCache holds type as an Integer; any conversion between the
     * two is up to the caller.
     */
    @QuerySqlField
    private String type;
    private List<WebSocketCache> websocketSession;
    @QuerySqlField
    private String userAlias;
    @QuerySqlField
    private String serverIp;
    @QuerySqlField
    private String clientIp;
    @QuerySqlField
    private boolean externallyManaged;
    @QuerySqlField
    private Long sessionCreationTime;

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public boolean isAllFabrics() {
        return allFabrics;
    }

    public void setAllFabrics(boolean allFabrics) {
        this.allFabrics = allFabrics;
    }

    public Map<Integer, Object> getAorInfo() {
        return aorInfo;
    }

    public void setAorInfo(Map<Integer, Object> aorInfo) {
        this.aorInfo = aorInfo;
    }

    public Map<String, PrivilegeInfo> getPrivilegeMap() {
        return privilegeMap;
    }

    /**
     * Stores the given map itself, so later changes the caller makes to it are visible here; null
     * is kept as null.
     */
    public void setPrivilegeMap(Map<String, PrivilegeInfo> privilegeMap) {
        this.privilegeMap = privilegeMap;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<WebSocketCache> getWebsocketSession() {
        return websocketSession;
    }

    public void setWebsocketSession(List<WebSocketCache> websocketSession) {
        this.websocketSession = websocketSession;
    }

    public String getUserAlias() {
        return userAlias;
    }

    public void setUserAlias(String userAlias) {
        this.userAlias = userAlias;
    }

    public String getServerIp() {
        return serverIp;
    }

    public void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }

    public String getClientIp() {
        return clientIp;
    }

    public void setClientIp(String clientIp) {
        this.clientIp = clientIp;
    }

    public boolean isExternallyManaged() {
        return externallyManaged;
    }

    public void setExternallyManaged(boolean externallyManaged) {
        this.externallyManaged = externallyManaged;
    }

    public Long getSessionCreationTime() {
        return sessionCreationTime;
    }

    public void setSessionCreationTime(Long sessionCreationTime) {
        this.sessionCreationTime = sessionCreationTime;
    }
}
