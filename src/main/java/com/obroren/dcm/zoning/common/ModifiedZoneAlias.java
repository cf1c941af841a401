package com.obroren.dcm.zoning.common;

import com.obroren.dcm.zoning.common.model.ZoneAliasEx;
import com.obroren.dcm.zoning.common.model.ZoneAliasMemberEx;

import java.io.Serializable;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.Set;

/**
 * A ZoneAlias that also records its pending member changes: members added, members deleted (as
 * objects or by id) and, in the fully loaded form, the members left unchanged.
 */
public class ModifiedZoneAlias extends ZoneAliasEx implements Serializable {
    /**
     * Insertion-ordered sets. Duplicates are dropped by ZoneAliasMemberEx.equals, so members with
     * equal keys collapse into one, and key-less members are kept one per instance.
     */
    private Collection<ZoneAliasMemberEx> newAliasMembers = new LinkedHashSet<ZoneAliasMemberEx>();
    private Collection<ZoneAliasMemberEx> deletedAliasMembers = new LinkedHashSet<ZoneAliasMemberEx>();
    private Collection<ZoneAliasMemberEx> unmodifiedAliasMembers = new LinkedHashSet<ZoneAliasMemberEx>();
    private Collection<Integer> deletedAliasMemberIds = new LinkedHashSet<Integer>();

    public void addNewAliasMember(ZoneAliasMemberEx member) {
        newAliasMembers.add(member);
    }

    /**
     * Returns the live set; changes made by the caller alter this record.
     */
    public Collection<ZoneAliasMemberEx> getNewAliasMembers() {
        return newAliasMembers;
    }

    public boolean hasNewAliasMembers() {
        return !newAliasMembers.isEmpty();
    }

    public void addDeletedAliasMember(ZoneAliasMemberEx member) {
        deletedAliasMembers.add(member);
    }

    public void addDeletedAliasMemberId(Integer id) {
        deletedAliasMemberIds.add(id);
    }

    public Collection<Integer> getDeletedAliasMemberIds() {
        return deletedAliasMemberIds;
    }

    public boolean hasDeletedAliasMemberIds() {
        return !deletedAliasMemberIds.isEmpty();
    }

    /**
     * A changed member is recorded as one deleted and one new member, so none is modified in place.
     */
    public boolean hasModifiedAliasMembers() {
        return false;
    }

    /**
     * Keeps the caller's set itself, and null is accepted.
     */
    public void setUnmodifiedZoneMembers(Set<ZoneAliasMemberEx> members) {
        unmodifiedAliasMembers = members;
    }

    /**
     * Copies the name onto the target alias when it is set; returns whether anything was copied.
     */
    public boolean applyUpdatedProperties(ZoneAliasEx zoneAlias) {
        // A null name means unchanged, so the target keeps its name.
        if (getName() != null) {
            zoneAlias.setName(getName());
            return true;
        }
        return false;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("ZoneAlias ID = ").append(getId()).append(", name: ").append(getName());
        sb.append(", new members: ").append(newAliasMembers);
        sb.append(", deleted members: ").append(deletedAliasMembers);
        sb.append(", deleted member IDs: ").append(deletedAliasMemberIds);
        return sb.toString();
    }
}
