/*
 * Records, for one fabric, which collector handled it, the IP of its seed switch and when that
 * seed switch last changed. All fields can be queried by SQL as an Ignite bean.
 */
package com.obroren.dcm.domain.model.collector;

import java.io.Serializable;
import java.util.Date;
import org.apache.ignite.cache.query.annotations.QuerySqlField;

/**
 * When a fabric collector last saw the seed switch of its fabric change.
 */
public class FabricCollection implements Serializable {
    private static final long serialVersionUID = 1L;

    /**
     * Indexed, so a lookup by fabric id can use the index. The other three fields are not indexed.
     */
    @QuerySqlField(index = true)
    private Integer fabricId;
    @QuerySqlField
    private String collectorName;
    /**
     * Kept as a plain string, and nothing here checks its format.
     */
    @QuerySqlField
    private String seedSwitchIp;
    /**
     * Null until it is set. The setter stores the Date reference passed in, so later changes to
     * that Date show here.
     */
    @QuerySqlField
    private Date lastSeedSwModification;

    public Integer getFabricId() {
        return fabricId;
    }

    public void setFabricId(Integer fabricId) {
        this.fabricId = fabricId;
    }

    public String getCollectorName() {
        return collectorName;
    }

    public void setCollectorName(String collectorName) {
        this.collectorName = collectorName;
    }

    public String getSeedSwitchIp() {
        return seedSwitchIp;
    }

    public void setSeedSwitchIp(String seedSwitchIp) {
        this.seedSwitchIp = seedSwitchIp;
    }

    public Date getLastSeedSwModification() {
        return lastSeedSwModification;
    }

    public void setLastSeedSwModification(Date lastSeedSwModification) {
        this.lastSeedSwModification = lastSeedSwModification;
    }
}
