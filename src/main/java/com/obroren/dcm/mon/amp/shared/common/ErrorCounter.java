/*
 * Status code that each MeasureData carries through getErrorCode and setErrorCode.
 */
package com.obroren.dcm.mon.amp.shared.common;

public enum ErrorCounter {
    OK,
    CALERROR,
    INCORRECTDATA;
}
