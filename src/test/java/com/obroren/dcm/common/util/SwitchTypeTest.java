/*
 * Checks the lookups that turn a numeric switch board type into a SwitchType constant and into an
 * operating system family, both for values that have their own entry and for values that no entry
 * covers.
 */
package com.obroren.dcm.common.util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class SwitchTypeTest {

    @Test
    public void boardTypeGivesSwitchTypeAndOs() {
        assertEquals(SwitchType.DCX_SWITCH_TYPE, SwitchType.getBySwBdType(0x3E));
        assertEquals(SwitchOsType.FOS, SwitchOsType.getBySwitchType(0x3E));
        assertEquals(SwitchOsType.NOS, SwitchOsType.getBySwitchType(0x5F));
    }

    @Test
    public void unlistedBoardTypesFallBackByRange() {
        // A value with no entry is expected to give the UNKNOWN constant or an OS family chosen by
        // numeric range, not an exception.
        assertEquals(SwitchType.UNKNOWN_SWITCH_TYPE, SwitchType.getBySwBdType(5000));
        assertEquals(SwitchOsType.FOS, SwitchOsType.getBySwitchType(10));
        assertEquals(SwitchOsType.UNKNOWN, SwitchOsType.getBySwitchType(200));
        assertEquals(SwitchOsType.EOS, SwitchOsType.getBySwitchType(250));
        assertEquals(SwitchOsType.UNKNOWN, SwitchOsType.getBySwitchType(0x28)); // FCR front domain
    }
}
