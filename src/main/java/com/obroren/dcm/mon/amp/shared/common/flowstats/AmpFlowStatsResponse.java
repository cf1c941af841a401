package com.obroren.dcm.mon.amp.shared.common.flowstats;

import com.obroren.dcm.mon.amp.shared.common.AmpStatsAdditionalInfo;
import com.obroren.dcm.mon.amp.shared.common.AmpStatsResponse;

import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * The Class AmpFlowStatsResponse contains all the response data associated with a flow <br>
 * Including a list of measurement packet that has the corresponding collected data. <br>
 */
public class AmpFlowStatsResponse implements AmpStatsResponse<AmpFlowKey, AmpFlowMeasureData, AmpFlowStatsAdditionalInfo> {

    private static final long serialVersionUID = 1L;

    private AmpFlowKey key;
    /**
     * Duplicates are decided by AmpFlowMeasureData equality. Its equals is not overridden above,
     * so two objects with the same contents can both be stored.
     */
    private Set<AmpFlowMeasureData> measures = new HashSet<AmpFlowMeasureData>();
    /**
     * Stays null until setCalResponseTime is called, and toString then prints "null".
     */
    private Integer calResponseTime;
    private AmpFlowStatsAdditionalInfo additionalInfo;

    /**
     * Instantiates a new amp flow stats response.
     *
     * @param srcDev the src dev
     * @param dstDev the dst dev
     * @param lunId the lun id
     * @param vtap the vtap
     * @param meId the MeId
     */
    public AmpFlowStatsResponse(String srcDev, String dstDev, String lunId, String vtap, Integer meId) {

        // Starts with no measure data. addAllMeasureData treats the empty set as a no-op.
        this(srcDev, dstDev, lunId, vtap, meId, Collections.<AmpFlowMeasureData> emptySet());
    }

    /**
     * Instantiates a new amp flow stats response.
     *
     * @param srcDev the src dev
     * @param dstDev the dst dev
     * @param lunId the lun id
     * @param vtap the vtap
     * @param meId the meId
     * @param measures the measures
     */
    public AmpFlowStatsResponse(String srcDev, String dstDev, String lunId, String vtap, Integer meId,
            Set<AmpFlowMeasureData> measures) {
        // Building the key here throws IllegalArgumentException if any identifier is null.
        this(new AmpFlowKey(srcDev, dstDev, lunId, vtap, meId), measures);
    }

    /**
     * Instantiates a new amp flow stats response.
     *
     * @param key the key
     * @param measures the measures
     */
    public AmpFlowStatsResponse(AmpFlowKey key, Set<AmpFlowMeasureData> measures) {

        // This constructor does not check key for null. A null key fails only when a delegating
        // getter is called.
        this.key = key;
        // Elements are copied into the internal set, so the caller's set stays independent. A null
        // argument adds nothing.
        addAllMeasureData(measures);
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
    public Integer getMeId() {

        return key.getMeId();
    }

    /*
     * (non-Javadoc)
     * @see com.obroren.dcm.mon.amp.shared.common.AmpStatsResponse#getKey()
     */
    @Override
    public AmpFlowKey getKey() {

        return key;
    }

    /*
     * (non-Javadoc)
     * @see com.obroren.dcm.mon.amp.shared.common.AmpStatsResponse#getMeasureData()
     */
    @Override
    public Set<AmpFlowMeasureData> getMeasureData() {

        // Callers get a read-only view. Changes must go through addMeasureData, addAllMeasureData
        // and removeMeasureData.
        return Collections.unmodifiableSet(measures);
    }

    /*
     * (non-Javadoc)
     * @see com.obroren.dcm.mon.amp.shared.common.AmpStatsResponse#addAllMeasureData(java.util.Collection)
     */
    @Override
    public boolean addAllMeasureData(Collection<AmpFlowMeasureData> measureData) {

        boolean added = false;

        // A null or empty collection returns false without touching the set.
        if (measureData != null && !measureData.isEmpty()) {
            added = measures.addAll(measureData);
        }

        return added;
    }

    /*
     * (non-Javadoc)
     * @see com.obroren.dcm.mon.amp.shared.common.AmpStatsResponse#addMeasureData(java.lang.Object)
     */
    @Override
    public boolean addMeasureData(AmpFlowMeasureData measureData) {

        return measures.add(measureData);
    }

    /*
     * (non-Javadoc)
     * @see com.obroren.dcm.mon.amp.shared.common.AmpStatsResponse#removeMeasureData(java.lang.Object)
     */
    @Override
    public boolean removeMeasureData(AmpFlowMeasureData measureData) {

        return measures.remove(measureData);
    }

    /*
     * (non-Javadoc)
     * @see com.obroren.dcm.mon.amp.shared.common.AmpStatsResponse#getCalResponseTime()
     */
    @Override
    public Integer getCalResponseTime() {

        return calResponseTime;
    }

    /*
     * (non-Javadoc)
     * @see com.obroren.dcm.mon.amp.shared.common.AmpStatsResponse#setCalResponseTime(java.lang.Integer)
     */
    @Override
    public void setCalResponseTime(Integer calResponseTime) {

        this.calResponseTime = calResponseTime;
    }

    /*
     * (non-Javadoc)
     * @see java.lang.Object#toString()
     */
    @Override
    public String toString() {

        return getKey() + " CalResponseTime: " + calResponseTime + " Measures: " + measures;
    }

    /*
     * (non-Javadoc)
     * @see com.obroren.dcm.mon.amp.shared.common.AmpStatsResponse#getAdditionalInfo()
     */
    @Override
    public AmpFlowStatsAdditionalInfo getAdditionalInfo() {

        return this.additionalInfo;
    }

    /*
     * (non-Javadoc)
     * @see com.obroren.dcm.mon.amp.shared.common.AmpStatsResponse#setAdditionalInfo(java.lang.Object)
     */
    @Override
    public <V extends AmpStatsAdditionalInfo> void setAdditionalInfo(V additionalInfo) {

        // Throws ClassCastException for any other AmpStatsAdditionalInfo type. A null argument is
        // allowed and clears the info.
        this.additionalInfo = (AmpFlowStatsAdditionalInfo)additionalInfo;
    }
}
