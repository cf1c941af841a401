package com.obroren.dcm.zoning.common.util;

import com.obroren.dcm.zoning.common.model.ZoneDatabase;
import com.obroren.dcm.zoning.common.model.ZoneEx;
import com.obroren.dcm.zoning.common.model.ZoneMemberEx;
import com.obroren.dcm.zoning.common.model.ZoneSetEx;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * Parse switch zone content into the model: ZoneDatabaseConverter over ParsedZoneDatabase, and
 * ZoningParamGenerator.parseActiveString.
 */
public class ZoneContentParseTest {

    static final String WWN1 = "10:00:00:00:c9:00:00:01";
    static final String WWN2 = "20:00:00:00:c9:00:00:02";
    static final String WWN3 = "10:00:00:00:c9:00:00:03";
    /** peer zone property member: peer zone, WWN members, 0 principal aliases, 1 principal member */
    static final String PEER_PROPERTY = "00:02:00:00:00:03:00:01";

    /** The defined content of a switch: two zone sets, three zones (one a peer zone), an alias, cfg1 effective. */
    static final String DEFINED = "\u0001cfg1 z1;peer1\u0001cfg2 z2"
            + "\u0002z1 " + WWN1 + ";a1"
            + "\u0002z2 1,2;1,3"
            + "\u0002peer1 " + PEER_PROPERTY + ";" + WWN3 + ";" + WWN1
            + "\u0003a1 " + WWN2
            + "\u0007cfg1 null \u00051048576";

    static final String TI_6_3 = "--BEGIN TI_ZONE_INFO\nzonesCount=1\n--END TI_ZONE_INFO\n"
            + "--BEGIN TIZONE_INFO\nname=ti1\nport_list=1,4;1,5\nfailoverEnabled=1\nactivate=1\n"
            + "Configured_failover=1\nConfigured_activate=1\n--END TIZONE_INFO\n"
            + "--BEGIN ACTIVE_TI_ZONE_INFO\nzonesCount=1\n--END ACTIVE_TI_ZONE_INFO\n"
            + "--BEGIN ACTIVE_TIZONE_INFO\nname=ti1\nport_list=1,4;1,5\nEnabled_failover=0\nEnabled_activate=1\n"
            + "--END ACTIVE_TIZONE_INFO\n";

    static ZoneDatabase parse(String defined) {
        return ZoneDatabaseConverter.buildZoneDatabaseFromDefinedZDBStr(defined, null, 5, null);
    }

    static List<String> values(ZoneEx zone) {
        List<String> values = new ArrayList<String>();
        for (ZoneMemberEx member : zone.getZoneMembers()) {
            values.add(member.getValue());
        }
        return values;
    }

    @Test
    public void definedContentBecomesZoneSetsZonesAliasesAndTheEffectiveZoneSet() {
        ZoneDatabase zdb = ZoneDatabaseConverter.buildZoneDatabaseFromDefinedZDBStr(DEFINED, TI_6_3, 5, null);

        assertEquals(Integer.valueOf(5), zdb.getFabricId());
        assertEquals(Arrays.asList("cfg1", "cfg2"), new ArrayList<String>(zdb.getZoneSetNames()));
        assertEquals(Arrays.asList("z1", "peer1"), new ArrayList<String>(zdb.getZoneSet("cfg1").getZoneNames()));
        assertEquals("cfg1", zdb.getEffectiveZoneSetName());
        assertTrue(zdb.getZoneSet("cfg1").isActive());
        assertFalse(zdb.getZoneSet("cfg2").isActive());

        ZoneEx z1 = zdb.getZone("z1");
        assertEquals(Arrays.asList(WWN1), values(z1));
        assertEquals(Arrays.asList("a1"), new ArrayList<String>(z1.getZoneAliasNames()));
        assertEquals(WWN2, z1.getZoneAlias("a1").getZoneAliasMembers().iterator().next().getValue());
        assertTrue(z1.getZoneMembers().iterator().next().getMemberType() == com.obroren.dcm.zoning.common.model.ZoneMemberType.WWN);
        assertTrue(zdb.getZone("z2").hasOnlyDCommaPMemberTypes());

        // the property member counts one principal member: the member right after it
        ZoneEx peer = zdb.getZone("peer1");
        assertTrue(peer.isPeerZone());
        assertTrue(PeerZoneUtil.isValidPeerZone(peer));
        List<ZoneMemberEx> members = new ArrayList<ZoneMemberEx>(peer.getZoneMembers());
        assertTrue(members.get(0).isPropertyMember());
        assertTrue(members.get(1).isPrincipalMember());
        assertFalse(members.get(2).isPrincipalMember());

        ZoneEx ti = zdb.getZone("ti1");
        assertTrue(ti.isTiZoneType());
        assertTrue(ti.isActivateConfigured() && ti.isFailoverConfigured());
        assertTrue(ti.isActivateEnabled());
        assertFalse(ti.isFailoverEnabled());
        assertEquals(1, zdb.getActiveTiZoneCount());
        assertEquals(Arrays.asList("1,4", "1,5"), values(ti));
    }

    @Test
    public void generatedDefinedContentParsesBackToTheSameDatabase() {
        ZoneDatabase zdb = parse(DEFINED);
        String generated = new ZoningParamGenerator(zdb).createDefinedContent();

        ZoneDatabase again = parse(generated);

        assertFalse(ZoneDBComparator.isZoneDBsDifferent(zdb, again, new ZoningElementComparator()));
        assertEquals("cfg1", again.getEffectiveZoneSetName());
        assertTrue(again.getZone("peer1").getZoneMembers().iterator().next().isPropertyMember());
    }

    @Test
    public void activeContentBecomesTheActiveZoneSet() {
        String active = "cfg1|zone z1:" + WWN1 + ";" + WWN2 + ";|zone z2:1,2;|";

        ZoneSetEx azs = ZoneDatabaseConverter.buildZoneSetFromAZSStr(active, null, null);
        assertEquals("cfg1", azs.getName());
        assertTrue(azs.isActive());
        assertEquals(Arrays.asList("z1", "z2"), new ArrayList<String>(azs.getZoneNames()));
        assertEquals(Arrays.asList(WWN1, WWN2), values(azs.getZone("z1")));

        ZoneDatabase fromActive = ZoningParamGenerator.parseActiveString(active);
        assertEquals("cfg1", fromActive.getEffectiveZoneSetName());
        assertEquals(Arrays.asList("1,2"), values(fromActive.getZone("z2")));

        // the active string built from the defined content lists the effective zone set with aliases expanded
        assertEquals("cfg1|zone z1:" + WWN1 + ";" + WWN2 + ";|zone peer1:" + WWN3 + ";" + PEER_PROPERTY + ";" + WWN1 + ";|",
                ZoningParamGenerator.buildActiveZoneSetConfigString(parse(DEFINED)));
    }

    @Test
    public void emptyActiveContentOrAnInvalidFabricGivesNoModel() {
        assertNull(ZoneDatabaseConverter.buildZoneSetFromAZSStr(" ", null, null));
        assertNull(ZoneDatabaseConverter.buildZoneDatabaseFromDefinedZDBStr(DEFINED, null, -1, null));
        assertNull(parse("\u0001cfg1 z1\u0002z1 " + WWN1).getEffectiveZoneSetName());
    }
}
