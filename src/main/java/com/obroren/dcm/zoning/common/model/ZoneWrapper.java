/*
 * Pairs a zone with lists of member and alias wrappers, which start empty and are filled by the
 * add methods. Two constructors cover copying an existing zone and building one from its name and
 * an element type.
 */
package com.obroren.dcm.zoning.common.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public class ZoneWrapper extends ZoneEx implements Serializable{

   private static final long serialVersionUID = 1L;
   private List<ZoneMemberWrapper> zoneMemberlist;
   private List<ZoneAliasWrapper> zoneAliasesList;
   /**
    * Copies the zone and its flags, starting with empty member and alias lists.
    * @param zoneEx
    */
   public ZoneWrapper(ZoneEx zoneEx) {
      // Copies the zone through the superclass, then its active-config, peer-zone and
      // target-driven flags.
      super(zoneEx);
      this.setIsInActiveZoneCfg(zoneEx.isInActiveZoneCfg());
      zoneMemberlist = new ArrayList<ZoneMemberWrapper>();
      zoneAliasesList = new ArrayList<ZoneAliasWrapper>();
      this.setIsPeerZone(zoneEx.isPeerZone());
      this.setIsTargetDrivenZone(zoneEx.isTargetDrivenZone());

   }

   /**
    * Copies peer-zone, activate-enabled and target-driven flags, but not the active-config flag.
    */
   public ZoneWrapper(ZoneEx zoneEx, ZoningElementType zoningElementType) {
      super(zoneEx.getName(), zoningElementType);
      zoneMemberlist = new ArrayList<ZoneMemberWrapper>();
      zoneAliasesList = new ArrayList<ZoneAliasWrapper>();
      this.setIsPeerZone(zoneEx.isPeerZone());
      this.setActivateEnabled(zoneEx.isActivateEnabled()); 
      this.setIsTargetDrivenZone(zoneEx.isTargetDrivenZone());
   }

   /**
    * Returns the live list, so changes made through it alter this wrapper.
    */
   public Collection<ZoneMemberWrapper> getZonememberWrapper(){

      return zoneMemberlist;
   }

   public Collection<ZoneAliasWrapper> getZoneAliasesWrapper() {
      return zoneAliasesList;
   }

   public void addZoneMemberWrapper(ZoneMemberWrapper zoneMemberWrapper){
      zoneMemberlist.add(zoneMemberWrapper);
   }

   public void addZoneAliasesWrapper(ZoneAliasWrapper zoneAliasWrapper){
      zoneAliasesList.add(zoneAliasWrapper);
   }

   public void addZoneMemberWrappers(Collection<ZoneMemberWrapper> zoneMemberWrappers){
      zoneMemberlist.addAll(zoneMemberWrappers);

   }

   public void addZoneAliasesWrappers(Collection<ZoneAliasWrapper> zoneAliasWrappers) {
      zoneAliasesList.addAll(zoneAliasWrappers);
   }
}
