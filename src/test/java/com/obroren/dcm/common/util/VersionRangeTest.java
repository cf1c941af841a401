/*
 * Checks that switch firmware text parses into a Version that can be compared, and that such a
 * version is tested against named constant ranges and literal ranges.
 */
package com.obroren.dcm.common.util;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class VersionRangeTest {

    @Test
    public void firmwareVersionIsComparedWithARange() {
        Version v = new Version("v7.2.1a", Version.NamingConvention.SWITCH_FIRMWARE);
        assertTrue(new VersionRange(VersionRange.XWING_PLUS).isInRange(v));
        // 7.2.1a is expected to fall outside a range whose text begins at 7.3.
        assertFalse(new VersionRange("7.3-").isInRange(v));
        assertTrue(new VersionRange(VersionRange.XPATH_VERSION_RANGE).isInRange(v));
        assertTrue(v.compareTo(new Version("v7.2.0", Version.NamingConvention.SWITCH_FIRMWARE)) > 0);
    }

    /**
     * A range holding more than one dash is refused when the VersionRange is built.
     */
    @Test(expected = IllegalArgumentException.class)
    public void rangeWithTwoDashesIsRejected() {
        new VersionRange("6.0-7.0-8.0");
    }
}
