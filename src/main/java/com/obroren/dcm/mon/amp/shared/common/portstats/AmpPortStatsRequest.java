/*
 * Describes which measures to collect for one port, identified by an AmpPortStatsKey, plus
 * optional extra details. Every constructor funnels into the key-plus-set form, so the port-part
 * constructors inherit the key's null checks. The given measures are copied into a private
 * HashSet. Callers change the measures only through the add and remove methods, while getMeasures
 * hands back a read-only view that still reflects later changes.
 */
package com.obroren.dcm.mon.amp.shared.common.portstats;

import com.obroren.dcm.mon.amp.shared.common.AmpStatsAdditionalInfo;
import com.obroren.dcm.mon.amp.shared.common.AmpStatsRequest;
import com.obroren.dcm.mon.amp.shared.common.measure.AmpPortStatsMeasure;
import com.obroren.dcm.mon.amp.shared.common.measure.Measure;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class AmpPortStatsRequest
        implements AmpStatsRequest<AmpPortStatsKey, AmpPortStatsMeasure, AmpPortStatsAdditionalInfo> {

    private static final long serialVersionUID = 1L;

    private AmpPortStatsKey key;

    /**
     * Duplicates collapse by the measures' equals and hashCode, so adding the same measure twice
     * leaves one entry.
     */
    private Set<AmpPortStatsMeasure> measures = new HashSet<AmpPortStatsMeasure>();

    private AmpPortStatsAdditionalInfo additionalInfo;

    /**
     * Starts with no measures; the empty set is only copied from, so later additions go into the
     * private HashSet.
     */
    public AmpPortStatsRequest(String portAddress, String portType, Integer meId) {
        this(portAddress, portType, meId, Collections.<AmpPortStatsMeasure>emptySet());
    }

    public AmpPortStatsRequest(String portAddress, String portType, Integer meId, Set<AmpPortStatsMeasure> measures) {
        this(new AmpPortStatsKey(portAddress, portType, meId), measures);
    }

    public AmpPortStatsRequest(AmpPortStatsKey key, Set<AmpPortStatsMeasure> measures) {
        this.key = key;
        addAllMeasures(measures);
    }

    public String getPortAddress() {
        return key.getPortAddress();
    }

    public String getPortType() {
        return key.getPortType();
    }

    @Override
    public Integer getMeId() {
        return key.getMeId();
    }

    @Override
    public AmpPortStatsKey getKey() {
        return key;
    }

    @Override
    public Set<AmpPortStatsMeasure> getMeasures() {
        return Collections.unmodifiableSet(measures);
    }

    @Override
    public boolean addAllMeasures(Set<? extends Measure> measures) {
        // A null or empty argument leaves the set untouched and returns false; otherwise the
        // result is true only if at least one element was new.
        boolean added = false;
        if (measures != null && !measures.isEmpty()) {
            added = this.measures.addAll((Collection<? extends AmpPortStatsMeasure>) measures);
        }
        return added;
    }

    @Override
    public boolean addMeasure(AmpPortStatsMeasure measure) {
        return measures.add(measure);
    }

    @Override
    public boolean removeMeasure(AmpPortStatsMeasure measure) {
        return measures.remove(measure);
    }

    @Override
    public boolean removeMeasure(Set<? extends Measure> measures) {
        boolean removed = false;
        if (measures != null && !measures.isEmpty()) {
            removed = this.measures.removeAll(measures);
        }
        return removed;
    }

    @Override
    public String toString() {
        return getKey() + " Measures: " + measures;
    }

    @Override
    public AmpPortStatsAdditionalInfo getAdditionalInfo() {
        return additionalInfo;
    }

    /**
     * A non-null object that is not an AmpPortStatsAdditionalInfo fails here with
     * ClassCastException; null is stored as is.
     */
    @Override
    public <V extends AmpStatsAdditionalInfo> void setAdditionalInfo(V additionalInfo) {
        this.additionalInfo = (AmpPortStatsAdditionalInfo) additionalInfo;
    }
}
