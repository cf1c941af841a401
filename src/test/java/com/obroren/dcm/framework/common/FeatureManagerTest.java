/*
 * Checks FeatureManager's static state: main prints one line per feature, showing whether it is in
 * the supported list, and a feature missing from the RBAC map gets permission 0.
 */
package com.obroren.dcm.framework.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.Arrays;
import java.util.Collections;

import org.junit.Test;

public class FeatureManagerTest {

    @Test
    public void mainReportsTheSupportedFeatures() {
        // Only 1001 is supported, so main must print it as true and 10001 as false.
        FeatureManager.setSupportedFeatures(Arrays.asList(1001));
        PrintStream stdout = System.out;
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        System.setOut(new PrintStream(out, true));
        try {
            FeatureManager.main(new String[0]);
        } finally {
            // Restored in finally, so a failure inside main does not leave System.out captured for
            // later tests.
            System.setOut(stdout);
        }
        // Each line runs "Feature", the ID and the flag together, with no space before the flag.
        assertTrue(out.toString(), out.toString().contains("Feature 1001true"));
        assertTrue(out.toString(), out.toString().contains("Feature 10001false"));
    }

    @Test
    public void unmappedFeatureHasNoPermission() {
        FeatureManager.setRbacMap(Collections.singletonMap(7, 2));
        assertEquals(2, FeatureManager.getInstance().getFeaturePermission(7));
        // 8 is not in the map, so its permission falls back to 0.
        assertEquals(0, FeatureManager.getInstance().getFeaturePermission(8));
    }
}
