/*
 * Extends a zone with change tracking: member, alias and alias-name changes go into three
 * collection objects. Each is created the first time a setter, adder or getter reaches it, while
 * the has-methods test for null first, so asking never creates one. applyChangedProperties
 * compares an old and a new zone, takes the differing properties onto this object, and also
 * records type, subtype and activate in fields of their own. applyUpdatedProperties later copies
 * what is set here onto another zone. toString prints "[-]" for each collection never created.
 */
package com.obroren.dcm.zoning.common;

import com.obroren.dcm.zoning.common.model.ZoneAliasEx;
import com.obroren.dcm.zoning.common.model.ZoneEx;
import com.obroren.dcm.zoning.common.model.ZoneMemberEx;

import java.io.Serializable;
import java.util.Collection;
import java.util.Set;

/**
 * A Zone that also records its pending changes: members added and deleted (as objects or by id),
 * aliases added, updated and deleted (as objects, or by name in the thin form), the way
 * ModifiedZoneConfig records the changes of a zone set. The change collections are created lazily.
 */
public class ModifiedZone extends ZoneEx implements Serializable {
    /**
     * These three stay null until a getValid method creates them; the has-methods read them
     * directly so a check creates nothing.
     */
    private ModifiedZoneMemberCollections zoneMemberCollections;
    private ModifiedZoneAliasCollections zoneAliasCollections;
    private ModifiedNameCollections zoneAliasNamesCollections;
    /** ZoneEx reads a null activate as 0, so a changed activate is kept here to tell it from no change. */
    private Short changedActivate;
    /** ZoneEx starts every zone as type 2, subtype 0, so a changed type and subtype are kept here too. */
    private Integer changedType;
    private Integer changedSubType;

    public void setNewZoneMember(Set<ZoneMemberEx> members) {
        getValidZoneMemberCollections().setNewZoneMembers(members);
    }

    /**
     * Creates the member collections if needed, so calling this on an untouched zone makes
     * toString print the collections' own text instead of "[-]".
     */
    public Collection<ZoneMemberEx> getNewZoneMembers() {
        return getValidZoneMemberCollections().getNewZoneMembers();
    }

    public boolean hasNewZoneMembers() {
        return zoneMemberCollections != null && zoneMemberCollections.hasNewZoneMembers();
    }

    public void setDeletedZoneMember(Set<ZoneMemberEx> members) {
        getValidZoneMemberCollections().setDeletedZoneMembers(members);
    }

    public void setUnmodifiedZoneMembers(Set<ZoneMemberEx> members) {
        getValidZoneMemberCollections().setUnModifiedZoneMembers(members);
    }

    public void addDeletedZoneMemberId(Integer id) {
        getValidZoneMemberCollections().addDeletedZoneMemberId(id);
    }

    public Collection<Integer> getDeletedZoneMemberIds() {
        return getValidZoneMemberCollections().getDeletedZoneMemberIds();
    }

    public boolean hasDeletedZoneMemberIds() {
        return zoneMemberCollections != null && zoneMemberCollections.hasDeletedZoneMemberIds();
    }

    public void addNewZoneAlias(ZoneAliasEx alias) {
        getValidZoneAliasCollections().addNewZoneAlias(alias);
    }

    public void addUpdatedZoneAlias(ModifiedZoneAlias alias) {
        getValidZoneAliasCollections().addUpdatedZoneAlias(alias);
    }

    public void addUnModifiedZoneAlias(ZoneAliasEx alias) {
        getValidZoneAliasCollections().addUnModifiedZoneAlias(alias);
    }

    public void addDeletedZoneAlias(ZoneAliasEx alias) {
        getValidZoneAliasCollections().addDeletedZoneAlias(alias);
    }

    /**
     * The thin form keeps only the alias name, in a ModifiedNameCollections apart from the alias
     * objects.
     */
    public void addNewZoneAliasName(String name) {
        getValidZoneAliasNamesCollections().addNewName(name);
    }

    public Collection<String> getNewZoneAliasNames() {
        return getValidZoneAliasNamesCollections().getNewElements();
    }

    public boolean hasNewZoneAliasNames() {
        return zoneAliasNamesCollections != null && zoneAliasNamesCollections.hasNewNames();
    }

    public void addDeletedZoneAliasName(String name) {
        getValidZoneAliasNamesCollections().addDeletedName(name);
    }

    public Collection<String> getDeletedZoneAliasNames() {
        return getValidZoneAliasNamesCollections().getDeletedElements();
    }

    public boolean hasDeletedZoneAliasNames() {
        return zoneAliasNamesCollections != null && zoneAliasNamesCollections.hasDeletedNames();
    }

    /**
     * Takes each property of the new zone that differs from the old one (per ModelHelper.changed);
     * returns true if any was taken.
     */
    public boolean applyChangedProperties(ZoneEx oldZone, ZoneEx newZone) {
        // Each property is checked on its own and set on this zone; the result is true if at least
        // one differed. Example: old type 2, new type 3 and all else equal sets changedType and
        // type to 3 and returns true.
        boolean updated = false;
        if (ModelHelper.changed(oldZone.getName(), newZone.getName())) {
            setName(newZone.getName());
            updated = true;
        }
        if (ModelHelper.changed(oldZone.getType(), newZone.getType())) {
            // A new value of null also counts as a change; changedType is then null, and
            // applyUpdatedProperties will not copy it.
            changedType = newZone.getType();
            setType(changedType);
            updated = true;
        }
        if (ModelHelper.changed(oldZone.getSubType(), newZone.getSubType())) {
            changedSubType = newZone.getSubType();
            setSubType(changedSubType);
            updated = true;
        }
        if (ModelHelper.changed(oldZone.getActivate(), newZone.getActivate())) {
            changedActivate = newZone.getActivate();
            setActivate(changedActivate);
            updated = true;
        }
        // The configured and enabled flags have no changed field of their own;
        // applyUpdatedProperties copies them whenever their getters are non-null.
        if (ModelHelper.changed(oldZone.getConfiguredActivate(), newZone.getConfiguredActivate())) {
            setConfiguredActivate(newZone.getConfiguredActivate());
            updated = true;
        }
        if (ModelHelper.changed(oldZone.getConfiguredFailover(), newZone.getConfiguredFailover())) {
            setConfiguredFailover(newZone.getConfiguredFailover());
            updated = true;
        }
        if (ModelHelper.changed(oldZone.getEnabledActivate(), newZone.getEnabledActivate())) {
            setEnabledActivate(newZone.getEnabledActivate());
            updated = true;
        }
        if (ModelHelper.changed(oldZone.getEnabledFailover(), newZone.getEnabledFailover())) {
            setEnabledFailover(newZone.getEnabledFailover());
            updated = true;
        }
        return updated;
    }

    /**
     * Copies only the properties set here (not null) onto the target zone; returns true if any
     * was copied.
     */
    public boolean applyUpdatedProperties(ZoneEx zone) {
        // No old value is consulted here: anything non-null on this object is copied, so a name
        // set by any means is copied even if it never changed.
        boolean updated = false;
        if (getName() != null) {
            zone.setName(getName());
            updated = true;
        }
        // Type, subtype and activate come from the changed fields, not the getters, so the
        // starting values ZoneEx gives them are not copied over the target's values.
        if (changedType != null) {
            zone.setType(changedType);
            updated = true;
        }
        if (changedSubType != null) {
            zone.setSubType(changedSubType);
            updated = true;
        }
        if (changedActivate != null) {
            zone.setActivate(changedActivate);
            updated = true;
        }
        if (getConfiguredActivate() != null) {
            zone.setConfiguredActivate(getConfiguredActivate());
            updated = true;
        }
        if (getConfiguredFailover() != null) {
            zone.setConfiguredFailover(getConfiguredFailover());
            updated = true;
        }
        if (getEnabledActivate() != null) {
            zone.setEnabledActivate(getEnabledActivate());
            updated = true;
        }
        if (getEnabledFailover() != null) {
            zone.setEnabledFailover(getEnabledFailover());
            updated = true;
        }
        return updated;
    }

    /**
     * Creates the collections on first use and keeps them, so later calls add to the same object.
     */
    private ModifiedZoneMemberCollections getValidZoneMemberCollections() {
        if (zoneMemberCollections == null) {
            zoneMemberCollections = new ModifiedZoneMemberCollections();
        }
        return zoneMemberCollections;
    }

    private ModifiedZoneAliasCollections getValidZoneAliasCollections() {
        if (zoneAliasCollections == null) {
            zoneAliasCollections = new ModifiedZoneAliasCollections();
        }
        return zoneAliasCollections;
    }

    private ModifiedNameCollections getValidZoneAliasNamesCollections() {
        if (zoneAliasNamesCollections == null) {
            zoneAliasNamesCollections = new ModifiedNameCollections();
        }
        return zoneAliasNamesCollections;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("Zone ID = ").append(getId()).append(", name: ").append(getName());
        sb.append("\n  members: ").append(zoneMemberCollections == null ? "[-]" : zoneMemberCollections.toString());
        sb.append("\n  aliases: ").append(zoneAliasCollections == null ? "[-]" : zoneAliasCollections.toString());
        sb.append("\n  alias names: ").append(zoneAliasNamesCollections == null ? "[-]" : zoneAliasNamesCollections.toString());
        return sb.toString();
    }
}
