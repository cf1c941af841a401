/*
 * Describes a port-disable setting for one switch: the switch WWN, the ports it covers, and two
 * flags for persistent and E-port disabling. The ConfigurationElement overrides report a fixed key
 * and setting type id. Equality and hashing cover the WWN, the port list and both flags. The
 * completeness flag is kept out of them, so two settings that differ only in that flag compare
 * equal.
 */
package com.obroren.dcm.policyconfig.common.domain;

import java.util.List;
import java.util.Objects;

public class PortSettingsConfiguration extends ConfigurationElement {
    private static final long serialVersionUID = -3766749883950771620L;
    public static final String CONFIG_KEY = "PortSettingsConfiguration";

    private String switchWwn;
    private List<String> ports;
    private boolean persistentDisable;
    private boolean eportDisable;
    private boolean isSettingComplete;

    /**
     * Same value as the public constant in PortSettingsConfigurationList, so both classes report
     * one setting type id.
     */
    private static final int CONFIG_SETTING_TYPE_ID = 21;

    @Override
    public String getConfigKey() {
        return CONFIG_KEY;
    }

    @Override
    public int getConfigSettingTypeId() {
        return CONFIG_SETTING_TYPE_ID;
    }

    public String getSwitchWwn() {
        return switchWwn;
    }

    public void setSwitchWwn(String sw_wwn) {
        this.switchWwn = sw_wwn;
    }

    public List<String> getPorts() {
        return ports;
    }

    /**
     * Stores the caller's list itself, not a copy; later changes to that list alter the results of
     * equals and hashCode.
     */
    public void setPorts(List<String> ports) {
        this.ports = ports;
    }

    public boolean getPersistentDisable() {
        return persistentDisable;
    }

    public void setPersistentDisable(boolean persistentDisabled) {
        this.persistentDisable = persistentDisabled;
    }

    public boolean getEportDisable() {
        return eportDisable;
    }

    public void setEportDisable(boolean eportdisabled) {
        this.eportDisable = eportdisabled;
    }

    @Override
    public boolean isSettingComplete() {
        return isSettingComplete;
    }

    public void setSettingComplete(boolean isSettingComplete) {
        this.isSettingComplete = isSettingComplete;
    }

    @Override
    public String toString() {
        StringBuilder buffer = new StringBuilder();
        buffer.append("SwitchWwn:").append((Objects.toString(this.switchWwn)))
                .append(", ports :").append((Objects.toString(this.ports)))
                .append(", persistentDisable :")
                .append((Objects.toString(this.persistentDisable)))
                .append(", eportDisable :")
                .append((Objects.toString(this.eportDisable)));
        return buffer.toString();
    }

    /**
     * Objects.hashCode boxes each boolean, giving 1231 for true and 1237 for false. With a null
     * WWN, null ports and both flags false, the steps are 31, 961, 31028 and finally 963105.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + Objects.hashCode(switchWwn);
        result = prime * result + Objects.hashCode(ports);
        result = prime * result + Objects.hashCode(persistentDisable);
        result = prime * result + Objects.hashCode(eportDisable);
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if ((obj == null) || (getClass() != obj.getClass())) {
            return false;
        }
        PortSettingsConfiguration other = (PortSettingsConfiguration) obj;
        // The WWN is compared without regard to case, so "AA" and "aa" match; two null WWNs also
        // match, while null against non-null does not.
        if (switchWwn == null ? other.switchWwn != null : !switchWwn.equalsIgnoreCase(other.switchWwn)) {
            return false;
        }
        // List equality goes element by element in order, so the same ports in a different order
        // make two settings unequal.
        if (!Objects.equals(ports, other.ports)) {
            return false;
        }
        if (persistentDisable != other.persistentDisable) {
            return false;
        }
        if (eportDisable != other.eportDisable) {
            return false;
        }

        return true;
    }

}
