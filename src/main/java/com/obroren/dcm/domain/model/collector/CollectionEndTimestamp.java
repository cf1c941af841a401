/*
 * Records, for each collector and collection source, when a run last ended and when one last
 * failed. It also keeps a list of recent run times and two short status codes. All fields can be
 * queried by SQL as an Ignite bean. CollectionEndTimestampKey holds the same name and source pair.
 */
package com.obroren.dcm.domain.model.collector;

import java.io.Serializable;
import java.util.Date;
import java.util.List;
import org.apache.ignite.cache.query.annotations.QuerySqlField;

/**
 * When a collector last ended for a collection source, and how.
 */
public class CollectionEndTimestamp implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * This field and collectorSource each get their own single-field index, not one combined
     * index. A query on both fields together may therefore use only one of the two indexes.
     */
    @QuerySqlField(index = true)
    private String collectorName;
    @QuerySqlField(index = true)
    private String collectorSource;
    @QuerySqlField
    private Date timestamp;
    @QuerySqlField
    private Date lastFailureTimestamp;
    /**
     * The getter and setter pass the list reference straight through, so changes made to the list
     * after it is set show in this bean.
     */
    @QuerySqlField
    private List<Date> lastRunTimestamps;
    /**
     * Boxed Short here and in lastCollectedStatus, so either value can be null. Callers that unbox
     * it into a short must check for null first.
     */
    @QuerySqlField
    private Short suspended;
    @QuerySqlField
    private Short lastCollectedStatus;

    public String getCollectorName() {
        return collectorName;
    }

    public void setCollectorName(String collectorName) {
        this.collectorName = collectorName;
    }

    public String getCollectorSource() {
        return collectorSource;
    }

    public void setCollectorSource(String collectorSource) {
        this.collectorSource = collectorSource;
    }

    public Date getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(Date timestamp) {
        this.timestamp = timestamp;
    }

    public Date getLastFailureTimestamp() {
        return lastFailureTimestamp;
    }

    public void setLastFailureTimestamp(Date lastFailureTimestamp) {
        this.lastFailureTimestamp = lastFailureTimestamp;
    }

    public List<Date> getLastRunTimestamps() {
        return lastRunTimestamps;
    }

    public void setLastRunTimestamps(List<Date> lastRunTimestamps) {
        this.lastRunTimestamps = lastRunTimestamps;
    }

    public Short getSuspended() {
        return suspended;
    }

    public void setSuspended(Short suspended) {
        this.suspended = suspended;
    }

    public Short getLastCollectedStatus() {
        return lastCollectedStatus;
    }

    public void setLastCollectedStatus(Short lastCollectedStatus) {
        this.lastCollectedStatus = lastCollectedStatus;
    }
}
