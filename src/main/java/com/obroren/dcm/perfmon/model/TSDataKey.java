package com.obroren.dcm.perfmon.model;

/**
 * Key of one cached raw time series: the managed element (switch), the measure, the target type and the
 * target (port, trunk, tunnel ...) id.
 */
public class TSDataKey {

    /**
     * All four fields form the identity and are final, so a key's hash stays stable while it sits
     * in a map.
     */
    private final int meId;
    private final int measureId;
    private final short targetType;
    private final int targetId;

    public TSDataKey(int meId, int measureId, short targetType, int targetId) {
        this.meId = meId;
        this.measureId = measureId;
        this.targetType = targetType;
        this.targetId = targetId;
    }

    public int getMeId() {
        return meId;
    }

    @Override
    public int hashCode() {
        // The hash uses the same four fields as equals, so equal keys always hash alike; the short
        // targetType widens to int.
        int result = meId;
        result = 31 * result + measureId;
        result = 31 * result + targetType;
        result = 31 * result + targetId;
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // instanceof is false for null, so equals(null) returns false rather than throwing.
        if (!(obj instanceof TSDataKey)) {
            return false;
        }
        TSDataKey other = (TSDataKey) obj;
        return meId == other.meId && measureId == other.measureId && targetType == other.targetType
                && targetId == other.targetId;
    }
}
