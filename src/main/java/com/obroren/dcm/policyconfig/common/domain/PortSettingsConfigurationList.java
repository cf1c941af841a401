/*
 * Groups port settings for several switches into one ConfigurationElement that shares its setting
 * type id with the single-switch class. The list is either created on first use by
 * addPortSettingsConfig or replaced as a whole by the setter, and equals and hashCode depend on
 * the list alone. areConfigsInSync decides whether a switch's list covers a template's list. It
 * walks both lists in order, requires each template entry to equal the switch entry at the same
 * position, and ignores any extra switch entries.
 */
package com.obroren.dcm.policyconfig.common.domain;

import java.util.ArrayList;
import java.util.List;
import java.util.ListIterator;
import java.util.Objects;

/**
 * Encapsulates the port settings configuration elements attributes and operations
 *
 */
public class PortSettingsConfigurationList extends ConfigurationElement {

    private static final long serialVersionUID = -8703098646808572779L;
    private static final String CONFIG_KEY = "PortSettingsConfigurationList";
    public static final int CONFIG_SETTING_TYPE_ID = 21;

    private List<PortSettingsConfiguration> portSettingsConfigList;
    private boolean isSettingComplete;

    @Override
    public String getConfigKey() {
        return CONFIG_KEY;
    }

    @Override
    public int getConfigSettingTypeId() {
        return CONFIG_SETTING_TYPE_ID;
    }

    public List<PortSettingsConfiguration> getPortSettingsConfigList() {
        return portSettingsConfigList;
    }

    public void setPortSettingsConfigList(List<PortSettingsConfiguration> portSettingsConfigList) {
        this.portSettingsConfigList = portSettingsConfigList;
    }

    @Override
    public boolean isSettingComplete() {
        return this.isSettingComplete;
    }

    public void setSettingComplete(boolean isSettingComplete) {
        this.isSettingComplete = isSettingComplete;
    }

    /**
     * Null arguments are ignored, and the first non-null one creates an ArrayList, so a new object
     * needs no setter call before adding.
     */
    public void addPortSettingsConfig(PortSettingsConfiguration portSettingsConfig) {
        if (portSettingsConfig != null) {
            if (this.portSettingsConfigList == null) {
                this.portSettingsConfigList = new ArrayList<>();
            }
            this.portSettingsConfigList.add(portSettingsConfig);
        }
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + Objects.hashCode(portSettingsConfigList);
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
        PortSettingsConfigurationList other = (PortSettingsConfigurationList) obj;

        // The completeness flag is not compared, so two objects with equal entries are equal
        // whatever their flags.
        return Objects.equals(portSettingsConfigList, other.portSettingsConfigList);
    }

    @Override
    public boolean areConfigsInSync(ConfigurationElement templateConfigElement, ConfigurationElement switchConfigElement) {
        boolean isInSync = false;

        if ((templateConfigElement != null) && (switchConfigElement != null)) {
            if (templateConfigElement.getClass() == switchConfigElement.getClass()) {
                if (templateConfigElement == switchConfigElement) {
                    return true;
                }
                PortSettingsConfigurationList templatePortSettingsConfig = (PortSettingsConfigurationList) templateConfigElement;
                PortSettingsConfigurationList switchPortSettingsConfig = (PortSettingsConfigurationList) switchConfigElement;

                // Two null lists count as in sync, while a null list on only one side does not.
                if (templatePortSettingsConfig.portSettingsConfigList == null) {
                    if (switchPortSettingsConfig.portSettingsConfigList != null) {
                        return false;
                    }
                    return true;
                } else if (switchPortSettingsConfig.portSettingsConfigList == null) {
                    return false;
                }
                // A template longer than the switch list can never be covered; when it is shorter
                // or of equal length, the loop below stops at the template's end.
                if (templatePortSettingsConfig.portSettingsConfigList.size() > switchPortSettingsConfig.portSettingsConfigList
                        .size()) {
                    return false;
                }

                ListIterator<PortSettingsConfiguration> lstIter =
                    templatePortSettingsConfig.portSettingsConfigList.listIterator();
                ListIterator<PortSettingsConfiguration> lstIterOther =
                    switchPortSettingsConfig.portSettingsConfigList.listIterator();
                // Order matters, and entries are compared with PortSettingsConfiguration.equals: a
                // template [A, B] is in sync with a switch [A, B, C] but not with [B, A]. Two
                // empty lists skip the loop and give true.
                while (lstIter.hasNext() && lstIterOther.hasNext()) {
                    if (!lstIter.next().equals(lstIterOther.next())) {
                        return false;
                    }
                }

                // If reached here, then everything matched up
                isInSync = true;
            }
        }

        return isInSync;
    }

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("PortSettingsConfigurationList [portSettingsConfigList=")
                .append(Objects.toString(this.portSettingsConfigList)).append("]");
        return builder.toString();
    }
}
