/*
 * Holds a list of user credential entries as a configuration element with key and setting type 13,
 * together with the name of the switch it came from. Equality, and so areConfigsInSync, asks
 * whether every entry of this list appears in the other list. checkTemplateandSwitchConfigList
 * does that scan and returns true when an entry is missing. Neither the switch name nor the
 * completion flag plays any part in comparison.
 */
package com.obroren.dcm.policyconfig.common.domain.compass;

import com.obroren.dcm.policyconfig.common.domain.ConfigurationElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class UserCredentialsConfigList extends ConfigurationElement {

   private static final long serialVersionUID = 4005811767112520899L;
   private static final String USER_CRENDENTIALS_CONFIG_KEY = "UserCredentialsConfigurationList";
   private static final int CONFIG_SETTING_TYPE_ID = 13;
   private boolean isSettingComplete;
   private List<UserCredentials> userCredenConfigEntries;
   private String switchName;

   @Override
   public String getConfigKey() {
      return USER_CRENDENTIALS_CONFIG_KEY;
   }

   @Override
   public int getConfigSettingTypeId() {
      return CONFIG_SETTING_TYPE_ID;
   }

   public String getSwitchName() {
      return switchName;
   }

   public void setSwitchName(String switchName) {
      this.switchName = switchName;
   }

   public List<UserCredentials> getUserCredenConfigEntries() {
      return userCredenConfigEntries;
   }

   public void setUserCredenConfigEntries(List<UserCredentials> userCredenConfigEntries) {
      this.userCredenConfigEntries = userCredenConfigEntries;
   }

   @Override
   public boolean isSettingComplete() {
      return isSettingComplete;
   }

   public void setSettingComplete(boolean isSettingComplete) {
      this.isSettingComplete = isSettingComplete;
   }

   public void addUserCredentialsConfig(UserCredentials userCredsConfig) {
      // Null entries are skipped, and the list is created on the first add.
      if (userCredsConfig != null) {
         if (userCredenConfigEntries == null) {
            userCredenConfigEntries = new ArrayList<UserCredentials>();
         }
         userCredenConfigEntries.add(userCredsConfig);
      }
   }

   @Override
   public boolean areConfigsInSync(ConfigurationElement templateConfigElement,
                                   ConfigurationElement switchConfigElement) {

      // Delegates to the template's equals, so the template's entries must all be found in the
      // switch list. The receiving object's own entries are not used.
      return templateConfigElement.equals(switchConfigElement);
   }

   public boolean checkTemplateandSwitchConfigList(List<UserCredentials> templateList, List<UserCredentials> switchList) {
      // Returns true, meaning invalid, if any template entry has no equal in switchList. For
      // example, template [A, B] against switch [A] gives true, while template [A] against switch
      // [A, B] gives false.
      boolean inValid = false;
      for (UserCredentials user : templateList) {
         if (!switchList.contains(user)) {
            inValid = true;
         }
      }
      return inValid;
   }

   @Override
   public int hashCode() {
      final int prime = 31;
      int result = 1;
      // Uses List.hashCode, which depends on element order and on each element's own hash.
      result = prime * result + ((userCredenConfigEntries == null) ? 0 : userCredenConfigEntries.hashCode());
      return result;
   }

   @Override
   public boolean equals(Object obj) {
      if (this == obj) {
         return true;
      }
      if (obj == null) {
         return false;
      }
      if (getClass() != obj.getClass()) {
         return false;
      }
      UserCredentialsConfigList switchList = (UserCredentialsConfigList) obj;
      // A null list on this side matches only a null list on the other side. Otherwise the other
      // list must be non-null and contain every entry of this one; extra entries on the other side
      // do not make it unequal.
      if (userCredenConfigEntries == null) {
         if (switchList.userCredenConfigEntries != null) {
            return false;
         }
      } else if (switchList.userCredenConfigEntries == null
            || checkTemplateandSwitchConfigList(userCredenConfigEntries, switchList.userCredenConfigEntries)) {
         return false;
      }
      return true;
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      builder.append(USER_CRENDENTIALS_CONFIG_KEY + " [userCredConfigEntries=").append(Objects.toString(userCredenConfigEntries)).append("]");
      return builder.toString();
   }

}
