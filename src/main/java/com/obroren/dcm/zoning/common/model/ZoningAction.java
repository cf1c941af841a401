/*
 * Each action supplies six behaviours for a fabric change: a config map from ZoningParamGenerator,
 * a param map and active content from ZoneConfigGenerator, the zone set name that takes effect,
 * whether a backup is needed, and whether the active state is read from the repository. Callers
 * pick the constant and call its methods instead of branching on the action. In each constant,
 * createConfigMap and createParamMap call the same-named method on their two generators.
 */
package com.obroren.dcm.zoning.common.model;

import com.obroren.dcm.domain.model.fabric.Fabric;
import com.obroren.dcm.zoning.common.util.ZoneConfigGenerator;
import com.obroren.dcm.zoning.common.util.ZoningParamGenerator;

import java.util.Map;

/**
 * Defines the actions that can be performed on a given fabric.
 */
public enum ZoningAction {
   /**
    * The only action whose active state is read from the repository; it produces null active
    * content and keeps the fabric's current active zone set name.
    */
   SAVE_ONLY {

      @Override
      public Map<String, String> createConfigMap(ZoningParamGenerator zpg) {
         return zpg.createSaveOnlyMap();
      }

      @Override
      public String getEffectiveZoneSetName(Fabric fabric) {
         return fabric.getActiveZonesetName();
      }

      @Override
      public boolean backupRequired() {
         return false;
      }

      @Override
      public boolean getActiveFromRepositoryForFasSync() {
         return true;
      }
      /**
       * creates the param list
       */
      @Override
      public Map<String, String> createParamMap(ZoneConfigGenerator generator) {
         return  generator.createSaveOnlyMap();
      }

      @Override
      public String createActiveContent(ZoneConfigGenerator generator) {
         return generator.createNullActiveContent();
      }

   },
   /**
    * The only action that requires a backup, and the only one whose active content comes from a
    * save-and-enable method.
    */
   SAVE_ENABLE {

      @Override
      public Map<String, String> createConfigMap(ZoningParamGenerator zpg) {
         return zpg.createSaveEnableMap();
      }

      @Override
      public String getEffectiveZoneSetName(Fabric fabric) {
         return fabric.getActiveZonesetName();
      }

      @Override
      public boolean backupRequired() {
         return true;
      }

      @Override
      public boolean getActiveFromRepositoryForFasSync() {
         return false;
      }

      /**
       * creates the params for cfg save and enable
       */
      @Override
      public Map<String, String> createParamMap(ZoneConfigGenerator generator) {
         return generator.createSaveEnableMap();
      }

      @Override
      public String createActiveContent(ZoneConfigGenerator generator) {
         return generator.createSaveEnableActiveContent();
      }
   },
   /**
    * Reports a fixed zone set name instead of the fabric's, as CLEAR also does.
    */
   DEACTIVATE {

      @Override
      public Map<String, String> createConfigMap(ZoningParamGenerator zpg) {
         return zpg.createDeactivateMap();
      }

      @Override
      public String getEffectiveZoneSetName(Fabric fabric) {
         return "d__efault__Cfg";
      }

      @Override
      public boolean backupRequired() {
         return false;
      }

      @Override
      public boolean getActiveFromRepositoryForFasSync() {
         return false;
      }

      /**
       * creates the param list
       */
      @Override
      public Map<String, String> createParamMap(ZoneConfigGenerator generator) {
         return  generator.createDeactivateMap();
      }

      @Override
      public String createActiveContent(ZoneConfigGenerator generator) {
         return generator.createDeactivateActiveContent();
      }
   },
   /**
    * Uses the clear-all maps and active content, with the same fixed zone set name as DEACTIVATE.
    */
   CLEAR {

      @Override
      public Map<String, String> createConfigMap(ZoningParamGenerator zpg) {
         return zpg.createClearAllMap();
      }

      @Override
      public String getEffectiveZoneSetName(Fabric fabric) {
         return "d__efault__Cfg";
      }

      @Override
      public boolean backupRequired() {
         return false;
      }

      @Override
      public boolean getActiveFromRepositoryForFasSync() {
         return false;
      }

      /**
       * creates the param list
       */
      @Override
      public Map<String, String> createParamMap(ZoneConfigGenerator generator) {
         return  generator.createClearAllMap();
      }

      @Override
      public String createActiveContent(ZoneConfigGenerator generator) {
         return generator.createClearAllActiveContent();
      }
   },
   /**
    * Passes FALSE to the default access map builders, where ACCESS_NO passes TRUE; both produce
    * null active content.
    */
   ACCESS_ALL {

      @Override
      public Map<String, String> createConfigMap(ZoningParamGenerator zpg) {
         return zpg.createDefaultAccessMap(Boolean.FALSE);
      }

      @Override
      public String getEffectiveZoneSetName(Fabric fabric) {
         return fabric.getActiveZonesetName();
      }

      @Override
      public boolean backupRequired() {
         return false;
      }

      @Override
      public boolean getActiveFromRepositoryForFasSync() {
         return false;
      }

      /**
       * creates the param list
       */
      @Override
      public Map<String, String> createParamMap(ZoneConfigGenerator generator) {
         return  generator.createDefaultAccessMap(Boolean.FALSE);
      }

      @Override
      public String createActiveContent(ZoneConfigGenerator generator) {
         return generator.createNullActiveContent();
      }
   },
   /**
    * Same as ACCESS_ALL except that TRUE is passed to both default access map builders.
    */
   ACCESS_NO {

      @Override
      public Map<String, String> createConfigMap(ZoningParamGenerator zpg) {
         return zpg.createDefaultAccessMap(Boolean.TRUE);
      }

      @Override
      public String getEffectiveZoneSetName(Fabric fabric) {
         return fabric.getActiveZonesetName();
      }

      @Override
      public boolean backupRequired() {
         return false;
      }

      @Override
      public boolean getActiveFromRepositoryForFasSync() {
         return false;
      }

      /**
       * creates the param list
       */
      @Override
      public Map<String, String> createParamMap(ZoneConfigGenerator generator) {
         return  generator.createDefaultAccessMap(Boolean.TRUE);
      }

      @Override
      public String createActiveContent(ZoneConfigGenerator generator) {
         return generator.createNullActiveContent();
      }
   };

   public abstract Map<String, String> createConfigMap(ZoningParamGenerator zpg);

   public abstract boolean backupRequired();
   
   public abstract boolean getActiveFromRepositoryForFasSync();

   public abstract String getEffectiveZoneSetName(Fabric fabric);
   
   public abstract Map<String, String> createParamMap(ZoneConfigGenerator generator);
   
   public abstract String createActiveContent(ZoneConfigGenerator generator);
   
}
