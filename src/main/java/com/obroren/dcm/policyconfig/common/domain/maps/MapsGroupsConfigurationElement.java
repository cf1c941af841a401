/*
 * Wraps a MapsGroupConfig as a configuration element keyed "MapsGroups" with type id 15.
 * areConfigsInSync decides whether a template element matches a switch element by walking both
 * group lists in order. equals and hashCode cover the wrapped config plus the completion flag set
 * through setSettingComplete.
 */
package com.obroren.dcm.policyconfig.common.domain.maps;

import com.obroren.dcm.policyconfig.common.domain.ConfigurationElement;

import java.util.List;
import java.util.ListIterator;

public class MapsGroupsConfigurationElement extends ConfigurationElement{

	private static final long serialVersionUID = 1L;
	
	public static final String CONFIG_KEY = "MapsGroups";
	private static final int CONFIG_SETTING_TYPE_ID = 15;

	private MapsGroupConfig mapsGroupConfig = null;
	private boolean isSettingComplete;
	
	/*
	 * (non-Javadoc)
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
	
	public MapsGroupConfig getMapsGroupConfig() {
		return mapsGroupConfig;
	}

	public void setMapsGroupConfig(MapsGroupConfig mapsGroupConfig) {
		this.mapsGroupConfig = mapsGroupConfig;
	}

	@Override
	public boolean isSettingComplete() {
		return false;
	}

	public void setSettingComplete(boolean isSettingComplete) {
		this.isSettingComplete = isSettingComplete;
	}
	
	@Override
	public boolean areConfigsInSync(ConfigurationElement templateConfigElement,
			ConfigurationElement switchConfigElement) {
		// Null arguments or differing concrete classes fall through to the final return false.
		if ((templateConfigElement != null)
				&& (switchConfigElement != null)
				&& (templateConfigElement.getClass() == switchConfigElement.getClass())) {
			
			if (templateConfigElement == switchConfigElement){
                return true;
            }
            else {
            	MapsGroupsConfigurationElement templateMapsGroupsConfigurationElement = (MapsGroupsConfigurationElement)templateConfigElement;
            	MapsGroupsConfigurationElement  switchMapsGroupsConfigurationElement = (MapsGroupsConfigurationElement)switchConfigElement;
            	
            	
            	List<MapsGroup> templateMapsGroups = templateMapsGroupsConfigurationElement.getMapsGroupConfig().getGroups();
        		List<MapsGroup> switchMapsGroups = switchMapsGroupsConfigurationElement.getMapsGroupConfig().getGroups();
        		 
        		// Two null group lists count as in sync; a null template list against a non-null
        		// switch list does not.
        		if (templateMapsGroups == null) {
        			if (switchMapsGroups != null)
                        return false;
                    return true;
        		}
        		
        		 if (switchMapsGroups == null)
                     return false;
        		 
        		 // A template with more groups than the switch can't match, but the switch may
        		 // hold more groups than the template.
        		 if(templateMapsGroups.size() > switchMapsGroups.size()){
        			 return false;
        		 }
        		 ListIterator<MapsGroup> lstIter = templateMapsGroups.listIterator();
        		 ListIterator<MapsGroup> lstIterOther = switchMapsGroups.listIterator();
        		 
        		 // Groups are compared pairwise by position with MapsGroup.equals, so order
        		 // matters. Because the template is no longer than the switch, the loop ends when
        		 // the template runs out and extra switch groups are ignored. For example,
        		 // template [A, B] against switch [A, B, C] returns true, while [B, A] against [A,
        		 // B] returns false.
        		 while(lstIter.hasNext() && lstIterOther.hasNext())
        		 {
        			MapsGroup nextTemplateMapsGroup = lstIter.next();
        			MapsGroup nextSwitchMapsGroup = lstIterOther.next();
        			if(!nextTemplateMapsGroup.equals(nextSwitchMapsGroup))
        				return false;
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
		// Uses the same boolean hash constants as Boolean.hashCode; the group config contributes 0
		// when null.
		result = prime * result + (isSettingComplete ? 1231 : 1237);
		result = prime
				* result
				+ ((mapsGroupConfig == null) ? 0 : mapsGroupConfig.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (!(obj instanceof MapsGroupsConfigurationElement))
			return false;
		MapsGroupsConfigurationElement other = (MapsGroupsConfigurationElement) obj;
		if (isSettingComplete != other.isSettingComplete)
			return false;
		if (mapsGroupConfig == null) {
			if (other.mapsGroupConfig != null)
				return false;
		} else if (!mapsGroupConfig.equals(other.mapsGroupConfig))
			return false;
		return true;
	}

}
