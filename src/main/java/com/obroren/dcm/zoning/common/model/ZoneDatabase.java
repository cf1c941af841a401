package com.obroren.dcm.zoning.common.model;

import com.obroren.dcm.domain.model.zoning.Zone;
import com.obroren.dcm.domain.model.zoning.ZoneAlias;
import com.obroren.dcm.domain.model.zoning.ZoneDb;
import com.obroren.dcm.domain.model.zoning.ZoneSet;
import com.obroren.dcm.zoning.common.ZoningAdminException;
import com.obroren.dcm.zoning.common.util.ZoningUtil;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class ZoneDatabase extends ZoneDb implements Serializable, ZoningElement, Cloneable {
    private static final char L1b = '['; // Left Square Bracket
    private static final char L1e = ']'; // Right Square Bracket
    private static final char L2b = '<'; // Left Pointed Bracket
    private static final char L2e = '>'; // Right Pointed Bracket
    private static final char CFG_END = '\u0005';
    private static final char ENABLE = '\u0007';
    private LinkedHashMap<String, String> tiZoneConfigs = null;
    private String redirectionZoneConfig = null;
    private String msfrZoneConfig = null;

    public ZoneDatabase() {
        this(null);
    }

    public ZoneDatabase(String name) {
        setName(name);
    }

    public void initialize(ZoneDb zoneDb) {
        setName(zoneDb.getName());
        setOffline(zoneDb.getOffline());
        setCreated(zoneDb.getCreated());
        setCreatedBy(zoneDb.getCreatedBy());
        setId(zoneDb.getId());
        setFabricId(zoneDb.getFabricId());
        setLastApplied(zoneDb.getLastApplied());
        setLastAppliedBy(zoneDb.getLastAppliedBy());
        setLastModified(zoneDb.getLastModified());
        setLastModifiedBy(zoneDb.getLastModifiedBy());
        setDefaultZoneStatus(zoneDb.getDefaultZoneStatus());
        setMcdataDefaultZone(zoneDb.getMcdataDefaultZone());
        setMcdataSafeZone(zoneDb.getMcdataSafeZone());
        setZoneConfigSize(zoneDb.getZoneConfigSize());
        setZoneTxnSupported(zoneDb.getZoneTxnSupported());
        setTxnStatus(zoneDb.getTxnStatus());
        setZoneAvailableSize(zoneDb.getZoneAvailableSize());
    }

    @Override
    public ZoningElementType getZoningElementType() {
        return ZoningElementType.ZONE_DATABASE;
    }

    public boolean isOffline() {
        return booleanOf(super.getOffline());
    }

    public void setOfflineFlag(boolean offline) {
        setOffline(offline ? (short) 1 : (short) 0);
    }
    
    private String seedSwitchFosVersion;

    public void setSeedSwitchFosVersion(String fosVersion) {
        this.seedSwitchFosVersion = fosVersion;
    }

    public String getSeedSwitchFosVersion() {
        return seedSwitchFosVersion;
    }

    public boolean isDefaultZoneNoAccess() {
        return !booleanOf(getDefaultZoneStatus());
    }

    public void setDefaultZoneStatusFlag(boolean defZoneNoAccess) {
        setDefaultZoneStatus(defZoneNoAccess ? (short) 0 : (short) 1);
    }

    public boolean isMcdataSafeZone() {
        return booleanOf(getMcdataSafeZone());
    }

    public boolean isMcdataDefaultZone() {
        return booleanOf(getMcdataDefaultZone());
    }

    public void setMcdataSafeZoneFlag(boolean safeZone) {
        setMcdataSafeZone(safeZone ? (short) 1 : (short) 0);
    }

    public void setMcdataDefaultZoneFlag(boolean defaultZone) {
        setMcdataDefaultZone(defaultZone ? (short) 1 : (short) 0);
    }

    private String effectiveZoneSetName;

    public void setEffectiveZoneSetName(String effectiveZoneSetName) {
        this.effectiveZoneSetName = effectiveZoneSetName;
    }

    public String getEffectiveZoneSetName() {
        return effectiveZoneSetName;
    }

    public int getNumOfZones() {
        return this.getZones().size();
    }

    public int getNumOfZoneCfgs() {
        return this.getZoneSets().size();
    }

    public int getTiZoneCount() {
        return getTiZones().size();
    }

    public int getActiveTiZoneCount() {
        return getActiveTiZones().size();
    }

    public boolean hasTiZones() {
        return getTiZoneCount() > 0;
    }

    public String getRedirectionZoneConfig() {
        return redirectionZoneConfig;
    }

    public void setRedirectionZoneConfig(String redZoneConfig) {
        this.redirectionZoneConfig = redZoneConfig;
    }

    public String getMSFRZoneConfig() {
        return msfrZoneConfig;
    }

    public void setMSFRZoneConfig(String msfrZoneConfig) {
        this.msfrZoneConfig = msfrZoneConfig;
    }

    public LinkedHashMap<String, String> getTiZoneConfigs() {
        return tiZoneConfigs;
    }

    public void setTiZoneConfigs(LinkedHashMap<String, String> tiZoneConfigs) {
        this.tiZoneConfigs = tiZoneConfigs;
    }

    public ZoneEx getZoneById(Integer id) {
        for (ZoneEx zone : getZones()) {
            if (id.equals(zone.getId())) {
                return zone;
            }
        }
        return null;
    }

    public Collection<ZoneEx> getZones() {
        return this.zoneMap.values();
    }

    public final Collection<ZoneEx> getZones(ZoningElementType type) {
        if ( (type == null) 
            || (!type.equals(ZoningElementType.TI_ZONE) && 
                !type.equals(ZoningElementType.ZONE) && !type.equals(ZoningElementType.LSAN_ZONE))) { return null; }
        Collection<ZoneEx> zonesByType = new ArrayList<ZoneEx>();
        Collection<ZoneEx> zones = this.zoneMap.values();
        for (ZoneEx zone : zones) {
            if (zone.getZoningElementType().equals(type)) {
                zonesByType.add(zone);
            }
        }
        return zonesByType;
    }

    public Collection<String> getZoneNames() {
        return this.zoneMap.keySet();
    }

    public void setZones(Collection<ZoneEx> zones) {
        for (ZoneEx zx : zones) {
            String zoneName = zx.getName();
            zoneMap.put(zoneName, zx);
            if (zx.isTiZoneType() && zx.getConfiguredActivate() == (short) 1) {
                currentActiveTIZone.put(zoneName, zx);
            }
        }
    }

    public void addZone(ZoneEx zone) {
        this.zoneMap.put(zone.getName(), zone);
        Short configActive = zone.getConfiguredActivate();
        if (null != configActive && configActive.shortValue() == (short) 1) {
            currentActiveTIZone.put(zone.getName(), zone);
        }
    }

    public void addZones(Collection<Zone> zones) {
        for (Zone zone : zones) {
            this.zoneMap.put(zone.getName(), new ZoneEx(zone));
        }
    }

    public void addZoneList(Collection<ZoneEx> zones) {
        for (ZoneEx zone : zones) {
            this.zoneMap.put(zone.getName(), zone);
        }
    }

    /**
     * Remove given zone from {@link ZoneDatabase} immediate parent collection
     * {@link #zoneMap}
     * and all others parent collection (as it does not have its own {@link ZoneDatabase} reference to maintain integrity
     * of zone db)
     * 
     * @param zone
     *            to be removed
     * 
     * @throws NullPointerException
     *             zone arguments
     */
    public void removeZone(ZoneEx zone) {
        String removedZoneName = zone.getName();
        this.zoneMap.remove(removedZoneName);

        Collection<ZoneSetEx> zoneSets = getZoneSets();
        for (ZoneSetEx zoneset : zoneSets) {
            zoneset.removeZone(zone);
        }
    }

    public void removeZoneById(Integer zoneId) {
        ZoneEx toRemove = getZoneById(zoneId);
        if (toRemove != null) {
            removeZone(toRemove);
        }
    }

    public ZoneEx getZone(String name) {
        return this.zoneMap.get(name);
    }

    private HashMap<String, ZoneEx> zoneMap = new LinkedHashMap<String, ZoneEx>();

    private Map<String, ZoneAliasEx> zoneAliasMap = new LinkedHashMap<String, ZoneAliasEx>();

    private Map<String, ZoneSetEx> zoneSetMap = new LinkedHashMap<String, ZoneSetEx>();

    public void removeAllActiveTIZones() {
        activeTIZoneMap.clear();
    }

    public void removeActiveTIZone(ZoneEx zone) {
        if (zone != null) {
            activeTIZoneMap.remove(zone.getName());
        }
    }

    public Collection<ZoneEx> getZonesFor(Collection<String> zoneNames) {
        List<ZoneEx> zones = new ArrayList<ZoneEx>();
        for (String zoneName : zoneNames) {
            ZoneEx zone = getZone(zoneName);
            if (zone != null) {
                zones.add(zone);
            }
        }
        return zones;
    }

    /**
     * To clear all elements in ZoneDatabase
     */
    public void clearZoneDB() {
        zoneMap.clear();
        zoneSetMap.clear();
        zoneAliasMap.clear();
        currentActiveTIZone.clear();
        activeTIZoneMap.clear();
    }

    public Collection<ZoneEx> getTiZones() {
        return getZonesOfType(ZoningElementType.TI_ZONE);
    }

    public Collection<ZoneEx> getActiveTiZones() {
        return activeTIZoneMap.values();
    }

    public Collection<ZoneEx> getZonesOfType(ZoningElementType type) {
        List<ZoneEx> zones = new ArrayList<ZoneEx>();
        for (ZoneEx zx : zoneMap.values()) {
            if (zx.getZoningElementType() == type) {
                zones.add(zx);
            }
        }
        return zones;
    }

    public ZoneEx getActiveTIZone(String zoneName) {
        return activeTIZoneMap.get(zoneName);
    }

    public Collection<ZoneSetEx> getZoneSets() {
        return zoneSetMap.values();
    }

    public void setZoneSets(Collection<ZoneSetEx> zoneSets) {
        for (ZoneSetEx zsx : zoneSets) {
            String cfgName = zsx.getName();
            zoneSetMap.put(cfgName, zsx);
            if (cfgName.startsWith("r_e_d_i_r_c__fg")) {
                setRedirectionZoneConfig(cfgName);
            } else if (cfgName.startsWith("msfr_cfg_")) {
                setMSFRZoneConfig(cfgName);
            }
        }
    }

    public ZoneSetEx getZoneSet(String zoneSetName) {
        return zoneSetMap.get(zoneSetName);
    }

    public Collection<String> getZoneSetNames() {
        return zoneSetMap.keySet();
    }

    public ZoneSetEx getZoneSetById(Integer id) {
        for (ZoneSetEx zoneSet : getZoneSets()) {
            if (id.equals(zoneSet.getId())) {
                return zoneSet;
            }
        }
        return null;
    }

    public void addZoneSet(ZoneSetEx zoneSet) {
        zoneSetMap.put(zoneSet.getName(), zoneSet);
    }

    public void addZoneSets(Collection<ZoneSet> zoneSets) {
        for (ZoneSet zoneSet : zoneSets) {
            zoneSetMap.put(zoneSet.getName(), new ZoneSetEx(zoneSet));
        }
    }

    /**
     * Remove given zoneset from {@link ZoneDatabase} immediate parent
     * collection
     * 
     * @param zoneSet
     *            to removed
     * 
     * @throws NullPointerException
     *             zone arguments
     */
    public void removeZoneSet(ZoneSetEx zoneSet) {
        zoneSetMap.remove(zoneSet.getName());
    }

    public void removeZoneSetById(Integer zoneSetId) {
        ZoneSetEx toRemove = getZoneSetById(zoneSetId);
        if (toRemove != null) {
            removeZoneSet(toRemove);
        }
    }

    public ZoneAliasEx getZoneAliasById(Integer id) {
        for (ZoneAliasEx zoneAlias : getZoneAliases()) {
            if (id.equals(zoneAlias.getId())) {
                return zoneAlias;
            }
        }
        return null;
    }

    public Collection<String> getZoneAliasNames() {
        return zoneAliasMap.keySet();
    }

    public Map<String, ZoneAliasEx> getZoneAliasesMap() {
        return zoneAliasMap;
    }

    public Collection<ZoneAliasEx> getZoneAliases() {
        return zoneAliasMap.values();
    }

    public void setAliases(Collection<ZoneAliasEx> zoneAliases) {
        for (ZoneAliasEx zax : zoneAliases) {
            zoneAliasMap.put(zax.getName(), zax);
        }
    }

    public void addZoneAlias(ZoneAliasEx zoneAlias) {
        zoneAliasMap.put(zoneAlias.getName(), zoneAlias);

    }

    public void addZoneAliases(Collection<ZoneAlias> zoneAliases) {
        for (ZoneAlias zoneAlias : zoneAliases) {
            zoneAliasMap.put(zoneAlias.getName(), new ZoneAliasEx(zoneAlias));
        }
    }

    public void removeZoneAlias(ZoneAliasEx zoneAlias) {
        zoneAliasMap.remove(zoneAlias.getName());
        Collection<ZoneEx> objZoneExs = getZones();

        for (ZoneEx objZoneEx : objZoneExs) {

            boolean result = objZoneEx.removeZoneAlias(zoneAlias);

            if (result && objZoneEx.isPeerZone()) {
                resetPropertyMember(objZoneEx);
            }
        }
    }

    public void resetPropertyMember(ZoneEx zoneEx) {
        int principleMemberCount = 0;
        short memberType = 0;
        int noOfAlias = 0;
        Collection<ZoneMemberEx> members = zoneEx.getZoneMembers();
        ZoneMemberEx propertyMember = null;
        for (ZoneMemberEx member : members) {

            if (member.isPropertyMember()) {
                propertyMember = member;
            } else if (member.isPrincipalMember()) {
                memberType = getZoneMemberTypeNumber(member.getValue());
                principleMemberCount++;
            }
        }
        Collection<ZoneAliasEx> zoneAliases = zoneEx.getZoneAliases();
        for (ZoneAliasEx zax : zoneAliases) {
            memberType = getZoneMemberTypeNumber(zax.getZoneAliasMembers().iterator().next().getValue());
            if (zax.isPrincipalMember()) {
                noOfAlias++;
                principleMemberCount = principleMemberCount + zax.getZoneAliasMembers().size();
            }
        }

        String propertyMemberString = ZoningUtil.generatePropertyMember(principleMemberCount, (short) 2, memberType,
                noOfAlias);
        if (propertyMember != null) {
            propertyMember.setValue(propertyMemberString);
        }
    }

    /**
     * Returns 4 for a member containing a comma, 2 for a 23 character
     * colon-separated member, otherwise 0.
     */
    private short getZoneMemberTypeNumber(String strMemberName) {
        short result = 0;
        if (strMemberName.indexOf(",") > -1) {
            result = 4;
        } else if (strMemberName.contains(":") && strMemberName.length() == 23) {
            result = 2;
        }
        return result;
    }

    public void clearZoneAliasMap() {
        zoneAliasMap.clear();
    }

    /**
     * This method will update the name of ZoneSetEx,ZoneEx,ZoneAliasEx
     * 
     * @param zoneOrZoneSetorAlias
     * @param newName
     */
    public void updateName(Object zoneOrZoneSetorAlias, String newName) {
        String oldName = null;
        if (zoneOrZoneSetorAlias instanceof ZoneEx) {
            oldName = ((ZoneEx) zoneOrZoneSetorAlias).getName();
            final ZoneEx oldZone = zoneMap.remove(oldName);
            if (oldZone != null) {
                oldZone.setName(newName);
                oldZone.setDirty(true);
                oldZone.setIsInActiveZoneCfg(false);
                zoneMap.put(newName, oldZone);
                if (oldZone.isTiZoneType()) {
                    oldZone.setEnabledActivate((short) 0);
                    oldZone.setEnabledFailover((short) 0);
                    if (currentActiveTIZone.containsKey(oldName)) {
                        currentActiveTIZone.remove(oldName);
                        currentActiveTIZone.put(newName, oldZone);

                    }
                    if (oldZone.isActivateEnabled()) {
                        oldZone.setActivateEnabled(false);
                    }
                }

            }
            for (final ZoneSetEx zoneSet : zoneSetMap.values()) {
                zoneSet.updateZoneName(oldName, newName);
            }
        } else if (zoneOrZoneSetorAlias instanceof ZoneSetEx) {
            oldName = ((ZoneSetEx) zoneOrZoneSetorAlias).getName();

            final ZoneSetEx oldZoneSet = zoneSetMap.remove(oldName);
            if (oldZoneSet != null) {
                oldZoneSet.setName(newName);
                oldZoneSet.setIsInActiveZoneCfg(false);
                zoneSetMap.put(newName, oldZoneSet);

            }

        } else if (zoneOrZoneSetorAlias instanceof ZoneAliasEx) {
            oldName = ((ZoneAliasEx) zoneOrZoneSetorAlias).getName();

            final ZoneAliasEx oldZoneAlias = zoneAliasMap.remove(oldName);
            if (oldZoneAlias != null) {
                oldZoneAlias.setName(newName);
                zoneAliasMap.put(newName, oldZoneAlias);

            }
            for (final ZoneEx zone : zoneMap.values()) {
                zone.updateZoneAliasName(oldName, newName);
            }
        }

    }

    public void removeZoneAliasById(Integer zoneAliasId) {
        ZoneAliasEx toRemove = getZoneAliasById(zoneAliasId);
        if (toRemove != null) {
            removeZoneAlias(toRemove);
        }
    }

    public ZoneAliasEx getZoneAlias(String name) {
        return zoneAliasMap.get(name);
    }

    public Collection<ZoneAliasEx> getZoneAliasesFor(Collection<String> zoneAliasNames) {
        List<ZoneAliasEx> zoneAliases = new ArrayList<ZoneAliasEx>();
        for (String name : zoneAliasNames) {
            ZoneAliasEx zoneAliasEx = getZoneAlias(name);
            if (zoneAliasEx != null) {
                zoneAliases.add(zoneAliasEx);
            }
        }
        return zoneAliases;
    }

    public static String toString(ZoneDb zoneDb) {
        StringBuffer sb = new StringBuffer();
        sb.append("ID: ").append(zoneDb.getId()).append(", name: ").append(zoneDb.getName()).append(", fabric ID: ")
                .append(zoneDb.getFabricId()).append(", offline: ").append(niceValue(zoneDb.getOffline(), "<?>"))
                .append("\n  ").append("Created:  ").append(niceValue(zoneDb.getCreated(), "<na>")).append("\n  ")
                .append("Modified: ").append(niceValue(zoneDb.getLastModified(), "<not modified>"))
                .append(", Modified By: ").append(niceValue(zoneDb.getLastModifiedBy(), "<na>")).append("\n  ")
                .append("Applied:  ").append(niceValue(zoneDb.getLastApplied(), "<not applied>"))
                .append(", Applied By: ").append(niceValue(zoneDb.getLastAppliedBy(), "<na>"));
        return sb.toString();
    }

    private static String niceValue(Object value, String defaultValue) {
        return (value == null) ? defaultValue : value.toString();
    }

    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("ZoneDatabase ").append(toString(this)).append("\n  ").append("ZoneSets:");
        appendZoneSets(sb);
        sb.append("\n  ").append("Zones:");
        appendZones(sb);
        sb.append("\n  ").append("Aliases:");
        appendAliases(sb);
        sb.append("\n end of ZoneDatabase '").append(getName()).append("'");
        return sb.toString();
    }

    private void appendZones(StringBuffer sb) {
        sb.append(L1b);
        for (ZoneEx zx : getZones()) {
            sb.append("\n    ").append(L2b).append(zx.toString()).append(L2e);
        }
        sb.append(L1e);
    }

    private void appendAliases(StringBuffer sb) {
        sb.append(L1b);
        for (ZoneAliasEx zax : getZoneAliases()) {
            sb.append("\n    ").append(L2b).append(zax.toString()).append(L2e);
        }
        sb.append(L1e);
    }

    private void appendZoneSets(StringBuffer sb) {
        sb.append(L1b);
        for (String key : zoneSetMap.keySet()) {
            ZoneSetEx zsx = zoneSetMap.get(key);
            sb.append("\n    ").append(L2b).append(zsx.toString()).append(L2e);
        }
        if (effectiveZoneSetName != null) {
            sb.append("\n  ").append("Effective ZoneSet: ").append(effectiveZoneSetName);
        }
        sb.append(L1e);
    }

    private boolean booleanOf(Short value) {
        return value != null && value.intValue() == 1;
    }

    public void setId(int id) {
        super.setId(id);

    }

    /**
     * To get the string ZoneDbSize, Which is end of either ENABLE char '\u0007'
     * or CFG_END char '\u0005'
     * 
     * @param zoneDbContent
     * @return
     */
    public int computeZoneDbSize(String zoneDbContent) {
        int ena = zoneDbContent.indexOf(ENABLE);
        int enq = zoneDbContent.indexOf(CFG_END);
        if (ena > -1) {
            return ena + 1;
        }
        if (enq > -1) {
            return enq + 1;
        }
        return 0;
    }

    private Map<String, ZoneEx> activeTIZoneMap = new LinkedHashMap<String, ZoneEx>();
    private Lock m_objLock = new ReentrantLock();
    private Map<String, ZoneEx> currentActiveTIZone = new LinkedHashMap<String, ZoneEx>();
    private String maxZoneDBSizeValue;

    public Object getLock() {
        return m_objLock;
    }

    @Override
    public Object clone() {
        ZoneDatabase zoneDbCopy = null;
        try {
            zoneDbCopy = (ZoneDatabase) super.clone();
            zoneDbCopy.zoneMap = new LinkedHashMap<String, ZoneEx>();
            zoneDbCopy.zoneAliasMap = new LinkedHashMap<String, ZoneAliasEx>();
            zoneDbCopy.zoneSetMap = new LinkedHashMap<String, ZoneSetEx>();
            zoneDbCopy.currentActiveTIZone = new LinkedHashMap<String, ZoneEx>();
            zoneDbCopy.activeTIZoneMap = new LinkedHashMap<String, ZoneEx>(activeTIZoneMap);
            Collection<ZoneSetEx> zoneSetColl = getZoneSets();
            Collection<ZoneEx> zoneColl = getZones();
            Collection<ZoneAliasEx> zoneAliasColl = getZoneAliases();

            for (ZoneAliasEx alias : zoneAliasColl) {
                ZoneAliasEx aliasCopy = (ZoneAliasEx) alias.clone();

                zoneDbCopy.addZoneAlias(aliasCopy);
            }

            for (ZoneEx zone : zoneColl) {
                ZoneEx zoneCopy = (ZoneEx) zone.clone(false);

                for (String aliasName : zone.getZoneAliasNames()) {
                    ZoneAliasEx alias = zoneDbCopy.getZoneAlias(aliasName);

                    zoneCopy.addZoneAlias(alias, alias.getZoneAliasMembers().iterator().next().isPrincipalMember());

                }

                // Updating the copy of zone in clone of zone db
                zoneDbCopy.addZone(zoneCopy);
            }

            for (ZoneSetEx zoneSet : zoneSetColl) {

                ZoneSetEx zoneSetExCopy = (ZoneSetEx) zoneSet.clone(false);

                for (String zoneName : zoneSetExCopy.getZoneNames()) {
                    zoneSetExCopy.addZone(zoneDbCopy.getZone(zoneName));

                }

                zoneDbCopy.addZoneSet(zoneSetExCopy);
            }
        } catch (CloneNotSupportedException ex) {
            throw new ZoningAdminException("Internal Error occured while cloning ZoneDatabase");
        }
        return zoneDbCopy;
    }

    public boolean hasSpecialZones() {
        return this.getRedirectionZoneConfig() != null || this.getMSFRZoneConfig() != null;
    }

    /**
     * @return the currentActiveTIZone
     */
    public Collection<ZoneEx> getCurrentActiveTIZone() {
        return currentActiveTIZone.values();
    }

    /**
     * @param zone
     *            the zone to add to currentActiveTIZone
     */
    public void setCurrentActiveTIZone(ZoneEx zone) {
        this.currentActiveTIZone.put(zone.getName(), zone);
    }

    public void removedCurrentActiveTIZone(String zoneName) {
        this.currentActiveTIZone.remove(zoneName);
    }

    public void setActiveTIZones(Collection<ZoneEx> tiZones) {
        for (ZoneEx tiZone : tiZones) {
            this.activeTIZoneMap.put(tiZone.getName(), tiZone);
        }
    }

    public void addActiveTIZone(ZoneEx activeTIZone) {
        this.activeTIZoneMap.put(activeTIZone.getName(), activeTIZone);
    }

    public String getMaxZoneDBSizeValue() {
        return maxZoneDBSizeValue;
    }

    public void setMaxZoneDBSizeValue(String maxZoneDBSizeValue) {
        this.maxZoneDBSizeValue = maxZoneDBSizeValue;
    }

    
    /**
     * @param elasticZoningObjList the elasticZoningObjList to set
     */
    public void setElasticZoningObjList(List<ElasticZoningObject> elasticZoningObjList) {
        this.elasticZoningObjList = elasticZoningObjList;
    }

    private List<ElasticZoningObject> elasticZoningObjList = new ArrayList<ElasticZoningObject>();
    /**
     * @return the elasticZoningObjList
     */
    public List<ElasticZoningObject> getElasticZoningObjList() {
        return elasticZoningObjList;
    }
    

}
