package com.obroren.dcm.zoning.common.util;

import com.obroren.dcm.zoning.common.ZoningAdminException;
import com.obroren.dcm.zoning.common.model.ZoneDatabase;
import com.obroren.dcm.zoning.common.model.ZoneEx;
import com.obroren.dcm.zoning.common.model.ZoningAction;
import org.junit.Test;

import java.util.Map;

import static com.obroren.dcm.zoning.common.util.ZoneContentParseTest.DEFINED;
import static com.obroren.dcm.zoning.common.util.ZoneContentParseTest.PEER_PROPERTY;
import static com.obroren.dcm.zoning.common.util.ZoneContentParseTest.TI_6_3;
import static com.obroren.dcm.zoning.common.util.ZoneContentParseTest.WWN1;
import static com.obroren.dcm.zoning.common.util.ZoneContentParseTest.WWN2;
import static com.obroren.dcm.zoning.common.util.ZoneContentParseTest.WWN3;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * Build the switch zoning parameters (save, enable, deactivate, TI zones) with ZoningParamGenerator,
 * and extract the zone info from a raw zone page.
 */
public class ZoningParamGeneratorTest {

    /** the configuration records of DEFINED as the generator writes them (sorted, space separated) */
    static final String CONFIG = "\u0001cfg1 z1;peer1 \u0001cfg2 z2"
            + " \u0002peer1 " + PEER_PROPERTY + ";" + WWN3 + ";" + WWN1
            + " \u0002z1 " + WWN1 + ";a1"
            + " \u0002z2 1,2;1,3"
            + " \u0003a1 " + WWN2;

    @Test
    public void saveEnableSaveOnlyAndDeactivateParameters() {
        ZoneDatabase zdb = ZoneContentParseTest.parse(DEFINED);
        ZoningParamGenerator zpg = new ZoningParamGenerator(zdb);

        Map<String, String> saveEnable = zpg.createSaveEnableMap();
        assertEquals(CONFIG + " \u0007cfg1 null \u0005", saveEnable.get("zonecfginfo"));
        assertEquals("false", saveEnable.get("saveonly"));

        Map<String, String> saveOnly = zpg.createSaveOnlyMap();
        assertEquals(CONFIG + " \u0005", saveOnly.get("zonecfginfo"));
        assertEquals("true", saveOnly.get("saveonly"));

        assertEquals(CONFIG + " \u0005", zpg.createDeactivateMap().get("zonecfginfo"));
        assertEquals("false", zpg.createDeactivateMap().get("saveonly"));
        assertEquals("\u0005", zpg.createClearAllMap().get("zonecfginfo"));
        assertEquals(CONFIG + " \u0007cfg1 null ", zpg.createConfigString(ZoningAction.SAVE_ENABLE));
        assertEquals(CONFIG.length() + 2, zpg.computeConfigStringLength());
    }

    @Test
    public void tiZoneParameters() {
        ZoneDatabase zdb = ZoneDatabaseConverter.buildZoneDatabaseFromDefinedZDBStr(DEFINED, TI_6_3, 5, null);
        ZoningParamGenerator zpg = new ZoningParamGenerator(zdb);

        assertEquals(TI_6_3, zpg.createTiZoneConfigString_6_3());
        assertEquals("--BEGIN TI_ZONE_INFO\nzonesCount=1\n--END TI_ZONE_INFO\n"
                + "--BEGIN TIZONE_INFO\nname=ti1\nport_list=1,4;1,5\nConfigured_failover=1\nEnabled_failover=0\n"
                + "Configured_activate=1\nEnabled_activate=1\nactivate=1\nfailoverEnabled=1\n--END TIZONE_INFO\n",
                zpg.createTiZoneConfigMap().get("zonecfginfo"));

        // deactivation clears the enabled flags; activation takes them from the configured ones
        ZoneEx ti = zdb.getZone("ti1");
        zpg.markTiZonesForDeactivation();
        assertTrue(!ti.isActivateEnabled() && !ti.isFailoverEnabled());
        zpg.markTiZonesForActivation();
        assertTrue(ti.isActivateEnabled() && ti.isFailoverEnabled());
    }

    @Test
    public void aConfigurationLargerThanTheSwitchTakesIsRefused() {
        ZoneDatabase zdb = ZoneContentParseTest.parse(DEFINED);
        zdb.setMaxZoneDBSizeValue("40");
        try {
            new ZoningParamGenerator(zdb).createSaveEnableMap();
            fail("a zone configuration over the switch's size limit must be refused");
        } catch (ZoningAdminException e) {
            assertEquals(CategoryKey.CONFIG_BUF_SIZE, e.getCategoryKey());
        }
        zdb.setMaxZoneDBSizeValue("1048576");
        new ZoningParamGenerator(zdb).createSaveEnableMap();
    }

    @Test
    public void zoneInfoIsExtractedFromARawZonePage() {
        String page = "<html>\n--BEGIN ZONE INFO\n" + CONFIG + " \u0007cfg1 null \u0005\n--END ZONE INFO\n</html>";

        assertEquals(CONFIG, ZoningParamGenerator.extractZoneInfo(page));
        assertEquals(CONFIG + " \u0007cfg1 null \u0005", ZoneConfigGenerator.extractDefinedZDBContent(page));
    }

    @Test
    public void aGeneratorKeepsItsOwnDatabaseWhenAnotherIsMade() {
        ZoningParamGenerator zpg = new ZoningParamGenerator(ZoneContentParseTest.parse(DEFINED));
        new ZoningParamGenerator(new ZoneDatabase());
        assertEquals(CONFIG + " \u0005", zpg.createSaveOnlyMap().get("zonecfginfo"));
    }
}
