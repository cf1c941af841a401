package com.obroren.dcm.zoning.common.util;

import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;
import com.obroren.dcm.zoning.common.ModifiedZone;
import com.obroren.dcm.zoning.common.ModifiedZoneAlias;
import com.obroren.dcm.zoning.common.ModifiedZoneConfig;
import com.obroren.dcm.zoning.common.ModifiedZoneDatabase;
import com.obroren.dcm.zoning.common.ZoningAdminException;
import com.obroren.dcm.zoning.common.model.ZoneAliasEx;
import com.obroren.dcm.zoning.common.model.ZoneAliasMemberEx;
import com.obroren.dcm.zoning.common.model.ZoneDatabase;
import com.obroren.dcm.zoning.common.model.ZoneEx;
import com.obroren.dcm.zoning.common.model.ZoneMemberEx;
import com.obroren.dcm.zoning.common.model.ZoneSetEx;

import java.util.Collection;

/**
 * Helper class for ZoneDbUpdater
 */
public class ZoneDbUpdaterHelper {

    private static Logger log = LoggerFactory.getLogger(ZoneDbUpdaterHelper.class.getName());

    /**
     *
     * Applies all the modifications (added, deleted, changed ZoneMembers,
     * ZoneAliases, ZoneSets, etc.) from the ModifiedZoneDatabase model object
     * to the ZoneDatabase.
     *
     * @param mzdb source ModifiedZoneDatabase with modifications to apply
     * @param zdb  target ZoneDatabase modified by mzdb
     */
    public static void applyModifications(ModifiedZoneDatabase mzdb, ZoneDatabase zdb) {
        // The argument array fills the {0} and {1} placeholders, so both databases are rendered in
        // full; this runs on every call.
        log.debug("applyModifications MZDB=\n{0}\nto ZDB=\n{1}",new Object[] {mzdb, zdb});

        // Set effective zone set, if not null
        if (mzdb.getEffectiveZoneSetName() != null) {
            // A null name in the modified database means no change, so an unset value never clears
            // the effective zone set.
            zdb.setEffectiveZoneSetName(mzdb.getEffectiveZoneSetName());
        }

        // Update properties of ZoneDatabase that were changed
        mzdb.applyUpdatedProperties(zdb);

        // Remove deleted zones
        if (mzdb.hasDeletedZoneIds()) {
            // Deletions run before additions so that a zone deleted and re-added under the same
            // identity in one change set ends up present rather than removed.
            for (Integer zoneId : mzdb.getDeletedZoneIds()) {
                zdb.removeZoneById(zoneId);
            }
        }

        // Add new zones
        if (mzdb.hasNewZones()) {
            for (ZoneEx zone : mzdb.getNewZones()) {
                zdb.addZone(zone);
            }
        }

        // Update modified zones
        if (mzdb.hasModifiedZones()) {
            // Modified zones are applied after additions, so a modification may refer to a zone
            // added in this same pass.
            processModifiedZones(zdb, mzdb.getUpdatedZones());
        }

        // Remove deleted zone aliases
        if (mzdb.hasDeletedZoneAliasIds()) {
            // Aliases follow the same order as zones: delete, add, then modify.
            for (Integer zoneAliasId : mzdb.getDeletedZoneAliasIds()) {
                zdb.removeZoneAliasById(zoneAliasId);
            }
        }

        // Add new zone aliases
        if (mzdb.hasNewZoneAliases()) {
            for (ZoneAliasEx zoneAlias : mzdb.getNewZoneAliases()) {
                zdb.addZoneAlias(zoneAlias);
            }
        }

        // Update modified zone aliases
        if (mzdb.hasModifiedZoneAliases()) {
            // Any alias the modified set names must already exist here; a missing alias aborts the
            // whole apply with a corrupt-database error.
            processModifiedZoneAliases(zdb, mzdb.getUpdatedZoneAliases());
        }

        // Remove deleted zone sets
        if (mzdb.hasDeletedZoneConfigIds()) {
            // Zone sets are handled last, after zones and aliases, so zone names added above exist
            // before a zone set starts listing them.
            for (Integer zoneSetId : mzdb.getDeletedZoneConfigIds()) {
                zdb.removeZoneSetById(zoneSetId);
            }
        }

        // Add new zone sets
        if (mzdb.hasNewZoneConfigs()) {
            for (ZoneSetEx zoneSet : mzdb.getNewZoneConfigs()) {
                zdb.addZoneSet(zoneSet);
            }
        }

        // Update modified zone sets
        if (mzdb.hasModifiedZoneConfigs()) {
            // A failure here leaves earlier steps already applied to zdb; nothing is rolled back.
            processModifiedZoneSets(zdb, mzdb.getUpdatedZoneConfigs());
        }
        log.debug("ZoneDatabase after applyModifications: \n{0}",new Object[] {zdb});
    }

    /**
     *
     * Applies all modified zone sets from the MZDB ModifiedZoneConfig collection
     * by updating the corresponding ZoneDatabase ZoneSet.
     *
     * @param zdb ZoneDatabase, target of updates
     * @param modifiedZoneConfigs Collection of MZDB ModifiedZoneConfig objects
     */
    private static void processModifiedZoneSets(ZoneDatabase zdb,
            Collection<ModifiedZoneConfig> modifiedZoneConfigs) {
        for (ModifiedZoneConfig mzc : modifiedZoneConfigs) {
            // Zone sets are found by name, whereas zones are found by id.
            ZoneSetEx zoneSet = zdb.getZoneSet(mzc.getName());
            if (zoneSet == null) {
                // An unknown zone set means the change set and the database disagree, so this
                // throws instead of skipping the entry.
                throw ZoningAdminException.createWithZoneDbid(CategoryKey.CORRUPT_ZONEDB,
                                                              OperationKey.UPDATE_ZONE_DB,
                                                              "ZoneSet " + mzc.getName() + " not found",
                                                              zdb.getId());
            }
            log.debug("processModifiedZoneSets applying MZC={0} to ZoneSet={1}", new Object[] {mzc, zoneSet});
            // Update properties of ZoneSet that were changed
            mzc.applyUpdatedProperties(zoneSet);
            // Remove deleted zones
            if (mzc.hasDeletedZoneNames()) {
                log.debug("processModifiedZoneSets removing zone names: {0}",
                          new Object[] {mzc.getDeletedZoneNames()});
                // Names are removed before new ones are added, so a name in both lists stays in
                // the zone set.
                zoneSet.removeZoneNames(mzc.getDeletedZoneNames());
            }
            // Add new zones
            if (mzc.hasNewZoneNames()) {
                log.debug("processModifiedZoneSets adding new zone names: {0}",
                          new Object[] {mzc.getNewZoneNames()});
                zoneSet.addNewZoneNames(mzc.getNewZoneNames());
            }
        }
    }

    /**
     *
     * Applies all modified zone aliases from the MZDB ModifiedZoneAlias
     * collection by updating the corresponding ZoneDatabase ZoneAlias.
     *
     * @param zdb target ZoneDatabase
     * @param modifiedZoneAliases Collection of MZDB ModifiedZoneAlias objects
     */
    private static void processModifiedZoneAliases(ZoneDatabase zdb,
            Collection<ModifiedZoneAlias> modifiedZoneAliases) {
        for (ModifiedZoneAlias mza : modifiedZoneAliases) {
            // Aliases are found by name; members inside an alias are removed by id.
            ZoneAliasEx zoneAlias = zdb.getZoneAlias(mza.getName());
            if (zoneAlias == null) {
                throw ZoningAdminException.createWithZoneDbid(CategoryKey.CORRUPT_ZONEDB,
                                                              OperationKey.UPDATE_ZONE_DB,
                                                              "zone alias " + mza.getName() + " not found",
                                                              zdb.getId());
            }
            // Update properties of ZoneAlias that were changed
            mza.applyUpdatedProperties(zoneAlias);
            // Remove deleted ZoneAliasMembers
            if (mza.hasDeletedAliasMemberIds()) {
                for (Integer id : mza.getDeletedAliasMemberIds()) {
                    // Members are removed before new ones are added, so a replaced member is not
                    // dropped after it is re-added.
                    zoneAlias.removeZoneAliasMemberById(id);
                }
            }
            // Add new ZoneAliasMembers
            if (mza.hasNewAliasMembers()) {
                for (ZoneAliasMemberEx zamx : mza.getNewAliasMembers()) {
                    zoneAlias.addZoneAliasMember(zamx);
                }
            }
            // Modified alias members are not applied, only reported
            if (mza.hasModifiedAliasMembers()) {
                // Modified alias members are only logged; the alias keeps its old members.
                log.warn("MZDB has unexpected modified ZoneAliasMembers: {0}",
                         new Object[] {mza});
            }
        }
    }

    /**
     *
     * Applies all modified zones from the MZDB ModifiedZone collection by
     * updating the corresponding ZoneDatabase Zone.
     *
     * @param zdb target ZoneDatabase
     * @param modifiedZones Collection of MZDB ModifiedZone objects
     */
    private static void processModifiedZones(ZoneDatabase zdb, Collection<ModifiedZone> modifiedZones) {
        for (ModifiedZone mz : modifiedZones) {
            // Zones are found by id, but the error message uses the name because the id means
            // little to a reader.
            ZoneEx zone = zdb.getZoneById(mz.getId());
            if (zone == null) {
                throw ZoningAdminException.createWithZoneDbid(CategoryKey.CORRUPT_ZONEDB,
                                                              OperationKey.UPDATE_ZONE_DB,
                                                              "zone: " + mz.getName() + " not found",
                                                              zdb.getId());
            }
            // Update properties of Zone that were changed
            mz.applyUpdatedProperties(zone);
            // Remove deleted ZoneMembers
            if (mz.hasDeletedZoneMemberIds()) {
                for (Integer id : mz.getDeletedZoneMemberIds()) {
                    // Member removal by id comes before additions, so new members are not touched
                    // by this loop.
                    zone.removeZoneMemberById(id);
                }
            }
            // Add new ZoneMembers
            if (mz.hasNewZoneMembers()) {
                for (ZoneMemberEx zmx : mz.getNewZoneMembers()) {
                    zone.addZoneMember(zmx);
                }
            }
            // Remove deleted zone alias names
            if (mz.hasDeletedZoneAliasNames()) {
                // Alias-name removal comes before addition, so a name in both lists stays on the
                // zone.
                zone.removeZoneAliasNames(mz.getDeletedZoneAliasNames());
            }
            // Add new zone alias names
            if (mz.hasNewZoneAliasNames()) {
                zone.addZoneAliasNames(mz.getNewZoneAliasNames());
            }
        }
    }

}
