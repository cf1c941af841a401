package com.obroren.dcm.maps.shared.model;

/**
 * A default severity by threshold value of a measure (MeasureObject).
 */
public class ThresholdValueDefaultSeverity {
}
