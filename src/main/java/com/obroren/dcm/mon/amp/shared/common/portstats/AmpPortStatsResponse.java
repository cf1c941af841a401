/*
 * Carries the collected values for one port back to the caller: the port's AmpPortStatsKey, a set
 * of measure readings, an optional calculated response time and optional extra details.
 * Constructors chain down to the key-plus-collection form, so building from port parts applies the
 * key's null checks. The readings are copied into a private HashSet. getMeasureData exposes a
 * read-only view, leaving the add and remove methods as the only way to change the readings.
 */
package com.obroren.dcm.mon.amp.shared.common.portstats;

import com.obroren.dcm.mon.amp.shared.common.AmpStatsAdditionalInfo;
import com.obroren.dcm.mon.amp.shared.common.AmpStatsResponse;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class AmpPortStatsResponse
        implements AmpStatsResponse<AmpPortStatsKey, AmpPortStatsMeasureData, AmpPortStatsAdditionalInfo> {

    private static final long serialVersionUID = 1L;

    private AmpPortStatsKey key;

    /**
     * AmpPortStatsMeasureData does not override equals or hashCode, so this set compares readings
     * by identity: two separate readings for the same measure are both kept, and removeMeasureData
     * removes only the very object that was added.
     */
    private Set<AmpPortStatsMeasureData> measures = new HashSet<AmpPortStatsMeasureData>();

    /**
     * Stays null until setCalResponseTime is called, and toString prints it as null until then.
     */
    private Integer calResponseTime;

    private AmpPortStatsAdditionalInfo additionalInfo;

    public AmpPortStatsResponse(String portAddress, String portType, Integer meId) {
        this(portAddress, portType, meId, Collections.<AmpPortStatsMeasureData>emptySet());
    }

    public AmpPortStatsResponse(String portAddress, String portType, Integer meId,
            Set<AmpPortStatsMeasureData> measures) {
        this(new AmpPortStatsKey(portAddress, portType, meId), measures);
    }

    public AmpPortStatsResponse(AmpPortStatsKey key, Set<AmpPortStatsMeasureData> measures) {
        this.key = key;
        addAllMeasureData(measures);
    }

    public String getPortAddress() {
        return key.getPortAddress();
    }

    public String getPortType() {
        return key.getPortType();
    }

    public Integer getMeId() {
        return key.getMeId();
    }

    @Override
    public AmpPortStatsKey getKey() {
        return key;
    }

    @Override
    public Set<AmpPortStatsMeasureData> getMeasureData() {
        return Collections.unmodifiableSet(measures);
    }

    @Override
    public boolean addAllMeasureData(Collection<AmpPortStatsMeasureData> measureData) {
        // Null or empty input adds nothing and returns false.
        boolean added = false;
        if (measureData != null && !measureData.isEmpty()) {
            added = measures.addAll(measureData);
        }
        return added;
    }

    @Override
    public boolean addMeasureData(AmpPortStatsMeasureData measureData) {
        return measures.add(measureData);
    }

    @Override
    public boolean removeMeasureData(AmpPortStatsMeasureData measureData) {
        return measures.remove(measureData);
    }

    @Override
    public Integer getCalResponseTime() {
        return this.calResponseTime;
    }

    @Override
    public void setCalResponseTime(Integer calResponseTime) {
        this.calResponseTime = calResponseTime;
    }

    @Override
    public String toString() {
        return getKey() + " CalResponseTime: " + calResponseTime + " Measures: " + measures;
    }

    @Override
    public AmpPortStatsAdditionalInfo getAdditionalInfo() {
        return additionalInfo;
    }

    /**
     * A non-null value of any other additional-info type throws ClassCastException.
     */
    @Override
    public <V extends AmpStatsAdditionalInfo> void setAdditionalInfo(V additionalInfo) {
        this.additionalInfo = (AmpPortStatsAdditionalInfo) additionalInfo;
    }
}
