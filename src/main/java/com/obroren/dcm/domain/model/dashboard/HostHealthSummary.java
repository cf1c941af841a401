/*
 * Holds one computed host health summary as an Ignite grid bean. It has the same fields as the
 * fabric, storage and switch summaries: a computation time, a status string, four Integer scores
 * and an untyped details object, all queryable. Both guid and id are indexed. The bean only stores
 * what the setters are given; no score is computed or range-checked here.
 */
package com.obroren.dcm.domain.model.dashboard;

import java.io.Serializable;
import java.util.Date;
import java.util.UUID;
import org.apache.ignite.cache.query.annotations.QuerySqlField;

/**
 * Bean of the Ignite data grid.
 */
public class HostHealthSummary implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * guid is indexed, so a lookup of a summary by this UUID can use the index.
     */
    @QuerySqlField(index = true)
    private UUID guid;
    @QuerySqlField
    private Date computationTime;
    @QuerySqlField
    private Integer configScore;
    /**
     * details is an Object under QuerySqlField, so Ignite keeps it as an object column, and
     * callers see no structure for it here.
     */
    @QuerySqlField
    private Object details;
    @QuerySqlField
    private Integer eventsScore;
    /**
     * id is indexed too, which gives a second keyed path to the same row.
     */
    @QuerySqlField(index = true)
    private Integer id;
    /**
     * No Example for this class is shown, so nothing here filters on overallScore; as an Integer,
     * the field can be left null.
     */
    @QuerySqlField
    private Integer overallScore;
    @QuerySqlField
    private String status;
    @QuerySqlField
    private Integer statusScore;

    public UUID getGuid() {
        return guid;
    }

    public void setGuid(UUID guid) {
        this.guid = guid;
    }

    public Date getComputationTime() {
        return computationTime;
    }

    public void setComputationTime(Date computationTime) {
        this.computationTime = computationTime;
    }

    public Integer getConfigScore() {
        return configScore;
    }

    public void setConfigScore(Integer configScore) {
        this.configScore = configScore;
    }

    /**
     * The caller casts the result back to whatever type setDetails received.
     */
    public Object getDetails() {
        return details;
    }

    public void setDetails(Object details) {
        this.details = details;
    }

    public Integer getEventsScore() {
        return eventsScore;
    }

    public void setEventsScore(Integer eventsScore) {
        this.eventsScore = eventsScore;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public Integer getOverallScore() {
        return overallScore;
    }

    public void setOverallScore(Integer overallScore) {
        this.overallScore = overallScore;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Integer getStatusScore() {
        return statusScore;
    }

    public void setStatusScore(Integer statusScore) {
        this.statusScore = statusScore;
    }
}
