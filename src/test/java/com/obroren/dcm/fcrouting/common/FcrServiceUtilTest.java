/*
 * Checks that a firmware string with a leading "v" is accepted only inside the range "7.3-8.2",
 * with 8.2.0 at the upper edge allowed and 7.2.1 below it refused.
 */
package com.obroren.dcm.fcrouting.common;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import com.obroren.dcm.common.util.Version;

public class FcrServiceUtilTest {

    @Test
    public void switchFirmwareIsCheckedAgainstTheAllowedRange() {
        assertTrue(FcrServiceUtil.validateVersion("v7.4.0", "7.3-8.2", Version.NamingConvention.SWITCH_FIRMWARE));
        assertTrue(FcrServiceUtil.validateVersion("v8.2.0", "7.3-8.2", Version.NamingConvention.SWITCH_FIRMWARE));
        assertFalse(FcrServiceUtil.validateVersion("v7.2.1", "7.3-8.2", Version.NamingConvention.SWITCH_FIRMWARE));
    }
}
