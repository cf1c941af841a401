/*
 * Describes a card in a slot of a core switch as an Ignite cache value. Its coreSwitchId and
 * slotNumber match the two fields CardKey compares, and id is the only indexed column.
 */
package com.obroren.dcm.domain.model.sw;

import java.io.Serializable;
import org.apache.ignite.cache.query.annotations.QuerySqlField;

/**
 * Bean of the Ignite data grid.
 */
public class Card implements Serializable {
    private static final long serialVersionUID = 1L;

    @QuerySqlField
    private Integer coreSwitchId;
    /**
     * Not indexed, so SQL conditions on ipAddress cannot use an index.
     */
    @QuerySqlField
    private String ipAddress;
    @QuerySqlField
    private Integer slotNumber;
    /**
     * Indexed for SQL lookups by id; as a wrapper Integer it is null until assigned.
     */
    @QuerySqlField(index = true)
    private Integer id;

    public Integer getCoreSwitchId() {
        return coreSwitchId;
    }

    public void setCoreSwitchId(Integer coreSwitchId) {
        this.coreSwitchId = coreSwitchId;
    }

    public String getIpAddress() {
        return ipAddress;
    }

    public void setIpAddress(String ipAddress) {
        this.ipAddress = ipAddress;
    }

    public Integer getSlotNumber() {
        return slotNumber;
    }

    public void setSlotNumber(Integer slotNumber) {
        this.slotNumber = slotNumber;
    }

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }
}
