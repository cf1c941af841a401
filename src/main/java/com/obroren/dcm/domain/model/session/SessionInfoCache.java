/*
 * Describes one user session as an Ignite cache value whose fields are all exposed to SQL queries,
 * with indexes on sessionId and userId for lookups by session or by user. Getters and setters only
 * move values, and nothing here checks or derives them.
 */
package com.obroren.dcm.domain.model.session;

import java.io.Serializable;
import org.apache.ignite.cache.query.annotations.QuerySqlField;

/**
 * Bean of the Ignite data grid.
 */
public class SessionInfoCache implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * index = true makes Ignite keep a SQL index on this column, so lookups by session id do not
     * need a full scan.
     */
    @QuerySqlField(index = true)
    private String sessionId;
    @QuerySqlField
    private String userAlias;
    @QuerySqlField(index = true)
    private Integer userId;
    @QuerySqlField
    private String clientIp;
    @QuerySqlField
    private String serverIp;
    /**
     * A wrapper Long, so an unset creation time reads as null rather than 0.
     */
    @QuerySqlField
    private Long sessionCreationTime;
    @QuerySqlField
    private Integer type;
    /**
     * A primitive, so it defaults to false and can never be null, unlike the wrapper fields.
     */
    @QuerySqlField
    private boolean externallyManaged;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getUserAlias() {
        return userAlias;
    }

    public void setUserAlias(String userAlias) {
        this.userAlias = userAlias;
    }

    public Integer getUserId() {
        return userId;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public String getClientIp() {
        return clientIp;
    }

    public void setClientIp(String clientIp) {
        this.clientIp = clientIp;
    }

    public String getServerIp() {
        return serverIp;
    }

    public void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }

    public Long getSessionCreationTime() {
        return sessionCreationTime;
    }

    public void setSessionCreationTime(Long sessionCreationTime) {
        this.sessionCreationTime = sessionCreationTime;
    }

    public Integer getType() {
        return type;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public boolean isExternallyManaged() {
        return externallyManaged;
    }

    public void setExternallyManaged(boolean externallyManaged) {
        this.externallyManaged = externallyManaged;
    }
}
