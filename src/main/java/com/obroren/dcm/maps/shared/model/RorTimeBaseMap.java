package com.obroren.dcm.maps.shared.model;

/**
 * A rate-of-rise time base of a measure (MeasureObject.rorTimeBaseMap).
 */
public class RorTimeBaseMap {
}
