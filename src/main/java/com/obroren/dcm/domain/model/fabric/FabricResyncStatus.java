/*
 * Serializable holder of one resync status string, which Ignite SQL can query through
 * @QuerySqlField but which is not indexed.
 */
package com.obroren.dcm.domain.model.fabric;

import java.io.Serializable;
import org.apache.ignite.cache.query.annotations.QuerySqlField;

/**
 * Bean of the Ignite data grid.
 */
public class FabricResyncStatus implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Free text that stays null until set.
     */
    @QuerySqlField
    private String resyncStatus;

    public String getResyncStatus() {
        return resyncStatus;
    }

    public void setResyncStatus(String resyncStatus) {
        this.resyncStatus = resyncStatus;
    }
}
