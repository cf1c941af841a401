/*
 * Serializable value mapping an LDAP role to a switch role and a chassis access role, with an
 * optional home VF id and a flag named isAAAService. Equality compares the three role strings
 * case-sensitively, then homeVFId. The flag takes no part in equals or hashCode. The hash
 * lowercases the role strings, so objects equal under equals also hash alike; case variants such
 * as "Admin" and "admin" share a hash but stay unequal.
 */
package com.obroren.dcm.policyconfig.common.domain.compass;

import java.io.Serializable;
import java.util.Objects;

public class LDAPRoleMapConfiguration implements Serializable {

    private static final long serialVersionUID = 4141976733014322771L;

    /**
     * Outside equals and hashCode, so two mappings that differ only in this flag count as equal.
     */
    private boolean isAAAService = false;
    
    private String ldapRole;

    private String switchRole;
    
    private String chassisAccessRole;
    
    /**
     * Boxed so it can be absent. Null matches only null in equals and adds 0 to the hash.
     */
    private Integer homeVFId;
    
    public boolean isAAAService() {
        return isAAAService;
    }

    public void setAAAService(boolean isAAAService) {
        this.isAAAService = isAAAService;
    }

    public String getLdapRole() {
        return ldapRole;
    }

    public void setLdapRole(String ldapRole) {
        this.ldapRole = ldapRole;
    }

    public String getSwitchRole() {
        return switchRole;
    }

    public void setSwitchRole(String switchRole) {
        this.switchRole = switchRole;
    }
    

    public String getChassisAccessRole() {
        return chassisAccessRole;
    }

    public void setChassisAccessRole(String chassisAccessRole) {
        this.chassisAccessRole = chassisAccessRole;
    }

    public Integer getHomeVFId() {
        return homeVFId;
    }

    public void setHomeVFId(Integer homeVFId) {
        this.homeVFId = homeVFId;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // Each null role adds 0 to the hash; a non-null role adds the hash of its lowercased form.
        result = prime * result + ((ldapRole == null) ? 0 : ldapRole.toLowerCase().hashCode());
        result = prime * result + ((switchRole == null) ? 0 : switchRole.toLowerCase().hashCode());
        result = prime * result + ((chassisAccessRole == null) ? 0 : chassisAccessRole.toLowerCase().hashCode());
        result = prime * result + Objects.hashCode(homeVFId);
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        // The role checks only clear this flag and do not return early, so all three strings are
        // always examined. The homeVFId null mismatches return false directly, which gives the
        // same result.
        boolean isEqual = true;
        // Null and type checks come first. When obj is this same object, the else-if is skipped
        // and isEqual stays true.
        if (obj == null || getClass() != obj.getClass()) {
            isEqual = false;
        } else if (this != obj) {
            LDAPRoleMapConfiguration other = (LDAPRoleMapConfiguration) obj;

            if (ldapRole == null) {
                if (other.ldapRole != null) {
                    isEqual = false;
                };
            } else if (!ldapRole.equals(other.ldapRole)) {
                isEqual = false;
            }
            if (switchRole == null) {
                if (other.switchRole != null) {
                    isEqual = false;
                };
            } else if (!switchRole.equals(other.switchRole)) {
                isEqual = false;
            }
            if (chassisAccessRole == null) {
                if (other.chassisAccessRole != null) {
                    isEqual = false;
                };
            } else if (!chassisAccessRole.equals(other.chassisAccessRole)) {
                isEqual = false;
            }
            // For example, 128 against null returns false at once, while 128 against 128 leaves
            // whatever result the role checks produced.
            if (homeVFId == null) {
                if (other.homeVFId != null) {
                    return false;
                };
            } else if ((other.homeVFId == null)) {
                return false;
            } else if (!homeVFId.equals(other.homeVFId)) {
                isEqual = false;
            }
        }

        return isEqual;
    }
}
