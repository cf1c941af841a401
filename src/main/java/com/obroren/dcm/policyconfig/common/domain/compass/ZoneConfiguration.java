/*
 * Carries a single zoning flag as a configuration element with key ZoneConfiguration and setting
 * type 28. Equality, the hash and the text form all depend only on nodeNameZoningEnabled, so the
 * completion flag never affects comparison.
 */
package com.obroren.dcm.policyconfig.common.domain.compass;

import com.obroren.dcm.policyconfig.common.domain.ConfigurationElement;

import java.io.Serializable;

public class ZoneConfiguration extends ConfigurationElement implements Serializable {

   private static final long serialVersionUID = 1L;
   private static final String CONFIG_KEY = "ZoneConfiguration";

   /**
    * Public, so the type id can be read without an instance.
    */
   public static final int CONFIG_SETTING_TYPE_ID = 28;

   private boolean isSettingComplete;
   /**
    * Has three states: null for unset, true or false.
    */
   private Boolean nodeNameZoningEnabled;

   @Override
   public String getConfigKey() {
      return CONFIG_KEY;
   }

   @Override
   public int getConfigSettingTypeId() {
      return CONFIG_SETTING_TYPE_ID;
   }

   @Override
   public boolean isSettingComplete() {
      return isSettingComplete;
   }

   public void setSettingComplete(boolean isSettingComplete) {
      this.isSettingComplete = isSettingComplete;
   }

   public Boolean getNodeNameZoningEnabled() {
      return nodeNameZoningEnabled;
   }

   public void setNodeNameZoningEnabled(Boolean nodeNameZoningEnabled) {
      this.nodeNameZoningEnabled = nodeNameZoningEnabled;
   }

   @Override
   public String toString() {
      StringBuilder sb = new StringBuilder();
      // Only the flag is printed; a null flag appears as the word null.
      sb.append("nodeNameZoningEnabled: ").append(nodeNameZoningEnabled);
      return sb.toString();
   }

   @Override
   public int hashCode() {
      final int prime = 31;
      // Starts from 11, so a null flag hashes to 31*11 = 341.
      int result = 11;
      result = prime * result + ((nodeNameZoningEnabled == null) ? 0 : nodeNameZoningEnabled.hashCode());
      return result;
   }

   @Override
   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      }
      // Requires an exact class match, so a subclass instance never compares equal.
      if ((obj == null) || (getClass() != obj.getClass())) {
         return false;
      }
      final ZoneConfiguration other = (ZoneConfiguration) obj;
      // Null matches only null. Otherwise both values must be non-null and equal.
      if (nodeNameZoningEnabled == null) {
         if (other.nodeNameZoningEnabled != null) {
            return false;
         }
      } else if (other.nodeNameZoningEnabled == null) {
         return false;
      } else if (!nodeNameZoningEnabled.equals(other.nodeNameZoningEnabled)) {
         return false;
      }
      return true;
   }

}
