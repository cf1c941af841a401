/*
 * Marker type with no methods beyond Serializable, used for the key of a request.
 */
package com.obroren.dcm.mon.amp.shared.common;

import java.io.Serializable;

public interface AmpStatsKey extends Serializable {
}
