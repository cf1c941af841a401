package com.obroren.dcm.mon.amp.shared.common.flowstats;

import com.obroren.dcm.mon.amp.shared.common.AmpStatsAdditionalInfo;
import com.obroren.dcm.mon.amp.shared.common.AmpStatsRequest;
import com.obroren.dcm.mon.amp.shared.common.measure.AmpMeasure;
import com.obroren.dcm.mon.amp.shared.common.measure.Measure;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The class AmpFlowStatsRequest. <br>
 * Request contains details of the associated flow and the corresponding measurements to be collected. <br>
 * The corresponding measurement information is hosted by the flow. <br>
 */
public class AmpFlowStatsRequest implements AmpStatsRequest<AmpFlowKey, AmpMeasure, AmpFlowStatsAdditionalInfo> {

    private static final long serialVersionUID = 1L;

    private AmpFlowKey key;
    /**
     * The set starts empty and is never null. Duplicates collapse according to AmpMeasure
     * equality.
     */
    private Set<AmpMeasure> measures = new HashSet<AmpMeasure>();
    private AmpFlowStatsAdditionalInfo additionalInfo;

    /**
     * Instantiates a new amp flow stats request.
     *
     * @param srcDev the src dev
     * @param dstDev the dst dev
     * @param lunId the lun id
     * @param vtap the vtap
     * @param meId the MeId
     */
    public AmpFlowStatsRequest(String srcDev, String dstDev, String lunId, String vtap, Integer meId) {

        // Starts with no measures. addAllMeasures treats the empty set as a no-op.
        this(srcDev, dstDev, lunId, vtap, meId, Collections.<AmpMeasure>emptySet());
    }

    /**
     * Instantiates a new amp flow stats request.
     *
     * @param srcDev the src dev
     * @param dstDev the dst dev
     * @param lunId the lun id
     * @param vtap the vtap
     * @param meId the MeId
     * @param measures the measures
     */
    public AmpFlowStatsRequest(String srcDev, String dstDev, String lunId, String vtap, Integer meId, Set<AmpMeasure> measures) {

        // Building the key here throws IllegalArgumentException if any identifier is null.
        this(new AmpFlowKey(srcDev, dstDev, lunId, vtap, meId), measures);
    }

    /**
     * Instantiates a new amp flow stats request.
     *
     * @param key the key
     * @param measures the measures
     */
    public AmpFlowStatsRequest(AmpFlowKey key, Set<AmpMeasure> measures) {

        // This constructor does not check key for null. A null key only fails later, when a getter
        // or toString is called.
        this.key = key;
        // The given set's elements are copied into the internal set, not the set itself, so later
        // changes to the caller's set do not show here. A null set is allowed and adds nothing.
        addAllMeasures(measures);
    }

    /**
     * Gets the src dev.
     *
     * @return the src dev
     */
    public String getSrcDev() {
        return key.getSrcDev();
    }

    /**
     * Gets the dst dev.
     *
     * @return the dst dev
     */
    public String getDstDev() {
        return key.getDstDev();
    }

    /**
     * Gets the lun id.
     *
     * @return the lun id
     */
    public String getLunId() {
        return key.getLunId();
    }

    /**
     * Gets the vtap.
     *
     * @return the vtap
     */
    public String getVtap() {
        return key.getVtap();
    }

    /**
     * Gets the MeId.
     *
     * @return the MeId
     */
    @Override
    public Integer getMeId() {
        return key.getMeId();
    }

    /*
     * (non-Javadoc)
     * @see com.obroren.dcm.mon.amp.shared.common.AmpStatsRequest#getKey()
     */
    @Override
    public AmpFlowKey getKey() {

        return key;
    }

    /*
     * (non-Javadoc)
     * @see com.obroren.dcm.mon.amp.shared.common.AmpStatsRequest#getMeasures()
     */
    @Override
    public Set<AmpMeasure> getMeasures() {

        // Callers get a read-only view. Changes must go through the add and remove methods.
        return Collections.unmodifiableSet(measures);
    }

    /*
     * (non-Javadoc)
     * @see com.obroren.dcm.mon.amp.shared.common.AmpStatsRequest#addAllMeasures(java.util.Set)
     */
    @Override
    public boolean addAllMeasures(Set<? extends Measure> measures) {

        boolean added = false;

        // A null or empty argument returns false without touching the set.
        if (measures != null && !measures.isEmpty()) {
            // This is an unchecked cast. Measures that are not AmpMeasure are still inserted, and
            // fail only when later read as AmpMeasure.
            added = this.measures.addAll((Collection<? extends AmpMeasure>) measures);
        }

        return added;
    }

    /*
     * (non-Javadoc)
     * @see com.obroren.dcm.mon.amp.shared.common.AmpStatsRequest#addMeasure(java.lang.Object)
     */
    @Override
    public boolean addMeasure(AmpMeasure measure) {

        return measures.add(measure);
    }

    /*
     * (non-Javadoc)
     * @see com.obroren.dcm.mon.amp.shared.common.AmpStatsRequest#removeMeasure(java.lang.Object)
     */
    @Override
    public boolean removeMeasure(AmpMeasure measure) {

        return measures.remove(measure);
    }

    /*
     * (non-Javadoc)
     * @see com.obroren.dcm.mon.amp.shared.common.AmpStatsRequest#removeMeasure(java.util.Set)
     */
    @Override
    public boolean removeMeasure(Set<? extends Measure> measures) {

        boolean removed = false;

        if (measures != null && !measures.isEmpty()) {
            // Works with any Measure type, since removeAll only compares elements with equals.
            removed = this.measures.removeAll(measures);
        }

        return removed;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {

        return getKey() + " Measures: " + measures;
    }

    /*
     * (non-Javadoc)
     * @see com.obroren.dcm.mon.amp.shared.common.AmpStatsRequest#getAdditionalInfo()
     */
    @Override
    public AmpFlowStatsAdditionalInfo getAdditionalInfo() {

        return this.additionalInfo;
    }

    /*
     * (non-Javadoc)
     * @see com.obroren.dcm.mon.amp.shared.common.AmpStatsRequest#setAdditionalInfo(java.lang.Object)
     */
    @Override
    public <V extends AmpStatsAdditionalInfo> void setAdditionalInfo(V additionalInfo) {

        // Throws ClassCastException for any other AmpStatsAdditionalInfo type. A null argument is
        // allowed and clears the info.
        this.additionalInfo = (AmpFlowStatsAdditionalInfo)additionalInfo;
    }
}
