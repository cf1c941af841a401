/*
 * Checks that a diff between a stored zone database and an edited copy, applied back to the stored
 * one, reproduces the edited one. stored() parses the shared DEFINED content and gives every
 * element a distinct id, and edited() builds on a fresh stored() and changes it. Each call to
 * stored() or edited() parses anew, so the tests share no objects and can mutate what they get.
 * Zones, members and zone sets are matched across the two databases by name or value, while
 * deletions are reported by the ids of the old database.
 */
package com.obroren.dcm.zoning.common.util;

import com.obroren.dcm.zoning.common.ModifiedZone;
import com.obroren.dcm.zoning.common.ModifiedZoneAlias;
import com.obroren.dcm.zoning.common.ModifiedZoneDatabase;
import com.obroren.dcm.zoning.common.ZoningAdminException;
import com.obroren.dcm.zoning.common.model.ZoneAliasEx;
import com.obroren.dcm.zoning.common.model.ZoneAliasMemberEx;
import com.obroren.dcm.zoning.common.model.ZoneDatabase;
import com.obroren.dcm.zoning.common.model.ZoneEx;
import com.obroren.dcm.zoning.common.model.ZoneMemberEx;
import com.obroren.dcm.zoning.common.model.ZoneSetEx;
import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;

import static com.obroren.dcm.zoning.common.util.ZoneContentParseTest.DEFINED;
import static com.obroren.dcm.zoning.common.util.ZoneContentParseTest.WWN1;
import static com.obroren.dcm.zoning.common.util.ZoneContentParseTest.WWN2;
import static com.obroren.dcm.zoning.common.util.ZoneContentParseTest.WWN3;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

/**
 * Diff two zone databases (ZoneDBComparator) and apply the diff to a zone database
 * (ZoneDbUpdaterHelper).
 */
public class ZoneDbDiffApplyTest {

    /** a zone database as the repository holds it: every element with its id */
    private static ZoneDatabase stored() {
        // Ids are handed out in one running sequence from 100: zone sets first, then each zone
        // followed by its own members, then aliases. With two zone sets, for example, they take
        // 100 and 101 and the first zone takes 102. Distinct ids let the id assertions below
        // single out one element.
        ZoneDatabase zdb = ZoneContentParseTest.parse(DEFINED);
        zdb.setId(7);
        int id = 100;
        for (ZoneSetEx zoneSet : zdb.getZoneSets()) {
            zoneSet.setId(id++);
        }
        for (ZoneEx zone : zdb.getZones()) {
            zone.setId(id++);
            for (ZoneMemberEx member : zone.getZoneMembers()) {
                member.setId(id++);
            }
        }
        for (ZoneAliasEx alias : zdb.getZoneAliases()) {
            alias.setId(id++);
        }
        return zdb;
    }

    /** the stored database edited: z2 deleted, z3 added to cfg1, a member moved in z1, a member added to a1 */
    private static ZoneDatabase edited() {
        ZoneDatabase zdb = stored();
        // Dropping z2 and cfg2 gives the diff one deleted zone and one deleted zone set, both
        // reported by id.
        zdb.removeZone(zdb.getZone("z2"));
        zdb.removeZoneSet(zdb.getZoneSet("cfg2"));
        ZoneEx z3 = new ZoneEx("z3", com.obroren.dcm.zoning.common.model.ZoningElementType.ZONE);
        ZoneMemberEx member = new ZoneMemberEx();
        member.setValue("2,7");
        member.setMemberType(com.obroren.dcm.zoning.common.model.ZoneMemberType.D_P);
        z3.addZoneMember(member);
        zdb.addZone(z3);
        // z3 is added both to the database and to cfg1, so cfg1 counts as an updated zone set
        // whose only new zone name is z3.
        zdb.getZoneSet("cfg1").addZone(z3);
        ZoneEx z1 = zdb.getZone("z1");
        // Swapping WWN1 for WWN3 makes z1 an updated zone with exactly one deleted member id and
        // one new member.
        z1.removeZoneMemberByValue(WWN1);
        ZoneMemberEx moved = new ZoneMemberEx();
        moved.setValue(WWN3);
        moved.setMemberType(com.obroren.dcm.zoning.common.model.ZoneMemberType.WWN);
        z1.addZoneMember(moved);
        ZoneAliasMemberEx aliasMember = new ZoneAliasMemberEx();
        aliasMember.setValue(WWN1);
        aliasMember.setMemberType(com.obroren.dcm.zoning.common.model.ZoneMemberType.WWN);
        zdb.getZoneAlias("a1").addZoneAliasMember(aliasMember);
        // The diff carries lastModifiedBy, and applying it copies the value onto the target.
        zdb.setLastModifiedBy("admin");
        return zdb;
    }

    @Test
    public void diffOfTwoZoneDatabasesAppliedToTheOldOneGivesTheNewOne() {
        ZoneDatabase old = stored();
        ZoneDatabase edited = edited();
        ZoningElementComparator cmp = new ZoningElementComparator();
        assertTrue(ZoneDBComparator.isZoneDBsDifferent(old, edited, cmp));
        // A second, separately built stored() compares as equal, because it has the same content
        // and the same ids.
        assertFalse(ZoneDBComparator.isZoneDBsDifferent(old, stored(), cmp));

        ModifiedZoneDatabase diff = ZoneDBComparator.computeZoneDBDiff(old, edited, cmp);

        // Without the fully loaded flag, deleted zones appear only as ids taken from the old
        // database.
        assertEquals(Arrays.asList(old.getZone("z2").getId()), new ArrayList<Integer>(diff.getDeletedZoneIds()));
        assertEquals("z3", diff.getNewZones().iterator().next().getName());
        ModifiedZone z1 = diff.getUpdatedZones().iterator().next();
        assertEquals(old.getZone("z1").getId(), z1.getId());
        assertEquals(WWN3, z1.getNewZoneMembers().iterator().next().getValue());
        assertEquals(old.getZone("z1").getZoneMemberByValue(WWN1).getId(), z1.getDeletedZoneMemberIds().iterator().next());
        ModifiedZoneAlias a1 = diff.getUpdatedZoneAliases().iterator().next();
        assertEquals(WWN1, a1.getNewAliasMembers().iterator().next().getValue());
        assertEquals(Arrays.asList(old.getZoneSet("cfg2").getId()), new ArrayList<Integer>(diff.getDeletedZoneConfigIds()));
        assertEquals(Arrays.asList("z3"), new ArrayList<String>(diff.getUpdatedZoneConfigs().iterator().next().getNewZoneNames()));
        assertEquals("admin", diff.getLastModifiedBy());

        // applyModifications changes old in place; the assertions below read old after the update.
        ZoneDbUpdaterHelper.applyModifications(diff, old);

        // the zone sets take the new zone names (ZoneSetEx.addNewZoneNames), so compare what goes to the switch
        assertEquals(new ZoningParamGenerator(edited).createDefinedContent(), new ZoningParamGenerator(old).createDefinedContent());
        assertNull(old.getZone("z2"));
        assertEquals(Arrays.asList(WWN3), Arrays.asList(old.getZone("z1").getZoneMembers().iterator().next().getValue()));
        assertEquals(2, old.getZoneAlias("a1").getZoneAliasMembers().size());
        // The new zone name is appended after the zone names cfg1 already had.
        assertEquals(Arrays.asList("z1", "peer1", "z3"), new ArrayList<String>(old.getZoneSet("cfg1").getZoneNames()));
        assertEquals("admin", old.getLastModifiedBy());
    }

    @Test
    public void fullyLoadedDiffKeepsTheUnchangedElements() {
        // With the extra true argument, the diff holds the deleted zones and zone sets as objects
        // and also lists the zones left unchanged, while the list of deleted zone ids stays empty.
        ModifiedZoneDatabase diff = ZoneDBComparator.computeZoneDBDiff(stored(), edited(), new ZoningElementComparator(), true);

        assertEquals("z2", diff.getDeletedZones().iterator().next().getName());
        assertEquals("peer1", diff.getUnModifiedZones().iterator().next().getName());
        assertEquals("cfg2", diff.getDeletedZoneConfigs().iterator().next().getName());
        assertTrue(diff.getDeletedZoneIds().isEmpty());
    }

    @Test
    public void aChangedZoneSubtypeIsAppliedAndAnUnchangedOneKept() {
        ZoneDatabase old = stored();
        // Both zones also lose a member so that each one shows up as updated. z2 has subtype 2 on
        // both sides, while z1 gets subtype 1 only in the edited copy. The test therefore checks
        // that a changed subtype is written and a matching one is left alone.
        old.getZone("z2").setSubType(2);
        ZoneDatabase edited = stored();
        edited.getZone("z2").setSubType(2);
        edited.getZone("z2").removeZoneMemberByValue("1,3");
        edited.getZone("z1").setSubType(1);
        edited.getZone("z1").removeZoneMemberByValue(WWN1);

        ZoneDbUpdaterHelper.applyModifications(ZoneDBComparator.computeZoneDBDiff(old, edited, new ZoningElementComparator()), old);

        assertEquals(Integer.valueOf(1), old.getZone("z1").getSubType());
        assertEquals(Integer.valueOf(2), old.getZone("z2").getSubType());
    }

    @Test
    public void aDiffForAZoneTheDatabaseLacksIsRefused() {
        ModifiedZoneDatabase diff = ZoneDBComparator.computeZoneDBDiff(stored(), edited(), new ZoningElementComparator());
        ZoneDatabase other = stored();
        // The diff updates z1, which this database lacks, so applying it must fail with
        // CORRUPT_ZONEDB and not skip the update.
        other.removeZone(other.getZone("z1"));
        try {
            ZoneDbUpdaterHelper.applyModifications(diff, other);
            fail("a diff that updates a zone the database lacks must be refused");
        } catch (ZoningAdminException e) {
            assertEquals(CategoryKey.CORRUPT_ZONEDB, e.getCategoryKey());
        }
    }

    @Test
    public void aliasesOfOneNameAreEqualOnlyWithTheSameMembers() {
        ZoneAliasEx stored = stored().getZoneAlias("a1");
        ZoneAliasEx grown = edited().getZoneAlias("a1");
        // Equality is checked in both directions, because the grown alias has one more member than
        // the stored one.
        assertFalse(grown.equals(stored));
        assertFalse(stored.equals(grown));
        assertTrue(stored.equals(stored().getZoneAlias("a1")));
    }
}
