/*
 * Extends ZoneDb with three change holders, for zones, zone aliases and zone configs, plus a flag
 * set that records which kinds of change have been added. Each add method forwards to the matching
 * holder and raises ADDS, DELS or MODS. The holder is created on first use. Remove methods also
 * forward, but they never clear a flag, so the hasAny queries report whether a change of that kind
 * was ever added, not whether one is still held. The per-kind has queries instead return false for
 * a holder that was never created, and otherwise ask that holder. Database-level properties move
 * between ZoneDb instances through applyUpdatedProperties and applyChangedProperties.
 */
package com.obroren.dcm.zoning.common;

import com.obroren.dcm.domain.model.zoning.ZoneDb;
import com.obroren.dcm.zoning.common.model.ZoneAliasEx;
import com.obroren.dcm.zoning.common.model.ZoneEx;
import com.obroren.dcm.zoning.common.model.ZoneSetEx;

import java.io.Serializable;
import java.util.Collection;
import java.util.EnumSet;

/**
 * This encapsulates a collection of Zone, Zone Alias and Zone Config
 * Add, Delete and Update collections of a zone database.
 *
 */
public class ModifiedZoneDatabase extends ZoneDb implements Serializable {

	/**
	 * Kinds of change the add methods record in modifieds; unmodified elements have no kind of
	 * their own.
	 */
	private enum Modifieds {
		ADDS, DELS, MODS
	}

	/**
	 * Starts empty, so a fresh instance reports no changes. No method removes a flag, so after
	 * addDeletedZone followed by removeDeletedZone, hasAnyDeletedElements is still true.
	 */
	private EnumSet<Modifieds> modifieds = EnumSet.noneOf(Modifieds.class);

	/**
	 * These holders stay null until a mutator or list getter reaches them through the getValid
	 * methods; the has methods and toString treat null as no changes.
	 */
	private ModifiedZoneConfigCollections zoneConfigCollections;
	private ModifiedZoneAliasCollections zoneAliasCollections;
	private ModifiedZoneCollections zoneCollections;
	/**
	 * Only stored and printed; neither applyUpdatedProperties nor applyChangedProperties copies
	 * it.
	 */
	private String effectiveZoneSetName;

	public ModifiedZoneDatabase() {
	}

	public ModifiedZoneDatabase(int zoneDbid) {
		this.setId(zoneDbid);
	}

	public void setEffectiveZoneSetName(String name) {
		this.effectiveZoneSetName = name;
	}

	public String getEffectiveZoneSetName() {
		return this.effectiveZoneSetName;
	}

	/**
	 *
	 * @return the zoneCollections
	 */
	public ModifiedZoneCollections getZoneCollections() {
		// Can return null, unlike the list getters below, which create an empty holder first.
		return this.zoneCollections;
	}

	/**
	 *
	 * @return the zoneAliasCollections
	 */
	public ModifiedZoneAliasCollections getZoneAliasCollections() {
		return this.zoneAliasCollections;
	}

	/**
	 *
	 * @return the zoneConfigCollections
	 */
	public ModifiedZoneConfigCollections getZoneConfigCollections() {
		return this.zoneConfigCollections;
	}

	/**
	 * @return the newZones
	 */
	public Collection<ZoneEx> getNewZones() {
		// Reading through getValidZoneCollections creates an empty holder if there is none, so a
		// plain read changes later hasNewZones checks from the null short-circuit to a holder
		// query; no flag is raised.
		return this.getValidZoneCollections().getNewElements();
	}

	/**
	 * @return the updatedZones
	 */
	public Collection<ModifiedZone> getUpdatedZones() {
		return this.getValidZoneCollections().getUpdatedElements();
	}

	/**
	 * @return the deletedZoneIds
	 */
	public Collection<Integer> getDeletedZoneIds() {
		return this.getValidZoneCollections().getDeletedElementIds();
	}

	public Collection<ZoneEx> getDeletedZones() {
		return this.getValidZoneCollections().getDeletedElements();
	}

	public Collection<ZoneEx> getUnModifiedZones() {
		return this.getValidZoneCollections().getUnModifiedElements();
	}

	public Collection<ZoneSetEx> getNewZoneConfigs() {
		return this.getValidZoneConfigCollections().getNewElements();
	}

	public Collection<ModifiedZoneConfig> getUpdatedZoneConfigs() {
		return this.getValidZoneConfigCollections().getUpdatedElements();
	}

	public Collection<Integer> getDeletedZoneConfigIds() {
		return this.getValidZoneConfigCollections().getDeletedElementIds();
	}

	public Collection<ZoneSetEx> getDeletedZoneConfigs() {
		return this.getValidZoneConfigCollections().getDeletedElements();
	}

	public Collection<ZoneSetEx> getUnModifiedZoneConfigs() {
		return this.getValidZoneConfigCollections().getUnModifiedElements();
	}

	public Collection<ZoneAliasEx> getNewZoneAliases() {
		return this.getValidZoneAliasCollections().getNewElements();
	}

	public Collection<ModifiedZoneAlias> getUpdatedZoneAliases() {
		return this.getValidZoneAliasCollections().getUpdatedElements();
	}

	public Collection<Integer> getDeletedZoneAliasIds() {
		return this.getValidZoneAliasCollections().getDeletedElementIds();
	}

	public Collection<ZoneAliasEx> getDeletedZoneAliases() {
		return this.getValidZoneAliasCollections().getDeletedElements();
	}

	public Collection<ZoneAliasEx> getUnModifiedZoneAliases() {
		return this.getValidZoneAliasCollections().getUnModifiedElements();
	}

	/**
	 * Both the id form and the object form of a deletion raise DELS, so either one alone makes
	 * hasAnyDeletedElements true.
	 */
	public void addDeletedZoneId(Integer deletedDbId) {
		this.getValidZoneCollections().addDeletedZoneId(deletedDbId);
		this.modifieds.add(Modifieds.DELS);
	}

	/**
	 * Leaves DELS set even if this was the only deletion recorded.
	 */
	public void removeDeletedZoneId(Integer deletedDbId) {
		this.getValidZoneCollections().removeDeletedZoneId(deletedDbId);
	}

	public void addDeletedZone(ZoneEx deletedZone) {
		this.getValidZoneCollections().addDeletedZone(deletedZone);
		this.modifieds.add(Modifieds.DELS);
	}

	public void removeDeletedZone(ZoneEx deletedZone) {
		this.getValidZoneCollections().removeDeletedZone(deletedZone);
	}

	public void addNewZone(ZoneEx zone) {
		this.getValidZoneCollections().addNewZone(zone);
		this.modifieds.add(Modifieds.ADDS);
	}

	public void removeNewZone(ZoneEx zone) {
		this.getValidZoneCollections().removeNewZone(zone);
	}

	public void addUpdatedZone(ModifiedZone zone) {
		this.getValidZoneCollections().addUpdatedZone(zone);
		this.modifieds.add(Modifieds.MODS);
	}

	public void removeUpdatedZone(ModifiedZone zone) {
		this.getValidZoneCollections().removeUpdatedZone(zone);
	}

	/**
	 * Raises no flag, so a database filled only with unmodified elements still answers false to
	 * hasAnyModifieds.
	 */
	public void addUnModifiedZone(ZoneEx unModified) {
		this.getValidZoneCollections().addUnModifiedZone(unModified);
	}

	public void removeUnModifiedZone(ZoneEx unModified) {
		this.getValidZoneCollections().removeUnModifiedZone(unModified);
	}

	/**
	 * The alias holder is driven through its generic element methods, while zones and configs use
	 * type-specific method names.
	 */
	public void addNewZoneAlias(ZoneAliasEx zoneAlias) {
		this.getValidZoneAliasCollections().addNewElement(zoneAlias);
		this.modifieds.add(Modifieds.ADDS);
	}

	public void removeNewZoneAlias(ZoneAliasEx zoneAlias) {
		this.getValidZoneAliasCollections().removeNewElement(zoneAlias);
	}

	public void addUpdatedZoneAlias(ModifiedZoneAlias zoneAlias) {
		this.getValidZoneAliasCollections().addUpdatedElement(zoneAlias);
		this.modifieds.add(Modifieds.MODS);
	}

	public void removeUpdatedZoneAlias(ModifiedZoneAlias zoneAlias) {
		this.getValidZoneAliasCollections().removeUpdatedElement(zoneAlias);
	}

	public void addDeletedZoneAliasId(Integer deleted) {
		this.getValidZoneAliasCollections().addDeletedElementId(deleted);
		this.modifieds.add(Modifieds.DELS);
	}

	public void removeDeletedZoneAliasId(Integer deleted) {
		this.getValidZoneAliasCollections().removeDeletedElementId(deleted);
	}

	public void addDeletedZoneAlias(ZoneAliasEx deletedAlias) {
		this.getValidZoneAliasCollections().addDeletedElement(deletedAlias);
		this.modifieds.add(Modifieds.DELS);
	}

	public void removeDeletedZoneAlias(ZoneAliasEx deletedAlias) {
		this.getValidZoneAliasCollections().removeDeletedElement(deletedAlias);
	}

	public void addUnModifiedZoneAlias(ZoneAliasEx zoneAlias) {
		this.getValidZoneAliasCollections().addUnModifiedZoneAlias(zoneAlias);
	}

	public void removeUnModifiedZoneAlias(ZoneAliasEx zoneAlias) {
		this.getValidZoneAliasCollections().removeUnModifiedZoneAlias(zoneAlias);
	}

	public void addNewZoneConfig(ZoneSetEx zoneConfig) {
		this.getValidZoneConfigCollections().addNewZoneConfig(zoneConfig);
		this.modifieds.add(Modifieds.ADDS);
	}

	public void removeNewZoneConfig(ZoneSetEx zoneConfig) {
		this.getValidZoneConfigCollections().removeNewZoneConfig(zoneConfig);
	}

	public void addUpdatedZoneConfig(ModifiedZoneConfig zoneConfig) {
		this.getValidZoneConfigCollections().addUpdatedZoneConfig(zoneConfig);
		this.modifieds.add(Modifieds.MODS);
	}

	public void removeUpdatedZoneConfig(ModifiedZoneConfig zoneConfig) {
		this.getValidZoneConfigCollections().removeUpdatedZoneConfig(zoneConfig);
	}

	public void addDeletedZoneConfigId(Integer deletedDbid) {
		this.getValidZoneConfigCollections().addDeletedZoneConfigId(deletedDbid);
		this.modifieds.add(Modifieds.DELS);
	}

	public void removeDeletedZoneConfigId(Integer deletedDbid) {
		this.getValidZoneConfigCollections().removeDeletedZoneConfigId(deletedDbid);
	}

	public void addDeletedZoneConfig(ZoneSetEx deletedZoneSet) {
		this.getValidZoneConfigCollections().addDeletedZoneConfig(deletedZoneSet);
		this.modifieds.add(Modifieds.DELS);
	}

	public void removeDeletedZoneConfig(ZoneSetEx deletedZoneSet) {
		this.getValidZoneConfigCollections().removeDeletedZoneConfig(deletedZoneSet);
	}

	public void addUnModifiedZoneConfig(ZoneSetEx unModified) {
		this.getValidZoneConfigCollections().addUnModifiedZoneConfig(unModified);
	}

	public void removeUnModifiedZoneConfig(ZoneSetEx unModified) {
		this.getValidZoneConfigCollections().removeUnModifiedZoneConfig(unModified);
	}

	/**
	 * True once any new, updated or deleted entry has been added for zones, aliases or configs,
	 * even if every such entry was later removed.
	 */
	public boolean hasAnyModifieds() {
		return !this.modifieds.isEmpty();
	}

	public boolean hasAnyNewElements() {
		return this.modifieds.contains(Modifieds.ADDS);
	}

	public boolean hasAnyDeletedElements() {
		return this.modifieds.contains(Modifieds.DELS);
	}

	public boolean hasAnyModifiedElements() {
		return this.modifieds.contains(Modifieds.MODS);
	}

	/**
	 * The null check keeps this query from creating a holder, unlike the list getters.
	 */
	public boolean hasNewZones() {
		return this.zoneCollections != null && this.zoneCollections.hasNewZones();
	}

	public boolean hasModifiedZones() {
		return this.zoneCollections != null && this.zoneCollections.hasUpdatedZones();
	}

	public boolean hasDeletedZones() {
		return this.zoneCollections != null && this.zoneCollections.hasDeletedZones();
	}

	public boolean hasDeletedZoneIds() {
		return this.zoneCollections != null && this.zoneCollections.hasDeletedZoneIds();
	}

	public boolean hasNewZoneConfigs() {
		return this.zoneConfigCollections != null && this.zoneConfigCollections.hasNewZoneConfigs();
	}

	public boolean hasModifiedZoneConfigs() {
		return this.zoneConfigCollections != null && this.zoneConfigCollections.hasUpdatedZoneConfigs();
	}

	public boolean hasDeletedZoneConfigIds() {
		return this.zoneConfigCollections != null && this.zoneConfigCollections.hasDeletedZoneConfigIds();
	}

	public boolean hasNewZoneAliases() {
		return this.zoneAliasCollections != null && this.zoneAliasCollections.hasNewZoneAliases();
	}

	public boolean hasModifiedZoneAliases() {
		return this.zoneAliasCollections != null && this.zoneAliasCollections.hasUpdatedZoneAliases();
	}

	public boolean hasDeletedZoneAliasIds() {
		return this.zoneAliasCollections != null && this.zoneAliasCollections.hasDeletedZoneAliasIds();
	}

	/**
	 * Returns true if this set of modifieds has any database properties
	 * set (that is not null).
	 * @return true when any of the zone database properties is not null
	 */
	public boolean hasUpdatedProperties() {
		// Applies the values to a throwaway ZoneDb and keeps only the boolean. Example: with only
		// the fabric id set, the result is true. The id and the created value are not among the
		// seven properties checked.
		ZoneDb dummy = new ZoneDb();
		return this.applyUpdatedProperties(dummy);
	}

	/**
	 * Applies those properties of this ModifiedZoneDatabase with non null values to the
	 * specified destination ZoneDb.
	 * @param destDb is the target ZoneDb to apply the values to.
	 * @return true if any of the zone database updated properties was set (ie. not null)
	 */
	public boolean applyUpdatedProperties(ZoneDb destDb) {
		// A null property means "leave unchanged", so this method can never clear a destination
		// property to null. The result is true if at least one of the seven properties was copied.
		boolean updated = false;
		if (this.getName() != null) {
			destDb.setName(this.getName());
			updated = true;
		}
		if (this.getFabricId() != null) {
			destDb.setFabricId(this.getFabricId());
			updated = true;
		}
		if (this.getLastApplied() != null) {
			destDb.setLastApplied(this.getLastApplied());
			updated = true;
		}
		if (this.getLastAppliedBy() != null) {
			destDb.setLastAppliedBy(this.getLastAppliedBy());
			updated = true;
		}
		if (this.getLastModified() != null) {
			destDb.setLastModified(this.getLastModified());
			updated = true;
		}
		if (this.getLastModifiedBy() != null) {
			destDb.setLastModifiedBy(this.getLastModifiedBy());
			updated = true;
		}
		if (this.getZoneConfigSize() != null) {
			destDb.setZoneConfigSize(this.getZoneConfigSize());
			updated = true;
		}
		return updated;
	}

	/**
	 * Applies the changed values between the new ZoneDb and the old ZoneDB
	 * to those properties of this ModifiedZoneDatabase.
	 * @param oldZdb is the old ZoneDb
	 * @param newZdb is the new ZoneDb
	 * @return true when one or more properties other than the zone config size changed
	 */
	public boolean applyChangedProperties(ZoneDb oldZdb, ZoneDb newZdb) {
		// Each property is compared old against new with ModelHelper.changed, and the new value is
		// stored on this object when they differ. Properties that did not change keep whatever
		// this object already held.
		boolean updated = false;
		if (this.changed(oldZdb.getName(), newZdb.getName())) {
			this.setName(newZdb.getName());
			updated = true;
		}
		if (this.changed(oldZdb.getFabricId(), newZdb.getFabricId())) {
			this.setFabricId(newZdb.getFabricId());
			updated = true;
		}
		if (this.changed(oldZdb.getLastApplied(), newZdb.getLastApplied())) {
			this.setLastApplied(newZdb.getLastApplied());
			updated = true;
		}
		if (this.changed(oldZdb.getLastAppliedBy(), newZdb.getLastAppliedBy())) {
			this.setLastAppliedBy(newZdb.getLastAppliedBy());
			updated = true;
		}
		if (this.changed(oldZdb.getLastModified(), newZdb.getLastModified())) {
			this.setLastModified(newZdb.getLastModified());
			updated = true;
		}
		if (this.changed(oldZdb.getLastModifiedBy(), newZdb.getLastModifiedBy())) {
			this.setLastModifiedBy(newZdb.getLastModifiedBy());
			updated = true;
		}
		// Zone config size is copied but does not set updated. Example: if only the size differs,
		// from 10 to 12, this object gets 12 and the method returns false.
		if (this.changed(oldZdb.getZoneConfigSize(), newZdb.getZoneConfigSize())) {
			this.setZoneConfigSize(newZdb.getZoneConfigSize());
		}
		return updated;
	}

	private boolean changed(Object oldObj, Object newObj) {
		return ModelHelper.changed(oldObj, newObj);
	}

	/**
	 * Lazily creates the holder on first need, so callers of the add, remove and list methods
	 * never see null.
	 */
	private ModifiedZoneAliasCollections getValidZoneAliasCollections() {
		if (this.zoneAliasCollections == null) {
			this.zoneAliasCollections = new ModifiedZoneAliasCollections();
		}
		return this.zoneAliasCollections;
	}

	private ModifiedZoneCollections getValidZoneCollections() {
		if (this.zoneCollections == null) {
			this.zoneCollections = new ModifiedZoneCollections();
		}
		return this.zoneCollections;
	}

	private ModifiedZoneConfigCollections getValidZoneConfigCollections() {
		if (this.zoneConfigCollections == null) {
			this.zoneConfigCollections = new ModifiedZoneConfigCollections();
		}
		return this.zoneConfigCollections;
	}

	/**
	 * Prints "[-]" for a holder that was never created, so it can be told apart from an existing
	 * but empty holder.
	 */
	private void appendCollectionsString(Object coll, StringBuffer sb) {
		if (coll == null) {
			sb.append("[-]");
		} else {
			sb.append(coll.toString());
		}
	}

	@Override
	public String toString() {
		// Multi-line dump: header properties first, with placeholders for nulls, then the three
		// holders in the order zones, aliases, configs.
		StringBuffer sb = new StringBuffer();
		sb.append("ID: ").append(this.getId()).append(", ")
		  .append("name: ").append(this.getName()).append(", ")
		  .append("fabric ID: ").append(this.getFabricId()).append("\n")
		  .append("  ").append("Effective ZoneSet name: ").append(ModifiedZoneDatabase.niceValue(this.getEffectiveZoneSetName(), "<none>")).append("\n")
		  .append("  ").append("Created:  ").append(ModifiedZoneDatabase.niceValue(this.getCreated(), "<na>")).append("\n")
		  .append("  ").append("Modified: ").append(ModifiedZoneDatabase.niceValue(this.getLastModified(), "<not modified>")).append(", ")
		  .append("Modified By: ").append(ModifiedZoneDatabase.niceValue(this.getLastModifiedBy(), "<na>")).append("\n")
		  .append("  ").append("Applied:  ").append(ModifiedZoneDatabase.niceValue(this.getLastApplied(), "<not applied>")).append(", ")
		  .append("Applied By: ").append(ModifiedZoneDatabase.niceValue(this.getLastAppliedBy(), "<na>")).append("\n")
		  .append("  Modified Zones").append("\n");
		this.appendCollectionsString(this.zoneCollections, sb);
		sb.append("\n");
		sb.append("  Modified ZoneAliases").append("\n");
		this.appendCollectionsString(this.zoneAliasCollections, sb);
		sb.append("\n");
		sb.append("  Modified ZoneConfigs").append("\n");
		this.appendCollectionsString(this.zoneConfigCollections, sb);
		// The name is repeated at the end so the close of a long dump can be matched to its start.
		sb.append("\n  end of ModifiedZoneDatabase '").append(this.getName()).append("'");
		return sb.toString();
	}

	/**
	 * Compact form listing only the three holders, without the database properties or line breaks.
	 */
	public String showModified() {
		StringBuffer sb = new StringBuffer();
		sb.append("   [Modified Zones]: ");
		this.appendCollectionsString(this.zoneCollections, sb);
		sb.append("   [Modified ZoneAliases]: ");
		this.appendCollectionsString(this.zoneAliasCollections, sb);
		sb.append("   [Modified Zone Cfgs] : ");
		this.appendCollectionsString(this.zoneConfigCollections, sb);
		return sb.toString();
	}

	/**
	 * Substitutes the given placeholder for null; any other value goes through its own toString.
	 */
	private static String niceValue(Object value, String defaultValue) {
		return value == null
				? defaultValue
				: value.toString();
	}
}
