/*
 * Links a WebSocket session id to a session id as an Ignite cache value. It is indexed on the
 * WebSocket id so entries can be found from that side.
 */
package com.obroren.dcm.domain.model.session;

import java.io.Serializable;
import org.apache.ignite.cache.query.annotations.QuerySqlField;

/**
 * Bean of the Ignite data grid.
 */
public class WebSocketCache implements Serializable {
    private static final long serialVersionUID = 1L;

    @QuerySqlField
    private String sessionId;
    @QuerySqlField(index = true)
    private String websocketSessionId;
    @QuerySqlField
    private Long creationtime;

    public WebSocketCache() {
    }

    /**
     * Takes the WebSocket id first and the session id second; both are Strings, so swapped
     * arguments still compile. creationtime stays null until its setter is called.
     */
    public WebSocketCache(String websocketSessionId, String sessionId) {
        this.websocketSessionId = websocketSessionId;
        this.sessionId = sessionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getWebsocketSessionId() {
        return websocketSessionId;
    }

    public void setWebsocketSessionId(String websocketSessionId) {
        this.websocketSessionId = websocketSessionId;
    }

    public Long getCreationtime() {
        return creationtime;
    }

    public void setCreationtime(Long creationtime) {
        this.creationtime = creationtime;
    }
}
