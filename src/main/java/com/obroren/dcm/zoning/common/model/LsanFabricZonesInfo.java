/*
 * Collects, for one fabric, its zones, its LSAN aliases and the related backbone and edge fabric
 * ids and tag configuration. Zones go into a list and aliases into a name-keyed map, and both are
 * filled incrementally. Three further alias collections are swapped in whole through synchronized
 * accessors. Those locks cover only the three reference swaps, not the zone list or the alias map.
 */
package com.obroren.dcm.zoning.common.model;

import com.obroren.dcm.domain.model.zoning.LsanTagConfig;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Object to hold LSAN Fabric information for a specific fabric.
 *
 */
public class LsanFabricZonesInfo implements Serializable {

	private Integer fabricId;
	/**
	 * Backbone id, edge id and tag config stay null unless a constructor or setter supplies them.
	 */
	private Integer backboneFabricId = null;
	private Integer edgeFabricId = null;
	private LsanTagConfig lsanTagConfig = null;
	private List<ZoneEx> zones;
	private Map<String, ZoneAliasEx> lsanAliasesMap = new HashMap<String, ZoneAliasEx>();
	private Collection<ZoneAliasEx> lsanAliaseList;
	private Collection<String> renamedOriginalAliasList = null;
	private Collection<String> deletedlAliasList = null ;

	public LsanFabricZonesInfo(Integer fabricId) {
		this.zones = new ArrayList<ZoneEx>();
		this.fabricId = fabricId;
	}
	
	/**
	 * The third argument is stored as the edge fabric id.
	 */
	public LsanFabricZonesInfo(Integer fabricId, Integer backboneFabricId, Integer fcrFabricId) {
		this.zones = new ArrayList<ZoneEx>();
		this.fabricId = fabricId;
		this.backboneFabricId = backboneFabricId;
		this.edgeFabricId = fcrFabricId;
	}
	
	public void setFabricId(Integer fabricId) {
		this.fabricId = fabricId;
	}
	
	public Integer getFabricId() {
		return fabricId;
	}
	
	public void setBackboneFabricId(Integer backboneFabricId) {
		this.backboneFabricId = backboneFabricId;
	}
	
	public Integer getBackboneFabricId()  {
		return this.backboneFabricId;
	}
	
	public Integer getEdgeFabricId() {
		return edgeFabricId;
	}
	
	public void setLsanTagConfig(LsanTagConfig lsanTagConfig) {
		this.lsanTagConfig = lsanTagConfig;
	}
	
	public LsanTagConfig getLsanTagConfig() {
		return lsanTagConfig;
	}
	
	/**
	 * The zone list allows duplicates; removeZone drops only the first element equal to its
	 * argument.
	 */
	public void addZone(ZoneEx zone) {
		this.zones.add(zone);
	}
	
	public void removeZone(ZoneEx zone) {
		this.zones.remove(zone);
	}

    /**
     * Merges the given aliases into the map, overwriting entries with the same name, and returns
     * the live map rather than a copy.
     */
    public Map<String, ZoneAliasEx> addZoneAliases(Map<String,ZoneAliasEx> zoneAlises) {
        this.lsanAliasesMap.putAll(zoneAlises);
        return this.lsanAliasesMap;
    }
    public Map<String, ZoneAliasEx> getLsanAliases() {
        return this.lsanAliasesMap;
    }
	public List<ZoneEx> getZones() {
		return this.zones;
	}

    public synchronized Collection<ZoneAliasEx> getLsanAliaseList() {
        return lsanAliaseList;
    }

    public synchronized Collection<String> getRenamedOrignalAliasList() {
        return renamedOriginalAliasList;
    }

    public synchronized Collection<String> getDeletedAliasList() {
        return deletedlAliasList;
    }

    public synchronized void setLsanAliaseList(Collection<ZoneAliasEx> lsanAliaseList) {
        this.lsanAliaseList = lsanAliaseList;
    }

    public synchronized void setRenamedOriginalAliasList(Collection<String> renamedOriginalAliasList) {
        this.renamedOriginalAliasList = renamedOriginalAliasList;
    }

    public synchronized void setDeletedAliasList(Collection<String> deletedlAliasList) {
        this.deletedlAliasList = deletedlAliasList;
    }

	/**
	 * Prints only the fabric id and the zones, one per line; aliases and the other ids are left
	 * out.
	 */
	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer();
		sb.append("LsanFabricZonesInfo - ");
		sb.append(" fabric ID: ").append(fabricId);
		sb.append(", Zones");
		sb.append("\n");
		for (ZoneEx zx : zones) {
			sb.append(zx.toString());
			sb.append("\n");
		}
		return  sb.toString();
	}

	
}
