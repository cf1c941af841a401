package com.obroren.dcm.mon.amp.shared.common;

import com.obroren.dcm.mon.amp.shared.common.measure.Measure;

import java.io.Serializable;
import java.util.Collection;
import java.util.Set;

/**
 * Stats result for one key. It holds a set of per-measure data, a calculated response time and
 * optional extra info.
 */
public interface AmpStatsResponse<S extends AmpStatsKey, T extends MeasureData<? extends Measure>, U extends AmpStatsAdditionalInfo> extends Serializable {

    S getKey();

    Set<T> getMeasureData();

    // Some convenience methods
    boolean addMeasureData(T measureData);
    boolean removeMeasureData(T measureData);
    boolean addAllMeasureData(Collection<T> measureData);

    // Some additional information
    // Any information which does not fit in mesureData/key can be put here,
    Integer getCalResponseTime();
    void setCalResponseTime(Integer value);

    U getAdditionalInfo();

    <V extends AmpStatsAdditionalInfo> void setAdditionalInfo(V value);
}
