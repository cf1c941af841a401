/*
 * Checks the static collector metadata in CollectorConstants: the priority and fabric-wide
 * classification of known collector class names, the fabric collector list, and the conversion of
 * a seconds string to milliseconds, together with the defaults returned for unknown names and
 * non-numeric input.
 */
package com.obroren.dcm.constants.collector;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CollectorConstantsTest {

    @Test
    public void collectorMetadataOrdersAndClassifiesCollectors() {
        assertEquals(Integer.valueOf(1001), CollectorConstants.getFabricCollectorPriority(CollectorConstants.CLASS_NAME_FABRIC_COLLECTOR));
        assertTrue(CollectorConstants.isFabricwideCollection(CollectorConstants.CLASS_NAME_ZONE_COLLECTOR));
        assertFalse(CollectorConstants.isFabricwideCollection(CollectorConstants.CLASS_NAME_SWITCH_ASSET_COLLECTOR));
        assertTrue(CollectorConstants.getFabricCollectorClassNames().contains(CollectorConstants.CLASS_NAME_FABRIC_COLLECTOR));
        // "30" becomes 30 × 1000 = 30000 milliseconds.
        assertEquals(30000L, CollectorConstants.getMilliseconds("30"));
    }

    @Test
    public void unknownCollectorsAndValuesGetDefaults() {
        // Unknown class names get the default priority of each list instead of null.
        assertEquals(Integer.valueOf(1020), CollectorConstants.getFabricCollectorPriority("no.such.Collector"));
        assertEquals(Integer.valueOf(3020), CollectorConstants.getSwitchCollectorPriority("no.such.Collector"));
        // A non-numeric string yields 0 rather than an exception.
        assertEquals(0L, CollectorConstants.getMilliseconds("soon"));
    }
}
