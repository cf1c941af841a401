/*
 * Wraps a list of user configurations as one configuration element with its own key and setting
 * type 12, and compares a template copy against a switch copy. addUserConfig creates the list on
 * first use. areConfigsInSync records, in this object's usersToDelete, the usernames of switch
 * entries that have no equal entry in the template. It then reports whether the two lists are
 * equal regardless of order.
 */
package com.obroren.dcm.policyconfig.common.domain.compass;

import com.obroren.dcm.policyconfig.common.domain.ConfigurationElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class UserConfigurationList extends ConfigurationElement {

   private static final long serialVersionUID = 4005811767112520899L;
   private static final String USER_CONFIG_KEY = "UserConfigurationList";
   private static final int CONFIG_SETTING_TYPE_ID = 12;
   private List<UserConfiguration> userConfigEntries;
   private boolean isSettingComplete;
   /**
    * Filled by areConfigsInSync and never cleared there, so repeated calls on the same object
    * append the same usernames again.
    */
   private List<String> usersToDelete;

   @Override
   public String getConfigKey() {
      return USER_CONFIG_KEY;
   }

   @Override
   public int getConfigSettingTypeId() {
      return CONFIG_SETTING_TYPE_ID;
   }

   public void addUserConfig(UserConfiguration userConfig) {
      // Null arguments are ignored rather than stored.
      if (userConfig != null) {
         if (userConfigEntries == null) {
            userConfigEntries = new ArrayList<UserConfiguration>();
         }
         userConfigEntries.add(userConfig);
      }
   }

   public List<UserConfiguration> getUserConfigEntries() {
      return userConfigEntries;
   }

   public void setUserConfigEntries(List<UserConfiguration> userConfigEntries) {
      this.userConfigEntries = userConfigEntries;
   }

   @Override
   public boolean isSettingComplete() {
      return isSettingComplete;
   }

   public void setSettingComplete(boolean isSettingComplete) {
      this.isSettingComplete = isSettingComplete;
   }

   public List<String> getUsersToDelete() {
      return usersToDelete;
   }

   public void setUsersToDelete(List<String> usersToDelete) {
      this.usersToDelete = usersToDelete;
   }

   @Override
   public int hashCode() {
      final int prime = 31;
      final int seed = 17;
      int result = 1;
      int sumOfElementHashCodes = 0;
      // Summing the element hashes makes the result independent of order, which matches equals. A
      // null list and an empty list both give 31*17 = 527. isSettingComplete and usersToDelete are
      // not included.
      if (userConfigEntries != null) {
         for (UserConfiguration userConfig : userConfigEntries) {
            sumOfElementHashCodes += Objects.hashCode(userConfig);
         }
      }
      result = prime * seed + sumOfElementHashCodes;
      return result;
   }

   @Override
   public boolean equals(Object obj) {
      if (obj == null) {
         return false;
      }
      if (this == obj) {
         return true;
      }
      if (getClass() != obj.getClass()) {
         return false;
      }
      UserConfigurationList other = (UserConfigurationList) obj;
      if (userConfigEntries == null) {
         if (other.userConfigEntries != null) {
            return false;
         }
         // Two null lists are equal, whatever the other fields hold.
         return true;
      } else {
         if (other.userConfigEntries == null) {
            return false;
         }
      }
      // Equal size plus containsAll means [A, B] equals [B, A]. Each element match uses
      // UserConfiguration.equals.
      if (userConfigEntries.size() != other.userConfigEntries.size()) {
         return false;
      }
      try {
         return userConfigEntries.containsAll(other.userConfigEntries);
      } catch (ClassCastException | NullPointerException e) {
         return false;
      }
   }

   @Override
   public boolean areConfigsInSync(ConfigurationElement templateConfigElement,
                                   ConfigurationElement switchConfigElement) {

      // Both arguments must be UserConfigurationList instances with non-null entry lists;
      // otherwise the cast or the loop throws.
      List<UserConfiguration> templateList = ((UserConfigurationList) templateConfigElement).getUserConfigEntries();
      List<UserConfiguration> switchList = ((UserConfigurationList) switchConfigElement).getUserConfigEntries();
      for (UserConfiguration switchConfig : switchList) {
         // contains uses UserConfiguration.equals. A switch user whose settings differ from the
         // template's version is therefore listed for deletion, even when the template has the
         // same username.
         if (!templateList.contains(switchConfig)) {
            if (usersToDelete == null) {
               usersToDelete = new ArrayList<String>();
               usersToDelete.add(switchConfig.getUsername());
            } else {
               usersToDelete.add(switchConfig.getUsername());
            }
         }
      }
      // The result comes only from the template's equals and does not depend on the deletion list
      // just built.
      return templateConfigElement.equals(switchConfigElement);

   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(USER_CONFIG_KEY + " [userConfigEntries=").append(Objects.toString(userConfigEntries)).append("]");
      return builder.toString();
   }
}
