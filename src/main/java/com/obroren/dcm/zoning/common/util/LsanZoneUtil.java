package com.obroren.dcm.zoning.common.util;

import com.obroren.dcm.domain.model.zoning.LsanTagConfig;
import com.obroren.dcm.util.logging.Logger;
import com.obroren.dcm.util.logging.LoggerFactory;
import com.obroren.dcm.zoning.common.model.LsanFabricZonesInfo;
import com.obroren.dcm.zoning.common.model.LsanZoneEx;
import com.obroren.dcm.zoning.common.model.ZoneAliasEx;
import com.obroren.dcm.zoning.common.model.ZoneDatabase;
import com.obroren.dcm.zoning.common.model.ZoneEx;
import com.obroren.dcm.zoning.common.model.ZoneSetEx;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.TimeZone;

/**
 * Works on the ZoneDatabase passed to the constructor and changes it in place; instances keep that
 * database as state, so one instance should serve one database.
 */
public class LsanZoneUtil {
    private static Logger log = LoggerFactory.getLogger(LsanZoneUtil.class.getName());	
	private static final String LSAN_PREFIX = "lsan_";

	private static final String LSAN_CFG_PREFIX = "LSAN_CFG_";
	private ZoneDatabase zdb;

	public LsanZoneUtil(ZoneDatabase zdb) {
		this.zdb = zdb;
	}

	/**
	 * Update Lsan zones in Zone DB.
	 * 
	 * @param zonesToBeActivated
	 *            Set of LSAN zones to be added, modified or deleted
	 * @param eZoneCfgName
	 *            Current effective zone Cfg Name
	 * @return Zone DB with updated LSANs
	 */
	public ZoneDatabase updateLsanZones(Collection<ZoneEx> zonesToBeActivated,
			String eZoneCfgName) {

		List<ZoneEx> oldLsanZones = new ArrayList<ZoneEx>();
		List<ZoneEx> newLsanZones = new ArrayList<ZoneEx>();

		Collection<ZoneEx> activatedOldLsans = this.getLsanZones(eZoneCfgName);
		
		/* Load the active LSAN zones into a hash so we can lookup in the
		 * following for loop. */
		Map<String, ZoneEx> activatedOldLsansMap = new HashMap<String, ZoneEx>();
		for (ZoneEx activatedOldLsan : activatedOldLsans) {
			activatedOldLsansMap.put(activatedOldLsan.getName(), activatedOldLsan);
		}
		
		/* Convert flags sent by UI into workflows changing zoning database.
		 * - A zone flagged to be deleted or dirty has its old active version removed.
		 * - A zone not flagged to be deleted is (re)added to the database.
		 */
		for (ZoneEx newZone : zonesToBeActivated) {
			// Every entry must be an LsanZoneEx, otherwise the cast throws ClassCastException.
			LsanZoneEx lsanZoneEx = (LsanZoneEx) newZone;
			// A dirty zone has its old active copy removed and its new copy added below, so a
			// modification becomes a remove followed by an add.
			if (lsanZoneEx.isToBeDeletedFromFabric() || lsanZoneEx.isDirty()) {
				
				/* If entry is found, remove the old lsan zone from ez db. Otherwise, new lsan zone
				   is being added. */
				ZoneEx fromEffectiveCfg = activatedOldLsansMap.get(newZone.getName());
				if (fromEffectiveCfg != null) {
					// Old version of a deleted or modified lsan
					oldLsanZones.add(fromEffectiveCfg);
				}
			}

			// A zone that is only dirty reaches both branches; one flagged for deletion is only
			// removed.
			if (!lsanZoneEx.isToBeDeletedFromFabric()) {
				newLsanZones.add(newZone);
			}
		}

		// Remove old LSANs
		if (oldLsanZones.size() > 0) {
			// Removal must come before addition: a modified zone keeps its name, and adding first
			// would let the removal take out the new copy.
			this.removeLsanZones(oldLsanZones, eZoneCfgName);
		}

		// Add new LSANs to zone db
		if (newLsanZones != null && newLsanZones.size() > 0) {
			this.addLsanZones(newLsanZones, eZoneCfgName);
		}

		// Check if LSAN Cfg is empty, delete cfg
		if (eZoneCfgName != null) {
			
			ZoneSetEx definedZoneSet = zdb.getZoneSet(eZoneCfgName);
			if (definedZoneSet != null) {
				
				// The cfg is dropped only when it has neither zone names nor zone objects, so an
				// empty LSAN cfg never stays effective.
				if (definedZoneSet.getZoneNames().isEmpty()
						&& definedZoneSet.getZones().isEmpty()) {
					zdb.removeZoneSet(definedZoneSet);
					zdb.setEffectiveZoneSetName(null);
				}
			}
		}
		return zdb;        
	}

	/**
	 * Removes from the effective zone set every active LSAN zone whose name, after its LSAN
	 * prefix, does not start with a configured tag. The zones stay defined in the database.
	 */
	public ZoneDatabase enforceLsanTagsInZoneDb(Collection<ZoneEx> zonesToBeActivated, String eZoneCfgName, LsanTagConfig lsanTagConfig) {
		Collection<ZoneEx> lsanZones = getLsanZones(eZoneCfgName);		
		List<String> lsanTagsList = ZoningUtil.getLsanTags(lsanTagConfig);
		List<ZoneEx> unTaggedLsanZones = new ArrayList<ZoneEx>();
		
		for(ZoneEx lsanZone : lsanZones){
			String zoneName = lsanZone.getName();
			// Strips the first "LSAN_" once, so a name like "LSAN_LSAN_X" keeps its second prefix.
			String zoneNameForComparison = zoneName.toUpperCase().replaceFirst("LSAN_", "");
			boolean isLsanZoneTagged = false;	
			
			for(String lsanTag : lsanTagsList){
				// A name that is only the prefix matches no tag and is removed.
				if(zoneNameForComparison.isEmpty()) continue;
				lsanTag = lsanTag.toUpperCase();	
				// Tags are trimmed and upper-cased only for this comparison, so "ab " matches
				// "LSAN_ABC".
				if(zoneNameForComparison.startsWith(lsanTag.trim())){
					isLsanZoneTagged = true;
					break;
				}
			}

			if(!isLsanZoneTagged){
				unTaggedLsanZones.add(lsanZone);
			}
		}

		// Uses the database's effective set name, not eZoneCfgName, so the two must name the same
		// set.
		ZoneSetEx effectiveZoneSet = zdb.getZoneSet(zdb.getEffectiveZoneSetName());
		if(effectiveZoneSet != null){		
			for(ZoneEx unTaggedLsanZone : unTaggedLsanZones){
				effectiveZoneSet.removeZone(unTaggedLsanZone);
			}
		}
		return zdb;

	}

	/**
	 * Update the zone DB with lsan alias information.
	 * 
	 * @param zoneDatabase
	 *            Current zone DB
	 * @param info
	 *            New alias configurations
	 * @param effectiveZoneConfig
	 * 			  The new effective zone config                                                              
	 * @return Updated zone DB with appropriate operations applied.
	 */
	public ZoneDatabase updateLsanAliases(ZoneDatabase zoneDatabase,
			LsanFabricZonesInfo info,ZoneSetEx effectiveZoneConfig) {

		// info is dereferenced here, so the null check on the next condition never protects this
		// call.
		Map<String, ZoneAliasEx> newAliases = info.getLsanAliases();
		Map<String, ZoneAliasEx> originalAliasesMap = zoneDatabase.getZoneAliasesMap();

		// Explicit deletions run before renamed-alias cleanup, so aliases deleted here are already
		// gone from the database when removeOldAlias runs.
		if(info != null && info.getDeletedAliasList() != null)
		{
			deleteAlias(zoneDatabase, info, originalAliasesMap,newAliases,effectiveZoneConfig);
		}

		/* remove Renamed Aliases from DB */
		removeOldAlias(zoneDatabase, info, originalAliasesMap,newAliases,effectiveZoneConfig);

		/*create new aliases*/
		addNewAliases(zoneDatabase, newAliases);

		return zoneDatabase;
	} 

	/*                                                                       
	 * Removes aliases missing from the new alias map, along with the zones
	 * and configs left empty by their removal.
	 */                                                                      
	private void removeOldAlias(ZoneDatabase zoneDatabase,LsanFabricZonesInfo info,
			Map<String,ZoneAliasEx> oldAliases,Map<String, ZoneAliasEx> newAliases, ZoneSetEx effectiveZoneConfig){                    
		Collection<String> renamedAliases = info.getRenamedOrignalAliasList();
		Collection<ZoneAliasEx> aliasesTobeDeleted = new ArrayList<ZoneAliasEx>();
		Collection<ZoneEx>  zonesTobeDeleted = new ArrayList<ZoneEx>();
		Collection<ZoneSetEx> zoneConfigsTobeDeleted = new ArrayList<ZoneSetEx>();
		boolean isInEffectiveZoneCfg = false;
		
		// Any database alias missing from the client map counts as removed.
		for(String zoneAliasInDb : oldAliases.keySet()){
			ZoneAliasEx aliasFromClient = newAliases.get(zoneAliasInDb);
			if (aliasFromClient == null)	{
				Collection<ZoneEx> allFabricZones = zoneDatabase.getZones();
				boolean isAliasInOnlyLsanZones = true;
				boolean isRenamedAlias = (renamedAliases != null && renamedAliases.contains(zoneAliasInDb));
				
				for(ZoneEx zone : allFabricZones){
					if(zone.hasZoneAliasName(zoneAliasInDb))
					{                                                    
						// if the alias is not in LSAN zones, we will not delete the alias                      
						if(isLsanZone(zone.getName())){                                              
							// The alias is detached from LSAN zones only; non-LSAN zones keep it.
							zone.removeZoneAlias(oldAliases.get(zoneAliasInDb));                                              
						}                                                    
						else                                                   
						{      
							isAliasInOnlyLsanZones = false;                                                                  
						}     
						
						// remove empty zones
						if ((zone.getZoneMembers().size() == 0) && (zone.getZoneAliases().size() == 0)) {                                                 
							zonesTobeDeleted.add(zone);                                               
						} 
					}            
				}                                                  

				// A renamed alias is always deleted, even if non-LSAN zones still refer to it.
				if (isAliasInOnlyLsanZones || isRenamedAlias) {
					aliasesTobeDeleted.add(oldAliases.get(zoneAliasInDb));
				}
			}
		}                                                      
		for(ZoneAliasEx aliasTobeDeleted : aliasesTobeDeleted)
		{                                                      
			zoneDatabase.removeZoneAlias(aliasTobeDeleted);                                                      
		} 

		for(ZoneEx zoneTobeDeleted : zonesTobeDeleted)
		{                                                      
			Collection<ZoneSetEx> zoneSets = zoneDatabase.getZoneSets();
			for(ZoneSetEx zoneSet : zoneSets){
				if(zoneSet.hasZoneName(zoneTobeDeleted.getName())){
					zoneSet.removeZone(zoneTobeDeleted);
				}
				// Any set left without zones is queued, whether or not it held this zone, so one
				// set may be queued more than once.
				if(zoneSet.getZones().size() == 0){                                                  
					zoneConfigsTobeDeleted.add(zoneSet);                                                      
				}
			}
			zoneDatabase.removeZone(zoneTobeDeleted);                                                      
		}

		for(ZoneSetEx zoneConfigTobeDeleted : zoneConfigsTobeDeleted)
		{  
			zoneDatabase.removeZoneSet(zoneConfigTobeDeleted);
			if(effectiveZoneConfig != null){
				// When the removed set was the effective one, it is rebuilt from
				// effectiveZoneConfig together with its zones.
				if(zoneConfigTobeDeleted.getName().equals(zoneDatabase.getEffectiveZoneSetName())){                                                      
					zoneDatabase.addZoneSet(effectiveZoneConfig);
					Collection<ZoneEx> activeZones = effectiveZoneConfig.getZones();
					for(ZoneEx activeZone : activeZones)
					{
						zoneDatabase.addZone(activeZone);
					}
				}
			}			
		}
	}                                                     

	/**
	 * Deletes only requested aliases that exist in the database; an alias still used by a non-LSAN
	 * zone is only detached from LSAN zones and kept.
	 */
	private void deleteAlias(ZoneDatabase zoneDatabase,LsanFabricZonesInfo info,Map<String,ZoneAliasEx> oldAliases,Map<String, ZoneAliasEx> newAliases,ZoneSetEx effectiveZoneConfig){                    

		Collection<String> aliasToBeDeleted = info.getDeletedAliasList();
		Collection<String> deletedAliasesPresent = new ArrayList<String>();
		// A HashSet so an alias listed twice is removed once.
		Collection<ZoneAliasEx> aliasesTobeDeleted = new HashSet<ZoneAliasEx>();

		int aliasPresentInNonLsanZones = 0;

		for (String oldAliasName : oldAliases.keySet()) {                                                
			if (aliasToBeDeleted != null) {                                                      
				for (String deletedAliasName : aliasToBeDeleted) {                                                      
					if (oldAliasName.equals(deletedAliasName)) {                                                      
						deletedAliasesPresent.add(deletedAliasName);                                                      
					}                                                      
				}
			}                                                      
		}

		for(String zoneAliasTobeDeleted : deletedAliasesPresent){ 
			// Reset per alias; otherwise a count from an earlier alias would block deletion.
			aliasPresentInNonLsanZones = 0;
			Collection<ZoneEx> allFabricZones = zoneDatabase.getZones();
			for(ZoneEx zone : allFabricZones){
				if(zone.hasZoneAliasName(zoneAliasTobeDeleted))
				{      
					if (isLsanZone(zone.getName())) 
					{                                             
						zone.removeZoneAlias(oldAliases
								.get(zoneAliasTobeDeleted));                                            
					}
					else
					{
						aliasPresentInNonLsanZones++;
					}
				}      
			}                                                       

			if (aliasPresentInNonLsanZones == 0)
			{    
				aliasesTobeDeleted.add(oldAliases.get(zoneAliasTobeDeleted));
			}                                                   
		}

		for(ZoneAliasEx deleteAlias : aliasesTobeDeleted)
		{
			zoneDatabase.removeZoneAlias(deleteAlias);
		}
	}                                                     

	private void addNewAliases(ZoneDatabase zoneDatabase,
			Map<String, ZoneAliasEx> newAliases) {
		// Every client alias is re-added, including ones the database already holds.
		for(ZoneAliasEx alias : newAliases.values())
		{
			zoneDatabase.addZoneAlias(alias);
		}
	}

	/* 
	 * Find the list of LSAN zones activated in the fabric.
	 */
	private Collection<ZoneEx> getLsanZones(String eZoneCfgName) {
		Collection<String> zNameList = zdb.getZoneNames();
		List<ZoneEx> lsanZoneList = new ArrayList<ZoneEx>();

		ZoneSetEx eZoneCfg = zdb.getZoneSet(eZoneCfgName);
		if (eZoneCfg == null) {
			// Returns an empty list when the effective cfg is missing, so updateLsanZones then
			// treats every zone as new.
			log.debug("Effective Zone Set {0} does not exist", new Object[]{eZoneCfgName});
			return lsanZoneList;
		}
		for (String zName : zNameList) {
			if (isLsanZone(zName) && eZoneCfg.hasZoneName(zName)) {
				lsanZoneList.add(zdb.getZone(zName));
			}
		}
		log.debug("LSAN zones in the fabric: {0}",new Object[]{lsanZoneList});

		return lsanZoneList;
	}

	private boolean isLsanZone(String zName) {
		// Case-insensitive match on the first five characters, so "LSAN_a" and "lsan_" count but
		// "lsan" does not.
		return (zName != null && zName.length() >= 5 && zName.substring(0, 5)
				.equalsIgnoreCase(LSAN_PREFIX));
	}

	private void addLsanZones(Collection<ZoneEx> zones, String eZoneCfgName) {

		List<String> zNames = new ArrayList<String>();
		for (ZoneEx zone : zones) {
			String name = zone.getName();
			zdb.addZone(zone);
			zNames.add(name);
		}

		// Add the new lsans to the zoning cfg in-memory
		ZoneSetEx eZoneCfg = zdb.getZoneSet(eZoneCfgName);

		// LSAN CFG does not exist in the fabric,
		// we need to create a new LSAN CFG
		if (eZoneCfg == null) {
			// Build up the name of the new cfg
			String newLsanCfgName = this.buildLsanCfgName();
			zdb.setEffectiveZoneSetName(newLsanCfgName);

			eZoneCfg = new ZoneSetEx(newLsanCfgName);
			eZoneCfg.setZoneDbId(zdb.getId());
			zdb.addZoneSet(eZoneCfg);
			log.debug("Created LSAN effective ZoneSet: {0}",new Object[]{eZoneCfg});

		}

		if (eZoneCfg != null) {
			for (String zoneName : zNames) {
				// Looks zones up again by name so the cfg holds the instances stored in the
				// database.
				eZoneCfg.addZone(zdb.getZone(zoneName));
			}
		} else {
			log.error("Cfg {0} does not exist", new Object[]{eZoneCfg});
		}
	}

	private void removeLsanZones(Collection<ZoneEx> zones, String eZoneCfgName) {

		// Remove the old lsans from the zoning cfg in-memory
		ZoneSetEx eZoneCfg = zdb.getZoneSet(eZoneCfgName);

		if (eZoneCfg == null) {
			log.warn("Effective Zone Set {0} does not exist", new Object[]{eZoneCfgName});
			return;
		}

		Collection<ZoneSetEx> zCfgs = zdb.getZoneSets();
		for (ZoneEx zone : zones) {
			// A zone used by another cfg is only taken out of the effective cfg; otherwise it is
			// removed from the whole database.
			if (!this.isLsanZoneInOtherCfg(zCfgs, eZoneCfgName, zone.getName())) {
				zdb.removeZone(zone);
			} else {
				eZoneCfg.removeZone(zone);
			}
		}
	}

	private boolean isLsanZoneInOtherCfg(Collection<ZoneSetEx> zCfgs,
			String eZoneCfgName, String zoneName) {
		for (ZoneSetEx zCfg : zCfgs) {
			// eZoneCfgName must not be null here, or equals throws NullPointerException.
			if (!eZoneCfgName.equals(zCfg.getName())) {
				Collection<String> zoneNames = zCfg.getZoneNames();
				for (String name : zoneNames) {
					if (zoneName.equals(name)) {
						return true;
					}
				}
			}
		}
		return false;
	}

	/**
	 * Produces LSAN_CFG_<yyyyMMdd> in the default time zone, adding _1, _2... on clashes:
	 * LSAN_CFG_20240101 clashes, so LSAN_CFG_20240101_1 is tried next.
	 */
	private String buildLsanCfgName() {

		// Build up the name of ZoneCfg like LSAN_CFG_<yyyyMMdd>
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		TimeZone local = TimeZone.getDefault();
		sdf.setTimeZone(local);
		String now = sdf.format(new Date());

		StringBuffer lsanName = new StringBuffer(LSAN_CFG_PREFIX + now);

		Collection zoneSetNames = zdb.getZoneSetNames();

		int i = 0;
		int startIndex = 0;
		// loop through the zone set names
		while (this.isExistingZoneSetName(zoneSetNames, lsanName.toString())) {
			// on the first clash, add a "_" separated sub element
			if (i == 0) {
				lsanName.append("_");
			}
			// The last "_" is the suffix separator, so each pass replaces only the number after
			// it.
			startIndex = lsanName.lastIndexOf("_");
			// replace the last index
			int length = lsanName.length();
			i++;
			//increase the sub element by 1; 
			lsanName.replace(startIndex + 1, length, String.valueOf(i));
		}
		return lsanName.toString();

	}

	private boolean isExistingZoneSetName(Collection zoneSetNames,
			String zoneSetName) {
		if (zoneSetName != null) {
			if (zoneSetNames.contains(zoneSetName)) {
				return true;
			}

		}
		return false;

	}
}
