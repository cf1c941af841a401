/*
 * Configuration element with setting type 20 that carries one tri-state flag,
 * insistentDomainIdEnabled, where null means unset and differs from false. Equality, hashing and
 * toString depend only on that flag. The completeness flag is stored separately and never
 * compared.
 */
package com.obroren.dcm.policyconfig.common.domain.compass;

import com.obroren.dcm.policyconfig.common.domain.ConfigurationElement;

import java.io.Serializable;
import java.util.Objects;

public class FabricConfigElement extends ConfigurationElement implements Serializable {
    private static final long serialVersionUID = 1L;
    private static final String CONFIG_KEY = "FabricConfiguration";
    public static final int CONFIG_SETTING_TYPE_ID = 20;

    private boolean isSettingComplete;
    /**
     * Boxed so that it can be null. Callers reading it must handle null as well as true and false.
     */
    private Boolean insistentDomainIdEnabled;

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

    public Boolean getInsistentDomainIdEnabled() {
        return insistentDomainIdEnabled;
    }

    public void setInsistentDomainIdEnabled(Boolean insistentDomainIdEnabled) {
        this.insistentDomainIdEnabled = insistentDomainIdEnabled;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        // An unset flag prints as "insistentDomainIdEnabled: null".
        sb.append("insistentDomainIdEnabled: ").append(insistentDomainIdEnabled);

        return sb.toString();
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // With seed 11 the result is 31 * 11 + flag hash. An unset flag contributes 0 and gives
        // 341, and true (Boolean hash 1231) gives 1572.
        int result = 11;
        result = prime * result + Objects.hashCode(insistentDomainIdEnabled);
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }

        FabricConfigElement other = (FabricConfigElement) obj;

        // Null equals only null, so an unset flag never matches an explicit false.
        if (insistentDomainIdEnabled == null) {
            if (other.insistentDomainIdEnabled != null) {
                return false;
            }
        } else {
            if ((other.insistentDomainIdEnabled == null)) {
                return false;
            } else if (!insistentDomainIdEnabled.equals(other.insistentDomainIdEnabled)) {
                return false;
            }
        }
        return true;
    }
}
