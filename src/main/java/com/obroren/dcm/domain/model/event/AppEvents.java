/*
 * Holds one application event row for the Ignite data grid as four String fields, each annotated
 * for Ignite SQL and none indexed. Values pass through the getters and setters unchanged, so any
 * of them may be null.
 */
package com.obroren.dcm.domain.model.event;

import java.io.Serializable;
import org.apache.ignite.cache.query.annotations.QuerySqlField;

/**
 * Bean of the Ignite data grid.
 */
public class AppEvents implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * messageId is a plain String with no index, so lookups by it are not backed by an index
     * declared here.
     */
    @QuerySqlField
    private String messageId;
    @QuerySqlField
    private String description;
    @QuerySqlField
    private String eventType;
    @QuerySqlField
    private String severity;

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getEventType() {
        return eventType;
    }

    public void setEventType(String eventType) {
        this.eventType = eventType;
    }

    public String getSeverity() {
        return severity;
    }

    public void setSeverity(String severity) {
        this.severity = severity;
    }
}
