/*
 * Wraps an ordered list of RADIUSConfiguration entries as one configuration element, reported
 * under its own key and setting type id 8. Entries come in through the setter or are appended one
 * at a time. Equality and hashing go only through the list, so they rest on the entries' own
 * equals and hashCode and on their order.
 */
package com.obroren.dcm.policyconfig.common.domain.compass;

import com.obroren.dcm.policyconfig.common.domain.ConfigurationElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class RADIUSConfigurationList extends ConfigurationElement {

    private static final long serialVersionUID = 1586138707455807538L;
    private static final String RADIUS_CONFIG_KEY = "RADIUSConfigurationList";
    private static final int CONFIG_SETTING_TYPE_ID = 8;

    /**
     * Stays null until set or until the first non-null add; the getter hands out this same list
     * object.
     */
    private List<RADIUSConfiguration> radiusConfigEntries;

    private boolean isSettingComplete;
    
    @Override
    public String getConfigKey() {
        return RADIUS_CONFIG_KEY;
    }

    @Override
    public int getConfigSettingTypeId() {
        return CONFIG_SETTING_TYPE_ID;
    }

    /**
     * @return the radiusConfigEntries
     */
    public List<RADIUSConfiguration> getRadiusConfigEntries() {
        return radiusConfigEntries;
    }

    /**
     * @param radiusConfigEntries the radiusConfigEntries to set
     */
    public void setRadiusConfigEntries(List<RADIUSConfiguration> radiusConfigEntries) {
        this.radiusConfigEntries = radiusConfigEntries;
    }

    public void addRadiusConfig(RADIUSConfiguration radiusConfig) {
        // Null entries are skipped, so adding only nulls leaves the field null, and a null field
        // never equals an empty list.
        if(radiusConfig != null) {
            if(radiusConfigEntries == null) {
                radiusConfigEntries = new ArrayList<>();
            }
            radiusConfigEntries.add(radiusConfig);
        }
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
		final int prime = 31;
		int result = 1;
		// Objects.hashCode gives 0 for a null list.
		result = prime * result + Objects.hashCode(radiusConfigEntries);
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if ((obj == null) || getClass() != obj.getClass())
			return false;

		RADIUSConfigurationList other = (RADIUSConfigurationList) obj;
		// isSettingComplete is not compared, so two lists differing only in that flag are equal.
		return Objects.equals(radiusConfigEntries, other.radiusConfigEntries);
		
	}
	
	
	@Override
	public String toString() {
		StringBuilder builder = new StringBuilder();
		builder.append("RADIUSConfigurationList [radiusConfigEntries=");
		builder.append(Objects.toString(radiusConfigEntries));
		builder.append("]");
		return builder.toString();
	}
    

}
