/*
 * Configuration element with setting type 22 that wraps a list of IPFilterPolicyConfiguration
 * entries. The list starts null and is either created on the first non-null add or replaced
 * wholesale by the setter, which stores the caller's list reference. Equality compares only that
 * list, element by element and in order, through List.equals. The completeness flag is ignored
 * there, though toString shows it.
 */
package com.obroren.dcm.policyconfig.common.domain.compass;

import com.obroren.dcm.policyconfig.common.domain.ConfigurationElement;

import java.util.ArrayList;
import java.util.List;

public class IPFilterPolicyConfigurationList extends ConfigurationElement {

    private static final long serialVersionUID = -9082175223149987640L;
    public static final String CONFIG_KEY = "IPFilterPolicyConfigurationList";
    private static final int CONFIG_SETTING_TYPE_ID = 22;

    private boolean isSettingComplete;
    /**
     * Stays null until the first non-null add or a set. The getter hands back this same reference,
     * so changes made through it change this object.
     */
    private List<IPFilterPolicyConfiguration> ipFilterPolicyConfiguration;

    public IPFilterPolicyConfigurationList() {
        super();
    }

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

    public List<IPFilterPolicyConfiguration> getIpFilterPolicyConfiguration() {
        return ipFilterPolicyConfiguration;
    }

    public void setIpFilterPolicyConfiguration(List<IPFilterPolicyConfiguration> ipFilterPolicyConfiguration) {
        this.ipFilterPolicyConfiguration = ipFilterPolicyConfiguration;
    }

    public void addIPFilterPolicyConfiguration(IPFilterPolicyConfiguration configuration) {
        // Null arguments are silently ignored, so add alone never puts a null entry into the list
        // or creates it.
        if (configuration != null) {
            if (ipFilterPolicyConfiguration == null) {
                ipFilterPolicyConfiguration = new ArrayList<IPFilterPolicyConfiguration>();
            }
            ipFilterPolicyConfiguration.add(configuration);
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        IPFilterPolicyConfigurationList other = (IPFilterPolicyConfigurationList) obj;
        // A null list equals only a null list. A fresh instance therefore differs from one given
        // an empty list, and lists holding the same entries in a different order are unequal.
        if (ipFilterPolicyConfiguration == null) {
            if (other.ipFilterPolicyConfiguration != null)
                return false;
        } else if (!ipFilterPolicyConfiguration.equals(other.ipFilterPolicyConfiguration))
            return false;
        return true;
    }

    @Override
    public String toString() {
        return "IPFilterPolicyConfigurationList [isSettingComplete=" + isSettingComplete
                + ", ipFilterPolicyConfiguration=" + ipFilterPolicyConfiguration + "]";
    }

}
