/*
 * Zone set flagged as the active one that keeps its own name-keyed, insertion-ordered map of zones
 * alongside the bookkeeping inherited from ZoneSetEx, plus a last-updated timestamp.
 */
package com.obroren.dcm.zoning.common.model;

import com.obroren.dcm.domain.model.zoning.ZoneSet;

import java.io.Serializable;
import java.util.Collection;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Map;

public class ActiveZoneSet extends ZoneSetEx implements Serializable, ZoningElement {

	private Date lastUpdated;
	/**
	 * Keyed by zone name; a second zone with the same name replaces the first and keeps its
	 * original position.
	 */
	private Map<String, ZoneEx> zoneMap;

	public ActiveZoneSet(ZoneSet zoneSet) {
		super(zoneSet);
		zoneMap = new LinkedHashMap<String, ZoneEx>();
	}

	@Override
	public ZoningElementType getZoningElementType() {
		return ZoningElementType.ACTIVE_ZONE_SET;
	}
	
	/**
	 * Updates the local map first, then registers the name and the zone with the parent so both
	 * views stay in step; removeZone mirrors this.
	 */
	@Override
	public void addZone(ZoneEx zone) {
		zoneMap.put(zone.getName(), zone);
		super.addZoneName(zone.getName());
		super.addZone(zone);
	}

	@Override
	public void removeZone(ZoneEx zone) {
		zoneMap.remove(zone.getName());
		super.removeZoneName(zone.getName());
		super.removeZone(zone);
	}
	
	/**
	 * Returns the map's live values view, not a copy, so it reflects later adds and removes.
	 */
	@Override
	public Collection<ZoneEx> getZones() {
		return zoneMap.values();
	}

	@Override
	public ZoneEx getZone(String name) {
		return zoneMap.get(name);
	}

	public Date getLastUpdated() {
		return lastUpdated;
	}

	public void setLastUpdated(Date lastUpdated) {
		this.lastUpdated = lastUpdated;
	}

	public String toString() {
		StringBuffer sb = new StringBuffer("ActiveZoneSet - ");
		sb.append("ID: ").append(super.getId());
		sb.append(", name: ").append(super.getName());
		sb.append(", active: ").append(super.isActive());
		sb.append(", zone dbid: ").append(super.getZoneDbId());
		sb.append(", last updated: ").append(lastUpdated);
		sb.append("\n");
		for (ZoneEx zx : zoneMap.values()) {
			sb.append(zx.toString());
			sb.append("\n");
		}
		return sb.toString();
	}
}
