/*
 * Groups SNMPv3 trap entries as configuration element type 3 under the key
 * "Snmpv3TrapConfigurationList", together with an int informs setting. addSnmpV3TrapConfig creates
 * the list on first use and skips null entries. equals and hashCode treat the list as a multiset,
 * so order is ignored and duplicates are counted. areConfigsInSync is looser: every template entry
 * must match a distinct switch entry, but the switch list may hold extras. The setting-complete
 * flag affects neither equality nor the hash.
 */
package com.obroren.dcm.policyconfig.common.domain.compass;

import com.obroren.dcm.policyconfig.common.domain.ConfigurationElement;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class Snmpv3TrapConfigurationList extends ConfigurationElement{

	private static final long serialVersionUID = 5335279445508735877L;
	private static final String SNMPV3_TRAP_CONFIG_KEY = "Snmpv3TrapConfigurationList";
	public static final int CONFIG_SETTING_TYPE_ID = 3;
	
	private List<Snmpv3TrapConfiguration> snmpv3TrapConfigList;
	private boolean isSettingComplete;
	/**
	 * The informs setting is an int, not a boolean, and is compared for exact value in equals and
	 * areConfigsInSync.
	 */
	private int isInformsEnabled;
	
	
	@Override
	public int getConfigSettingTypeId() {
		return CONFIG_SETTING_TYPE_ID;
	}

	@Override
	public String getConfigKey() {
		 
		return SNMPV3_TRAP_CONFIG_KEY;
	}
	
	public List<Snmpv3TrapConfiguration> getSnmpv3TrapConfigList() {
		return snmpv3TrapConfigList;
	}

	/**
	 * Stores the caller's list itself, so later changes the caller makes to that list show up
	 * here.
	 */
	public void setSnmpv3TrapConfigList(List<Snmpv3TrapConfiguration> snmpv3TrapConfigList) {
		this.snmpv3TrapConfigList = snmpv3TrapConfigList;
	}

	public int isInformsEnabled() {
		return isInformsEnabled;
	}

	public void setInformsEnabled(int isInformsEnabled) {
		this.isInformsEnabled = isInformsEnabled;
	}

	/**
	 * A null argument is ignored. The list is created on the first non-null add, so an object that
	 * never received an entry keeps a null list.
	 */
	public void addSnmpV3TrapConfig(Snmpv3TrapConfiguration snmpV3TrapConfig){
		if(snmpV3TrapConfig!=null){
			if(snmpv3TrapConfigList==null){
				snmpv3TrapConfigList=new ArrayList<>();
			}
			snmpv3TrapConfigList.add(snmpV3TrapConfig);
		}
	}

	@Override
	public boolean isSettingComplete() {
		 
		return isSettingComplete;
	}

	public void setSettingComplete(boolean isSettingComplete) {
		this.isSettingComplete=isSettingComplete;
		
	}

	@Override
	public int hashCode() {
		final int prime = 37;
		final int prime1 = 13;
		int result;
		// The element hashes are summed, so the result does not depend on order, matching the
		// order-free equals; a null element adds 0.
		int sumOfElementHashCodes=0;	
		if(snmpv3TrapConfigList!=null){
			for(final Snmpv3TrapConfiguration snmpv3TrapConfig: snmpv3TrapConfigList){
				sumOfElementHashCodes += Objects.hashCode(snmpv3TrapConfig);
			}
			
		}		
		// With prime * prime1 = 481, informs 1 and an empty or null list give 482 + 481 + 0 = 963.
		// A null list and an empty list hash alike even though equals tells them apart.
		result = prime * prime1 + isInformsEnabled;
		result += prime * prime1 + sumOfElementHashCodes;
		
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		
		if (this == obj)
            return true;

        if (obj == null || getClass() != obj.getClass())
            return false;

        Snmpv3TrapConfigurationList other = (Snmpv3TrapConfigurationList) obj;
        
        if (!(this.isInformsEnabled == other.isInformsEnabled)) {
			return false;
		}
        
        // A null list equals only a null list.
        if (snmpv3TrapConfigList == null) {
            if (other.snmpv3TrapConfigList != null)
                return false;
            return true;
        } else if (other.snmpv3TrapConfigList == null)
            return false;
        
        // After the sizes match, each entry must remove a distinct equal entry from a copy of the
        // other list. Example: [a, a] against [a, b] finds a, leaves [b], then fails on the second
        // a.
        if (snmpv3TrapConfigList.size() != other.snmpv3TrapConfigList.size()) {
            return false;
        }
        
        try{
	    	// Copied so that removing matched entries never changes the other object's list.
	    	List<Snmpv3TrapConfiguration> otherSnmpv3TrapCfList = new ArrayList<>(other.snmpv3TrapConfigList);
	    	for (final Snmpv3TrapConfiguration snmpv3TrapConfig : snmpv3TrapConfigList) {
	            if (!otherSnmpv3TrapCfList.contains(snmpv3TrapConfig))
	                return false;
	            // remove takes out only the first equal entry, so each match uses up one entry.
	            otherSnmpv3TrapCfList.remove(snmpv3TrapConfig);
	        }
	    	return true;
        }catch(final ClassCastException|NullPointerException exception){
        	return false;
        }       
       
	}
	
	
	/**
	 * Checks that the switch holds at least the template's trap entries. Both must be non-null and
	 * of the same class, and both must have the same informs value. Each template entry must match
	 * a distinct switch entry. Example: template [a] and switch [a, b] are in sync, but template
	 * [a, a] and switch [a, b] are not.
	 */
	@Override
	public boolean areConfigsInSync(final ConfigurationElement templateConfigElement,
			final ConfigurationElement switchConfigElement) {
		
		if (templateConfigElement == null || switchConfigElement == null
				|| templateConfigElement.getClass() != switchConfigElement
						.getClass()) {
			return false;
		}
		if (templateConfigElement == switchConfigElement) {
			return true;
		}
		final Snmpv3TrapConfigurationList templateSnmpv3Config = (Snmpv3TrapConfigurationList) templateConfigElement;
		final Snmpv3TrapConfigurationList switchSnmpv3Config = (Snmpv3TrapConfigurationList) switchConfigElement;
		if (templateSnmpv3Config.isInformsEnabled != switchSnmpv3Config.isInformsEnabled) {
				return false;
		}

		// A null template list is in sync only with a null switch list, and an empty template list
		// is not in sync with a null switch list.
		if (templateSnmpv3Config.snmpv3TrapConfigList == null) {
			if (switchSnmpv3Config.snmpv3TrapConfigList != null)
				return false;
			return true;
		} else if (switchSnmpv3Config.snmpv3TrapConfigList == null)
			return false;

		// A template with more entries than the switch cannot be fully matched, so this returns
		// false before any entries are searched.
		if (templateSnmpv3Config.snmpv3TrapConfigList.size() > switchSnmpv3Config.snmpv3TrapConfigList
				.size()) {
			return false;
		}
		
		try {
			List<Snmpv3TrapConfiguration> otherSnmpv3TrapCfList = new ArrayList<>(
					switchSnmpv3Config.snmpv3TrapConfigList);
			for (final Snmpv3TrapConfiguration snmpv3TrapConfig : templateSnmpv3Config.snmpv3TrapConfigList) {
				if (!otherSnmpv3TrapCfList.contains(snmpv3TrapConfig))
					return false;
				otherSnmpv3TrapCfList.remove(snmpv3TrapConfig);
			}
			return true;
		} catch (final ClassCastException | NullPointerException exception) {
			return false;
		}
	}

	@Override
	public String toString() {
		
		final StringBuilder builder = new StringBuilder();
		
		builder.append("Snmpv3TrapConfigurationList [snmpv3TrapConfigList=");
		builder.append(Objects.toString(snmpv3TrapConfigList)).append("]");
		builder.append(" isInformsEnabled=").append(isInformsEnabled);
		return builder.toString();
	}			
}
