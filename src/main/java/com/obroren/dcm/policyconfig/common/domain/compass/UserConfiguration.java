/*
 * Holds one user account's settings as a serializable bean: credentials, role, account flags, a
 * home id, a list of role ids and an access time window. Value equality covers the account
 * settings but leaves out passwd and isAAAService, so two entries that differ only in those fields
 * compare equal and hash alike. The role id list is compared without regard to order, and the hash
 * stays consistent with that by using only the list's size.
 */
package com.obroren.dcm.policyconfig.common.domain.compass;

import java.io.Serializable;
import java.util.List;

public class UserConfiguration implements Serializable {

   private static final long serialVersionUID = 4141976733014322771L;
   private String username;
   private String passwd;
   /**
    * Defaults to false. Unlike the other flags it is a primitive, so it is never null.
    */
   private boolean isAAAService = false;
   private String role;

   private String accountDescription;
   /**
    * The Boolean flags and homeVFId are boxed so that null can mean unset. equals treats null as
    * different from both true and false.
    */
   private Boolean accountEnabled;
   private Boolean passwordChangeEnforced;
   private Boolean accountLocked;
   private Integer homeVFId;
   /**
    * equals compares this as an unordered collection, checking the size and then containsAll, so
    * ["1","2"] equals ["2","1"].
    */
   private List<String> vfRoleIdList;
   private String chassisAccessRole;
   /**
    * Kept as text. equals compares the start and end times exactly, except that null on either
    * side counts the same as an empty string.
    */
   private String accessStartTime;
   private String accessEndTime;

   public String getUsername() {
      return username;
   }

   public void setUsername(String username) {
      this.username = username;
   }

   public String getPasswd() {
      return passwd;
   }

   public void setPasswd(String passwd) {
      this.passwd = passwd;
   }

   /**
    * Whether this is an AAA user.
    *
    * @return true for an AAA user
    */
   public boolean isAAAService() {
      return isAAAService;
   }

   /**
    * Marks whether this is an AAA user.
    *
    * @param isAAAService isAAAService
    */
   public void setAAAService(boolean isAAAService) {
      this.isAAAService = isAAAService;
   }

   public String getRole() {
      return role;
   }

   public void setRole(String role) {
      this.role = role;
   }

   public String getChassisAccessRole() {
      return chassisAccessRole;
   }

   public void setChassisAccessRole(String chassisAccessRole) {
      this.chassisAccessRole = chassisAccessRole;
   }

   public String getAccessStartTime() {
      return accessStartTime;
   }

   public void setAccessStartTime(String accessStartTime) {
      this.accessStartTime = accessStartTime;
   }

   public String getAccessEndTime() {
      return accessEndTime;
   }

   public void setAccessEndTime(String accessEndTime) {
      this.accessEndTime = accessEndTime;
   }

   public String getAccountDescription() {
      return accountDescription;
   }

   public void setAccountDescription(String accountDescription) {
      this.accountDescription = accountDescription;
   }

   public Boolean getAccountEnabled() {
      return accountEnabled;
   }

   public void setAccountEnabled(Boolean accountEnabled) {
      this.accountEnabled = accountEnabled;
   }

   public Boolean getPasswordChangeEnforced() {
      return passwordChangeEnforced;
   }

   public void setPasswordChangeEnforced(Boolean passwordChangeEnforced) {
      this.passwordChangeEnforced = passwordChangeEnforced;
   }

   public Boolean getAccountLocked() {
      return accountLocked;
   }

   public void setAccountLocked(Boolean accountLocked) {
      this.accountLocked = accountLocked;
   }

   public List<String> getVfRoleIdList() {
      return vfRoleIdList;
   }

   public void setVfRoleIdList(List<String> vfRoleIdList) {
      this.vfRoleIdList = vfRoleIdList;
   }

   public Integer getHomeVFId() {
      return homeVFId;
   }

   public void setHomeVFId(Integer homeVFId) {
      this.homeVFId = homeVFId;
   }

   @Override
   public int hashCode() {
      // Combines every field that equals compares, with each string lowercased first. Equal
      // strings have equal lowercase forms, so objects that equals accepts still get the same
      // hash. A null field adds 0.
      final int prime = 31;
      int result = 1;
      result = prime * result + ((username == null) ? 0 : username.toLowerCase().hashCode());
      result = prime * result + ((role == null) ? 0 : role.toLowerCase().hashCode());
      result = prime * result + ((accountDescription == null) ? 0 : accountDescription.toLowerCase().hashCode());
      result = prime * result + ((chassisAccessRole == null) ? 0 : chassisAccessRole.toLowerCase().hashCode());
      result = prime * result + ((accessStartTime == null) ? 0 : accessStartTime.toLowerCase().hashCode());
      result = prime * result + ((accessEndTime == null) ? 0 : accessEndTime.toLowerCase().hashCode());
      result = prime * result + ((accountEnabled == null) ? 0 : accountEnabled.hashCode());
      result = prime * result + ((accountLocked == null) ? 0 : accountLocked.hashCode());
      result = prime * result + ((passwordChangeEnforced == null) ? 0 : passwordChangeEnforced.hashCode());
      // intValue is the Integer's own hash, so this term matches homeVFId.hashCode().
      result = prime * result + ((homeVFId == null) ? 0 : homeVFId.intValue());
      // Only the size is mixed in, because equals ignores element order. Lists with the same
      // elements in any order therefore hash alike.
      result = prime * result + ((vfRoleIdList == null) ? 0 : vfRoleIdList.size());
      return result;
   }

   @Override
   public boolean equals(final Object obj) {
      // Requires an exact class match, so a subclass instance is never equal to a
      // UserConfiguration.
      if ((obj == null) || (getClass() != obj.getClass())) {
         return false;
      }
      if (this == obj) {
         return true;
      }
      UserConfiguration other = (UserConfiguration) obj;
      // These string fields are compared case-sensitively, and null matches only null.
      if (username == null) {
         if (other.username != null) {
            return false;
         }
      } else if (!username.equals(other.username)) {
         return false;
      }
      if (role == null) {
         if (other.role != null) {
            return false;
         }
      } else if (!role.equals(other.role)) {
         return false;
      }

      if (accountDescription == null) {
         if (other.accountDescription != null) {
            return false;
         }
      } else if (!accountDescription.equals(other.accountDescription)) {
         return false;
      }
      if (chassisAccessRole == null) {
         if (other.chassisAccessRole != null) {
            return false;
         }
      } else if (!chassisAccessRole.equals(other.chassisAccessRole)) {
         return false;
      }

      // Unlike the strings above, the start and end times treat a null on either side as an empty
      // string, so null matches "".
      if (accessStartTime == null) {
         accessStartTime = "";
      }
      if (other.accessStartTime == null) {
         other.accessStartTime = "";
      }
      if (!accessStartTime.equals(other.accessStartTime)) {
         return false;
      }

      if (accessEndTime == null) {
         accessEndTime = "";
      }
      if (other.accessEndTime == null) {
         other.accessEndTime = "";
      }
      if (!accessEndTime.equals(other.accessEndTime)) {
         return false;
      }
      if (accountEnabled == null) {
         if (other.accountEnabled != null) {
            return false;
         }
      } else if (other.accountEnabled == null) {
         return false;
      } else if (!accountEnabled.equals(other.accountEnabled)) {
         return false;
      }
      if (accountLocked == null) {
         if (other.accountLocked != null) {
            return false;
         }
      } else if (other.accountLocked == null) {
         return false;
      } else if (!accountLocked.equals(other.accountLocked)) {
         return false;
      }
      if (passwordChangeEnforced == null) {
         if (other.passwordChangeEnforced != null) {
            return false;
         }
      } else if (other.passwordChangeEnforced == null) {
         return false;
      } else if (!passwordChangeEnforced.equals(other.passwordChangeEnforced)) {
         return false;
      }

      if (homeVFId == null) {
         if (other.homeVFId != null) {
            return false;
         }
      } else if (other.homeVFId == null) {
         return false;
      } else if (!homeVFId.equals(other.homeVFId)) {
         return false;
      }

      if (vfRoleIdList == null) {
         if (other.vfRoleIdList != null) {
            return false;
         }
      } else if (other.vfRoleIdList == null) {
         return false;
      } else if (vfRoleIdList.size() != other.vfRoleIdList.size()) {
         return false;
      } else if (!vfRoleIdList.containsAll(other.vfRoleIdList)) {
         return false;
      }

      return true;
   }
}
