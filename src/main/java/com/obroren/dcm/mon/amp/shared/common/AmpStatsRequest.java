/*
 * Contract for a stats request. The key, of type S, picks the target, and the set of measures, of
 * type T, picks which values to fetch. Extra data of type U is optional.
 */
package com.obroren.dcm.mon.amp.shared.common;

import com.obroren.dcm.mon.amp.shared.common.measure.Measure;

import java.io.Serializable;
import java.util.Set;

public interface AmpStatsRequest<S extends AmpStatsKey, T extends Measure, U extends AmpStatsAdditionalInfo> extends Serializable {

    S getKey();

    Set<T> getMeasures();

    Integer getMeId();

    // Some convenience methods
    boolean addMeasure(T measure);
    boolean removeMeasure(T measure);
    /**
     * Accepts a set of any Measure subtype, which is wider than T, unlike the single-measure form
     * above.
     */
    boolean removeMeasure(Set<? extends Measure> measures);
    boolean addAllMeasures(Set<? extends Measure> measures);


    U getAdditionalInfo();
    <V extends AmpStatsAdditionalInfo> void setAdditionalInfo(V value);

}
