/*
 * Configuration element with setting type 6 that holds a list of NTPTimeServerConfiguration
 * entries plus an activeServer string. The list is created lazily on the first add or replaced by
 * the setter. Equality and hashing use only the list, compared element by element in order. The
 * active server and the completeness flag are excluded from both, though toString shows the active
 * server.
 */
package com.obroren.dcm.policyconfig.common.domain.compass;

import com.obroren.dcm.policyconfig.common.domain.ConfigurationElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class NTPTimeServerConfigList extends ConfigurationElement {

    private static final long serialVersionUID = 2071624681747398165L;

    public static final String CONFIG_KEY = "NTPTimeServerConfigList";

    public static final int CONFIG_SETTING_TYPE_ID = 6;

    private List<NTPTimeServerConfiguration> ntpTimeServerConfigs;
    /**
     * Not compared in equals or hashed, so two lists that differ only in their active server count
     * as equal.
     */
    private String activeServer;   
    private boolean isSettingComplete;

    @Override
    public String getConfigKey() {
        return CONFIG_KEY;
    }

    @Override
    public int getConfigSettingTypeId() {
        return CONFIG_SETTING_TYPE_ID;
    }

    /**
     * @return the ntpTimeServerConfigs
     */
    public List<NTPTimeServerConfiguration> getNtpTimeServerConfigs() {
        return ntpTimeServerConfigs;
    }

    /**
     * @param ntpTimeServerConfigs the ntpTimeServerConfigs to set
     */
    public void setNtpTimeServerConfigs(List<NTPTimeServerConfiguration> ntpTimeServerConfigs) {
        this.ntpTimeServerConfigs = ntpTimeServerConfigs;
    }
    
    /**
     * @param ntpTimeServerConfig the ntpTimeServerConfig to add
     */
    public void addNtpTimeServerConfig(NTPTimeServerConfiguration ntpTimeServerConfig) {
        // Created on first use. Unlike the add methods of the other list elements, a null argument
        // is not filtered and is stored as an entry.
        if(ntpTimeServerConfigs == null)
        {
            ntpTimeServerConfigs = new ArrayList<NTPTimeServerConfiguration>();
        }
        ntpTimeServerConfigs.add(ntpTimeServerConfig);
    }
    
    public String getActiveServer() {
        return activeServer;
    }

    public void setActiveServer(String activeServer) {
        this.activeServer = activeServer;
    }

    @Override
    public boolean isSettingComplete() {
        return this.isSettingComplete;
    }

    public void setSettingComplete(boolean isSettingComplete) {
        this.isSettingComplete = isSettingComplete;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        // Seed 3 gives 31 * 3 = 93 for a null list, and 93 plus the list's hash otherwise.
        int result = 3;
        result = prime * result
                + Objects.hashCode(ntpTimeServerConfigs);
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
        
        NTPTimeServerConfigList other = (NTPTimeServerConfigList) obj;

        // Objects.equals treats two null lists as equal and one null list as unequal. Otherwise
        // List.equals compares entries in order.
        return Objects.equals(ntpTimeServerConfigs, other.ntpTimeServerConfigs) ? true : false;        
    }

    @Override	
    public String toString() {
        // Includes activeServer even though equals ignores it, so two equal objects can print
        // differently.
        return "NTPTimeServerConfigList [ntpTimeServerConfigs=" + ntpTimeServerConfigs + ", activeServer=" + activeServer + "]";
    }
}
