package com.obroren.dcm.maps.shared.model;

/**
 * A default severity by threshold operand of a measure (MeasureObject).
 */
public class ThresholdOperandSeverity {
}
