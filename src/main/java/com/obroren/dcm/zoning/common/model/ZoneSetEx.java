/*
 * Wraps a repository zone set with its zones kept in a name-keyed map in insertion order, plus a
 * separate name set. The name set can also hold names that have no zone object. addZone,
 * removeZone and updateZoneName change both the map and the name set, while the zone-name methods
 * change only the name set. The active state is stored as a short, 1 or 0. Redirection and MSFR
 * checks are computed once from the name and then cached. clone makes a deep copy; clone(false)
 * shares the zone objects.
 */
package com.obroren.dcm.zoning.common.model;

import com.obroren.dcm.domain.model.zoning.ZoneSet;
import com.obroren.dcm.zoning.common.ZoningAdminException;
import com.obroren.dcm.zoning.common.util.ZoningUtil;

import java.io.Serializable;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;

public class ZoneSetEx extends ZoneSet
                       implements Serializable, ZoningElement, Cloneable {
   
   private final static char OPEN_BRACKET = '<';
   private final static char CLOSE_BRACKET = '>';

   /**
    * setZoneNames replaces this set with the caller's collection, so later adds then go to that
    * collection.
    */
   private Collection<String> zoneNames = new LinkedHashSet<String>();

   private boolean isInActiveZoneCfg = false;

   /**
    * Each marker is -1 while unknown, then 0 or 1; it is computed only once the name is non-null
    * and is not reset by a later rename.
    */
   private int redirectionMarker = -1;
   private int msfrMarker = -1;
     
   private HashMap<String, ZoneEx> zones = new LinkedHashMap<String, ZoneEx>();

   public ZoneSetEx() {
      this((String) null);
   }

   public ZoneSetEx(String name) {
      setName(name);
      setActiveFlag(false);
   }

   /**
    * Copies name, active flag and zone database id only; zones and names start empty.
    */
   public ZoneSetEx(ZoneSet zoneSet) {
      super.setName(zoneSet.getName());
      super.setActive(zoneSet.getActive());
      super.setZoneDbId(zoneSet.getZoneDbId());
   }

   @Override
   public ZoningElementType getZoningElementType() {
      return ZoningElementType.ZONE_SET;
   }

   public boolean isRedirectionElement() {
      if (redirectionMarker < 0) {
         String name = getName();
         if (name != null) {
            redirectionMarker = name.startsWith("r_e_d_i_r_c__fg") ? 1 : 0;
         }
      }
      return redirectionMarker > 0;
   }
   
   public boolean isMSFRElement() {
      if (msfrMarker < 0) {
         String name = getName();
         if (name != null) {
            msfrMarker = ZoningUtil.isMSFRZoneSet(this) ? 1 : 0;
         }
      }
      return msfrMarker > 0;
   }

   public Collection<String> getZoneNames() {
      return zoneNames;
   }

   /**
    * Adds to the existing zones without clearing them, skips null entries, and lets a later zone
    * with the same name replace an earlier one.
    */
   public void setZones(Collection<ZoneEx> zones) {
      for (ZoneEx zone : zones) {
         if (zone != null) {
            this.zones.put(zone.getName(), zone);
            zoneNames.add(zone.getName());
         }
      }
   }

   public void addZone(ZoneEx zone) {
      zones.put(zone.getName(), zone);
      zoneNames.add(zone.getName());
   }
   
   public void removeZone(ZoneEx zone) {
      zones.remove(zone.getName());
      zoneNames.remove(zone.getName());
   }

   public ZoneEx getZone(String name) {
      return zones.get(name);
   }
   
   public Collection<ZoneEx> getZones() {
       return zones.values();
   }

   /**
    * Removing and re-putting moves the zone to the end of the map order; the name set is updated
    * only if it held the old name.
    */
   public void updateZoneName(String oldName, String newName) {
      ZoneEx zone = zones.remove(oldName);
      if (zone != null) {
         zone.setName(newName);
         zones.put(zone.getName(), zone);
         if (zoneNames.remove(oldName)) {
            zoneNames.add(newName);
         }
      }
   }

   public void setZoneNames(Collection<String> zoneNames) {
      this.zoneNames = zoneNames;
   }
   
   public void addZoneName(String zoneName) {
      zoneNames.add(zoneName);
   }

   public void addNewZoneNames(Collection<String> names) {
      zoneNames.addAll(names);
   }

   public void removeZoneName(String zoneName) {
      zoneNames.remove(zoneName);
   }

   public void removeZoneNames(Collection<String> names) {
      zoneNames.removeAll(names);
   }

   public boolean hasZoneName(String name) {
      return zoneNames.contains(name);
   }

   /**
    * Only the stored value 1 counts as active; null or any other value reads as false.
    */
   public boolean isActive() {
      return booleanOf(super.getActive());
   }

   public void setActiveFlag(boolean active) {
      super.setActive(active ? (short)1 : (short)0);
   }

   public boolean isInActiveZoneCfg() {
      return isInActiveZoneCfg;
   }

   public void setIsInActiveZoneCfg(boolean isInActiveZoneCfg) {
      this.isInActiveZoneCfg = isInActiveZoneCfg;
   }

   public String toString() {
	  StringBuffer sb = new StringBuffer();

      sb.append("ID: ").append(super.getId())
        .append(", name: ").append(super.getName())
        .append(", active: ").append(isActive())
        .append(", zone dbid: ").append(super.getZoneDbId())
        .append(", zone names: ");

      appendZoneNames(sb);

      return(sb.toString());
   }

   /**
    * Names "a" and "b" give "<a,b>": the trailing comma is dropped. An empty set gives "<>",
    * because the last character is then the bracket.
    */
   private void appendZoneNames(StringBuffer sb) {
      sb.append(OPEN_BRACKET);
      for (String name : getZoneNames()) {
         sb.append(name).append(",");
      }
      if (sb.charAt(sb.length() -1) == ',' ) {
         sb.deleteCharAt(sb.length() - 1);
      }
      sb.append(CLOSE_BRACKET);
   }

   private boolean booleanOf(Short value) {
      return (value != null && value.intValue() == 1) ? true : false;
   }

   public void setId(int id) {
      super.setId(id);
   }

   /**
    * The copy gets its own zones map and zone name set, filled with copies of the zones.
    */
   @Override
   public Object clone() {
      ZoneSetEx zoneSetExCopy = null;
      try {
         zoneSetExCopy = (ZoneSetEx) super.clone();
         zoneSetExCopy.zones = new LinkedHashMap<String, ZoneEx>();
         zoneSetExCopy.setZoneNames(cloneZoneNames());
         Collection<ZoneEx> zoneExColl = this.getZones();
         for (ZoneEx zoneEx : zoneExColl) {
            // Each zone is cloned, and addZone re-adds its name to the copied set, which ignores
            // duplicates.
            ZoneEx zoneExCopy = (ZoneEx)zoneEx.clone();
            zoneSetExCopy.addZone(zoneExCopy);
         }
      } catch (CloneNotSupportedException ex) {
          throw new ZoningAdminException("Internal Error occured while cloning ZoneSet");
      }
      return zoneSetExCopy;
   }
   
   /**
    * The shallow copy gets its own zones map, holding the same zones, and its own zone name set.
    */
   protected Object clone(boolean isDeepCopy) {
      ZoneSetEx zoneSetExCopy = null;
      try {
          if(isDeepCopy){
             zoneSetExCopy = (ZoneSetEx)clone();
          }else{
             zoneSetExCopy = (ZoneSetEx)super.clone();
             // The zone objects are shared, so a change to a zone shows in both sets; only adding
             // or removing zones is independent.
             zoneSetExCopy.zones = new LinkedHashMap<String, ZoneEx>(this.zones);
             zoneSetExCopy.setZoneNames(cloneZoneNames());
          }
      } catch(CloneNotSupportedException ex) {
          throw new ZoningAdminException("Internal Error occured while cloning ZoneSet");
      }
      return zoneSetExCopy;
  }
   
   /**
    * Returns a fresh LinkedHashSet in the same order, even if setZoneNames had put in another
    * collection type.
    */
   private LinkedHashSet<String> cloneZoneNames(){
      return (LinkedHashSet<String>) new LinkedHashSet<String>(this.getZoneNames()).clone();
   }
}
