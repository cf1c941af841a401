/*
 * Keeps a fabric's zoning content in memory. Zone sets and the active zone set are stored as
 * given, while zones and aliases are indexed by name in hash maps so callers can look up many
 * names at once. Lookups by name skip unknown names, and the getters for all zones or aliases
 * return copies, so callers may change those lists without touching the maps.
 */
package com.obroren.dcm.zoning.common.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds the zone sets, the active zone set, and the aliases and zones of a
 * fabric, the latter kept as maps keyed by name.
 */
public class ZoneDatabaseWrapper implements Serializable {

	private static final long serialVersionUID = 1L;

	private Integer fabricId;
	private ActiveZoneSet activeZoneSet;
	private List<ZoneSetEx> zoneSets;
	private Map<String, ZoneAliasWrapper> zoneAliasMap;
	private Map<String, ZoneWrapper> zoneMap;
	/**
	 * Transient, so it reads false again after deserialization; only setDirty changes it here.
	 */
	private transient boolean dirty = false;

	public Integer getFabricId() {
		return fabricId;
	}

	public void setFabricId(Integer fabricId) {
		this.fabricId = fabricId;
	}

	public List<ZoneSetEx> getZoneSets() {
		return zoneSets;
	}

	public void setZoneSets(List<ZoneSetEx> zoneSets) {
		this.zoneSets = zoneSets;
	}

	public ActiveZoneSet getActiveZoneSet() {
		return activeZoneSet;
	}

	public void setActiveZoneSet(ActiveZoneSet activeZoneSet) {
		this.activeZoneSet = activeZoneSet;
	}

	/**
	 * Constructor
	 * 
	 * @param fabricId
	 */
	public ZoneDatabaseWrapper(Integer fabricId) {
		// Only the two maps are created here; zone sets and the active zone set stay null until
		// their setters run.
		zoneAliasMap = new HashMap<String, ZoneAliasWrapper>();
		zoneMap = new HashMap<String, ZoneWrapper>();
		setFabricId(fabricId);
	}

	public Collection<ZoneAliasWrapper> getZoneAliases() {
		// A fresh list on each call; its order follows the hash map, not the order in which
		// aliases were added.
		return new ArrayList<ZoneAliasWrapper>(
				zoneAliasMap.values());
	}

	public List<ZoneWrapper> getZones() {
		return new ArrayList<ZoneWrapper>(
				zoneMap.values());
	}

	public void addZone(ZoneWrapper zoneWrapper) {
		// Keyed by name, so adding a second zone with the same name replaces the first.
		this.zoneMap.put(zoneWrapper.getName(), zoneWrapper);
	}

	public Collection<ZoneAliasWrapper> getZoneAliasesFor(
			Collection<String> zoneAliasNames) {
		List<ZoneAliasWrapper> zoneAliases = new ArrayList<ZoneAliasWrapper>();
		// The result keeps the order of the given names; unknown names are dropped and repeated
		// names appear repeatedly.
		for (String name : zoneAliasNames) {
			ZoneAliasWrapper zoneAliasWrapper = getZoneAlias(name);
			if (zoneAliasWrapper != null) {
				zoneAliases.add(zoneAliasWrapper);
			}
		}
		return zoneAliases;
	}
	
	public ZoneAliasWrapper getZoneAlias(String name) {
		return zoneAliasMap.get(name);
	}

	public Collection<ZoneWrapper> getZonesFor(Collection<String> zoneNames) {
		List<ZoneWrapper> zones = new ArrayList<ZoneWrapper>();
		for (String zoneName : zoneNames) {
			ZoneWrapper zoneWrapper = zoneMap.get(zoneName);
			if (zoneWrapper != null) {
				zones.add(zoneWrapper);
			}
		}
		return zones;
	}

	public void addZoneAlias(ZoneAliasWrapper zoneAliasWrap) {
		this.zoneAliasMap.put(zoneAliasWrap.getName(), zoneAliasWrap);
	}

	/**
	 * @return the dirty
	 */
	public boolean isDirty() {
		return dirty;
	}

	/**
	 * @param dirty
	 *            the dirty to set
	 */
	public void setDirty(boolean dirty) {
		this.dirty = dirty;
	}
	
    
}
