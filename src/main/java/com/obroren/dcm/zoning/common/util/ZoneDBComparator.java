package com.obroren.dcm.zoning.common.util;

import com.obroren.dcm.domain.model.zoning.Zone;
import com.obroren.dcm.domain.model.zoning.ZoneAlias;
import com.obroren.dcm.domain.model.zoning.ZoneDb;
import com.obroren.dcm.domain.model.zoning.ZoneSet;
import com.obroren.dcm.zoning.common.ModifiedZone;
import com.obroren.dcm.zoning.common.ModifiedZoneAlias;
import com.obroren.dcm.zoning.common.ModifiedZoneConfig;
import com.obroren.dcm.zoning.common.ModifiedZoneDatabase;
import com.obroren.dcm.zoning.common.model.ZoneAliasEx;
import com.obroren.dcm.zoning.common.model.ZoneAliasMemberEx;
import com.obroren.dcm.zoning.common.model.ZoneDatabase;
import com.obroren.dcm.zoning.common.model.ZoneEx;
import com.obroren.dcm.zoning.common.model.ZoneMemberEx;
import com.obroren.dcm.zoning.common.model.ZoneMemberInterface;
import com.obroren.dcm.zoning.common.model.ZoneSetEx;
import com.obroren.dcm.zoning.common.model.ZoningElementType;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.Adler32;

public class ZoneDBComparator {
    

    /**
     * Computes the diff between two zone databases without populating the unmodified and
     * fully loaded deleted elements.
     */
    public static ModifiedZoneDatabase computeZoneDBDiff(ZoneDatabase theOldZoneDB, ZoneDatabase theNewZoneDB, Comparator zoningElementComparator)

    {
        return computeZoneDBDiff(theOldZoneDB, theNewZoneDB, zoningElementComparator, false);
    }

    /**
     * Computes the diff between two zone databases. If populateFullyLoadedMZDB is true, the
     * fully loaded new, unmodified and deleted elements are kept in the result.
     */
    public static ModifiedZoneDatabase computeZoneDBDiff(ZoneDatabase theOldZoneDB, 
        ZoneDatabase theNewZoneDB, Comparator zoningElementComparator, boolean populateFullyLoadedMZDB)
    {
        // compute the diff of zones, zonesets and aliases
        ModifiedZoneDatabase modifiedZoneDB = new ModifiedZoneDatabase();
        ZoneDatabase oldZoneDB = theOldZoneDB;
        ZoneDatabase newZoneDB = theNewZoneDB;
        
        // Zones, zone sets and aliases are each diffed into the same modifiedZoneDB. A non-null
        // database makes each call record into it, rather than returning a nested zone-config or
        // zone object.
        computeZoneDiff(oldZoneDB.getZones(), newZoneDB.getZones(), zoningElementComparator, modifiedZoneDB,
            populateFullyLoadedMZDB);
        computeZoneSetDiff(oldZoneDB.getZoneSets(), newZoneDB.getZoneSets(), zoningElementComparator, modifiedZoneDB,
            populateFullyLoadedMZDB);
        computeZoneAliasDiff(oldZoneDB.getZoneAliases(), newZoneDB.getZoneAliases(), zoningElementComparator, modifiedZoneDB,
            populateFullyLoadedMZDB);

        // The result takes its identity and audit fields from the new database, not the old one.
        // The copy direction is target first, source second.
        copyZoneDBAttributes(modifiedZoneDB, theNewZoneDB);

        return modifiedZoneDB;
    }

    /**
     * This method computes the diff between two collection of ZoneSetEx (ex.about old newZoneDB and
     * newZoneDB) collection.
     */
    public static void computeZoneSetDiff(Collection<ZoneSetEx> theOldZoneSets,
        Collection<ZoneSetEx> theNewZoneSets, Comparator zoningElementComparator, 
        ModifiedZoneDatabase modifiedZoneDB, boolean populateFullyLoadedMZDB)
    {
        // make the collection modifiable, just incase the old collection passed is a reference of
        // the master
        Collection<ZoneSetEx> oldZoneSetColl = new ArrayList<ZoneSetEx>(theOldZoneSets);

        if (theOldZoneSets == null && theNewZoneSets == null)
        {
            throw new IllegalArgumentException("oldZones Collection == newZones Collection == null");
        }
        else
        {
            ZoneSetEx oldZoneset;
            // get the map from zones
            HashMap<String, ZoneSetEx> oldZonesMap = getZoneSetNameMap(oldZoneSetColl);

            // go through all the newZones and compare with the oldzones for diff
            for (ZoneSetEx newZoneset : theNewZoneSets)
            {
                oldZoneset = oldZonesMap.get(newZoneset.getName());
                // new Zone case
                if (oldZoneset == null)
                {
                    // if newly added ZoneSet needs to be populated to ModifiedZoneDb
                    if (populateFullyLoadedMZDB)
                    {
                        // marked them first as newly added
                        modifiedZoneDB.addNewZoneConfig(newZoneset);
                    }
                    else
                    {
                        // Without the fully loaded flag, a new zone set is recorded as a thin
                        // copy. It carries only the basic attributes and the zone names, not the
                        // zone objects.
                        ZoneSetEx thinZoneSetEx=new ZoneSetEx();
                        copyZoneSetExAttributes(thinZoneSetEx, newZoneset);
                        thinZoneSetEx.setZoneNames(newZoneset.getZoneNames());
                        // marked them first as newly added
                        modifiedZoneDB.addNewZoneConfig(thinZoneSetEx);
                    }

                }
                // existing zoneset: either updated or, when fully loaded, unmodified
                else
                {
                    if (isZoneSetsDifferent( oldZoneset, newZoneset, zoningElementComparator))
                    {

                        // Passing null as the database makes computeZoneDiff build and return a
                        // ModifiedZoneConfig for this zone set's zones, hence the cast. The zone
                        // set's own id, name, db id and active flag are copied on top afterwards.
                        ModifiedZoneConfig modifiedZoneConfig =  (ModifiedZoneConfig) computeZoneDiff(oldZoneset
                            .getZones(), newZoneset.getZones(), zoningElementComparator, null, populateFullyLoadedMZDB);
                        ZoneDBComparator.copyZoneSetExAttributes(modifiedZoneConfig, newZoneset);
                        // The new zone set may not have an id yet. In that case the id of the
                        // matched old zone set is kept, so the update can be tied to the existing
                        // record.
                        if(modifiedZoneConfig.getId()==null){
                            modifiedZoneConfig.setId(oldZoneset.getId());
                        }
                        modifiedZoneDB.addUpdatedZoneConfig(modifiedZoneConfig);
                    }
                    // zoneset not changed
                    else
                    {
                        // if unmodified ZoneSet is required to be kept in modifiedZonesdb
                        if (populateFullyLoadedMZDB)
                        {
                            // mark them UnModified
                            modifiedZoneDB.addUnModifiedZoneConfig(oldZoneset);
                        }
                    }

                    // remove the matched object from the collection
                    oldZoneSetColl.remove(oldZoneset);
                }
            }
            // now loop through each left out element and mark them as deleted.
            for (ZoneSetEx zoneSet : oldZoneSetColl)
            {
                // if deleted ZoneSet is required to be kept in modifiedZonesdb
                if (populateFullyLoadedMZDB)
                {
                    modifiedZoneDB.addDeletedZoneConfig(zoneSet);
                }
                else
                {
                    // In the thin form only the id of a deleted zone set is recorded.
                    modifiedZoneDB.addDeletedZoneConfigId(zoneSet.getId());
                }
            }
        }
    }
    
    /**
     * This method get the zone out of the zonesMap based on the aZone's name and type.  If they're in a map of the same name but a different type, that is a conflict.  Ex. include's of fe_members
     * @param zonesMap
     * @param aZone
     * @return the zone in the map if it exists and the type also matches
     */
    private static ZoneEx getZoneOfNameAndType(Map<String, ZoneEx> zonesMap, ZoneEx aZone){
        // Both the name and the zoning element type must match for a zone to count as the same
        // zone. A same-named zone of another element type yields null here. The caller then
        // reports it as new, and the old one stays behind to be reported as deleted.
        ZoneEx zx = zonesMap.get(aZone.getName());
        //even though zones are the same name, they may not be the same type.... ex. fe_members, if the same, great, otherwise return as a new zone/delete zone.
        return (zx == null || !zx.getZoningElementType().equals(aZone.getZoningElementType())) ? null : zx;
    }
    
    /**
     * This method computes the diff between two collection of zones(ex.about old zones and new
     * zones) collection.
     */
    public static Object computeZoneDiff(Collection<ZoneEx> theOldZones, Collection<ZoneEx> theNewZones, Comparator zoningElementComparator, 
        ModifiedZoneDatabase modifiedZoneDb, boolean populateFullyLoadedMZDB)
    {
        // if the zonedb object is null then it is the case where zoneset is passed
        // to this method and need to return MoidifedZoneConfig instead of MZDB
        boolean isZonesetContained = false;
        // The zone-config result is only returned when modifiedZoneDb is null. Otherwise all
        // changes go into modifiedZoneDb, and modifiedZoneCfg is left unused.
        ModifiedZoneConfig modifiedZoneCfg = new ModifiedZoneConfig();
        if(modifiedZoneDb==null){
            isZonesetContained = true;
        }
        // create a local copy of the zones collection
        Collection<ZoneEx> oldZonesColl = new ArrayList<ZoneEx>(theOldZones);
        if (theOldZones == null && theNewZones == null)
        {
            throw new IllegalArgumentException("oldZones Collection == newZones Collection == null");
        }
        else
        {
            ZoneEx oldZone;
            HashMap<String, ZoneEx> oldZonesMap = getZoneNameMap(oldZonesColl);

            for (ZoneEx newZone : theNewZones)
            {
                oldZone = getZoneOfNameAndType(oldZonesMap,  newZone);
                
                // Even when the element types match, a different getType() value turns the pair
                // into an add plus a delete rather than an update. The old zone is not removed
                // from oldZonesColl on this path.
                if (oldZone == null || !oldZone.getType().equals(newZone.getType()))
                {
                    //新添加的Zone
                    if (isZonesetContained)
                    {
                        if (populateFullyLoadedMZDB) {
                            modifiedZoneCfg.addNewZone(newZone);
                        } else {
                            // Inside a zone set, the thin form records only the name of an added
                            // zone.
                            modifiedZoneCfg.addNewZoneName(newZone.getName());
                        }
                    }
                    else
                    {
                        if (populateFullyLoadedMZDB) {
                            modifiedZoneDb.addNewZone(newZone);
                        } else {
                            // Outside a zone set, the thin form keeps the zone's attributes, alias
                            // names and members, but not the alias objects.
                            ZoneEx thinZoneEx = new ZoneEx(newZone.getName(), newZone.getZoningElementType());
                            copyZoneExAttributes(thinZoneEx, newZone);
                            thinZoneEx.setZoneAliasNames(newZone.getZoneAliasNames());
                            thinZoneEx.setZoneMembers(newZone.getZoneMembers());
                            modifiedZoneDb.addNewZone(thinZoneEx);
                        }
                    }
                }
                else
                {
                    if (ZoneDBComparator.isZonesDifferent(oldZone, newZone, zoningElementComparator))
                    {
                        // Passing null as the database makes computeZoneAliasDiff return a
                        // ModifiedZone describing this zone's alias changes. The member diff and
                        // zone properties are then filled into that same object.
                        ModifiedZone modifiedZone = (ModifiedZone) computeZoneAliasDiff(
                            oldZone.getZoneAliases(), newZone.getZoneAliases(), zoningElementComparator, null, populateFullyLoadedMZDB);
                        Set<ZoneMemberEx> addedMembers = new HashSet<ZoneMemberEx>();
                        Set<ZoneMemberEx> removedMembers = new HashSet<ZoneMemberEx>();
                        Set<ZoneMemberEx> commonMembers = new HashSet<ZoneMemberEx>();

                        // Set arithmetic on members, relying on ZoneMemberEx equals and hashCode.
                        // Example: new {a,b,c} and old {b,c,d} give common {b,c}, added {a} and
                        // removed {d}.
                        addedMembers.addAll(newZone.getZoneMembers());
                        removedMembers.addAll(oldZone.getZoneMembers());
                        commonMembers.addAll(addedMembers);
                        commonMembers.retainAll(removedMembers);
                        addedMembers.removeAll(commonMembers);
                        removedMembers.removeAll(commonMembers);
                        modifiedZone.setNewZoneMember(addedMembers);
                        if (populateFullyLoadedMZDB)
                        {
                            modifiedZone.setUnmodifiedZoneMembers(commonMembers);
                            modifiedZone.setDeletedZoneMember(removedMembers);
                            modifiedZone.setDirty(newZone.isDirty());
                        }
                        else
                        {
                            // In the thin form, removed members are reported only by id, and
                            // unmodified members are not kept.
                            for (ZoneMemberEx member : removedMembers)
                            {
                                modifiedZone.addDeletedZoneMemberId(member.getId());
                            }
                        }

                        modifiedZone.applyChangedProperties(oldZone, newZone);

                        modifiedZone.setName(newZone.getName());
                        modifiedZone.setIsTargetDrivenZone(newZone.isTargetDrivenZone());
                        modifiedZone.setIsPeerZone(newZone.isPeerZone());
                        // An updated zone always carries the old zone's id, so it refers to the
                        // stored record. Name, target-driven and peer flags are taken from the new
                        // zone.
                        modifiedZone.setId(oldZone.getId());
                        if (isZonesetContained)
                        {
                            // Inside a zone set, an updated zone is recorded only when the result
                            // is fully loaded. In the thin form, the zone-config holds no entry
                            // for it.
                            if (populateFullyLoadedMZDB)
                                modifiedZoneCfg.addUpdatedZone(modifiedZone);

                        }
                        else
                        {
                            modifiedZoneDb.addUpdatedZone(modifiedZone);
                        }

                    }
                    else
                    {
                        if (populateFullyLoadedMZDB)
                        {
                            if (isZonesetContained){
                                modifiedZoneCfg.addUnModifiedZone(oldZone);
                                }
                            else if (modifiedZoneDb != null){
                                modifiedZoneDb.addUnModifiedZone(oldZone);
                            }
                        }
                    }

                    // Removal uses equals on ZoneEx and drops the first matching element.
                    oldZonesColl.remove(oldZone);
                }
            }

            // now loop through each left out element and mark them as deleted.
            if (isZonesetContained)
            {
                if (!oldZonesColl.isEmpty())
                {
                    for (ZoneEx zone : oldZonesColl)
                    {
                        if (populateFullyLoadedMZDB)
                            modifiedZoneCfg.addDeletedZone(zone);
                        else
                        {
                            // Inside a zone set, deleted zones are listed by name. At database
                            // level they are listed by id.
                            modifiedZoneCfg.addDeletedZoneName(zone.getName());
                        }
                    }
                }
                return modifiedZoneCfg;
            }
            else
            {
                if (!oldZonesColl.isEmpty())
                {
                    for (ZoneEx zone : oldZonesColl)
                    {
                        if (populateFullyLoadedMZDB)
                            modifiedZoneDb.addDeletedZone(zone);
                        else
                        {
                            modifiedZoneDb.addDeletedZoneId(zone.getId());
                        }
                    }
                }
            }
        }
        return modifiedZoneDb;
    }

    /**
     * This method computes the diff between two collection of AliasExes (ex.about old aliasexs and new
     * aliasExes) collection.
     */
    public static Object computeZoneAliasDiff(Collection<ZoneAliasEx> theOldAliases, Collection<ZoneAliasEx> theNewAliases,
        Comparator zoningElementComparator, ModifiedZoneDatabase modifiedZoneDb, boolean populateFullyLoadedMZDB)
    {
        // if the zonedb object is null then it is the case where zone is passed
        // to this method and need to return MoidifedZone instead of MZDB
        boolean isZoneContained = false;
        ModifiedZone modifiedZone = new ModifiedZone();
        if(modifiedZoneDb==null){
            isZoneContained = true;
        }
        // create a local obejct of Zone alias object;
        Collection<ZoneAliasEx> oldAliasesColl = new ArrayList<ZoneAliasEx>(theOldAliases);
        // An alias that is new at database level is always recorded as the full object, whatever
        // the fully loaded flag says.
        if (theOldAliases == null && theNewAliases == null)
        {
            throw new IllegalArgumentException("oldZones Collection == newZones Collection == null");
        }
        else
        {
            ZoneAliasEx oldAlias;
            HashMap<String, ZoneAliasEx> oldZonesMap = getZoneAliasNameMap(oldAliasesColl);

            for (ZoneAliasEx newAlias : theNewAliases)
            {
                oldAlias = oldZonesMap.get(newAlias.getName());
                if (oldAlias == null)
                {
                    // new alias
                    if (isZoneContained)
                    {
                        if (populateFullyLoadedMZDB)
                            modifiedZone.addNewZoneAlias(newAlias);
                        else
                        {
                            modifiedZone.addNewZoneAliasName(newAlias.getName());
                        }
                    }
                    else
                    {
                        modifiedZoneDb.addNewZoneAlias(newAlias);
                    }

                }
                else
                {
                    // Aliases are matched by name only. Unlike zones, no element type check is
                    // made.
                    if (isZoneAliasesDifferent(oldAlias, newAlias, zoningElementComparator))
                    {
                        ModifiedZoneAlias modifiedZoneAlias = new ModifiedZoneAlias();
                        Set<ZoneAliasMemberEx> addedMembers = new HashSet<ZoneAliasMemberEx>();
                        Set<ZoneAliasMemberEx> removedMembers = new HashSet<ZoneAliasMemberEx>();
                        Set<ZoneAliasMemberEx> commonMembers = new HashSet<ZoneAliasMemberEx>();

                        // Same set arithmetic as for zone members, relying on ZoneAliasMemberEx
                        // equals and hashCode. Added members are always recorded as objects,
                        // removed ones as objects or ids depending on the flag.
                        addedMembers.addAll(newAlias.getZoneAliasMembers());
                        removedMembers.addAll(oldAlias.getZoneAliasMembers());
                        commonMembers.addAll(addedMembers);
                        commonMembers.retainAll(removedMembers);
                        addedMembers.removeAll(commonMembers);
                        removedMembers.removeAll(commonMembers);

                        for (ZoneAliasMemberEx member : addedMembers)
                        {
                            modifiedZoneAlias.addNewAliasMember(member);
                        }
                        if (populateFullyLoadedMZDB)
                        {
                            modifiedZoneAlias.setUnmodifiedZoneMembers(commonMembers);
                        }

                        for (ZoneAliasMemberEx member : removedMembers)
                        {
                            if (populateFullyLoadedMZDB)
                            {
                                modifiedZoneAlias.addDeletedAliasMember(member);
                            }
                            else
                            {
                                modifiedZoneAlias.addDeletedAliasMemberId(member.getId());
                            }
                        }

                        // copy the attributes of the new zone alias to the updated zone alias
                        copyZoneAliasAttribute(modifiedZoneAlias, newAlias);
                        if (isZoneContained)
                        {
                            // Inside a zone, an updated alias is recorded only when the result is
                            // fully loaded.
                            if (populateFullyLoadedMZDB)
                            {
                                modifiedZone.addUpdatedZoneAlias(modifiedZoneAlias);
                            }

                        }
                        else
                        {
                            modifiedZoneDb.addUpdatedZoneAlias(modifiedZoneAlias);
                        }
                    }
                    // member not changed
                    else
                    {
                        if (populateFullyLoadedMZDB)
                        {
                            if (isZoneContained)
                                modifiedZone.addUnModifiedZoneAlias(oldAlias);
                            else
                            {
                                modifiedZoneDb.addUnModifiedZoneAlias(oldAlias);
                            }
                        }
                    }

                    oldAliasesColl.remove(oldAlias);
                }
            }
            // now loop through each left out element and mark them as deleted.
            if (isZoneContained)
            {
                if (!oldAliasesColl.isEmpty())
                {
                    for (ZoneAliasEx alias : oldAliasesColl)
                    {
                        if (populateFullyLoadedMZDB)
                            modifiedZone.addDeletedZoneAlias(alias);
                        else
                        {
                            // Inside a zone, deleted aliases are listed by name. At database level
                            // they are listed by id.
                            modifiedZone.addDeletedZoneAliasName(alias.getName());
                        }
                    }
                }
                return modifiedZone;
            }
            else
            {
                if (!oldAliasesColl.isEmpty())
                {
                    for (ZoneAliasEx alias : oldAliasesColl)
                    {
                        if (populateFullyLoadedMZDB)
                            modifiedZoneDb.addDeletedZoneAlias(alias);
                        else
                        {
                            modifiedZoneDb.addDeletedZoneAliasId(alias.getId());
                        }
                    }
                }
            }
        }
        return modifiedZoneDb;

    }

    /**
     * Builds a name lookup. With duplicate names, the last element wins, so only one of them can
     * be matched and the others are reported as deleted. A null collection gives null.
     */
    private static HashMap<String, ZoneSetEx> getZoneSetNameMap(Collection<ZoneSetEx> theZoneSets)
    {
        if (theZoneSets != null)
        {
            HashMap<String, ZoneSetEx> zoneSetMap = new HashMap<String, ZoneSetEx>();
            for (ZoneSetEx zoneSet : theZoneSets)
            {
                zoneSetMap.put(zoneSet.getName(), zoneSet);
            }
            return zoneSetMap;
        }
        return null;

    }

    /**
     * Keyed by name only. Zones of the same name but a different element type overwrite each other
     * here; the type check happens in getZoneOfNameAndType.
     */
    private static HashMap<String, ZoneEx> getZoneNameMap(Collection<ZoneEx> theZones)
    {
        if (theZones != null)
        {
            HashMap<String, ZoneEx> zoneMap = new HashMap<String, ZoneEx>();
            for (ZoneEx zone : theZones)
            {
                zoneMap.put(zone.getName(), zone);
            }
            return zoneMap;
        }
        return null;

    }

    private static HashMap<String, ZoneAliasEx> getZoneAliasNameMap(Collection<ZoneAliasEx> theAliases)
    {
        if (theAliases != null)
        {
            HashMap<String, ZoneAliasEx> aliasMap = new HashMap<String, ZoneAliasEx>();
            for (ZoneAliasEx alias : theAliases)
            {
                aliasMap.put(alias.getName(), alias);
            }
            return aliasMap;
        }
        return null;
    }

    /**
     * The first argument receives the values, the second supplies them, whatever the parameter
     * names suggest.
     */
    public static void copyZoneSetExAttributes(ZoneSet newZoneSet, ZoneSet oldZoneSet)
    {
        newZoneSet.setId(oldZoneSet.getId());
        newZoneSet.setName(oldZoneSet.getName());
        newZoneSet.setZoneDbId(oldZoneSet.getZoneDbId());
        newZoneSet.setActive(oldZoneSet.getActive());
    }

    /**
     * Copies id, name, types, db id and the activate and failover settings from the second zone
     * onto the first.
     */
    public static void copyZoneExAttributes(Zone newZone, Zone oldZone)
    {
        newZone.setId(oldZone.getId());
        newZone.setName(oldZone.getName());
        newZone.setSubType(oldZone.getSubType());
        newZone.setType(oldZone.getType());
        newZone.setZoneDbId(oldZone.getZoneDbId());
        newZone.setActivate(oldZone.getActivate());
        newZone.setConfiguredActivate(oldZone.getConfiguredActivate());
        newZone.setConfiguredFailover(oldZone.getConfiguredFailover());
        newZone.setEnabledActivate(oldZone.getEnabledActivate());
        newZone.setEnabledFailover(oldZone.getEnabledFailover());
    }

    public static void copyZoneAliasAttribute(ZoneAlias newZoneAlias, ZoneAlias oldZoneAlias)
    {
        newZoneAlias.setId(oldZoneAlias.getId());
        newZoneAlias.setName(oldZoneAlias.getName());
        newZoneAlias.setZoneDbId(oldZoneAlias.getZoneDbId());
    }

    public static void copyZoneDBAttributes(ZoneDb newZoneDb, ZoneDb oldZoneDb)
    {
        newZoneDb.setCreated(oldZoneDb.getCreated());
        newZoneDb.setCreatedBy(oldZoneDb.getCreatedBy());
        newZoneDb.setName(oldZoneDb.getName());
        newZoneDb.setId(oldZoneDb.getId());
        newZoneDb.setFabricId(oldZoneDb.getFabricId());
        newZoneDb.setLastApplied(oldZoneDb.getLastApplied());
        newZoneDb.setLastAppliedBy(oldZoneDb.getLastAppliedBy());
        newZoneDb.setLastModified(oldZoneDb.getLastModified());
        newZoneDb.setLastModifiedBy(oldZoneDb.getLastModifiedBy());
        newZoneDb.setOffline(oldZoneDb.getOffline());
    }

    /**
     * Copies every listed member field from oldZM onto newZM, including id and parent.
     */
    public static void copyZoneMemberElementAttribute(ZoneMemberInterface newZM, ZoneMemberInterface oldZM)
    {
        newZM.setId(oldZM.getId());
        newZM.setMemberType(oldZM.getMemberType());
        newZM.setValue(oldZM.getValue());
        newZM.setParentId(oldZM.getParentId());
        newZM.setParentName(oldZM.getParentName());
        newZM.setEndDeviceType(oldZM.getEndDeviceType());
        newZM.setVendorName(oldZM.getVendorName());
        newZM.setPortName(oldZM.getPortName());
        newZM.setSwitchName(oldZM.getSwitchName());
        newZM.setOnlineState(oldZM.isOnlineState());
        newZM.setFcAddress(oldZM.getFcAddress());
        newZM.setHexValue(oldZM.getHexValue());
    }
    
    /**
     * This method computes the checksum value for zone database, and check the 
     * result is different between two zone databases.
     * @param oldZoneDB
     * @param newZoneDB
     * @param zoningElementComparator
     * @return true is Differ, false otherwise
     */
    
    public static boolean isZoneDBsDifferent(ZoneDatabase oldZoneDB, ZoneDatabase newZoneDB, Comparator zoningElementComparator) 

    {
    	// A null name is treated as the empty string, so a null name and an empty name compare
    	// equal.
    	String oldName = oldZoneDB.getName() != null ? oldZoneDB.getName() : "";
    	String newName = newZoneDB.getName() != null ? newZoneDB.getName() : "";
        StringBuffer oldZoneDBSB = new StringBuffer(oldName);
        StringBuffer newZoneDBSB = new StringBuffer(newName);
    	
    	// The database compare string is the name, then the zone sets (each with its zones), then
    	// the top-level zones, then the aliases. All parts are joined with no separator.
    	oldZoneDBSB.append(getZoneSetCompareString(oldZoneDB.getZoneSets(), zoningElementComparator, false));
    	oldZoneDBSB.append(getZoneCompareString(oldZoneDB.getZones(), zoningElementComparator, false));
    	oldZoneDBSB.append(getZoneAliasCompareString(oldZoneDB.getZoneAliases(), zoningElementComparator));
    	
        Adler32 checksumCalculator1 = new Adler32();
        // Only the Adler32 checksums are compared, not the strings. getBytes uses the platform
        // default charset.
        checksumCalculator1.update(oldZoneDBSB.toString().getBytes());
        long checksumOld = checksumCalculator1.getValue();
    	
    	newZoneDBSB.append(getZoneSetCompareString(newZoneDB.getZoneSets(), zoningElementComparator, false));
    	newZoneDBSB.append(getZoneCompareString(newZoneDB.getZones(), zoningElementComparator, false));
    	newZoneDBSB.append(getZoneAliasCompareString(newZoneDB.getZoneAliases(), zoningElementComparator));

        Adler32 checksumCalculator2 = new Adler32();
        checksumCalculator2.update(newZoneDBSB.toString().getBytes());
        long checksumNew = checksumCalculator2.getValue();
    	// if the checksums are not same, there is a difference
    	if (checksumOld != checksumNew) {return true;}

        return false;
    	
    }
    
    /**
     * This method computes the checksum value for ity for ZoneSet , and check the 
     * result is different between two ZoneSet.
     * @param oldZoneSet
     * @param newZoneSet
     * @param zoningElementComparator
     * @return true is Differ, false otherwise
     */
    
    public static boolean isZoneSetsDifferent(ZoneSetEx oldZoneSet, ZoneSetEx newZoneSet, Comparator zoningElementComparator) 
    {
    	return isZoneSetsDifferent(oldZoneSet, newZoneSet, zoningElementComparator, false);
    }
    
    /**
     * This method computes the checksum value for ity for ZoneSet , and check the 
     * result is different between two ZoneSet.
     * @param oldZoneSet
     * @param newZoneSet
     * @param zoningElementComparator
     * @param normalize
     * @return true is Differ, false otherwise
     */
    
    public static boolean isZoneSetsDifferent(ZoneSetEx oldZoneSet, ZoneSetEx newZoneSet, Comparator zoningElementComparator, boolean normalize) 
    {
    	boolean result = false;
    	Collection<ZoneSetEx> zoneSetColl = new ArrayList<ZoneSetEx>();
    	
    	// One single-element collection is reused. The old zone set is removed before the new one
    	// is added, so each compare string covers exactly one zone set.
    	zoneSetColl.add(oldZoneSet);
    	StringBuffer oldZoneSB = getZoneSetCompareString(zoneSetColl, zoningElementComparator, normalize);
    	zoneSetColl.remove(oldZoneSet);
    	
    	zoneSetColl.add(newZoneSet);
    	StringBuffer newZoneSB = getZoneSetCompareString(zoneSetColl,zoningElementComparator, normalize);
    	

        Adler32 checksumCalculator1 = new Adler32();
        checksumCalculator1.update(oldZoneSB.toString().getBytes());
        long checksumOld = checksumCalculator1.getValue();

        Adler32 checksumCalculator2 = new Adler32();
        checksumCalculator2.update(newZoneSB.toString().getBytes());
        long checksumNew = checksumCalculator2.getValue();
    	
    	// if the checksums are not same, there is a difference
    	if (checksumOld != checksumNew) { result = true;}
        
        return result;
    }
    
    /**
     * This method computes the checksum value for ity for Zone , and check the 
     * result is different between two Zone.
     * @param oldZone
     * @param newZone
     * @param zoningElementComparator
     * @return true is Differ, false otherwise
     */
    
    public static boolean isZonesDifferent(ZoneEx oldZone, ZoneEx newZone, Comparator zoningElementComparator) 
    {
        // The two-argument form compares zones without normalizing, so members and aliases are
        // compared separately.
        return isZonesDifferent(oldZone, newZone, zoningElementComparator, false);
    }
    
    
    /**
     * This method computes the checksum value for ity for Zone , and check the 
     * result is different between two Zone.
     * @param oldZone
     * @param newZone
     * @param zoningElementComparator
     * @param normalize
     * @return true is Differ, false otherwise
     */
    
    public static boolean isZonesDifferent(ZoneEx oldZone, ZoneEx newZone, Comparator zoningElementComparator, boolean normalize) 
    {
    	boolean result = false;
    	Collection<ZoneEx> zoneColl = new ArrayList<ZoneEx>();
    	
    	// Same single-element reuse as for zone sets, so each string describes exactly one zone.
    	zoneColl.add(oldZone);
    	StringBuffer oldZoneSB = getZoneCompareString(zoneColl, zoningElementComparator, normalize);
    	zoneColl.remove(oldZone);
    	
    	zoneColl.add(newZone);
    	StringBuffer newZoneSB = getZoneCompareString(zoneColl, zoningElementComparator, normalize);
    	
        Adler32 checksumCalculator1 = new Adler32();
        checksumCalculator1.update(oldZoneSB.toString().getBytes());
        long checksumOld = checksumCalculator1.getValue();
        
        Adler32 checksumCalculator2 = new Adler32();
        checksumCalculator2.update(newZoneSB.toString().getBytes());
        long checksumNew = checksumCalculator2.getValue();
    	
    	// if the checksums are not same, there is a difference
    	if (checksumOld != checksumNew) { result = true;}
        
        return result;
    }

    /**
     * This method computes the checksum value for ity for AliasEx , and check the 
     * result is different between two AliasEx.
     * @param oldAlias
     * @param newAlias
     * @param zoningElementComparator
     * @return true is Differ, false otherwise
     */
    public static boolean isZoneAliasesDifferent(ZoneAliasEx oldAlias, ZoneAliasEx newAlias, Comparator zoningElementComparator) 
    {
    	boolean result = false;
    	Collection<ZoneAliasEx> aliasColl = new ArrayList<ZoneAliasEx>();
    	
    	aliasColl.add(oldAlias);
    	StringBuffer oldZoneSB = getZoneAliasCompareString(aliasColl, zoningElementComparator);
    	aliasColl.remove(oldAlias);
    	
    	aliasColl.add(newAlias);
    	StringBuffer newZoneSB = getZoneAliasCompareString(aliasColl, zoningElementComparator);
    	
        Adler32 checksumCalculator1 = new Adler32();
        checksumCalculator1.update(oldZoneSB.toString().getBytes());
        long checksumOld = checksumCalculator1.getValue();
        
        Adler32 checksumCalculator2 = new Adler32();
        checksumCalculator2.update(newZoneSB.toString().getBytes());
        long checksumNew = checksumCalculator2.getValue();
    	
    	// if the checksums are not same, there is a difference
    	if (checksumOld != checksumNew) { result = true;}
        
        return result;
    }
    
    /**
     * ZoneDb-Zoneset collection compile the zonsets, zones, zoneAliases and ZoneMember members
     * into set of string so that they can be logically compare for their ordering by sorting them
     * All ZoneSet members are sorted using ZoningElementComparator class, so that they are
     * sorted as per ZM before creating a string.
     * 
     * @param zonesets
     * @param zoningElementComparator
     * @param normalize
     * @return
     */
    private static StringBuffer getZoneSetCompareString(Collection<ZoneSetEx> zonesets,
        Comparator zoningElementComparator, boolean normalize)
    {
        StringBuffer zoneSetSb = new StringBuffer();
        List<ZoneSetEx> zoneSetList = new ArrayList<ZoneSetEx>(zonesets);
        // Sorting with the supplied comparator makes the string independent of collection order.
        // Reordered zone sets with the same content give the same string.
        Collections.sort(zoneSetList, zoningElementComparator);
        for (ZoneSetEx zoneset : zoneSetList)
        {
            zoneSetSb.append(zoneset.getName());
            zoneSetSb.append(getZoneCompareString(zoneset.getZones(), zoningElementComparator, normalize));
        }
        return zoneSetSb;
    }

    /**
     * ZoneDb-Zone collection compile the zones, zoneAliases and ZoneMember members into set of
     * string so that they can be logically compare for their ordering by sorting them All Zone
     * members are sorted using ZoningElementComparator class, so that they are sorted as per ZM
     * before creating a string.
     * 
     * This means that if one has the same members as zoneTwo, but they are re-ordered, it will be the same in this sort.
     * When normalize is set, the zone members and the members of its aliases are merged into one
     * sorted set of values.
     * 
     * @param zones
     * @param zoningElementComparator
     * @param normalize
     * @return
     */
    private static StringBuffer getZoneCompareString(Collection<ZoneEx> zones,
        Comparator zoningElementComparator, boolean normalize)
    {
        StringBuffer zoneSb = new StringBuffer();
        List<ZoneEx> zoneList = new ArrayList<ZoneEx>(zones);
        // The comparator must accept ZoneEx here, and also zone sets, aliases, members and plain
        // strings elsewhere in this class, since the same instance sorts all of them.
        Collections.sort(zoneList, zoningElementComparator);
        for (ZoneEx zone : zoneList)
        {
            zoneSb.append(zone.getName());
            // The name and type of a zone are both part of its fingerprint, so a type change alone
            // counts as a difference.
            zoneSb.append(zone.getType());
            // TI zones also compare their configured activate and failover settings
            if (zone.getZoningElementType().equals(ZoningElementType.TI_ZONE)) {
                zoneSb.append(zone.getConfiguredActivate());
                zoneSb.append(zone.getConfiguredFailover());
            }
            
            if (normalize) {
                // With normalize, direct member values and the values of members reached through
                // aliases are merged into one set. Duplicates collapse, and moving a value between
                // a zone and its alias does not count as a change.
                Set<String> members = new HashSet<String>();
                
                Collection<ZoneMemberEx> zoneMembers = zone.getZoneMembers();
                for (ZoneMemberEx zoneMember : zoneMembers) {
                    members.add(zoneMember.getValue());
                }
                
                for (ZoneAliasEx alias : zone.getZoneAliases()) {
                    for (ZoneAliasMemberEx member : alias.getZoneAliasMembers()) {
                        members.add(member.getValue());
                    }
                }
                
                List<String> memberList = new ArrayList<String>(members);
                // The merged values are plain Strings, so the comparator has to handle String
                // arguments here.
                Collections.sort(memberList, zoningElementComparator);
                
                for (String member : memberList) {
                    zoneSb.append(member);
                }
                
            } else {
                // Without normalize, only the zone's direct members are listed here, sorted by the
                // comparator. Their aliases are appended below.
                List<ZoneMemberInterface> members = new ArrayList<ZoneMemberInterface> (zone.getZoneMembers());
            
                Collections.sort(members, zoningElementComparator);
                for (ZoneMemberInterface member : members)
                {
                    zoneSb.append(member.getValue());
                }
            }
            
            // With normalize, alias names are left out entirely. Only the merged member values
            // represent the aliases.
            if (!normalize) {
                zoneSb.append(getZoneAliasCompareString((zone.getZoneAliases()), zoningElementComparator));
            }
        }
        return zoneSb;
    }

    private static StringBuffer getZoneAliasCompareString(Collection<ZoneAliasEx> aliases,
        Comparator zoningElementComparator)
    {
        StringBuffer aliasSb = new StringBuffer();
        List<ZoneAliasEx> aliasList = new ArrayList<ZoneAliasEx>(aliases);
        // Aliases and their members are both sorted, so reordering either does not change the
        // string. Each alias adds its name followed by its member values.
        Collections.sort(aliasList, zoningElementComparator);
        for (ZoneAliasEx alias : aliasList)
        {
            aliasSb.append(alias.getName());
            List<ZoneAliasMemberEx> members = new ArrayList<ZoneAliasMemberEx>(alias
                .getZoneAliasMembers());
            Collections.sort(members, zoningElementComparator);
            for (ZoneAliasMemberEx member : members)
            {
                aliasSb.append(member.getValue());
            }
        }
        return aliasSb;
    }


}
