package com.obroren.dcm.mon.amp.shared.common.measure;

/*
 * Marker interface for measure definitions.
 */
public interface Measure {
}
