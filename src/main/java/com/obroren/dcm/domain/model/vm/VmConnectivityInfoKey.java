/*
 * Identifies a cache entry by a VM id and a device port id. equals and hashCode both use exactly
 * these two fields, so two keys built separately from the same pair, nulls included, find the same
 * entry.
 */
package com.obroren.dcm.domain.model.vm;

import java.io.Serializable;
import java.util.Objects;

/**
 * Key of the Ignite cache entries; equal when all its fields are equal.
 */
public class VmConnectivityInfoKey implements Serializable {
    private static final long serialVersionUID = 1L;

    private Integer vmId;
    private Integer devicePortId;

    public VmConnectivityInfoKey() {
    }

    public Integer getVmId() {
        return vmId;
    }

    public void setVmId(Integer vmId) {
        this.vmId = vmId;
    }

    public Integer getDevicePortId() {
        return devicePortId;
    }

    public void setDevicePortId(Integer devicePortId) {
        this.devicePortId = devicePortId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof VmConnectivityInfoKey)) {
            return false;
        }
        VmConnectivityInfoKey other = (VmConnectivityInfoKey) o;
        return Objects.equals(vmId, other.vmId) && Objects.equals(devicePortId, other.devicePortId);
    }

    @Override
    public int hashCode() {
        // Objects.hash folds the fields as 31*(31+h(vmId))+h(devicePortId), with null counted as
        // 0; for vmId 1 and devicePortId 2 that gives 31*32+2 = 994. Changing a field after the
        // key is stored in a hash map changes this value, so the entry can no longer be found by
        // that key.
        return Objects.hash(vmId, devicePortId);
    }
}
