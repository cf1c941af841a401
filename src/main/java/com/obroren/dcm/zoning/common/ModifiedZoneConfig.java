/*
 * Holds a zone set's own property changes together with pending changes to its zones and zone
 * names. Name and active values sit in the inherited ZoneSet fields, where null means not set.
 * applyUpdatedProperties copies set values onto another ZoneSet, and applyChangedProperties fills
 * them in from an old and new pair. Zone and name changes go into two collections that are created
 * on first use by the private getValid methods. hasNewZoneNames and hasDeletedZoneNames read the
 * fields directly, so they never create a collection.
 */
package com.obroren.dcm.zoning.common;

import com.obroren.dcm.domain.model.zoning.ZoneSet;
import com.obroren.dcm.zoning.common.model.ZoneEx;
import com.obroren.dcm.zoning.common.model.ZoningElement;
import com.obroren.dcm.zoning.common.model.ZoningElementType;

import java.io.Serializable;
import java.util.Collection;

public class ModifiedZoneConfig extends ZoneSet implements Serializable, ZoningElement {
    /**
     * Stays null until a zone name method or addNewZone first needs it.
     */
    private ModifiedNameCollections zoneNamesCollections;
    /**
     * Stays null until a zone method first needs it; reading methods such as getNewZones also
     * create it.
     */
    private ModifiedZoneCollections zoneCollections;

    public ModifiedZoneConfig() {

    }

    public ModifiedZoneConfig(int zoneSetDbid) {
        setId(zoneSetDbid);
    }

    public void setActiveFlag(boolean active) {
        // Maps the flag onto the short active field: true stores 1, false stores 0.
        super.setActive(active ? (short) 1 : (short) 0);
    }

    /**
     * Returns the field as it is, so it is null if no name method has run yet, unlike
     * getNewZoneNames, which creates the collection.
     */
    public ModifiedNameCollections getZoneNamesCollections() {
        return zoneNamesCollections;
    }

    public Collection<String> getNewZoneNames() {
        return getValidZoneNamesCollections().getNewElements();
    }

    public Collection<String> getDeletedZoneNames() {
        return getValidZoneNamesCollections().getDeletedElements();
    }

    public void addDeletedZoneName(String name) {
        getValidZoneNamesCollections().addDeletedName(name);
    }

    public void removeDeletedZoneName(String name) {
        getValidZoneNamesCollections().removeDeletedName(name);
    }

    public void addNewZoneName(String name) {
        getValidZoneNamesCollections().addNewName(name);
    }

    public void removeNewZoneName(String name) {
        getValidZoneNamesCollections().removeNewName(name);
    }

    public ModifiedZoneCollections getZoneCollections() {
        return zoneCollections;
    }

    public Collection<ZoneEx> getNewZones() {
        return getValidZoneCollections().getNewElements();
    }

    public Collection<ModifiedZone> getUpdatedZones() {
        return getValidZoneCollections().getUpdatedElements();
    }

    public Collection<ZoneEx> getDeletedZones() {
        return getValidZoneCollections().getDeletedElements();
    }

    public Collection<ZoneEx> getUnModifiedZones() {
        return getValidZoneCollections().getUnModifiedElements();
    }

    public void addDeletedZone(ZoneEx deletedZone) {
        getValidZoneCollections().addDeletedZone(deletedZone);
    }

    public void removeDeletedZone(ZoneEx deletedZone) {
        getValidZoneCollections().removeDeletedZone(deletedZone);
    }

    public void addNewZone(ZoneEx zone) {
        // Also records the zone's name as a new name, which keeps the name-level changes in step
        // with the zone; the zone must not be null because getName is called on it.
        getValidZoneCollections().addNewZone(zone);
        addNewZoneName(zone.getName());
    }

    public void removeNewZone(ZoneEx zone) {
        getValidZoneCollections().removeNewZone(zone);
    }

    public void addUpdatedZone(ModifiedZone zone) {
        getValidZoneCollections().addUpdatedZone(zone);
    }

    public void removeUpdatedZone(ModifiedZone zone) {
        getValidZoneCollections().removeUpdatedZone(zone);
    }

    public void addUnModifiedZone(ZoneEx unModified) {
        getValidZoneCollections().addUnModifiedZone(unModified);
    }

    public void removeUnModifiedZone(ZoneEx unModified) {
        getValidZoneCollections().removeUnModifiedZone(unModified);
    }

    public boolean hasNewZoneNames() {
        // Because && binds tighter than ||, this is (names has new) or (zones has new). For
        // example, no name changes but one new zone gives true.
        return (zoneNamesCollections != null && zoneNamesCollections.hasNewNames() || (zoneCollections != null && zoneCollections.hasNewZones()));
    }

    public boolean hasDeletedZoneNames() {
        // Deleted zone objects count, but deleted zone ids in zoneCollections do not, because only
        // hasDeletedZones is checked.
        return (zoneNamesCollections != null && zoneNamesCollections.hasDeletedNames() || (zoneCollections != null && zoneCollections.hasDeletedZones()));

    }

    public boolean hasUpdatedProperties() {
        // Applies to a throwaway ZoneSet only for the return value, which is true when name or
        // active is set on this object.
        ZoneSet zoneSet = new ZoneSet();
        return (applyUpdatedProperties(zoneSet));

    }

    public boolean applyUpdatedProperties(ZoneSet zoneSet) {
        boolean updated = false;
        // Null is taken as not set, so only set values are copied; with name "A" and active null,
        // only the name is copied and the result is true.
        if (getName() != null) {
            zoneSet.setName(getName());
            updated = true;
        }
        if (getActive() != null) {
            zoneSet.setActive(getActive());
            updated = true;
        }
        return (updated);
    }

    public boolean applyChangedProperties(ZoneSet oldZsx, ZoneSet newZsx) {
        boolean updated = false;
        // ModelHelper.changed decides for each property. A changed value is copied from newZsx
        // into this object, where applyUpdatedProperties can later push it onward.
        if (changed(oldZsx.getName(), newZsx.getName())) {
            setName(newZsx.getName());
            updated = true;
        }

        if (changed(oldZsx.getActive(), newZsx.getActive())) {
            setActive(newZsx.getActive());
            updated = true;
        }
        return (updated);
    }

    private boolean changed(Object oldObj, Object newObj) {
        return (ModelHelper.changed(oldObj, newObj));
    }

    private ModifiedNameCollections getValidZoneNamesCollections() {
        // Created on first use so that callers never have to check for null before adding or
        // reading names.
        if (zoneNamesCollections == null) {
            zoneNamesCollections = new ModifiedNameCollections();
        }
        return zoneNamesCollections;
    }

    private ModifiedZoneCollections getValidZoneCollections() {
        if (zoneCollections == null) {
            zoneCollections = new ModifiedZoneCollections();
        }
        return zoneCollections;

    }

    private void appendZoneCollectionsString(StringBuffer sb) {
        // Only the names collection is printed and zone collections are left out; a null names
        // collection prints "[-]", so id 7 with no names gives "ZoneConfig ID = 7" then "[-]" on
        // the next line.
        if (zoneNamesCollections == null) {
            sb.append("[-]");
        } else {
            sb.append(zoneNamesCollections.toString());
        }

    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();

        sb.append("ZoneConfig ID = ").append(super.getId()).append("\n");
        appendZoneCollectionsString(sb);
        return (sb.toString());
    }

    @Override
    public ZoningElementType getZoningElementType() {

        // Always reports ZONE_SET, which identifies this object as a zone set to code that takes
        // ZoningElement.
        return ZoningElementType.ZONE_SET;
    }

    @Override
    public void setId(int id) {
        super.setId(id);

    }
}
