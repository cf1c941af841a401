/*
 * Values collected for one measure of type T: strings go in through add, get returns them in a
 * type the caller chooses, and an ErrorCounter holds the status.
 */
package com.obroren.dcm.mon.amp.shared.common;

import com.obroren.dcm.mon.amp.shared.common.measure.Measure;

import java.io.Serializable;

public interface MeasureData<T extends Measure> extends Serializable {
    T getMeasure();

    void add(String value);

    <U> U get();

    ErrorCounter getErrorCode();
    void setErrorCode(ErrorCounter value);

}
