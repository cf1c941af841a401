package com.obroren.dcm.system;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.obroren.dcm.util.spring.SystemPropertiesLoader;

/**
 * Reads the conf/ folder of the checkout: the build runs the tests with DCM_CONTAINER_HOME set to it.
 */
public class VersionTest {

    @Test
    public void versionAndServerPropertiesComeFromTheConfFolder() {
        // Both values come from the conf folder that DCM_CONTAINER_HOME points to.
        assertEquals("DCM 1.0.0", Version.getInstance().getDisplayVersionString());
        assertEquals("1.0.0.b1", Version.getInstance().getVersionNumber());

        // Cleared first, so the assertion proves that loadServerProperties set the value.
        System.clearProperty("tls.protocol.version");
        new SystemPropertiesLoader().loadServerProperties();
        assertEquals("TLSv1.2", System.getProperty("tls.protocol.version"));
    }
}
