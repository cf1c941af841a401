/*
 * Adds two raw byte-array fields to a ScheduleEntry, with plain getters and setters and a fixed
 * serialVersionUID for Java serialization.
 */
package com.obroren.dcm.domain.model.schedule;

/**
 * A schedule entry with the serialized constructor parameter maps of its job.
 */
public class ScheduleEntryWithBLOBs extends ScheduleEntry {
    private static final long serialVersionUID = 1L;

    private byte[] jobConstParamClassNames;
    private byte[] jobConstParamValueNames;

    public byte[] getJobConstParamClassNames() {
        return jobConstParamClassNames;
    }

    /**
     * Stores the caller's array itself, not a copy, so later changes to that array show through
     * the getter; null is kept as null.
     */
    public void setJobConstParamClassNames(byte[] jobConstParamClassNames) {
        this.jobConstParamClassNames = jobConstParamClassNames;
    }

    public byte[] getJobConstParamValueNames() {
        return jobConstParamValueNames;
    }

    public void setJobConstParamValueNames(byte[] jobConstParamValueNames) {
        this.jobConstParamValueNames = jobConstParamValueNames;
    }
}
