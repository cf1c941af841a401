package com.obroren.swagger.model.maps;

/**
 * ThresholdDetailsInfo: a model that MeasureDetailsInformation names only as a field or list type; nothing reads or
 * sets a member of it, so it has none.
 */
public class ThresholdDetailsInfo {
}
