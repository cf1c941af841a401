/*
 * Groups zone changes into new, updated, deleted and unmodified buckets on top of
 * ZoningElementCollections, with ZoneEx entries, ModifiedZone for updates and Integer database ids
 * for deletions. Every method hands its call to the inherited generic method, so this class only
 * fixes the types and gives zone-specific names. ModifiedZoneConfig creates one of these on first
 * use and routes its zone calls through it. Deleted zones have two buckets, ids and objects, and
 * each has its own has method.
 */
package com.obroren.dcm.zoning.common;

import com.obroren.dcm.zoning.common.model.ZoneEx;

import java.io.Serializable;
import java.util.Collection;

public class ModifiedZoneCollections extends ZoningElementCollections<ZoneEx, ModifiedZone, Integer>
        implements Serializable {

    public ModifiedZoneCollections() {

    }

    /**
     * Records a deletion by database id only; ModifiedZoneConfig's hasDeletedZoneNames does not
     * look at this bucket.
     */
    public void addDeletedZoneId(Integer deletedDbId) {
        addDeletedElementId(deletedDbId);
    }

    public void removeDeletedZoneId(Integer deletedDbId) {
        removeDeletedElementId(deletedDbId);
    }

    /**
     * Records a deletion as a whole ZoneEx object, which hasDeletedZones and
     * ModifiedZoneConfig.hasDeletedZoneNames count.
     */
    public void addDeletedZone(ZoneEx deletedZone) {
        addDeletedElement(deletedZone);
    }

    public void removeDeletedZone(ZoneEx deletedZone) {
        removeDeletedElement(deletedZone);
    }

    public void addUnModifiedZone(ZoneEx unModifiedZone) {
        addUnModifiedElement(unModifiedZone);
    }

    public void removeUnModifiedZone(ZoneEx unModifiedZone) {
        removeUnModifiedElement(unModifiedZone);
    }

    public void addNewZone(ZoneEx zone) {
        addNewElement(zone);
    }

    public void removeNewZone(ZoneEx zone) {
        removeNewElement(zone);
    }

    /**
     * Updated zones are stored as ModifiedZone, not ZoneEx, matching the base's updated-element
     * type.
     */
    public void addUpdatedZone(ModifiedZone zone) {
        addUpdatedElement(zone);
    }

    public void removeUpdatedZone(ModifiedZone zone) {
        removeUpdatedElement(zone);
    }

    /*
     * Delegates to ZoningElementCollections.getDeletedElementIds()
     */
    public Collection<Integer> getDeletedZoneIds() {
        return getDeletedElementIds();
    }

    /*
     * Delegates to ZoningElementCollections.setDeletedElementIds()
     */
    public void setDeletedZoneIds(Collection<Integer> deletedZones) {
        setDeletedElementIds(deletedZones);
    }

    /*
     * Delegates to ZoningElementCollections.getDeletedElements()
     */
    public Collection<ZoneEx> getDeletedZones() {
        return getDeletedElements();
    }

    /*
     * Delegates to ZoningElementCollections.setDeletedElements()
     */
    public void setDeletedZones(Collection<ZoneEx> deletedZones) {
        setDeletedElements(deletedZones);
    }

    /*
     * Delegates to ZoningElementCollections.getNewElements()
     */
    public Collection<ZoneEx> getNewZones() {
        return getNewElements();
    }

    /*
     * Delegates to ZoningElementCollections.setNewElements()
     */
    public void setNewZones(Collection<ZoneEx> newZones) {
        setNewElements(newZones);
    }

    /*
     * Delegates to ZoningElementCollections.getUpdatedElements()
     */
    public Collection<ModifiedZone> getUpdatedZones() {
        return getUpdatedElements();
    }

    /*
     * Delegates to ZoningElementCollections.setUpdatedElements()
     */
    public void setUpdatedZones(Collection<ModifiedZone> updatedZones) {
        setUpdatedElements(updatedZones);
    }

    public Collection<ZoneEx> getUnModifiedZones() {
        return getUnModifiedElements();
    }

    /**
     * Replaces the whole unmodified bucket at once rather than one entry.
     */
    public void setUnModifiedZones(Collection<ZoneEx> Zones) {
        setUnModifiedElements(Zones);
    }

    /*
     * Delegates to ZoningElementCollections.getNewElements()
     */
    public boolean hasNewZones() {
        return (getNewElements().size() > 0);
    }

    /*
     * Delegates to ZoningElementCollections.getUpdatedElements()
     */
    public boolean hasUpdatedZones() {
        return (getUpdatedElements().size() > 0);
    }

    /*
     * Delegates to ZoningElementCollections.getDeletedElements()
     */
    public boolean hasDeletedZones() {
        // Looks only at deleted ZoneEx objects; ids added through addDeletedZoneId are counted by
        // hasDeletedZoneIds instead.
        return (getDeletedElements().size() > 0);
    }

    /*
     * Delegates to ZoningElementCollections.getDeletedElementIds()
     */
    public boolean hasDeletedZoneIds() {
        // Looks only at the deleted id bucket, so a zone recorded only as a deleted object leaves
        // this false.
        return (getDeletedElementIds().size() > 0);
    }

    public boolean hasUnModifiedZones() {
        return (getUnModifiedElements().size() > 0);
    }

}
