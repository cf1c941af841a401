/*
 * Holds one zone database record: its id, name and fabric id, who created, last applied and last
 * modified it and when, and a set of Short flags and Integer sizes for the zoning state. Every
 * field is a boxed type or a Date, so each reads as null until set, and every accessor passes its
 * value through unchanged.
 */
package com.obroren.dcm.domain.model.zoning;

import java.io.Serializable;
import java.util.Date;

/**
 * A zone database of a fabric (or an offline one): identity, audit times and the zoning flags of the fabric.
 */
public class ZoneDb implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer id;
    private String name;
    private Integer fabricId;
    /**
     * The Date fields are mutable objects kept by reference. Setters store the caller's Date and
     * getters return that same object, so calling setTime on a returned Date also changes this
     * record.
     */
    private Date created;
    /**
     * Each By string is paired with its Date field, but setting a time does not set its user, so
     * the two must be updated together.
     */
    private String createdBy;
    private Date lastApplied;
    private String lastAppliedBy;
    private Date lastModified;
    private String lastModifiedBy;
    /**
     * offline is a Short flag rather than a boolean, so it can be null, 0, 1 or another code, and
     * code that unboxes it must check for null first.
     */
    private Short offline;
    private Short defaultZoneStatus;
    private Short mcdataDefaultZone;
    private Short mcdataSafeZone;
    /**
     * txnStatus and zoneTxnSupported are likewise raw Short codes, with no checks here.
     */
    private Short txnStatus;
    private Short zoneTxnSupported;
    /**
     * zoneConfigSize and zoneAvailableSize are independent Integers, and nothing here derives one
     * from the other or keeps the two consistent.
     */
    private Integer zoneConfigSize;
    private Integer zoneAvailableSize;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Integer getFabricId() {
        return fabricId;
    }

    public void setFabricId(Integer fabricId) {
        this.fabricId = fabricId;
    }

    public Date getCreated() {
        return created;
    }

    public void setCreated(Date created) {
        this.created = created;
    }

    public String getCreatedBy() {
        return createdBy;
    }

    public void setCreatedBy(String createdBy) {
        this.createdBy = createdBy;
    }

    public Date getLastApplied() {
        return lastApplied;
    }

    public void setLastApplied(Date lastApplied) {
        this.lastApplied = lastApplied;
    }

    public String getLastAppliedBy() {
        return lastAppliedBy;
    }

    public void setLastAppliedBy(String lastAppliedBy) {
        this.lastAppliedBy = lastAppliedBy;
    }

    public Date getLastModified() {
        return lastModified;
    }

    public void setLastModified(Date lastModified) {
        this.lastModified = lastModified;
    }

    public String getLastModifiedBy() {
        return lastModifiedBy;
    }

    public void setLastModifiedBy(String lastModifiedBy) {
        this.lastModifiedBy = lastModifiedBy;
    }

    public Short getOffline() {
        return offline;
    }

    public void setOffline(Short offline) {
        this.offline = offline;
    }

    public Short getDefaultZoneStatus() {
        return defaultZoneStatus;
    }

    public void setDefaultZoneStatus(Short defaultZoneStatus) {
        this.defaultZoneStatus = defaultZoneStatus;
    }

    public Short getMcdataDefaultZone() {
        return mcdataDefaultZone;
    }

    public void setMcdataDefaultZone(Short mcdataDefaultZone) {
        this.mcdataDefaultZone = mcdataDefaultZone;
    }

    public Short getMcdataSafeZone() {
        return mcdataSafeZone;
    }

    public void setMcdataSafeZone(Short mcdataSafeZone) {
        this.mcdataSafeZone = mcdataSafeZone;
    }

    public Short getTxnStatus() {
        return txnStatus;
    }

    public void setTxnStatus(Short txnStatus) {
        this.txnStatus = txnStatus;
    }

    public Short getZoneTxnSupported() {
        return zoneTxnSupported;
    }

    public void setZoneTxnSupported(Short zoneTxnSupported) {
        this.zoneTxnSupported = zoneTxnSupported;
    }

    public Integer getZoneConfigSize() {
        return zoneConfigSize;
    }

    public void setZoneConfigSize(Integer zoneConfigSize) {
        this.zoneConfigSize = zoneConfigSize;
    }

    public Integer getZoneAvailableSize() {
        return zoneAvailableSize;
    }

    public void setZoneAvailableSize(Integer zoneAvailableSize) {
        this.zoneAvailableSize = zoneAvailableSize;
    }
}
