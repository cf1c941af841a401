/*
 * Marker type with no methods beyond Serializable, used for the extra data on requests.
 */
package com.obroren.dcm.mon.amp.shared.common;

import java.io.Serializable;

public interface AmpStatsAdditionalInfo extends Serializable {
}
