/*
 * Gives zone members a typed view over ZoningElementCollections. Every method forwards to the
 * matching generic method of the base class. New, updated and unmodified members are all
 * ZoneMemberEx. Deleted members can be recorded by Integer id or as ZoneMemberEx objects.
 */
package com.obroren.dcm.zoning.common;

import com.obroren.dcm.zoning.common.model.ZoneMemberEx;

import java.io.Serializable;
import java.util.Collection;

/**
 * Unlike the zone holders used by ModifiedZoneDatabase, an updated member here has the same type
 * as a new one, ZoneMemberEx.
 */
public class ModifiedZoneMemberCollections extends ZoningElementCollections<ZoneMemberEx, ZoneMemberEx, Integer> implements Serializable {

	public Collection<Integer> getDeletedZoneMemberIds() {
		return this.getDeletedElementIds();
	}

	/**
	 * Replaces the base class's deleted-id collection through setDeletedElementIds rather than
	 * adding to it.
	 */
	public void setDeletedZoneMemberIds(Collection<Integer> deletedZoneMemberIds) {
		this.setDeletedElementIds(deletedZoneMemberIds);
	}

	public Collection<ZoneMemberEx> getDeletedZoneMembers() {
		return this.getDeletedElements();
	}

	public void setDeletedZoneMembers(Collection<ZoneMemberEx> deletedZoneMembers) {
		this.setDeletedElements(deletedZoneMembers);
	}

	public void addDeletedZoneMemberId(Integer deletedDbId) {
		this.addDeletedElementId(deletedDbId);
	}

	public void removeDeletedZoneMemberId(Integer deletedDbId) {
		this.removeDeletedElementId(deletedDbId);
	}

	public void addDeletedZoneMember(ZoneMemberEx deleted) {
		this.addDeletedElement(deleted);
	}

	public void removeDeletedZoneMember(ZoneMemberEx deleted) {
		this.removeDeletedElement(deleted);
	}

	public Collection<ZoneMemberEx> getNewZoneMembers() {
		return this.getNewElements();
	}

	public void setNewZoneMembers(Collection<ZoneMemberEx> newZoneMembers) {
		this.setNewElements(newZoneMembers);
	}

	public void addNewZoneMember(ZoneMemberEx zoneMember) {
		this.addNewElement(zoneMember);
	}

	public void removeNewZoneMember(ZoneMemberEx zoneMember) {
		this.removeNewElement(zoneMember);
	}

	public Collection<ZoneMemberEx> getUpdatedZoneMembers() {
		return this.getUpdatedElements();
	}

	public void setUpdatedZoneMembers(Collection<ZoneMemberEx> updatedZoneMembers) {
		this.setUpdatedElements(updatedZoneMembers);
	}

	public void addUpdatedZoneMember(ZoneMemberEx zoneMember) {
		this.addUpdatedElement(zoneMember);
	}

	public void removeUpdatedZoneMember(ZoneMemberEx zoneMember) {
		this.removeUpdatedElement(zoneMember);
	}

	public Collection<ZoneMemberEx> getUnModifiedZoneMembers() {
		return this.getUnModifiedElements();
	}

	public void setUnModifiedZoneMembers(Collection<ZoneMemberEx> unModifiedZoneMembers) {
		this.setUnModifiedElements(unModifiedZoneMembers);
	}

	public void addUnModifiedZoneMember(ZoneMemberEx zoneMember) {
		this.addUnModifiedElement(zoneMember);
	}

	public void removeUnModifiedZoneMember(ZoneMemberEx zoneMember) {
		this.removeUnModifiedElement(zoneMember);
	}

	public boolean hasNewZoneMembers() {
		// Tests the current size rather than a flag, so this turns false again once the last new
		// member is removed, unlike the flag queries in ModifiedZoneDatabase.
		return this.getNewElements().size() > 0;
	}

	public boolean hasUpdatedZoneMembers() {
		return this.getUpdatedElements().size() > 0;
	}

	/**
	 * Looks only at getDeletedElementIds; no has method in this class consults the deleted member
	 * objects from getDeletedElements.
	 */
	public boolean hasDeletedZoneMemberIds() {
		return this.getDeletedElementIds().size() > 0;
	}

	public boolean hasUnModifiedZoneMembers() {
		return this.getUnModifiedElements().size() > 0;
	}

}
