/*
 * Groups zone alias changes into new, updated, deleted and unmodified buckets by passing each call
 * to the generic ZoningElementCollections base. The base is typed with ZoneAliasEx for new,
 * deleted and unmodified entries, ModifiedZoneAlias for updated entries and Integer for deleted
 * database ids. Callers add or remove single entries, read or replace whole buckets through the
 * getters and setters, and use the has methods as emptiness checks before acting on a bucket. No
 * state is declared here; all storage is inherited.
 */
package com.obroren.dcm.zoning.common;

import com.obroren.dcm.zoning.common.model.ZoneAliasEx;

import java.io.Serializable;
import java.util.Collection;

public class ModifiedZoneAliasCollections
        extends ZoningElementCollections<ZoneAliasEx, ModifiedZoneAlias, Integer>
        implements Serializable {

    public ModifiedZoneAliasCollections() {

    }

    /**
     * A deleted alias can be recorded by database id alone or, through the ZoneAliasEx overload
     * below, as a whole object. The two forms go through separate inherited methods and are read
     * back through separate getters.
     */
    public void addDeletedZoneAlias(Integer deletedDbId) {
        addDeletedElementId(deletedDbId);
    }

    public void removeDeletedZoneAlias(Integer deletedDbId) {
        removeDeletedElementId(deletedDbId);
    }

    public void addDeletedZoneAlias(ZoneAliasEx deleted) {
        addDeletedElement(deleted);
    }

    public void removeDeletedZoneAlias(ZoneAliasEx deleted) {
        removeDeletedElement(deleted);
    }

    public void addUnModifiedZoneAlias(ZoneAliasEx unModified) {
        addUnModifiedElement(unModified);
    }

    public void removeUnModifiedZoneAlias(ZoneAliasEx unModified) {
        removeUnModifiedElement(unModified);
    }

    public void addNewZoneAlias(ZoneAliasEx zoneAlias) {
        addNewElement(zoneAlias);

    }

    public void removeNewZoneAlias(ZoneAliasEx zoneAlias) {
        removeNewElement(zoneAlias);
    }

    /**
     * Updated entries are the ModifiedZoneAlias type rather than ZoneAliasEx, matching the second
     * type argument of the base.
     */
    public void addUpdatedZoneAlias(ModifiedZoneAlias zoneAlias) {
        addUpdatedElement(zoneAlias);

    }

    public void removeUpdatedZoneAlias(ModifiedZoneAlias zoneAlias) {
        removeUpdatedElement(zoneAlias);
    }

    /*
     * Delegates to ZoningElementCollections.getDeletedElementIds()
     */
    public Collection<Integer> getDeletedZoneAliasIds() {
        return getDeletedElementIds();
    }

    /*
     * Delegates to ZoningElementCollections.setDeletedElementIds()
     */
    public void setDeletedZoneAliasIds(Collection<Integer> deletedZoneAliasIds) {
        setDeletedElementIds(deletedZoneAliasIds);
    }

    /*
     * Delegates to ZoningElementCollections.getDeletedElements()
     */
    public Collection<ZoneAliasEx> getDeletedZoneAliases() {
        return getDeletedElements();
    }

    /*
     * Delegates to ZoningElementCollections.setDeletedElements()
     */
    public void setDeletedZoneAliases(Collection<ZoneAliasEx> deletedZoneAliases) {
        setDeletedElements(deletedZoneAliases);
    }

    /*
     * Delegates to ZoningElementCollections.getNewElements()
     */
    public Collection<ZoneAliasEx> getNewZoneAliases() {
        return getNewElements();
    }

    /*
     * Delegates to ZoningElementCollections.setNewElements()
     */
    public void setNewZoneAliases(Collection<ZoneAliasEx> newZoneAliases) {
        setNewElements(newZoneAliases);
    }

    /*
     * Delegates to ZoningElementCollections.getUpdatedElements()
     */
    public Collection<ModifiedZoneAlias> getUpdatedZoneAliases() {
        return getUpdatedElements();
    }

    /*
     * Delegates to ZoningElementCollections.setUpdatedElements()
     */
    public void setUpdatedZoneAliases(Collection<ModifiedZoneAlias> updatedZoneAliases) {
        setUpdatedElements(updatedZoneAliases);
    }

    public Collection<ZoneAliasEx> getUnModifiedZoneAliases() {
        return getUnModifiedElements();
    }

    /**
     * Replaces the whole unmodified bucket in one call, unlike the add and remove methods, which
     * change one entry.
     */
    public void setUnModifiedZoneAliases(Collection<ZoneAliasEx> ZoneAliases) {
        setUnModifiedElements(ZoneAliases);
    }

    /*
     * Delegates to ZoningElementCollections.getNewElements()
     */
    public boolean hasNewZoneAliases() {
        // Gives true only when at least one new alias is held, so an empty bucket gives false.
        return (getNewElements().size() > 0);
    }

    /*
     * Delegates to ZoningElementCollections.getUpdatedElements()
     */
    public boolean hasUpdatedZoneAliases() {
        return (getUpdatedElements().size() > 0);
    }

    /*
     * Delegates to ZoningElementCollections.getDeletedElementIds()
     */
    public boolean hasDeletedZoneAliasIds() {
        // Counts only the deleted id bucket, so aliases recorded as deleted objects through
        // addDeletedZoneAlias(ZoneAliasEx) do not make this true.
        return (getDeletedElementIds().size() > 0);
    }

    public boolean hasUnModifiedZoneAliases() {
        return (getUnModifiedElements().size() > 0);
    }

}
