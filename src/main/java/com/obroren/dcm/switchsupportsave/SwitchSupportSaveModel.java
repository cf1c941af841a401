package com.obroren.dcm.switchsupportsave;

import java.io.Serializable;

import org.apache.ignite.cache.query.annotations.QuerySqlField;

/**
 * Support-save record of a switch, kept in SwitchSupportSaveCache (SwitchSupportSaveRepository,
 * found by switch id).
 */
public class SwitchSupportSaveModel implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Indexed so that SQL queries on the cache by switch id do not scan every entry.
     */
    @QuerySqlField(index = true)
    private int switchId;

    public int getSwitchId() {
        return switchId;
    }

    public void setSwitchId(int switchId) {
        this.switchId = switchId;
    }
}
