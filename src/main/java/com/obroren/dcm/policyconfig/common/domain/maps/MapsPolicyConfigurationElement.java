/*
 * Wraps a MapsPolicyConfig (an active policy name plus a list of policies) as a configuration
 * element keyed "MapsPolicies" with type id 11. areConfigsInSync checks a template element against
 * a switch element first by active policy name, then by walking both policy lists in order. equals
 * and hashCode instead compare the whole wrapped config together with the completion flag set
 * through setSettingComplete.
 */
package com.obroren.dcm.policyconfig.common.domain.maps;

import com.obroren.dcm.policyconfig.common.domain.ConfigurationElement;

import java.util.List;
import java.util.ListIterator;

public class MapsPolicyConfigurationElement extends ConfigurationElement {

    private static final long serialVersionUID = 1L;

    public static final String CONFIG_KEY = "MapsPolicies";
    private static final int CONFIG_SETTING_TYPE_ID = 11;

    private MapsPolicyConfig mapsPolicyConfig = null;
    private boolean isSettingComplete;

    /*
     * (non-Javadoc)
     * 
     * @see com.obroren.dcm.policyconfig.common.domain.ConfigurationElement#getConfigKey()
     */
    @Override
    public String getConfigKey() {
        return CONFIG_KEY;
    }

    /**
     * @return the configSettingTypeId
     */
    @Override
    public int getConfigSettingTypeId() {
        return CONFIG_SETTING_TYPE_ID;
    }

    public MapsPolicyConfig getMapsPolicyConfig() {
        return mapsPolicyConfig;
    }

    public void setMapsPolicyConfig(MapsPolicyConfig mapsPolicyConfig) {
        this.mapsPolicyConfig = mapsPolicyConfig;
    }

    @Override
    public boolean isSettingComplete() {
        return false;
    }

    public void setSettingComplete(boolean isSettingComplete) {
        this.isSettingComplete = isSettingComplete;
    }

    @Override
    public boolean areConfigsInSync(ConfigurationElement templateConfigElement, ConfigurationElement switchConfigElement) {
        // Null arguments or differing concrete classes skip to the final return false.
        if ((templateConfigElement != null) && (switchConfigElement != null)
                && (templateConfigElement.getClass() == switchConfigElement.getClass())) {
            if (templateConfigElement == switchConfigElement) {
                return true;
            } else {
                MapsPolicyConfigurationElement templateMapsPolicyConfigurationElement = (MapsPolicyConfigurationElement) templateConfigElement;
                MapsPolicyConfigurationElement switchMapsPolicyConfigurationElement = (MapsPolicyConfigurationElement) switchConfigElement;

                String templateActivePolicy = templateMapsPolicyConfigurationElement.getMapsPolicyConfig()
                        .getActivePolicy();
                String switchActivePolicy = switchMapsPolicyConfigurationElement.getMapsPolicyConfig().getActivePolicy();

                // Active policy names must match exactly and case-sensitively, with two nulls
                // counting as a match. This check runs before either policy list is read.
                if (templateActivePolicy == null) {
                    if (switchActivePolicy != null) {
                        return false;
                    }
                } else {
                    if (!templateActivePolicy.equals(switchActivePolicy)) {
                        return false;
                    }
                }
                List<MapsPolicy> templateMapsPolicies = templateMapsPolicyConfigurationElement.getMapsPolicyConfig()
                        .getPolicies();
                List<MapsPolicy> switchMapsPolicies = switchMapsPolicyConfigurationElement.getMapsPolicyConfig()
                        .getPolicies();

                // Once the names match, two null policy lists are in sync, while a null list on
                // only one side is not.
                if (templateMapsPolicies == null) {
                    if (switchMapsPolicies != null) {
                        return false;
                    }
                    return true;
                }

                if (switchMapsPolicies == null) {
                    return false;
                }

                // The template may hold fewer policies than the switch, but not more.
                if (templateMapsPolicies.size() > switchMapsPolicies.size()) {
                    return false;
                }

                ListIterator<MapsPolicy> lstIter = templateMapsPolicies.listIterator();
                ListIterator<MapsPolicy> lstIterOther = switchMapsPolicies.listIterator();

                // Policies are compared pairwise by position with MapsPolicy.equals, so order
                // matters and the loop stops when the template list ends; extra switch policies
                // are ignored. For example, template [P1] against switch [P1, P2] with the same
                // active name returns true, while [P2] against [P1, P2] returns false.
                while (lstIter.hasNext() && lstIterOther.hasNext()) {
                    MapsPolicy nextTemplateMapsPolicy = lstIter.next();
                    MapsPolicy nextSwitchMapsPolicy = lstIterOther.next();

                    if (!nextTemplateMapsPolicy.equals(nextSwitchMapsPolicy)) {
                        return false;
                    }
                }

                return true;
            }

        }
        return false;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // 1231 and 1237 follow Boolean.hashCode. The wrapped config adds 0 when null, otherwise
        // its own hash over active policy and policy list.
        result = prime * result + (isSettingComplete ? 1231 : 1237);
        result = prime * result + ((mapsPolicyConfig == null) ? 0 : mapsPolicyConfig.hashCode());
        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        // instanceof admits subclass instances, whereas areConfigsInSync requires identical
        // classes.
        if (!(obj instanceof MapsPolicyConfigurationElement))
            return false;
        MapsPolicyConfigurationElement other = (MapsPolicyConfigurationElement) obj;
        if (isSettingComplete != other.isSettingComplete)
            return false;
        if (mapsPolicyConfig == null) {
            if (other.mapsPolicyConfig != null)
                return false;
        } else if (!mapsPolicyConfig.equals(other.mapsPolicyConfig))
            return false;
        return true;
    }
}
