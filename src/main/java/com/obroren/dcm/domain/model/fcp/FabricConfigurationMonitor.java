package com.obroren.dcm.domain.model.fcp;

import java.io.Serializable;
import java.util.Date;

/**
 * A monitor linking a fabric configuration to a fabric: its id and when it was last updated.
 */
public class FabricConfigurationMonitor implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer id;
    private Date lastUpdateTime;

    public Integer getId() {
        return id;
    }

    /**
     * Returns the stored Date object itself, so a caller changing it changes this monitor.
     */
    public Date getLastUpdateTime() {
        return lastUpdateTime;
    }
}
