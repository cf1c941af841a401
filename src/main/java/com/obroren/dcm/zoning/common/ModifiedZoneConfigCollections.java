/*
 * Groups zone set changes into new, deleted and unmodified ZoneSetEx buckets, an updated bucket of
 * ModifiedZoneConfig and a deleted-id bucket of Integer database ids. Every method hands its call
 * to the matching inherited ZoningElementCollections method, so all state lives in the base. An
 * updated zone set carries its own nested zone and name changes, so this collection sits one level
 * above ModifiedZoneCollections. The has methods give true only when the named bucket holds at
 * least one entry.
 */
package com.obroren.dcm.zoning.common;

import com.obroren.dcm.zoning.common.model.ZoneSetEx;

import java.io.Serializable;
import java.util.Collection;

public class ModifiedZoneConfigCollections extends ZoningElementCollections<ZoneSetEx, ModifiedZoneConfig, Integer> implements
        Serializable {
    /*
     * Delegates to ZoningElementCollections.getDeletedElementIds()
     */
    public Collection<Integer> getDeletedZoneConfigIds() {
        return getDeletedElementIds();
    }

    /*
     * Delegates to ZoningElementCollections.setDeletedElementIds()
     */
    public void setDeletedZoneConfigIds(Collection<Integer> deletedZoneConfigs) {
        setDeletedElementIds(deletedZoneConfigs);
    }

    /**
     * Records a deletion by database id only, which hasDeletedZoneConfigIds counts.
     */
    public void addDeletedZoneConfigId(Integer deletedDbid) {
        addDeletedElementId(deletedDbid);
    }

    public void removeDeletedZoneConfigId(Integer deletedDbid) {
        removeDeletedElementId(deletedDbid);
    }

    /**
     * Records a deletion as a ZoneSetEx object in a bucket separate from the ids;
     * getDeletedZoneConfig reads it back.
     */
    public void addDeletedZoneConfig(ZoneSetEx deleted) {
        addDeletedElement(deleted);
    }

    public void removeDeletedZoneConfig(ZoneSetEx deleted) {
        removeDeletedElement(deleted);
    }

    /*
     * Delegates to ZoningElementCollections.getDeletedElements()
     */
    public Collection<ZoneSetEx> getDeletedZoneConfig() {
        return getDeletedElements();
    }

    /*
     * Delegates to ZoningElementCollections.setDeletedElements()
     */
    public void setDeletedZoneConfig(Collection<ZoneSetEx> deletedZoneConfigs) {
        setDeletedElements(deletedZoneConfigs);
    }

    /**
     * Despite the name, returns the unmodified ZoneSetEx elements themselves, not their ids.
     */
    public Collection<ZoneSetEx> getUnModifiedZoneConfigIds() {
        return getUnModifiedElements();
    }

    /**
     * Replaces the whole unmodified bucket with the given ZoneSetEx elements.
     */
    public void setUnModifiedZoneConfigIds(Collection<ZoneSetEx> unModifiedZoneConfigs) {
        setUnModifiedElements(unModifiedZoneConfigs);
    }

    public void addUnModifiedZoneConfig(ZoneSetEx unModified) {
        addUnModifiedElement(unModified);
    }

    public void removeUnModifiedZoneConfig(ZoneSetEx unModified) {
        removeUnModifiedElement(unModified);
    }

    /*
     * Delegates to ZoningElementCollections.getNewElements()
     */
    public Collection<ZoneSetEx> getNewZoneConfigs() {
        return getNewElements();
    }

    /*
     * Delegates to ZoningElementCollections.setNewElements()
     */
    public void setNewZoneConfigs(Collection<ZoneSetEx> newZoneConfigs) {
        setNewElements(newZoneConfigs);
    }

    public void addNewZoneConfig(ZoneSetEx zoneConfig) {
        addNewElement(zoneConfig);
    }

    public void removeNewZoneConfig(ZoneSetEx zoneConfig) {
        removeNewElement(zoneConfig);
    }

    /*
     * Delegates to ZoningElementCollections.getUpdatedElements()
     */
    public Collection<ModifiedZoneConfig> getUpdatedZoneConfigs() {
        return getUpdatedElements();
    }

    /*
     * Delegates to ZoningElementCollections.setUpdatedElements()
     */
    public void setUpdatedZoneConfigs(Collection<ModifiedZoneConfig> updatedZoneConfigs) {
        setUpdatedElements(updatedZoneConfigs);
    }

    /*
     * Delegates to ZoningElementCollections.addUpdatedElement()
     */
    public void addUpdatedZoneConfig(ModifiedZoneConfig zoneConfig) {
        // Each entry is a ModifiedZoneConfig, which holds the zone set's property changes along
        // with its zone and name changes.
        addUpdatedElement(zoneConfig);
    }

    /*
     * Delegates to ZoningElementCollections.removeUpdatedElement()
     */
    public void removeUpdatedZoneConfig(ModifiedZoneConfig zoneConfig) {
        removeUpdatedElement(zoneConfig);
    }

    /*
     * Delegates to ZoningElementCollections.getNewElements()
     */
    public boolean hasNewZoneConfigs() {
        // Counts new ZoneSetEx entries only; an empty bucket gives false.
        return (getNewElements().size() > 0);
    }

    /*
     * Delegates to ZoningElementCollections.getUpdatedElements()
     */
    public boolean hasUpdatedZoneConfigs() {
        return (getUpdatedElements().size() > 0);
    }

    /*
     * Delegates to ZoningElementCollections.getDeletedElementIds()
     */
    public boolean hasDeletedZoneConfigIds() {
        // Counts only the deleted id bucket, so zone sets recorded only as deleted objects leave
        // this false.
        return (getDeletedElementIds().size() > 0);
    }

    public boolean hasUnModifiedZoneConfigs() {
        // Gives true when at least one unmodified zone set has been recorded.
        return (getUnModifiedElements().size() > 0);
    }
}
