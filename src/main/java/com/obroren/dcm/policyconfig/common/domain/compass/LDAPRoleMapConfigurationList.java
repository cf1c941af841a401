/*
 * Configuration element with setting type 23 that holds LDAPRoleMapConfiguration entries. The list
 * is null until the first non-null add or a call to setLDAPRoleMapConfigs. Equality ignores order:
 * the lists must be the same size, and every entry of the other list must be found in this one
 * through LDAPRoleMapConfiguration.equals. The hash sums the entry hashes to match that. The
 * completeness flag takes no part in equals, hashCode or toString.
 */
package com.obroren.dcm.policyconfig.common.domain.compass;

import com.obroren.dcm.policyconfig.common.domain.ConfigurationElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class LDAPRoleMapConfigurationList extends ConfigurationElement {

    private static final long serialVersionUID = 4005811767112520899L;

    private static final String USER_CONFIG_KEY = "LDAPRoleMapConfigurationList";

    private static final int CONFIG_SETTING_TYPE_ID = 23;

    private List<LDAPRoleMapConfiguration> ldapRoleMapConfigs;
    
    private boolean isSettingComplete;

    @Override
    public String getConfigKey() {
        return USER_CONFIG_KEY;
    }

    @Override
    public int getConfigSettingTypeId() {
        return CONFIG_SETTING_TYPE_ID;
    }

    public void addLdapRoleMapConfig(LDAPRoleMapConfiguration ldapRoleMapConfig) {
        // Null entries are dropped here, and the list is created only when there is something to
        // add.
        if (ldapRoleMapConfig != null) {
            if (ldapRoleMapConfigs == null) {
                ldapRoleMapConfigs = new ArrayList<LDAPRoleMapConfiguration>();                
            }
            this.ldapRoleMapConfigs.add(ldapRoleMapConfig);
        }
    }

    /**
     * @return the ldapRoleMapConfigs
     */
    public List<LDAPRoleMapConfiguration> getLDAPRoleMapConfigs() {
        return ldapRoleMapConfigs;
    }

    /**
     * @param ldapRoleMapConfigs
     *            the ldapRoleMapConfigs to set
     */
    public void setLDAPRoleMapConfigs(List<LDAPRoleMapConfiguration> ldapRoleMapConfigs) {
        this.ldapRoleMapConfigs = ldapRoleMapConfigs;
    }

    @Override
    public boolean isSettingComplete() {
        return isSettingComplete;
    }

    public void setSettingComplete(boolean isSettingComplete) {
        this.isSettingComplete = isSettingComplete;
    }

    @Override
    public int hashCode() {
        final int initialPrime = 31;
        final int multiplierPrime = 17;
        int sumOfElementHashCodes = 0;

        // Order-independent sum, matching the containsAll comparison in equals
        if (this.ldapRoleMapConfigs != null) {
            for (LDAPRoleMapConfiguration ldapRoleMapConfig : this.ldapRoleMapConfigs) {
                sumOfElementHashCodes += Objects.hashCode(ldapRoleMapConfig);
            }
        }
        // 31 * 17 = 527 is the base, so a null or empty list hashes to 527, and entries with
        // hashes 5 and 9 give 541 in either order.
        return initialPrime * multiplierPrime + sumOfElementHashCodes;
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

        LDAPRoleMapConfigurationList other = (LDAPRoleMapConfigurationList) obj;

        if (this.ldapRoleMapConfigs == null) {
            // A null list equals only a null list, so an empty list and a missing one are unequal.
            return other.ldapRoleMapConfigs == null;
        } else if (other.ldapRoleMapConfigs == null) {
            return false;
        }

        // The size check is needed because containsAll alone would accept a longer list; for
        // example, [a, b] contains all of [a].
        if (this.ldapRoleMapConfigs.size() != other.ldapRoleMapConfigs.size()) {
            return false;
        }

        try {
            // Order does not matter here, so [a, b] and [b, a] compare equal.
            return ldapRoleMapConfigs.containsAll(other.ldapRoleMapConfigs);
        } catch (ClassCastException | NullPointerException e) {
            return false;
        }
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        // Objects.toString prints "null" when no list has been set.
        builder.append("LDAPRoleMapConfigurationList [ldapRoleMapConfigs=")
               .append(Objects.toString(this.ldapRoleMapConfigs))
               .append("]");
        return builder.toString();
    }
}
