/*
 * Represents a named LSAN zone in one fabric together with the WWNs of its member devices. Every
 * path that sets the WWN list, both value constructors and the setter, goes through setDeviceWwns,
 * which uppercases each entry in place. toString shows the zone ID, name and list.
 */
package com.obroren.dcm.connector.cal.dto;

import com.obroren.dcm.connector.cal.CALUtil;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

public class LSANZone implements Serializable {

    private static final long serialVersionUID = 3977861791252821043L;

    private int fabricId;
    private String lsanZoneName;
    private List<String> deviceWwns;


    public LSANZone() {

    }

    /**
     * The ID and name are assigned directly, while the list goes through setDeviceWwns, so the
     * caller's list is uppercased in place.
     */
    public LSANZone(final int fabricId, final String lsanZoneName, final List<String> deviceWwns) {
        this.fabricId = fabricId;
        this.lsanZoneName = lsanZoneName;
        setDeviceWwns(deviceWwns);
    }

    public LSANZone(final Map<String, Property> properties) {
        setFabricId(CALUtil.getPropertyIntValue(properties, "fabricId"));
        setLsanZoneName(CALUtil.getPropertyStringValue(properties, "lsanZoneName"));
        // The map must contain a "wwnList" entry; Map.get returns null for an absent key, and
        // calling getValues on that null throws NullPointerException.
        setDeviceWwns(properties.get("wwnList").getValues());
    }

    public List<String> getDeviceWwns() {
        return deviceWwns;
    }

    /**
     * Rewrites the given list in place and keeps the same reference, so the caller sees the
     * uppercased values. The list must support set, otherwise an unmodifiable list throws
     * UnsupportedOperationException. Null entries stay null, and a null list is stored as null.
     * For example, ["10:00:aa", null] becomes ["10:00:AA", null].
     */
    public void setDeviceWwns(final List<String> deviceWwns) {
        if (deviceWwns != null) {
            for (int i = 0; i < deviceWwns.size(); i++) {
                String s = deviceWwns.get(i);
                if (s != null) {
                    s = s.toUpperCase();
                }
                deviceWwns.set(i, s);
            }
        }
        this.deviceWwns = deviceWwns;
    }

    public int getFabricId() {
        return fabricId;
    }

    public void setFabricId(final int fabricId) {
        this.fabricId = fabricId;
    }

    public String getLsanZoneName() {
        return lsanZoneName;
    }

    public void setLsanZoneName(final String lsanZoneName) {
        this.lsanZoneName = lsanZoneName;
    }

    @Override
    public boolean equals(final Object obj) {
        return false;
    }

    @Override
    public int hashCode() {
        return 0;
    }

    @Override
    public String toString() {
        // The list part is rendered by the List's own toString, for example [10:00:AA, 20:00:BB].
        StringBuilder sb = new StringBuilder();
        sb.append(LSANZone.class.getName()).append(": ");
        sb.append("fabricId='").append(fabricId).append("', ");
        sb.append("lsanZoneName='").append(lsanZoneName).append("', ");
        sb.append("deviceWwns='").append(deviceWwns).append("'");

        return sb.toString();
    }
}
