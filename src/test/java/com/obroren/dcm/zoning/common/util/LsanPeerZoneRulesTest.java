package com.obroren.dcm.zoning.common.util;

import com.obroren.dcm.domain.model.zoning.LsanTagConfig;
import com.obroren.dcm.zoning.common.model.LsanFabricZonesInfo;
import com.obroren.dcm.zoning.common.model.LsanZoneEx;
import com.obroren.dcm.zoning.common.model.ZoneDatabase;
import com.obroren.dcm.zoning.common.model.ZoneEx;
import org.junit.Test;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;

import static com.obroren.dcm.zoning.common.util.ZoneContentParseTest.WWN1;
import static com.obroren.dcm.zoning.common.util.ZoneContentParseTest.WWN2;
import static com.obroren.dcm.zoning.common.util.ZoneContentParseTest.WWN3;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * LSAN tag and alias rules (LsanZoneUtil) and the peer / target driven zone checks (PeerZoneUtil,
 * ZoningUtil).
 */
public class LsanPeerZoneRulesTest {

    /** cfg1 holds the LSAN zones lsan_prod_1 and lsan_test_2 and the plain zone z1; a1 is in an LSAN zone only, a2 also in z1 */
    private static ZoneDatabase lsanFabric() {
        return ZoneContentParseTest.parse("\u0001cfg1 lsan_prod_1;lsan_test_2;z1"
                + "\u0002lsan_prod_1 " + WWN1 + ";a1\u0002lsan_test_2 " + WWN2 + ";a2\u0002z1 " + WWN3 + ";a2"
                + "\u0003a1 10:00:00:00:c9:00:00:0a\u0003a2 10:00:00:00:c9:00:00:0b\u0007cfg1 null \u0005");
    }

    @Test
    public void lsanZonesAreAddedToAndRemovedFromTheEffectiveZoneSet() {
        ZoneDatabase zdb = lsanFabric();
        LsanZoneEx added = new LsanZoneEx("lsan_prod_3");
        LsanZoneEx deleted = new LsanZoneEx("lsan_test_2");
        deleted.setToBeDeletedFromFabric(true);

        new LsanZoneUtil(zdb).updateLsanZones(Arrays.<ZoneEx>asList(added, deleted), "cfg1");

        assertEquals(Arrays.asList("lsan_prod_1", "z1", "lsan_prod_3"), new ArrayList<String>(zdb.getZoneSet("cfg1").getZoneNames()));
        assertNull(zdb.getZone("lsan_test_2"));
        assertNotNull(zdb.getZone("lsan_prod_3"));

        // with no effective zone set the LSAN zones go into a new LSAN_CFG_<date> zone set
        ZoneDatabase empty = ZoneContentParseTest.parse("\u0005");
        new LsanZoneUtil(empty).updateLsanZones(Collections.<ZoneEx>singletonList(new LsanZoneEx("lsan_x")), null);
        String name = "LSAN_CFG_" + new SimpleDateFormat("yyyyMMdd").format(new Date());
        assertEquals(name, empty.getEffectiveZoneSetName());
        assertTrue(empty.getZoneSet(name).hasZoneName("lsan_x"));
    }

    @Test
    public void untaggedLsanZonesLeaveTheEffectiveZoneSet() {
        ZoneDatabase zdb = lsanFabric();
        LsanTagConfig tags = new LsanTagConfig();
        tags.setEnforceTags("prod");
        tags.setSpeedTags("fast");

        new LsanZoneUtil(zdb).enforceLsanTagsInZoneDb(null, "cfg1", tags);

        assertEquals(Arrays.asList("lsan_prod_1", "z1"), new ArrayList<String>(zdb.getZoneSet("cfg1").getZoneNames()));
        assertNotNull(zdb.getZone("lsan_test_2"));
    }

    @Test
    public void lsanAliasesMissingFromTheClientAreRemovedUnlessAPlainZoneUsesThem() {
        ZoneDatabase zdb = lsanFabric();
        LsanFabricZonesInfo info = new LsanFabricZonesInfo(5);

        new LsanZoneUtil(zdb).updateLsanAliases(zdb, info, zdb.getZoneSet("cfg1"));

        assertNull(zdb.getZoneAlias("a1"));
        assertFalse(zdb.getZone("lsan_prod_1").hasZoneAliasName("a1"));
        assertNotNull(zdb.getZoneAlias("a2"));
        assertFalse(zdb.getZone("lsan_test_2").hasZoneAliasName("a2"));
        assertTrue(zdb.getZone("z1").hasZoneAliasName("a2"));
    }

    @Test
    public void peerAndTargetDrivenZonesAreKnownByTheirPropertyMember() {
        ZoneDatabase zdb = ZoneContentParseTest.parse("\u0002peer 00:02:00:00:00:03:00:01;" + WWN1 + ";" + WWN2
                + "\u0002tdz 00:01:00:00:00:03:00:01;" + WWN1 + ";" + WWN2
                + "\u0002plain " + WWN1 + ";" + WWN2 + "\u0005");

        assertTrue(PeerZoneUtil.isValidPeerZone(zdb.getZone("peer")));
        assertTrue(ZoningUtil.isValidPeerZone(zdb.getZone("peer")));
        assertFalse(PeerZoneUtil.isValidTargetDrivenZone(zdb.getZone("peer")));
        assertTrue(PeerZoneUtil.isValidTargetDrivenZone(zdb.getZone("tdz")));
        assertTrue(zdb.getZone("tdz").isTargetDrivenZone());
        assertFalse(PeerZoneUtil.isValidPeerZone(zdb.getZone("plain")));
        assertFalse(PeerZoneUtil.isPeerZonePropertyMember("00:02:00:00:00:04:00:01"));

        // the property member counts the principal members in hex; a principal alias count overrides it
        assertEquals("00:02:00:00:00:03:01:0b", ZoningUtil.generatePropertyMember(11, ZoningUtil.PEER_ZONE_TYPE,
                ZoningUtil.ZONE_MEMBER_TYPE_WWN, 1));
        assertEquals(11, PeerZoneUtil.getActualPrincipalMembersCount("00:02:00:00:00:03:01:0b"));
        assertEquals(1, PeerZoneUtil.getPrincipalMembersCount("00:02:00:00:00:03:01:0b"));
    }
}
